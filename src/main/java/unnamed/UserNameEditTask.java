/*
 * Sends the password and the new username to the server on a worker thread and applies the reply.
 * Both fields are URL-encoded into a form that is posted to UserNameEdit, and the server's message
 * is posted to the UI thread. On success, the returned login string and the new name are saved to
 * the login preferences, and then the activity finishes. An exception is posted to the UI thread
 * as an error task.
 */
package unnamed;

import android.content.SharedPreferences;

import cn.ralrotra.client1219424.ChangeUsernameActivity;

import java.net.URLEncoder;

final class UserNameEditTask implements Runnable {
	
	final ChangeUsernameSubmitListener holder;
	
	UserNameEditTask(final ChangeUsernameSubmitListener holder) {
		this.holder = holder;
	}
	
	@Override
	public final void run() {
	    try {
	        final String password = this.holder.passwordText.getText().toString();
	        final String newName = this.holder.newNameText.getText().toString();
	        final ChangeUsernameActivity app = this.holder.view.activity;
        	String tmpurl = AppConfig.getServerUrl(app, "");
        	tmpurl += "/passport/UserNameEdit." + AppConfig.PAGE_EXTENSION;
        	// URLEncoder.encode without a charset uses the platform's default encoding.
        	String form = "PassWord=" + URLEncoder.encode(password);
        	form += "&NewUserName=" + URLEncoder.encode(newName);
        	form += AppConfig.getCommonParams(app);		            		            	
            final ApiResponse res = new ApiResponse(HttpHelper.postString(tmpurl, form));					
			final String msg = res.status.message;		
			// The message is posted before the success check, so the result task receives it on
			// both outcomes.
			ChangeUsernameActivity.getHandler(this.holder.view.activity).post(new ChangeUsernameResultTask(this, msg));			
			if (res.status.success){
            	// The in-memory loginStr and the saved loginstr are both set to the response data,
            	// and commit writes the saved values before finish.
            	AppConfig.loginStr = res.data;
            	final SharedPreferences userinfo = this.holder.view.activity.getSharedPreferences("login", android.content.Context.MODE_PRIVATE);
                final SharedPreferences.Editor useredit = userinfo.edit();
            	useredit.putString("loginstr", res.data);
            	useredit.putString("username", newName);
            	useredit.commit();
            	this.holder.view.activity.finish();
			}
	    } catch(final Exception e) {
	    	ChangeUsernameActivity.getHandler(this.holder.view.activity).post(new ChangeUsernameErrorTask(this, e));
	    }

	}

}

/*
 * Handles a tap by making sure camera.jpg exists in the app's external files folder and starting
 * the system camera with that file's Uri as the output, using request code 1. The activity's
 * result handling has to check for that same code. When external storage is not mounted, no camera
 * is started; a cancelable dialog shows the storage_not_ready text followed by the raw state
 * string.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import cn.ralrotra.client1219424.ActionActivity;
import cn.ralrotra.client1219424.MyApplication;
import cn.ralrotra.client1219424.R;

import java.io.File;
import java.io.IOException;

public final class CameraCaptureListener
  implements View.OnClickListener
{
  private ActionActivity activity;

  public CameraCaptureListener(ActionActivity paramActionActivity)
  {
    this.activity = paramActionActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    String storageState = Environment.getExternalStorageState();
    // "mounted" is the value of Environment.MEDIA_MOUNTED, so read-only and every other state take
    // the dialog path.
    if (storageState.equals("mounted"))
    {
      String str = Environment.getExternalStorageDirectory().getPath() + File.separatorChar + "Android/data/" + this.activity.getPackageName() + "/files/camera.jpg";
      File localFile = new File(str);
      try
      {
        if (!localFile.exists())
        {
          localFile.getParentFile().mkdirs();
          localFile.createNewFile();
        }
      }
      catch (IOException localIOException)
      {
        // A failure to create the file is only logged, and only when the debug_log string resource
        // is "1"; the camera is still started with the Uri.
        if (MyApplication.instance.getString(R.string.debug_log).equals("1"))
          Log.e("AppDebug", "Could not create file.", localIOException);
      }
      DebugLog.log("AppDebug", str);
      Uri localUri = Uri.fromFile(localFile);
      Intent localIntent = new Intent("android.media.action.IMAGE_CAPTURE");
      localIntent.putExtra("output", localUri);
      this.activity.startActivityForResult(localIntent, 1);
      return;
    }
    new AlertDialog.Builder(this.activity).setMessage(this.activity.getString(R.string.storage_not_ready) + storageState).setCancelable(true).create().show();
  }
}

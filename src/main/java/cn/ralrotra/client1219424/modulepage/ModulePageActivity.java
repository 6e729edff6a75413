/*
 * Shows one dynamic page, picked by the DynaID and optional ActionParam intent extras, either as
 * server-supplied HTML in a web view or as native modules in a scroll view. onCreate installs a
 * MainLayout, which wires the views into this activity's fields, configures the web view through
 * WebViewInit and starts loadContent on a background thread. loadContent fetches and parses the
 * page, then posts to the UI thread to show the web view when the page has HTML, or the native
 * modules otherwise. Failures bring up a retry dialog. isLoading keeps loads from overlapping and
 * is cleared by the native path, by onPageFinished or on error. Child results under request code
 * 60234 can finish, reload or return to main.
 */
package cn.ralrotra.client1219424.modulepage;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;

import cn.ralrotra.client1219424.BaseActivity;
import cn.ralrotra.client1219424.ContentActivityGroup;
import cn.ralrotra.client1219424.MyApplication;
import cn.ralrotra.client1219424.R;
import cn.ralrotra.client1219424.main;

import com.nd.analytics.NdAnalytics;

import unnamed.DebugLog;
import unnamed.AppConfig;
import unnamed.BackgroundImageLoader;
import unnamed.HttpHelper;
import unnamed.ModulePageData;
import unnamed.PageFinishTask;
import unnamed.UrlActionResult;
import unnamed.UrlActionType;

public class ModulePageActivity extends BaseActivity {

	/**
	 * Read from the "DynaID" extra; stays 0 when the activity gets no extras.
	 */
	int DynaID;
	/**
	 * Appended to the query string exactly as given, so any separator it needs must already be in
	 * it.
	 */
	String ActionParam;
	ModulePageData modulePage;
	ModulePageLayout modulePageLayout;
	WebView webView;
	ScrollView scrollView;
	ProgressDialog progressDialog;
	/**
	 * Both handlers are created with the activity on the main thread, so runnables posted to them
	 * run on the UI thread.
	 */
	Handler loadHandler = new Handler();
	Handler mHandler = new Handler();
	boolean isLoading = false;
	boolean InnerMode = false;
	
	Runnable loadContent = new Runnable() {
		public void run() {
			try {
				// When a load is already running the call returns at once and leaves the dialog as
				// it is.
				if (!isLoading) {
					isLoading = true;
					// Example: DynaID 5 and ActionParam "&x=1" give
					// <server>/content/DynaPage.<ext>?DynaID=5&PageSize=20&x=1 followed by the
					// common parameters.
					String url = AppConfig.getServerUrl(ModulePageActivity.this, "")
							+ "/content/DynaPage." + AppConfig.PAGE_EXTENSION + "?DynaID="
							+ DynaID + "&PageSize=20" + (ActionParam == null ? "" : ActionParam)
							+ AppConfig.getCommonParams(ModulePageActivity.this);
					// Network and parsing errors thrown on this background thread fall through to
					// the catch below.
					String result = HttpHelper.fetchString(ModulePageActivity.this, url, 0, false, true);
					modulePage = new ModulePageData(result);
					if(modulePage!=null){
						// View changes must happen on the UI thread, hence the post to mHandler.
						mHandler.post(new Runnable(){
							public void run() { 
								// HTML path: the server URL is the base so relative links resolve
								// against it, and isLoading stays true until onPageFinished clears
								// it.
								if(!modulePage.html.equals("")){
									scrollView.setVisibility(View.GONE);
									webView.setVisibility(View.VISIBLE);
									webView.loadDataWithBaseURL(AppConfig.getServerUrl(ModulePageActivity.this, ""), modulePage.html, "text/html", "utf-8", "");
								}
								else{
									webView.setVisibility(View.GONE);
									scrollView.setVisibility(View.VISIBLE);
									// A colour value of 0 leaves the scroll view's background
									// untouched.
									if (modulePage.backgroundColor != 0)
										scrollView.setBackgroundColor(modulePage.backgroundColor);
									if (modulePage.backgroundImage != null&&!modulePage.backgroundImage.equals(""))
										new BackgroundImageLoader(ModulePageActivity.this, scrollView, modulePage.backgroundImage).execute();
									modulePageLayout.addModules(modulePage);
									isLoading = false;
									
									// The adapter goes to the same menu bar that MainLayout's
									// touch handlers hide: the activity's own when standalone, the
									// group's shared one in inner mode.
									if(!InnerMode) menuBar.setlistAdapter(ModulePageActivity.this, null);
									else ContentActivityGroup.menuBar.setlistAdapter(ModulePageActivity.this, null);
								}
							}
						});
					}
					// Called on the background thread right after posting, so the spinner can
					// close before the posted views are built.
					progressDialog.dismiss();
				}
			} catch (final Exception e) {
				e.printStackTrace();
				// Reset so that the retry button can start a fresh load.
				isLoading = false;
				progressDialog.dismiss();
				// The alert must be built on the UI thread; its message is the exception's own
				// message.
				loadHandler.post(new Runnable() {
					public void run() {
						new AlertDialog.Builder(ModulePageActivity.this).setIcon(R.drawable.warning)
								.setTitle(R.string.warning).setMessage(e.getMessage())
								.setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										// Retry reshows the existing dialog and runs loadContent
										// again on a new thread.
										progressDialog.show();
										new Thread(loadContent).start();
									}
								}).setNegativeButton(R.string.back, new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										finish();
									}
								}).show();
					}
				});
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// An "analysis" value of "2" turns on DebugLog, the same value onPause and onResume check.
		if (this.getString(R.string.analysis).equals("2")) {
			DebugLog.init(this);
		}
		MyApplication.instance.addActivity(this);
		if (getIntent().getExtras() != null) {
			DynaID = getIntent().getExtras().getInt("DynaID");
			ActionParam = getIntent().getExtras().getString("ActionParam");
		}
		// Replaces whatever mainview holds with a new MainLayout, whose constructor starts the
		// first load.
		mainview.removeAllViews();
		mainview.addView(new MainLayout(ModulePageActivity.this,ModulePageActivity.this));
	}

	/**
	 * Configures the web view shared by both modes. Network images are blocked here and unblocked
	 * in onPageFinished, so the text of a page shows before its images.
	 */
	final void WebViewInit(WebView webView)
	{
		webView.setBackgroundColor(getResources().getColor(R.color.white));

		// 优先使用缓存
		webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		
        // 启用支持javascript
        webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSaveFormData(false);
		webView.getSettings().setSavePassword(false);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		// The page starts at 100 percent and zoom is off, so it keeps that scale.
		webView.setInitialScale(100);
		webView.getSettings().setSupportZoom(false);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
		webView.getSettings().setSupportMultipleWindows(false);
		webView.getSettings().setUseWideViewPort(false);
		webView.getSettings().setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.NORMAL);
		webView.getSettings().setBlockNetworkImage(true);
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		webView.requestFocusFromTouch();
		webView.requestFocus(View.FOCUS_DOWN);
		//Enabling html5 local storage
	    webView.getSettings().setDatabaseEnabled(true); 
	    webView.getSettings().setDomStorageEnabled(true);
	    
		webView.setWebChromeClient(new WebChromeClient(){
			// The page's script waits until result.confirm is called. The dialog cannot be
			// cancelled, so OK is the only way out, and returning true tells the WebView the alert
			// is handled.
			public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
				AlertDialog.Builder b = new AlertDialog.Builder(ModulePageActivity.this).setTitle(R.string.warning).setMessage(message).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						result.confirm();
					}
				});
				b.setCancelable(false);
				b.create();
				 
				b.show();
				return true;
			}
		});

		
	     webView.setDownloadListener(new DownloadListener() {
		          // Asks before handing the download URL to an ACTION_VIEW intent so another app
		          // handles it; Cancel does nothing.
		          public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
			        	   new AlertDialog.Builder(ModulePageActivity.this)
			 			  .setIcon(R.drawable.warning)
			 			  .setTitle(R.string.warning)
			 			  .setMessage(R.string.downloadfile)
			 			  .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
			 				public void onClick(DialogInterface dialog, int which) {
			 				    Intent myIntent = new Intent(Intent.ACTION_VIEW);  
			 				    myIntent.setData(Uri.parse(url)); 
			 				    startActivity(myIntent); 
			 				}
			 			  })
			 			  .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			 				public void onClick(DialogInterface dialog, int which) {
			 				}
			 			  })
			 			  .show();
		          }
		 });
	     
		webView.setWebViewClient(new WebViewClient() {		
			@Override
			public void onPageStarted(WebView webView, String url, Bitmap favicon) {
				DebugLog.log("ClientDebug", "onPageStarted:" + url);
			}
			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// 证书有误的页面不加载
				handler.cancel();
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				DebugLog.log("ClientDebug", "onPageFinished");
				super.onPageFinished(view, url);
				// Lifts the image block set in WebViewInit now that the page has loaded.
				view.getSettings().setBlockNetworkImage(false);
				view.getSettings().setLoadsImagesAutomatically(true);
				view.setVisibility(View.VISIBLE);
				// Ends the HTML path's load, which loadContent left marked as running.
				isLoading = false;

				// Flushes the WebView's cookies to persistent storage.
				CookieSyncManager.getInstance().sync();
				
				new PageFinishTask(ModulePageActivity.this, url, 0).execute();
			}
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				UrlActionResult urlActionResult = DebugLog.parseUrlAction(ModulePageActivity.this, url);
				// Returning false lets the WebView load the URL itself; true means DebugLog
				// has taken it over.
				if (urlActionResult.loadInWebView){
					super.shouldOverrideUrlLoading(view, url);
					return false;
				}
				else if (urlActionResult.type == UrlActionType.ACTIONGROUP){
					// An action group value is numeric (parseUrlAction gives no other). It
					// is re-dispatched as "actionitems:<id>".
					int id = Integer.parseInt(urlActionResult.value);
					DebugLog.parseUrlAction(ModulePageActivity.this, "actionitems:" + id);
					return true;
				}
				return true;
				
			}
		});
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// The "analysis" string picks the analytics backend: "1" for NdAnalytics and "2" for
		// DebugLog, matching the init call in onCreate.
		if (this.getString(R.string.analysis).equals("1")) {
			NdAnalytics.onStopSession(this);
		} else if (this.getString(R.string.analysis).equals("2")) {
			DebugLog.pause(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (this.getString(R.string.analysis).equals("1")) {
			NdAnalytics.onStartSession(this);
		} else if (this.getString(R.string.analysis).equals("2")) {
			DebugLog.resume(this);
		}
	}
	
	/**
	 * Builds a new spinner, removes the current module views so the reloaded page is laid out
	 * fresh, and reruns loadContent. It does nothing while a load is running.
	 */
	private void ReloadAll() {
		if (!isLoading) {
			progressDialog = new ProgressDialog(ModulePageActivity.this);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage(ModulePageActivity.this.getString(R.string.loading));
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(true);
			progressDialog.show();
			modulePageLayout.removeAllViews();
			new Thread(loadContent).start();
		} 
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 60234 is handled; results for any other code are ignored.
		switch (requestCode) {	
			case 60234:
				switch (resultCode) {
					// Result 1 closes this page.
					case 1:
						this.finish();
						break;
					case 7:
						// CLEAR_TOP with SINGLE_TOP brings an existing main activity to the front,
						// closes the activities above it and hands it this intent rather than
						// starting a new main.
						Intent intent = new Intent(this, main.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
						startActivity(intent);
						break;
					case 8:
						Intent i = new Intent(this, main.class);
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
						// Same as result 7, plus a RELOAD flag for main.
						i.putExtra("RELOAD", true);
						startActivity(i);
						break;
					case 2:
						// Result 2 reloads this page in place.
						ReloadAll();
						break;
					case 6:
						// Passes result 2 up the chain. Received under 60234 by another
						// ModulePageActivity, that code makes it reload.
						setResult(2);
						finish();
						break;
					default:
						break;
				}
				break;
		}
	}
}

/*
 * Runs main's startup sequence. Network fetches run inline, while each UI step is posted to main's
 * handler as a runnable. First it settles the login state from the "login" preferences, starts the
 * configured background service, checks for a once-a-day community notice and fetches the content
 * home page into activity.content. Notification extras can then open an action or content, and a
 * web mode can hand the screen to another activity. Otherwise it builds the list rows with cached
 * or downloaded icons and posts UpdateMainViewRunnable. Failures clear the loading state and post
 * ZidFailureRunnable or StartupFailureRunnable.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;

import cn.ralrotra.client1219424.CheckNewService;
import cn.ralrotra.client1219424.HtmlModeActivity;
import cn.ralrotra.client1219424.PhoneGap;
import cn.ralrotra.client1219424.R;
import cn.ralrotra.client1219424.main;
import cn.ralrotra.push.TuisongService;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public final class StartupLoader implements Runnable {
    /**
     * The posted runnables and dialog listeners reach the activity through this field.
     */
    final main activity;

    public StartupLoader(main activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void run() {
        try {
            DebugLog.log("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_First");
            main.getHandler(activity).post(new StartupStatusRunnable(this));

            final SharedPreferences prefs = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
            // 读取注册信息
            String loginstr = prefs.getString("loginstr", "");
            // loginStr is set before branching, so on the prompt and auto-register paths it holds
            // the empty string.
            AppConfig.loginStr = loginstr;
            // Four cases are handled. A saved login while not yet logged in gets loaded. No saved
            // login and an empty cfg_loginstr posts the register prompt. No saved login but a set
            // cfg_loginstr posts auto-registration. A saved login while already logged in just
            // reloads the login info.
            if (!loginstr.equals("") && !main.loggedIn) {
                //如果有注册信息则加载注册信息
                DebugLog.log("has reg");
                main.loggedIn = true;
                AppConfig.loginStr = loginstr;
                main.loadLoginInfo(activity);
            } else if (loginstr.equals("") && activity.getString(R.string.cfg_loginstr).equals("")) {
                //如果没有注册信息也不允许自动注册
                DebugLog.log("no reg,no reg");
                main.getHandler(activity).post(new RegPromptRunnable(this));
            } else if (loginstr.equals("") && !activity.getString(R.string.cfg_loginstr).equals("")) {
                //如果没有注册信息但允许自动注册
                DebugLog.log("no reg,auto reg");
                main.getHandler(activity).post(new AutoRegisterRunnable(this));
            } else {
                //如果有注册信息，则加载注册信息
                DebugLog.log("has login");
                AppConfig.loginStr = loginstr;
                main.loadLoginInfo(activity);
            }
            //保存常驻服务设置
            final Boolean bgnotification = activity.getString(R.string.cfg_bgnotification).equals("1");
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("bgnotification", bgnotification);
            editor.commit();

            DebugLog.log("loggedin = " + main.loggedIn);
            // 如果启用常驻服务，则启动之（如果要求的话）
            if (main.loggedIn && bgnotification) {
                DebugLog.log("start service------run");
                // The backmode resource picks the service ("http" or "socket"), and the name check
                // keeps an already running service from being started again.
                if (activity.getString(R.string.cfg_backmode).equals("http") && !main.isServiceRunning(activity, "cn.ralrotra.client1219424.CheckNewService"))
                    activity.startService(new Intent(activity, CheckNewService.class));
                if (activity.getString(R.string.cfg_backmode).equals("socket") && !main.isServiceRunning(activity, "cn.ralrotra.push.TuisongService"))
                    activity.startService(new Intent(activity, TuisongService.class));
            }
            DebugLog.log("ZhuiDebug", "StartUpMonitor:Notify_Start");
            //检查社区消息
            String CurDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            if (!prefs.getString("NotifyLastCheckDate", "").equals(CurDate)) {
                String LastID = prefs.getString("NotifyLastID", "");
                // PageSize=1 asks for a single notice after the stored LastID.
                String httpurl = AppConfig.getServerUrl(activity, "") + "/utility/Notify." + AppConfig.PAGE_EXTENSION + "?LastID=" + LastID + "&PageSize=1" + AppConfig.getCommonParams(activity);
                String jsondata = HttpHelper.fetchString(activity, httpurl, 0, true, true);
                NotifyResponse nr = new NotifyResponse(jsondata);
                // Only the first item is used. Its numeric id goes on as the noticeId argument.
                if (nr.items.size() > 0) {
                    final String title = nr.items.get(0).title;
                    final String content = nr.items.get(0).content;
                    final String noticeId = String.valueOf(nr.items.get(0).id);
                    main.getNotifyHandler(activity).post(new NotifyRunnable(this, content, title, noticeId, CurDate));
                }
            }
            // The day is stored even when no notice came back. If the fetch throws, control jumps
            // to the outer catch first, so the day is not stored and the check runs again on the
            // next start.
            final SharedPreferences.Editor editor2 = activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
            editor2.putString("NotifyLastCheckDate", CurDate);
            editor2.commit();

            // This inner try keeps home-page failures apart: they post ZidFailureRunnable instead
            // of StartupFailureRunnable.
            try {
                //加载内容主页
                DebugLog.log("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_ZIDListStart");
                main m = activity;
                int ItemWidth;
                Context intent = activity;
                ItemWidth = DensityUtil.getPicWidth(activity);
                String softsign;
                softsign = main.getSoftSign(activity, AppConfig.loginStr);

                // The home page is requested at ZID=0 with 20 items per page, the picture width
                // from DensityUtil and the soft sign built from the login string.
                String url = AppConfig.getServerUrl(intent, "") + "/content/ZIDList." + AppConfig.PAGE_EXTENSION + "?ZID=0&TEXTHTML=1&PicWidth=" + ItemWidth + AppConfig.getCommonParams(intent) + "&softsign=" + softsign + "&AllowDynaPage=1&PageSize=20";
                DebugLog.log("url = " + url);
                final String jsondata = HttpHelper.fetchString(intent, url, 0, true, false);
                m.content = new ContentResult(jsondata);

                //获取通知消息信息
                Bundle extras = activity.getIntent().getExtras();
                // The extras come from the launching intent. Bundle getters return 0 or null for
                // missing keys, so a zhuiType of 0 matches neither branch below.
                if (extras != null) {
                    AlarmData tui = new AlarmData();
                    tui.scId = extras.getInt("SCID");
                    tui.softId = extras.getInt("SoftID");
                    tui.newLastId = extras.getLong("NewLastID");
                    tui.newContent = extras.getString("NewContent");
                    tui.zhuiType = extras.getInt("ZhuiType");
                    tui.zhuiId = extras.getInt("ZhuiID");

                    DebugLog.log("TuisongService", "tuisong = " + tui);
                    //自动查找要显示的信息
                    DebugLog.log("TuisongService", "getTuisongMSG");
                    // Type 1 opens a single action by its id, and type 2 opens content whose
                    // ZidInfo has at least one action. Both are posted to run on main's handler.
                    if (tui.zhuiType == 1) {
                        final ActionItem ai = DebugLog.findAction(activity, true, tui.zhuiId).item;
                        if (ai != null)
                            main.getHandler(activity).post(new OpenActionRunnable(this, ai));
                    } else if (tui.zhuiType == 2) {
                        ZidInfo zi = DebugLog.findZidInfo(activity, tui.zhuiId, true, false);
                        if (zi != null && zi.actions != null && zi.actions.size() > 0)
                            main.getHandler(activity).post(new OpenContentRunnable(this, zi));
                    }
                }

                // Web modes 1 and 2 start HtmlModeActivity or PhoneGap with
                // FLAG_ACTIVITY_CLEAR_TOP and return. That skips the list setup and
                // UpdateMainViewRunnable. Any other mode value falls through to the normal screen.
                if (activity.content.webMode != null) {
                    switch (activity.content.webMode.mode) {
                        case 1:
                            Intent htmlmode = new Intent(activity, HtmlModeActivity.class);
                            htmlmode.putExtra("WebModeInfo", activity.content.webMode);
                            htmlmode.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            activity.startActivity(htmlmode);
                            return;
                        case 2:
                            Intent intent1 = new Intent(activity, PhoneGap.class);
                            intent1.putExtra("WebModeInfo", activity.content.webMode);
                            intent1.putExtra("url", "file:///android_asset/www/" + activity.content.webMode.page);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            activity.startActivity(intent1);
                            return;
                    }
                }
                DebugLog.log("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_ZIDListEnd");
            } catch (Exception e) {
                main.setLoading(activity, false);
                e.printStackTrace();
                main.getHandler(activity).post(new ZidFailureRunnable(this, e));
                return;
            }
            // The zid list is published to AppConfig for other code.
            AppConfig.zidList = activity.content.zidList;
            // Grid items are set here so UpdateMainViewRunnable finds them when it builds the menu
            // grid.
            activity.setGridItems(activity.content.actionItems);

            //下载图标
            final int count = activity.content.zidList.size();
            // Rows are built only when the page has no html and no module page, which is the same
            // test UpdateMainViewRunnable uses to choose the list view.
            if (activity.content.html.equals("") && activity.content.modulePage == null) {
                // The list is cleared first so a retried load does not append duplicate rows.
                activity.listItems.clear();
                final DisplayMetrics displaymetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                DebugLog.log("ZhuiDebug", "displaymetrics.density:" + displaymetrics.density);
                for (int i = 0; i < count; i++) {
                    final HashMap<String, Object> item = new HashMap<String, Object>();
                    // The row is added before it is filled, so each zid gets a row even if its
                    // icon ends up null.
                    activity.listItems.add(item);
                    String mTitle = ((ZidInfo) activity.content.zidList.get(i)).title;
                    String mComment = ((ZidInfo) activity.content.zidList.get(i)).comment;
                    String mIcon = "";
                    // A bundled drawable named "icon" + id + "_64x64" takes priority, and 0 means
                    // there is none.
                    int mUseLocalIcon = DensityUtil.getDrawableId(activity, "icon" + ((ZidInfo) activity.content.zidList.get(i)).id + "_64x64");
                    if (mUseLocalIcon == 0) {
                        mIcon = ((ZidInfo) activity.content.zidList.get(i)).iconUrl;
                        // The "{0}" placeholder in the icon URL gets the same density-to-size
                        // mapping as the menu grid: 0.75 gives 48x48, 1.5 gives 96x96 and unlisted
                        // densities give 64x64.
                        if (displaymetrics.density == 0.75) {
                            mIcon = mIcon.replace("{0}", "48x48");
                        } else if (displaymetrics.density == 1) {
                            mIcon = mIcon.replace("{0}", "64x64");
                        } else if (displaymetrics.density == 1.5) {
                            mIcon = mIcon.replace("{0}", "96x96");
                        } else if (displaymetrics.density == 2) {
                            mIcon = mIcon.replace("{0}", "128x128");
                        } else {
                            mIcon = mIcon.replace("{0}", "64x64");
                        }
                        // The cache name combines the zid with a hash of the final URL, so a
                        // different size or URL gets its own file instead of reusing a stale one.
                        final String mIconCache = "ZHUI_ICONCACHE_" + ((ZidInfo) activity.content.zidList.get(i)).zid + "_" + DensityUtil.hash(mIcon) + ".png";
                        if (activity.getFileStreamPath(mIconCache).exists()) {
                            DebugLog.log("ZhuiDebug", "StartUpMonitor:Icon_1_" + i);
                            item.put("ItemImage", BitmapFactory.decodeFile(activity.getFileStreamPath(mIconCache).getAbsolutePath()));
                            item.put("ItemText", mTitle);
                            item.put("ItemComment", mComment);
                            DebugLog.log("ZhuiDebug", "StartUpMonitor:Icon_2_" + i);
                        } else {
                            // A status update naming the item is posted before the download
                            // starts.
                            main.getHandler(activity).post(new IconStatusRunnable(this, mTitle));
                            final Bitmap icon = HttpHelper.fetchBitmap(activity, mIcon);
                            item.put("ItemImage", icon);
                            item.put("ItemText", mTitle);
                            item.put("ItemComment", mComment);
                            // Only a downloaded bitmap is written to the cache; a null icon stays
                            // in the row but is fetched again on the next start.
                            if (icon != null) {
                            final FileOutputStream fos = activity.openFileOutput(mIconCache, Context.MODE_PRIVATE);
                            // PNG is lossless, so Android ignores the quality value of 90 here.
                            icon.compress(Bitmap.CompressFormat.PNG, 90, fos);
                            fos.close();
                            }
                        }
                    } else {
                        item.put("ItemImage", BitmapFactory.decodeResource(activity.getResources(), mUseLocalIcon));
                        item.put("ItemText", mTitle);
                        item.put("ItemComment", mComment);
                    }
                }
            }
            DebugLog.log("ZhuiDebug", "StartUpMonitor:Notify_End");
            DebugLog.log("ZhuiDebug", "StartUpMonitor:ContentLoad_Start");
            // The view update is posted once, after every row is ready.
            main.getHandler(activity).post(new UpdateMainViewRunnable(this));
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure outside the home-page fetch ends here, including the notice fetch and
            // icon downloads.
            main.setLoading(activity, false);
            main.getHandler(activity).post(new StartupFailureRunnable(this, e));
            return;
        }
        DebugLog.log("ZhuiDebug", "StartUpMonitor:ContentLoad_End");
    }
}

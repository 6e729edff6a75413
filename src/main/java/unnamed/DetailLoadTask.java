/*
 * Loads the next page for the current tab. Tab 1 uses the repost page counter and tab 2 the reply
 * page counter, both with the stored next page info. The result is stored on the activity, then
 * either LoadErrorNotifier or DetailListUpdater is posted to the activity handler to show it.
 */
package unnamed;

import cn.ralrotra.client1219424.WeiboDetailPageActivity;

//定义一个线程任务，用来加载详情数据
public final class DetailLoadTask implements Runnable
{
    final WeiboDetailPageActivity activity;
    
    public DetailLoadTask(WeiboDetailPageActivity activitytmp)
    {
        activity = activitytmp;
    }
   
    public final void run()
    {
        try
        {
            // Any other mode loads nothing, and the status check below reads the previously stored
            // result.
            switch (WeiboDetailPageActivity.getTabMode(activity))
            {
            case 1:
                WeiboDetailPageActivity.setLoadResult(activity, DebugLog
                        .loadDetail(activity, WeiboDetailPageActivity.getNextPageInfo(activity), WeiboDetailPageActivity.getRepostPage(activity),
                                    false));
                break;
            case 2:
                WeiboDetailPageActivity.setLoadResult(activity, DebugLog
                        .loadDetail(activity, WeiboDetailPageActivity.getNextPageInfo(activity), WeiboDetailPageActivity.getReplyPage(activity),
                                    false));
                break;
            }
        
            //数据获取完毕！
            if (WeiboDetailPageActivity.getLoadResult(activity).status.success == false)//获取数据失败
            {
                ActionGroupData info = WeiboDetailPageActivity.getLoadResult(activity).status;
                //显示错误信息
                WeiboDetailPageActivity.getHandler(activity).post(new LoadErrorNotifier(this, info));
            }
                    else
            {
                // View updates are posted to the handler rather than done in this run.
                WeiboDetailPageActivity.getHandler(activity).post(
                        new DetailListUpdater(this));
            }
        }
        catch (Exception e)
        {
            // On any exception the dialog is closed and a WeiboLoadErrorTask carrying the
            // activity's load task and the exception is posted.
            e.printStackTrace();
            // 关闭加载框，显示错误并可重试
            WeiboDetailPageActivity.getProgressDialog(activity).dismiss();
            WeiboDetailPageActivity.getHandler(activity).post(new WeiboLoadErrorTask((WeiboDetailLoader) WeiboDetailPageActivity.getLoadTask(activity), e));
        }
    }
}

/*
 * Runs on the activity handler after DetailLoadTask stores a successful page result, and appends
 * that page to the adapter of the current tab. Tab 1 edits the repost adapter and repost page
 * counter, tab 2 the reply adapter and reply page counter; the loading dialog is dismissed
 * afterwards in every case.
 */
package unnamed;

import cn.ralrotra.client1219424.R;
import cn.ralrotra.client1219424.WeiboDetailPageActivity;

import java.util.ArrayList;

//定义一个线程任务，用来更新Adapter
final class DetailListUpdater implements Runnable
{
   
    /**
     * Only task.activity is used, to reach the shared state kept on the activity.
     */
    private DetailLoadTask task;
    
    DetailListUpdater(DetailLoadTask loadTask)
    {
            task = loadTask;
    }

    public final void run()
    {
        switch (WeiboDetailPageActivity.getTabMode(task.activity))
        {
        case 1:
            // An empty page changes no rows; only the dialog dismissal below still happens.
            if (WeiboDetailPageActivity.getLoadResult(task.activity).body.listData.items.size() > 0)
            {
                // The first step drops the adapter's last row, taken to be the load-more TextItem:
                // with 20 items plus the marker (count 21), index 20 is removed and the new items
                // follow item 19.
                try
                {
                    // 先移除列表末尾的附加项
                    WeiboDetailPageActivity
                            .getRepostAdapter(task.activity).items.remove(WeiboDetailPageActivity
                                    .getRepostAdapter(task.activity).getCount() - 1);
                    for (DetailItem item : (ArrayList<DetailItem>) WeiboDetailPageActivity.getLoadResult(task.activity).body.listData.items)
                    {
                        WeiboDetailPageActivity
                                .getRepostAdapter(task.activity).items.add(item);
                    }
                    // The marker is put back and the page counter advanced only when another page
                    // exists, e.g. loaded page 2 sets the counter to 3; without a next page the
                    // list ends at the last real item.
                    if (WeiboDetailPageActivity.getLoadResult(task.activity).body.listData.next != null)
                    {
                        WeiboDetailPageActivity
                                .getRepostAdapter(task.activity).items.add(new TextItem(task.activity.getString(R.string.load_more)));
                        WeiboDetailPageActivity
                                .setRepostPage(task.activity, WeiboDetailPageActivity
                                                .getLoadResult(task.activity).pageInfo.page + 1);
                    }
                    // One notify after all edits lets the ListView redraw once with the new rows.
                    WeiboDetailPageActivity
                            .getRepostAdapter(task.activity).notifyDataSetChanged();
                }
                catch (Exception e)
                {
                    // Errors are only printed; the dismiss after the switch still runs.
                    e.printStackTrace();
                }
            }
            break;
        case 2:
            // Same steps as tab 1, on the reply adapter and reply page counter.
            if (WeiboDetailPageActivity.getLoadResult(task.activity).body.listData.items.size() > 0)
            {
                try
                {
                    // 先移除列表末尾的附加项
                    WeiboDetailPageActivity
                            .getReplyAdapter(task.activity).items.remove(WeiboDetailPageActivity
                                    .getReplyAdapter(task.activity).getCount() - 1);
                    for (DetailItem item : (ArrayList<DetailItem>) WeiboDetailPageActivity.getLoadResult(task.activity).body.listData.items)
                    {
                        WeiboDetailPageActivity
                                .getReplyAdapter(task.activity).items.add(item);
                    }
                    if (WeiboDetailPageActivity.getLoadResult(task.activity).body.listData.next != null)
                    {
                        WeiboDetailPageActivity
                                .getReplyAdapter(task.activity).items.add(new TextItem(task.activity.getString(R.string.load_more)));
                        WeiboDetailPageActivity.setReplyPage(task.activity, WeiboDetailPageActivity.getLoadResult(task.activity).pageInfo.page + 1);
                    }
                    WeiboDetailPageActivity
                            .getReplyAdapter(task.activity).notifyDataSetChanged();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            break;
        }
        WeiboDetailPageActivity.getProgressDialog(task.activity).dismiss();// 关闭加载对话框
    }
}

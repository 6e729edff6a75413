/*
 * Performs one shake request. It marks the activity as loading and stores the response; on success
 * it keeps the first list item as the current item and posts the update task to the activity's
 * handler. A failed status or any exception calls onRequestFailed instead.
 */
package unnamed;

import cn.ralrotra.client1219424.CShakeActivity;

public final class ShakeRequestTask  implements Runnable
{
    private CShakeActivity activity;

    public ShakeRequestTask(CShakeActivity activity)
    {
        this.activity = activity;
    }

    public final void run()
    {
        try
        {
            CShakeActivity.setLoading(activity, true);
            CShakeActivity.setResponse(activity, DebugLog.request(activity, CShakeActivity.getRequestCode(activity), 0, CShakeActivity.getImageSize(activity),
                    false));
            if (CShakeActivity.getResponse(activity).status.success)
            {
                // A successful status needs a non-empty list; an empty one throws here and goes to
                // the failure path.
                CShakeActivity.setCurrentItem(activity, (ContentItem) CShakeActivity.getResponse(activity).list.get(0));
                CShakeActivity.getHandler(activity).post(CShakeActivity.getUpdateTask(activity));
            }
            else
            {
                activity.onRequestFailed();
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            activity.onRequestFailed();
        }
    }
}

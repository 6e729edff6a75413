package unnamed;

import cn.ralrotra.client1219424.PersonDetailPageActivity;

/**
 * Loads the person detail page and posts the resulting UI work to the activity's handler.
 */
public final class PersonDetailLoader
  implements Runnable
{
  final PersonDetailPageActivity activity;

  public PersonDetailLoader(PersonDetailPageActivity paramPersonDetailPageActivity)
  {
    this.activity = paramPersonDetailPageActivity;
  }

  @Override
  public final void run()
  {
    // skip if a load is already running
    if (!PersonDetailPageActivity.isLoading(this.activity))
    {
      // On success, PersonDetailTitleUpdater clears this flag after updating the views. On an exception
      // it is cleared below. No shown code clears it after a failed status.
      PersonDetailPageActivity.setLoading(this.activity, true);
      DebugLog.log("AppDebug", "StartLoadingHtml");
      try
      {
        PersonDetailPageActivity.setPageData(this.activity, DebugLog.loadPage(this.activity, PersonDetailPageActivity.getRequest(this.activity).source, PersonDetailPageActivity.getRequest(this.activity).actionId, "", PersonDetailPageActivity.getRequest(this.activity).actionParam, 1, 0, "", "", 200, PersonDetailPageActivity.getRequest(this.activity), true));
        DebugLog.log("AppDebug", "EndLoadingHtml");
        // On a failed status the failure is posted and the status message becomes the title. Items
        // are bound only on success.
        if (!PersonDetailPageActivity.getPageData(this.activity).status.success)
        {
          ActionGroupData localActionGroupData = PersonDetailPageActivity.getPageData(this.activity).status;
          PersonDetailPageActivity.getHandler(this.activity).post(new PersonDetailFailureNotifier(this, localActionGroupData));
          this.activity.setTitle(PersonDetailPageActivity.getPageData(this.activity).status.message);
        }
        else
        {
          PersonDetailPageActivity.bindItems(this.activity, this.activity, PersonDetailPageActivity.getPageData(this.activity).detail.content);
          PersonDetailPageActivity.getHandler(this.activity).post(new PersonDetailTitleUpdater(this));
        }
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
        PersonDetailPageActivity.setLoading(this.activity, false);
        PersonDetailPageActivity.getLoadingDialog(this.activity).dismiss();
        // The exception itself is passed on through a posted PersonDetailLoadErrorTask for reporting.
        PersonDetailPageActivity.getHandler(this.activity).post(new PersonDetailLoadErrorTask(this, localException));
      }
    }
  }
}

/*
 * Runnable that PersonDetailLoader posts to the activity's handler after a successful load. It
 * applies the page's menu items and HTML title, then ends the loading state.
 */
package unnamed;

import android.text.Html;

import cn.ralrotra.client1219424.ContentActivityGroup;
import cn.ralrotra.client1219424.PersonDetailPageActivity;

final class PersonDetailTitleUpdater
  implements Runnable
{
  private PersonDetailLoader parent;

  PersonDetailTitleUpdater(PersonDetailLoader paramPersonDetailLoader)
  {
    this.parent = paramPersonDetailLoader;
  }

  @Override
  public final void run()
  {
    // inside an activity group the group's menu bar and title are used
    if (!PersonDetailPageActivity.isInnerMode(this.parent.activity))
    {
      this.parent.activity.menuBar.setlistAdapter(this.parent.activity, PersonDetailPageActivity.getPageData(this.parent.activity).menuItems);
      // Html.fromHtml renders markup in the title, so a title such as <b>Name</b> shows bold text.
      this.parent.activity.titleText.setText(Html.fromHtml(PersonDetailPageActivity.getPageData(this.parent.activity).title));
    }
    else
    {
      ContentActivityGroup.menuBar.setlistAdapter(this.parent.activity, PersonDetailPageActivity.getPageData(this.parent.activity).menuItems);
      ContentActivityGroup.titleText.setText(Html.fromHtml(PersonDetailPageActivity.getPageData(this.parent.activity).title));
    }
    // Clearing the flag lets the next PersonDetailLoader run start a load. Dismissing only after
    // the views are set keeps the dialog up until the page is shown.
    PersonDetailPageActivity.setLoading(this.parent.activity, false);
    PersonDetailPageActivity.getLoadingDialog(this.parent.activity).dismiss();
  }
}

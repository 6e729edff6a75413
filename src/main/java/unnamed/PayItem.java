/*
 * One row of the payment list: a title and an index that selects the row's paylogo_ drawable.
 */
package unnamed;

import cn.ralrotra.client1219424.PaylistActivity;

public final class PayItem
{
  int iconIndex;
  String title;

  public PayItem(PaylistActivity paramPaylistActivity, String paramString, int paramInt)
  {
    this.title = paramString;
    this.iconIndex = paramInt;
  }
}

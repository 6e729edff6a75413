/*
 * Holds one option-list entry: its display title and the type code that OptionListAdapter uses to
 * choose the row's click action.
 */
package unnamed;

import cn.ralrotra.client1219424.OptionListActivity;

public final class MenuItemData {
    String title = "";
    int type = 0;

    public MenuItemData(OptionListActivity activity, String title, int type) {
        this.title = title;
        this.type = type;
    }
}

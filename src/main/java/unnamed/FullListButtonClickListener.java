/*
 * Handles the ">>" button on a full-list row that has several actions. It hides the menu and then
 * opens a chooser over the row item's actions.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.CListFullActivity;

final class FullListButtonClickListener implements View.OnClickListener {

    private FullListImageItemAdapter adapter;
    private ImageItem item;

    FullListButtonClickListener(FullListImageItemAdapter adapter, ImageItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        CListFullActivity.hideMenu(adapter.activity);

        ActionLauncher.showActionChooser(adapter.activity, item.actions);
    }

}

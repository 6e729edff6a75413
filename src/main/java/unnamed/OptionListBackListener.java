/*
 * Finishes the option-list activity when the title bar's back button is clicked, reaching it
 * through the OptionListLayout.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.OptionListActivity;

final class OptionListBackListener implements View.OnClickListener {
    private OptionListLayout layout;

    OptionListBackListener(OptionListLayout layout, OptionListActivity activity) {
        this.layout = layout;
    }

    public final void onClick(View view) {
        this.layout.activity.finish();
    }
}

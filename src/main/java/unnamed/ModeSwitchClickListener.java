/*
 * Click handler for the show-setting button that swaps the two floating buttons for the
 * mode-setting panel. In inner mode, WebViewSwipeListener reverses this on the next touch of the
 * web view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.ContentShowActivity;

final class ModeSwitchClickListener implements View.OnClickListener {
    private ContentShowView contentView;

    ModeSwitchClickListener(ContentShowView contentShowView, ContentShowActivity contentShowActivity) {
        this.contentView = contentShowView;
    }

    @Override
    public final void onClick(View view) {
        ContentShowActivity.getHistoryBackButton(this.contentView.activity).setVisibility(View.GONE);
        ContentShowActivity.getShowSettingButton(this.contentView.activity).setVisibility(View.GONE);
        ContentShowActivity.getModeSettingLayout(this.contentView.activity).setVisibility(View.VISIBLE);
    }
}

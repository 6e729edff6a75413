/*
 * Click handler that drops the activity's selected file and shows the file picker layout again in
 * place of the file info layout, so another file can be chosen.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.ActionActivity;

public final class ClearSelectionClickListener implements View.OnClickListener {

    private ActionActivity activity;

    public ClearSelectionClickListener(ActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.selectedFile = null;
        activity.fileSelectLayout.setVisibility(View.VISIBLE);
        activity.fileInfoLayout.setVisibility(View.GONE);
    }

}

/*
 * Click handler that opens FileListActivity for a result under request code 3, so the chosen file
 * comes back to the activity's onActivityResult with that code.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client1219424.ActionActivity;
import cn.ralrotra.client1219424.FileListActivity;

public final class OpenFileListClickListener implements View.OnClickListener {

    private ActionActivity activity;

    public OpenFileListClickListener(ActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final Intent intent = new Intent(v.getContext(), FileListActivity.class);
        activity.startActivityForResult(intent, 3);
    }

}

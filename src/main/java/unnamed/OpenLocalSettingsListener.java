/*
 * Opens LocalSettingsActivity when an option-list row of type 2 is clicked, starting it from the
 * activity that owns the OptionListAdapter.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client1219424.LocalSettingsActivity;

final class OpenLocalSettingsListener implements View.OnClickListener {
    private OptionListAdapter adapter;

    OpenLocalSettingsListener(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        Intent i = new Intent(this.adapter.activity, LocalSettingsActivity.class);
        this.adapter.activity.startActivity(i);
    }
}

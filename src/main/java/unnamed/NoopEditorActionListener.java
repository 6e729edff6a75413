/*
 * Editor action listener that always returns false, so the TextView handles every editor action
 * itself. The constructor keeps nothing.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client1219424.ActionActivity;

public final class NoopEditorActionListener implements TextView.OnEditorActionListener {

    public NoopEditorActionListener(ActionActivity activity) {
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }

}

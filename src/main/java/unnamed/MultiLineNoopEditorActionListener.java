/*
 * Editor action listener for multi-line fields that never consumes an action; returning false
 * leaves the default handling to the TextView. The activity argument is ignored.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client1219424.ActionActivity;

public final class MultiLineNoopEditorActionListener implements TextView.OnEditorActionListener {

    public MultiLineNoopEditorActionListener(ActionActivity activity) {
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }

}

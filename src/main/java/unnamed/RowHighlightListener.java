/*
 * Highlights the selected list row in cyan and gives the previous row back its striped background
 * when the selection moves or is cleared. It keeps one row view and the stripe color that row
 * should return to.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client1219424.R;
import cn.ralrotra.client1219424.ZIDManage;

final class RowHighlightListener implements AdapterView.OnItemSelectedListener {
    /**
     * The background to restore on selectedRow: listOddColor for odd positions, listEvenColor for
     * even ones.
     */
    private int stripeColor;
    private ZIDManageView owner;
    private View selectedRow;

    RowHighlightListener(ZIDManageView view, ZIDManage manage) {
        this.owner = view;
        this.stripeColor = 0;
        this.selectedRow = null;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // restore the previous row's background before marking the new one
        if (this.selectedRow != null) {
            this.selectedRow.setBackgroundColor(this.stripeColor);
        }
        // This runs after the old row is restored, so it stores the color for the row being
        // selected now. For example, position 3 gives the odd color.
        if (position % 2 == 1) {
            this.stripeColor = this.owner.getResources().getColor(R.color.listOddColor);
        } else {
            this.stripeColor = this.owner.getResources().getColor(R.color.listEvenColor);
        }
        this.selectedRow = view;
        // The row's own resources are used for the cyan, while the stripe colors come from the
        // owning view's resources.
        view.setBackgroundColor(view.getResources().getColor(R.color.Cyan));
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
        if (this.selectedRow != null) {
            this.selectedRow.setBackgroundColor(this.stripeColor);
        }
    }
}

/*
 * One tab in a content group's tab strip, inflated from tab_item: a label for the action title and
 * an indicator whose background color marks the selected tab.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client1219424.ContentActivityGroup;
import cn.ralrotra.client1219424.R;

public final class TabItemView extends LinearLayout {
	public View indicator;
	public TextView label;

	public TabItemView(ContentActivityGroup group, Context context) {
		super(context);
		inflate(context, R.layout.tab_item, this);
		indicator = findViewById(R.id.tabIndicator);
		label = (TextView) findViewById(R.id.tabLabel);
	}

}

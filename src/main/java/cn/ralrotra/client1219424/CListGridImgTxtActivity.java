/*
 * Fills the three TabGridActivity hooks for a two-column picture-and-text grid: ImgTxtLoadTask
 * loads, isLoading answers isBusy, and ActionItemAdapter draws the tabs. onCreate registers the
 * activity and puts ImgTxtLayout in as the body.
 */
package cn.ralrotra.client1219424;

import android.os.Bundle;
import android.widget.ListAdapter;

import java.util.ArrayList;

import unnamed.ActionItemAdapter;
import unnamed.ImgTxtLayout;
import unnamed.ImgTxtLoadTask;

/**
 * Paged grid of picture-and-text cells, two columns. Actions of type 1, 10 or 11 become tabs above
 * it.
 */
public class CListGridImgTxtActivity extends TabGridActivity {
	public int halfWidth;
	/**
	 * Starts false, so isBusy reports idle at first.
	 */
	public boolean isLoading = false;

	public CListGridImgTxtActivity() {
		loadTask = new ImgTxtLoadTask(this);
	}

	@Override
	boolean isBusy() {
		return isLoading;
	}

	@Override
	ListAdapter tabAdapter(ArrayList tabs) {
		return new ActionItemAdapter(this, this, tabs);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		mainview.removeAllViews();
		mainview.addView(new ImgTxtLayout(this, this));
	}
}

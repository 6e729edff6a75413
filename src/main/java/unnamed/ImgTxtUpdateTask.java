/*
 * Applies a loaded image/text page to the grid on the UI thread. The activity keeps two running
 * lists, one of text items and one of image items. When shouldClear is set, both lists are
 * emptied; otherwise the trailing loading footer is removed from each. New items of one kind are
 * then appended, and page 1 gets a fresh adapter while later pages refresh the existing one. Last,
 * the menu and title are filled and the loading flag and spinner are released.
 */
package unnamed;

import android.text.Html;

import cn.ralrotra.client1219424.CListGridImgTxtActivity;
import cn.ralrotra.client1219424.ContentActivityGroup;

import java.util.ArrayList;

final class ImgTxtUpdateTask implements Runnable {
	
	private ImgTxtLoadTask task;
	
	ImgTxtUpdateTask(final ImgTxtLoadTask owner) {
		this.task = owner;
	}
	
	@Override
	public final void run() {
		if (CListGridImgTxtActivity.shouldClear(this.task.activity)){
			CListGridImgTxtActivity.getContentItems(this.task.activity).clear();
			CListGridImgTxtActivity.getImageItems(this.task.activity).clear();
		}else {	
			//去除末端 加载中
		    if (CListGridImgTxtActivity.getContentItems(this.task.activity).size() > 0 && CListGridImgTxtActivity.getContentItems(this.task.activity).get(CListGridImgTxtActivity.getContentItems(this.task.activity).size() - 1) instanceof FooterItemText) {
		    	CListGridImgTxtActivity.getContentItems(this.task.activity).remove(CListGridImgTxtActivity.getContentItems(this.task.activity).size() - 1);
			}
		    if (CListGridImgTxtActivity.getImageItems(this.task.activity).size() > 0 && CListGridImgTxtActivity.getImageItems(this.task.activity).get(CListGridImgTxtActivity.getImageItems(this.task.activity).size() - 1) instanceof FooterItemImg) {
		    	CListGridImgTxtActivity.getImageItems(this.task.activity).remove(CListGridImgTxtActivity.getImageItems(this.task.activity).size() - 1);
			}
		}
		// The tab actions are removed once either list holds items and shown when both are empty.
		// Because this check comes after the clear, a load with shouldClear set always shows the
		// actions.
		if (CListGridImgTxtActivity.getContentItems(this.task.activity).size() > 0 || CListGridImgTxtActivity.getImageItems(this.task.activity).size() > 0) {
			CListGridImgTxtActivity.removeTabActions(this.task.activity, this.task.activity.result.actions);
		} else {
			this.task.activity.showActions(this.task.activity.result.actions);
		}
		this.task.activity.onLowMemory();
        // Only one kind is added per page: when the result holds any text items, its image items
        // are ignored.
        if (this.task.activity.result.contentItems.size() > 0) {
	        for (final ContentItem ci : (ArrayList<ContentItem>) this.task.activity.result.contentItems) {
				CListGridImgTxtActivity.getContentItems(this.task.activity).add(ci);
			}
	        // From page 2 on, the existing adapter is given the grown list and told to redraw. If
	        // the cast or the update throws, the error is caught and the grid is left as it was.
	        if (this.task.activity.currentPage > 1) {
	        	try{
	        		final ContentListAdapter la = (ContentListAdapter) this.task.activity.gridView.getAdapter();
					la.items = CListGridImgTxtActivity.getContentItems(this.task.activity);
					la.notifyDataSetChanged();
	        	}catch(final Exception e) {}
	        } else {
	            // Page 1 replaces whatever adapter the grid had with a new one built from the
	            // activity.
	            this.task.activity.gridView.setAdapter(new ContentListAdapter(this.task.activity,this.task.activity));
	        }
        } else if (this.task.activity.result.imageItems.size() > 0) {
        	for (final ImageItem ci : (ArrayList<ImageItem>) this.task.activity.result.imageItems) {
				CListGridImgTxtActivity.getImageItems(this.task.activity).add(ci);
			}
	        if (this.task.activity.currentPage > 1) {
	        	try{
					final ImageListAdapter la = (ImageListAdapter) this.task.activity.gridView.getAdapter();
					la.items = CListGridImgTxtActivity.getImageItems(this.task.activity);
					la.notifyDataSetChanged();	
	        	}catch(final Exception e) {}
	        } else {
	            this.task.activity.gridView.setAdapter(new ImageListAdapter(this.task.activity,this.task.activity));
	        }
        }
        
        //Menu数据
        if (!this.task.activity.innerMode) {
        	// Outside inner mode, the menu and title are set only while the bar has no items, so
        	// later pages keep the first page's menu and title.
        	if ((this.task.activity.menuBar.listAdapter == null) || (this.task.activity.menuBar.listAdapter.getCount() <= 0)) {
        		this.task.activity.menuBar.setlistAdapter(this.task.activity,this.task.activity.result.actions);
        		this.task.activity.titleText.setText(Html.fromHtml(this.task.activity.result.title));
        	}
        } else {
        	// The group's bar is shared with the other tabs and never empty: each load sets it.
        	ContentActivityGroup.menuBar.setlistAdapter(this.task.activity,this.task.activity.result.actions);
        	ContentActivityGroup.titleText.setText(Html.fromHtml(this.task.activity.result.title));
        }
        this.task.activity.isLoading = false;
        this.task.activity.progressDialog.dismiss();
	}
}

/*
 * Builds main's content view from what StartupLoader stored in activity.content and listItems, and
 * is posted to main's handler. With no html and no module page, it shows the rows in the grid or
 * the list. Otherwise it shows the html in the web view or lays out the module page. It then sizes
 * and fills the top menu grid with a "more" placeholder appended, and finally marks the content as
 * loaded and clears the loading state.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client1219424.R;
import cn.ralrotra.client1219424.main;

final class UpdateMainViewRunnable implements Runnable {

    private StartupLoader parent;

    UpdateMainViewRunnable(StartupLoader parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        Boolean showContentGrid = false;
        if (parent.activity.content.html.equals("") && parent.activity.content.modulePage == null) {
            //显示列表视图
            final String[] from = new String[]{"ItemImage", "ItemText"};
            final int[] to = new int[]{R.id.ItemImage, R.id.ItemText};
            final String[] from2 = new String[]{"ItemImage", "ItemText", "ItemComment"};
            final int[] to2 = new int[]{R.id.ItemImage, R.id.ItemText, R.id.ItemComment};
            // listStyle 0 shows icon-and-title cells in itemGrid, and any other style shows rows
            // with a comment in itemList. Only one of the two stays visible.
            if (parent.activity.content.listStyle == 0) {
                final SimpleItemAdapter adapter = new SimpleItemAdapter(parent.activity, parent.activity.listItems, R.layout.zid_list_item, from, to);
                parent.activity.itemList.setVisibility(View.GONE);
                parent.activity.itemGrid.setVisibility(View.VISIBLE);
                parent.activity.itemGrid.setAdapter(adapter);
                parent.activity.itemGrid.setOnItemClickListener(new ContentItemClickListener(parent.activity));
            } else {
                final SimpleItemAdapter adapter = new SimpleItemAdapter(parent.activity, parent.activity.listItems, R.layout.zid_list_item2, from2, to2);
                parent.activity.itemGrid.setVisibility(View.GONE);
                parent.activity.itemList.setVisibility(View.VISIBLE);
                parent.activity.itemList.setAdapter(adapter);
                parent.activity.itemList.setOnItemClickListener(new ContentItemClickListener(parent.activity));
            }
        } else {
            //显示网页视图
            ((TextView) parent.activity.findViewById(R.id.headerTitle)).setText(R.string.app_name);
            if (!parent.activity.content.html.equals("")) {
                // The server root is the base URL, so relative links and images in the html
                // resolve against it.
                parent.activity.webView.loadDataWithBaseURL(AppConfig.getServerUrl(parent.activity, ""), parent.activity.content.html, "text/html", "utf-8", "");
            } else {
                // A background color of 0 is treated as unset.
                if (parent.activity.content.modulePage.backgroundColor != 0)
                    main.getModuleLayout(parent.activity).setBackgroundColor(parent.activity.content.modulePage.backgroundColor);
                if (parent.activity.content.modulePage.backgroundImage != null && !parent.activity.content.modulePage.backgroundImage.equals(""))
                    new BackgroundImageLoader(parent.activity, main.getModuleLayout(parent.activity), parent.activity.content.modulePage.backgroundImage).execute();
                DebugLog.log("addModulePage           2");
                // The header and default views are swapped only when addModules reports success;
                // the loaded and loading flags are set again at the end either way.
                if (main.getModuleView(parent.activity).addModules(parent.activity.content.modulePage)) {
                    main.getModuleLayout(parent.activity).setVisibility(View.VISIBLE);
                    parent.activity.findViewById(R.id.untilLayout).setVisibility(View.GONE);
                    parent.activity.findViewById(R.id.defaultView1).setVisibility(View.GONE);
                    parent.activity.findViewById(R.id.defaultLayout1).setVisibility(View.VISIBLE);
                    parent.activity.findViewById(R.id.defaultView2).setVisibility(View.VISIBLE);
                    main.setContentLoaded(true);
                    main.setLoading(parent.activity, false);
                }
            }
            // Despite its name, a true value here skips the list background setup below, which
            // only the list path needs.
            showContentGrid = true;
        }
        //显示多宫格
        if (parent.activity.gridItems.size() > 0) {
            // The column count equals the item count with the "more" entry added below, so all items sit in one row.
            parent.activity.menuGrid.setNumColumns(parent.activity.gridItems.size() + 1);

            int mColumnWidth = 0;
            int mScreenWidth = parent.activity.getWindowManager().getDefaultDisplay().getWidth();
            int mItemCount = parent.activity.gridItems.size();

            DisplayMetrics dm = new DisplayMetrics();
            parent.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Screens up to 320 px wide use 60 px columns, and those above 480 px use 120 px. In
            // between, the width is split into four after a 40 px margin: at 480 px this gives
            // (480 - 40) / 4 = 110.
            if (dm.widthPixels <= 320) {
                mColumnWidth = 60;
            } else if (dm.widthPixels <= 480) {
                mColumnWidth = (dm.widthPixels - 40) / 4;
            } else {
                mColumnWidth = 120;
            }
            parent.activity.menuGrid.setColumnWidth(mColumnWidth);

            // The placeholder is appended to content.actionItems after the column count was taken.
            // ContentGridAdapter draws its last position as the "more" entry.
            ActionItem more = new ActionItem();
            parent.activity.content.actionItems.add(more);
            final ContentGridAdapter ga = new ContentGridAdapter(parent.activity, parent.activity, parent.activity.gridItems);
            parent.activity.menuGrid.setAdapter(ga);
            parent.activity.menuGrid.setOnItemClickListener(new ContentItemClickListener(parent.activity));
        } else {
            parent.activity.menuGrid.setVisibility(View.GONE);
        }
        // Only the list and grid path gets the list background and the default header views here.
        if (!showContentGrid) {
            parent.activity.findViewById(R.id.content).setBackgroundResource(R.drawable.main_content_list_bg);
            parent.activity.findViewById(R.id.untilLayout).setVisibility(View.GONE);
            parent.activity.findViewById(R.id.defaultLayout1).setVisibility(View.VISIBLE);
            parent.activity.findViewById(R.id.defaultView2).setVisibility(View.VISIBLE);
        }
        // These run on every path, including a module page whose addModules returned false.
        main.setContentLoaded(true);
        main.setLoading(parent.activity, false);
    }

}

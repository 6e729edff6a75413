/*
 * Builds the gallery screen for the activity, wires its listeners and starts the first load. It
 * inflates gallery_banner into itself, reads the InnerMode extra into inGroup, and records sizes
 * taken from the display. In group mode it adds only a gallery touch listener that hides the
 * group's menu. In standalone mode it also sets up the title bar, a left button that finishes the
 * activity and a menu toggle. Finally it sets the current action item from the intent, shows a
 * cancelable spinner dialog and starts the load task on a new thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ralrotra.client1219424.CListGalleryActivity;
import cn.ralrotra.client1219424.CheckAlarmReceiver;
import cn.ralrotra.client1219424.R;
import cn.ralrotra.client1219424.component.MyGallery;

public final class GalleryLayout extends RelativeLayout {

    final CListGalleryActivity activity;

    public GalleryLayout(CListGalleryActivity activity, Context context) {
        super(context);
        this.activity = activity;

        inflate(context, R.layout.gallery_banner, this);
        activity.inGroup = activity.getIntent().getBooleanExtra("InnerMode",
                false);

        // Resets CheckAlarmReceiver's newCount to 0 each time the screen is built.
        CheckAlarmReceiver.newCount = 0;
        Display display = activity.getWindowManager().getDefaultDisplay();
        CListGalleryActivity.setViewWidth(activity, display.getWidth());
        CListGalleryActivity.setPageNo(activity, display.getWidth());
        // The image height is 60% of the display height minus 120; for example, 800 gives (800 -
        // 120) * 0.6 = 408.
        CListGalleryActivity.setPageLimit(activity, (int) ((display.getHeight() - 120) * 0.6));

        CListGalleryActivity.setGallery(activity, (MyGallery) this.findViewById(R.id.defBanner));

        // inGroup is read above this branch because it decides which menu a gallery touch hides.
        if (activity.inGroup) {
            (CListGalleryActivity.getGallery(activity))
                    .setOnTouchListener(new GalleryTouchListener(this, activity));
        } else {
            activity.initView();
            activity.leftLayout.setVisibility(View.VISIBLE);
            activity.titlebar.setVisibility(View.VISIBLE);
            // The left button shows the menu drawable, and GalleryBackClickListener finishes the
            // activity when it is tapped.
            activity.btn_left.setImageDrawable(getResources().getDrawable(
                    R.drawable.menu));
            activity.btn_left.setOnClickListener(new GalleryBackClickListener(this, activity));
            activity.btn_menu.setOnClickListener(new GalleryMenuClickListener(this, activity));
            activity.titlebar.setOnTouchListener(new GalleryTitlebarTouchListener(this, activity));
            (CListGalleryActivity.getGallery(activity))
                    .setOnTouchListener(new GalleryHideTouchListener(this, activity));
        }
        (CListGalleryActivity.getGallery(activity)).setOnItemClickListener(new GalleryItemClickListener(this, activity));

        (CListGalleryActivity.getGallery(activity))
                .setOnItemSelectedListener(new GalleryItemSelectedListener(this, activity));

        // Set before the load thread starts below.
        activity.currentItem = (ActionItem) activity.getIntent().getSerializableExtra("ActionItem");

        activity.progressDialog = new ProgressDialog(context);
        activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        activity.progressDialog.setMessage(activity.getString(R.string.loading));
        activity.progressDialog.setCancelable(true);
        activity.progressDialog.setCanceledOnTouchOutside(true);
        // The dialog is shown before the load starts, and back or a touch outside it cancels it.
        activity.progressDialog.show();

        new Thread(CListGalleryActivity.getLoadTask(activity)).start();
    }
}

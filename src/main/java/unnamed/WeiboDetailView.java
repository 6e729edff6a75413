/*
 * Builds the detail page from its layout, wires it into WeiboDetailPageActivity and starts
 * loading. The constructor inflates the layout into itself and hands each child view to the
 * activity through static setters. It then sets up the title bar and its listeners and creates the
 * progress dialog. Finally it shows that dialog and runs the activity's load task on a new thread,
 * so the page fills in after the constructor returns.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1219424.R;
import cn.ralrotra.client1219424.WeiboDetailPageActivity;
import cn.ralrotra.client1219424.component.MyListView;
import cn.ralrotra.client1219424.component.MyScrollView;

public final class WeiboDetailView extends RelativeLayout {
    final WeiboDetailPageActivity activity;

    public WeiboDetailView(WeiboDetailPageActivity activity, Context context) {
        super(context);
        this.activity = activity;
        // Inflating with this view as the root adds the layout's children to it, so the
        // findViewById calls below search those children.
        inflate(context, R.layout.detail_view, this);
        WeiboDetailPageActivity.setScrollView(activity, (MyScrollView) findViewById(R.id.scroller));
        WeiboDetailPageActivity.setAvatarView(activity, (ImageView) findViewById(R.id.detail_avatar));
        WeiboDetailPageActivity.setUserNameView(activity, (TextView) findViewById(R.id.detail_name));
        WeiboDetailPageActivity.setPrimaryActionView(activity, (RelativeLayout) findViewById(R.id.info_container));
        WeiboDetailPageActivity.setSecondaryActionView(activity, (RelativeLayout) findViewById(R.id.detail_content_container));
        WeiboDetailPageActivity.setContentTextView(activity, (TextView) findViewById(R.id.text_content));
        WeiboDetailPageActivity.setContentImageView(activity, (ImageView) findViewById(R.id.image_view));
        WeiboDetailPageActivity.setRepostLayout(activity, (RelativeLayout) findViewById(R.id.detail_repost_container));
        WeiboDetailPageActivity.setRepostContentView(activity, (TextView) findViewById(R.id.text_repost));
        WeiboDetailPageActivity.setRepostRepostCountView(activity, (TextView) findViewById(R.id.text_repost_count));
        WeiboDetailPageActivity.setRepostImageView(activity, (ImageView) findViewById(R.id.image_repost_icon));
        WeiboDetailPageActivity.setReplyTabView(activity, (TextView) findViewById(R.id.text_comment_count));
        WeiboDetailPageActivity.setRepostReplyCountView(activity, (TextView) findViewById(R.id.text_like_count));
        WeiboDetailPageActivity.setRepostTabView(activity, (TextView) findViewById(R.id.text_forward_count));
        WeiboDetailPageActivity.setTimeView(activity, (TextView) findViewById(R.id.text_time));
        WeiboDetailPageActivity.setRepostUserNameView(activity, (TextView) findViewById(R.id.text_source));
        WeiboDetailPageActivity.setDetailListView(activity, (MyListView) findViewById(R.id.list_view));
        // The divider height is given in pixels.
        WeiboDetailPageActivity.getDetailListView(activity).setDividerHeight(1);
        // leftLayout, titlebar, btn_left and btn_menu are used only after initView has run.
        activity.initView();
        activity.leftLayout.setVisibility(View.VISIBLE);
        activity.titlebar.setVisibility(View.VISIBLE);
        activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.wap_back));
        activity.btn_left.setOnClickListener(new BackButtonListener(this, activity));
        activity.btn_menu.setOnClickListener(new WeiboDetailMenuClickListener(this, activity));
        activity.titlebar.setOnTouchListener(new WeiboDetailTitleTouchListener(this, activity));
        WeiboDetailPageActivity.getContentTextView(activity).setOnTouchListener(new ContentBarTouchListener(this, activity));
        // The dialog is stored on the activity, so the notice retry listener can show it again
        // later.
        WeiboDetailPageActivity.setProgressDialog(activity, new ProgressDialog(activity));
        // Style 0 is ProgressDialog.STYLE_SPINNER.
        WeiboDetailPageActivity.getProgressDialog(activity).setProgressStyle(0);
        WeiboDetailPageActivity.getProgressDialog(activity).setMessage(activity.getString(R.string.str_waiting));
        // The user can dismiss the wait dialog with back or by touching outside it; nothing here
        // stops the load thread when that happens.
        WeiboDetailPageActivity.getProgressDialog(activity).setCancelable(true);
        WeiboDetailPageActivity.getProgressDialog(activity).setCanceledOnTouchOutside(true);
        WeiboDetailPageActivity.getProgressDialog(activity).show();
        // The load runs on a new thread, so the constructor returns without waiting for it.
        Thread thread = new Thread(WeiboDetailPageActivity.getLoadTask(activity));
        thread.start();
    }
}

/*
 * Fills the detail screen's views from a loaded DetailWrapper. From the main DetailItem it sets
 * the avatar, user name, content, time and the two tab labels, plus either the item's own image or
 * the embedded repost block. Each click listener it attaches keeps this task, so it can later
 * reach activity, context and data. It then builds the list adapter for the tab that getTabMode
 * reports (1 reposts, 2 replies), and wires the primary and secondary action views when those
 * actions exist.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import cn.ralrotra.client1219424.R;
import cn.ralrotra.client1219424.WeiboDetailPageActivity;

public final class DetailBindTask implements Runnable
{
	/**
	 * All three fields are read by the listeners created in run(), which receive this task as
	 * their parent.
	 */
	final WeiboDetailPageActivity activity;
	final DetailWrapper data;
	final Activity context;

	public DetailBindTask(WeiboDetailPageActivity activitytmp, DetailWrapper datatmp, Activity contexttmp)
	{
		activity = activitytmp;
		data = datatmp;
		context = contexttmp;
	}

	@Override
	public final void run()
	{
		// A null wrapper binds nothing at all, not even the tabs or action views.
		if (data != null)
		{
			if (data.item != null)
			{
				DetailItem dataitem = data.item;
				// avatarUrl and name are compared with equals, so they must be non-null whenever
				// user is present; an empty string leaves that view and its listener as they were.
				if (dataitem.user != null)
				{
					if (dataitem.user.avatarUrl.equals("") == false)
					{
						// basesize is passed as both width and height, so a square avatar image is
						// requested.
						int basesize = DensityUtil.dipToPx(context, 48.0F);
						activity.imageDownload.loadImage(context, DebugLog.buildImageUrl(context,
								dataitem.user.avatarUrl, basesize, basesize), WeiboDetailPageActivity.getAvatarView(activity),
								    activity.graybmp, 0, 0, null, 0);
						// 设置点击头像跳转
						WeiboDetailPageActivity.getAvatarView(activity).setOnClickListener(new AvatarClickListener(this, dataitem));
					}
					if (dataitem.user.name.equals("") == false)
					{
						WeiboDetailPageActivity.getUserNameView(activity).setText(dataitem.user.name);
						// 设置点击跳转
						WeiboDetailPageActivity.getUserNameView(activity).setOnClickListener(new UserNameClickListener(this, dataitem));
					}
					// Main text is bound only inside the user check, so an item without a user
					// shows no content.
					if (dataitem.contentParts != null && dataitem.contentParts.size() != 0)
					{
						WeiboDetailPageActivity.bindContent(activity, dataitem.contentParts, WeiboDetailPageActivity.getContentTextView(activity));
					}
				}
				// The item's own image and the repost block are exclusive: a non-empty image url
				// hides the repost layout, and the repost is only looked at when there is no
				// image.
				if (dataitem.image != null && dataitem.image.url.equals("") == false)
				{
					WeiboDetailPageActivity.getContentImageView(activity).setVisibility(View.VISIBLE);
					WeiboDetailPageActivity.getRepostLayout(activity).setVisibility(View.GONE);
					int basesize = DensityUtil.dipToPx(context, 150.0F);
					activity.imageDownload.loadImage(context, DebugLog.buildImageUrl(context,
							dataitem.image.url, basesize, basesize), WeiboDetailPageActivity.getContentImageView(activity),
							    activity.graybmp, 0, 0, null, 0);
					// 设置点击图片跳转
					WeiboDetailPageActivity.getContentImageView(activity).setOnClickListener(new ContentImageClickListener(this, dataitem));
				}
				else
				{
					// Neither image nor repost: both areas are hidden.
					if (dataitem.repost == null)// 说明没有转发
					{
						WeiboDetailPageActivity.getRepostLayout(activity).setVisibility(View.GONE);
						WeiboDetailPageActivity.getContentImageView(activity).setVisibility(View.GONE);
					}
					else
					{
						WeiboDetailPageActivity.getRepostLayout(activity).setVisibility(View.VISIBLE);
						WeiboDetailPageActivity.getContentImageView(activity).setVisibility(View.GONE);
						final DetailItem repostitem = dataitem.repost;
						if (repostitem != null)
						{
							// Each repost view gets its visibility set in both branches, so its
							// state never depends on an earlier run; repostitem.user must be
							// non-null here.
							if (repostitem.user.name.equals("") == false)
							{
								WeiboDetailPageActivity.getRepostUserNameView(activity).setVisibility(View.VISIBLE);
								WeiboDetailPageActivity.getRepostUserNameView(activity).setText(repostitem.user.name);
								// 设置点击跳转
								WeiboDetailPageActivity.getRepostUserNameView(activity).setOnClickListener(new RepostUserNameClickListener(this, repostitem));
							}
							else
							{
								WeiboDetailPageActivity.getRepostUserNameView(activity).setVisibility(View.GONE);
							}

							if (repostitem.contentParts != null && repostitem.contentParts.size() != 0)
							{
								WeiboDetailPageActivity.getRepostContentView(activity).setVisibility(View.VISIBLE);
								WeiboDetailPageActivity.bindContent(activity, repostitem.contentParts, WeiboDetailPageActivity.getRepostContentView(activity));
							}
							else
							{
								WeiboDetailPageActivity.getRepostContentView(activity).setVisibility(View.GONE);
							}
							if (repostitem.image != null && repostitem.image.url.equals("") == false)
							{
								WeiboDetailPageActivity.getRepostImageView(activity).setVisibility(View.VISIBLE);
								int basesize = DensityUtil.dipToPx(context, 150.0F);
								activity.imageDownload.loadImage(context, DebugLog.buildImageUrl(
										context, repostitem.image.url, basesize, basesize),
										WeiboDetailPageActivity.getRepostImageView(activity), activity.graybmp, 0, 0, null, 0);
								// 设置点击图片跳转
								WeiboDetailPageActivity.getRepostImageView(activity).setOnClickListener(new ReplyImageClickListener(this, repostitem));
							}
							else
							{
								WeiboDetailPageActivity.getRepostImageView(activity).setVisibility(View.GONE);
							}
							// Label and number are joined with no separator, e.g. the repost
							// string followed directly by 12, unlike the tab labels below, which
							// insert a colon.
							WeiboDetailPageActivity.getRepostRepostCountView(activity).setText(activity.getString(R.string.repost)
									    + repostitem.repostCount);
							WeiboDetailPageActivity.getRepostReplyCountView(activity).setText(activity.getString(R.string.reply) + repostitem.replyCount);
						}
					}
				}
				if (dataitem.time.equals("") == false)
				{
					WeiboDetailPageActivity.getTimeView(activity).setText(dataitem.time);
				}

				// Tab text is the label, a colon and the count, e.g. the reply label + ":" + 5.
				WeiboDetailPageActivity.getReplyTabView(activity).setText(
					activity.getString(R.string.reply) + ":" + dataitem.replyCount);
				WeiboDetailPageActivity.getReplyTabView(activity).setOnClickListener(new ReplyPanelClickListener(this));
				// 设置评论转发切换的点击事件
				WeiboDetailPageActivity.getRepostTabView(activity).setTextColor(activity.getResources().getColor(R
					    .color.MidnightBlue));
				// The repost tab was just coloured MidnightBlue, the colour RepostPanelShowTask
				// gives the active tab; the reply tab colour is not set here.
				WeiboDetailPageActivity.getRepostTabView(activity).setText(
					activity.getString(R.string.repost) + ":" + dataitem.repostCount);
				WeiboDetailPageActivity.getRepostTabView(activity).setOnClickListener(new RepostPanelClickListener(this));

			}
			
			// Mode 1 fills the list from reposts, mode 2 from replies; any other mode binds no
			// list.
			switch (WeiboDetailPageActivity.getTabMode(activity))
			{

				case 1:
					if (data.reposts != null)
					{
						// An empty page leaves the ListView's current adapter in place.
						if (data.reposts.items.size() > 0)
						{
							WeiboDetailPageActivity.setRepostAdapter(activity, new WeiboDetailAdapter(activity, context, data.reposts.items));
							// With a next page, a load-more TextItem is appended as the last row
							// and the next page info is stored; DetailListUpdater removes that
							// last row before appending the following page.
							if (data.reposts.next != null)
							{
								WeiboDetailPageActivity.getRepostAdapter(activity).items.add(new TextItem(activity.getString(R.string.load_more)));
								WeiboDetailPageActivity.setNextPageInfo(activity, data.reposts.next);
							}
							WeiboDetailPageActivity.getDetailListView(activity).setAdapter(WeiboDetailPageActivity.getRepostAdapter(activity));
						}
					}
					break;
				case 2:
					if (data.replies != null)
					{

						if (data.replies.items.size() > 0)
						{
							WeiboDetailPageActivity.setReplyAdapter(activity, new WeiboDetailAdapter(activity, context, data.replies.items));
							if (data.replies.next != null)
							{
								WeiboDetailPageActivity.getReplyAdapter(activity).items.add(new TextItem(activity.getString(R.string.load_more)));
								WeiboDetailPageActivity.setNextPageInfo(activity, data.replies.next);
							}
							WeiboDetailPageActivity.getDetailListView(activity).setAdapter(WeiboDetailPageActivity.getReplyAdapter(activity));
						}
					}
					break;

			}
			
			// Each action view gets a listener only if its action exists; otherwise it keeps
			// whatever listener it had.
			if(data.primaryAction != null)
			{
				WeiboDetailPageActivity.getPrimaryActionView(activity).setOnClickListener(new PrimaryActionClickListener(this));
			}   
			
			if(data.secondaryAction != null)
			{
				WeiboDetailPageActivity.getSecondaryActionView(activity).setOnClickListener(new SecondaryActionClickListener(this));
			}  	
		}
	}

}

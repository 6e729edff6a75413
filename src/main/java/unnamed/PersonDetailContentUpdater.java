/*
 * Fills the person detail screen from a loaded PersonDetailData. It sets up the header (avatar,
 * name, sex icon, school, major, three count tiles and two action buttons) and the feed list with
 * an optional "more" button. Views are reached through PersonDetailPageActivity's static getters,
 * which return what PersonDetailView's constructor stored, so this must run after that view is
 * built, and on the UI thread because it changes views. Each part is shown or hidden according to
 * whether its data is null or empty, so a later run fully replaces what an earlier one displayed.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import cn.ralrotra.client1219424.PersonDetailPageActivity;
import cn.ralrotra.client1219424.R;

public final class PersonDetailContentUpdater implements Runnable
{

    /**
     * When null, run does nothing and every view keeps its current state.
     */
    private PersonDetailData detail;
    final Activity context;
    private PersonDetailPageActivity activity;

    public PersonDetailContentUpdater(PersonDetailPageActivity paramPersonDetailPageActivity,
                PersonDetailData paramPersonDetailData, Activity paramActivity)
    {
        this.activity=paramPersonDetailPageActivity;
        this.detail = paramPersonDetailData;
        this.context=paramActivity;
    }

    public final void run()
    {
        if (this.detail != null)
        {
            // header is dereferenced here before any null check, so a detail with a null header
            // throws NullPointerException.
            PersonProfile info=this.detail.header.profile;
            // A null profile hides the whole header, including both action buttons, even when the
            // header defines actions.
            if(this.detail.header.profile != null)
            {
                PersonDetailPageActivity.getHeaderLayout(this.activity).setVisibility(View.VISIBLE);
                if (info != null)
                {
                    // Empty strings hide their view; null strings throw NullPointerException at
                    // equals.
                    if (!info.avatarUrl.equals(""))
                    {
                        PersonDetailPageActivity.getAvatarImage(this.activity).setVisibility(View.VISIBLE);
                        // The avatar is requested as a 64 dp square converted to pixels.
                        int size = DensityUtil.dipToPx(this.context, 64.0F);
                        this.activity.imageDownload.loadImage(this.context, DebugLog.buildImageUrl(this.context,
                                    info.avatarUrl, size, size),
                                PersonDetailPageActivity.getAvatarImage(
                                    this.activity), this.activity.graybmp, 0,
                                0, null, 0);
                    }
                    else
                    {
                        PersonDetailPageActivity.getAvatarImage(this.activity).setVisibility(View.GONE);
                    }

                    if (!info.name.equals(""))
                    {
                        PersonDetailPageActivity.getNameText(this.activity).setVisibility(View.VISIBLE);
                        PersonDetailPageActivity.getNameText(this.activity).setText(info.name);
                    }
                    else
                    {
                        PersonDetailPageActivity.getNameText(this.activity).setVisibility(View.GONE);
                    }

                    // The sex icon has only two outcomes: false always selects the female
                    // drawable.
                    if (info.male)
                    {
                        PersonDetailPageActivity.getSexImage(this.activity).setBackgroundResource(R.drawable.sex_male);
                    }
                    else
                    {
                        PersonDetailPageActivity.getSexImage(this.activity).setBackgroundResource(R.drawable.sex_female);
                    }

                    if (!info.school.equals(""))
                    {
                        PersonDetailPageActivity.getSchoolText(this.activity).setVisibility(View.VISIBLE);
                        PersonDetailPageActivity.getSchoolText(this.activity).setText(info.school);
                    }
                    else
                    {
                        PersonDetailPageActivity.getSchoolText(this.activity).setVisibility(View.GONE);
                    }

                    if (!info.major.equals(""))
                    {
                        PersonDetailPageActivity.getMajorText(this.activity).setVisibility(View.VISIBLE);
                        PersonDetailPageActivity.getMajorText(this.activity).setText(info.major);
                    }
                    else
                    {
                        PersonDetailPageActivity.getMajorText(this.activity).setVisibility(View.GONE);
                    }
                    // Each of the three tiles gets a third of the screen width, by integer
                    // division, minus 10. For a width of 720 that is 240 - 10 = 230, and the same
                    // value is used for all three tiles.
                    PersonDetailPageActivity.getFollowingLayout(this.activity).getLayoutParams().width = (PersonDetailPageActivity.getScreenWidth(this.activity) / 3 - 10);
                    PersonDetailPageActivity.getFollowersLayout(this.activity).getLayoutParams().width = (PersonDetailPageActivity.getScreenWidth(this.activity) / 3 - 10);
                    PersonDetailPageActivity.getFavoritesLayout(this.activity).getLayoutParams().width = (PersonDetailPageActivity.getScreenWidth(this.activity) / 3 - 10);
                    // Appending to "" turns the numeric count into text. following, followers and
                    // favorites must all be non-null.
                    PersonDetailPageActivity.getFollowingCountText(this.activity).setText(new StringBuilder().append("").append(info.following.count).toString());
                    PersonDetailPageActivity.getFollowingTitleText(this.activity).setText(info.following.title);
                    PersonDetailPageActivity.getFollowersCountText(this.activity).setText(new StringBuilder().append("").append(info.followers.count).toString());
                    PersonDetailPageActivity.getFollowersTitleText(this.activity).setText(info.followers.title);
                    PersonDetailPageActivity.getFavoritesCountText(this.activity).setText(new StringBuilder().append("").append(info.favorites.count).toString());
                    PersonDetailPageActivity.getFavoritesTitleText(this.activity).setText(info.favorites.title);
                    // Each tile's listener receives the profile, so a tap acts on the person whose
                    // data is being shown.
                    PersonDetailPageActivity.getFollowingLayout(this.activity).setOnClickListener(new FollowingClickListener(this, info));
                    PersonDetailPageActivity.getFollowersLayout(this.activity).setOnClickListener(new FollowersClickListener(this, info));
                    PersonDetailPageActivity.getFavoritesLayout(this.activity).setOnClickListener(new FavoritesClickListener(this, info));
                }

                ActionInfo mainAction = this.detail.header.mainAction;

                if (mainAction != null)
                {
                    PersonDetailPageActivity.getMainActionButton(this.activity).setVisibility(View.VISIBLE);
                    PersonDetailPageActivity.getMainActionButton(this.activity).setText(mainAction.text);
                    // Active and inactive states differ only in background drawable and text
                    // color.
                    if (mainAction.active)
                    {
                        PersonDetailPageActivity.getMainActionButton(this.activity).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.main_action_bg_active));
                        PersonDetailPageActivity.getMainActionButton(this.activity).setTextColor(-1);
                    }
                    else
                    {
                        PersonDetailPageActivity.getMainActionButton(this.activity).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.main_action_bg_inactive));
                        PersonDetailPageActivity.getMainActionButton(this.activity).setTextColor(this.activity.getResources().getColor(R.color.action_text_inactive));
                    }
                    // The listener is set in both states, so an inactive main action can still be
                    // tapped, unlike the sub action below.
                    PersonDetailPageActivity.getMainActionButton(this.activity).setOnClickListener(new PersonDetailMainActionClickListener(this, mainAction));
                }
                else
                {
                    PersonDetailPageActivity.getMainActionButton(this.activity).setVisibility(View.GONE);
                }

                ActionInfo subAction = this.detail.header.subAction;

                if (subAction != null)
                {
                    PersonDetailPageActivity.getSubActionButton(this.activity).setVisibility(View.VISIBLE);
                    // An inactive sub action stays visible but disabled, with its own text. Its
                    // listener is not updated.
                    if (subAction.active)
                    {
                        PersonDetailPageActivity.getSubActionButton(this.activity).setEnabled(true);
                        PersonDetailPageActivity.getSubActionButton(this.activity).setText(subAction.text);
                        // Only an active sub action gets a new ActionClickListener.
                        PersonDetailPageActivity.getSubActionButton(this.activity).setOnClickListener(new ActionClickListener(this, subAction));
                    }
                    else
                    {
                        PersonDetailPageActivity.getSubActionButton(this.activity).setEnabled(false);
                        PersonDetailPageActivity.getSubActionButton(this.activity).setText(subAction.text);
                    }
                }
                else
                {
                    PersonDetailPageActivity.getSubActionButton(this.activity).setVisibility(View.GONE);
                }
            }
            else
            {
                PersonDetailPageActivity.getHeaderLayout(this.activity).setVisibility(View.GONE);
            }

            // The feed is handled independently of the header, so it can show even when the header
            // is hidden.
            CommentListData comment = this.detail.comments;
            if (comment != null)
            {
                PersonDetailPageActivity.getFeedList(this.activity).setVisibility(View.VISIBLE);
                // A new adapter is built on every run, which replaces any rows from an earlier
                // load. It uses comment.items directly.
                FeedItemAdapter adapter = new FeedItemAdapter(this.activity, this.context, comment.items);
                PersonDetailPageActivity.getFeedList(this.activity).setAdapter(adapter);
                // The "more" button appears only when comment.more is set. Its listener receives
                // the whole comment data.
                if (comment.more != null)
                {
                    PersonDetailPageActivity.getMoreFeedButton(this.activity).setVisibility(View.VISIBLE);
                    PersonDetailPageActivity.getMoreFeedButton(this.activity).setOnClickListener(new MoreFeedClickListener(this, comment));
                }
                else
                {
                    PersonDetailPageActivity.getMoreFeedButton(this.activity).setVisibility(View.GONE);
                }

            }
            else
            {
                // Without comment data, both the list and the "more" button are hidden.
                PersonDetailPageActivity.getFeedList(this.activity).setVisibility(View.GONE);
                PersonDetailPageActivity.getMoreFeedButton(this.activity).setVisibility(View.GONE);
            }
        }
    }
}

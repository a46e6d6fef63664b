/*
 * Binds each member row in a list: the avatar, the name (with a suffix and colour for keepers), up
 * to three formatted comment lines, the joined job titles, and the counters and icons for the
 * reward, up and down actions. convert reads the item and sizes the comment block from the comment
 * count. It then passes the list to bindCommentTexts, which builds one HTML-styled line per
 * comment, and it uses toStringArray with joinJobs to turn the jobs list into one slash-separated
 * line. The constructor sets up one child click listener for ten view ids, which sends each tap to
 * the reward screen, an evaluate or tip screen, or the avatar handler.
 */
package com.aldemex.activity.common.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.dataManager.ConfigDataManager;
import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.common.utils.DefaultImageUtil;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.model.oldResponse.ServiceTeamAndCommentBean;
import com.aldemex.activity.model.oldResponse.User;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.community.AvatarHelper;
import com.aldemex.activity.module.property.servicemember.EvaluateMemberActivity;
import com.aldemex.activity.module.property.servicemember.EvaluateMemberOnceTipActivity;
import com.aldemex.activity.module.property.servicemember.RewardMemberActivity;

import java.util.List;

public class ServiceMemberSearchAdapter extends QuickAdapter<ServiceTeamAndCommentBean> {
    /**
     * Read once from ConfigDataManager when each adapter is created, so a later change to that
     * setting shows only in a new adapter.
     */
    public final boolean configEnabled = ConfigDataManager.getInstance().isTipEnabled();

    public ServiceMemberSearchAdapter() {
        this(null);
    }

    /**
     * Maps a comment category to the label placed between the sender name and the content. Codes
     * 0, 1 and 2 each have a label, matching the 0 and 1 codes the click handler passes for up and
     * down. Any other code gives an empty label, so that line shows only the name and the content.
     */
    private String getCommentActionLabel(int category) {
        switch (category) {
            case 0:
                return "表扬Ta";
            case 1:
                return "批评Ta";
            case 2:
                return "赞赏Ta";
            default:
                return "";
        }
    }

    /**
     * A null jobs list gives null, which joinJobs shows as the placeholder.
     */
    public final String[] toStringArray(List<String> jobs) {
        // The target array is sized exactly, so toArray fills and returns it; an empty list gives
        // an empty array, which joinJobs also turns into the placeholder.
        return jobs == null ? null : jobs.toArray(new String[jobs.size()]);
    }

    /**
     * Rows with a null comment list are bound like rows with no comments, so their job text,
     * counters and icons are always set.
     */
    @Override
    public void convert(BaseViewHolder helper, ServiceTeamAndCommentBean item) {
        // The third argument is a default drawable that DefaultImageUtil picks from the nickname.
        ImageLoaderProxy.getInstance().displayImage(item.getAvatar_url(), (ImageView) helper.getView(R.id.head_riv), DefaultImageUtil.getDefaultImageRes(item.getNickname()));
        TextView tvName = helper.getView(R.id.name_tv);
        // Both branches set the text and the colour, because recycled views keep whatever the
        // previous row set; keepers get the butler_job string appended to the nickname.
        if (item.isIs_keeper()) {
            tvName.setText(item.getNickname() + tvName.getContext().getString(R.string.butler_job));
            tvName.setTextColor(ContextCompat.getColor(tvName.getContext(), R.color.Z3));
        } else {
            tvName.setText(item.getNickname());
            tvName.setTextColor(ContextCompat.getColor(tvName.getContext(), R.color.V4_F1));
        }

        int length = 0;
        // Checking for null here keeps a null list from reaching bindCommentTexts, which calls
        // size() on it; every call below sits in a branch where length is at least 1.
        if (item.getComments() != null) {
            length = item.getComments().size();
        }

        List<ServiceTeamAndCommentBean.CommentsBean> comments = item.getComments();

        // Comment j is written to commentTvs[j], so only indexes 0 to 2 have a view.
        final int[] commentTvs = {R.id.comment_tv_1, R.id.comment_tv_2, R.id.comment_tv_3};

        // With no comments the whole comment block is hidden; the single lines and the total-count
        // row keep their current state.
        if (length == 0) {
            helper.setGone(R.id.comment_ll, true);
        } else if (length <= 3) {
            helper.setGone(R.id.comment_ll, false);
            helper.setGone(R.id.total_count_rl, true);
            switch (length) {
                case 1:
                    helper.setVisible(R.id.comment_tv_1, true);
                    helper.setGone(R.id.comment_tv_2, true);
                    helper.setGone(R.id.comment_tv_3, true);
                    // A null comment or a comment without a user leaves its line blank.
                    if (bindCommentTexts(helper, commentTvs, comments)) return;
                    break;
                case 2:
                    helper.setVisible(R.id.comment_tv_1, true);
                    helper.setVisible(R.id.comment_tv_2, true);
                    helper.setGone(R.id.comment_tv_3, true);
                    if (bindCommentTexts(helper, commentTvs, comments)) return;
                    break;
                case 3:
                    helper.setVisible(R.id.comment_tv_1, true);
                    helper.setVisible(R.id.comment_tv_2, true);
                    helper.setVisible(R.id.comment_tv_3, true);
                    if (bindCommentTexts(helper, commentTvs, comments)) return;
                    break;
            }
        } else if (length > 3) {
            helper.setGone(R.id.comment_ll, false);
            helper.setVisible(R.id.comment_tv_1, true);
            helper.setVisible(R.id.comment_tv_2, true);
            helper.setVisible(R.id.comment_tv_3, true);
            // bindCommentTexts returns false on every path, so convert always goes on past each of
            // these calls.
            if (bindCommentTexts(helper, commentTvs, comments)) return;
            //超出3条显示总计条数
            helper.setVisible(R.id.total_count_rl, true);
        }

        helper.setText(R.id.info_tv, joinJobs(toStringArray(item.getJobs())));
        // Each counter shows its number when it is non-zero and an action word otherwise; for
        // example, an up_count of 0 shows the word and an up_count of 12 shows "12".
        helper.setText(R.id.down_tv, item.getDown_count() != 0 ? String.valueOf(item.getDown_count()) : "批评");
        helper.setText(R.id.up_tv, item.getUp_count() != 0 ? String.valueOf(item.getUp_count()) : "点赞");
        helper.setText(R.id.reward_tv, item.getCount() != 0 ? String.valueOf(item.getCount()) : "赞赏");
        // Each icon uses the highlighted drawable when its flag is set; the click handler reads
        // the same has_up and has_down flags to choose between the evaluate screen and the tip
        // screen.
        helper.setImageResource(R.id.reward_img, item.isHas_reward() ? R.mipmap.st_redpackets_highlight : R.mipmap.st_redpackets_normal);
        helper.setImageResource(R.id.up_img, item.isHas_up() ? R.mipmap.st_like_highlight : R.mipmap.st_like_normal);
        helper.setImageResource(R.id.down_img, item.isHas_down() ? R.mipmap.st_hate_highlight : R.mipmap.st_hate_normal);


    }

    /**
     * Returns the placeholder for null or empty input, and otherwise the entries joined with "/";
     * for example, {"A","B"} gives "A/B".
     */
    public final String joinJobs(String[] jobs) {
        String strJob = "暂无";
        if (jobs == null || jobs.length == 0) {
            return strJob;
        }


        StringBuilder builder = new StringBuilder();
        boolean hasJob = false;
        for (int i = 0; i < jobs.length; i++) {
            // Blank entries are skipped but their separator is still added, so {"A","","B"} gives
            // "A//B"; all-blank input falls back to the placeholder below.
            if (!TextUtils.isEmpty(jobs[i])) {
                builder.append(jobs[i]);
                hasJob = true;
            }
            // The separator is added after every index except the last, whether or not that entry
            // was blank.
            if (i != jobs.length - 1) {
                builder.append("/");
            }
        }
        strJob = builder.toString();
        // hasJob stays false when every entry is blank; for example, {"",""} builds "/" and is
        // replaced by the placeholder.
        if (!hasJob) {
            strJob = "暂无";
        }

        return strJob;
    }


    /**
     * A null comment or a comment with a null user leaves its line blank; returns false once all
     * comments are bound.
     */
    public final boolean bindCommentTexts(BaseViewHolder helper, int[] commentTvs, List<ServiceTeamAndCommentBean.CommentsBean> comments) {
        // comments must not be null; convert calls this only when the list has at least one
        // element.
        int length = comments.size();
        for (int j = 0; j < length; j++) {
            if (comments.get(j) == null || comments.get(j).getUser() == null) {
                // Indexes past 2 have no text view, so blank entries there write nothing.
                if (j < 3) helper.setText(commentTvs[j], "");
                continue;
            }

            ServiceTeamAndCommentBean.CommentsBean actual = comments.get(j);

            // The name and the content are HTML-escaped before they go into the markup, so
            // characters such as < or & show as text instead of changing the formatting;
            // String.valueOf turns a null nickname into "null".
            String commentSenderName = TextUtils.htmlEncode(String.valueOf(actual.getUser().getNickname()));
            int category = actual.getCategory();
            String commentActionTag = getCommentActionLabel(category);
            String description = actual.getContent();
            // A null content leaves only the name and the label; otherwise a full-width colon
            // separates the label from the text.
            String commentDescription = description != null ? "：" + TextUtils.htmlEncode(description) : "";

            Spanned commentContent;
            // Category 1 gets a different label colour from every other category; the name and
            // content colours are the same in both branches.
            if (category == 1) {
                commentContent = Html.fromHtml("<b><font color=#565656>"
                        + commentSenderName
                        + "</font></b><font color=#9282c4>"
                        + commentActionTag
                        + "</font>" + "<font color=#909090>"
                        + commentDescription
                        + "</font>");
            } else {
                commentContent = Html.fromHtml("<b><font color=#565656>"
                        + commentSenderName
                        + "</font></b><font color=#ef7c79>"
                        + commentActionTag
                        + "</font>" + "<font color=#909090>"
                        + commentDescription
                        + "</font>");
            }

            // Comments after the third are formatted but not shown.
            if (j < 3) {
                helper.setText(commentTvs[j], commentContent);
            }
        }
        return false;
    }

    public ServiceMemberSearchAdapter(List<ServiceTeamAndCommentBean> data) {
        // Rows use the service_member_list_item_new layout.
        super(R.layout.service_member_list_item_new, data);
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ServiceTeamAndCommentBean item = getItem(position);
                // A null item ends the tap without launching anything.
                if (item == null) {
                    return;
                }
                final Context context = view.getContext();
                // The whole item goes in under the key "data"; only the reward case passes this
                // bundle on.
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", item);
                // Each action has an image id, a text id and a row id, and all three lead to the
                // same case.
                switch (view.getId()) {
                    //赞赏
                    case R.id.reward_img:
                    case R.id.reward_tv:
                    case R.id.reward_rl:
                        ActUtil.startActivityByClassWithBundle(context, RewardMemberActivity.class, bundle);
                        break;
                    //点赞
                    case R.id.up_img:
                    case R.id.up_tv:
                    case R.id.up_rl:
                        // If has_up is not set, the evaluation screen opens with category 0 and
                        // the member's id, avatar and name; if it is set, the tip screen opens
                        // with 0 instead.
                        if (!item.isHas_up()) {
                            EvaluateMemberActivity.launch(view.getContext(), String.valueOf(item.getId()), 0,
                                    item.getAvatar_url(), item.getNickname());
                        } else {
                            EvaluateMemberOnceTipActivity.launch(context, 0);
                        }

                        break;
                    //批评
                    case R.id.down_img:
                    case R.id.down_tv:
                    case R.id.down_rl:
                        // Same as the up case, using category 1 and has_down.
                        if (!item.isHas_down()) {
                            EvaluateMemberActivity.launch(view.getContext(), String.valueOf(item.getId()), 1,
                                    item.getAvatar_url(), item.getNickname());
                        } else {
                            EvaluateMemberOnceTipActivity.launch(context, 1);
                        }

                        break;
                    case R.id.head_riv:
                        // Builds a staff User from the row for the shared avatar handler; the role
                        // code depends on whether the member is a keeper.
                        final User user = new User();
                        user.id = item.getId();
                        user.avatar = item.getAvatar_url();
                        user.name = item.getNickname();
                        user.userType = "staff";
                        user.identity = -1;
                        user.roleCode = item.isIs_keeper() ? "LB10010" : "LB00000";
                        // The first job becomes the role name; an empty list gives an empty role
                        // name.
                        if (item.getJobs().size() > 0) {
                            user.roleName = item.getJobs().get(0);
                        } else {
                            user.roleName = "";
                        }
                        // The project name is set only when a main house exists; otherwise it
                        // keeps User's default.
                        if (ZZEContext.getInstance().getMainHouse() != null) {
                            user.projectName = ZZEContext.getInstance().getProjectName();
                        }
                        AvatarHelper.onAvatarClick(view, user);
                        UmengManager.logEventWithFullCode(view.getContext(), 7, 6, 0);
                        break;
                    default:
                        break;
                }
            }
        });
        // BaseQuickAdapter calls the child click listener only for views whose ids are added here,
        // so a new clickable view needs its id in this list and a case in the switch.
        addChildClickViewIds(R.id.head_riv, R.id.reward_rl, R.id.reward_img, R.id.reward_tv,
                R.id.up_rl, R.id.up_img, R.id.up_tv,
                R.id.down_rl, R.id.down_img, R.id.down_tv);
    }
}

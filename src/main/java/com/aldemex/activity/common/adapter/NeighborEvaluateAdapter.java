/*
 * Lists neighbour comments on a service member, each showing the commenter's avatar, name,
 * project, relative time and a single coloured line made of a category label followed by the
 * comment text. getCategoryName turns the category number into that label, and convert builds the
 * line as HTML with a different label colour for category 1 than for the others. Items without a
 * user are left unbound.
 */
package com.aldemex.activity.common.adapter;

import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.common.widget.commonview.ZZEAvatarView;
import com.aldemex.activity.model.oldResponse.GetOneServiceMemberCommentsBean;
import com.aldemex.activity.model.oldResponse.User;

import java.util.List;

public class NeighborEvaluateAdapter extends QuickAdapter<GetOneServiceMemberCommentsBean> {

    public NeighborEvaluateAdapter() {
        this(null);
    }
    public NeighborEvaluateAdapter(List<GetOneServiceMemberCommentsBean> data) {
        super(R.layout.item_neighbor_evaluate, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GetOneServiceMemberCommentsBean item) {
        // When the user is null nothing is set, so a recycled holder keeps the previous row's
        // texts.
        if(item.getUser() != null){
            User user = item.getUser();
            //头像
            ZZEAvatarView avatarView = helper.getView(R.id.head_riv);
            avatarView.setUser(user);
            //姓名
            helper.setText(R.id.name_tv, TextUtils.isEmpty(user.name) ? "null" : user.name);
            //项目和身份
            helper.setText(R.id.info_tv, TextUtils.isEmpty(user.projectName) ? "null" : user.projectName);
            //时间
            helper.setText(R.id.time_tv, TimeUtil.formatFriendlyTime(TimeUtil.toDate(item.getCreated())));
            //点赞或者评价
            int category = item.getCategory();
            String categoryName = getCategoryName(category);
            //评论内容

            String commentContent = item.getContent();
            if (commentContent != null) {
                // Encoding first makes characters such as < or & in the comment show as text
                // instead of being read as markup by Html.fromHtml below; the bullet separates it
                // from the label.
                commentContent = "•" + TextUtils.htmlEncode(commentContent);
            } else {
                commentContent = "";
            }
            // Category 1 gets the purple label and all other categories the red one, while the
            // comment body is always dark grey.
            helper.setText(R.id.comment_tv, category == 1 ? Html.fromHtml("<font color=#9282c4>" + categoryName + "</font><font color=#454545>" + commentContent + "</font>") : Html.fromHtml("<font color=#ef7c79>" + categoryName + "</font><font color=#454545>" + commentContent + "</font>"));
        }

    }

    /**
     * Numbers 0 to 2 map to their Chinese labels; any other number gives an empty label, so only
     * the comment text appears.
     */
    public final String getCategoryName(int category) {
        String categoryName = "";
        switch (category) {
            case 0:
                categoryName = "表扬";
                break;
            case 1:
                categoryName = "批评";
                break;
            case 2:
                categoryName = "赞赏";
                break;
            default:
                categoryName = "";
                break;
        }
        return categoryName;
    }
}

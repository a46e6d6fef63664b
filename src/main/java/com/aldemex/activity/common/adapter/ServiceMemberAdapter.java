/*
 * Binds each staff result to a service_member_list_item_new row through the quick adapter's
 * convert. The avatar loads from its URL, with a default image picked from the nickname. Jobs are
 * joined with "/". Each count shows as a number, or as its label when zero. A thumb icon shows
 * highlighted when the user has already voted that way.
 */
package com.aldemex.activity.common.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.utils.DefaultImageUtil;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.http.response.GetServiceTeamResponse;

/**
 * Rows of the older staff search results (ServiceMemberResultFragment): avatar, name, jobs and the
 * praise/criticism counts, on the row layout of the newer search's ServiceMemberSearchAdapter.
 */
public class ServiceMemberAdapter extends QuickAdapter<GetServiceTeamResponse.Result> {

    public ServiceMemberAdapter() {
        super(R.layout.service_member_list_item_new);
    }

    @Override
    public void convert(BaseViewHolder helper, GetServiceTeamResponse.Result item) {
        ImageLoaderProxy.getInstance().displayImage(item.getAvatar_url(), (ImageView) helper.getView(R.id.head_riv),
                DefaultImageUtil.getDefaultImageRes(item.getNickname()));
        helper.setText(R.id.name_tv, item.getNickname());
        // Null or empty jobs show 暂无, while jobs ["A","B"] show A/B.
        helper.setText(R.id.info_tv, item.getJobs() == null || item.getJobs().length == 0 ? "暂无" : TextUtils.join("/", item.getJobs()));
        // Hides the comment area in every row.
        helper.setGone(R.id.comment_ll, true);
        // A count of 0 shows the label 点赞 instead of "0", while 5 shows "5"; the criticism count
        // below works the same way.
        helper.setText(R.id.up_tv, item.getUp_count() != 0 ? String.valueOf(item.getUp_count()) : "点赞");
        helper.setText(R.id.down_tv, item.getDown_count() != 0 ? String.valueOf(item.getDown_count()) : "批评");
        helper.setImageResource(R.id.up_img, item.isHas_up() ? R.mipmap.st_like_highlight : R.mipmap.st_like_normal);
        helper.setImageResource(R.id.down_img, item.isHas_down() ? R.mipmap.st_hate_highlight : R.mipmap.st_hate_normal);
    }
}

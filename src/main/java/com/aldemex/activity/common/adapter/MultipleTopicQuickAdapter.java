/*
 * Renders topic rows in two layouts chosen by item type. Type 1 shows a nested ListView of normal
 * posts under a titled header, and tapping a post opens its detail screen by id. Type 0 shows a
 * default-status card whose button opens the new-post screen for this adapter's topic. Avatars in
 * the nested list load with a name-based fallback. Through the optional AvatarPopup they show a
 * guide on the first row and mark it shown when tapped.
 */
package com.aldemex.activity.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.common.utils.DefaultImageUtil;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.model.response.CommunityResponse;
import com.aldemex.activity.module.community.AvatarHelper;
import com.aldemex.activity.module.community.CommunityNewPostActivity;
import com.aldemex.activity.module.community.CommunityPostDetailActivity;
import com.aldemex.activity.module.home.AvatarPopup;
import com.aldemex.libvanke.adapter.CommonAdapter;
import com.aldemex.libvanke.adapter.ViewHolder;

import java.util.List;

/**
 * <dd> 话题列表多种样式的适配器，根据normal和default进行区分
 *
 */
public class MultipleTopicQuickAdapter extends BaseMultiItemQuickAdapter<CommunityResponse.CommunityTopicData, BaseViewHolder> {

    private AvatarPopup avatarPopup;
    private int topicId;
    /**
     * topicId is kept for the post button on type 0 cards.
     */
    public MultipleTopicQuickAdapter(List<CommunityResponse.CommunityTopicData> data,int topicId) {
        super(data);
        // Type values here must match the cases switched on in bindTopicItem: 1 is the post list
        // and 0 is the status card.
        addItemType(1, R.layout.module_community_topic_list);
        addItemType(0, R.layout.module_community_topic_tab_no);
        this.topicId = topicId;
    }

    /** The avatar card a tap on a post's author opens (the host screen's). */
    public void setAvatarPopup(AvatarPopup avatarPopup) {
        this.avatarPopup = avatarPopup;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityResponse.CommunityTopicData item) {
        bindTopicItem(helper, item);
    }

    protected void bindTopicItem(BaseViewHolder holder, final CommunityResponse.CommunityTopicData topic) {
        switch (holder.getItemViewType()) {
            case 1:
                ListView recyclerView = holder.getView(R.id.list_view);
                ListAdapter adapter = recyclerView.getAdapter();
                // A recycled row's ListView keeps its adapter and header. They are therefore
                // created only on the first bind; later binds swap the posts into the existing
                // CommonAdapter.
                if(adapter==null){
                    TextView headView = (TextView) LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.module_community_topic_list_head, recyclerView, false);
                    // The header is kept as a tag so that later binds can retitle it for the
                    // topic being shown.
                    headView.setText(topic.name);
                    recyclerView.addHeaderView(headView);
                    recyclerView.setTag(R.layout.module_community_topic_list_head, headView);
                    recyclerView.setAdapter(createNormalAdapter(recyclerView.getContext(),topic.normal));
                }else if(adapter instanceof CommonAdapter){
                    ((CommonAdapter)adapter).setData(topic.normal);
                }
                ((TextView) recyclerView.getTag(R.layout.module_community_topic_list_head)).setText(topic.name);
                // Set again on every bind so the listener reads the posts of the topic now shown,
                // not those of an earlier one.
                recyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                        // ListView reports an id of -1 for the header row, so the header is
                        // ignored. Other ids are taken directly as indexes into topic.normal.
                        if(l<0){
                            return;
                        }
                        CommunityResponse.CommunityDataItem item=topic.normal.get((int)l);
                        Intent intent = new Intent(view.getContext(), CommunityPostDetailActivity.class);
                        intent.putExtra("id", item.id);
                        view.getContext().startActivity(intent);
                    }
                });
                break;
            case 0:
                CommunityResponse.DefaultStatus item = topic.defaultStatus;
                // Without a default status, the method returns before any text, image or click
                // handler is set.
                if(item == null){
                    return;
                }
                holder.setText(R.id.name_tv, topic.name);
                holder.setText(R.id.content_tv, item.title);
                holder.setText(R.id.action_tv, "发帖子");
                holder.getView(R.id.action_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(v.getContext(), CommunityNewPostActivity.class);
                        // Falls back to 6 when topicId is zero or negative.
                        intent.putExtra("id", topicId>0 ? topicId : 6);
                        v.getContext().startActivity(intent);
                    }
                });
                ImageView imageView = holder.getView(R.id.img);
                ImageLoaderProxy.getInstance().loadImage(item.image, imageView, R.drawable.bg_place_holder);
                break;
        }
    }
    private CommonAdapter<CommunityResponse.CommunityDataItem> createNormalAdapter(Context context,List<CommunityResponse.CommunityDataItem> data){
        return new CommonAdapter<CommunityResponse.CommunityDataItem>(context, R.layout.module_community_topic_item_layout, data) {
            @Override
            protected void convert(ViewHolder holder, final CommunityResponse.CommunityDataItem item, final int position) {
                holder.setText(R.id.content_tv, item.content);
                // Count formatted by DigitalUtil, followed by the discussions suffix.
                holder.setText(R.id.info_tv, DigitalUtil.formatCount(item.discussion_count) + "条讨论");
                ImageView headImg = (ImageView) holder.getView(R.id.head_img);
                // When author is null, neither the avatar image nor its click listener is set.
                if(item.author!=null){
                    ImageLoaderProxy.getInstance().loadImage(item.author.avatar,headImg,DefaultImageUtil.getDefaultAvatar(item.author.name));
                    headImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends a fixed analytics event through UmengManager before handling
                            // the tap.
                            UmengManager.onEvent(v.getContext(), 7, 2, 0);
                            if(avatarPopup!=null){
                                avatarPopup.markGuideShown();
                            }
                            AvatarHelper.onAvatarClick(v, item.author);
                        }
                    });
                    // Only the first row of the nested list anchors the guide, and only when the
                    // host supplied an AvatarPopup.
                    if(avatarPopup!=null && position==0){
                        avatarPopup.showGuide(headImg);
                    }
                }
            }
        };
    }

}

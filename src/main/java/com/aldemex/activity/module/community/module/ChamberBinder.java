/*
 * Binds a community-chamber module from its data object. bindItem fills a horizontal
 * RecyclerViewPager with post cards taken from the normal list, and bindExtra fills a placeholder
 * view from defaultStatus. The pager's adapter, layout manager and divider are set up on the first
 * bind of a given pager, and later binds of the same recycled view only pass in new data. Each
 * card shows a title, its content, a line with the discussion count and creation time, and author
 * details. Tapping a card opens the post detail screen, and the placeholder's action opens the
 * new-post screen.
 */
package com.aldemex.activity.module.community.module;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.common.utils.DefaultImageUtil;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.activity.model.response.CommunityResponse;
import com.aldemex.activity.module.community.AvatarHelper;
import com.aldemex.activity.module.community.CommunityNewPostActivity;
import com.aldemex.activity.module.community.CommunityPostDetailActivity;
import com.aldemex.activity.module.home.module.BaseBinder;

import java.util.List;

public class ChamberBinder extends BaseBinder {

    @Override
    protected void bindExtra(BaseViewHolder helper, Object item) {
        bindDefaultStatus(helper, (CommunityResponse.CommunityChamberData)item);
    }

    @Override
    public void bindItem(BaseViewHolder helper, Object item2) {
        bindNormalList(helper, (CommunityResponse.CommunityChamberData) item2);
    }

    /**
     * Returns without touching the pager when normal is null or empty, so a recycled view keeps
     * whatever pages it showed before.
     */
    public void bindNormalList(BaseViewHolder helper, final CommunityResponse.CommunityChamberData item) {
        List<CommunityResponse.CommunityDataItem> items = item.normal;
        if (items == null || items.isEmpty()) {
            return;
        }
        RecyclerViewPager viewPager = helper.getView(R.id.view_pager);
        QuickAdapter<CommunityResponse.CommunityDataItem> adapter = (QuickAdapter<CommunityResponse.CommunityDataItem>) viewPager.getAdapter();
        // A null adapter marks a pager that has not been set up yet. The layout manager and
        // divider are added only here, so rebinding the same view does not stack another divider
        // on each call.
        if (adapter == null) {
            adapter = createAdapter(items);
            viewPager.setLayoutManager(new LinearLayoutManager(viewPager.getContext(), LinearLayoutManager.HORIZONTAL, false));
            viewPager.setAdapter(adapter);
            viewPager.setHasFixedSize(true);
            viewPager.addItemDecoration(ItemDecorationUtil.createDivider(viewPager.getContext(), R.color.V4_F6, 10));
        } else {
            adapter.setNewData(items);
        }
        // The listener is set again on every bind and replaces the previous one. It reads the item
        // from the adapter at click time, so it follows whatever list setNewData last supplied.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                CommunityResponse.CommunityDataItem postItem = (CommunityResponse.CommunityDataItem) quickAdapter.getItem(position);
                if (postItem != null) {
                    Intent intent = new Intent(view.getContext(), CommunityPostDetailActivity.class);
                    intent.putExtra("id", postItem.id);
                    view.getContext().startActivity(intent);
                }
            }
        });
    }

    private QuickAdapter<CommunityResponse.CommunityDataItem> createAdapter(List<CommunityResponse.CommunityDataItem> items) {
        return new QuickAdapter<CommunityResponse.CommunityDataItem>(R.layout.module_chamber_item, items) {
            @Override
            protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, CommunityResponse.CommunityDataItem item) {
                bindChamberItem(helper, item);
            }

            protected void bindChamberItem(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, final CommunityResponse.CommunityDataItem item) {
                String title = item.title;
                // Falls back to content when the title is empty. With no title and 50 characters
                // of content, the first 30 are shown; with 12 characters, all 12 are shown; if
                // both are empty, the empty title is kept.
                helper.setText(R.id.title_tv, TextUtils.isEmpty(title) && !TextUtils.isEmpty(item.content) ? item.content.substring(0, Math.min(item.content.length(), 30)): title);
                helper.setText(R.id.content_tv, item.content);
                // Builds the info line in this order: the formatted discussion count and its
                // label, " - ", then a label and the creation time formatted as yyyy-MM-dd HH:mm.
                StringBuffer sb = new StringBuffer();
                sb.append(DigitalUtil.formatCount(item.discussion_count)).append("条讨论").append(" - ");
                sb.append("发布时间").append(TimeUtil.formatMillis(item.created, "yyyy-MM-dd HH:mm"));
                helper.setText(R.id.info_tv, sb.toString());
                // Name, identity, avatar, its click handler and the title background come from the
                // author when present; a row with no author has them cleared.
                if (item.author != null) {
                    helper.setText(R.id.name_tv, item.author.name);
                    helper.setText(R.id.identity_tv, item.author.getIdentityInfo());
                    ImageView imageView = helper.getView(R.id.head_img);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Records an analytics event with the numeric arguments as they stand,
                            // before the avatar click is handed to AvatarHelper with the card's
                            // author.
                            UmengManager.trackEvent(v.getContext(), 7, 2, 0);
                            AvatarHelper.handleAvatarClick(v.getContext(), item.author);
                        }
                    });
                    ChamberBinder.this.loadImage(item.author.avatar, imageView, DefaultImageUtil.getDefaultAvatar(item.author.name));
                    // An author whose userType equals "user" gets the blue top-corner background.
                    // Any other value, including null, gets the primary one.
                    helper.setBackgroundResource(R.id.title_tv, TextUtils.equals(item.author.userType, "user") ? R.drawable.bg_common_top_corner_blue: R.drawable.bg_common_top_corner_primary);
                } else {
                    helper.setText(R.id.name_tv, "");
                    helper.setText(R.id.identity_tv, "");
                    ImageView imageView = helper.getView(R.id.head_img);
                    // Clearing matters because the holder is recycled. Without it, a card with no
                    // author would keep the previous card's avatar image and click handler.
                    imageView.setOnClickListener(null);
                    imageView.setImageDrawable(null);
                    helper.setBackgroundResource(R.id.title_tv, R.drawable.bg_common_top_corner_primary);
                }
            }
        };
    }

    /**
     * Binds the placeholder only when defaultStatus is present. Its action opens the new-post
     * screen with type 9, the same number ChamberModule passes as the id to the chamber list.
     */
    protected void bindDefaultStatus(BaseViewHolder helper, CommunityResponse.CommunityChamberData item) {
        CommunityResponse.DefaultStatus defaultStatus = item.defaultStatus;
        if (defaultStatus == null) {
            return;
        }
        helper.setText(R.id.content_tv, defaultStatus.title);
        helper.setText(R.id.action_tv, "发议事");
        helper.getView(R.id.action_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), CommunityNewPostActivity.class);
                intent.putExtra("type", 9);
                v.getContext().startActivity(intent);
            }
        });
        ImageView imageView= helper.getView(R.id.img);
        loadImageDefault(defaultStatus.image, imageView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_chamber;
    }

    @Override
    protected int getItemHeight() {
        return R.layout.module_community_topic_no;
    }
}

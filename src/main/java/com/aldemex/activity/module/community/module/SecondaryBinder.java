/*
 * Binds a module whose normal items are cut into groups of four. Each group is one page of a
 * horizontal RecyclerViewPager, and each page lays out its posts in a GridView. bindItem fills the
 * pager, while bindExtra fills a placeholder whose header opens the topic list and whose action
 * opens the new-post screen, both with the value 7. The pager adapter is created once per pager,
 * and later binds only hand it freshly built groups.
 */
package com.aldemex.activity.module.community.module;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.constant.Identity;
import com.aldemex.activity.common.utils.DefaultImageUtil;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.activity.model.response.CommunityResponse;
import com.aldemex.activity.module.community.CommunityNewPostActivity;
import com.aldemex.activity.module.community.CommunityPostDetailActivity;
import com.aldemex.activity.module.community.CommunityTopicListActivity;
import com.aldemex.activity.module.home.module.BaseBinder;
import com.aldemex.libvanke.adapter.CommonAdapter;
import com.aldemex.libvanke.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SecondaryBinder extends BaseBinder {
    /**
     * Items per page: groupItems divides the list by this number, and each grid shows one such
     * group.
     */
    private static final int SPAN_COUNT = 4;

    @Override
    protected void bindExtra(BaseViewHolder helper, Object item) {
        bindDefaultStatus(helper, (CommunityResponse.CommunitySecondaryData) item);
    }

    @Override
    public void bindItem(BaseViewHolder helper, Object item) {
        bindNormalList(helper, (CommunityResponse.CommunitySecondaryData) item);
    }

    public void bindNormalList(BaseViewHolder helper, CommunityResponse.CommunitySecondaryData item) {
        List<CommunityResponse.CommunityDataItem> items = item.normal;
        // A null or empty normal list leaves the pager and its current pages untouched.
        if (items == null || items.isEmpty()) {
            return;
        }
        RecyclerViewPager viewPager = helper.getView(R.id.view_pager);
        QuickAdapter<List<CommunityResponse.CommunityDataItem>> quickAdapter = (QuickAdapter<List<CommunityResponse.CommunityDataItem>>) viewPager.getAdapter();
        // A reused pager only receives new groups through setNewData. Only a new pager gets the
        // layout manager, adapter and divider, so dividers do not stack across rebinds.
        if (quickAdapter != null) {
            quickAdapter.setNewData(groupItems(items));
        } else {
            viewPager.setLayoutManager(new LinearLayoutManager(viewPager.getContext(), LinearLayoutManager.HORIZONTAL, false));
            viewPager.setAdapter(createGroupAdapter(groupItems(items)));
            viewPager.addItemDecoration(ItemDecorationUtil.createDivider(viewPager.getContext(), R.color.V4_F6, 10));
        }
    }

    // 每页4个分组，末尾不足4个的不显示
    private List<List<CommunityResponse.CommunityDataItem>> groupItems(List<CommunityResponse.CommunityDataItem> items) {
        int size = items.size();
        // Integer division drops the tail. Ten items give count 2, pages [0,4) and [4,8), and
        // items 8 and 9 are not shown. Fewer than four items give an empty result and no pages.
        int count = size / SPAN_COUNT;
        List<List<CommunityResponse.CommunityDataItem>> result = new ArrayList<>();
        List<CommunityResponse.CommunityDataItem> group;
        for (int i = 0; i < count; i ++) {
            // Each group is a subList view onto items rather than a copy. Because i*4+4 never
            // exceeds count*4, which never exceeds size, the Math.min bound always yields exactly
            // four items.
            group = items.subList(i * SPAN_COUNT, Math.min(i * SPAN_COUNT + SPAN_COUNT, size));
            result.add(group);
        }
        return result;
    }

    private QuickAdapter<List<CommunityResponse.CommunityDataItem>> createGroupAdapter(List<List<CommunityResponse.CommunityDataItem>> items) {
        return new QuickAdapter<List<CommunityResponse.CommunityDataItem>>(R.layout.module_secondary_item_layout, items) {
            @Override
            protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, List<CommunityResponse.CommunityDataItem> item) {
                bindGroup(helper, item);
            }

            protected void bindGroup(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, final List<CommunityResponse.CommunityDataItem> items) {
                // A new grid adapter is set every time a page is bound, so a recycled page shows
                // only its own group.
                GridView gridView = helper.getView(R.id.grid_view);
                gridView.setAdapter(new CommonAdapter<CommunityResponse.CommunityDataItem>(gridView.getContext(), R.layout.module_secondary_grid_item_layout, items) {
                    @Override
                    protected void convert(ViewHolder holder, CommunityResponse.CommunityDataItem item, int position) {
                        // Identity and avatar are set only when author is present; a cell with no
                        // author has them cleared.
                        if (item.author != null) {
                            holder.setText(R.id.identity_tv, Identity.getIdentityName(item.author.identity));
                            ImageView imageView = (ImageView) holder.getView(R.id.head_img);
                            SecondaryBinder.this.loadImage(item.author.avatar, imageView, DefaultImageUtil.getDefaultAvatar(item.author.name));
                        } else {
                            // Clearing stops a recycled grid cell from keeping the previous
                            // author's identity text and avatar.
                            holder.setText(R.id.identity_tv, "");
                            ((ImageView) holder.getView(R.id.head_img)).setImageDrawable(null);
                        }
                        String title = item.title;
                        // Uses the same fallback as the chamber cards. An empty title with 50
                        // characters of content shows the first 30; if both are empty, the empty
                        // title is kept.
                        holder.setText(R.id.content_tv, TextUtils.isEmpty(title) && !TextUtils.isEmpty(item.content) ? item.content.substring(0, Math.min(item.content.length(), 30)): title);
                        ImageView imageView = (ImageView) holder.getView(R.id.img);
                        SecondaryBinder.this.loadImageDefault(item.image, imageView);
                    }
                });
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The position indexes the group captured when this page was bound. The
                        // grid adapter shows that same list, so the index maps to the tapped cell.
                        CommunityResponse.CommunityDataItem postItem = items.get(position);
                        Intent intent = new Intent(view.getContext(), CommunityPostDetailActivity.class);
                        intent.putExtra("id", postItem.id);
                        view.getContext().startActivity(intent);
                    }
                });
            }
        };
    }

    /**
     * The placeholder is bound only when defaultStatus exists. Its header opens the topic list
     * with data 7, and its action opens the new-post screen with type 7.
     */
    protected void bindDefaultStatus(BaseViewHolder helper, CommunityResponse.CommunitySecondaryData item) {
        CommunityResponse.DefaultStatus defaultStatus = item.defaultStatus;
        if (defaultStatus == null) {
            return;
        }
        bindTitle(helper, "闲置物品", "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), CommunityTopicListActivity.class);
                intent.putExtra("data", 7);
                v.getContext().startActivity(intent);
            }
        });
        helper.setText(R.id.content_tv, defaultStatus.title);
        helper.setText(R.id.action_tv, "去发布");
        helper.getView(R.id.action_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), CommunityNewPostActivity.class);
                intent.putExtra("type", 7);
                v.getContext().startActivity(intent);
            }
        });
        ImageView imageView= helper.getView(R.id.img);
        loadImageDefault(defaultStatus.image, imageView);
    }

    @Override
    protected int getPreferredHeight() {
        // Overrides BaseBinder's preferred height with a fixed 440 for this module.
        return 440;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_community_act;
    }

    @Override
    protected int getItemHeight() {
        return R.layout.module_community_topic_no;
    }
}

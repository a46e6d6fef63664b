/*
 * Binds the second-hand goods card of the community screen. bindSecondary turns the response's
 * normal list into a horizontal pager whose pages are grids of up to four goods, and
 * bindPublishCard fills a publish prompt from defaultStatus. bindSecondary splits the list with
 * chunkGoods, then either swaps the pages into the pager's existing adapter or, on the first bind,
 * sets up the layout manager, adapter and divider. Each grid cell loads the avatar and goods
 * images through the base binder's image helpers. Taps on a cell or on the publish action route to
 * a page under the web host from HttpApiConfig.
 */
package com.aldemex.activity.module.community.module;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.utils.DefaultImageUtil;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.activity.model.oldResponse.User;
import com.aldemex.activity.model.response.CommunityResponse;
import com.aldemex.activity.model.response.SecondaryResponse;
import com.aldemex.activity.module.community.AvatarHelper;
import com.aldemex.activity.module.home.module.BaseBinder;
import com.aldemex.libvanke.adapter.CommonAdapter;
import com.aldemex.libvanke.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 闲置物品展示
 */
public class SecondaryMarketBinder extends BaseBinder<SecondaryMarketModule, SecondaryResponse.SecondaryData> {

    /**
     * The value handed back is a layout resource id, not a measured size.
     */
    @Override
    protected int getItemHeight() {
        return R.layout.module_community_topic_no;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_community_act;
    }

    /**
     * Delegates to bindPublishCard, which binds nothing when the response carries no
     * defaultStatus.
     */
    @Override
    protected void bindExtra(BaseViewHolder holder, SecondaryResponse.SecondaryData obj) {
        bindPublishCard(holder, obj);
    }

    /**
     * Delegates to bindSecondary, which leaves the pager untouched when the goods list is null or
     * empty.
     */
    @Override
    public void bindItem(BaseViewHolder holder, SecondaryResponse.SecondaryData item) {
        bindSecondary(holder, item);
    }

    /**
     * Reuses the pager's adapter across rebinds, so a later bind only replaces the paged data.
     * Because of this the layout manager and divider are set once; adding the item decoration on
     * every bind would stack dividers.
     */
    public void bindSecondary(BaseViewHolder holder, SecondaryResponse.SecondaryData data) {
        List<SecondaryResponse.SecondaryGoodData> normal = data.normal;
        // A null or empty list returns early, so a recycled holder keeps whatever pages it showed
        // before.
        if (normal == null || normal.isEmpty()) {
            return;
        }

        RecyclerViewPager viewPager = holder.getView(R.id.view_pager);
        RecyclerView.Adapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            // An adapter of any other type is left as it is and gets no new data.
            if (adapter instanceof QuickAdapter) {
                ((QuickAdapter) adapter).setNewData(chunkGoods(normal));
            }
        } else {
            viewPager.setLayoutManager(new LinearLayoutManager(viewPager.getContext(), LinearLayoutManager.HORIZONTAL, false));
            viewPager.setAdapter(createPagerAdapter(chunkGoods(normal)));
            viewPager.addItemDecoration(ItemDecorationUtil.createDivider(viewPager.getContext(), R.color.V4_F6, 10));
        }
    }

    /**
     * Splits the list into pages of four using ceiling division. For example, 9 goods give (9 + 3)
     * / 4 = 3 pages of sizes 4, 4 and 1. The pages are subList views over the input list, not
     * copies.
     */
    private List<List<SecondaryResponse.SecondaryGoodData>> chunkGoods(List<SecondaryResponse.SecondaryGoodData> normals) {
        final int len = normals.size();
        final int perPageItemCount = 4;
        int divideTimes = (len + perPageItemCount - 1) / perPageItemCount;
        List<List<SecondaryResponse.SecondaryGoodData>> data = new ArrayList<>();

        // divideTimes is below one only for an empty list, which then becomes the single page;
        // bindSecondary never calls this with an empty list.
        if (divideTimes < 1) {
            data.add(normals);
        } else {
            for (int i = 0; i < divideTimes; i++) {
                final int start = i * perPageItemCount;
                // Math.min clips the last page so the end index never passes len.
                data.add(normals.subList(start, Math.min(start + perPageItemCount, len)));
            }
        }

        return data;
    }

    /**
     * Each pager item is one page of goods, laid out by module_secondary_item_layout and filled by
     * bindGrid.
     */
    private QuickAdapter<List<SecondaryResponse.SecondaryGoodData>> createPagerAdapter(final List<List<SecondaryResponse.SecondaryGoodData>> normals) {
        return new QuickAdapter<List<SecondaryResponse.SecondaryGoodData>>(R.layout.module_secondary_item_layout, normals) {
            @Override
            protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, List<SecondaryResponse.SecondaryGoodData> item) {
                bindGrid(helper, item);
            }

            // Sets a fresh grid adapter every time the page is converted. The click listener
            // indexes the same goods list that this page was built from.
            protected void bindGrid(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, final List<SecondaryResponse.SecondaryGoodData> goods) {
                GridView gridView = helper.getView(R.id.grid_view);
                gridView.setAdapter(new CommonAdapter<SecondaryResponse.SecondaryGoodData>(gridView.getContext(), R.layout.module_secondary_grid_item_layout, goods) {
                    @Override
                    protected void convert(ViewHolder holder, final SecondaryResponse.SecondaryGoodData data, int position) {
                        holder.setText(R.id.identity_tv, data.getIdentityInfo());
                        ImageView headImg = (ImageView) holder.getView(R.id.head_img);
                        headImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // userId is parsed with parseIntSafe before the User is built and
                                // passed to AvatarHelper.
                                AvatarHelper.onAvatarClick(v, User.obtain(DigitalUtil.parseIntSafe(data.userId),
                                        null, data.nickName, data.avatarUrl, data.levelNo, data.identity,
                                        null, "user", null, data.projectName));
                            }
                        });

                        // Reaches the binder's image helpers through SecondaryMarketBinder.this
                        // because this code runs inside nested anonymous adapters. The nickname
                        // picks the default avatar.
                        SecondaryMarketBinder.this.loadImage(data.avatarUrl, headImg, DefaultImageUtil.getDefaultAvatar(data.nickName));
                        String secondaryTitle = data.title;
                        // Falls back to content only when the title is empty and content is not,
                        // cut to at most 30 characters. A 50-character content with no title shows
                        // characters 0 to 29. If both are empty, the empty title is shown.
                        holder.setText(R.id.content_tv, TextUtils.isEmpty(secondaryTitle) && !TextUtils.isEmpty(data.content) ? data.content
                                .substring(0, Math.min(data.content.length(), 30)) : secondaryTitle);

                        ImageView img = (ImageView) holder.getView(R.id.img);
                        SecondaryMarketBinder.this.loadImageDefault(data.getImageUrl(), img);
                        // A positive priceFee is converted from cents to yuan and formatted with
                        // price_of; otherwise a fixed text label replaces the price.
                        if (DigitalUtil.isPositive(data.priceFee)) {
                            holder.setText(R.id.price_tv, headImg.getContext().getString(R.string.price_of, DigitalUtil.stringCentsToYuan(data.priceFee)));
                        } else {
                            holder.setText(R.id.price_tv, "面议");
                        }
                    }
                });
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // position matches the clicked cell because the grid adapter was built
                        // from this same list; a null entry is ignored.
                        SecondaryResponse.SecondaryGoodData data = goods.get(position);
                        if (data != null) {
                            RouteDispatch.getInstance().dispatch(view.getContext(), HttpApiConfig.getWebHost() + "flea_market/goods/" + data.goodsId);
                        }
                    }
                });
            }
        };
    }

    /**
     * Fills the card with the title and image from defaultStatus. Its action text opens the
     * flea_market/publish page under the web host. Nothing is bound when defaultStatus is null.
     */
    protected void bindPublishCard(BaseViewHolder holder, SecondaryResponse.SecondaryData data) {
        CommunityResponse.DefaultStatus defaultStatus = data.defaultStatus;
        if (defaultStatus == null) {
            return;
        }

        holder.setText(R.id.content_tv, defaultStatus.title);
        holder.setText(R.id.action_tv, "去发布");
        holder.getView(R.id.action_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteDispatch.getInstance().dispatch(v.getContext(), HttpApiConfig.getWebHost() + "flea_market/publish");
            }
        });
        ImageView img = holder.getView(R.id.img);
        loadImageDefault(defaultStatus.image, img);
    }
}

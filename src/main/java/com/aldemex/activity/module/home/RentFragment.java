/*
 * Paged list fragment that shows nearby rent listings when dealType is 0 and sale listings for any
 * other value. initViewsAndEvents builds the adapter, pull-to-refresh and load-more. Those two,
 * the first visible load and AroundActivity's onRefresh all call requestPage, which picks the rent
 * or sell endpoint. On success, updateAdapter replaces or appends rows and decides whether more
 * pages can load. The page field holds the last page that loaded successfully. A header that leads
 * to the listing form is added once, after the first successful response.
 */
package com.aldemex.activity.module.home;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.apiservice.ModuleApiService;
import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteManager;
import com.aldemex.activity.common.route.RouteUtil;
import com.aldemex.activity.common.ui.BaseCommonFragment;
import com.aldemex.activity.common.utils.DefaultImageUtil;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.common.utils.ViewUtils;
import com.aldemex.activity.common.widget.view.ImagesViewGroup;
import com.aldemex.activity.common.widget.view.ListLoadingInteractorView;
import com.aldemex.activity.model.oldResponse.UserInfo;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.home.model.response.AroundResponse;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.varyview.IInteractorView;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RentFragment extends BaseCommonFragment implements AroundActivity.OnRefreshListener {
    public FrameLayout frameLayout;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public QuickAdapter<AroundResponse.ProjectSaleData> adapter;

    /**
     * The deal type is stored under the "data" argument key, which onCreate reads back.
     */
    public static RentFragment newInstance(int dealType) {
        RentFragment fragment = new RentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data", dealType);
        fragment.setArguments(bundle);
        return fragment;

    }

    /**
     * Read from the arguments in onCreate; without arguments it stays 0 and the fragment shows
     * rentals.
     */
    private int dealType;
    /**
     * Starts at 1, so the first visible load requests page 1, and load-more always asks for the
     * page after the last one that succeeded.
     */
    private int page = 1;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_refresh_recycler_view;
    }

    @Override
    public IInteractorView getInteractorView(View rootView) {
        return new ListLoadingInteractorView(rootView);
    }

    @Override
    public View getLoadingTargetView() {
        return refreshLayout;
    }

    @Override
    public void initViewsAndEvents() {
        View rootView = getView();
        // Before the view exists the method returns, and the view fields stay null.
        if (rootView == null) {
            return;
        }
        frameLayout = rootView.findViewById(R.id.frame_layout);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        frameLayout.setBackgroundResource(R.color.bg_window_grey);
        initRefresh(refreshLayout);
        int padding = DisplayUtil.dp2px(10.0F);
        recyclerView.setPadding(padding, 0, padding, 0);
        recyclerView.addItemDecoration(ItemDecorationUtil.createLinearDivider(getContext(), R.color.transparent, R.dimen.margin_10, true));

        adapter = new QuickAdapter<AroundResponse.ProjectSaleData>(R.layout.around_rent_item_layout) {
            @Override
            public void convert(BaseViewHolder holder, AroundResponse.ProjectSaleData item) {
                ImageLoaderProxy.getInstance().loadPlaceholder(item.icon, (ImageView) holder.getView(R.id.head_img)
                        , R.mipmap.default_avatar_48);
                holder.setText(R.id.name_tv, item.shop_name);
                holder.setText(R.id.address_tv, item.project_name);
                holder.setText(R.id.price_tv, item.price);
                holder.setText(R.id.content_tv, item.content);
                holder.setText(R.id.info_tv, buildInfoText(item));
                // created is treated as seconds and scaled to milliseconds; the 1000L keeps the
                // product in long arithmetic.
                holder.setText(R.id.time_tv, TimeUtil.formatFriendlyTime(new Date(item.created * 1000L)));
                ImagesViewGroup imagesViewGroup = holder.getView(R.id.images_layout);
                // Visibility is set in both branches because holders are recycled, so a row
                // without images must hide a group that an earlier row filled.
                if (item.image_list == null || item.image_list.isEmpty()) {
                    imagesViewGroup.setVisibility(View.GONE);
                } else {
                    imagesViewGroup.setVisibility(View.VISIBLE);
                    imagesViewGroup.setImagesData(item.getImagesData());
                }
            }
        };
        View emptyView = ViewUtils.createEmptyViewWithHint(getContext(), getString(R.string.no_data));
        // The centering gravity is applied only when the empty view is a LinearLayout.
        if (emptyView instanceof LinearLayout) {
            ((LinearLayout) emptyView).setGravity(Gravity.CENTER_HORIZONTAL);
        }
        adapter.setEmptyView(emptyView);
        // Keeps the header that is added later visible alongside the empty view when the list has
        // no rows.
        adapter.setHeaderWithEmptyEnable(true);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the typed outer adapter field, not from the untyped
                // callback parameter.
                AroundResponse.ProjectSaleData data = RentFragment.this.adapter.getItem(position);
                if (data != null) {
                    RouteManager.routeTo(getContext(), data.detail);
                }
            }
        });
        adapter.attachRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Load-more requests the page after the current one, with load type 2.
        adapter.setLoadMoreListenerFor(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestPage(page + 1, 2);
            }
        }, recyclerView);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh always restarts from page 1, with load type 2.
                requestPage(1, 2);
            }
        });
    }

    /**
     * 构造信息文字
     **/
    private String buildInfoText(AroundResponse.ProjectSaleData data) {
        StringBuilder builder = new StringBuilder();
        // For example, room 2, living_room 1 and area 89 give "2室1厅/89㎡"; the suffix is the same
        // for either dealType.
        builder.append(data.room).append("室").append(data.living_room).append("厅");
        if (dealType == 0) {
            builder.append("/")
                    .append(data.area)
                    .append("㎡");
        } else {

            builder.append("/")
                    .append(data.area).append("㎡");
        }

        return builder.toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, dealType keeps its default of 0.
        if (getArguments() != null) {
            dealType = getArguments().getInt("data");
        }
    }

    private boolean isRent() {
        return dealType == 0;
    }


    @Override
    public void onUserVisible(boolean isFirstLoad) {
        super.onUserVisible(isFirstLoad);
        // Only the first visible time loads data, with load type 0. Every visible time logs event
        // 30, with code 1 for rent and 2 for sale.
        if (isFirstLoad) {
            requestPage(page, 0);
        }
        UmengManager.logEventWithCodes(getContext(), 30, isRent() ? 1 : 2);
    }

    private void requestPage(final int page,
                             final int loadType) {
        ModuleApiService apiService = HttpManager.getInstance().createService(ModuleApiService.class);
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        // The page size of 20 must match the pageSize passed to updateAdapter, because the end of
        // the list is detected by a short page.
        params.put("page_size", 20);
        // dealType 0 calls the rent endpoint; any other value calls the sell endpoint.
        mRxManager.subscribe(dealType == 0 ? apiService.getAroundProjectRent(params) : apiService.getAroundProjectSell(params),
                new RxSubscriber<HttpResultNew<List<AroundResponse.ProjectSaleData>>>(this) {
            @Override
            public void onSuccess(HttpResultNew<List<AroundResponse.ProjectSaleData>> hrn) {
                List<AroundResponse.ProjectSaleData> list = hrn.getData();
                // The page field moves only when data arrives; a null list leaves the rows and the
                // page unchanged.
                if (list != null) {
                    RentFragment.this.page = page;
                    // The total is passed as 0, so updateAdapter decides the end of the list by
                    // the page size alone.
                    updateAdapter(list, 0, 20, page);
                }
                // The header count check makes the header be added once, even when the response
                // list was null.
                if (adapter.getHeaderLayoutCount() == 0) {
                    adapter.addHeaderView(createHeaderView());
                }
            }

            @Override
            public void onFail(Throwable e) {
                // Only load-more failures (page above 1) reset the load-more footer; first-page
                // failures are left to the subscriber's handling for the given load type.
                if (page > 1) {
                    adapter.failLoadMore();
                }
            }

            @Override
            public int getLoadType() {
                return loadType;
            }

            @Override
            public void onRetry() {
                super.onRetry();
                // A retry asks the hosting activity to reload rather than repeating this request.
                refreshActivity();
            }


            @Override
            public void onEnd() {
                super.onEnd();
                // The refresh indicator is stopped here, whether the request succeeded or failed.
                refreshLayout.finishRefresh();
            }
        });
    }

    private void updateAdapter(List<AroundResponse.ProjectSaleData> list, int total, int pageSize, int page) {
        // Page 1 replaces all rows; later pages append, and a null later page adds nothing.
        if (page == 1) {
            adapter.setNewData(list);
        } else {
            if (list != null) {
                adapter.addData(list);
            }
        }
        int currentSize = adapter.getData().size();
        // With no total, a full page means more may exist: 20 rows completes load-more, while 13
        // rows ends it. With a total, the rows loaded so far are compared with it; for example,
        // total 45 ends once 45 rows are loaded.
        if (total <= 0) {
            int rows = list != null ? list.size() : 0;
            if (rows < pageSize) {
                adapter.endLoadMore();
            } else {
                adapter.completeLoadMore();
            }
        } else {
            if (currentSize >= total) {
                adapter.endLoadMore();
            } else {
                adapter.completeLoadMore();
            }
        }
    }

    private void refreshActivity() {
        FragmentActivity activity = getActivity();
        // The reload is attempted only when the host is an AroundActivity.
        if (activity instanceof AroundActivity) {
            ((AroundActivity) activity).loadDataIfNeeded();
        }
    }

    private View createHeaderView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.around_rent_head_layout, recyclerView, false);
        ((TextView) view.findViewById(R.id.name_tv)).setText(dealType == 0 ? "我有房要出租" : "我要卖房");
        UserInfo userInfo = ZZEContext.getInstance().getUserInfo();
        // Without user info, an empty avatar URL is loaded and the placeholder is chosen from an
        // empty name.
        String avatarUrl = userInfo != null ? userInfo.avatarUrl : "";
        int placeholderRes = DefaultImageUtil.getDefaultImageRes(userInfo != null ? userInfo.fullname : "");
        ImageLoaderProxy.getInstance().loadPlaceholder(avatarUrl, (ImageView) view.findViewById(R.id.head_img), placeholderRes);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The route type is dealType plus one, so rent (0) sends "1" and sale (1) sends
                // "2".
                String uri = RouteUtil.buildRouteWithParam("/property/house_trade",
                        "type", String.valueOf(dealType + 1));
                Logger.logDebug(uri);
                RouteManager.routeTo(getContext(), uri);
                // The click logs event 31, with code 1 for rent and 2 for sale.
                UmengManager.logEventWithCodes(v.getContext(), 31, isRent() ? 1 : 2);
            }
        });
        return view;
    }

    @Override
    public void onRefresh() {
        // A refresh from the activity reloads page 1 only when no rows are shown, so a list that
        // is already loaded is kept.
        if (adapter.getData().isEmpty()) {
            requestPage(1, 0);
        }
    }
}

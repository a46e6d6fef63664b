/*
 * Shows property tools as rows in a RecyclerView, with an optional clickable banner header. On
 * start it builds the adapter, then requests the banner and the project's TOOLS configuration
 * through CacheManager, which wraps each request in an observable of CacheResult keyed by
 * "imageData" or "tools". The RxSubscriber callbacks registered with mRxManager add the header or
 * hand converted rows to the adapter, and tapping a row opens that item's route.
 */
package com.aldemex.activity.module.property;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.reflect.TypeToken;
import com.aldemex.activity.R;
import com.aldemex.activity.common.CacheManager.CacheManager;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.apiservice.CommonApiService;
import com.aldemex.activity.common.apiservice.ModuleApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.activity.common.widget.view.BaseLoadMoreView;
import com.aldemex.activity.model.response.ConfigDataResponse;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.property.model.response.PropertyToolsHeaderBean;
import com.aldemex.activity.module.property.model.response.PropertyToolsItemBean;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.Logger;
import com.sylanor.okrxcache_core.CacheResult;

import java.util.List;

@Route(path = "/home/property_tools")
public class PropertyToolsActivity extends BaseCoordinatorLayoutActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Created by setupAdapter and written by both load callbacks, so it must exist before either
     * result arrives.
     */
    QuickAdapter<PropertyToolsItemBean> adapter;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setRefreshLayoutEnable(false);

        // The adapter is built before the loads start because both success callbacks write to it.
        setupAdapter();
        loadHeaderImage();
        loadTools();
    }

    private void loadTools() {

        ModuleApiService service = HttpManager.getInstance().create(ModuleApiService.class);
        CacheManager<HttpResultNew<ConfigDataResponse.ConfigModule>> cacheManager = new CacheManager<>(this, service.getConfigData(ZZEContext.getInstance().getProjectCode(), "TOOLS"));
        mRxManager.add(cacheManager.getCachedObservable("tools", new TypeToken<HttpResultNew<ConfigDataResponse.ConfigModule>>(){}.getType()), new RxSubscriber<CacheResult<HttpResultNew<ConfigDataResponse.ConfigModule>>>(this) {
            @Override
            protected void onSuccess(CacheResult<HttpResultNew<ConfigDataResponse.ConfigModule>> result) {
                Logger.log("cache", result.getFromCache() + " result:" + String.valueOf(result.getData().getResult()));
                ConfigDataResponse.ConfigModule module = result.getData().getResult();
                // A null result leaves the list untouched; otherwise filterServiceItem runs on the
                // module before covertList turns it into row beans.
                if(module != null){
                    module.filterServiceItem();

                    List<PropertyToolsItemBean> list = module.covertList();

                    showTools(list);
                }

            }

            @Override
            protected void onFail(Throwable e) {

            }

            // After super.onEnd, stops the refresh animation on the base class's mRefreshLayout.
            @Override
            public void onEnd() {
                super.onEnd();
                mRefreshLayout.finishRefresh();
            }
        });
    }

    private void loadHeaderImage(){
        CommonApiService service = HttpManager.getInstance().create(CommonApiService.class);
        CacheManager<HttpResultNew<PropertyToolsHeaderBean>> cacheManager = new CacheManager<>(this, service.getHeaderImageData());
        mRxManager.add(cacheManager.getCachedObservable("imageData", new TypeToken<HttpResultNew<PropertyToolsHeaderBean>>(){}.getType()), new RxSubscriber<CacheResult<HttpResultNew<PropertyToolsHeaderBean>>>(this) {
            @Override
            protected void onSuccess(CacheResult<HttpResultNew<PropertyToolsHeaderBean>> result) {
                Logger.log("cache", result.getFromCache() + " result:" + String.valueOf(result.getData().getResult()));
                PropertyToolsHeaderBean response = result.getData().getResult();
                // A header is added only when a result with a non-null image arrives; otherwise
                // the list has no header.
                if(response != null && response.image != null){
                    View headerView = LayoutInflater.from(PropertyToolsActivity.this).inflate(R.layout.layout_property_service_tools_header, null, false);
                    final ImageView headBlockRiv = (ImageView)headerView.findViewById(R.id.head_block_riv);
                    adapter.addHeaderView(headerView);
                    // Final copies let the click listener below capture the bean and the image
                    // URL.
                    final PropertyToolsHeaderBean propertyToolsHeaderBean = response;
                    final String image = propertyToolsHeaderBean.image;
                    // The banner is clickable only for a non-null, non-empty url, which is passed
                    // to RouteDispatch on tap.
                    if (propertyToolsHeaderBean.url != null && !propertyToolsHeaderBean.url.equals("")) {
                        headBlockRiv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                RouteDispatch.getInstance().dispatch(PropertyToolsActivity.this, propertyToolsHeaderBean.url);
                            }
                        });
                    }
                    ImageLoaderProxy.getInstance().displayImage(image, headBlockRiv, R.mipmap.ic_launcher);
                }

            }

            // Returns 0 as the load type for this request, while loadTools keeps the RxSubscriber
            // default.
            @Override
            public int getLoadType() {
                return 0;
            }

            @Override
            protected void onFail(Throwable e) {

            }
        });
    }

    private void setupAdapter() {
        adapter = new QuickAdapter<PropertyToolsItemBean>(R.layout.item_service_property_tools) {

            @Override
            protected void convert(BaseViewHolder helper, PropertyToolsItemBean item) {
                bindItem(helper, item);
            }

            // The argument is ignored: whatever LoadMoreView is passed in, the adapter installs a
            // BaseLoadMoreView with its own end-of-list text.
            @Override
            public void setLoadMoreView(LoadMoreView loadMoreView) {
                BaseLoadMoreView moreView = new BaseLoadMoreView("— 没有更多了 —");
                super.setLoadMoreView(moreView);
            }

            protected void bindItem(BaseViewHolder helper, PropertyToolsItemBean item) {
                helper.setText(R.id.title_tv, item.title);
                helper.setImageResource(R.id.item_riv, item.imgRes);

                // Enabled items show the arrow; disabled ones hide it and show looking_forward_tv
                // and up_view instead. Rows are recycled, so both branches set all three views
                // explicitly.
                if(item.enable){
                    helper.setVisible(R.id.arrow_iv, true);
                    helper.setVisible(R.id.looking_forward_tv, false);
                    helper.setVisible(R.id.up_view, false);
                }else {
                    helper.setVisible(R.id.arrow_iv, false);
                    helper.setVisible(R.id.looking_forward_tv, true);
                    helper.setVisible(R.id.up_view, true);
                }

                // new_tv is set in both branches for the same reason, so a recycled row never
                // keeps a stale badge.
                if(item.isNew){
                    helper.setVisible(R.id.new_tv, true);
                }else {
                    helper.setVisible(R.id.new_tv, false);
                }

            }
        };

        // The listener does nothing; showTools calls loadMoreEnd once data exists, so the footer
        // shows the end text rather than loading another page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
            }
        });
        // setupAdapter runs before loadHeaderImage, so the new adapter has no header here and
        // offset becomes -1; the value is computed once and passed to the divider decoration with
        // 20.
        int offset = 0;
        if(adapter.getHeaderLayoutCount() == 1){
            offset = 0;
        }else {
            offset = -1;
        }


        mRecyclerView.addItemDecoration(ItemDecorationUtil.createHorizontalDividerWithVisibilityProvider(this, 20, offset));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

        // Tapping a row casts the data entry at position to PropertyToolsItemBean and lets it open
        // its own route from this activity.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PropertyToolsItemBean item = (PropertyToolsItemBean) adapter.getData().get(position);
                item.openRoute(PropertyToolsActivity.this);
            }
        });
    }


    private void showTools(List<PropertyToolsItemBean> datas) {
        // If mRefreshLayout or the list is null, returns without touching the adapter.
        if (mRefreshLayout == null) {
            return;
        }

        if (datas == null) {
            return;
        }

        // setNewData replaces the rows; a non-empty list then gets loadMoreEnd, and an empty one
        // shows the no_data empty state. For example, 3 items give loadMoreEnd and no empty view,
        // while 0 items give only the empty view.
        adapter.setNewData(datas);

        if (adapter.getData().size() > 0) {
            adapter.loadMoreEnd();
        }

        if (adapter.getData().isEmpty()) {
            showEmpty(getString(R.string.no_data), 0, null, null);
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public CharSequence getTopTitle() {
        return getString(R.string.civilian_service);
    }

    @Override
    protected View getLoadingTargetView() {
        return mRecyclerView;
    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.activity_property_service_list;
    }
}

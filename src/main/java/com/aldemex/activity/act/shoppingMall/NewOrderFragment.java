/*
 * Shows a paged list of the user's shop orders, filtered by the tab position given to newInstance
 * and mapped to an order status by toOrderStatus. Loading is lazy; loadData, pull-to-refresh,
 * load-more and refreshOrders all go through loadOrders, whose callback either replaces the
 * adapter's rows (page 0) or appends them, and shows an empty view when no rows remain. pageIndex
 * is shared state: load-more advances it before the request and a failure rolls it back. Each row
 * shows the order's first goods item and action buttons that depend on its status. Tapping a row
 * opens OrderDetailAct, and an OrderRefreshEvent or an OK result for request 1001 reloads the list
 * from page 0.
 */
package com.aldemex.activity.act.shoppingMall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.aldemex.activity.MyApp;
import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.MallApiService;
import com.aldemex.activity.common.callback.ApiCallback;
import com.aldemex.activity.module.common.pay.PayActivity;
import com.aldemex.activity.commonview.RefreshLayout;
import com.aldemex.activity.http.response.OrderListResponse;
import com.aldemex.activity.image.ImageOptions;
import com.aldemex.activity.model.event.OrderRefreshEvent;
import com.aldemex.libvanke.adapter.QuickAdapter;
import com.aldemex.libvanke.adapter.ViewHolder;
import com.aldemex.libvanke.api.ApiClient;
import com.aldemex.libvanke.base.BaseFragment;
import com.aldemex.libvanke.net.ApiResponse;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewOrderFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, RefreshLayout.OnRefreshLoadListener {
    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    QuickAdapter<OrderListResponse.Order> adapter;

    /**
     * Tab position from the "data" argument; stays 0 when no arguments were set.
     */
    private int orderType;
    /**
     * Last page requested, starting at 0.
     */
    private int pageIndex = 0;

    /**
     * Stores the tab position under "data" in the fragment arguments, so it survives fragment
     * re-creation and is read back in onCreate.
     */
    public static NewOrderFragment newInstance(int orderType) {
        NewOrderFragment fragment = new NewOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data", orderType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderType = getArguments().getInt("data");
        }
    }

    @Override
    protected void initViews() {
        // this base binds no views itself
        ButterKnife.bind(this, getView());
        MyApp.getInstance(); // the older application's start: the image loader the rows show pictures with
        mRefreshLayout.setOnLoadListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mListView.setOnItemClickListener(this);
        // Binds each row from one Order; only the first goods entry is displayed, and an order
        // with no goods leaves those views unset.
        adapter = new QuickAdapter<OrderListResponse.Order>(getContext(), R.layout.mall_order_list_item) {
            @Override
            protected void convert(ViewHolder helper, final OrderListResponse.Order item, int position) {
                helper.setText(R.id.status_tv, item.getOrder_status_title());
                // Stays empty when the order has no logistics, which hides the logistics button
                // for status 3.
                String logisticsCode = "";
                if (item.getLogistics() != null) {
                    logisticsCode = item.getLogistics().getCode();
                }
                bindActionButtons(item.getOrder_status(), logisticsCode, helper, item);

                List<OrderListResponse.Order.Goods> goodsList = item.getGoods();
                if (goodsList != null && !goodsList.isEmpty()) {
                    OrderListResponse.Order.Goods goods = goodsList.get(0);
                    ImageLoader.getInstance().displayImage(goods.getImg(), (ImageView) helper.getView(R.id.img),
                            ImageOptions.getInstance().getDefaultOptions());
                    helper.setText(R.id.title_tv, goods.getGoods_name());
                    helper.setText(R.id.format_tv, formatSpec(goods));
                    helper.setText(R.id.count_tv, "x" + goods.getNum());
                    helper.setText(R.id.price_tv, goods.getPrice());
                }
            }

            private void bindActionButtons(int status, String logisticsCode, ViewHolder helper,
                    final OrderListResponse.Order item) {
                // Each listed status sets the visibility of both buttons explicitly, because list
                // rows are recycled and would otherwise keep another order's buttons. Status 1
                // turns the see button into a pay button that starts PayActivity with the order
                // price and the order id under "extra". Status 3 shows the confirm button, and
                // shows the logistics button only when a logistics code exists. Statuses 2 and 4
                // to 9 hide both buttons.
                switch (status) {
                    case 1:
                        helper.setVisible(R.id.confirm_btn, false);
                        helper.setVisible(R.id.see_btn, true);
                        helper.setText(R.id.see_btn, mContext.getString(R.string.pay));
                        helper.setOnClickListener(R.id.see_btn, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString("extra", item.getOrder_id());
                                PayActivity.start(NewOrderFragment.this, item.getOrder_price(), 0, bundle);
                            }
                        });
                        break;
                    case 2:
                        helper.setVisible(R.id.confirm_btn, false);
                        helper.setVisible(R.id.see_btn, false);
                        break;
                    case 3:
                        helper.setVisible(R.id.confirm_btn, true);
                        helper.setText(R.id.confirm_btn, mContext.getString(R.string.confirm_goods));
                        helper.setOnClickListener(R.id.confirm_btn, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        helper.setVisible(R.id.see_btn, !TextUtils.isEmpty(logisticsCode));
                        helper.setText(R.id.see_btn, mContext.getString(R.string.check_logistics));
                        helper.setOnClickListener(R.id.see_btn, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        break;
                    case 4:
                        helper.setVisible(R.id.confirm_btn, false);
                        helper.setVisible(R.id.see_btn, false);
                        break;
                    case 5:
                        helper.setVisible(R.id.confirm_btn, false);
                        helper.setVisible(R.id.see_btn, false);
                        break;
                    case 6:
                        helper.setVisible(R.id.confirm_btn, false);
                        helper.setVisible(R.id.see_btn, false);
                        break;
                    case 7:
                        helper.setVisible(R.id.confirm_btn, false);
                        helper.setVisible(R.id.see_btn, false);
                        break;
                    case 8:
                        helper.setVisible(R.id.confirm_btn, false);
                        helper.setVisible(R.id.see_btn, false);
                        break;
                    case 9:
                        helper.setVisible(R.id.confirm_btn, false);
                        helper.setVisible(R.id.see_btn, false);
                        break;
                }
            }

            private String formatSpec(OrderListResponse.Order.Goods goods) {
                // Joins the specs as key:value pairs: specs color=red and size=L give
                // "color:red;size:L;", and null specs give an empty string.
                StringBuilder stringBuilder = new StringBuilder();
                if (goods.getSpec() != null) {
                    for (OrderListResponse.Order.Goods.Spec spec : goods.getSpec()) {
                        stringBuilder.append(spec.getKey())
                                .append(":")
                                .append(spec.getValue())
                                .append(";");
                    }
                }
                return stringBuilder.toString();
            }
        };
        mListView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_order;
    }

    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    protected void loadData() {
        // The first load passes loadType 0, unlike the swipe gestures, which pass 1.
        loadOrders(pageIndex, 0);
    }

    @Override
    protected void onVisible() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return mRefreshLayout;
    }

    private void loadOrders(int page, int loadType) {
        // Requests the given page with this tab's status filter; loadType only chooses what
        // getLoadType reports to ApiCallback, where 1 gives 2 and 0 gives 0.
        MallApiService mallApiService = ApiClient.getInstance().createService(MallApiService.class);
        mRxManager.add(mallApiService.getOrderList(toOrderStatus(orderType), page), new ApiCallback(this) {
            @Override
            public void onSuccess(Object o) {
                ApiResponse<List<OrderListResponse.Order>> response = (ApiResponse<List<OrderListResponse.Order>>) o;
                handleOrdersResponse(response);
            }

            protected void handleOrdersResponse(ApiResponse<List<OrderListResponse.Order>> response) {
                // Both indicators are cleared because the same callback serves refresh and
                // load-more.
                mRefreshLayout.setLoading(false);
                mRefreshLayout.setRefreshing(false);
                // A null response leaves the rows and the empty view as they were.
                if (response != null) {
                    showOrders(response.getData(), page);
                }
            }

            @Override
            public void onFail(Throwable e) {
                mRefreshLayout.setLoading(false);
                mRefreshLayout.setRefreshing(false);
                // Rolls back only a failed load-more whose page is still current: load-more from
                // page 1 sets pageIndex to 2, and a failure returns it to 1, but if a refresh has
                // reset it to 0 in the meantime it is left alone.
                if (page > 0 && pageIndex == page) {
                    pageIndex--;
                }
            }

            @Override
            public int getLoadType() {
                return loadType > 0 ? 2 : 0;
            }
        });
    }

    public void refreshOrders() {
        // Shared by the empty view's button, the event subscriber and the 1001 result; unlike
        // onRefresh, it passes loadType 0.
        pageIndex = 0;
        loadOrders(pageIndex, 0);
    }

    private void showOrders(List<OrderListResponse.Order> orders, int page) {
        // An empty later page marks the end of the list; an empty first page leads to the empty
        // view instead.
        if (page > 0 && (orders == null || orders.isEmpty())) {
            mRefreshLayout.showNoMore();
        }

        // Page 0 replaces every row, so a refresh drops the pages loaded before it.
        if (page == 0) {
            adapter.replaceAll(orders);
        } else {
            adapter.addAll(orders);
        }

        // Emptiness is judged on the adapter, not on the response, so an empty later page keeps
        // the earlier rows on screen.
        if (adapter.isEmpty()) {
            showEmpty(getString(R.string.no_order),
                    R.mipmap.order, getString(R.string.refresh_page), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            refreshOrders();
                        }
                    });
        } else {
            restore();
        }
    }

    // maps the tab position to the order status filter of the request
    private int toOrderStatus(int tab) {
        // For example, tab 1 sends status 3, tab 2 sends 9, and tab 0 or any other value sends 0.
        int orderStatus = 0;
        switch (tab) {
            case 1:
                orderStatus = 3;
                break;
            case 2:
                orderStatus = 9;
                break;
        }

        return orderStatus;
    }

    @Override
    public void onLoadMore() {
        // pageIndex goes up before the request, and a failed request rolls it back.
        pageIndex++;
        loadOrders(pageIndex, 1);
    }

    @Override
    public void onRefresh() {
        pageIndex = 0;
        loadOrders(pageIndex, 1);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The clicked order's id goes to OrderDetailAct under "order_id".
        bundle.putString("order_id", adapter.getItem(position).getOrder_id());
        startActivity(new Intent(getContext(), OrderDetailAct.class).putExtras(bundle));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This refreshes only when the result is RESULT_OK and the "data" extra is 0 or
        // missing.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null) {
            int errorCode = data.getIntExtra("data", 0);
            if (errorCode == 0) {
                refreshOrders();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderRefreshEvent(OrderRefreshEvent event) {
        // Runs on the main thread; AfterSalesAct posts this event after a successful after-sale
        // submission.
        refreshOrders();
    }
}

/*
 * Shows one tab of the coupon list, chosen by the int argument stored under "data", and reloads it
 * on every resume. Each load runs two coupon services in parallel and merges the second one's
 * coupons, converted to CouponNew, at the front of the first one's category list. The merged
 * categories are flattened into header and coupon rows for the adapter, then the footer and the
 * empty or content state are set. Only type 1 posts the coupon count over EventBus and shows the
 * redeem-code box, and a successful redemption reloads the list. couponType is read in onCreate,
 * so it must be set before initViewsAndEvents builds the views and adapter that depend on it.
 */
package com.aldemex.activity.module.shoppingMall.coupon;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.MultipleCouponQuickAdapter;
import com.aldemex.activity.common.apiservice.CouponNewApiService;
import com.aldemex.activity.common.apiservice.CouponNewNewApiService;
import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.common.event.WxLoginEventFragment;
import com.aldemex.activity.common.net.HttpUtil;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.utils.JSONCreateHelper;
import com.aldemex.activity.common.widget.view.LoadingSmartRefreshHead;
import com.aldemex.activity.model.event.UseableCouponCountEvent;
import com.aldemex.activity.model.event.WeixinLoginEvent;
import com.aldemex.activity.model.response.CouponNew;
import com.aldemex.activity.model.response.CouponNewNew;
import com.aldemex.activity.model.response.CouponNewResponse;
import com.aldemex.activity.model.response.CouponNewResultItem;
import com.aldemex.libvanke.base.BaseLazyFragment;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.ToastUtils;
import com.sylanor.fragmentevent.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;

/**
 * 优惠券列表
 */

public class CouponFragment extends BaseLazyFragment {

    public LinearLayout couponExchangeLayout;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public MultipleCouponQuickAdapter couponAdapter;

    /**
     * Tab type read from the "data" argument in onCreate; it stays 0 when there are no arguments,
     * and only 1 turns on the count event, the exchange box and the bind-WeChat empty behaviour.
     */
    public int couponType;

    /**
     * When true, each successful load adds a WeChat bind footer instead of the no-more-data
     * footer, and an empty type-1 list shows no empty hint.
     */
    public boolean needBindWx = false;

    /**
     * Stores the type under "data", the key onCreate reads back, so a fragment created any other
     * way keeps couponType at 0.
     */
    public static CouponFragment newInstance(int couponType) {
        CouponFragment fragment = new CouponFragment();
        Bundle args = new Bundle();
        args.putInt("data", couponType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 埋点
     */
    public final void reportCouponUsage(CouponNewResultItem couponNewResultItem) {
        // Builds the usage analytics event. Types 100 to 102 come from the second service, which
        // adds 100 to its own type in fetchCouponList, so 100 shares the discount label with 2.
        // Any unlisted type sends an empty name.
        String couponKind = couponNewResultItem.getCoupon_category();
        CouponNew couponNew = couponNewResultItem.getCoupon();
        int couponType = couponNew.getType();
        String type = "";
        switch (couponType) {
            case 0:
                type = "优惠券";
                break;
            case 1:
                type = "代金券";
                break;
            case 2:
            case 100:
                type = "折扣券";
                break;
            case 3:
                type = "提货券";
                break;
            case 101:
                type = "满减券";
                break;
            case 102:
                type = "礼品券";
                break;
            default:
                break;
        }
        // The category, the type label, the coupon's object and its discount are sent as
        // parameters under event name "94" through UmengManager.
        Map<String, String> mapObj = new HashMap<>();
        mapObj.put("category", couponKind);
        mapObj.put("name", type);
        mapObj.put("object", couponNew.getObject());
        mapObj.put("discount", couponNew.getDiscount());
        UmengManager.logEventNameWithParams(requireActivity(), "94", mapObj);
    }

    /**
     * Flattens the categories into adapter rows: for each category that has coupons, one header
     * row with a null coupon, then one row per coupon. Example: A with 2 coupons, B with none and
     * C with 1 give A-header, A1, A2, C-header, C1, which is 5 rows, and type 1 posts a count of
     * 3.
     */
    public final List<CouponNewResultItem> buildCouponItems(List<CouponNewResponse.ResultBean> response) {
        // A null or empty response returns here; the unused tab first posts a count of 0.
        if (response == null || response.size() <= 0) {
            if (couponType == 1)
                EventBus.getDefault().post(new UseableCouponCountEvent(0));
            return null;
        }

        int numOfUsableCoupons = 0;
        List<CouponNewResultItem> couponNewResultItems = new ArrayList<>();
        for (int i = 0; i < response.size(); i++) {
            List<CouponNew> couponNews = response.get(i).getCoupon_list();

            // Categories with a null or empty list are skipped, so a header never appears without
            // coupons under it.
            if (couponNews == null || couponNews.size() <= 0)
                continue;

            String couponKind = response.get(i).getCoupon_category();

            CouponNewResultItem couponNewResultItem = new CouponNewResultItem(couponKind, null);
            couponNewResultItems.add(couponNewResultItem);

            if (couponNews.size() > 0) {
                for (CouponNew couponNew : couponNews) {
                    couponNewResultItem = new CouponNewResultItem(couponKind, couponNew);
                    couponNewResultItems.add(couponNewResultItem);

                    // Only coupon rows are counted, not headers, so the posted number is the
                    // number of coupons.
                    if (couponType == 1)
                        numOfUsableCoupons++;
                }
            }
        }

        // 如果是未使用的优惠券，需要更新标签页上的数量
        if (couponType == 1)
            EventBus.getDefault().post(new UseableCouponCountEvent(numOfUsableCoupons));

        return couponNewResultItems;
    }

    /**
     * Picks the empty hint by tab type; any type other than 1, 2 or 3 keeps the unused-coupon text
     * set first. Type 1 with needBindWx restores the content view even when the list is empty, so
     * the bind footer stays visible. Both refresh animations are ended in every case.
     */
    private void updateEmptyState() {
        if (couponAdapter.getData().isEmpty()) {
            String strTip = getString(R.string.no_useable_coupon_data);
            switch (this.couponType) {
                case 1:
                    strTip = getString(R.string.no_useable_coupon_data);
                    break;
                case 2:
                    strTip = getString(R.string.no_used_coupon_data);
                    break;
                case 3:
                    strTip = getString(R.string.no_timeout_coupon_data);
                    break;
            }
            if (couponType == 1 && needBindWx)
            {
                restore();
            } else {
                showEmpty(strTip, R.mipmap.icon_empty_contentx, null, null);
            }
        } else
            restore();

        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void initViewsAndEvents() {
        View view = getView();
        if (view == null)
            return;

        // The exchange layout, refresh layout and recycler view are looked up before
        // setupRefreshLayout and setupExchangeView, because both of those use these fields.
        couponExchangeLayout = view.findViewById(R.id.llExchangeCoupon);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.recycler_view);

        setupRefreshLayout(refreshLayout);

        setupExchangeView();

        // The adapter starts with an empty list and receives couponType, so onCreate must already
        // have read the argument.
        couponAdapter = new MultipleCouponQuickAdapter(new ArrayList<>(), getContext(), couponType);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setBackgroundColor(getResources().getColor(R.color.V4_F5));
        recyclerView.setAdapter(couponAdapter);

        couponAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        couponAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the use button reacts. Header rows carry a null coupon and are ignored by
                // the check below.
                if (view.getId() == R.id.tvUseCoupon) {
                    CouponNewResultItem couponNewResultItem = couponAdapter.getItem(position);
                    if (couponNewResultItem == null || couponNewResultItem.getCoupon() == null)
                        return;

                    // 跳转到指定页面
                    String jumpInfo = couponNewResultItem.getCoupon().getRoute();
                    if (TextUtils.isEmpty(jumpInfo)) {
                        showToast("跳转信息为空");
                    } else {
                        RouteDispatch.getInstance().openRouteLegacy(getContext(), jumpInfo);
                    }
                    // The usage event is logged after the jump attempt, including when the route
                    // is empty and only a toast is shown.
                    reportCouponUsage(couponNewResultItem);
                }
            }
        });
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_coupon_new;
    }

    @Override
    public void onUserVisible(boolean isFirstVisible) {

    }

    @Override
    public void onUserInvisible(boolean isFirstInvisible) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            couponType = getArguments().getInt("data");
        }
    }

    @Override
    public View getLoadingTargetView() {
        // Loading and empty views are shown over the refresh layout, so it must be assigned before
        // the first load.
        return refreshLayout;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume with load type 0. Pull-to-refresh, WeChat binding and redemption
        // reload with type 2.
        loadCoupons(couponType + "", 0);
    }

    /**
     * Converts the tab number, passed as a string, into the second service's code: "1" gives "0",
     * "2" gives "2", "3" gives "1", and any other string gives "0".
     */
    public final String mapTabToCouponCode(String couponType) {
        switch (couponType) {
            case "1":
            default:
                return "0";
            case "2":
                return "2";
            case "3":
                return "1";
        }
    }

    /**
     * Converts the second service's status into the CouponNew status: 0 gives 1, 1 gives 3, 2
     * gives 2, and anything else gives 0.
     */
    public final int mapTypeToStatus(int type) {
        switch (type) {
            case 0:
                return 1;
            case 1:
                return  3;
            case 2:
                return 2;
            default:
                return 0;
        }
    }

    /**
     * The couponType parameter is the tab number as a string and hides the int field of the same
     * name inside this method.
     */
    public final void loadCoupons(String couponType, int loadType) {
        CouponNewApiService couponNewApiService = HttpManager.getInstance().createService(CouponNewApiService.class);

        // The merged request is registered with mRxManager, and the subscriber gets this fragment
        // and the caller's load type.
        mRxManager.add(fetchCouponList(couponType), new RxSubscriber<HttpResultNew<List<CouponNewResponse.ResultBean>>>(this) {

            @Override
            public int getLoadType() {
                return loadType;
            }

            @Override
            public void onEnd() {
                super.onEnd();

                // Ends the refresh animations once the request finishes, after the success
                // handler, which also ends them.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFail(Throwable e) {

            }

            @Override
            public void onSuccess(HttpResultNew<List<CouponNewResponse.ResultBean>> httpResultNew) {

                // All footers are removed first so that repeated loads leave exactly one footer.
                if (needBindWx) {
                    couponAdapter.removeAllFooterView();

                    View footView = LayoutInflater.from(getContext()).inflate(R.layout.item_coupon_bottom_need_wx_register, null);
                    setupBindWxButton(footView);
                    couponAdapter.addFooterView(footView);
                } else {
                    couponAdapter.removeAllFooterView();
                    View footView = LayoutInflater.from(getContext()).inflate(R.layout.item_coupon_bottom_no_more_data, null);
                    couponAdapter.addFooterView(footView);
                }

                // Null data gives an empty list, and the next line then posts a count of 0 for
                // type 1. A non-null empty list goes through buildCouponItems, which posts 0
                // itself and returns null to setNewInstance.
                List<CouponNewResultItem> listData = httpResultNew.getData() == null ? new ArrayList<>() : buildCouponItems(httpResultNew.getData());
                if (httpResultNew.getData() == null && CouponFragment.this.couponType == 1)
                    EventBus.getDefault().post(new UseableCouponCountEvent(0));

                couponAdapter.setNewInstance(listData);
                updateEmptyState();
            }
        });
    }

    /**
     * Each source maps its error to an empty HttpResultNew, so a failure in one service does not
     * end the zipped stream. zip pairs one emission from each source into a single merged result.
     */
    public final Observable<HttpResultNew<List<CouponNewResponse.ResultBean>>> fetchCouponList(String couponType) {

        Observable<HttpResultNew<List<CouponNewResponse.ResultBean>>> oldCouponListObservable = HttpManager.getInstance().createService(CouponNewApiService.class).getCouponListNew(couponType)
                .onErrorReturn(new Function<Throwable, HttpResultNew<List<CouponNewResponse.ResultBean>>>() {
                    @Override
                    public HttpResultNew<List<CouponNewResponse.ResultBean>> apply(@NonNull Throwable throwable) throws Exception {
                        return new HttpResultNew<List<CouponNewResponse.ResultBean>>();
                    }
                });

        Observable<HttpResultNew<CouponNewNew>> newCouponListObservable = HttpManager.getInstance().createService(CouponNewNewApiService.class).getCouponListNewNew(String.valueOf(mapTabToCouponCode(couponType)))
                .onErrorReturn(new Function<Throwable, HttpResultNew<CouponNewNew>>() {
                    @Override
                    public HttpResultNew<CouponNewNew> apply(@NonNull Throwable throwable) throws Exception {
                        return new HttpResultNew<>();
                    }
                });

        return Observable.zip(oldCouponListObservable,
                newCouponListObservable,
                new BiFunction<HttpResultNew<List<CouponNewResponse.ResultBean>>, HttpResultNew<CouponNewNew>, HttpResultNew<List<CouponNewResponse.ResultBean>>>() {
                    @NonNull
                    @Override
                    public HttpResultNew<List<CouponNewResponse.ResultBean>> apply(@NonNull HttpResultNew<List<CouponNewResponse.ResultBean>> oldCoupons, @NonNull HttpResultNew<CouponNewNew> newCoupons) throws Exception {
                        // Without data from the second service, the first service's result is
                        // returned unchanged.
                        if (newCoupons == null || newCoupons.getData() == null) {
                            return oldCoupons;
                        }
                        List<CouponNewNew.DataBean> newCouponList = newCoupons.getData().data;
                        if (newCouponList.size() > 0) {
                            CouponNewResponse.ResultBean result = new CouponNewResponse.ResultBean();
                            result.setCoupon_category(newCoupons.getData().couponCategory);
                            result.setCoupon_list(new ArrayList<>());
                            for (int i = 0; i < newCouponList.size(); i++) {
                                CouponNewNew.DataBean newCouponModel = newCouponList.get(i);
                                CouponNew couponNew = new CouponNew();
                                couponNew.coupon_category = newCoupons.getData().couponCategory;
                                // Adds 100 to the second service's type, so its types 0, 1 and 2
                                // become 100, 101 and 102. This keeps them apart from the first
                                // service's types in reportCouponUsage.
                                couponNew.setType(100 + newCouponModel.couponType);
                                // Types 0 and 1 use the minimum-limit text as the discount, and 2
                                // uses the fixed "present_coupon" value. Any other type leaves the
                                // discount unset.
                                switch (newCouponModel.couponType) {
                                    case 0:
                                    case 1:
                                        couponNew.setDiscount(newCouponModel.minLimitDesc);
                                        break;
                                    case 2:
                                        couponNew.setDiscount("present_coupon");
                                        break;
                                }
                                couponNew.setCondition(newCouponModel.desc);
                                couponNew.logoUrl = newCouponModel.logoUrl;
                                couponNew.setTitle(newCouponModel.name);
                                // The start time is fixed at 0, and the end time is the service's
                                // endValidPeriodTime minus 1000.
                                couponNew.setStart_time(0L);
                                couponNew.setEnd_time(newCouponModel.endValidPeriodTime - 1000L);
                                couponNew.validPeriod = newCouponModel.validPeriod;
                                couponNew.setObject(newCouponModel.shopName);
                                // The service status is converted with mapTypeToStatus, for
                                // example 1 becomes 3.
                                couponNew.setStatus(mapTypeToStatus(newCouponModel.status));
                                couponNew.setRoute(newCouponModel.usedUrl);
                                result.getCoupon_list().add(couponNew);
                            }
                            if (result.getCoupon_list().size() > 0) {
                                // Inserted at index 0, so these coupons are listed before the
                                // first service's categories. A failed first service left no list.
                                if (oldCoupons.getData() == null) {
                                    oldCoupons.setData(new ArrayList<>());
                                }
                                oldCoupons.getData().add(0, result);
                            }
                        }
                        return oldCoupons;
                    }
                });
    }

    /**
     * Wires the bind button inside the footer inflated for needBindWx to onBindWxClick.
     */
    public final void setupBindWxButton(View footView) {
        ((QMUIRoundButton)footView.findViewById(R.id.btn_bind_wx)).setOnClickListener(view -> onBindWxClick(view));
    }

    /**
     * Gets the WxLoginEventFragment registered for WeixinLoginEvent through FragmentEvent and
     * starts binding. Any login result reloads the list with load type 2, whatever the result
     * holds.
     */
    public final void onBindWxClick(View view) {
        WxLoginEventFragment wxLoginEvent = (WxLoginEventFragment) FragmentEvent.getInstance().getFragment(this, WeixinLoginEvent.class);
        wxLoginEvent.bindWeixin(new WxLoginEventFragment.LoginCallBack() {
            @Override
            public void onLoginResult(WeixinLoginEvent results) {
                loadCoupons(couponType + "", 2);
            }
        });
    }

    public final void exchangeCoupon(String couponNum) {
        CouponNewApiService couponNewApiService = HttpManager.getInstance().createService(CouponNewApiService.class);

        // The code is sent as a JSON object with a single "redeem_code" field.
        String object = JSONCreateHelper.create()
                .putObject("redeem_code", couponNum)
                .toJsonObjectString();

        mRxManager.add(couponNewApiService.postExchangeCoupon(HttpUtil.stringToJsonBody(object)), new RxSubscriber<HttpResultNew<CouponNewResponse.ResultBean>>() {
            @Override
            public void onFail(Throwable e) {

            }

            @Override
            public void onSuccess(HttpResultNew<CouponNewResponse.ResultBean> resultBeanHttpResultNew) {
                // A success toast is shown first, and then the current tab is reloaded so the new
                // coupon appears.
                ToastUtils.getInstance().showTextWithIcon("兑换成功", R.mipmap.toast_right);

                // 刷新界面
                loadCoupons(couponType + "", 2);
            }
        });
    }

    /**
     * Sets up pull-to-refresh only. Load-more is switched off, so onLoadMore does nothing and
     * every refresh reloads the whole list with load type 2.
     */
    public void setupRefreshLayout(SmartRefreshLayout layout) {
        layout.setRefreshHeader(new LoadingSmartRefreshHead(layout.getContext()));
        layout.setEnableRefresh(true);
        layout.setEnableLoadMore(false);
        layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@Nullable RefreshLayout refreshLayout) {
                loadCoupons(couponType + "", 2);
            }

            @Override
            public void onLoadMore(@Nullable RefreshLayout refreshLayout) {

            }
        });
    }

    public final void setupExchangeView() {
        // Only type 1 shows the redeem box; every other type hides it and wires no listeners.
        if (couponType != 1)
            couponExchangeLayout.setVisibility(View.GONE);
        else {
            couponExchangeLayout.setVisibility(View.VISIBLE);
            final EditText edtCode = couponExchangeLayout.findViewById(R.id.etCouponCode);
            final QMUIButton btnExchange = couponExchangeLayout.findViewById(R.id.btnExchange);

            edtCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The exchange button is enabled only while the field has text; clearing it
                    // disables the button again.
                    if (TextUtils.isEmpty(s.toString()))
                        btnExchange.setEnabled(false);
                    else
                        btnExchange.setEnabled(true);
                }
            });

            btnExchange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Surrounding whitespace is trimmed, so "  AB12 " is sent as "AB12".
                    String code = edtCode.getText().toString().trim();
                    exchangeCoupon(code);
                }
            });
        }
    }
}

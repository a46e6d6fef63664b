/*
 * Shows one category of the user's coupons in a pull-to-refresh list, the category being the int
 * passed to newInstance. The first time the fragment becomes visible it loads that category, and
 * pulling down reloads it. For category 1 an extra bar lets the user redeem a code, and a
 * successful redeem reloads the list. Each response is flattened by convertCoupons into header
 * rows and coupon rows for MultipleCouponQuickAdapter, and category 1 also posts its coupon count
 * on the EventBus. After each load, updateEmptyView picks between the list and a category-specific
 * empty message.
 */
package com.aldemex.activity.act.shoppingMall.coupon;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.MultipleCouponQuickAdapter;
import com.aldemex.activity.common.apiservice.CouponNewApiService;
import com.aldemex.activity.common.data.VisitManager;
import com.aldemex.activity.common.net.HttpUtil;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.model.event.UseableCouponCountEvent;
import com.aldemex.activity.model.response.CouponNew;
import com.aldemex.activity.model.response.CouponNewResponse;
import com.aldemex.activity.model.response.CouponNewResultItem;
import com.aldemex.activity.common.utils.JSONCreateHelper;
import com.aldemex.activity.widget.view.LoadingSmartRefreshHead;
import com.aldemex.activity.widget.view.SmartRefreshLayout;
import com.aldemex.libvanke.base.BaseLazyFragment;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;

public class CouponFragment extends BaseLazyFragment {

    /**
     * The type is stored under "data" and read back in onCreate; 1, 2 and 3 choose the empty texts
     * in updateEmptyView, and only 1 turns on code redemption and count events.
     */
    public static CouponFragment newInstance(int type) {
        CouponFragment couponFragment = new CouponFragment();
        Bundle args = new Bundle();
        args.putInt("data", type);
        couponFragment.setArguments(args);
        return couponFragment;
    }

    /**
     * Stays 0 when no arguments are set, which hides the redeem bar and uses the default empty
     * text.
     */
    private int type;

    @BindView(R.id.llExchangeCoupon)
    LinearLayout llExchangeCoupon;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    MultipleCouponQuickAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("data");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_new;
    }

    @Override
    protected void initViews() {
        // 下拉刷新
        initRefreshLayout(mRefreshLayout);
        // Relies on type having been read from the arguments in onCreate.
        initExchangeCoupon();
        // Starts empty; each loadCoupons reply replaces the whole data set through setNewData.
        adapter = new MultipleCouponQuickAdapter(new ArrayList(), getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.V4_F5));
        mRecyclerView.setAdapter(adapter);
        // Whole-row taps are ignored; only the use button handled below reacts.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int vid = view.getId();
                if (vid == R.id.tvUseCoupon) {
                    // The parameter named adapter shadows the field, hence
                    // CouponFragment.this.adapter; header rows hold a null coupon, so the null
                    // check skips them.
                    CouponNewResultItem item = (CouponNewResultItem) CouponFragment.this.adapter.getItem(position);
                    if (item != null && item.getCoupon() != null) {
                        String routerUrl = item.getCoupon().getRoute();
                        // A coupon with no route only shows a toast; otherwise a visit event is
                        // logged before the route is dispatched.
                        if (TextUtils.isEmpty(routerUrl)) {
                            showToast("跳转信息为空");
                        } else {
                            VisitManager.logVisitEventData(getContext(), 20, 1, 0);
                            RouteDispatch.getInstance().dispatch(getContext(), routerUrl);
                        }
                    }
                }
            }
        });
    }

    private void initExchangeCoupon() {
        // Only category 1 shows the redeem bar; other types hide it and attach no listeners.
        if (type != 1) {
            llExchangeCoupon.setVisibility(View.GONE);
        } else {
            llExchangeCoupon.setVisibility(View.VISIBLE);

            final EditText etCouponCode = (EditText) llExchangeCoupon.findViewById(R.id.etCouponCode);
            final Button btnExchange = (Button) llExchangeCoupon.findViewById(R.id.btnExchange);
            etCouponCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Exchange is enabled only while the field holds text; before the first edit,
                    // its state is whatever the layout sets.
                    if (TextUtils.isEmpty(s.toString())){
                        btnExchange.setEnabled(false);

                    }else {
                        btnExchange.setEnabled(true);

                    }
                }
            });
            btnExchange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The length check above is on the untrimmed text, so a field of only spaces
                    // enables the button and then sends an empty string.
                    String code = etCouponCode.getText().toString().trim();
                    exchangeCoupon(code);
                }
            });

        }
    }

    private void exchangeCoupon(String code) {
        CouponNewApiService apiService = HttpManager.getInstance().createService(CouponNewApiService.class);
        // The body is JSON with a single redeem_code key, sent together with the user token.
        String jsonMsg = JSONCreateHelper.create().put("redeem_code", code).toJson();
        rxRequestUtil.execute(apiService.postExchangeCoupon(HttpUtil.getToken(), HttpUtil.stringToJsonBody(jsonMsg)),
                new RxSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        handleResult((HttpResultNew) o);
                    }

                    protected void handleResult(HttpResultNew<CouponNewResponse.ResultBean> result) {
                        // On success the list reloads with load type 2, the same as a pull-down
                        // refresh.
                        ToastUtils.getInstance().show("兑换成功", R.mipmap.toast_right);
                        loadCoupons(type + "", 2);
                    }

                    @Override
                    public void onFail(Throwable ex) {
                        // Every failure that reaches onFail is shown with the same invalid-code
                        // toast.
                        ToastUtils.getInstance().show("无效专属码", R.mipmap.toast_wrong);
                    }
                });

    }

    @Override
    protected void onVisibilityChanged(boolean visibleToUser) {

    }

    protected void initRefreshLayout(SmartRefreshLayout mRefreshLayout) {
        mRefreshLayout.a(new LoadingSmartRefreshHead(mRefreshLayout.getContext()));
        mRefreshLayout.c(true);
        mRefreshLayout.b(false);
        mRefreshLayout.a(new OnRefreshLoadMoreListener() {
            @Override
            public void a(@Nullable RefreshLayout refreshLayout) {
            }

            @Override
            public void b(@Nullable RefreshLayout refreshLayout) {
                // Reloads the current category with load type 2; the other callback above does
                // nothing.
                loadCoupons(type + "", 2);
            }
        });
    }


    @Override
    protected View getLoadingTargetView() {
        return mRefreshLayout;
    }

    @Override
    protected void onUserVisible(boolean isFisrtVisite) {
        // Only the first visit loads, with load type 0; later visits keep the list until a
        // pull-down or a redeem.
        if (isFisrtVisite) {
            loadCoupons(type + "", 0);
        }
    }

    /**
     * category is the type as text, e.g. type 3 sends "3"; loadType reaches RxSubscriber through
     * getLoadType: 0 on first visit, 2 after a refresh or redeem.
     */
    private void loadCoupons(String category, final int loadType){
        CouponNewApiService apiService = HttpManager.getInstance().createService(CouponNewApiService.class);
        rxRequestUtil.execute(apiService.getCouponListNew(HttpUtil.getToken(), category),
                new RxSubscriber(this) {
                    @Override
                    public void onSuccess(Object o) {
                        handleResult((HttpResultNew) o);
                    }

                    @Override
                    public int getLoadType() {
                        return loadType;
                    }

                    protected void handleResult(HttpResultNew<List<CouponNewResponse.ResultBean>> result) {
                        List<CouponNewResultItem> list = null;
                        // A null payload clears the list and, for category 1, posts a count of 0.
                        if (result.getData() == null) {
                            list = new ArrayList();
                            if (type == 1) {
                                EventBus.a().d(new UseableCouponCountEvent(0));
                            }
                        } else {
                            // convertCoupons returns null rather than an empty list when the
                            // payload list is empty, and that null is passed straight to
                            // setNewData.
                            list = convertCoupons(result.getData());
                        }

                        adapter.setNewData(list);
                        updateEmptyView();
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        mRefreshLayout.h();
                        mRefreshLayout.g();
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    /**
     * 将接收到的数据转化为显示的数据
     * @param list
     * @return
     */
    private List<CouponNewResultItem> convertCoupons(List<CouponNewResponse.ResultBean> list) {
        // Flattens groups into rows: each non-empty group adds one header row holding its
        // category, then one row per coupon. For example, two groups with 2 and 0 coupons give 3
        // rows (header, coupon, coupon) and, for category 1, a count of 2; empty groups add
        // nothing.
        if (list != null && list.size() > 0) {
            List<CouponNewResultItem> couponNewItems = new ArrayList<>();

            int couponCount = 0;
            for (int i = 0; i < list.size(); i++) {
                List<CouponNew> couponLists = list.get(i).getCoupon_list();

                if (couponLists != null && couponLists.size() > 0){
                    couponNewItems.add(new CouponNewResultItem(list.get(i).getCoupon_category(), null));
                    if (couponLists.size() > 0) {
                        for (CouponNew couponNew: couponLists) {
                            couponNewItems.add(new CouponNewResultItem(null, couponNew));
                            if (type ==  1) {
                                couponCount++;
                            }
                        }
                    }

                }

            }
            // The count is posted only for category 1, and only after every group has been
            // processed.
            if (type ==  1) {
                EventBus.a().d(new UseableCouponCountEvent(couponCount));
            }
            return couponNewItems;
        }
        // A null or empty list posts 0 for category 1 and returns null instead of an empty list.
        if (type ==  1) {
            EventBus.a().d(new UseableCouponCountEvent(0));
        }
        return null;
    }

    private void updateEmptyView() {
        // The starting text is the usable-coupons message, which is kept for type 1 and for any
        // type other than 2 or 3.
        if (adapter.getData().isEmpty()) {
            String info = getString(R.string.no_useable_coupon_data);
            switch (type) {
                case 1:
                    info = getString(R.string.no_useable_coupon_data);
                    break;
                case 2:
                    info = getString(R.string.no_used_coupon_data);
                    break;
                case 3:
                    info = getString(R.string.no_timeout_coupon_data);
                    break;
                default:
                    break;
            }
            // The empty state uses the chosen text with the shared empty icon; a non-empty list
            // switches back to showing content.
            showEmpty(info, R.mipmap.icon_empty_contentx, null, null);
        } else {
            showContent();
        }
        mRefreshLayout.h();
        mRefreshLayout.g();
    }
}

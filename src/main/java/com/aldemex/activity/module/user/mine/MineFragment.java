/*
 * Builds the "mine" tab: the user header, a horizontal strip of house/bill/coupon/car cards, the
 * account balance, the config-driven menu rows, and rows added at runtime from two server lists.
 * The cards and balance are filled by loadMineData, which picks between two server requests and a
 * local guest fallback depending on login state. The extra rows come from loadPointItems, which
 * zips two requests into one list. Pull-to-refresh, becoming visible, and EventBus events (user,
 * main house, config group "ME", cars) all re-run parts of this flow. initViewsAndEvents must run
 * first, because every later path uses the adapter and bound views it sets up.
 */
package com.aldemex.activity.module.user.mine;

import android.app.Activity;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.aldemex.Callback;
import com.aldemex.activity.BuildConfig;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.common.constant.Identity;
import com.aldemex.activity.common.dataManager.ConfigDataManager;
import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteManager;
import com.aldemex.activity.common.ui.BaseCommonFragment;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.common.widget.commonview.CommonMenuItem;
import com.aldemex.activity.common.widget.commonview.ZZEAvatarView;
import com.aldemex.activity.common.widget.view.LoadingSmartRefreshHead;
import com.aldemex.activity.common.widget.view.SmartRefreshLayout;
import com.aldemex.activity.model.event.CarEvent;
import com.aldemex.activity.model.event.Event;
import com.aldemex.activity.model.oldResponse.MineBlockFunctionResponse;
import com.aldemex.activity.model.oldResponse.MyBalanceResponse;
import com.aldemex.activity.model.oldResponse.ResponseItem;
import com.aldemex.activity.model.oldResponse.User;
import com.aldemex.activity.model.oldResponse.UserHouse;
import com.aldemex.activity.model.oldResponse.UserInfo;
import com.aldemex.activity.model.response.ConfigDataResponse;
import com.aldemex.activity.module.AppModel;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.home.MainActivity;
import com.aldemex.activity.module.user.decoration.DecorationListActivity;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Runs as a tab of MainActivity through IMainTab. Data reloads are driven by onUserVisible and by
 * the EventBus subscriptions, which are enabled by isBindEventBusHere returning true.
 */
public class MineFragment extends BaseCommonFragment implements MainActivity.IMainTab{

    @BindView(R.id.avatar_zav)
    ZZEAvatarView mAvatarZav;//用户头像
    @BindView(R.id.name_tv)
    TextView mNameTv;//用户名称
    @BindView(R.id.identity_tv)
    TextView mIdentityTv;//用户身份
    @BindView(R.id.project_tv)
    TextView mProjectTv;//项目名称
    @BindView(R.id.user_level_task_lottie)
    LottieAnimationView mLottieAnimationView;//用户等级任务

    @BindView(R.id.account_rl)
    RelativeLayout mAccountRl;

    @BindView(R.id.order_cmi)
    CommonMenuItem mOrderCmi;//订单
    @BindView(R.id.test_cmi)
    CommonMenuItem mTestCmi;
    @BindView(R.id.fleamarket_cmi)
    CommonMenuItem mFleamarketCmi;//跳蚤集市
    @BindView(R.id.bank_card_cmi)
    CommonMenuItem mBankCardCmi;//银行卡
    @BindView(R.id.unit_card_cmi)
    CommonMenuItem mUnitCardCmi;
    @BindView(R.id.my_points_divider_line_view)
    View mMyPointsDividerLineView;//积分
    @BindView(R.id.point_container)
    LinearLayout mPointContainer;//积分集合
    @BindView(R.id.money_tv)
    TextView mMoneyTv;//账户余额
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.my_fresh_cmi)
    CommonMenuItem mMyFreshCmi;//买鲜
    /**
     * Created once in initFunctionList. Both showFunctionItems and showGuestFunctions replace its
     * whole data list, so the card order (house, bill, coupon, car) is what the click handler and
     * bindFunction index by.
     */
    QuickAdapter<MineFunctionObject> functionAdapter;

    /**
     * Tracks only the rows that loadPointItems adds at runtime. clearPointItems can then remove
     * exactly those from mPointContainer and leave the container's layout-defined children in
     * place.
     */
    private List<CommonMenuItem> pointItems = new ArrayList<>();

    /**
     * Sets up pull-to-refresh only; load-more is disabled. A pull reloads the cards and balance
     * and rebuilds the runtime rows. The header is closed by whichever request path finishes, not
     * by this listener.
     */
    private void initRefreshLayout() {
        mSmartRefreshLayout.setRefreshHeader(new LoadingSmartRefreshHead(getContext()));
        mSmartRefreshLayout.setEnableNestedScroll(false);
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadMineData();
                loadPointItems();
            }
        });
    }

    /**
     * A logged-in user gets two parallel requests, cards and balance, and each finishes the
     * refresh header in its own onEnd. A guest gets placeholder cards with no request, so the
     * header has to be finished here directly or the pull spinner would stay open.
     */
    private void loadMineData() {
        if (ZZEContext.getInstance().isLoggedIn()) {
            loadBlockFunctions();
            loadBalance();
        } else {
            showGuestFunctions();
            mSmartRefreshLayout.finishRefresh(true);
        }
    }

    /**
     * Looks up the "ME" module group from the cached config. If the group is missing, every code
     * counts as disabled, so the guarded menu rows are hidden until config arrives.
     */
    private boolean isModuleEnabled(String code) {
        ConfigDataResponse.ConfigModule mineModuleConfig = ConfigDataManager.getInstance().getModule("ME");
        return mineModuleConfig != null && mineModuleConfig.hasModule(code);
    }

    /**
     * Fetches the balance through the fragment's mRxManager. The server value is in hundredths and
     * is shifted two decimal places before display. A failed request shows the price_zero string
     * resource instead.
     */
    private void loadBalance() {
        UserApiService apiService = HttpManager.getInstance().create(UserApiService.class);
        this.mRxManager.add(apiService.getMyBalance(), new RxSubscriber<HttpResultNew<MyBalanceResponse>>() {
            @Override
            protected void onSuccess(HttpResultNew<MyBalanceResponse> httpResult) {
                showBalance(httpResult);
            }

            protected void showBalance(HttpResultNew<MyBalanceResponse> hrn) {
                // A null result or null data leaves mMoneyTv showing its previous text rather than
                // clearing it.
                if (hrn == null || hrn.getData() == null) {
                    return;
                }
                Logger.logMessage("MineFragment", "账户余额：" + hrn.getData().getBalance());
                String balanceStr = hrn.getData().getBalance();
                try {
                    // BigDecimal shifts the decimal point without rounding. For example, "12345"
                    // becomes "123.45" and "5" becomes "0.05", and toPlainString avoids exponent
                    // notation.
                    balanceStr = new BigDecimal(balanceStr).movePointLeft(2).toPlainString();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    // A non-numeric balance falls back to "0", which differs from the onFail text.
                    balanceStr = "0";
                }
                mMoneyTv.setText(balanceStr);

            }

            @Override
            protected void onFail(Throwable e) {
                mMoneyTv.setText(getResources().getString(R.string.price_zero));
                Logger.logMessage("MineFragment", "onFail: 获取账户数据失败");
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Runs after both success and failure. It can close the refresh header before the
                // card request has returned, since that request finishes the same header
                // independently.
                mSmartRefreshLayout.finishRefresh(true);
            }

            @Override
            public boolean isShowToast() {
                return false;
            }
        });

    }

    /**
     * Fetches the values for the cards. On success they are rendered by showFunctionItems. On
     * failure the guest placeholders are shown, so the strip is never left with stale logged-in
     * values after an error.
     */
    private void loadBlockFunctions() {
        UserApiService apiService = HttpManager.getInstance().create(UserApiService.class);
        this.mRxManager.add(apiService.getMineBlockFunction(), new RxSubscriber<HttpResultNew<MineBlockFunctionResponse>>() {
            @Override
            protected void onSuccess(HttpResultNew<MineBlockFunctionResponse> hrn) {
                handleBlockFunctions(hrn);
            }

            // A null response or null data returns without touching the adapter, so the strip
            // keeps whatever it showed before.
            protected void handleBlockFunctions(HttpResultNew<MineBlockFunctionResponse> hrn) {
                if (hrn == null || hrn.getData() == null) {
                    return;
                }
                Logger.logMessage("MineFragment", "可用优惠券数量：" + hrn.getData().getCoupon_count());
                showFunctionItems(hrn);
            }

            @Override
            protected void onFail(Throwable e) {
                showGuestFunctions();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                mSmartRefreshLayout.finishRefresh(true);
            }

            @Override
            public boolean isShowToast() {
                return false;
            }
        });
    }

    /**
     * Builds the cards from the server data in a fixed order: house, bill, coupon, then car unless
     * config hides cars. The adapter's data is replaced, then a full redraw is requested.
     */
    private void showFunctionItems(HttpResultNew<MineBlockFunctionResponse> hrn) {
        List<MineFunctionObject> list = new ArrayList<>();
        UserHouse mainHouse = ZZEContext.getInstance().getMainHouse();
        // With no main house the house card shows empty content and the other cards still update.
        String houseContent = mainHouse == null ? "" : mainHouse.projectName + mainHouse.name;
        MineFunctionObject myHouseObj = new MineFunctionObject("我的房屋", houseContent);

        // The unpaid amount arrives in cents. It is turned into a string and parsed as a float so
        // that any number type can be divided by 100. For example, 12345 becomes 123.45, shown as
        // "123.45元".
        String unpaid_s = hrn.getData().getUnpaid() + "";//单位分
        float unpaid = 0;
        try {
            // If parsing fails, unpaid stays 0 and the card shows the "no unpaid amount" text.
            unpaid = Float.parseFloat(unpaid_s) / 100;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        MineFunctionObject billObj;
        // This is an exact float comparison, so only a true zero shows the no-bill text. Any
        // fraction of a yuan is shown as an amount.
        if (unpaid == 0) {
            billObj = new MineFunctionObject("房屋账单", "暂无未缴金额");
        } else {
            String billContent = unpaid + "元";
            billObj = new MineFunctionObject("房屋账单", billContent);
        }
        String couponStr;
        // The coupon count 0 gets the "no coupons" text. Otherwise the count is shown, for example
        // 3 becomes "共3张".
        if (hrn.getData().getCoupon_count() == 0) {
            couponStr = "暂无优惠券";
        } else {
            couponStr = "共" + hrn.getData().getCoupon_count() + "张";
        }
        MineFunctionObject couponObj = new MineFunctionObject("优惠券", couponStr);

        //添加车辆信息
        MineFunctionObject carObj;
        List<String> returns_car = hrn.getData().getCar_numbers();
        int carports = hrn.getData().carports;
        String carStr;
        // Picks the car text from the plate list and the carport count. Nothing gives "未添加". One
        // plate and no carports shows the plate itself. Two or more plates show the count, for
        // example "2辆车". Only carports, for example 2, shows "2个车位".
        if ((returns_car == null || returns_car.isEmpty()) && carports == 0) {
            carStr = "未添加";
        } else if (returns_car != null && !returns_car.isEmpty() && carports == 0) {
            if (returns_car.size() == 1) {
                carStr = returns_car.get(0);
            } else {
                carStr = returns_car.size() + "辆车";
            }
        } else if ((returns_car == null || returns_car.isEmpty()) && carports > 0) {
            carStr = carports + "个车位";

        } else if (returns_car != null && !returns_car.isEmpty() && carports > 0) {
            // Both present puts each count on its own bulleted line. For example, 2 plates and 3
            // carports gives "·2辆车\n·3个车位".
            carStr = "·" + returns_car.size() + "辆车" + "\n·" + carports + "个车位";
        } else {
            carStr = "未添加";
        }
        carObj = new MineFunctionObject("我的车辆", carStr);
        list.add(myHouseObj);
        list.add(billObj);
        list.add(couponObj);
        // When cars are hidden the strip has three cards, and getItemWidth then sizes each card
        // for three per row.
        if (!ConfigDataManager.getInstance().isCarHidden()) {
            list.add(carObj);
        }
        functionAdapter.setNewData(list);
        functionAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the strip for guests or after a failed card request. Only the house text comes from
     * local state; the other three cards use fixed placeholder texts. The car card is added here
     * regardless of the car-hidden config.
     */
    private void showGuestFunctions() {
        List<MineFunctionObject> list = new ArrayList<>();
        UserHouse mainHouse = ZZEContext.getInstance().getMainHouse();
        String houseContent = "";
        if (mainHouse != null) {
            // Each part is added only if non-empty, so a missing project name or house name does
            // not insert "null" into the text.
            if (!StrUtil.isEmpty(mainHouse.projectName)) houseContent += mainHouse.projectName;
            if (!StrUtil.isEmpty(mainHouse.name)) houseContent += mainHouse.name;
        }
        MineFunctionObject myHouseObj = new MineFunctionObject("我的房屋", houseContent);
        MineFunctionObject billObj = new MineFunctionObject("我的账单", "暂无未缴金额");
        MineFunctionObject couponObj = new MineFunctionObject("优惠券", "暂无优惠券");
        MineFunctionObject carObj = new MineFunctionObject("我的车辆", "未添加");
        list.add(myHouseObj);
        list.add(billObj);
        list.add(couponObj);
        list.add(carObj);
        functionAdapter.setNewData(list);
        functionAdapter.notifyDataSetChanged();
    }


    @Override
    public int getContentViewLayoutID() {
        return R.layout.frag_mine;
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void initViewsAndEvents() {
        ButterKnife.bind(this, getView());
        initFunctionList();
        initRefreshLayout();
        loadPointItems();
    }


    /**
     * Card width is a quarter of the screen minus 16dp side padding on both sides and three 10dp
     * gaps, or a third with two gaps when cars are hidden. It is never smaller than 86dp. For
     * example, at 1080px wide and 3px per dp: (1080-96-90)/4 = 223, which is raised to 258. With
     * cars hidden: (1080-96-60)/3 = 308.
     */
    private int getItemWidth() {
        int min_default = DisplayUtil.dp2px(getContext(), 86.0F);
        int result = 0;
        int margin = DisplayUtil.dp2px(10.0F);
        int content_margin = DisplayUtil.dp2px(16.0F);
        result = (DisplayUtil.getScreenWidth() - content_margin * 2 - margin * 3) / 4;
        if (!ConfigDataManager.getInstance().isCarHidden()) {
            if (result < min_default) {
                result = min_default;
            }
        } else {
            result = (DisplayUtil.getScreenWidth() - content_margin * 2 - margin * 2) / 3;
            if (result < min_default) {
                result = min_default;
            }
        }
        return result;
    }

    /**
     * Creates the card adapter and attaches it to a horizontal RecyclerView. Clicks go through a
     * login check before routing.
     */
    private void initFunctionList() {
        functionAdapter = new QuickAdapter<MineFunctionObject>(R.layout.item_f_function) {
            @Override
            protected void convert(BaseViewHolder helper, MineFunctionObject item) {
                bindFunction(helper, item);
            }

            protected void bindFunction(BaseViewHolder helper, MineFunctionObject item) {
                // Width and margins are recomputed on every bind, so a change to the car-hidden
                // config takes effect on the next redraw without rebuilding the adapter.
                int w = getItemWidth();
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT);
                int margin = DisplayUtil.dp2px(16.0F);
                param.setMargins(0, margin, DisplayUtil.dp2px(10.0F), margin);
                helper.getView(R.id.llWhole).setLayoutParams(param);
                // Styling depends on position, not on the item. The first card shows the user's
                // identity label. Cards at later positions get their own background and hide that
                // label, so a recycled holder does not keep the first card's label visible.
                switch (helper.getAdapterPosition()) {
                    case 0:
                        String identityKey = Identity.getIdentityLabel(MineFragment.this.getContext(), ZZEContext.getInstance().getIdentity());
                        helper.setText(R.id.identity_tv, getString(R.string.user_role_small, identityKey));
                        helper.setVisible(R.id.identity_tv, true);
                        break;
                    case 1:
                        helper.setBackgroundResource(R.id.llWhole, R.drawable.bg_block_f_eleven);
                        helper.setVisible(R.id.identity_tv, false);
                        break;
                    case 2:
                        helper.setBackgroundResource(R.id.llWhole, R.drawable.bg_block_f_tweleve);
                        helper.setVisible(R.id.identity_tv, false);
                        break;
                    case 3:
                        helper.setBackgroundResource(R.id.llWhole, R.drawable.bg_blue_round);
                        helper.setVisible(R.id.identity_tv, false);
                        break;
                    case 4:
                        helper.setBackgroundResource(R.id.llWhole, R.drawable.bg_block_f_fifteen);
                        helper.setVisible(R.id.identity_tv, false);
                        break;
                }
                helper.setText(R.id.tvTitle, item.title);
                helper.setText(R.id.tvContent, item.content);

            }

        };
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setAdapter(functionAdapter);
        functionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The route opens only through the checkLogin callback. The position is captured
                // from the click and mapped to a route in the same house, bill, coupon, car order
                // the lists are built in.
                ActUtil.checkLogin(getActivity(), new Callback() {
                    @Override
                    public void onResult(Object obj) {
                        switch (position) {
                            case 0:
                                RouteManager.open(getContext(), "zze://aldemex.com/user/house/list");
                                break;
                            case 1:
                                RouteManager.open(getContext(), "zze://aldemex.com/property/bill/list");
                                break;
                            case 2:
                                RouteManager.open(getContext(), "zze://aldemex.com/user/coupon/list");
                                break;
                            case 3:
                                RouteManager.open(getContext(), "zze://aldemex.com/user/car/list");
                                break;
                        }
                    }
                });


            }
        });

    }


    /**
     * Each time the tab becomes visible, menu visibility, header info and the card/balance data
     * are refreshed. The animation runs whether or not the flag is set, as long as the view is
     * bound.
     */
    @Override
    public void onUserVisible(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            updateMenuVisibility();
            loadMineData();
        }
        if (mLottieAnimationView != null) {
            // The animation asset is loaded and started only the first time. Later visits resume
            // the existing composition, which onUserInvisible paused.
            if (mLottieAnimationView.getComposition() == null) {
                mLottieAnimationView.setAnimation("level_silver_profile_96.json");
                mLottieAnimationView.playAnimation();
            }

            mLottieAnimationView.resumeAnimation();
        }
    }

    @Override
    public void onUserInvisible(boolean isVisibleToUser) {
        if (mLottieAnimationView != null) {
            mLottieAnimationView.pauseAnimation();
        }
    }

    @Override
    public View getLoadingTargetView() {
        return mSmartRefreshLayout;
    }

    /**
     * Shows or hides menu rows from the "ME" config codes, and shows the test row only in debug
     * builds. It then refreshes the name, avatar, identity and project header from ZZEContext.
     */
    private void updateMenuVisibility() {
        mTestCmi.setVisibility(BuildConfig.debug ? View.VISIBLE : View.GONE);
        mOrderCmi.setVisibility(isModuleEnabled("ME:ORDERS") ? View.VISIBLE : View.GONE);

        mUnitCardCmi.setVisibility(isModuleEnabled("SERVICES:CARD") ? View.VISIBLE : View.GONE);
        mAccountRl.setVisibility(isModuleEnabled("ME:BALANCE") ? View.VISIBLE : View.GONE);
        mFleamarketCmi.setVisibility(isModuleEnabled("ME:FLEAMARKET") ? View.VISIBLE : View.GONE);

        updateUserInfo();
        updateHouseInfo();
    }

    /**
     * Rebuilds the runtime menu rows from two server lists, activity entries first and extras
     * second, placing them in mPointContainer.
     */
    private void loadPointItems() {
        // Old rows are removed before the requests start. Without this, every refresh would append
        // a second copy of each row.
        clearPointItems();
        Observable cs_activitys_obs = getActivityShowObservable();
        Observable me_extras_obs = getMeExtrasObservable();


        // zip waits for one emission from each request before emitting. Both sources replace
        // errors with an empty ResponseItem, so one failed request still lets the other's rows
        // appear.
        Observable result = Observable.zip(cs_activitys_obs, me_extras_obs, new BiFunction<ResponseItem, ResponseItem, List<ResponseItem>>() {
            @Override
            public List<ResponseItem> apply(ResponseItem responseItem, ResponseItem responseItem2) throws Exception {
                return combine(responseItem, responseItem2);
            }

            public List<ResponseItem> combine(ResponseItem cs_activity_response, ResponseItem me_extras_response) {
                List<ResponseItem> list = new ArrayList<>();
                list.add(cs_activity_response);
                list.add(me_extras_response);

                return list;

            }
        });
        mRxManager.add(result, new RxSubscriber<List<ResponseItem>>() {
            @Override
            protected void onSuccess(List<ResponseItem> responseItems) {
                addPointItems(responseItems);
            }

            protected void addPointItems(List<ResponseItem> responseItems) {
                // Null responses and empty result lists are skipped. Each remaining item becomes a
                // CommonMenuItem styled in code, and tapping it opens the route from that item's
                // URL.
                for (int j = 0; j < responseItems.size(); j++) {
                    if (responseItems.get(j) == null) {
                        continue;
                    }
                    List<ResponseItem.Item> items = responseItems.get(j).result;
                    if (items == null || items.size() == 0) {
                        continue;
                    }
                    for (int i = 0; i < items.size(); i++) {
                        final ResponseItem.Item item = responseItems.get(j).result.get(i);
                        CommonMenuItem menuItem = new CommonMenuItem(getContext(), null);
                        menuItem.setLeftTextName(item.getTitle());
                        menuItem.setRightTextName(item.getSub_title());
                        menuItem.setLeftTextSize(DisplayUtil.dp2px(15.0F));
                        menuItem.setLineColor(R.color.V4_F4);
                        menuItem.setLineHeight(DisplayUtil.dp2px(0.5F));
                        int padPadding = DisplayUtil.dp2px(15.0F);
                        menuItem.contentLayout.setPadding(padPadding, padPadding, padPadding, padPadding);
                        int iconRightMargin = DisplayUtil.dp2px(15.0F);
                        ((LinearLayout.LayoutParams) menuItem.divideView.getLayoutParams()).setMargins(iconRightMargin, 0, 0, 0);
                        menuItem.setRightTextColor(R.color.energy_color);
                        menuItem.setRightTextSize(DisplayUtil.dp2px(12.0F));
                        menuItem.setIsRightTextVisible(true);
                        menuItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                RouteManager.open(getContext(), item.getUrl());

                            }
                        });
                        menuItem.updateTextLayout(true);
                        menuItem.getRightTv().setGravity(Gravity.RIGHT);

                        // The divider line is hidden only for the last item of the last response,
                        // so the final row has no bottom line.
                        if (j == responseItems.size() - 1 && i == items.size() - 1) {
                            menuItem.setLineVisible(false);
                        } else {
                            menuItem.setLineVisible(true);
                        }

                        mPointContainer.addView(menuItem);
                        // Each added row is recorded so that the next clearPointItems call can
                        // remove it.
                        pointItems.add(menuItem);

                    }

                }
                mPointContainer.requestLayout();

            }

            @Override
            public int getLoadType() {
                return 2;
            }


            @Override
            protected void onFail(Throwable e) {

            }
        });


    }

    /**
     * Removes only the views recorded in pointItems, then empties the list so they are not removed
     * twice.
     */
    private void clearPointItems() {
        for (int i = 0; i < pointItems.size(); i++) {
            mPointContainer.removeView(pointItems.get(i));
        }
        pointItems.clear();
    }


    /**
     * Requests the activity entries. Any error becomes a new empty ResponseItem, so this source
     * always emits one value for the zip.
     */
    public Observable<ResponseItem> getActivityShowObservable() {
        return HttpManager.getInstance().create(UserApiService.class).isActivityShow()
                .onErrorReturn(new Function<Throwable, ResponseItem>() {
                    @Override
                    public ResponseItem apply(Throwable throwable) throws Exception {
                        return emptyResponse(throwable);
                    }

                    public ResponseItem emptyResponse(Throwable throwable) {
                        return new ResponseItem();
                    }
                });
    }

    /**
     * Requests the extras for the current project code, which is read when this method is called.
     * Errors map to an empty ResponseItem, just like the activity source.
     */
    public Observable<ResponseItem> getMeExtrasObservable() {
        return HttpManager.getInstance().create(UserApiService.class).isMeExtrasShow(ZZEContext.getInstance().getProjectCode())
                .onErrorReturn(new Function<Throwable, ResponseItem>() {
                    @Override
                    public ResponseItem apply(Throwable throwable) throws Exception {
                        return emptyResponse(throwable);
                    }

                    public ResponseItem emptyResponse(Throwable throwable) {
                        return new ResponseItem();
                    }
                });
    }


    /**
     * Fills the avatar and name from the cached user info. If the user info is missing, a toast is
     * shown and the header keeps its previous content.
     */
    private void updateUserInfo() {

        UserInfo user = ZZEContext.getInstance().getUserInfo();
        if (user != null) {
            mAvatarZav.setUser(User.obtainLoginUser());
            // A null nickname shows the "not filled in" text. An empty-string nickname is shown as
            // empty.
            mNameTv.setText(user.nickname == null ? "暂未填写" : user.nickname);
            // The fresh row is shown and labelled only when it has both a URL and a label.
            if (user.myFresh == null || StrUtil.isEmpty(user.myFresh.url) || StrUtil.isEmpty(user.myFresh.label)) {
                mMyFreshCmi.setLineVisible(false);
            } else {
                mMyFreshCmi.setVisibility(View.VISIBLE);
                mMyFreshCmi.setLeftTextName(user.myFresh.label);


            }

        } else {
            ToastUtils.getInstance().show("用户信息为空");
        }
    }

    /**
     * Sets the identity label text and background from the current identity. The project name is
     * set only when ZZEContext reports a main house, so otherwise mProjectTv keeps its previous
     * text.
     */
    private void updateHouseInfo() {

        UserHouse mainHouse = ZZEContext.getInstance().getMainHouse();
        int identityType = ZZEContext.getInstance().getIdentity();
        String identityKey = Identity.getIdentityLabel(getContext(), identityType);
        mIdentityTv.setText(identityKey);
        mIdentityTv.setBackgroundResource(Identity.getIdentityBackground(getContext(), identityType));
        // mainHouse is dereferenced without a null check, so this relies on ZZEContext.getInstance().hasMainHouse()
        // being true only when a main house exists.
        if (ZZEContext.getInstance().hasMainHouse()) {
            mProjectTv.setText(mainHouse.projectName);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 912 with RESULT_OK returns the new role as a string extra, so it
        // is parsed to int. A non-numeric role would throw here.
        if (requestCode == 912 && resultCode == Activity.RESULT_OK) {
            String role = data.getStringExtra("Role");//不用getInt，传过来的是字符串
            Logger.logMessage("回传过来的身份是", role);
            String s = Identity.getIdentityLabel(getContext(), Integer.parseInt(role));
            mIdentityTv.setText(s);
        }
    }

    /**
     * Runs on the main thread because it touches views. It refreshes only the header user info,
     * and only when the event reports a change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event.OnUserChangedEvent event) {
        Logger.logMessage("MineFragment", "EventObject.OnUserChangedEvent");
        if (event.isUserChanged()) {
            updateUserInfo();
        }
    }

    /**
     * A main-house change affects the cards, the header project name and the extras request, which
     * is keyed by project code. All three are reloaded, but only for a logged-in user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event.OnMainHouseChangedEvent event) {
        //已登录
        boolean isUserlogin = ZZEContext.getInstance().isLoggedIn();
        if (isUserlogin && event.isMainHouseChanged()) {
            loadMineData();
            updateHouseInfo();
            loadPointItems();
        }
    }


    /**
     * Reacts only when the "ME" group's config actually changed. That group drives both the menu
     * visibility and the card layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event.ConfigModuleEvent event) {
        if (!event.isEqual() && event.getGroup().equals("ME")) {
            updateMenuVisibility();
            loadMineData();
        }

    }


    /**
     * The car card text comes from the card request, so any car change reloads the card and
     * balance data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CarEvent.CarsChangeEvent event) {
        //car发生变化
        loadMineData();
    }

    /**
     * One handler for all the layout-defined menu rows, mapping each view id to a route. Some
     * branches also log an analytics event with fixed codes.
     */
    @OnClick({R.id.setting_cmi, R.id.feedback_cmi, R.id.about_cmi, R.id.user_banner_layout, R.id.goto_account_tv, R.id.unit_card_cmi, R.id.test_cmi, R.id.topic_cmi, R.id.user_level_task_iv, R.id.fleamarket_cmi, R.id.order_cmi, R.id.bank_card_cmi, R.id.my_fresh_cmi, R.id.activitiy_cmi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_banner_layout:
                openUserInfo();
                break;

            case R.id.setting_cmi:
                RouteManager.open(getContext(), "zze://aldemex.com/user/setting/list");
                break;

            case R.id.user_level_task_iv:
                RouteManager.open(getContext(), HttpApiConfig.getNoviceTaskUrl());
                UmengManager.logEventWithCodes(getContext(), 23, 2);//用户等级任务
                break;

            case R.id.topic_cmi:
                RouteManager.open(getContext(), "zze://aldemex.com/community/post/my_topic");
                UmengManager.logEventWithCodes(getContext(), 19, 4);//我的帖子
                break;

            case R.id.order_cmi:
                RouteManager.open(getContext(), HttpApiConfig.getOrderUrl());
                break;

            case R.id.fleamarket_cmi:
                RouteManager.open(getContext(), HttpApiConfig.getFleaMarketUrl());
                UmengManager.logEventWithCodes(getContext(), 19, 3);
                break;

            case R.id.activitiy_cmi:
                RouteManager.open(getContext(), "zze://aldemex.com/community/activity/my_join");
                UmengManager.logEventWithCodes(getContext(), 19, 5);//我的活动
                break;

            case R.id.bank_card_cmi:
                RouteManager.open(getContext(), "zze://aldemex.com/bank_card/list");
                break;

            case R.id.unit_card_cmi:
                RouteManager.open(getContext(), "zze://aldemex.com/user/card/list");
                break;

            case R.id.about_cmi:
                RouteManager.open(getContext(), "zze://aldemex.com/common/app_about");
                break;

            case R.id.feedback_cmi:
                // The feedback page title is passed as a query parameter from a string resource.
                RouteManager.open(getContext(), "zze://aldemex.com/user/feedback/create?title=" + getString(R.string.mine_feedback));
                break;

            case R.id.goto_account_tv:
                RouteManager.open(getContext(), AppModel.getInstance().getAccountUrl());
                break;

            case R.id.my_fresh_cmi:
                UserInfo user = ZZEContext.getInstance().getUserInfo();
                // Opens the fresh link only when the user info, the fresh entry and its URL are
                // all present. Otherwise the tap does nothing.
                if (user != null && user.myFresh != null && user.myFresh.url != null)
                    RouteManager.open(getContext(), user.myFresh.url);
                break;
            case R.id.test_cmi:

                readyGo(DecorationListActivity.class);

                break;

        }
    }


    /**
     * Opens the profile page only after ActUtil.checkLogin invokes its callback, the same guard
     * the card clicks use.
     */
    private void openUserInfo() {

        ActUtil.checkLogin(getActivity(), new Callback() {
            @Override
            public void onResult(Object obj) {
                RouteManager.open(getContext(), "zze://aldemex.com/user/mine/info");
            }
        });
    }

    @Override
    public void onVisibilityChanged(boolean visible) {

    }

    @Override
    public boolean onKeyDown2(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onReselect() {

    }

    @Override
    public void setSelected(boolean isSelected) {

    }

}

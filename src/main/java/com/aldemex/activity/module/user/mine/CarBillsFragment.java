/*
 * Shows one car's parking bills in a fragment. The car and an optional bill set arrive as a
 * parcelable argument, the car header is bound once the views are found, and a request through
 * UserApiService fetches bills that are written back into the same CarAndBills object. Every
 * change to the bills goes through setBills and then refreshBillList, which clears the content
 * layout and rebuilds it from monthly-rent rows, prepaid-balance rows and an error row, each view
 * marked with a string tag. Later steps read those tags back with hasChildWithTag to decide which
 * divider lines and lower sections to show. A CarChangeEvent carrying the same car id triggers
 * another fetch.
 */
package com.aldemex.activity.module.user.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteManager;
import com.aldemex.activity.common.route.RouteUtil;
import com.aldemex.activity.common.ui.BaseCommonFragment;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.common.utils.RepeatClickUtil;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.common.widget.view.DialogUtil;
import com.aldemex.activity.model.event.CarChangeEvent;
import com.aldemex.activity.model.response.Car;
import com.aldemex.activity.model.response.CarAndBills;
import com.aldemex.activity.model.response.CarBills;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.JsonUtil;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.StrUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fields are filled in a fixed order: carAndBills in onCreate, the views in
 * initViewsAndEvents, then car, carId and carNumber in bindCarInfo. Until bindCarInfo runs with a
 * car present, carId keeps its default of 0.
 */
public class CarBillsFragment extends BaseCommonFragment {
    /**
     * Holds the bills that refreshBillList renders. setBills stores new server data inside this
     * object rather than replacing it, and refreshBillList reads carAndBills.getBills() on every
     * call.
     */
    public CarAndBills carAndBills;
    public Car car;
    public int carId;
    public String carNumber;
    public TextView carNumberTv;
    public TextView checkCarDescTv;
    public LinearLayout contentLayout;
    public ImageView lineMiddleImg;
    public LinearLayout downPartLayout;

    /**
     * The argument key "car_and_bills" must match the key read back in onCreate.
     */
    public static CarBillsFragment newInstance(CarAndBills carAndBills) {
        CarBillsFragment fragment = new CarBillsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("car_and_bills", carAndBills);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments carAndBills stays null, and bindCarInfo then returns before binding
        // anything.
        if (getArguments() != null) {
            carAndBills = getArguments().getParcelable("car_and_bills");
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_car_bills;
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public View getLoadingTargetView() {
        // contentLayout is null until initViewsAndEvents has looked it up.
        return contentLayout;
    }

    /**
     * The views must be looked up before bindCarInfo, which writes into carNumberTv and rebuilds
     * contentLayout. bindCarInfo must also run before loadBills, because bindCarInfo is what sets
     * carId.
     */
    @Override
    public void initViewsAndEvents() {
        View view = getView();
        if (view == null) {
            return;
        }
        carNumberTv = view.findViewById(R.id.car_number_tv);
        checkCarDescTv = view.findViewById(R.id.check_car_desc_tv);
        contentLayout = view.findViewById(R.id.content_ll);
        lineMiddleImg = view.findViewById(R.id.line_middle_img);
        downPartLayout = view.findViewById(R.id.down_part_ll);
        bindCarInfo();
        loadBills(carId);
    }

    /**
     * Inserts the dot string after the first two characters when the number is longer than two. A
     * seven-character number comes back as its first two characters, the dot, then the remaining
     * five. Numbers of length two or less are returned unchanged.
     */
    private String formatCarNumber(String number) {
        int length = number.length();
        if (length > 2) {
            String code = number.substring(0, 2);
            String value = number.substring(2, length);
            number = code + getResources().getString(R.string.dot) + value;
        }
        return number;
    }

    /**
     * Either null check returns before any view is touched, so the header and bill list stay as
     * laid out.
     */
    private void bindCarInfo() {
        if (carAndBills == null) {
            return;
        }
        if (carAndBills.getCar() == null) {
            return;
        }
        car = carAndBills.getCar();
        carId = car.getId();
        carNumber = car.getNumber();

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!RepeatClickUtil.isRepeatClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("car_data", car);
                    if (car.getStatus() == 2 || car.getStatus() == 3) {
                        readyGo(CarCheckResultAct.class, bundle);
                    } else {
                        readyGo(CarIllegalityListAct.class, bundle);
                    }
                }
            }
        };
        String numberText = formatCarNumber(carNumber);
        carNumberTv.setText(numberText);
        checkCarDescTv.setVisibility(View.GONE);
        // Renders the bills that came with the arguments; the loadBills call in initViewsAndEvents
        // fetches fresh ones afterwards.
        refreshBillList();
    }

    /**
     * A null argument is ignored, so a failed load (onFail passes null) keeps the current bills
     * and rows on screen. Only non-null data is stored and triggers a rebuild.
     */
    public final void setBills(CarBills bills) {
        if (bills == null) {
            return;
        }
        carAndBills.setBills(bills);
        refreshBillList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 1001 && data != null) {
            data.getIntExtra("data", 0);
            data.getStringExtra("pay_mode");
        }
    }

    /**
     * Runs on the main thread through the EventBus registration enabled by isBindEventBusHere, and
     * reloads only when the event names the car shown here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarChangeEvent(CarChangeEvent carChangeEvent) {
        int carID = carChangeEvent.getCarID();
        if (carID == carId) {
            loadBills(carId);
        }
    }

    /**
     * Builds the message from statusCode. Code 4 gets the lapsed-rent text with the end date, and
     * 5 the text saying the suspension ends on that date. Any other code gets the plain suspended
     * text only when the date is empty; otherwise the message stays empty. Both dialog callbacks
     * do nothing, so confirming only closes it.
     */
    private void showStatusDialog(int statusCode, String endDateUntilYMD) {
        DialogUtil.Param param = new DialogUtil.Param(getContext(), new DialogUtil.Callback() {
            @Override
            public void onConfirm(String s) {

            }

            @Override
            public void onCancel() {

            }
        });
        String content = "";
        if (statusCode == 4) {
            content = "车位月租已于" + endDateUntilYMD + "失效，请携带本人身份证和行驶证到幸福驿站办理授权缴费";
        } else if (statusCode == 5) {
            content = "车位月租报停将于" + endDateUntilYMD + "结束，如需修改报停时间，请到幸福驿站办理";
        } else if (StrUtil.isEmpty(endDateUntilYMD)) {
            content = "车位月租已报停，若需修改报停时间，请到幸福驿站办理";
        }
        param.withMessage(content).withConfirmText("知道了");
        DialogUtil.showParamDialog(param);
    }

    /**
     * Hides the divider of the last row so the list does not end on a line. It does nothing when
     * an "errorView" or "emptyView" row is present or the layout has no children. Any exception
     * from the lookup is swallowed and leaves the line as it is.
     */
    public final void hideBottomLine() {
        int count = contentLayout.getChildCount();
        if (hasChildWithTag(contentLayout, "errorView") || hasChildWithTag(contentLayout, "emptyView")) {
            return;
        }
        if (count < 1) {
            return;
        }
        View childAt = contentLayout.getChildAt(count - 1);
        try {
            ImageView bottomLineIv = childAt.findViewById(R.id.bottom_line_iv);
            if (bottomLineIv != null) {
                bottomLineIv.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Scans every child without stopping early and compares tags with String equality. Every child
     * therefore needs a String tag, because the cast and the equals call run on each one.
     */
    public final boolean hasChildWithTag(LinearLayout layout, String tag) {
        int count = layout.getChildCount();
        boolean hasView = false;
        for (int i = 0; i < count; i++) {
            View view = layout.getChildAt(i);
            if (((String) view.getTag()).equals(tag)) {
                hasView = true;
            }
        }
        return hasView;
    }

    /**
     * The request is registered through mRxManager. On success the response data goes to setBills,
     * and on failure null goes to setBills, which ignores it.
     */
    public final void loadBills(final int carId) {
        UserApiService apiService = HttpManager.getInstance().create(UserApiService.class);
        mRxManager.add(apiService.getCarBills(carId), new RxSubscriber<HttpResultNew<CarBills>>(this) {
            @Override
            public void onSuccess(HttpResultNew<CarBills> carBillsHttpResultNew) {
                Logger.log("车辆账单信息", carBillsHttpResultNew.toString());
                setBills(carBillsHttpResultNew.getData());
            }

            @Override
            public void onFail(Throwable throwable) {
                setBills(null);
            }

            @Override
            public int getLoadType() {
                return 0;
            }
        });
    }

    /**
     * Because the layout is cleared first, each call rebuilds the list from carAndBills alone, and
     * no row from an earlier render survives.
     */
    public final void refreshBillList() {
        //重新加载列表的时候直接移除所有view
        contentLayout.removeAllViews();
        // With no bills at all, only a retry row is shown, and its refresh button reloads using
        // the carId field.
        if (carAndBills.getBills() == null) {
            //是否已经存在请求出错item
            if (!hasChildWithTag(contentLayout, "errorView")) {
                // Inflating with a null parent drops the item root's layout attributes, so addView
                // gives the row the LinearLayout's default layout params.
                View errorView = LayoutInflater.from(getContext()).inflate(R.layout.item_car_parking_order_network_broken, null);
                //给view打一个tag(errorView)
                errorView.setTag("errorView");
                errorView.findViewById(R.id.refresh_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadBills(carId);
                    }
                });
                contentLayout.addView(errorView);
            }
        } else {
            //获取月租信息
            if (carAndBills.getBills().getMonthly_bill() != null && !hasChildWithTag(contentLayout, "monthCard")) {
                //处理月租信息
                int mCount = carAndBills.getBills().getMonthly_bill().size();
                // Each non-null monthly entry becomes one item_parking_order row tagged
                // "monthCard". Its status text, action label and click handling come from
                // bindMonthlyBill.
                for (int i = 0; i < mCount; i++) {
                    //处理月租列表信息
                    final CarBills.MonthlyBillBean monthlyBill = carAndBills.getBills().getMonthly_bill().get(i);
                    // A null entry is skipped; the remaining rows, the error row and the divider
                    // logic after it are still applied.
                    if (monthlyBill == null) {
                        continue;
                    }
                    // These reads go through carAndBills.getCar(), so a car must be present
                    // whenever bills are present.
                    boolean isCertification = carAndBills.getCar().isIs_certification();
                    String number = carAndBills.getCar().getNumber();
                    int id = carAndBills.getCar().getId();
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.item_parking_order, null);
                    //给view打一个tag
                    view.setTag("monthCard");
                    //卡类型
                    TextView cardTypeTv = view.findViewById(R.id.card_type_tv);
                    TextView contentTv = view.findViewById(R.id.content_tv);
                    TextView grayTv = view.findViewById(R.id.gray_tv);
                    TextView payTv = view.findViewById(R.id.pay_tv);
                    ImageView bottomLineIv = view.findViewById(R.id.bottom_line_iv);
                    cardTypeTv.setText(getString(R.string.month_carport));
                    // bindMonthlyBill attaches its click listener to the whole row, while prepay
                    // rows put theirs on payTv only.
                    bindMonthlyBill(monthlyBill, isCertification, number, id, contentTv, payTv, view);
                    grayTv.setText(monthlyBill.getParking_name());
                    contentLayout.addView(view);
                }
            }

            //获取停车币信息
            if (carAndBills.getBills().getPrepay_bill() != null && !hasChildWithTag(contentLayout, "carStore")) {
                //处理停车币信息
                int pCount = carAndBills.getBills().getPrepay_bill().size();
                // Each non-null prepay entry becomes a "carStore" row that shows its balance and
                // has a button opening the prepay route.
                for (int i = 0; i < pCount; i++) {
                    final CarBills.PrepayBill prepayBill = carAndBills.getBills().getPrepay_bill().get(i);
                    // As with monthly bills, a null prepay entry is skipped and the trailing error
                    // row and divider handling still run.
                    if (prepayBill == null) {
                        continue;
                    }
                    boolean isCertification = carAndBills.getCar().isIs_certification();
                    String number = carAndBills.getCar().getNumber();
                    int id = carAndBills.getCar().getId();
                    int balance = prepayBill.getBalance();
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.item_parking_order, null);
                    view.setTag("carStore");
                    TextView cardTypeTv = view.findViewById(R.id.card_type_tv);
                    TextView contentTv = view.findViewById(R.id.content_tv);
                    TextView grayTv = view.findViewById(R.id.gray_tv);
                    TextView payTv = view.findViewById(R.id.pay_tv);
                    ImageView bottomLineIv = view.findViewById(R.id.bottom_line_iv);
                    cardTypeTv.setText(getString(R.string.carport_store_card));
                    contentTv.setText("余额 " + String.format(getString(R.string.yuan_of), DigitalUtil.intCentsToYuan(balance)));
                    final int finalId = id;
                    final boolean finalIsCertification = isCertification;
                    // Balances at or below 2000 get the V4_Z1 colour and larger ones V4_F1. The
                    // balance goes through DigitalUtil.intCentsToYuan before display, so 2000 is
                    // compared in the raw unit from the server.
                    if (balance <= 2000) {
                        contentTv.setTextColor(ContextCompat.getColor(getContext(), R.color.V4_Z1));
                    } else {
                        contentTv.setTextColor(ContextCompat.getColor(getContext(), R.color.V4_F1));
                    }

                    payTv.setText(getString(R.string.goto_store));
                    // The click builds the route query in LinkedHashMap insertion order and opens
                    // /user/car/prepay through RouteManager. The car number, id and certification
                    // flag are captured when the row is built.
                    payTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, String> params = new LinkedHashMap<>();
                            params.put("parking_id", prepayBill.getParkingId());
                            params.put("car_number", number);
                            params.put("deposit_type", prepayBill.getDepositType());
                            params.put("parking_name", prepayBill.getParkingName());
                            params.put("delay_id", prepayBill.getDelayId());
                            params.put("balance", String.valueOf(prepayBill.getBalance()));

                            params.put("project_code", "");

                            params.put("car_id", String.valueOf(finalId));
                            params.put("extra", String.valueOf(finalIsCertification));
                            params.put("type", String.valueOf(false));
                            params.put("from_rn", Boolean.FALSE.toString());
                            String url = RouteUtil.buildRouteWithParams("/user/car/prepay", params);
                            RouteManager.open(getActivity(), url);
                        }
                    });
                    grayTv.setText(prepayBill.getParkingName());
                    contentLayout.addView(view);
                    //最后一个需要隐藏底部的线(如果没有部分请求异常)
                    if (i == pCount - 1 && !carAndBills.getBills().isHas_failed_request()) {
                        bottomLineIv.setVisibility(View.GONE);
                    }
                }
            }

            //在获取一次部分请求异常，因为部分请求异常布局应该在各账单数据最下面
            if (carAndBills.getBills().isHas_failed_request() && !hasChildWithTag(contentLayout, "errorView")) {
                View errorView = LayoutInflater.from(getContext()).inflate(R.layout.item_car_parking_order_network_broken, null);
                //给view打一个tag(errorView)
                errorView.setTag("errorView");
                errorView.findViewById(R.id.refresh_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadBills(carAndBills.getCar().getId());
                    }
                });
                contentLayout.addView(errorView);
            }
            //当各账单数据或部分请求异常item中的任意一条存在时，显示分割线和下方布局
            if (hasChildWithTag(contentLayout, "errorView")
                    || hasChildWithTag(contentLayout, "tempBill")
                    || hasChildWithTag(contentLayout, "monthCard")
                    || hasChildWithTag(contentLayout, "carStore")) {
                lineMiddleImg.setVisibility(View.VISIBLE);
                downPartLayout.setVisibility(View.VISIBLE);
            }
            // With monthly rows only and no failure, this hides the last monthly row's line. When
            // an error row is present, it returns at once.
            hideBottomLine();
        }
    }

    /**
     * Sets the row's status text, action label and click target from status_code. The default
     * target opens the monthly fee route /user/car/fee carrying the bill fields, with certified
     * passed as "extra".
     */
    public final void bindMonthlyBill(final CarBills.MonthlyBillBean monthlyBill, final boolean certified, final String carNumber, final int carId, TextView contentTv, TextView payTv, View view) {
        int statusCode = monthlyBill.getStatus_code();
        //默认跳转到月租续费页面
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params = new LinkedHashMap<>();
                params.put("car_id", String.valueOf(carId));
                params.put("car_number", carNumber);
                params.put("parking_id", monthlyBill.getParking_id());
                params.put("end_date", monthlyBill.getEnd_date());
                params.put("status_code", String.valueOf(monthlyBill.getStatus_code()));
                params.put("status_end_date", monthlyBill.getStatus_end_date());
                params.put("delay_start_date", monthlyBill.getDelay_start_date());
                params.put("delay_id", monthlyBill.getDelay_id());
                params.put("status_name", monthlyBill.getStatus_name());
                params.put("type_name", monthlyBill.getType_name());
                // avail_package is serialized to a JSON string so it fits in a single route
                // parameter.
                params.put("avail_package", JsonUtil.toJson(monthlyBill.getAvail_package()));
                params.put("status_start_date", monthlyBill.getStatus_start_date());
                params.put("parking_name", monthlyBill.getParking_name());
                params.put("monthly_fee", String.valueOf(monthlyBill.getMonthly_fee()));
                params.put("project_code", "");
                params.put("extra", String.valueOf(certified));
                params.put("type", String.valueOf(false));
                params.put("from_rn", Boolean.FALSE.toString());
                String url = RouteUtil.buildRouteWithParams("/user/car/fee", params);
                RouteManager.open(getActivity(), url);
            }
        };
        String statusName = "";
        String statusDesc = "";
        // end_date is converted from yyyy-MM-dd to the Chinese year-month-day form. That converted
        // form is what both the day count and the status dialog receive.
        String endDateUntilYMD = TimeUtil.convertDateFormat(monthlyBill.getEnd_date(), "yyyy-MM-dd", "yyyy年MM月dd日");
        // Today's date is formatted in the same Chinese form so that both arguments of
        // getDaysBetween match.
        String diffDate = TimeUtil.getDaysBetween(endDateUntilYMD, TimeUtil.formatNowChinese());
        View.OnClickListener statusClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStatusDialog(statusCode, endDateUntilYMD);
            }
        };
        // Codes 1 to 3 keep the renew label and the fee route, with different texts. Code 1 shows
        // the remaining days, so a diffDate of 12 gives "剩余 12 天". Code 2 shows the
        // status_end_date date followed by the takes-effect text, and code 3 shows the end date
        // followed by the expired text. Code 4 leaves the label empty, code 5 shows the view
        // label, and both switch the click to the status dialog. Any other code leaves both texts
        // empty and removes the click handler.
        switch (statusCode) {
            case 1:
                statusDesc = "剩余 " + diffDate + " 天";
                statusName = "续费";
                break;
            case 2:
                String startYMD = TimeUtil.convertDateFormat(monthlyBill.getStatus_end_date(), "yyyy-MM-dd", "yyyy年MM月dd日");
                statusDesc = startYMD + "生效";
                statusName = "续费";
                break;
            case 3:
                statusDesc = endDateUntilYMD + "已到期";
                statusName = "续费";
                break;
            case 4:
                statusDesc = "已失效(暂不支持续费，请前往幸福驿站重新开通)";
                onClickListener = statusClickListener;
                break;
            case 5:
                statusDesc = "已报停";
                statusName = "查看";
                onClickListener = statusClickListener;
                break;
            default:
                onClickListener = null;
                break;
        }
        contentTv.setText(statusDesc);
        payTv.setText(statusName);
        // A null listener here leaves the row with no click handler.
        view.setOnClickListener(onClickListener);
    }

}

/*
 * Shows the open parking fee order for one car and hands payment off to the shared pay screen. The
 * car id comes from the launching extras, and loadParkingFee fetches that car's order. A response
 * with data fills the detail views and the fee block that initFeeBlock inserts into the content
 * layout. A null response, a failure or a zero fee falls back to the empty state. After returning
 * from payment the screen posts a car change event and reloads, and on a successful payment it
 * first opens the paid-success screen with the stored order.
 */
package com.aldemex.activity.module.user.mine;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.model.event.CarEvent;
import com.aldemex.activity.model.response.Car;
import com.aldemex.activity.model.response.CarParkingFee;
import com.aldemex.activity.module.common.model.response.PayOrderData;
import com.aldemex.activity.module.common.pay.NewPayActivity;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.JsonUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 车辆停车费
 */

public class CarParkingFeeActivity extends BaseCoordinatorLayoutActivity {
    public LinearLayout wholeLayout;
    public TextView parkFeeText;
    public TextView carNumberText;
    public TextView cameInTimeText;
    public TextView parkingDurationText;
    public TextView parkingPlaceText;
    /**
     * Fee block widgets come from a separate layout inflated in initFeeBlock rather than from the
     * activity layout, so they stay null until that method runs.
     */
    public View feeBlockView;
    public TextView payFeeText;
    public Button payFeeButton;

    /**
     * Car whose order is requested; it is 0 when the launching extras carry no car.
     */
    public int carId;
    /**
     * Last order stored by bindParkingFee; the pay button and goToPaidSuccess read it, so it stays
     * null until a response with data has arrived.
     */
    public CarParkingFee parkingFee;

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        Car carData = extras.getParcelable("car_data");
        carId = carData != null ? carData.getId() : 0;
        // The request starts as soon as the car id is known; its callbacks use the detail views
        // and the fee block set up in initViewsAndEvents.
        loadParkingFee(0);
    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.activity_mine_parking_fee;
    }

    @Override
    public View getLoadingTargetView() {
        return mRefreshLayout;
    }

    @Override
    public CharSequence getTopTitle() {
        return getResources().getString(R.string.check_parking_car_fee);
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        wholeLayout = findViewById(R.id.llWhole);
        parkFeeText = findViewById(R.id.tvParkFee);
        carNumberText = findViewById(R.id.tvCarNumber);
        cameInTimeText = findViewById(R.id.tvCameInTime);
        parkingDurationText = findViewById(R.id.tvParkingDuration);
        parkingPlaceText = findViewById(R.id.tvParkingPlace);
        // Pull-to-refresh and load-more are switched off, so a reload only comes from calls to
        // loadParkingFee.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        initFeeBlock();
    }

    private void initFeeBlock() {
        // Inflated with the content layout as parent for layout params but not attached, then
        // added at index 1 as its second child and kept hidden until an order is shown.
        feeBlockView = LayoutInflater.from(this).inflate(R.layout.block_pay_parking_fee, mContentLayout, false);
        payFeeText = feeBlockView.findViewById(R.id.tvPayParkingFee);
        payFeeButton = feeBlockView.findViewById(R.id.btnPayFee);
        mContentLayout.addView(feeBlockView, 1);
        feeBlockView.setVisibility(View.GONE);
    }

    /**
     * loadType reaches RxSubscriber through getLoadType; both callers pass 0.
     */
    public final void loadParkingFee(final int loadType) {
        UserApiService service = HttpManager.getInstance().create(UserApiService.class);
        mRxManager.add(service.getParkingOrders(carId), new RxSubscriber<HttpResultNew<CarParkingFee>>(this) {
            @Override
            public int getLoadType() {
                return loadType;
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Stops any refresh or load-more indicator the refresh layout may still be
                // showing.
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onFail(Throwable e) {
                // A failed request is shown the same way as having no order: the fee block is
                // hidden and the empty state appears.
                showNoFee();
            }

            @Override
            public void onSuccess(HttpResultNew<CarParkingFee> hrNew) {
                if (hrNew.getData() != null) {
                    wholeLayout.setVisibility(View.VISIBLE);
                    showPayFeeBlock();
                    bindParkingFee(hrNew.getData());
                } else {
                    showNoFee();
                }
            }
        });
    }

    /**
     * The click listener is set again on every successful load and reads the parkingFee field at
     * click time, so it pays whichever order was bound last.
     */
    public final void showPayFeeBlock() {
        feeBlockView.setVisibility(View.VISIBLE);
        payFeeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle data = new Bundle();
                data.putInt("data", carId);
                data.putString("extra", JsonUtil.toJson(parkingFee));
                DigitalUtil.intCentsToYuan(parkingFee.getFee());
                // Payment is started with only the bound order's number.
                NewPayActivity.startPayActivity(CarParkingFeeActivity.this, parkingFee.getOrder_no());
            }
        });
    }

    public void showNoFee(){
        feeBlockView.setVisibility(View.GONE);
        showEmpty(getResources().getString(R.string.have_no_parking_fee), R.mipmap.icon_empty_contentx, null ,null);
    }

    /**
     * Stores the order and fills every view; the fee is in cents, converted with
     * DigitalUtil.intCentsToYuan and prefixed with the R.string.symbol text.
     */
    public final void bindParkingFee(CarParkingFee parkingFee) {
        try {
            this.parkingFee = parkingFee;
            String fee = getResources().getString(R.string.symbol) + DigitalUtil.intCentsToYuan(parkingFee.getFee());
            parkFeeText.setText(fee);
            carNumberText.setText(parkingFee.getCar_number());
            cameInTimeText.setText(TimeUtil.formatTimestamp(parkingFee.getStart_date(),"yyyy/MM/dd HH:mm"));
            // Duration is end minus start of the order's timestamps; a difference of zero or less
            // shows "0" instead of a formatted duration.
            long timeRange = parkingFee.getEnd_date() - parkingFee.getStart_date();
            String parkingDuration = timeRange > 0 ? TimeUtil.formatDuration(timeRange) : "0";
            parkingDurationText.setText(parkingDuration);
            parkingPlaceText.setText(parkingFee.getParking_name());

            String parkingFeeText = getResources().getString(R.string.parking_fee) + fee;
            payFeeText.setText(parkingFeeText);
            // A zero fee leaves nothing to pay: the button is disabled and the empty state
            // replaces the block, although the detail views were already filled.
            if (parkingFee.getFee() == 0){
                payFeeButton.setEnabled(false);
                showNoFee();
            }

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 1001 and data is read, and a payResult of 0 counts
        // as paid.
        if (resultCode == RESULT_OK && requestCode == 1001 && data != null) {
            PayOrderData payOrderData = NewPayActivity.getPayOrderExtra(data);
            int payResult = payOrderData.getPayResult();
            String payTypeName = payOrderData.getPayTypeName();
            if (payResult == 0) {
                goToPaidSuccess(payTypeName);
            }
        }
        // Runs for every returning result, paid or not, so subscribers hear of a car change and
        // this screen reloads its order.
        EventBus.getDefault().post(new CarEvent.CarsChangeEvent());
        loadParkingFee(0);
    }

    /**
     * Passes the amount in yuan, car number, pay type name and order number under the keys
     * CarParkingFeePaidSuccessAct reads; it runs before the reload in onActivityResult, so
     * parkingFee still holds the order just paid.
     */
    public final void goToPaidSuccess(String payModel) {
        Bundle bundle = new Bundle();
        bundle.putString("pay_sum", DigitalUtil.intCentsToYuan(parkingFee.getFee()));
        bundle.putString("car_number", parkingFee.getCar_number());
        bundle.putString("pay_mode", payModel);
        bundle.putString("order_number", parkingFee.getOrder_no());
        readyGo(CarParkingFeePaidSuccessAct.class, bundle);
    }
}

/*
 * Collects a VIN and an engine number for a car whose violation lookup reported missing
 * information, posts them, and opens the violation list on success. getBundleExtras stores the
 * car, and fillCarNumber copies its id into carId, which requestViolations uses. Text watchers
 * keep vinValid and motorValid and enable the confirm button only while both fields hold text.
 * submit then applies stricter length checks before posting. If the response still asks for user
 * input, an error dialog appears; otherwise the car and the returned list go to
 * CarIllegalityListAct, which shows them without fetching again.
 */
package com.aldemex.activity.module.user.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.widget.view.DialogUtil;
import com.aldemex.activity.common.widget.view.VsEditText;
import com.aldemex.activity.model.response.Car;
import com.aldemex.activity.model.response.CarTrafficViolationList;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.Logger;

import java.util.HashMap;
import java.util.Map;

public class CarInfoCompleteAct extends BaseCoordinatorLayoutActivity {

    public TextView carNumberView;
    public VsEditText vinEdit;
    public VsEditText motorEdit;

    /**
     * These flags track only whether each field is non-empty and drive the confirm button; the
     * real length rules are applied later in submit.
     */
    public boolean vinValid;
    public boolean motorValid;

    public Car car;
    /**
     * Stays 0 until fillCarNumber runs, and stays 0 if no car was passed.
     */
    public int carId = 0;

    @Override
    public CharSequence getTopTitle() {
        return "补充信息";
    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.activity_car_illegality_info_complete;
    }

    @Override
    public boolean hasSenseDigit() {
        return true;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        carNumberView = (TextView) findViewById(R.id.car_number_tv);
        vinEdit = (VsEditText) findViewById(R.id.vinVsEditText);
        motorEdit = (VsEditText) findViewById(R.id.motorVsEditText);

        //不支持 下拉刷新和 上滑加载更多
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);

        setRightTextViewButton(R.string.confirm, R.color.V4_Z1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // The confirm button starts disabled and is re-enabled only by the text watchers once both
        // fields have text.
        setRightMenuTvEnable(false);

        vinEdit.setTitleAndHint(R.string.please_input_vin_number, R.string.please_input_vin_number);
        motorEdit.setTitleAndHint(R.string.please_input_motor_number, R.string.please_input_motor_number);

        // Must run before any submit, because it is what sets carId for the request.
        fillCarNumber();
        addTextWatchers();
    }

    @Override
    public void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        car = bundle.getParcelable("car_data");
    }

    public final void addTextWatchers() {
        vinEdit.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit and recomputes the flag from the full text, so clearing a
                // field disables the button again.
                vinValid = isNonEmpty(s.toString());
                updateConfirmEnabled();
            }
        });

        motorEdit.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                motorValid = isNonEmpty(s.toString());
                updateConfirmEnabled();
            }
        });
    }

    public final boolean isNonEmpty(String text) {
        // Any character counts, so a field holding only spaces, such as "  " of length 2, is
        // treated as filled.
        return text.length() != 0;
    }

    public final void showErrorDialog() {
        // Both callbacks do nothing, so the dialog only informs the user, and the entered values
        // stay in the fields for correction.
        DialogUtil.Param param = new DialogUtil.Param(CarInfoCompleteAct.this)
                .withTitle("车辆信息错误，请重新输入")
                .withConfirmText("确定")
                .withCallback(new DialogUtil.Callback() {
                    @Override
                    public void onConfirm(String input) {
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        DialogUtil.showParamDialog(param);
    }

    public final void requestViolations(String vin, String motor) {
        UserApiService dataApiService = HttpManager.getInstance().createService(UserApiService.class);
        Map<String, Object> params = new HashMap<>();
        // The car is identified by carId in the call, and the body carries do_user_input=true
        // along with the two entered values.
        params.put("do_user_input", true);
        params.put("vin_number", vin);
        params.put("motor_number", motor);
        mRxManager.subscribe(dataApiService.postCarsViolationList(carId, params), new RxSubscriber<HttpResultNew<CarTrafficViolationList>>(this) {

            @Override
            public int getLoadType() {
                // A fixed load type of 1, whereas the list screen uses 0 for its own fetch.
                return 1;
            }

            @Override
            public void onFail(Throwable e) {

            }

            @Override
            public void onSuccess(HttpResultNew<CarTrafficViolationList> model) {
                Logger.logDebug("车辆违章信息：" + model.getData().toString());
                // A response that still reports doUserInput means the entered values were not
                // accepted. Otherwise the returned list travels in the bundle, so the list screen
                // skips its status check and network request.
                if (!model.getData().isDoUserInput()) {
                    //跳入违章列表界面
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("car_data", car);
                    bundle.putSerializable("car_illegality_list", model.getData());
                    readyGoThenKill(CarIllegalityListAct.class, bundle);
                } else {
                    showErrorDialog();
                }
            }
        });
    }

    public final void submit() {
        String vin = vinEdit.getText().toString();
        String motor = motorEdit.getText().toString();

        // Both checks run before the && so that each short field shows its own warning. Each check
        // only sets a minimum; the VIN is also rejected when longer than 17 characters. The motor
        // number only needs one character, and its warning text is empty.
        boolean vinVaild = checkLength(vin, 17, vinEdit, "请输入17位车架号（车辆识别代码）");
        // Worked example: a 16-character VIN fails checkLength, an 18-character VIN passes
        // checkLength but fails this branch, and only exactly 17 characters leaves vinVaild true.
        if (vin.length() > 17) {
            vinVaild = false;
            vinEdit.setWarnHint("请输入17位车架号（车辆识别代码）");
        }
        boolean motorVaild = checkLength(motor, 1, motorEdit, "");
        // The request is sent only when both checks pass; otherwise the warnings set above stay
        // visible and nothing is posted.
        if (vinVaild && motorVaild) {
            requestViolations(vin, motor);
        }
    }

    public final void updateConfirmEnabled() {
        // Called from both watchers, so the button reflects the latest state of both fields after
        // each edit.
        setRightMenuTvEnable(vinValid && motorValid);
    }

    public final void fillCarNumber() {
        String carNumber = "";
        if (null != car) {
            carNumber = car.getNumber();
            carId = car.getId();
        }
        // With no car, the label reads "车牌号：" followed by an empty string.
        carNumberView.setText("车牌号：" + carNumber);
    }

    /**
     * Checks only a lower bound: for len 1, "" returns false and sets the warning, while "A"
     * returns true. It sets the warning only on a shortfall and does not clear an earlier one
     * itself.
     */
    public final boolean checkLength(String content, int len, VsEditText container, String msg) {
        boolean vaild = true;
        if (content.length() < len) {
            vaild = false;
            container.setWarnHint(msg);
        }
        return vaild;
    }
}

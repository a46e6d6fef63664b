/*
 * Screen for adding a car by its plate, typed into eight single-character boxes through a custom
 * plate keyboard. On start it binds the boxes and requests the region short name for the main
 * house's project. If the response carries both a short name and a prefix letter, they prefill the
 * first two boxes and the keyboard starts at the third; otherwise it starts at the first. The
 * toolbar's OK button joins the boxes, checks length and duplicates against the car list from the
 * extras, and posts the plate to the server. A result with a status other than 4 opens the success
 * screen, and every non-null result broadcasts a cars-changed event.
 */
package com.aldemex.activity.module.user.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.common.utils.CarNumKeyboardUtil;
import com.aldemex.activity.model.event.CarEvent;
import com.aldemex.activity.model.event.InputChangeEvent;
import com.aldemex.activity.model.response.Car;
import com.aldemex.activity.model.response.RegionShortResponse;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarAddActivity extends BaseToolbarActivity {

    /**
     * Cars already added, read from the "car_list_data" extra; when it is null, no duplicate check
     * happens.
     */
    public List<Car> mcarList;

    public CarNumKeyboardUtil keyboardUtil;
    public EditText plateInput1, plateInput2, plateInput3, plateInput4,
            plateInput5, plateInput6, plateInput7, plateInput8;
    /**
     * Holds the eight boxes in on-screen order, filled by bindViews; the join loop and the
     * keyboard loop index it from 0 to 7.
     */
    public EditText[] plateInputs;

    // 供同包中的回调类访问父类受保护成员
    public static RxManager rxManagerOf(CarAddActivity activity) {
        return activity.mRxManager;
    }

    /**
     * Static bridge that lets the dialog callback in this package navigate through readyGoThenKill
     * on this activity.
     */
    public static void goThenKill(CarAddActivity activity, Class<?> clazz, Bundle bundle) {
        activity.readyGoThenKill(clazz, bundle);
    }

    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.activity_mine_add_car;
    }

    @Override
    public CharSequence getTopTitle() {
        return getResources().getString(R.string.add_car);
    }

    public boolean hasSenseDigit() {
        return true;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {

        // The length and emptiness checks run before the keyboard is hidden, so a rejected plate
        // leaves the keyboard as it was.
        showRightTvMenu(R.string.ok, R.color.theme_fenvotra, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String carNum = joinPlateNumber();
                if (StrUtil.isNotEmpty(carNum)) {
                    // Example: only the two prefilled boxes "X" and "Y" join to "XY", which has
                    // length 2, so this toast fires and no request is sent.
                    if (carNum.length() < 3) {
                        showToast("请检查输入的车牌号长度是否正确");
                        return;
                    }
                    if (keyboardUtil.isShowing()) {
                        keyboardUtil.hideKeyboard();
                    }
                    // The check is an exact, case-sensitive string match of the joined plate
                    // against each listed car's number.
                    if (!isCarExists(carNum)) {
                        //更新车辆信息
                        addCar(carNum);
                    } else {
                        ToastUtils.getInstance().show("此车牌已添加", R.mipmap.toast_wrong);
                    }
                } else {
                    showToast("请检查输入的车牌号是否正确");
                }

            }
        });

        // Views must be bound before the region request, because both of its callbacks end in
        // setupKeyboard or fillRegion, which use the boxes.
        bindViews();
        loadRegionShort();
    }

    // 车牌拼接
    private String joinPlateNumber() {
        // With eight boxes it concatenates every box's text, and empty boxes add nothing; e.g.
        // "X","Y","1","2","3","4","5","" gives "XY12345".
        if (plateInputs.length < 8) {
            return null;
        }
        String result = "";
        for (int i = 0; i < 8; i++) {
            EditText edArr = plateInputs[i];
            result = result + edArr.getText().toString();
        }
        return result;
    }

    // 车牌键盘
    private void setupKeyboard(int showType) {
        // showType 0 highlights the first box; any other value highlights the third, which matches
        // fillRegion having prefilled the first two boxes.
        if (showType == 0) {
            plateInput1.setBackgroundResource(R.drawable.et_underline_selected);
        } else {
            plateInput3.setBackgroundResource(R.drawable.et_underline_selected);
        }
        keyboardUtil = new CarNumKeyboardUtil(this, plateInputs, null, null, showType, null);
        keyboardUtil.showKeyboard();
        for (int i = 0; i < 8; i++) {
            EditText et = plateInputs[i];
            // Each listener reads the keyboardUtil field at click time, so it toggles whichever
            // keyboard instance was created last.
            et.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (keyboardUtil.isShowing()) {
                        keyboardUtil.hideKeyboard();
                    } else {
                        keyboardUtil.showKeyboard();
                    }
                }
            });
        }
    }

    private void bindViews() {
        plateInput1 = findViewById(R.id.et_car_license_inputbox1);
        plateInput2 = findViewById(R.id.et_car_license_inputbox2);
        plateInput3 = findViewById(R.id.et_car_license_inputbox3);
        plateInput4 = findViewById(R.id.et_car_license_inputbox4);
        plateInput5 = findViewById(R.id.et_car_license_inputbox5);
        plateInput6 = findViewById(R.id.et_car_license_inputbox6);
        plateInput7 = findViewById(R.id.et_car_license_inputbox7);
        plateInput8 = findViewById(R.id.et_car_license_inputbox8);
        plateInputs = new EditText[]{plateInput1,
                plateInput2, plateInput3, plateInput4, plateInput5, plateInput6,
                plateInput7, plateInput8};
    }

    // 获取车牌地域简称
    private void loadRegionShort() {
        UserApiService userApiService = HttpManager.getInstance().create(UserApiService.class);
        // The main house's project code is the only request parameter.
        String projectCode = ZZEContext.getInstance().getMainHouse().projectCode;
        mRxManager.add(userApiService.getRegionShort(projectCode), new RxSubscriber<HttpResultNew<RegionShortResponse>>(this) {
            @Override
            public void onFail(Throwable e) {
                //请求失败还是需要弹出虚拟键盘，保证可以输入
                setupKeyboard(0);
            }

            @Override
            public void onSuccess(HttpResultNew<RegionShortResponse> hrn) {
                // A null payload falls back to the keyboard with nothing prefilled, just as a
                // failed request does.
                if (hrn.getData() == null) {
                    setupKeyboard(0);
                } else {
                    fillRegion(hrn.getData());
                }
            }
        });
    }

    // 预填地域简称与字母
    private void fillRegion(RegionShortResponse rsr) {
        String projectCode = rsr.project_code;
        String shortStr = rsr.short_name;
        String preCode = rsr.pre_code;
        // Both values are needed; if either is empty, nothing is prefilled and the keyboard starts
        // at the first box.
        if (TextUtils.isEmpty(shortStr) || TextUtils.isEmpty(preCode)) {
            setupKeyboard(0);
        } else {
            plateInput1.setText(shortStr);
            plateInput2.setText(preCode);
            setupKeyboard(2);
        }
    }

    public final void addCar(String carPlate) {
        UserApiService userApiService = HttpManager.getInstance().create(UserApiService.class);
        Map<String, String> params = new HashMap();
        // The joined plate is sent under the "number" key.
        params.put("number", carPlate);
        mRxManager.add(userApiService.postAddCar(params), new RxSubscriber<HttpResultNew<Car>>(this) {
            @Override
            public void onFail(Throwable e) {
            }

            @Override
            public void onSuccess(HttpResultNew<Car> hrn) {
                if (hrn.getData() == null) {
                    return;
                }
                // With status 4, the user stays on this screen; any other status opens the success
                // screen with the returned car under "car_data", the key that CarAddSuccessAct
                // reads back.
                if (hrn.getData().getStatus() != 4) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("car_data", hrn.getData());
                    readyGoThenKill(CarAddSuccessAct.class, bundle);
                }
                // Posted for every non-null result, including status 4, where no navigation
                // happens.
                EventBus.getDefault().post(new CarEvent.CarsChangeEvent());
            }
        });
    }

    /**
     * @param carPlate 判断车辆是否在车辆列表中
     */
    public final boolean isCarExists(String carPlate) {
        // Scans the whole list and does not stop at the first match; a null list counts as no
        // duplicate.
        boolean isExist = false;
        if (mcarList != null) {
            for (int i = 0; i < mcarList.size(); i++) {
                if (mcarList.get(i).getNumber().equals(carPlate)) {
                    isExist = true;
                }
            }
        }
        return isExist;
    }


    /**
     * Delivered on the main thread, so a toast can be shown here; null or empty plates are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInputChange(InputChangeEvent event) {
        String carNumber = event.license;
        if (carNumber != null && carNumber.length() > 0) {
            String phoneStr = "车牌号为:";
            showToast(phoneStr + carNumber);
        }
    }


    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Unchecked cast of the serialized list; a missing extra leaves mcarList null, and
        // isCarExists then finds no duplicate.
        mcarList = (List<Car>) extras.getSerializable("car_list_data");
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

}

/*
 * Verifies a relative or renter against the owner's reserved phone numbers before adding the
 * house. On creation it fetches the house's reserved numbers (984) and shows the first seven
 * digits of one as a hint on the front input; the change link cycles through the list. On submit,
 * the front seven digits are joined with the typed rear digits and posted as request 973. The
 * front digits are the typed ones, or the hinted prefix when the field is left empty. A code 0
 * reply triggers a house list fetch (983), whose result is saved to preferences before moving to
 * the house list and finishing.
 */
package com.aldemex.activity.act.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.GetHouseReservedPhonesRequest;
import com.aldemex.activity.http.params.MeHouseRequest;
import com.aldemex.activity.http.params.PostUsersMeHousesRequest;
import com.aldemex.activity.http.response.BindMobilesResponse;
import com.aldemex.activity.http.response.ErrorResponse;
import com.aldemex.activity.http.response.GetMeHouseResponse;
import com.aldemex.activity.utils.LogUtils;
import com.aldemex.activity.utils.PhoneUtils;

import java.util.ArrayList;

/**
 * 添加房屋 租客、家属的信息验证界面
 */

public class MineAddHouseVeriRelativeRenterAct extends BaseActivity implements View.OnClickListener {

    private TextView houseNameView;

    //后四位电话号码
    private EditText rearPhoneInput;

    //前七位电话号码，提示中显示业主预留手机号的前七位
    private EditText frontPhoneInput;
    private TextView changePhoneView;
    /**
     * Count of hint changes so far; fillNextPhone takes it modulo the list size to pick the next
     * number.
     */
    private int phoneIndex = 0;
    /**
     * Non-null once a 984 reply has arrived; fillNextPhone will not cycle until then.
     */
    private BindMobilesResponse phoneListResponse;
    /**
     * Created empty in initView before the request is sent, so the 984 handler can append to it.
     * Entries are full numbers, and each must have at least seven characters for the prefix cuts.
     */
    private ArrayList<String> phoneNumList;
    /**
     * Set from the list when the 984 response arrives or a hint is cycled, or replaced by typed
     * front digits on submit.
     */
    private String phonePrefix;

    private String houseName;
    private String houseCode;
    private String userRole;

    private void initView() {
        houseNameView = (TextView) findViewById(R.id.tvSelectHouseName);
        frontPhoneInput = (EditText) findViewById(R.id.etFrontPhoneNum);
        rearPhoneInput = (EditText) findViewById(R.id.etRearPhoneNum);
        changePhoneView = (TextView) findViewById(R.id.tvChangePhoneNum);
        houseName = getIntent().getStringExtra("house_name_select");
        houseCode = getIntent().getStringExtra("house_code_select");
        userRole = getIntent().getStringExtra("USER_ROLE");
        phoneNumList = new ArrayList<>();
        // The request is asynchronous; the hint appears only when the 984 reply reaches onHttpSuc.
        requestReservedPhones(houseCode);//获取业主电话集合
        houseNameView.setText(houseName);
        changePhoneView.setOnClickListener(this);
    }

    /**
     * 获取该套房下，所有业主的电话
     *
     * @param houseCode 房屋ID
     */
    private void requestReservedPhones(String houseCode) {
        // Cancelled in the 984 branch of onHttpSuc or in onHttpFail.
        loadingView.show();
        GetHouseReservedPhonesRequest request = new GetHouseReservedPhonesRequest();
        request.setHouseCode(houseCode);
        request.setRequestId(984);
        request.addHeader("Authorization", getHeaderToken());
        HttpCallback callback = new HttpCallback(this, BindMobilesResponse.class);
        HttpManager.getInstance().get(this, request, callback);
    }

    /**
     * 设置 前三位和后四位手机号 层
     *
     * @param strPhone 手机号码
     * @param view     需要被设置的文本框
     */
    private void setSplitPhoneHint(String strPhone, EditText view) {
        // Needs at least seven characters, or substring throws StringIndexOutOfBoundsException.
        // For the prefix 1234567 the hint reads "123 - 4567 - ".
        String strPhoneBefore = strPhone.substring(0, 3);
        String strPhoneAfter = strPhone.substring(3, 7);
        LogUtils.debug("前一段,后一段", strPhoneBefore + "," + strPhoneAfter);
        view.setHint(strPhoneBefore + " - " + strPhoneAfter + " - ");
    }

    /**
     * 切换到下一个手机号，显示其前7位提示
     */
    private void fillNextPhone() {
        // Clearing both inputs lets the new hint show. It also drops any typed front digits, which
        // would otherwise replace phonePrefix on submit.
        rearPhoneInput.setText("");
        frontPhoneInput.setText("");
        if (null != phoneNumList && !phoneNumList.isEmpty() && null != phoneListResponse) {
            // Stops counting at Integer.MAX_VALUE so the modulo never gets a negative index; after
            // that, clicks only clear the inputs.
            if (phoneIndex < Integer.MAX_VALUE) {
                phoneIndex = phoneIndex + 1;
                // With three numbers, the first hint uses index 0; clicks then give 1, 2, and 3 %
                // 3 = 0, which wraps back to the first number.
                phonePrefix = phoneNumList.get(phoneIndex % phoneNumList.size()).substring(0, 7);
                setSplitPhoneHint(phonePrefix, frontPhoneInput);
                // A wrap to index 0 means every number has been shown once.
                if (phoneIndex % phoneNumList.size() == 0) {
                    ToastUtils.showToast(this, "没有更多号码了~");
                }
            }
        } else {
            ToastUtils.showToast(this, getString(R.string.cannot_get_usefull_phone_num));
        }
    }


    /**
     * 提交添加房屋
     *
     * @param mobile 拼接后的手机号
     */
    private void submitAddHouse(String mobile) {
        loadingView.show();
        PostUsersMeHousesRequest request = new PostUsersMeHousesRequest();
        request.setHouseCode(houseCode);
        request.setMobile(mobile);
        // parseInt throws NumberFormatException if the role extra is missing or not numeric.
        request.setUserIdentityType(Integer.parseInt(userRole));
        request.addHeader("Authorization", getHeaderToken());
        request.setRequestId(973);
        LogUtils.info("MineAddHouseVeriRelativeRenterAct", request.toString());
        // The reply is parsed as ErrorResponse so the 973 branch can read its code and error.
        HttpCallback callback = new HttpCallback(this, ErrorResponse.class);
        HttpManager.getInstance().post(this, "api/fenvotra/users/me/houses", request, callback);
    }

    private void requestMeHouse() {
        MeHouseRequest meHouseRequest = new MeHouseRequest();
        meHouseRequest.addHeader("Authorization", getHeaderToken());
        meHouseRequest.setRequestId(983);
        HttpCallback loginCallback = new HttpCallback(this, GetMeHouseResponse.class);
        HttpManager.getInstance().get(this, meHouseRequest, loginCallback);
    }


    //去我的房屋界面
    private void gotoMineHouses() {
        Intent intent = new Intent(this, MineHousesAct.class);
        startActivity(intent);
        // Finishing removes this verification screen once the house has been added and the list
        // saved.
        finish();
    }


    @Override
    public void onClick(View v) {
        fillNextPhone();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mine_add_house_veri_relative_and_renter);
        setTitle(getString(R.string.mine_identity_verify));
        initView();
    }

    @Override
    public void onHttpFail(int what, int requestId, String errorString) {
        // Cancelled before super so the loading view closes for both 984 and 973 failures.
        loadingView.cancel();
        super.onHttpFail(what, requestId, errorString);
        switch (requestId) {
            case 984:
                ToastUtils.showToast(this, "查询业主手机号失败");
                break;
            case 973:
                ToastUtils.showIconToast(this, "添加房屋失败", R.mipmap.fail_reminder);
                break;
        }
    }

    @Override
    public void onHttpSuc(int what, int requestId, Object obj) {
        super.onHttpSuc(what, requestId, obj);
        switch (requestId) {
            case 983:
                GetMeHouseResponse meHouseResponse = (GetMeHouseResponse) obj;
                // Stores the refreshed house list before the house list screen opens.
                sharedPreferenceDao.saveHouseList(meHouseResponse.getResult());
                gotoMineHouses();
                break;
            //返回所有业主电话集合后，收集手机号。
            case 984:
                loadingView.cancel();
                phoneListResponse = (BindMobilesResponse) obj;
                // Only code 0 counts as success; any other code shows the error toast and adds
                // nothing to the list.
                if (phoneListResponse.getCode() == 0) {
                    //获取到的手机个数
                    int phoneTotal = phoneListResponse.getResult().size();

                    if (phoneTotal == 0) {
                        ToastUtils.showToast(this, "未查询到业主预留手机号");
                    }
                    if (phoneTotal > 0) {
                        for (int index = 0; index < phoneTotal; index++) {
                            // Copies each number into phoneNumList, which fillNextPhone cycles
                            // through.
                            phoneNumList.add(phoneListResponse.getResult().get(index));
                        }

                        // phoneIndex is normally still 0 here, so the first hint comes from the
                        // first number.
                        phonePrefix = phoneNumList.get(phoneIndex % phoneNumList.size()).substring(0, 7);
                        setSplitPhoneHint(phonePrefix, frontPhoneInput);
                    }
                } else {
                    ToastUtils.showToast(this, "查询业主预留手机号错误");
                }
                break;
            //添加房屋的回调
            case 973:
                loadingView.cancel();
                ErrorResponse errorResponse = (ErrorResponse) obj;
                // Success is code 0 in the body; any other code shows the server error and then a
                // failure toast.
                if (errorResponse.getCode() == 0) {
                    ToastUtils.showIconToast(this, "添加房屋成功", R.mipmap.success_reminder);
                    //获取房屋信息
                    requestMeHouse();
                } else {
                    ToastUtils.showToast(this, errorResponse.getError().toString());
                    ToastUtils.showIconToast(this, "添加房屋失败", R.mipmap.fail_reminder);
                }
                break;
        }
    }


    @Override
    public void onRightBtnClick(View v) {
        String strRearPhone = rearPhoneInput.getText().toString();
        // Rear digits are required; the front part may come from the hint.
        if (TextUtils.isEmpty(strRearPhone)) {
            ToastUtils.showToast(this, "请填写完整业主预留手机号码");
        } else {
            String strFrontPhone = frontPhoneInput.getText().toString();
            if (TextUtils.isEmpty(strFrontPhone)) {//判断是否手动输入前7位
                LogUtils.debug("没有填写前段手机号,收集到的前段号码", phonePrefix);
            } else {//如果手动输入了，则用手动输入的前7位
                // A typed front part replaces phonePrefix for later submits too, until
                // fillNextPhone sets it again.
                phonePrefix = strFrontPhone;
            }
            // For example, prefix 1381234 and rear 5678 give 13812345678; PhoneUtils decides
            // whether it is valid.
            String strTenbitPhone = phonePrefix + strRearPhone;
            LogUtils.debug("拼接完成后的手机号为", strTenbitPhone);
            //如果手机号输入合法，则提交验证信息
            if (PhoneUtils.isValidPhone(strTenbitPhone)) {
                //请求添加房屋
                submitAddHouse(strTenbitPhone);
            } else {
                ToastUtils.showToast(this, "您填写的手机号有误");
            }
        }

    }
}

/*
 * Lets a user report wrong house owner data. It reads an owner list from the intent, masks each
 * name and phone and puts them into a tip line. The right button checks the three inputs and posts
 * a feedback request that also carries device details, the stored user's full name and the
 * selected house code. The button stays disabled until onHttpFail or onHttpSuc re-enables it;
 * success opens the success page.
 */
package com.aldemex.activity.act.registerNew;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.aldemex.activity.MyApp;
import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.common.widget.commonview.ClearableEditText;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.FeedbackRequest;
import com.aldemex.activity.http.response.GetMeHouseResponse;
import com.aldemex.activity.model.oldResponse.PostMineFeedbackResponse;
import com.aldemex.activity.module.user.register.FeedBackWrongInforSuccessActivity;
import com.aldemex.activity.model.oldResponse.PostVerifyHouseResponse;
import com.aldemex.activity.utils.LogUtils;
import com.aldemex.activity.utils.PhoneUtils;

import java.util.List;

/**
 * 功能描述:填写房屋信息错误页面。
 */
public class FeedBackHouseInforWrongActivity extends BaseActivity {

    //房屋信息提示语
    private TextView tipsView;

    //输入真实姓名
    private ClearableEditText userNameInput;

    //输入联系电话
    private ClearableEditText mobileInput;

    //输入其他说明
    private ClearableEditText otherInput;


    /**
     * Keeps the first three and the eighth to eleventh characters, e.g. "13812345678" becomes
     * "138****5678"; characters after the eleventh are dropped. Null or shorter input returns an
     * error text and shows a toast.
     */
    private String maskMobile(String oriMobile) {
        String newMobile;
        if (oriMobile == null || oriMobile.length() < 11) {
            newMobile = "业主预留号码有误";
            ToastUtils.show(this, newMobile);
        } else {
            newMobile = oriMobile.substring(0, 3) + "****" + oriMobile.substring(7, 11);
        }
        return newMobile;
    }

    /**
     * 根据被传递的用户信息显示相关内容
     */
    private void showOwnerInfo() {

        if (getIntent().hasExtra("OwnerList")) {
            // The extra is cast unchecked to a list of owner records.
            List<PostVerifyHouseResponse.Result.OwnerInfo> ownerList = (List<PostVerifyHouseResponse.Result.OwnerInfo>) getIntent().getSerializableExtra("OwnerList");
            //判断是否有业主信息
            if (!ownerList.isEmpty()) {
                //传递业主信息
                showOwnerList(ownerList);
            } else {
                showDefaultTips();
            }
        } else {
            LogUtils.d("传递的业主信息为空", "传递的业主信息为空");
            showDefaultTips();
        }


    }


    private void submitFeedback(String userName, String mobile, String other) {
        loadingView.show();
        FeedbackRequest request = new FeedbackRequest();
        request.setReal_name(userName);
        request.setMobile(mobile);
        request.setContent(other);

        // MobileInfo and Extra are inner classes, so they are created through the request
        // instance.
        FeedbackRequest.MobileInfo mobileInfo = request.new MobileInfo();
        String model = android.os.Build.MODEL;
        // Release string is appended with no space, e.g. "Android" plus "10" gives "Android10".
        String sysVersion = "Android" + android.os.Build.VERSION.RELEASE;
        String appVersion = MyApp.getInstance().getVersionName();
        mobileInfo.setModel(model);
        mobileInfo.setSys_version(sysVersion);
        mobileInfo.setApp_version(appVersion);
        request.mobile_info = mobileInfo;


        FeedbackRequest.Extra extra = request.new Extra();
        // No stored user gives an empty real name; a user whose full name is null leaves it unset.
        if (sharedPreferenceDao.getUser() != null) {
            String realName = sharedPreferenceDao.getUser().getFullname();
            if (realName != null) {
                extra.setReal_name(realName);
            }
        } else {
            extra.setReal_name("");
        }
        request.extra = extra;
        // An empty house code is sent when no house is selected.
        GetMeHouseResponse.Result house = sharedPreferenceDao.getSelectedHouse();
        if (house != null) {
            request.extra.setSelected_house_code(house.getCode());
        } else {
            request.extra.setSelected_house_code("");
        }

        request.setCategory_code("fenvotra:owner_info_error");
        request.addHeader("Authorization", getHeaderToken());
        // The result callbacks here do not check this id, since this screen sends only one
        // request.
        request.setRequestId(964);
        // 令牌本身不写入日志
        LogUtils.d(TAG, "HEADER_TOKEN_KEY : " + (getHeaderToken() == null ? "null" : "***"));
        LogUtils.d(TAG, request.toString());
        HttpCallback<PostMineFeedbackResponse> callback = new HttpCallback<>(this, PostMineFeedbackResponse.class);
        HttpManager.getInstance().request(FeedBackHouseInforWrongActivity.this, "api/fenvotra/feedbacks", request, callback);
    }

    /**
     * Joins "name, phone" pairs for every owner with no separator between owners. A null record or
     * a null name or mobile shows a toast and stops the loop, but pairs already built are still
     * shown.
     */
    private void showOwnerList(List<PostVerifyHouseResponse.Result.OwnerInfo> ownerList) {
        StringBuilder builder = new StringBuilder();
        if (ownerList != null && ownerList.size() != 0) {
            for (int i = 0; i < ownerList.size(); i++) {
                //判断空值
                if (ownerList.get(i) == null) {
                    ToastUtils.show(this, "预留产权人信息有误");
                    break;
                } else {
                    if (ownerList.get(i).fullName == null || ownerList.get(i).mobile == null) {
                        ToastUtils.show(this, "预留产权人信息有误");
                        break;
                    }
                    //生成姓名
                    String ownerName = "产权人姓名：" + maskName(ownerList.get(i).fullName) + ",";
                    //生成电话
                    String ownerPhone = "产权人预留手机号：" + maskMobile(ownerList.get(i).mobile);
                    builder.append(ownerName).append(ownerPhone);

                }
            }
        } else {
            // The tip text is left as it was.
            ToastUtils.show(this, "传递过来的业主信息为空");
            return;
        }
        //循环体外填充提示内容
        tipsView.setText("请确认您的信息（" + builder + ")并填写必要的信息以便我们为您更好的服务。我们收到信息后会尽快处理。");
    }

    //只保留业主姓名的首字
    private String maskName(String name) {
        // A null or empty name shows a toast and becomes "x", so charAt(0) cannot fail; any name
        // yields its first character plus "**".
        if (name == null || name.isEmpty()) {
            ToastUtils.show(this, "业主信息有误");
            name = "x";
        }
        return name.charAt(0) + "**";
    }

    private void showDefaultTips() {
        //填充默认提示内容
        tipsView.setText("请确认您的信息（产权人姓名，产权人预留手机号)" + "并填写必要的信息以便我们为您更好的服务。我们收到信息后会尽快处理。");

    }

    private void initViews() {
        // Clears the title bar text.
        setTitle("");
        tipsView = (TextView) findViewById(R.id.tvHouseWrongTips);
        userNameInput = (ClearableEditText) findViewById(R.id.cetUserName);
        mobileInput = (ClearableEditText) findViewById(R.id.cetMobile);
        otherInput = (ClearableEditText) findViewById(R.id.cetOther);
    }

    private void checkAndSubmit() {
        String userName = userNameInput.getText().toString();
        String mobile = mobileInput.getText().toString();
        String other = otherInput.getText().toString();
        // Checks run in this order and only the first failure is toasted; the phone format is
        // checked only after all three fields are filled.
        if (userName.equals("")) {
            ToastUtils.show(this, "请输入真实姓名");
        } else if (mobile.equals("")) {
            ToastUtils.show(this, "请输入联系电话");
        } else if (other.equals("")) {
            ToastUtils.show(this, "请输入其他说明");

        } else if (!PhoneUtils.isMobileNumber(mobile)) {
            ToastUtils.show(this, getString(R.string.warn_phone_err));
        } else {
            // Disabled so the request cannot be sent twice while it is pending.
            setRightBtnEnable(false);
            submitFeedback(userName, mobile, other);
        }
    }

    private void goToSuccessPage() {
        Intent intent = new Intent(FeedBackHouseInforWrongActivity.this, FeedBackWrongInforSuccessActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_infor_wrong_verify);
        initViews();
        showOwnerInfo();

    }

    @Override
    public void onRightBtnClick(View v) {
        super.onRightBtnClick(v);
        checkAndSubmit();
    }

    @Override
    public void onHttpFail(int status, int what, String resStr) {
        super.onHttpFail(status, what, resStr);
        setRightBtnEnable(true);
        ToastUtils.show(this, resStr);
        LogUtils.i("提交房屋信息错误返回", resStr);

    }

    @Override
    public void onHttpSuc(int status, int what, Object response) {
        super.onHttpSuc(status, what, response);
        setRightBtnEnable(true);
        ToastUtils.show(this, "提交房屋信息成功");
        LogUtils.i("提交房屋信息正确返回", response.toString());
        goToSuccessPage();
    }
}

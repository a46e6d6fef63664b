/*
 * Form for reporting that the recorded owner details of a house are wrong. initViewsAndEvents
 * binds views, then initView sets up the refresh layout and click handlers. initData reads the
 * owner list and house extras from the intent, and initPassHouseButton wires the transfer entry.
 * That order matters, because the last step needs bottomView from initView and houseCode from
 * initData. Confirm runs validateInput, then submitFeedback posts the form with device and house
 * context. A successful post opens FeedBackWrongInforSuccessActivity.
 */
package com.aldemex.activity.module.user.register;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.CommonUtil;
import com.aldemex.activity.common.utils.JSONCreateHelper;
import com.aldemex.activity.common.widget.commonview.ClearableEditText;
import com.aldemex.activity.common.widget.commonview.CommonToast;
import com.aldemex.activity.model.oldResponse.PostMineFeedbackResponse;
import com.aldemex.activity.model.oldResponse.PostVerifyHouseResponse;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.user.account.PassHouseLogic;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GettingWrongActivity extends BaseCoordinatorLayoutActivity {
    /**
     * The views are looked up once in initViewsAndEvents and must not be read before that call.
     */
    public TextView houseNameView, wrongTipsView, confirmButton;
    public ClearableEditText userNameEdit, mobileEdit, otherEdit;
    /**
     * Set from the "house_code" intent extra, and stays null when that extra is absent. It gates
     * the transfer entry and goes into the feedback's "selected_house_code".
     */
    public String houseCode;
    public String houseName;
    /**
     * Found in initView; initPassHouseButton attaches its click listener.
     */
    public View bottomView;

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.activity_house_infor_wrong_verify;
    }

    @Override
    public CharSequence getTopTitle() {
        return "产权人信息有误";
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        // Every findViewById runs before the init calls below, because those methods use the
        // fields right away.
        houseNameView = findViewById(R.id.houseNameTv);
        wrongTipsView = findViewById(R.id.tvHouseWrongTips);
        userNameEdit = findViewById(R.id.cetUserName);
        mobileEdit = findViewById(R.id.cetMobile);
        otherEdit = findViewById(R.id.cetOther);
        confirmButton = findViewById(R.id.confirmBtn);
        initView();
        initData();
        initPassHouseButton();
    }

    @Override
    public boolean hasSenseDigit() {
        return true;
    }

    private void initView() {
        // This screen is a plain form, so pull-to-refresh and load-more are both turned off.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        setRightTextViewButtonInvisible();
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitWrongInfo(GettingWrongActivity.this);
            }
        });


        //在线过户入口
        bottomView = findViewById(R.id.bottomView);

        // The prompt is HTML: a grey message followed by a red, link-styled transfer label. The
        // tap itself is handled on bottomView, not on the text.
        TextView passHouseTipTv = bottomView.findViewById(R.id.passHouseTipTv);
        Spanned spanned = Html.fromHtml("<font style=\"color:#909090;font-size:20px;\">如果你已完成线下房产交易，可在此进行物业过户登记。</font>" +
                "<a href='https://' style=\"color:#FF0000;font-size:20px;\">在线过户</a>");
        passHouseTipTv.setText(spanned);
    }

    /**
     * Static forwarder from the confirm click into validateInput.
     */
    public static void submitWrongInfo(GettingWrongActivity activity) {
        activity.validateInput();
    }

    private void validateInput() {
        String userName = userNameEdit.getText().toString();
        String mobile = mobileEdit.getText().toString();
        String otherInfo = otherEdit.getText().toString();
        // The checks run in order and only the first failing one shows a toast. Empty name, then
        // empty phone, then empty note are checked before the phone format, so a blank phone never
        // reaches StrUtil.isMobileNumber.
        if (userName.equals("")) {
            CommonToast.show(this, "请输入真实姓名");
        } else if (mobile.equals("")) {
            CommonToast.show(this, "请输入联系电话");
        } else if (otherInfo.equals("")) {
            CommonToast.show(this, "请输入其他说明");
        } else if (!StrUtil.isMobileNumber(mobile)) {
            CommonToast.show(this, getString(R.string.warn_phone_err));
        } else {
            submitFeedback(userName, mobile, otherInfo);
        }
    }

    /**
     * Builds the instruction text around masked owner details, so the user can see which name and
     * phone are on record without seeing them in full.
     */
    private void showOwnerInfoTips(List<PostVerifyHouseResponse.Result.OwnerInfo> ownerInfoList) {
        if (ownerInfoList == null || ownerInfoList.size() == 0) {
            CommonToast.show(this, "传递过来的业主信息为空");
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Owners are appended one after another with no separator between entries. The loop stops
        // at the first null entry or one missing a name or phone, keeping whatever was appended
        // before it.
        for (int i = 0; i < ownerInfoList.size(); i++) {
            if (ownerInfoList.get(i) != null && !StrUtil.isEmpty(ownerInfoList.get(i).fullName) && !StrUtil.isEmpty(ownerInfoList.get(i).mobile)) {
                // Example: name "ABC" and phone "13812345678" append
                // "产权人姓名：A**,产权人预留手机号：138****5678".
                String fullName = "产权人姓名：" + maskName(ownerInfoList.get(i).fullName) + ",";
                String tel = "产权人预留手机号：" + maskMobile(ownerInfoList.get(i).mobile);
                stringBuilder.append(fullName).append(tel);
            } else {
                CommonToast.show(this, "预留产权人信息有误");
                break;
            }
        }
        // The tip is always set, even if the loop broke at the first owner; in that case the
        // parentheses are empty.
        String tip = getResources().getString(R.string.houseInfor_is_verify_wrong_tips);
        tip = tip + "请确认您的信息（" + stringBuilder + ")并填写必要的信息以便我们为您更好的服务。我们收到信息后会尽快处理。";
        wrongTipsView.setText(tip);
    }

    private void initData() {
        // The owner list arrives as a Serializable extra and is cast without type checks. A null
        // or empty list falls back to the generic tip.
        if (getIntent().hasExtra("OwnerList")) {
            List<PostVerifyHouseResponse.Result.OwnerInfo> ownerInfoList = (List<PostVerifyHouseResponse.Result.OwnerInfo>) getIntent().getSerializableExtra("OwnerList");
            if (ownerInfoList != null && !ownerInfoList.isEmpty()) {
                showOwnerInfoTips(ownerInfoList);
            } else {
                showDefaultTips();
            }
        } else {
            Logger.logMessage("传递的业主信息为空", "传递的业主信息为空");
            showDefaultTips();
        }

        if (getIntent().hasExtra("house_code")) {
            houseCode = getIntent().getStringExtra("house_code");
        }
        // Without a house name the header view is removed from the layout (GONE) instead of being
        // left blank.
        if (getIntent().hasExtra("house_name")) {
            houseName = getIntent().getStringExtra("house_name");
            houseNameView.setText(houseName);
        } else {
            houseNameView.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps only the first character and appends "**", so "ABC" becomes "A**". A null name is
     * replaced by "x" after a toast. The name must be at least one character long, because
     * charAt(0) is read.
     */
    public final String maskName(String name) {
        if (name == null) {
            name = "x";
            CommonToast.show(this, "业主信息有误");
        }
        String maskedName = name.charAt(0) + "**";
        return maskedName;
    }

    /**
     * Keeps characters 0–2 and 7–10 and masks 3–6, so "13812345678" becomes "138****5678".
     * Characters after the eleventh are dropped. For null or shorter input it shows a toast and
     * returns the error text itself, which then appears in the tip where the number would be.
     */
    public final String maskMobile(String mobile) {
        if (mobile == null || mobile.length() < 11) {
            String errInfo = "业主预留号码有误";
            CommonToast.show(this, errInfo);
            return errInfo;
        }
        String mark = mobile.substring(0, 3) + "****" + mobile.substring(7, 11);
        return mark;
    }

    /**
     * Static accessors that the anonymous click listener uses to reach the activity's RxManager
     * and the current houseCode at click time.
     */
    public static RxManager getActivityRxManager(GettingWrongActivity activity) {
        return activity.mRxManager;
    }

    public static String getHouseCode(GettingWrongActivity activity) {
        return activity.houseCode;
    }

    public final void initPassHouseButton() {
        // Without a house code the transfer entry gets no listener, so tapping it does nothing; a
        // toast reports the missing code.
        if (houseCode == null) {
            showToast("房屋编号为空");
            return;
        }
        bottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the activity both as context and as host, together with its RxManager, so
                // the transfer request is tied to this screen.
                PassHouseLogic.getInstance().passHouse(GettingWrongActivity.this,
                        GettingWrongActivity.this,
                        getActivityRxManager(GettingWrongActivity.this),
                        getHouseCode(GettingWrongActivity.this));
            }
        });
    }

    public final void submitFeedback(String realName, String mobile, String content) {
        UserApiService apiService = HttpManager.getInstance().createService(UserApiService.class);
        // The top-level params are the three form values plus JSON strings for the device and
        // extra context, all sent in one body.
        Map<String, Object> params = new HashMap<>();
        params.put("real_name", realName); //真实姓名
        params.put("mobile", mobile); //手机号
        params.put("content", content); //内容
        String model = Build.MODEL;
        // Gives values like "Android10" from the platform release string.
        String sysVersion = "Android" + Build.VERSION.RELEASE;
        String appVersion = CommonUtil.getVersionName();
        params.put("mobile_info", JSONCreateHelper.create()
                .putObject("model", model)
                .putObject("sys_version", sysVersion)
                .putObject("app_version", appVersion)
                .toJsonObjectString());

        // Both lookups fall back to an empty string when there is no user or no main house.
        String name = ZZEContext.getInstance().getUserInfo() != null ? ZZEContext.getInstance().getUserInfo().fullname : "";
        String selectedHouseCode = ZZEContext.getInstance().getMainHouse() != null ? ZZEContext.getInstance().getMainHouse().code : "";
        // "house_codes" holds the global main house, and "selected_house_code" holds this screen's
        // intent value, which may be null.
        params.put("extra", JSONCreateHelper.create()
                .putObject("real_name", name)
                .putObject("house_codes", selectedHouseCode)
                .putObject("selected_house_code", houseCode)
                .toJsonObjectString());

        params.put("category_code", "fenvotra:owner_info_error"); // 分类编码

        String projectCode = ZZEContext.getInstance().getProjectCode();
        // When the context has no project code, a fixed fallback code is sent instead.
        if (StrUtil.isEmpty(projectCode)) {
            projectCode = "44030029"; // 默认项目编码
        }
        // The request is tracked by mRxManager. onFail takes no action, so the user stays on the
        // form and can submit again.
        mRxManager.subscribe(apiService.postFeedbackHouseInforWrong(projectCode, params), new RxSubscriber<HttpResult<PostMineFeedbackResponse.Result>>(this) {
            @Override
            public void onFail(Throwable e) {
            }

            @Override
            public void onSuccess(HttpResult<PostMineFeedbackResponse.Result> postMineFeedbackResultModel) {
                ToastUtils.getInstance().showText("提交房屋信息成功");
                Logger.logWithTagFormat("提交房屋信息正确返回", postMineFeedbackResultModel.toString());
                // This activity is not finished here, so it stays below the success screen in the
                // back stack.
                openSuccessPage(GettingWrongActivity.this);
            }

            @Override
            public int getLoadType() {
                return 1;
            }
        });
    }

    public static void openSuccessPage(GettingWrongActivity activity) {
        activity.startSuccessActivity();
    }

    /**
     * Opens the confirmation screen with a plain intent and no extras.
     */
    public final void startSuccessActivity() {
        Intent intent = new Intent(GettingWrongActivity.this, FeedBackWrongInforSuccessActivity.class);
        startActivity(intent);
    }

    /**
     * Used when no owner list was passed, or it was empty; it names the fields to confirm without
     * showing any values.
     */
    public final void showDefaultTips() {
        String tip = "请确认您的信息（产权人姓名，产权人预留手机号)并填写必要的信息以便我们为您更好的服务。我们收到信息后会尽快处理。";
        wrongTipsView.setText(tip);
    }
}

/*
 * Route-registered form for reporting wrong house owner details. A right toolbar "submit" action
 * validates that name, phone and note are non-empty, then posts feedback that includes device
 * info, the user's name and every house code the user holds. On success it shows a toast and
 * closes, returning the user to the screen that opened it.
 */
package com.aldemex.activity.module.user.register;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.common.utils.CommonUtil;
import com.aldemex.activity.common.utils.JSONCreateHelper;
import com.aldemex.activity.common.widget.commonview.ClearableEditText;
import com.aldemex.activity.model.oldResponse.PostMineFeedbackResponse;
import com.aldemex.activity.model.oldResponse.UserHouse;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.user.UserModel;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.util.StrUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ARouter registers this activity under "/app/HouseInfoWrongAct", so it can be opened by that path
 * instead of by class.
 */
@Route(path = "/app/HouseInfoWrongAct")
public class HouseInfoWrongAct extends BaseToolbarActivity {
    public ClearableEditText userNameEdit, mobileEdit, otherEdit;

    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.activity_house_infor_wrong;
    }

    @Override
    public CharSequence getTopTitle() {
        return "";
    }

    @Override
    public boolean hasSenseDigit() {
        return true;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        // The submit action sits in the toolbar menu instead of a button in the layout.
        showRightTvMenu("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleSubmitClick(HouseInfoWrongAct.this);
            }
        });
        userNameEdit = findViewById(R.id.cetUserName);
        mobileEdit = findViewById(R.id.cetMobile);
        otherEdit = findViewById(R.id.cetOther);
    }

    public static void handleSubmitClick(HouseInfoWrongAct activity) {
        activity.validateInput();
    }

    /**
     * Only emptiness is checked (TextUtils.isEmpty), in the order name, phone, note; there is no
     * phone format check on this screen.
     */
    private void validateInput() {
        String userName = userNameEdit.getText().toString();
        String mobile = mobileEdit.getText().toString();
        String otherInfo = otherEdit.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            showToast("请输入真实姓名");
        } else if (TextUtils.isEmpty(mobile)) {
            showToast("请输入联系电话");
        } else if (TextUtils.isEmpty(otherInfo)) {
            showToast("请输入其他说明");
        } else {
            submitFeedback(userName, mobile, otherInfo);
        }
    }

    /**
     * @param realName 真实姓名
     * @param mobile   手机号
     * @param content  内容
     */
    private void submitFeedback(String realName, String mobile, String content) {
        // Same request shape as the house-specific form, except that "extra" lists every house
        // code and has no "selected_house_code".
        UserApiService apiService = HttpManager.getInstance().createService(UserApiService.class);
        Map<String, Object> params = new HashMap<>();
        params.put("real_name", realName); //真实姓名
        params.put("mobile", mobile); //手机号
        params.put("content", content); //内容
        String model = Build.MODEL;
        String sysVersion = "Android" + Build.VERSION.RELEASE;
        String appVersion = CommonUtil.getVersionName();
        params.put("mobile_info", JSONCreateHelper.create()
                .putObject("model", model)
                .putObject("sys_version", sysVersion)
                .putObject("app_version", appVersion)
                .toJsonObjectString());
        // The user info is read with no null check, so a logged-in user must be present when this
        // runs.
        String name = ZZEContext.getInstance().getUserInfo().fullname;
        params.put("extra", JSONCreateHelper.create()
                .putObject("real_name", name)
                .putObject("house_codes", getHouseCodes())
                .toJsonObjectString());
        params.put("category_code", "fenvotra:owner_info_error"); // 分类编码

        String projectCode = ZZEContext.getInstance().getProjectCode();
        // An empty project code is replaced by a fixed fallback code before the request is built.
        if (StrUtil.isEmpty(projectCode)) {
            projectCode = "44030029"; // 默认项目编码
        }
        mRxManager.subscribe(apiService.postFeedbackHouseInforWrong(projectCode, params), new RxSubscriber<HttpResult<PostMineFeedbackResponse.Result>>(this) {
            @Override
            public void onFail(Throwable e) {
            }

            @Override
            public void onSuccess(HttpResult<PostMineFeedbackResponse.Result> postMineFeedbackResultModel) {
                showToast("提交房屋信息成功");
                // Closing on success returns the user to the screen that opened this one.
                finish();
            }

            @Override
            public int getLoadType() {
                return 1;
            }
        });
    }

    /**
     * 以逗号拼接房屋编号
     */
    public final String getHouseCodes() {
        // Joins the code of each house from UserModel with commas, without a trailing comma. For
        // example, houses coded A1, B2 and C3 give "A1,B2,C3". A null or empty list gives "", and
        // a null code is appended as the text "null".
        StringBuilder codeString = new StringBuilder();
        List<UserHouse> userHouses = UserModel.getInstance().getHouses();
        if (userHouses != null && userHouses.size() > 0) {
            int size = userHouses.size();
            for (int i = 0; i < size; i++) {
                if (i == size - 1) {
                    codeString.append(userHouses.get(i).code);
                } else {
                    codeString.append(userHouses.get(i).code);
                    codeString.append(",");
                }
            }
            return codeString.toString();
        } else {
            return "";
        }
    }
}

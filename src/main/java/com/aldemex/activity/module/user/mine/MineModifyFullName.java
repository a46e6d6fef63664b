/*
 * Lets the user change their full name. The screen shows the stored name from ZZEContext as a
 * hint, and a toolbar submit action runs validateAndSubmit. That check rejects empty text or text
 * containing digits before submitFullName sends the name under the "fullname" key. Once the server
 * accepts it, the user info is reloaded through UserModel. Only when that reload succeeds does the
 * activity return RESULT_OK with the new name in the "fullName" extra and finish.
 */
package com.aldemex.activity.module.user.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.itfc.VsCallback;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.model.oldResponse.PutMineModifyInfoResponse;
import com.aldemex.activity.model.oldResponse.UserInfo;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.user.UserModel;
import com.aldemex.libvanke.constant.ConstantValue;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.util.StrUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 修改姓名
 */
public class MineModifyFullName extends BaseToolbarActivity {

    /**
     * Bound in initView and read again on every submit.
     */
    public EditText fullNameInput;
    public TextView sexView;

    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.act_mine_modify_fullname;
    }

    @Override
    public CharSequence getTopTitle() {
        return getString(R.string.fullname);
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        initView();
        showRightTvMenu(getString(R.string.submit),v -> validateAndSubmit());
    }

    @Override
    public boolean hasSenseDigit() {
        return true;
    }

    /**
     * UI：初始化
     */
    private void initView() {
        UserInfo userInfo = ZZEContext.getInstance().getUserInfo();
        // A missing user record and a missing name both lead to the "未填写" hint below.
        String fullName = userInfo == null ? null : userInfo.fullname;
        fullNameInput = (EditText) findViewById(R.id.etFullName);
        // The current name goes in as a hint, not as text, so the field starts empty and the user
        // must type a full name before submitting.
        fullNameInput.setHint(fullName == null ? "未填写" : fullName);
        sexView = (TextView) findViewById(R.id.tvSex);
        if (userInfo != null) {
            // Without user info the sex view keeps whatever text the layout gives it.
            sexView.setText(ConstantValue.Gender.getSexLabel(this, userInfo.sex));
        }
    }

    /**
     * 逻辑：验证，提交数据
     */
    private void validateAndSubmit() {
        String fullName = fullNameInput.getText().toString();
        // The empty check runs first, so containsDigit never sees an empty string; for example
        // "Li3" gets the digit warning while "李雷" goes on to submit.
        if (TextUtils.isEmpty(fullName)) {
            showToast("请填写称呼");
        } else if (containsDigit(fullName)) {
            showToast(getString(R.string.warn_full_name_have_num));
        } else {
            submitFullName(fullName);
        }
    }

    /**
     * 逻辑：请求数据
     */
    private void submitFullName(final String fullName) {
        // A second guard after validateAndSubmit: input that StrUtil rejects is dropped silently,
        // with no toast.
        if (StrUtil.isInvalidInput(fullName)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("fullname", fullName);
        final UserApiService service = HttpManager.getInstance().create(UserApiService.class);
        // The request and its subscriber are registered with mRxManager from the base activity.
        mRxManager.add(service.putModifyUserIcon(params), new RxSubscriber<HttpResult<PutMineModifyInfoResponse>>() {

            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public void onSuccess(HttpResult<PutMineModifyInfoResponse> result) {
                showToast("修改成功");
                // The toast appears as soon as the server accepts the change, but the result is
                // delivered only after fresh user info loads; if that reload fails, the empty
                // onFail leaves this screen open.
                UserModel.getInstance().loadUserInfo(MineModifyFullName.this, MineModifyFullName.this.mRxManager, 1, new VsCallback<UserInfo>() {

                    @Override
                    public void onFail(Exception e) {

                    }

                    @Override
                    public void onSuccess(UserInfo data) {
                        Intent intent = new Intent();
                        // The caller gets back the locally typed text under "fullName", not the
                        // value from the reloaded record.
                        intent.putExtra("fullName", fullName);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                });

            }

            @Override
            public void onFail(Throwable e) {
            }

        });
    }

    /**
     * String 是否包含数字
     */
    public static boolean containsDigit(String str) {
        // "\\d" without flags matches ASCII 0–9, and find() succeeds on a digit anywhere in the
        // string: "abc1" gives true and "abc" gives false. The pattern is compiled again on every
        // call.
        Pattern p = Pattern.compile("\\d");
        Matcher m = p.matcher(str);
        return m.find();
    }

}

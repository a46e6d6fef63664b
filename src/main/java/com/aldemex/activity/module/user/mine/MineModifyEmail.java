/*
 * Lets the user type a new email address, checks that it is non-empty and well formed, and sends
 * it to the server. The request goes through putModifyUserIcon with an "email" key. After it
 * succeeds, the user info is reloaded and the screen finishes. The current address is only shown
 * as a hint, so the field starts empty.
 */
package com.aldemex.activity.module.user.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.itfc.VsCallback;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.model.oldResponse.PutMineModifyInfoResponse;
import com.aldemex.activity.model.oldResponse.UserInfo;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.user.UserModel;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.util.StrUtil;

import java.util.HashMap;
import java.util.Map;

public class MineModifyEmail extends BaseToolbarActivity {

    /**
     * Stays null if no user info was cached when the screen opened, because initView returns
     * before binding it; submitEmail checks for that.
     */
    public EditText emailEt;

    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.act_mine_modify_email;
    }

    @Override
    public CharSequence getTopTitle() {
        return getString(R.string.title_activity_mine_email);
    }

    @Override
    public boolean hasSenseDigit() {
        return true;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        initView();
        // The toolbar's submit button is the only trigger for validation and the request.
        showRightTvMenu(getString(R.string.submit), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitEmail();
            }
        });
    }

    private void initView() {
        UserInfo userInfo = ZZEContext.getInstance().getUserInfo();

        if (null == userInfo) {
            return;
        }
        emailEt = (EditText) findViewById(R.id.etEmail);
        emailEt.setHint(userInfo.email == null ? "未填写" : userInfo.email);
    }

    public final void submitEmail() {
        if (null == emailEt) {
            return;
        }
        String email = emailEt.getText().toString();

        // Empty input and a malformed address each get their own toast and send nothing. Only a
        // value accepted by StrUtil.isEmail reaches requestEmailChange.
        if (!TextUtils.isEmpty(email)) {

            if (StrUtil.isEmail(email)) {
                requestEmailChange(email);
            } else {
                showToast("email格式不正确");
            }

        } else {
            showToast("请填写email地址");
        }
    }

    /**
     * Builds a one-entry body holding the email and sends it. If the request fails, nothing is
     * shown and the screen stays open.
     */
    public final void requestEmailChange(final String email) {
        if (StrUtil.isEmpty(email)) return;
        Map<String, Object> para = new HashMap<>();
        para.put("email", email);
        UserApiService apiService = HttpManager.getInstance().createService(UserApiService.class);
        mRxManager.subscribe(apiService.putModifyUserIcon(para), new RxSubscriber<HttpResult<PutMineModifyInfoResponse>>() {
            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public void onSuccess(HttpResult<PutMineModifyInfoResponse> httpResult) {
                showToast("修改成功");
                // finish is reached only when the reload succeeds. If the reload fails, the screen
                // stays open after the success toast.
                UserModel.getInstance().loadUserInfo(MineModifyEmail.this, mRxManager, 1, new VsCallback<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        finish();
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
            }

            @Override
            public void onFail(Throwable e) {
            }
        });
    }
}

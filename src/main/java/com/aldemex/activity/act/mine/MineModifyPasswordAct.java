/*
 * Lets the user change the password: the title-bar right button reads the three fields, checks
 * them in order, and posts the old and new password to the password endpoint. Only a success reply
 * for request id 965 closes the screen, after cancelling the loading view and showing a
 * confirmation toast.
 */
package com.aldemex.activity.act.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.ChangePasswordParams;
import com.aldemex.activity.http.response.AddHouseResponse;
import com.aldemex.activity.utils.PhoneUtils;
import com.aldemex.activity.utils.LogUtils;

/**
 * 点击修改密码界面
 */

public class MineModifyPasswordAct extends BaseActivity {
    /**
     * Bound in initViews to the three password inputs: the old password, the new one and the
     * repeated new one.
     */
    private TextView oldPwdView;
    private TextView newPwdView;
    private TextView confirmPwdView;

    /**
     * Copied from the inputs on each button press, so submitPassword sends exactly the values that
     * were just checked.
     */
    private String newPassword;
    private String oldPassword;
    private String confirmPassword;

    private ChangePasswordParams passwordRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mine_modify_password);
        initViews();
    }

    private void initViews() {
        setTitle(getString(R.string.mine_modify_password));//修改密码
        oldPwdView = (TextView) findViewById(R.id.etModifyOldPwd);
        newPwdView = (TextView) findViewById(R.id.etModifyNewPwd1);
        confirmPwdView = (TextView) findViewById(R.id.etModifyNewPwd2);
    }

    @Override
    public void onRightBtnClick(View view) {
        // Unlike the name editors, this screen runs the base handler before validation.
        super.onRightBtnClick(view);
        oldPassword = oldPwdView.getText().toString();
        newPassword = newPwdView.getText().toString();
        confirmPassword = confirmPwdView.getText().toString();

        // Checks run in order and stop at the first failure: any empty field, then new and confirm
        // differing, then PhoneUtils.isValidPassword on the new password. For example, new abc123
        // with confirm abc124 stops at the mismatch toast and the rule is never checked.
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(confirmPassword)) {
            ToastUtils.show(this, "");
            return;
        } else {
            if (!newPassword.equals(confirmPassword)) {
                ToastUtils.show(this, "两次输入的新密码不一致");
            } else {
                if (!PhoneUtils.isValidPassword(newPassword)) {
                    ToastUtils.show(this, "新的密码至少要6位，且包含数字和字母");
                } else {
                    submitPassword();

                }
            }
        }
    }

    private void submitPassword() {
        loadingView.show();
        passwordRequest = new ChangePasswordParams();
        passwordRequest.putOldPwd(oldPassword);
        passwordRequest.putNewPwd(newPassword);
        passwordRequest.addHeader("Authorization", getHeaderToken());
        // 965 is the id onHttpSuc matches to confirm and finish.
        passwordRequest.setRequestId(965);
        LogUtils.log(TAG, passwordRequest.toString());
        HttpCallback httpCallback = new HttpCallback<AddHouseResponse>(this, AddHouseResponse.class);
        HttpManager.getInstance().submit(this, "api/fenvotra/me/password", passwordRequest, httpCallback);
    }

    @Override
    public void onHttpSuc(int httpTag, int rspCde, Object rspContent) {
        super.onHttpSuc(httpTag, rspCde, rspContent);
        // Any other code is ignored, and the screen stays open.
        switch (rspCde) {
            case 965:
                loadingView.cancel();
                ToastUtils.show(this, "修改密码成功");
                finish();
                break;
            default:
                break;
        }
    }
}

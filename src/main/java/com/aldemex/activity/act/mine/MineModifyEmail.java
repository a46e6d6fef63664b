/*
 * Lets the user change their email address. The stored email is shown as the field's hint, or
 * "未填写" when there is none. The right button checks that the input is non-empty and valid, then
 * PUTs it as request 968. On success the user detail is fetched again as request 974, stored in
 * UserDataManager, and the screen finishes.
 */
package com.aldemex.activity.act.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.data.UserDataManager;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.GetMeDetailParams;
import com.aldemex.activity.http.params.PutMeInfoParams;
import com.aldemex.activity.http.response.GetMineMeDetailResponse;
import com.aldemex.activity.http.response.PutMeInfoResponse;
import com.aldemex.activity.utils.LogUtils;
import com.aldemex.activity.utils.ValidateUtils;

public class MineModifyEmail extends BaseActivity {

    private EditText et_email;
    private PutMeInfoParams mParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mine_modify_email);
        setTitle(getString(R.string.title_activity_mine_email));
        initView();
    }

    private void initView() {
        String email = sharedPreferenceDao.getUserDetail().getEmail();
        et_email = ((EditText) findViewById(R.id.etEmail));
        if (email == null) {
            email = "未填写";
        }
        // The stored email is set as a hint, not as text, so the field starts empty and a new
        // address must be typed before submitting.
        et_email.setHint(email);
    }

    private void submitEmail(String email) {
        loadingView.show();
        mParam = new PutMeInfoParams();
        mParam.putEmail(email);
        mParam.addHeader("Authorization", getHeaderToken());
        mParam.setRequestId(968);
        LogUtils.debug(TAG, mParam.toString());
        HttpCallback<PutMeInfoResponse> callback = new HttpCallback<PutMeInfoResponse>(this, PutMeInfoResponse.class);
        HttpManager.getInstance().put(this, "api/fenvotra/users/me", mParam, callback);
    }

    public void refreshUserInfo() {
        GetMeDetailParams paramsGetMine = new GetMeDetailParams();
        paramsGetMine.addHeader("Authorization", BaseActivity.getHeaderToken());
        paramsGetMine.setRequestId(974);
        HttpCallback<GetMineMeDetailResponse> callback = new HttpCallback<GetMineMeDetailResponse>(this, GetMineMeDetailResponse.class);
        HttpManager.getInstance().get(this, paramsGetMine, callback);
    }

    @Override
    public void onRightBtnClick(View v) {
        String email = et_email.getText().toString();
        // Empty input and an invalid format each get their own toast and send no request.
        if (!TextUtils.isEmpty(email)) {
            if (ValidateUtils.isEmail(email)) {
                submitEmail(email);
            } else {
                ToastUtils.show(this, "email格式不正确");
            }
        } else {
            ToastUtils.show(this, "请填写email地址");
        }
        // The base handler runs after validation on every path, whether or not a request was sent.
        super.onRightBtnClick(v);
    }

    @Override
    public void onHttpSuc(int baseId, int secondId, Object data) {
        super.onHttpSuc(baseId, secondId, data);
        // The loading view is cancelled on every success, including the 968 success whose
        // follow-up 974 request does not show it again.
        loadingView.cancel();
        switch (secondId) {
            case 968:
                ToastUtils.show(this, "提交成功", R.mipmap.success_reminder);
                refreshUserInfo();
                break;
            case 974:
                GetMineMeDetailResponse response = (GetMineMeDetailResponse) data;
                // The fresh detail is stored in UserDataManager before finish, so the data is
                // updated before this screen closes.
                UserDataManager.getInstance().updateData(974, response);
                finish();
                break;
        }
    }
}

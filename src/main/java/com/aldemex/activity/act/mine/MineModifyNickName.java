/*
 * Lets the user change the nickname: the current nickname is shown as the input hint, and the
 * title-bar right button sends a non-empty entry as a profile update. On a successful update reply
 * (968) it fetches the user details (974), passes them to AppDataManager and then closes the
 * screen. This is the same sequence MineModifyFullName uses, but without any pattern check on the
 * input.
 */
package com.aldemex.activity.act.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.data.AppDataManager;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.MineDetailParams;
import com.aldemex.activity.http.params.UpdateEmailRequest;
import com.aldemex.activity.http.response.GetMineMeDetailResponse;
import com.aldemex.activity.http.response.UpdateUserResponse;
import com.aldemex.activity.utils.LogUtils;

/**
 * 点击修改昵称界面
 */

public class MineModifyNickName extends BaseActivity {

    private EditText nickNameEdit;
    private UpdateEmailRequest userRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mine_modify_nickname);
        setTitle(getString(R.string.nikcname));
        loadNickName();
    }

    /**
     * getUserInfo is dereferenced directly, so stored user info must exist when this screen opens.
     * The nickname is set as a hint rather than as text, so the field starts empty.
     */
    private void loadNickName() {
        String nickName = sharedPreferenceDao.getUserInfo().getNickname();
        nickNameEdit = (EditText) findViewById(R.id.etNickName);
        if (nickName == null) {
            nickName = "";
        }
        nickNameEdit.setHint(nickName);

    }


    @Override
    public void onRightBtnClick(View view) {
        String nickName = nickNameEdit.getText().toString();
        // Any non-empty text is submitted as typed; empty input only shows a toast.
        if (!TextUtils.isEmpty(nickName)) {
            submitNickName(nickName);
        } else {
            ToastUtils.show(this, "");
        }
        // The base handler runs after either branch.
        super.onRightBtnClick(view);
    }

    private void submitNickName(String nickName) {
        loadingView.show();
        userRequest = new UpdateEmailRequest();
        userRequest.putNickName(nickName);
        userRequest.addHeader("Authorization", getHeaderToken());
        // 968 is the id onHttpSuc matches to show the success toast and start refreshUserInfo.
        userRequest.setRequestId(968);
        LogUtils.log(TAG, userRequest.toString());
        HttpCallback httpCallback = new HttpCallback<UpdateUserResponse>(this, UpdateUserResponse.class);
        HttpManager.getInstance().submit(this, "api/fenvotra/users/me", userRequest, httpCallback);
    }

    @Override
    public void onHttpSuc(int httpTag, int rspCde, Object rspContent) {
        super.onHttpSuc(httpTag, rspCde, rspContent);
        // The loading view shown in submitNickName is cancelled for any success reply.
        loadingView.cancel();
        switch (rspCde) {
            case 968://修改用户信息
                ToastUtils.showWithIcon(this, "", R.mipmap.success_reminder);
                refreshUserInfo();//修改成功后重新获取用户信息
                break;
            case 974://获取用户信息
                GetMineMeDetailResponse response = (GetMineMeDetailResponse) rspContent;
                AppDataManager.getInstance().dispatch(rspCde, response);
                // The screen closes only after the refreshed details have been passed to
                // AppDataManager.
                finish();
                break;
        }
    }

    public void refreshUserInfo() {
        MineDetailParams detailParams = new MineDetailParams();//获取用户信息的请求参数
        detailParams.addHeader("Authorization", BaseActivity.getHeaderToken());
        // 974 is the id onHttpSuc matches to dispatch the details and finish.
        detailParams.setRequestId(974);
        HttpCallback httpCallback = new HttpCallback<GetMineMeDetailResponse>(this, GetMineMeDetailResponse.class);
        HttpManager.getInstance().request(this, detailParams, httpCallback);
    }

}

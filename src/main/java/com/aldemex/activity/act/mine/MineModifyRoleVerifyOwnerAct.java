/*
 * Claims the owner role (type "0") on the main house, whose name is shown from stored data, using
 * a full name and ID number. On confirm both fields must be non-empty; then a PUT (965) sends the
 * type, ID number and name. On success the house info (983) is fetched and saved through
 * AppDataManager, and the main activity opens. A failure of either request cancels the loading
 * view and shows a toast.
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
import com.aldemex.activity.act.home.MainActivity;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.data.AppDataManager;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.IdentityTypeParams;
import com.aldemex.activity.http.params.MeHouseRequest;
import com.aldemex.activity.http.response.AddHouseResponse;
import com.aldemex.activity.http.response.GetMeHouseResponse;
import com.aldemex.activity.utils.LogUtils;

public class MineModifyRoleVerifyOwnerAct extends BaseActivity {
    private EditText userNameInput;
    private EditText docNumInput;
    private TextView houseNameView;
    private IdentityTypeParams identityRequest;
    /**
     * fullName and identityId hold the inputs captured on the last confirm and are read by
     * submitIdentity.
     */
    private String fullName;
    private String identityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mine_modify_my_role);
        bindViews();
    }

    private void bindViews() {
        setTitle(getString(R.string.mine_identity_verify));
        houseNameView = (TextView) findViewById(R.id.tvMineMainHouseName);
        userNameInput = (EditText) findViewById(R.id.etMineUserName);
        docNumInput = (EditText) findViewById(R.id.etMineUserDocNum);

        // The main house name comes from the inherited sharedPreferenceDao.
        houseNameView.setText(sharedPreferenceDao.getMainHouse().getName());
    }

    @Override
    public void onRightBtnClick(View rightView) {
        super.onRightBtnClick(rightView);
        fullName = userNameInput.getText().toString();
        identityId = docNumInput.getText().toString();
        // TextUtils.isEmpty only rejects null or zero length, so input made only of spaces passes.
        if (TextUtils.isEmpty(fullName) || TextUtils.isEmpty(identityId)) {
            ToastUtils.show(MineModifyRoleVerifyOwnerAct.this, "请填写完整信息");
        } else {
            submitIdentity();
        }
    }

    /**
     * Uses the same endpoint and request id as the role picker, and adds the ID number and full
     * name.
     */
    private void submitIdentity() {
        loadingView.show();
        identityRequest = new IdentityTypeParams();
        identityRequest.putUserIndentityType("0");
        identityRequest.putIdentityId(identityId);
        identityRequest.putFullName(fullName);
        identityRequest.addHeader("Authorization", BaseActivity.getHeaderToken());
        identityRequest.setRequestId(965);
        LogUtils.debug(TAG, "HEADER_TOKEN_KEY : ***");
        LogUtils.debug(TAG, identityRequest.toString());
        HttpCallback httpCallback = new HttpCallback(this, AddHouseResponse.class);
        HttpManager.getInstance().put(MineModifyRoleVerifyOwnerAct.this, "api/fenvotra/users/me/houses/main/identity", identityRequest, httpCallback);
    }


    @Override
    public void onHttpFail(int type, int action, String errorMessage) {
        super.onHttpFail(type, action, errorMessage);
        switch (action) {
            case 965:
                loadingView.cancel();
                ToastUtils.show(this, "修改身份失败");
                break;
            case 983:
                loadingView.cancel();
                ToastUtils.show(this, "获取房屋信息失败");
                break;
        }
    }

    @Override
    public void onHttpSuc(int type, int action, Object object) {
        super.onHttpSuc(type, action, object);
        switch (action) {
            // A 965 success chains into the house refetch.
            case 965:
                requestMeHouse();
                break;
            case 983:
                GetMeHouseResponse getMeHouseResponse = (GetMeHouseResponse) object;
                // Saved under 983 before the main screen opens.
                AppDataManager.getInstance().saveResponse(action, getMeHouseResponse);
                loadingView.cancel();
                ToastUtils.show(this, "修改身份成功");
                openMainActivity();
                break;
        }
    }

    private void requestMeHouse() {
        MeHouseRequest mhRequest = new MeHouseRequest();
        mhRequest.addHeader("Authorization", BaseActivity.getHeaderToken());
        mhRequest.setRequestId(983);
        HttpCallback httpCallback = new HttpCallback(this, GetMeHouseResponse.class);
        HttpManager.getInstance().request(MineModifyRoleVerifyOwnerAct.this, mhRequest, httpCallback);
    }

    private void openMainActivity() {
        // No finish() follows, so this activity is not closed here.
        startActivity(new Intent(MineModifyRoleVerifyOwnerAct.this, MainActivity.class));
    }
}

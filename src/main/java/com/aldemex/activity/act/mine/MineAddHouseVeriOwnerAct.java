/*
 * Collects an owner's full name and ID card number for the house chosen earlier, then posts them
 * to add the house to the user's account. House name, code and role arrive as intent extras, and
 * the mobile number comes from the stored USERNAME value. The right title button checks the input
 * before sending request 973. Success shows a toast and opens the user's house list; failure shows
 * a failure toast.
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
import com.aldemex.activity.http.params.PostUsersMeHousesRequest;
import com.aldemex.activity.http.response.AddHouseResponse;
import com.aldemex.activity.utils.IdCardUtils;
import com.aldemex.activity.utils.LogUtils;

/**
 * 添加房屋 业主的 信息验证界面
 */

public class MineAddHouseVeriOwnerAct extends BaseActivity {

    private TextView houseNameView;
    private EditText userNameInput;
    private EditText docNumInput;

    private String houseName;
    private String houseCode;
    private String mobile;
    private String userRole;

    //用户输入的姓名和身份证信息
    private String fullName;
    private String identityId;


    private void initView() {
        houseNameView = (TextView) findViewById(R.id.tvSelectHouseName);
        userNameInput = (EditText) findViewById(R.id.etVeriUserName);
        docNumInput = (EditText) findViewById(R.id.etUserDocNum);
        houseName = getIntent().getStringExtra("house_name_select");
        houseNameView.setText(houseName);
        houseCode = getIntent().getStringExtra("house_code_select");
        LogUtils.debug("strHouseCode", houseCode);

        // The mobile number is read from preferences, not typed, so the request uses whatever is
        // stored under USERNAME.
        mobile = sharedPreferenceDao.getValue("USERNAME");
        // Kept as a string; submitAddHouse parses it, so a missing or non-numeric extra throws
        // NumberFormatException at submit time, not here.
        userRole = getIntent().getStringExtra("USER_ROLE");
    }

    private void submitAddHouse() {
        PostUsersMeHousesRequest request = new PostUsersMeHousesRequest();
        request.setHouseCode(houseCode);
        request.setMobile(mobile);
        request.setUserIdentityType(Integer.parseInt(userRole));
        request.setFullName(fullName);
        request.setIdentityId(identityId);
        request.addHeader("Authorization", getHeaderToken());
        // 973 routes the result to the 973 cases in onHttpSuc and onHttpFail.
        request.setRequestId(973);
        LogUtils.info("MineAddHouseVeriOwnerAct", request.toString());
        HttpCallback callback = new HttpCallback(this, AddHouseResponse.class);
        HttpManager.getInstance().post(this, "api/fenvotra/users/me/houses", request, callback);


    }

    //去我的房屋界面
    private void gotoMineHouses() {
        Intent intent = new Intent(this, MineHousesAct.class);
        // This screen stays on the back stack under the house list.
        startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mine_add_house_veri_owner);
        setTitle(getString(R.string.mine_identity_verify));
        setRightBtnText(getString(R.string.btn_submit));
        setRightBtnColor(R.color.commonTopYellow);
        initView();
    }

    @Override
    public void onHttpFail(int what, int requestId, String errorString) {
        super.onHttpFail(what, requestId, errorString);
        switch (requestId) {
            case 973:
                ToastUtils.showIconToast(this, "添加房屋失败", R.mipmap.fail_reminder);

                break;
        }
    }

    @Override
    public void onHttpSuc(int what, int requestId, Object obj) {
        super.onHttpSuc(what, requestId, obj);
        switch (requestId) {
            //添加房屋成功，去我的房屋界面
            case 973:
                ToastUtils.showIconToast(this, getString(R.string.veriSuccess).toString(), R.mipmap.success_reminder);
                gotoMineHouses();
                break;

        }
    }


    @Override
    public void onRightBtnClick(View v) {
        // Read only when the button is pressed; the fields keep the last submitted values.
        fullName = userNameInput.getText().toString();
        identityId = docNumInput.getText().toString();
        // An empty name or ID stops submission before the ID format check; IdCardUtils decides
        // whether the number is valid.
        if (TextUtils.isEmpty(fullName) || TextUtils.isEmpty(identityId)) {
            ToastUtils.showToast(this, getString(R.string.please_input_the_whole_info));
        } else {
            if (IdCardUtils.isValidIdCard(identityId)) {//判断身份证格式是否正确
                submitAddHouse();
            } else {
                ToastUtils.showToast(this, getString(R.string.reg_input_user_doc_num_error));
            }
        }
    }
}

/*
 * Lets the user change the full name: loadUserInfo fills the input hint and a sex label from the
 * stored user info, and the title-bar right button checks the typed name and sends it as a profile
 * update. A successful update reply triggers a fetch of the user details. Only when that fetch
 * succeeds is the result handed to AppDataManager and the screen closed. Both requests carry the
 * Authorization header from getHeaderToken, and onHttpSuc tells the two replies apart by the same
 * numbers the requests set as ids.
 */
package com.aldemex.activity.act.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 点击修改姓名界面
 */

public class MineModifyFullName extends BaseActivity {

    /**
     * Bound in loadUserInfo; onRightBtnClick reads its text, so loadUserInfo must have run before
     * the button is pressed.
     */
    private EditText fullNameEdit;
    private TextView sexView;
    private UpdateEmailRequest userRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mine_modify_fullname);
        setTitle(getString(R.string.mine_infor_fullname));
        loadUserInfo();
    }

    /**
     * Returns true when the compiled pattern finds a match anywhere in fullName; onRightBtnClick
     * shows an error toast for such a name instead of submitting it.
     */
    public static boolean hasInvalidFullName(String fullName) {
        String regEx = "";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(fullName);
        return m.find();
    }

    /**
     * Reads the cached user info. The current name goes into the hint, not the text, so the field
     * starts empty and pressing the right button without typing leads to the empty-input toast. A
     * null name becomes an empty hint.
     */
    private void loadUserInfo() {
        GetMineMeDetailResponse.Result result = sharedPreferenceDao.getUserInfo();
        String fullname = result.getFullname();
        fullNameEdit = (EditText) findViewById(R.id.etFullName);
        if (fullname == null) {
            fullname = "";
        }
        fullNameEdit.setHint(fullname);

        String sex=result.getSex();
        LogUtils.log("",sex);
        String tvSex="";
        // Only the exact value male maps to the sir label; female, null or any other value shows
        // the lady label.
        if ("male".equals(sex)){
            tvSex=getString(R.string.sir);
        }else {
            tvSex=getString(R.string.lady);
        }
        sexView = (TextView) findViewById(R.id.tvSex);
        sexView.setText(tvSex);
    }

    @Override
    public void onRightBtnClick(View view) {
        String fullName = fullNameEdit.getText().toString();
        // Empty text never reaches the pattern check or the server.
        if (!TextUtils.isEmpty(fullName)) {
            if (hasInvalidFullName(fullName)) {
                ToastUtils.show(this, getString(R.string.your_input_family_name_have_num));
            } else {
                submitFullName(fullName);
            }
        } else {
            ToastUtils.show(this, "");
        }
        // The base handler runs after validation in every branch, whether or not a request was
        // sent.
        super.onRightBtnClick(view);
    }

    private void submitFullName(String firstName) {
        loadingView.show();
        userRequest = new UpdateEmailRequest();
        userRequest.putFullName(firstName);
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
        // The loading view shown in submitFullName is cancelled for any success reply, before the
        // switch.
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
        // 974 is the id onHttpSuc matches to dispatch the fetched details and finish.
        detailParams.setRequestId(974);
        HttpCallback httpCallback = new HttpCallback<GetMineMeDetailResponse>(this, GetMineMeDetailResponse.class);
        HttpManager.getInstance().request(this, detailParams, httpCallback);
    }
}

/*
 * Lets the user switch their stored sex between "male" and "female". The radio is preselected from
 * stored info, and each change updates selectedSex. On confirm a request is sent only when the
 * value differs: a PUT to users/me (968), then a detail fetch (974) that updates LocalDataManager
 * and finishes the screen.
 */
package com.aldemex.activity.act.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.data.LocalDataManager;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.MineDetailParams;
import com.aldemex.activity.http.params.UpdateEmailRequest;
import com.aldemex.activity.http.response.GetMineMeDetailResponse;
import com.aldemex.activity.http.response.UpdateUserResponse;
import com.aldemex.activity.utils.LogUtils;

public class MineModifySex extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private RadioButton maleRadio;
    private RadioButton femaleRadio;
    private RadioGroup sexGroup;
    /**
     * Set only in onCheckedChanged. Because initSex checks a radio after registering the listener,
     * it already has a value when onCreate ends.
     */
    private String selectedSex;
    private String originalSex;
    private UpdateEmailRequest sexRequest;

    /**
     * Sends the sex field in an UpdateEmailRequest with request id 968.
     */
    private void submitSex(String sex) {
        loadingView.show();
        sexRequest = new UpdateEmailRequest();
        sexRequest.putSex(sex);
        sexRequest.addHeader("Authorization", BaseActivity.getHeaderToken());
        sexRequest.setRequestId(968);
        LogUtils.debug(TAG, "HEADER_TOKEN_KEY : ***");
        LogUtils.debug(TAG, sexRequest.toString());
        HttpCallback httpCallback = new HttpCallback(this, UpdateUserResponse.class);
        HttpManager.getInstance().put(MineModifySex.this, "api/fenvotra/users/me", sexRequest, httpCallback);
    }

    private void initSex() {
        originalSex = sharedPreferenceDao.getUserInfo().getSex();
        LogUtils.debug("性别", originalSex);
        sexGroup = (RadioGroup) findViewById(R.id.rgSex);
        sexGroup.setOnCheckedChangeListener(this);
        maleRadio = (RadioButton) findViewById(R.id.rbMale);
        femaleRadio = (RadioButton) findViewById(R.id.rbFemale);
        // Any stored value other than "male", including an empty or missing one, checks the female radio.
        if ("male".equals(originalSex)) {
            maleRadio.setChecked(true);
        } else {
            femaleRadio.setChecked(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mine_modify_sex);
        setTitle(getString(R.string.mine_infor_sex));
        initSex();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rbMale) selectedSex = "male";
        if (checkedId == R.id.rbFemale) selectedSex = "female";
        LogUtils.info("选择性别", selectedSex);
    }

    @Override
    public void onRightBtnClick(View rightView) {
        // Example: a stored value of "" makes the screen check female, so selectedSex is "female".
        // That differs from "", and confirm submits it even with no touch.
        if (!selectedSex.equals(originalSex)) {
            submitSex(selectedSex);
        } else {
            ToastUtils.show(MineModifySex.this, "性别没有做修改");
        }
        super.onRightBtnClick(rightView);
    }

    @Override
    public void onHttpSuc(int type, int action, Object object) {
        super.onHttpSuc(type, action, object);
        // The loading view is cancelled on every success before the branch is chosen.
        loadingView.cancel();
        switch (action){
            case 968:
                ToastUtils.showWithIcon(this,"提交成功", R.mipmap.success_reminder);
                // The fresh profile is fetched after the update so the local copy matches the
                // server.
                requestMineDetail();
                break;
            case 974:
                GetMineMeDetailResponse mineDetail = (GetMineMeDetailResponse) object;
                // Local user data is updated before the screen closes.
                LocalDataManager.getInstance().update(action, mineDetail);
                finish();
                break;

        }
    }

    /**
     * Request id 974 with the Authorization header; the reply is handled in the 974 branch above.
     */
    public void requestMineDetail() {
        MineDetailParams mineDetailParams = new MineDetailParams();
        mineDetailParams.addHeader("Authorization", BaseActivity.getHeaderToken());
        mineDetailParams.setRequestId(974);
        HttpCallback callback = new HttpCallback(this, GetMineMeDetailResponse.class);
        HttpManager.getInstance().request((BaseActivity) this, mineDetailParams, callback);
    }
}

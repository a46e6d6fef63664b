/*
 * Lets the user change their role on the main house. Roles are coded 0 (owner), 1 (relatives) and
 * 2 (renter), and 3 means none. The "intRole" string extra preselects a radio, and each pick
 * updates selectedRole. On confirm, owner opens the verification screen instead of sending a
 * request. Any other change sends a PUT (965), then refetches house info (983) and stores it.
 * Finally the activity returns RESULT_OK with the new role in the "Role" extra and finishes.
 */
package com.aldemex.activity.act.mine;

import android.content.Intent;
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
import com.aldemex.activity.http.params.IdentityTypeParams;
import com.aldemex.activity.http.params.MeHouseRequest;
import com.aldemex.activity.http.response.AddHouseResponse;
import com.aldemex.activity.http.response.GetMeHouseResponse;
import com.aldemex.activity.utils.LogUtils;

public class MineModifyRoleChooseRoleAct extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private RadioButton ownerRadio;
    private RadioButton relativesRadio;
    private RadioButton renterRadio;
    /**
     * Parsed from the "intRole" extra; 3 when the extra is missing.
     */
    private int initialRole;
    private int selectedRole = 3;

    /**
     * The listener is set before checkInitialRole checks a radio. That check fires
     * onCheckedChanged, so selectedRole starts equal to initialRole; for example, an extra of "1"
     * makes both values 1.
     */
    private void bindViews() {
        RadioGroup rgRole = (RadioGroup) findViewById(R.id.rgUserRole);
        rgRole.setOnCheckedChangeListener(this);

        ownerRadio = (RadioButton) findViewById(R.id.rbOwner);
        relativesRadio = (RadioButton) findViewById(R.id.rbRelatives);
        renterRadio = (RadioButton) findViewById(R.id.rbRenter);
    }

    private void readIntentRole() {
        String originalRole = getIntent().getStringExtra("intRole");
        // A missing extra becomes "3". Text that is not a number makes Integer.parseInt throw.
        String roleText =  (originalRole == null ? "3" : getIntent().getStringExtra("intRole"));
        initialRole = Integer.parseInt(roleText);
    }

    private void checkInitialRole() {
        // Values outside 0–3 also leave every radio unchecked.
        if (initialRole == 0) ownerRadio.setChecked(true);
        if (initialRole == 1) relativesRadio.setChecked(true);
        if (initialRole == 2) renterRadio.setChecked(true);
        // Code 3 leaves every radio unchecked, so selectedRole keeps its default 3 until the user
        // picks one.
        if (initialRole == 3) {
            // 无身份时不选中任何项
        }
    }

    /**
     * The role is sent as a string; for example, 2 is sent as "2". The request id is 965.
     */
    private void submitRole() {
        loadingView.show();
        IdentityTypeParams identityRequest = new IdentityTypeParams();
        identityRequest.putUserIndentityType("" + selectedRole);
        LogUtils.debug(TAG + "ROLE:", "" + selectedRole);
        identityRequest.addHeader("Authorization", BaseActivity.getHeaderToken());
        identityRequest.setRequestId(965);
        LogUtils.debug(TAG, "HEADER_TOKEN_KEY : ***");
        LogUtils.debug(TAG, identityRequest.toString());
        HttpCallback httpCallback = new HttpCallback(this, AddHouseResponse.class);
        HttpManager.getInstance().put(MineModifyRoleChooseRoleAct.this, "api/fenvotra/users/me/houses/main/identity", identityRequest, httpCallback);
    }

    @Override
    public void onHttpFail(int type, int action, String errorMessage) {
        // Only the 983 failure cancels the loading view here.
        super.onHttpFail(type, action, errorMessage);
        switch (action) {
            case 965:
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
        // A 965 success chains into the house refetch, and the 983 success ends the screen.
        switch (action) {
            case 965:
                requestMeHouse();
                break;
            case 983:
                GetMeHouseResponse getMeHouseResponse = (GetMeHouseResponse) object;
                // House data is updated locally before the result is returned.
                LocalDataManager.getInstance().update(action, getMeHouseResponse);
                loadingView.cancel();
                ToastUtils.show(this, "修改身份成功");
                Intent intent = new Intent(this, ModifyRoleResultAct.class);
                // The role goes back as a string, in the same form as the "intRole" extra.
                intent.putExtra("Role", "" + selectedRole);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Request id 983 with the Authorization header; the reply is parsed as GetMeHouseResponse.
     */
    private void requestMeHouse() {
        MeHouseRequest mhRequest = new MeHouseRequest();
        mhRequest.addHeader("Authorization", BaseActivity.getHeaderToken());
        mhRequest.setRequestId(983);
        HttpCallback httpCallback = new HttpCallback(this, GetMeHouseResponse.class);
        HttpManager.getInstance().request((BaseActivity) MineModifyRoleChooseRoleAct.this, mhRequest, httpCallback);
    }

    /**
     * Plain startActivity, so this screen stays open; the verification screen sends its own 965
     * request.
     */
    private void openVerifyOwner() {
        startActivity(new Intent(this, MineModifyRoleVerifyOwnerAct.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mine_modify_user_role);
        setTitle(getString(R.string.mine_modify_role));
        bindViews();
        readIntentRole();
        checkInitialRole();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rbOwner) selectedRole = 0;
        if (checkedId == R.id.rbRelatives) selectedRole = 1;
        if (checkedId == R.id.rbRenter) selectedRole = 2;
        LogUtils.info("选择的身份", "" + selectedRole);
    }

    @Override
    public void onRightBtnClick(View rightView) {
        super.onRightBtnClick(rightView);
        // With no pick, selectedRole is 3, and pressing confirm asks the user to choose a role.
        if (selectedRole == 3) {
            ToastUtils.show(MineModifyRoleChooseRoleAct.this, "请选择身份");
        } else if (initialRole == selectedRole) {
            ToastUtils.show(MineModifyRoleChooseRoleAct.this, "身份没有变化");
        } else if (selectedRole == 0) {
            openVerifyOwner();
        } else {
            submitRole();
        }
    }
}

/*
 * Lets the user choose a role for a house, from the radio buttons named owner, relative and
 * renter, and submit it. The right button calls submitRole: role 0 opens RegVeriOwnerAct, and any
 * other role posts request 982. A successful 982 leads to request 974 for the user's details and
 * then to 983 for their houses, and each reply is saved in AppDataManager. The house count and the
 * main house then decide whether the next screen is RegHouseInforAct, MineHousesAct or
 * MainActivity. The back button asks for confirmation and then closes the app.
 */
package com.aldemex.activity.act.register;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.act.home.MainActivity;
import com.aldemex.activity.act.mine.MineHousesAct;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.data.AppDataManager;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.InviteVerifyParams;
import com.aldemex.activity.http.params.MeHouseRequest;
import com.aldemex.activity.http.params.MineDetailParams;
import com.aldemex.activity.http.response.GetMeHouseResponse;
import com.aldemex.activity.http.response.GetMineMeDetailResponse;
import com.aldemex.activity.http.response.PostUsersMeVerifyResponse;
import com.aldemex.activity.utils.LogUtils;
import com.youzan.sdk.d;

/**
 * 注册时选择用户身份
 *
 */
public class RegUserRoleAct extends BaseActivity implements RadioGroup.OnCheckedChangeListener{
    /**
     * Static, so the value outlives any one instance; initViews resets it to 0 and then overrides
     * it from INVITED_USER_ROLE when that is set.
     */
    private static int userRole;
    /**
     * houseCode and inputPhone come from the intent and are only passed on to RegVeriOwnerAct;
     * submitVerify reads its own values from shared preferences.
     */
    private String houseCode;
    private String inputPhone;
    /**
     * Main house read from AppDataManager after request 983; when it is null the user is sent to
     * MineHousesAct.
     */
    public GetMeHouseResponse.Result selectedHouse;

    private void initViews(){
        userRole = 0;
        houseCode=getIntent().getStringExtra("houseCode");
        inputPhone=getIntent().getStringExtra("input_user_phone");
        TextView tvTitle=(TextView)findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.user_role_title));
        TextView tvRight=(TextView)findViewById(R.id.btn_right);
        tvRight.setText(getString(R.string.btn_submit));

        RadioGroup radioGroup=(RadioGroup)findViewById(R.id.rgUserRole);
        radioGroup.setOnCheckedChangeListener(this);
        // A stored INVITED_USER_ROLE overrides the default of 0; Integer.parseInt throws
        // NumberFormatException if the stored text is not a number.
        if (!TextUtils.isEmpty(sharedPreferenceDao.get("INVITED_USER_ROLE"))){

            userRole = Integer.parseInt(sharedPreferenceDao.get("INVITED_USER_ROLE"));
        }
    }
    private void requestMyHouses(){
        MeHouseRequest req=new MeHouseRequest();
        req.addHeader("Authorization",getHeaderToken());
        req.setRequestId(983);
        HttpCallback<GetMeHouseResponse> callback=new HttpCallback<>(this, GetMeHouseResponse.class);
        HttpManager.getInstance().send(this,req,callback);
    }

    private void goMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
    /**
     * 这个是提交身份选择的方法
     */
    private void submitRole(){
        // Role 0 needs owner verification on another screen, so nothing is sent from here; roles 1
        // and 2 are posted directly.
        if(userRole ==0){
            goVerifyOwner();
        }else{
            submitVerify();
        }
    }
    private void goVerifyOwner(){
        // This screen stays open behind the one it starts, unlike goMain, which finishes it.
        Intent json=new Intent(this,RegVeriOwnerAct.class);
        json.putExtra("houseCode",houseCode);
        json.putExtra("input_user_phone",inputPhone);
        json.putExtra("activityFlag","RegUserRoleAct");
        startActivity(json);
    }
    @Override
    public void onBack(View view) {
        // Back does not simply close this screen; it asks whether to quit the app.
        showExitDialog();
    }

    private void showExitDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("\u63d0\u793a");
        builder.setMessage("\u786e\u5b9a\u9000\u51fa\u7a0b\u5e8f?");
        builder.setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
                d.a(getApplicationContext());
                finish();
                // System.exit ends the whole process after this activity finishes.
                System.exit(0);
            }
        });
        builder.setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //do nothing
            }
        });
        builder.show();
    }


    /**
     * 提交用户身份验证
     *
     */
    public void submitVerify() {
        loadingView.show();
        // Phone and house code come from shared preferences, not from the intent fields; the local
        // houseCode hides the field of the same name.
        String telPhone = sharedPreferenceDao.get("input_user_phone");
        String houseCode = sharedPreferenceDao.get("house_code_select");
        LogUtils.d("url", "api/fenvotra/users/me/verify");
        InviteVerifyParams req = new InviteVerifyParams();
        req.setHouseCode(houseCode);
        LogUtils.d("\u4f20\u5230\u89d2\u8272\u9009\u62e9\u7684\u7535\u8bdd\u662f",telPhone);
        req.setMobile(telPhone);
        req.setUserIdentityType(userRole);
        // The role is saved before the request goes out, so it is stored even if verification
        // fails.
        sharedPreferenceDao.put("USER_ROLE", userRole);
        req.addHeader("Authorization", BaseActivity.getHeaderToken());
        req.setRequestId(982);
        LogUtils.d("\u6574\u4f53\u53c2\u6570\u662f",req.toString());
        HttpCallback<PostUsersMeVerifyResponse> callback = new HttpCallback<>(this,PostUsersMeVerifyResponse.class);
        // This send overload takes the API path explicitly; it is the same path that is logged
        // above.
        HttpManager.getInstance().send(this, "api/fenvotra/users/me/verify", req, callback);
    }

    /**
     * 信息验证成功之后调用 这个是请求个人中心-个人详细信息的方法
     */
    public void requestMineDetail(){
        MineDetailParams req=new MineDetailParams();
        req.addHeader("Authorization",BaseActivity.getHeaderToken());
        req.setRequestId(974);
        HttpCallback<GetMineMeDetailResponse> callback=new HttpCallback<>(this, GetMineMeDetailResponse.class);
        HttpManager.getInstance().send(this, req, callback);
    }
    public void goMineHouses(){
        startActivity(new Intent(this,MineHousesAct.class));
    }
    public void goRegHouseInfo(){
        startActivity(new Intent(this,RegHouseInforAct.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_reg_user_role);
        initViews();
    }


    @Override
    public void onRightBtnClick(View view) {
        submitRole();
    }


    @Override
    public void onHttpSuc(int requestType, int ecode, Object response) {
        super.onHttpSuc(requestType, ecode, response);
        // The loading view is cancelled for every successful reply, including 974 and 983, which
        // never show it themselves.
        loadingView.cancel();
        // Replies form a chain: 982 sends 974, and 974 sends 983, so each request is sent only
        // after the one before it succeeds.
        switch (ecode){
            case 974:
                GetMineMeDetailResponse mineResponse=(GetMineMeDetailResponse)response;
                AppDataManager.getInstance().save(ecode, mineResponse);
                requestMyHouses();
                break;
            case 983:
                GetMeHouseResponse houseResponse=(GetMeHouseResponse)response;
                AppDataManager.getInstance().save(ecode, houseResponse);
                LogUtils.d(TAG,"\u67e5\u8be2\u5230,\u767b\u5f55\u8005\u7684\u6240\u6709\u623f\u5c4b:"+houseResponse.toString());
                // Example: zero houses opens RegHouseInforAct; houses with no main house open
                // MineHousesAct; houses with a main house open MainActivity and finish this
                // screen.
                if(houseResponse.getResult().size()==0){
                    goRegHouseInfo();
                }else if(houseResponse.getResult().size()>0){
                    selectedHouse= AppDataManager.getInstance().getMainHouse();
                    if(selectedHouse==null){
                        goMineHouses();
                    }else {
                        goMain();
                    }

                }
                break;
            case 982:
                ToastUtils.show(RegUserRoleAct.this
                        ,getResources().getString(R.string.veriSuccess).toString(),R.mipmap.success_reminder);
                requestMineDetail();

                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than these three buttons leaves userRole unchanged.
        if(checkedId== R.id.rbOwner){
            userRole =0;
        }else if (checkedId==R.id.rbRelatives){
            userRole =1;
        }else if (checkedId==R.id.rbRenter){
            userRole =2;
        }
    }
}

/*
 * Shows the confirmation after a request to join a house in some role, built from intent extras
 * (uid, select_role) and the user details and main house cached in sharedPreferenceDao. The bottom
 * button shares an invitation carrying the role name and the uid, the right title button opens the
 * main screen, and the back key is swallowed. The network callbacks only delegate to BaseActivity.
 */
package com.aldemex.activity.act.registerNew;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.act.home.MainActivity;
import com.aldemex.activity.image.ImageOptions;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.http.response.GetMeHouseResponse;
import com.aldemex.activity.http.response.GetMineMeDetailResponse;
import com.aldemex.activity.utils.DateUtils;
import com.aldemex.activity.utils.IdentityUtils;
import com.aldemex.activity.common.utils.ShareUtils;
import com.aldemex.activity.model.oldResponse.ShareInfo;

/**
 * 提交审核成功页面
 * 底部按钮点击分享
 */
public class SubmitCheckRoleSuccessActivity extends BaseActivity implements View.OnClickListener {

    private Button bottomButton; //底部按钮

    private ImageView avatarImage; //用户照片
    private TextView nameText; //姓名
    private TextView roleMobileText; //身份和手机号
    private TextView submitTipsText; //提交成功提示
    private TextView submitTimeText; //提交验证时间

    private String uid = "";
    /**
     * 9999 marks that no role was passed; the share button does nothing while it holds this value.
     */
    private int selectedRole = 9999; //提交角色

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_check_role_success);
        readIntentExtras();
        initViews();
    }

    private void initViews() {
        setTitle("");
        setRightBtnText(getResources().getString(R.string.take_look));
        findViewById(R.id.iv_back).setVisibility(View.GONE);
        avatarImage = (ImageView)findViewById(R.id.ivUserIcon);
        nameText = (TextView)findViewById(R.id.tvName);
        roleMobileText = (TextView)findViewById(R.id.tvRoleAndMobile);
        submitTipsText = (TextView) findViewById(R.id.tvSubmitSuccessTips);
        submitTimeText = (TextView) findViewById(R.id.tvSubmitTime);
        bottomButton = (Button)findViewById(R.id.btnBottom); //分享按钮
        bottomButton.setOnClickListener(this);

        fillUserInfo(); //填充用户数据
    }

    /**
     * 初始化数据
     */
    private void readIntentExtras() {
        // A missing uid only shows a toast; uid stays empty and a later share link is just
        // "?uid=".
        if (getIntent().hasExtra("uid")) {
            uid = getIntent().getStringExtra("uid");
        } else {
            ToastUtils.show(this, "分享参数为空");
        }
        if (getIntent().hasExtra("select_role")) {
            // Presence was already checked, so the fallback 2 is returned only if the extra is not
            // stored as an int.
            selectedRole = getIntent().getIntExtra("select_role", 2);
        }
    }

    /**
     * 展示用户数据
     */
    private void fillUserInfo() {
        GetMineMeDetailResponse.Result result = sharedPreferenceDao.getUserInfo(); //获取个人详情
        // Nothing is filled unless both the cached user details and the cached main house exist;
        // the views then keep their layout defaults.
        if(result != null) {
            GetMeHouseResponse.Result houseResult = sharedPreferenceDao.getMainHouse(); //获取默认房屋信息
            if(houseResult != null) {
                String avatarUrl = result.getAvatar_url(); //头像
                String name = result.getFullname(); //姓名
                String mobile = result.getMobile(); //手机号
                //获取角色
                String role = IdentityUtils.getIdentityName(selectedRole + "");
                // Joins the whole name and the house name with no separator between them.
                String building = houseResult.getWholeName() + houseResult.getName(); //房号

                ImageLoader.getInstance().displayImage(avatarUrl, avatarImage, ImageOptions.getInstance().getStaffAvatarOptions());
                nameText.setText(name);
                roleMobileText.setText(role + "(手机号：" + mobile + ")");
                submitTipsText.setText("Hi,我已申请在\"住这儿\"上以\"" + role + "\"身份加入" + building + "房，需要你的同意。");
                //时间
                long timeLong = System.currentTimeMillis();
                String time = DateUtils.format(new java.util.Date(timeLong), "yyyy-MM-dd HH:mm:ss");
                submitTimeText.setText("--申请时间：" + time + "--");
            }
        }
    }

    @Override
    public void onRightBtnClick(View v) {
        super.onRightBtnClick(v);
        // Opens the main screen without finishing this one.
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void onHttpFail(int type, int requestId, String error) {
        super.onHttpFail(type, requestId, error);
    }

    @Override
    public void onHttpSuc(int type, int requestId, Object obj) {
        super.onHttpSuc(type, requestId, obj);

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btnBottom) {
            if(selectedRole != 9999) {
                String title = "Hi ，我已申请以“" + IdentityUtils.getIdentityName(selectedRole + "") + "”身份加入房屋，需要你的同意。";
                // Only a relative query is passed as the link; ShareInfo gets null for its two
                // other arguments.
                String shareUrl = "?uid=" + uid;
                String shareText = "审核方式:打开“住这儿”App，在“我的房屋”下准许加入";
                ShareUtils.getInstance().share(this, ShareInfo.create(title, shareText, null, shareUrl, null));
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press is consumed, so together with the hidden back icon the back key
        // does not close this screen; repeated key events fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

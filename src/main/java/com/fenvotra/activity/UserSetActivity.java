/*
 * Runs the user settings screen: it loads the layout, copies the stored notification flag into a
 * checkbox, and links each row to another screen or action. The logout button resets shared
 * refresh flags in SystemConfig and two fragments. It then clears the session in the app singleton
 * and the profile fields in spInfo, removes push tags, calls exit() and opens LoginActivity. The
 * feedback and invite entries first check for a visitor and show the register dialog instead.
 * onCreate must build the cache file name before onNewClick can read it, and initView must run
 * before setListeners, because the listeners attach to the views it looks up.
 */
package com.fenvotra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.baidu.android.pushservice.PushManager;
import com.aldemex.activity.R;
import com.fenvotra.adapter.item.HouseInfoItem;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.model.http.QueryHouseInfoRsp;
import com.fenvotra.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * description:个人信息中心(即用户设置)
 * 
 */

public class UserSetActivity extends BaseActivity {

    private RelativeLayout notifySettingLL;// 通知设置
    private Button quitBtn;// 退出按钮
    private RelativeLayout welcomePageRL;// 欢迎页引导
    private RelativeLayout feedBackRL;// 反馈
    private RelativeLayout aboutRL;// 关于社区管家
    private CheckBox switchCB;// 通知开关
    /**
     * Built per user in onCreate; for example, user ID 42 gives "house42.cache".
     */
    private String HOUSE_INFO_CACHE;// 房屋信息缓存文件
    /**
     * Sent as an int "source" extra to GuideActivity when the welcome-page row is tapped.
     */
    private final int USER_SET_SOURCE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_set);
        // Computed once when the screen is created, so onNewClick reads the cache of the user
        // logged in at that moment.
        HOUSE_INFO_CACHE = "house" + getUserID() + ".cache";
        initView();
        setListeners();
    }

    /**
     * 将缓存中的房屋信息输出到日志
     * 
     * @param view
     */
    public void onNewClick(View view) {
        // Reads the per-user cache through readJsonData into QueryHouseInfoRsp.Data, then logs one
        // error-level line per HouseInfoItem, with building and house name joined with no
        // separator.
        QueryHouseInfoRsp.Data data = readJsonData(HOUSE_INFO_CACHE,
                QueryHouseInfoRsp.Data.class);
        for (HouseInfoItem item : data.getList()) {
            LogUtil.e("房屋信息：" + item.getBuildingName() + item.getHouseName());
        }

    }

    public void onBackClick(View view) {
        finish();
    }

    public void onFeedbackClick(View view) {
        // Visitors get the register dialog; only non-visitors reach FeedbackActivity.
        if (FenvotraApp.Instance().isVisitor()) {
            showRegisterDialog();
        } else {
            Intent intent = new Intent(this, FeedbackActivity.class);
            startActivity(intent);
        }
    }

    public void onInviteClick(View view) {
        if (FenvotraApp.Instance().isVisitor()) {
            showRegisterDialog();
        } else {
            Intent intent = new Intent(this,
                    RegistrationInviteActivity.class);
            // This "source" extra is a String, while the one sent to GuideActivity is an int, so
            // each receiver has to read it with the matching getter.
            intent.putExtra("source", "set");
            intent.putExtra("houseCode", spInfo.getHouseId());
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {

        switchCB = (CheckBox) findViewById(R.id.cb_push);
        // The initial state comes from preferences. It is set before setListeners attaches the
        // change listener, so this call does not write the value back.
        if (spInfo.getIsNotifyOn()) {
            switchCB.setChecked(true);
        } else {
            switchCB.setChecked(false);
        }
        notifySettingLL = (RelativeLayout) findViewById(R.id.rl_notify_setting);
        quitBtn = (Button) findViewById(R.id.btn_quit);
        welcomePageRL = (RelativeLayout) findViewById(R.id.rl_welcome_page);
        feedBackRL = (RelativeLayout) findViewById(R.id.rl_feedback);
        aboutRL = (RelativeLayout) findViewById(R.id.rl_about);

    }

    private void setListeners() {

        quitBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                /* 重置页面的刷新标记 */
                SystemConfig.first = true;
                SystemConfig.second = true;
                SystemConfig.third = true;
                SystemConfig.fourth = true;
                SystemConfig.userCenterRefresh = true;
                SystemConfig.userSetRefresh = true;
                HouseFragment.isNeedRefresh = true;
                RelationshipFragment.isNeedRefresh = true;

                // Clears the in-memory session in the app singleton: user info becomes null, and
                // user ID and session ID become empty strings.
                FenvotraApp.Instance().setUserInfo(null);
                FenvotraApp.Instance().setUserId("");
                FenvotraApp.Instance().setSessionId("");
                // Resets the stored feature-support flags to false and the profile strings to
                // empty, and marks the next login as a first login.
                spInfo.setIsStaffLikeSupport(false);
                spInfo.setIsOneCardSupport(false);
                spInfo.setIsNewBusinessSupport(false);
                spInfo.setIsPropertyBillPaymentSupport(false);
                spInfo.setIsPrePaySupported(false);
                spInfo.setUserId("");
                spInfo.setCustName("");
                spInfo.setIsFirstLogin(true);
                spInfo.setNickName("");
                spInfo.setImageUrl("");

                spInfo.setCustCode("");
                spInfo.setRelation("");
                spInfo.setUserName("");

                // City and residential IDs are not cleared above, so they can still be read here
                // to build the tag list passed to PushManager.delTags.
                List<String> tags = new ArrayList<String>();
                tags.add(spInfo.getCityId());
                tags.add(spInfo.getResidentialId());
                PushManager.delTags(getApplicationContext(), tags);
                // exit() on the singleton runs before LoginActivity is started from this
                // activity's context.
                FenvotraApp.Instance().exit();
                Intent intent2 = new Intent(UserSetActivity.this,
                        LoginActivity.class);
                startActivity(intent2);
            }
        });

        notifySettingLL.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        welcomePageRL.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserSetActivity.this,
                        GuideActivity.class);
                // Passes the int USER_SET_SOURCE under the key "source".
                intent.putExtra("source", USER_SET_SOURCE);
                startActivity(intent);
            }
        });

        feedBackRL.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same visitor gate as onFeedbackClick, but this row opens
                // FeebBackConversationActivity instead of FeedbackActivity.
                if (FenvotraApp.Instance().isVisitor()) {
                    showRegisterDialog();
                } else {
                    Intent intent = new Intent(UserSetActivity.this,
                            FeebBackConversationActivity.class);
                    startActivity(intent);
                }
            }
        });

        aboutRL.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserSetActivity.this,
                        AboutActivity.class);
                startActivity(intent);

            }
        });

        switchCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                    boolean isChecked) {
                // Every toggle is saved to preferences at once, so initView shows the last choice
                // the next time the screen opens.
                if (isChecked) {
                    spInfo.setIsNotifyOn(true);
                } else {
                    spInfo.setIsNotifyOn(false);
                }
            }
        });

    }

}

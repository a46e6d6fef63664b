/*
 * Shows an invitation text that includes the user's stored validate code, and lets the user send
 * it by SMS or copy it to the clipboard. The intent's "source" extra decides the layout: "set"
 * shows a back button, and any other value shows a skip button instead. Copying also leaves for
 * MainActivity unless the source is "set". Resume and pause are reported to StatService, and
 * resume records this activity in SystemConfig.activity.
 */
package com.fenvotra.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.aldemex.activity.R;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.util.SharePreferenceUtil;

import java.io.IOException;

/**
 * 邀请
 */
public class RegistrationInviteActivity extends Activity {
    // 邀请短信内容
    private EditText contentET;
    // 返回按钮
    private ImageButton backBtn,
            // 跳过按钮
            skipBtn;
    /**
     * Source of the validate code placed in the invitation text.
     */
    protected SharePreferenceUtil spInfo;

    // Bundle
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_invite);

        initParams();
        initView();
    }

    /**
     * 初始化参数
     */
    private void initParams() {
        spInfo = new SharePreferenceUtil(getApplicationContext());

        bundle = getIntent().getExtras();
    }

    /**
     * 返回
     * @param v
     */
    public void onBackClick(View v) {
        finish();
    }

    /**
     * 初始化View
     */
    private void initView() {
        backBtn = (ImageButton) findViewById(R.id.ib_back);
        skipBtn = (ImageButton) findViewById(R.id.ib_skip);
        // Requires a "source" extra; only the exact value "set" counts as coming from settings.
        if (bundle.getString("source").equals("set")) {
            backBtn.setVisibility(View.VISIBLE);
            skipBtn.setVisibility(View.GONE);
        } else {
            backBtn.setVisibility(View.GONE);
            skipBtn.setVisibility(View.VISIBLE);
        }

        contentET = (EditText) findViewById(R.id.et_content);
        contentET.setText("亲，快来用安家业主专属手机APP“住这儿”吧！投诉，报修，查询邮包；发布活动，邻里交流；物业公告、房价走势等各种服务应有尽有，马上点击网址：http://download.example/uip/download/download.jsp 直接下载。注册邀请码：" + spInfo.getValidateCode() + ",快来体验吧！");
    }

    /**
     * 跳过
     * @param v
     */
    public void onSkipClick(View v) {
        // Skip starts the main screen before calling exit on the app instance.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        FenvotraApp.Instance().exit();
    }

    /**
     * 点击邀请业主
     * @param v
     * @throws IOException
     */
    public void onClickSMS(View v) throws IOException {
        sendSMS();
    }

    /**
     * 打开短信界面发送邀请内容
     * 
     * @throws IOException
     */
    public void sendSMS() throws IOException {
        // Opens the messaging app as a viewer of the SMS type with the invitation text as
        // "sms_body", so the user still chooses recipients and sends.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        
        intent.putExtra("sms_body", contentET.getText().toString());
        
        intent.setType("vnd.android-dir/mms-sms");
        
        startActivity(intent);
    }

    /**
     * 复制
     */
    public void onClickCopy(View v) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        cmb.setText(contentET.getText().toString());
        Toast.makeText(this, R.string.already_copy, Toast.LENGTH_SHORT).show();

        // From settings the screen stays open after copying, and from any other source it moves on
        // to the main screen and finishes.
        if (!bundle.getString("source").equals("set")) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 登记Activity，用于全局统一退出
        SystemConfig.activity = this;

        StatService.onResume(this);
    }
}

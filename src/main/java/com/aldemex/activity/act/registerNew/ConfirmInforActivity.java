/*
 * Shows the house invitation passed in as the "invitedCodeDetail" extra and builds one radio
 * button per reserved phone number. onCreate finds the views, copies project, house, identity and
 * phone list from the extra into fields, then renders them. Checking a radio button stores the
 * matching number in selectedPhone, because each button's id is its index in mobiles. The
 * title-bar right button opens the phone verification page with that number; the bottom next-page
 * view opens the same page without it.
 */
package com.aldemex.activity.act.registerNew;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.http.response.GetRegInvitedCodeDetailNewResponse;
import com.aldemex.activity.utils.DensityUtils;
import com.aldemex.activity.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 业主认证: 第一步确认用户身份入口
 * 文件描述: 业主认证，第一步，确认群组邀请的房屋信息入口
 */

public class ConfirmInforActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    //邀请码详情信息
    private GetRegInvitedCodeDetailNewResponse inviteCodeDetail;
    //显示认证相关信息
    private TextView projectInviteInfoView;
    private TextView projectNameView;
    private TextView identityNameView;
    private TextView nextPageView;
    //动态显示手机号
    private LinearLayout phoneListLayout;
    /**
     * Starts as an empty list and is replaced only by a non-null list from the response, so the
     * size checks below never see null.
     */
    private List<String> mobiles = new ArrayList<>();
    //临时数据
    private String projectName;
    private String houseName;
    private String identity;
    /**
     * Copy of mobiles.size() taken in initData; it bounds both the button-building loop and the
     * lookup in onCheckedChanged, and stays 0 when the extra is absent.
     */
    private int phoneCount;
    /**
     * An empty string means no phone has been checked yet; goToNextStep refuses to navigate in
     * that case.
     */
    private String selectedPhone = "";

    private void initViews() {
        phoneListLayout = (LinearLayout) findViewById(R.id.llPhoneNumList);
        projectInviteInfoView = (TextView) findViewById(R.id.tvProjectInviteInfro);
        projectNameView = (TextView) findViewById(R.id.tvProjectName);
        identityNameView = (TextView) findViewById(R.id.tvIdentityName);
        nextPageView = (TextView) findViewById(R.id.tvGotoNextPage);
        nextPageView.setOnClickListener(this);
    }

    private void initData() {
        // Without the extra every field keeps its default, so the phone area falls back to the
        // no-phone block.
        if (getIntent().getSerializableExtra("invitedCodeDetail") != null) {
            inviteCodeDetail = (GetRegInvitedCodeDetailNewResponse) getIntent().getSerializableExtra("invitedCodeDetail");
            // Any exception from the getter chain, such as a null result or house object, is
            // logged and shown as a toast; fields assigned before the failure keep their values.
            try {
                projectName = inviteCodeDetail.getResult().getHouse().getProject_name();
                houseName = inviteCodeDetail.getResult().getHouse_name();
                identity = inviteCodeDetail.getResult().getIdentity();
                if (inviteCodeDetail.getResult().getMobiles() != null) {
                    mobiles = inviteCodeDetail.getResult().getMobiles();
                }
                phoneCount = mobiles.size();
            } catch (Exception e) {
                Log.i(TAG, "initDataAndSetData: " + e);
                Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 显示邀请的房屋信息
     */
    private void showData() {
        String hilightKey1 = "服务中心";
        projectInviteInfoView.setText(projectName + hilightKey1 + "邀请您注册住这儿，请确认你的房屋信息：");
        projectNameView.setText(houseName);
        identityNameView.setText(identity);
        // 处理手机绑定部分，视返回的手机号数量动态显示多少个手机
        addPhoneOptions();
    }

    /**
     * 动态添加布局
     */
    private void addPhoneOptions() {
        // A null list from getMobiles() is never stored, so mobiles is never null here even though
        // the catch above only wraps initData.
        if (mobiles.size() == 0) {
            // With no numbers a placeholder layout is shown instead of a radio group.
            View llThereIsNoPhone = LayoutInflater.from(ConfirmInforActivity.this).inflate(R.layout.block_there_is_no_phone, null);
            phoneListLayout.addView(llThereIsNoPhone);
        } else {
            RadioGroup rg = new RadioGroup(this);
            rg.setBackgroundColor(getResources().getColor(R.color.common_white));
            // The activity listens for checks, which is how selectedPhone gets filled.
            rg.setOnCheckedChangeListener(this);
            for (int i = 0; i < phoneCount; i++) {
                // 生成手机选择按钮
                final RadioButton rb = new RadioButton(this);

                // From Lollipop on, the selector is shown as the right-hand compound drawable and
                // the default circle is removed; setBounds is needed because setCompoundDrawables
                // draws nothing without bounds. Older versions use the selector as the button
                // drawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Drawable leftDrawable = getResources().getDrawable(R.drawable.selector_radio_button);
                    leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                    rb.setCompoundDrawables(null, null, leftDrawable, null);
                    rb.setButtonDrawable(null);
                } else {
                    rb.setButtonDrawable(R.drawable.selector_radio_button);
                }
                rb.setBackgroundColor(getResources().getColor(R.color.common_white));
                // 16dp converted to pixels for the current screen density.
                int padding = DensityUtils.dip2px(this, 16);
                rb.setPadding(padding, padding, padding, padding);
                // 初始化按钮的各项数据
                rb.setText(mobiles.get(i));
                // The id is the list index, so checking the third number reports checkedId 2 and
                // maps to mobiles.get(2). Dividers get no id.
                rb.setId(i);
                // 将手机选择按钮添加为rg的子项
                rg.addView(rb, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
                // 分割线也添加到子项中
                rg.addView(LayoutInflater.from(ConfirmInforActivity.this).inflate(R.layout.common_line_margin_left_only, null));
            }
            // 将rg添加到主界面布局的某容器下
            phoneListLayout.addView(rg);
        }
    }

    /**
     * 带上所选手机号进入手机验证页
     */
    private void goToNextStep() {
        Intent i = new Intent(ConfirmInforActivity.this, com.fenvotra.activity.VerifyPhoneActivity.class);
        // With nothing checked, a toast is shown and no page opens.
        if (!selectedPhone.equals("")) {
            i.putExtra("selectPhone", selectedPhone);
            startActivity(i);
        } else {
            ToastUtils.show(this, "选择手机号为空");
        }

    }

    /**
     * 直接进入手机验证页
     */
    private void goToVerifyPhone() {
        Intent i = new Intent(ConfirmInforActivity.this, com.fenvotra.activity.VerifyPhoneActivity.class);
        startActivity(i);


    }

    /**
     * 利用循环记录被选中项的手机号
     *
     * @param group     组
     * @param checkedId 被选中项
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Matches checkedId against each index, so it behaves like mobiles.get(checkedId) for ids
        // 0..phoneCount-1; any other id leaves selectedPhone unchanged.
        for (int i = 0; i < phoneCount; i++) {
            if (i == checkedId) {
                LogUtils.i("被点击", "第" + i + "项被选中");
                selectedPhone = mobiles.get(i);
            }
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvGotoNextPage:
                goToVerifyPhone();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_infor);
        // Right button text marks this as step 1 of 3.
        setRightBtnText("下一步(1/3)");



        // Order matters: views must exist before showData writes to them, and initData must fill
        // mobiles before addPhoneOptions reads it.
        initViews();
        initData();
        // 显示数据，手机号部分是动态生成的
        showData();
    }


    @Override
    public void onRightBtnClick(View view) {
        super.onRightBtnClick(view);
        goToNextStep();
    }
}

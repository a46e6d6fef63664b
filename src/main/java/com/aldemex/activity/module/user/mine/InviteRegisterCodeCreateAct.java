/*
 * Collects a phone number and an invitee identity for one house and asks the server to create an
 * invite QR; on success it opens InviteRegisterCodeDetailAct with the result. The house comes from
 * the launching intent's UserHouse extra. The identity comes from a radio group, or is fixed,
 * depending on the current user's identity. initViewsAndEvents resets the identity before
 * bindViews, because bindViews may force it to 6 and a later reset would undo that.
 */
package com.aldemex.activity.module.user.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.RepeatClickUtil;
import com.aldemex.activity.common.utils.Shaker;
import com.aldemex.activity.common.widget.view.VsEditText;
import com.aldemex.activity.model.oldResponse.InviteQrResponse;
import com.aldemex.activity.model.oldResponse.UserHouse;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.Logger;

import java.util.HashMap;
import java.util.Map;

public class InviteRegisterCodeCreateAct extends BaseCoordinatorLayoutActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Static, so the value is shared beyond one instance and is reset to 3 in each
     * initViewsAndEvents. The value 3 means no identity has been chosen and blocks submitInvite;
     * the other values set here are 1, 2 and 6.
     */
    public static int inviteeIdentity;
    public String houseCode;
    public String inviteeMobile;

    public VsEditText mobileInput;
    public TextView houseNameView;
    public String houseName;

    @Override
    public boolean hasSenseDigit() {
        return true;
    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.act_mine_invite_regist_create;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        setRefreshLayoutEnable(false);
        InviteRegisterCodeCreateAct.inviteeIdentity = 3;
        bindViews();
        initData();
        showHouseName();
        bindTestGoButton();
    }

    @Override
    public CharSequence getTopTitle() {
        return getString(R.string.mine_invite_resident);
    }

    private void showHouseName() {
        houseNameView.setText(houseName);
    }

    private void createInvite() {
        UserApiService api = HttpManager.getInstance().createService(UserApiService.class);
        Map<String, Object> param = new HashMap<>();
        param.put("house_code", houseCode);
        param.put("invitee_mobile", inviteeMobile);
        param.put("invitee_identity", inviteeIdentity);

        // A response without data is ignored, and failures are only logged.
        mRxManager.add(api.createInviteQr(param), new RxSubscriber<HttpResultNew<InviteQrResponse.Result>>(null) {
            @Override
            public void onSuccess(HttpResultNew<InviteQrResponse.Result> hrn) {
                InviteQrResponse.Result resp = hrn.getData();
                if (resp == null) {
                    return;
                }

                Logger.logWithTagFormat("InviteRegisterCodeCreateAct", "邀请信息：" + resp.toString());
                notifyInviteCreated(InviteRegisterCodeCreateAct.this, resp);
            }

            @Override
            public void onFail(Throwable t) {
                Logger.logDebug(t.getMessage());
            }
        });
    }

    /**
     * Without the extra, or with a null house, houseCode stays null and submitInvite refuses to
     * send.
     */
    private void initData() {
        if (getIntent().hasExtra("invite_people_house_infor")) {
            UserHouse userHouse = (UserHouse) getIntent().getSerializableExtra("invite_people_house_infor");
            if (userHouse == null) {
                return;
            }
            this.houseCode = userHouse.code;
            this.houseName = userHouse.getReadableHouseName();
        }
    }

    /**
     * rbRelatives selects identity 1 and rbRenter selects 2; any other id keeps the previous
     * value. Each change is logged and triggers a vibration through Shaker.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rbRelatives) {
            inviteeIdentity = 1;
        }

        if (checkedId == R.id.rbRenter) {
            inviteeIdentity = 2;
        }

        Logger.logWithTagFormat("选择身份", inviteeIdentity + "");

        Shaker.Companion.vibrate(this, 0);
    }

    /**
     * Checks in order: mobile length, chosen identity, house code, then an empty mobile. Only the
     * first failure is reported; for example, a valid number with identity still 3 shows the
     * choose-identity toast and sends nothing.
     */
    public final void submitInvite() {
        inviteeMobile = mobileInput.getEditContent();
        if (!mobileInput.isLengthValid()) {
            mobileInput.setWarnHint("请输入正确的手机号");
        } else if (inviteeIdentity == 3) {
            showToast("请选择被邀请人身份");
        } else if (houseCode == null) {
            showToast("房屋编号不能为空");
        } else if (TextUtils.isEmpty(inviteeMobile)) {
            showToast("输入的手机号不能为空");
        } else if (inviteeIdentity != 3 && houseCode != null && !TextUtils.isEmpty(inviteeMobile)) {
            createInvite();
        }
    }

    public void bindViews() {
        setRightTextViewButton(R.string.common_nextStep, R.color.V4_F1, this::onNextClick);
        houseNameView = (TextView) findViewById(R.id.tvMineInviteHouseName);
        mobileInput = (VsEditText) findViewById(R.id.tilMobile);
        LinearLayout roleLayout = (LinearLayout)findViewById(R.id.llRole);
        int identity = ZZEContext.getInstance().getIdentity();
        // Only users with identity 0, 1 or 2 can choose relative or renter. Everyone else invites
        // with identity 6 and never sees the choice.
        if (identity == 0 || identity == 1 || identity == 2) {
            roleLayout.setVisibility(View.VISIBLE);
            ((RadioGroup) findViewById(R.id.rgUserRole)).setOnCheckedChangeListener(this);
        } else {
            roleLayout.setVisibility(View.GONE);
            inviteeIdentity = 6;
        }
    }

    /**
     * Opens the detail screen directly, without a result.
     */
    public final void bindTestGoButton() {
        TextView goView = (TextView) findViewById(R.id.tvTestGo);
        goView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InviteRegisterCodeCreateAct.onTestGoClicked(InviteRegisterCodeCreateAct.this);
            }
        });
    }

    public final void openDetail() {
        Intent intent = new Intent(this, InviteRegisterCodeDetailAct.class);
        startActivity(intent);
    }

    /**
     * The result is passed as a Serializable under the key InviteRegisterCodeResource.
     */
    public final void openDetailWithResult(InviteQrResponse.Result result) {
        if (result == null) {
            return;
        }

        Intent intent = new Intent(this, InviteRegisterCodeDetailAct.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("InviteRegisterCodeResource", result);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Taps that RepeatClickUtil reports as repeats are ignored.
     */
    public final void onNextClick(View v) {
        if (RepeatClickUtil.isRepeatClick()) {
            return;
        }

        submitInvite();
    }

    public static void onTestGoClicked(InviteRegisterCodeCreateAct act) {
        act.openDetail();
    }

    public static void notifyInviteCreated(InviteRegisterCodeCreateAct act, InviteQrResponse.Result result) {
        act.openDetailWithResult(result);
    }

}

/*
 * Shows an owner's invitation reached through a QR code swap and decides where accepting it leads.
 * startInvitation and getBundleExtras both pass the extras through isValidInvitation, so an
 * invalid invitation is not launched and is finished if it arrives anyway. The house code and
 * identity are then written to preferences. handleInvitation sends a logged-in user whose number
 * is on the invitation to the house, refreshing the house list first when needed. A logged-out
 * user goes to login, registration or phone selection instead, and the house-list event completes
 * the refresh path.
 */
package com.aldemex.activity.module.user.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.ui.BaseCommonActivity;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.common.widget.view.TitleLayout;
import com.aldemex.activity.model.event.Event;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.user.UserModel;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;
import com.aldemex.libvanke.util.VkSPUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 二维码置换邀请界面
 */
public class OwnerInvitationAct extends BaseCommonActivity {

    public int registerType;   //注册类型：2 二维码置换  3 置换空房
    public String nickName;    //受邀人昵称
    public String projectName; //受邀人所在项目名称
    public String houseName;   //置换房产信息
    public String houseCode;   //置换房产code
    public int inviteeIdentity;  //置换房产的业主身份
    public String qrCode;  //仅注册类型为“3”时有该值
    public ArrayList<String> phoneList;    //置换房产的业主信息中可用手机号列表
    public boolean isRegistered;   //该手机号是否已经注册

    /**
     * Checks only the type, the project and house names, the pairing of type and qrCode, and the
     * phone list; the other arguments do not affect the result. For example, type 3 with a qrCode
     * and exactly one phone passes, type 2 with any non-empty qrCode fails, type 3 with two phones
     * fails, and any other type, such as 0, fails.
     */
    public static boolean isValidInvitation(int registerType, String nickName, String projectName,
                                            String houseName, String houseCode, int inviteeIdentity,
                                            String qrCode, ArrayList<String> phoneList, boolean isRegistered) {
        if (registerType != Type.QRCODE && registerType != Type.GHOST_HOUSE) {
            return false;
        }
        if (StrUtil.isEmpty(projectName)) {
            return false;
        }
        if (StrUtil.isEmpty(houseName)) {
            return false;
        }
        //置换空房注册类型需要带邀请码
        if ((registerType == Type.GHOST_HOUSE && StrUtil.isEmpty(qrCode)) ||
                (registerType == Type.QRCODE && !StrUtil.isEmpty(qrCode))) {
            return false;
        }
        // An empty phone list is rejected here, which lets handleInvitation read phoneList.get(0)
        // without a size check.
        if (phoneList == null || phoneList.size() == 0) {
            return false;
        }
        if (registerType == Type.GHOST_HOUSE && phoneList.size() != 1) {
            return false;
        }
        return true;
    }

    /**
     * Does nothing when context is null or the invitation is invalid; the extras use the same keys
     * that getBundleExtras reads back.
     */
    public static void startInvitation(Context context, int registerType, String nickName, String projectName,
                                       String houseName, String houseCode, int inviteeIdentity,
                                       String qrCode, ArrayList<String> phoneList, boolean isRegistered) {
        if (context != null && isValidInvitation(registerType, nickName, projectName, houseName, houseCode, inviteeIdentity,
                qrCode, phoneList, isRegistered)) {
            Intent intent = new Intent(context, OwnerInvitationAct.class);
            intent.putExtra("register_type", registerType);
            intent.putExtra("nick_name", nickName);
            intent.putExtra("project_name", projectName);
            intent.putExtra("house_name", houseName);
            intent.putExtra("house_code", houseCode);
            intent.putExtra("invitee_identity", inviteeIdentity);
            intent.putExtra("qr_code", qrCode);
            intent.putStringArrayListExtra("phone_list", phoneList);
            intent.putExtra("is_registered", isRegistered);
            context.startActivity(intent);
        }
    }

    /**
     * Writes asynchronously to the default preferences under "register_house_code" and
     * "register_house_identity".
     */
    public final void saveHouseInfo(String houseCode, int inviteeIdentity) {
        VkSPUtils.getDefaultInstance().putStringAsync("register_house_code", houseCode);
        VkSPUtils.getDefaultInstance().putIntAsync("register_house_identity", inviteeIdentity);
    }

    /**
     * Register types accepted by isValidInvitation; any other value fails validation.
     */
    private static abstract class Type {

        /**
         * 二维码置换 跳转到邀请界面
         */
        public static final int QRCODE = 2;

        /**
         * 置换空房
         */
        public static final int GHOST_HOUSE = 3;
    }

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        registerType = extras.getInt("register_type", 0);
        nickName = extras.getString("nick_name", "");
        projectName = extras.getString("project_name", "");
        houseName = extras.getString("house_name", "");
        houseCode = extras.getString("house_code", "");
        // Missing extras fall back to type 0, empty strings and identity -1, and type 0 never
        // passes validation.
        inviteeIdentity = extras.getInt("invitee_identity", -1);
        qrCode = extras.getString("qr_code", "");
        phoneList = extras.getStringArrayList("phone_list");
        isRegistered = extras.getBoolean("is_registered", false);
        // finish() does not return from this method, so saveHouseInfo also runs for invalid
        // extras.
        if (!isValidInvitation(registerType, nickName, projectName, houseName, houseCode, inviteeIdentity,
                qrCode, phoneList, isRegistered)) {
            finish();
        }
        saveHouseInfo(houseCode, inviteeIdentity);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.act_invitation;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        TitleLayout titleLayout = ActUtil.findViewInActivity(this, R.id.title_layout);
        TextView nameTextView = ActUtil.findViewInActivity(this, R.id.name_tv);
        TextView projectTextView = ActUtil.findViewInActivity(this, R.id.project_tv);
        TextView houseTextView = ActUtil.findViewInActivity(this, R.id.house_tv);
        TextView acceptTextView = ActUtil.findViewInActivity(this, R.id.accept_invitation_tv);
        titleLayout.setUnderlineViewVisibility(View.GONE);
        nameTextView.setText(nickName);
        projectTextView.setText(projectName);
        houseTextView.setText(houseName);

        titleLayout.setLeftImgWithListener(R.mipmap.back_topbar_normal, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        acceptTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleInvitation();
            }
        });
    }

    /**
     * When logged in, the user's mobile must be on the invitation's phone list. An owned house
     * then opens directly; otherwise refreshHouses starts and onEvent finishes the flow. When
     * logged out, a registered number goes to login and type 3 registers with the invite code.
     * Type 2 registers with the single phone or asks the user to pick among several. The screen
     * then finishes in every logged-out branch.
     */
    public final void handleInvitation() {
        if (ZZEContext.getInstance().isLoggedIn()) {
            if (phoneList == null || !phoneList.contains(ZZEContext.getInstance().getUserInfo().mobile)) {
                ToastUtils.getInstance().showText("不支持该二维码");
                return;
            }
            if (UserModel.getInstance().hasHouseWithCode(houseCode)) {
                String url = RouteDispatch.resolveActionRoute(houseCode, "house");
                RouteDispatch.getInstance().openRouteLegacy(this, url);
                finish();
            } else {
                // The screen stays open here and waits for Event.OnHouseListUpdateEvent, which it
                // receives because isBindEventBusHere returns true.
                UserModel.getInstance().refreshHouses(this, mRxManager, true);
            }
        } else {
            if (isRegistered) {
                ToastUtils.getInstance().showText("你已经注册，请直接登录");
                LoginAct.startAct(this, phoneList.get(0));
            } else {
                if (registerType == Type.GHOST_HOUSE) {
                    // The literals 3 and 2 passed to RegisterAct match Type.GHOST_HOUSE and
                    // Type.QRCODE.
                    RegisterAct.startWithInviteCode(this, 3, getString(R.string.qr_register_title), "", phoneList.get(0), qrCode);
                } else {
                    if (phoneList.size() == 1) {
                        RegisterAct.startWithHintAndPhone(this, 2, getString(R.string.qr_register_title), "你已进入" + houseName, phoneList.get(0));
                    } else {
                        PhoneSelectAct.startAct(this, houseName, phoneList);
                    }
                }
            }
            finish();
        }
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Runs on the main thread after the house list updates. It opens the invited house if that
     * house is now among the user's houses, otherwise the general house route, and then finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event.OnHouseListUpdateEvent event) {
        String url;
        if (UserModel.getInstance().hasHouseWithCode(houseCode)) {
            url = RouteDispatch.resolveActionRoute(houseCode, "house");
        } else {
            url = RouteDispatch.resolveRoute("house");
        }
        RouteDispatch.getInstance().openRouteLegacy(this, url);
        finish();
    }
}

/*
 * Shows a dialog-styled screen that names the main house's project, describes the user's identity
 * code from ZZEContext, and offers actions chosen by that code. isTwoButtonMode picks the layout
 * and decides whether button2Tv is looked up; initViewsAndEvents then wires the first button,
 * second button and link per identity. Calls to finish also hand PopupManager to the
 * RemoveCallBack received in the "listener" extra. Without a main house the screen toasts and
 * finishes at once.
 */
package com.aldemex.activity.module.user.account;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.PopupManager.PopupAction.IPop;
import com.aldemex.activity.common.PopupManager.PopupManager;
import com.aldemex.activity.common.constant.Identity;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.ui.BaseCommonActivity;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.Callback;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.common.widget.commonview.CommonToast;
import com.aldemex.activity.model.oldResponse.UserHouse;
import com.aldemex.activity.module.AppModel;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.user.UserHouseManager;
import com.aldemex.activity.module.user.UserModel;
import com.aldemex.activity.module.user.mine.BuildingSelectAct;
import com.aldemex.activity.module.user.mine.HousesActivity;
import com.aldemex.activity.module.user.register.IntegrateRegisterActivity;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;

import java.util.Locale;

/**
 * 用户身份对话框，按当前身份显示不同的按钮与链接。
 */
public class UserIdentityDialogAct extends BaseCommonActivity {

    public static final String TAG = "UserIdentityDialogAct";
    public TextView projectTv;
    public TextView identityTv;
    public TextView button1Tv;
    public TextView button2Tv;
    public TextView linkTv;
    public ImageButton closeButton;

    /**
     * Taken from the "listener" extra; stays null when the Intent has no extras.
     */
    public IPop.RemoveCallBack removeCallback;

    @Override
    public boolean isStatusBarCustom() {
        return false;
    }

    @Override
    public boolean isUseAnimEnterAndExitXml() {
        return true;
    }

    @Override
    public int getContentViewLayoutID() {
        // Codes -1, 99 and 93 get the two-button layout; this same check later decides whether
        // button2Tv is looked up.
        if (isTwoButtonMode()) {
            return R.layout.act_user_identity_dialog_two_button;
        }
        return R.layout.act_user_identity_dialog_one_button;
    }

    @Override
    public boolean canBack() {
        return false;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        projectTv = findViewById(R.id.project_tv);
        identityTv = findViewById(R.id.identity_tv);
        button1Tv = findViewById(R.id.button1_tv);
        linkTv = findViewById(R.id.link_tv);
        closeButton = findViewById(R.id.close_image_button);
        if (isTwoButtonMode()) {
            button2Tv = findViewById(R.id.button2_tv);
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The extra must be a Serializable implementing IPop.RemoveCallBack, otherwise the
            // cast throws.
            removeCallback = (IPop.RemoveCallBack) extras.getSerializable("listener");
        }

        UserHouse house = ZZEContext.getInstance().getMainHouse();
        if (house == null) {
            ToastUtils.getInstance().showText("主房屋信息不能为空");
            finish();
            // Returning here keeps the code below from reading fields of a null house.
            return;
        }

        projectTv.setText(house.projectName);
        int identity = ZZEContext.getInstance().getIdentity();
        identityTv.setText(Identity.getIdentityDialogText(this, identity));

        // -1, 99 and 91 lead to house selection after a login check; 90 and 92 open
        // HousesActivity; 0, 1, 2, 93 and 6 just close. Any other code leaves button1 with the
        // layout's own text and no click handler.
        if (identity == -1 || identity == 99 || identity == 91) {
            button1Tv.setText("我住这，去选房");
            button1Tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The callback opens building selection and then closes the dialog.
                    ActUtil.checkLoginWithCode(UserIdentityDialogAct.this, 2, new Callback() {
                        @Override
                        public void onResult(Object result) {
                            openBuildingSelect(UserIdentityDialogAct.this);
                            UserIdentityDialogAct.this.finish();
                        }
                    });
                }
            });
        } else if (identity == 90 || identity == 92) {
            button1Tv.setText("查看审核状态");
            button1Tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActUtil.startActivityByClass(UserIdentityDialogAct.this, HousesActivity.class);
                    finish();
                }
            });
        } else if (identity == 0 || identity == 1 || identity == 2 || identity == 93 || identity == 6) {
            button1Tv.setText("OK,去逛逛");
            button1Tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }

        // button2Tv is only set for -1, 99 and 93, the exact codes isTwoButtonMode uses, so it is
        // non-null whenever it is touched here.
        if (identity == -1 || identity == 99) {
            button2Tv.setVisibility(View.VISIBLE);
            button2Tv.setText("只想接收小区信息");
            button2Tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActUtil.checkLoginWithCode(UserIdentityDialogAct.this, 2, new Callback() {
                        @Override
                        public void onResult(Object result) {
                            followCurrentProject(UserIdentityDialogAct.this);
                        }
                    });
                }
            });
        } else if (identity == 93) {
            button2Tv.setVisibility(View.VISIBLE);
            // For 93 the button shows the days left from getExpiryHint and leads to
            // IntegrateRegisterActivity.
            button2Tv.setText(getExpiryHint());
            button2Tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActUtil.startActivityByClass(UserIdentityDialogAct.this, IntegrateRegisterActivity.class);
                    finish();
                }
            });
        }

        if (identity == 93 || identity == 6 || identity == 92 || identity == 0 || identity == 1 || identity == 2) {
            linkTv.setText("查看房屋账单 >");
            linkTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RouteDispatch.getInstance().openRouteLegacy(UserIdentityDialogAct.this, RouteDispatch.resolveRoute("ZFC1029"));
                    finish();
                }
            });
        } else {
            linkTv.setText("我可以干嘛？ >");
            linkTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RouteDispatch.getInstance().openRouteLegacy(UserIdentityDialogAct.this, AppModel.getInstance().getWhatCanIDoUrl());
                }
            });
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void finish() {
        // The popup callback runs after super.finish, on every call to finish, including from the
        // close button and action buttons.
        super.finish();
        if (removeCallback != null) {
            removeCallback.remove(PopupManager.getInstance());
        }
    }

    /**
     * Static entry used from the login callback; it only forwards to the instance method
     * followProject.
     */
    public static void followCurrentProject(UserIdentityDialogAct userIdentityDialogAct) {
        userIdentityDialogAct.followProject();
    }

    /**
     * 跳转到选房页面
     */
    public static void openBuildingSelect(Activity activity) {
        // A logged-out user is sent to login instead of building selection.
        boolean hasLogin = ZZEContext.getInstance().isLoggedIn();
        if (!hasLogin) {
            ActUtil.startLogin(activity);
        } else {
            UserHouse house = ZZEContext.getInstance().getMainHouse();
            if (house == null) {
                CommonToast.show(activity, "当前项目编号为空");
                return;
            }
            // Project code and name must both be non-empty; city name is passed without a check.
            if (StrUtil.isEmpty(house.projectCode) || StrUtil.isEmpty(house.projectName)) {
                CommonToast.show(activity, "当前项目信息有空值");
                return;
            }
            BuildingSelectAct.launch(activity, house.cityName, house.projectName,
                    house.projectCode);
        }

    }

    public final void followProject() {
        UserHouse userHouse = ZZEContext.getInstance().getMainHouse();
        // Stops with a toast when there is no main house or its project code is empty.
        if (userHouse == null || StrUtil.isEmpty(userHouse.projectCode)) {
            ToastUtils.getInstance().showText("当前项目信息有误");
            return;
        }
        // Only success is handled here: the dialog closes after the follow succeeds.
        UserHouseManager.followProjectWithCallback(this, this, mRxManager,
                userHouse.projectCode, 2, RouteDispatch.resolveRoute("project_follow_success"),
                new UserHouseManager.SimpleCallback() {
                    @Override
                    public void onSuccess() {
                        UserIdentityDialogAct.this.finish();
                    }
                });
    }

    public final String getExpiryHint() {
        long expiredAt = UserModel.getInstance().getHouseholdNoAuthExpiredTime();
        // -1 from UserModel means no expiry time is known, so a generic hint is used.
        if (expiredAt == -1) {
            return "身份即将过期，补充资料";
        }
        long nowTimeStamp = System.currentTimeMillis();
        // Adding one day before integer division makes a partly remaining day count as a day:
        // expiry 36 hours ahead gives (36+24)/24 = 2, and 3 hours past gives (−3+24)/24 = 0.
        int daysLeft = (int) ((expiredAt - nowTimeStamp + 24 * 60 * 60 * 1000) / (24 * 60 * 60 * 1000));
        Logger.logWithTagFormat(TAG, String.format(Locale.getDefault(), "%s %s %d day",
                TimeUtil.formatMillis(expiredAt, "yyyy-MM-dd HH:mm:ss"), TimeUtil.formatMillis(nowTimeStamp, "yyyy-MM-dd HH:mm:ss"), daysLeft));
        // Zero or a negative count, even for an expiry long past, falls through to the "today"
        // text.
        if (daysLeft > 0) {
            return String.format(Locale.getDefault(), "身份%d天后过期，补充资料", daysLeft);
        }
        return "身份今天过期，补充资料";
    }

    /**
     * Reads the identity fresh on each call instead of caching it.
     */
    public final boolean isTwoButtonMode() {
        int identity = ZZEContext.getInstance().getIdentity();
        return identity == -1 || identity == 99 || identity == 93;
    }
}

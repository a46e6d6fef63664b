/*
 * Turns the user's identity code from ZZEContext into an AuthWarnResult (message text,
 * notify_method, notify_style) and renders it as a DialogUtil dialog, a full-screen overlay on the
 * activity's content view, a full-screen Dialog, or a view embedded in a caller's ViewGroup. Entry
 * points build a result from the identity or parse one from JSON, then route it through showWarn.
 * showWarn validates method and style, turns LOGIN into logout plus login, and picks the renderer
 * from the style. Every renderer's button goes through runAction to executeAction, which
 * dispatches on notify_method to a WeChat share invitation or to an identity, registration, houses
 * or login screen. The instances hold no fields; identity and main house are re-read from
 * ZZEContext on each call.
 */
package com.aldemex.activity.common.authManager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.google.gson.JsonObject;
import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.CommonApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.common.utils.ShareUtils;
import com.aldemex.activity.common.widget.view.DialogUtil;
import com.aldemex.activity.common.widget.view.TitleLayout;
import com.aldemex.activity.model.oldResponse.AuthWarnResponse;
import com.aldemex.activity.model.oldResponse.AuthWarnResult;
import com.aldemex.activity.model.oldResponse.ShareInfo;
import com.aldemex.activity.module.AppModel;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.user.account.IdentifySelectAct;
import com.aldemex.activity.module.user.account.RegisterAct;
import com.aldemex.activity.module.user.mine.HousesActivity;
import com.aldemex.activity.module.user.register.IntegrateRegisterActivity;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.util.JsonUtil;
import com.aldemex.libvanke.util.ToastUtils;

import org.jetbrains.annotations.Nullable;

/**
 * 显示认证提示
 */

public class AuthWarnManager {

    /**
     * Public, so extra instances can be created; having no fields, any instance behaves like the
     * shared one.
     */
    public AuthWarnManager() {
    }

    /**
     * The shared instance is created when InstanceHolder is first initialized, which is on the
     * first call here, and is reused afterwards.
     */
    public static AuthWarnManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Invites the property owner over WeChat. If WeChat is installed, it requests a share id for
     * the main house and shares a link carrying it. Otherwise it only shows a toast.
     */
    public static void shareInvitation(Context context) {
        if (ShareUtils.getInstance().isWeChatInstalled()) {
            // The code of the main house, not of the user, is sent as uid.
            String uid = ZZEContext.getInstance().getMainHouse().code;
            CommonApiService service = HttpManager.getInstance().createService(CommonApiService.class);
            new RxManager().subscribe(service.getShareUid(uid), new RxSubscriber<HttpResult<JsonObject>>() {
                @Override
                public void onSuccess(HttpResult<JsonObject> result) {
                    JsonObject jsonObject = result.getData();
                    // shareUid stays empty when the data is null or lacks share_id, which leads to
                    // the "failed to get uid" toast instead of a share.
                    String shareUid = "";
                    if (jsonObject != null && jsonObject.has("share_id")) {
                        shareUid = jsonObject.get("share_id").getAsString();
                    }
                    if (!TextUtils.isEmpty(shareUid)) {
                        // The share id becomes a query string, e.g. share_id "abc" gives
                        // "?uid=abc", sent to the WECHAT_CHAT channel.
                        ShareUtils.getInstance().share(context, ShareInfo.create("Hi ，我已申请在“住这儿”上加入你的房屋，需要你的同意。",
                                "审核方式：打开页面，验证业主身份后，即可处理申请。", null, "?uid=" + shareUid, null), "WECHAT_CHAT", null);
                    } else {
                        ToastUtils.getInstance().showText("获取uid失败");
                    }
                }

                @Override
                public void onFail(Throwable e) {

                }
            });
        } else {
            // No request is made; the toast suggests telling the owner by phone or SMS instead.
            ToastUtils.getInstance().showText("你还未安装微信，可以通过电话或短信等方式通知产权人");
        }
    }

    //-------------------------验证认证是否正常的相关方法start----------------------------------

    /**
     * 验证认证是否正常
     *
     * @param activity    activity
     * @param notifyStyle 提示类型
     * @param callback    结果回调
     */
    public static void verifyAuthForActivity(Activity activity, int notifyStyle, AuthCallback callback) {
        // Identities 0, 1, 2 and 6 pass. Every other value, including -1 and the 90–99 codes,
        // shows a warning first and then reports false.
        boolean isLegal = false;
        int identity = ZZEContext.getInstance().getIdentity();
        switch (identity) {
            case 0:
            case 1:
            case 2:
            case 6:
                isLegal = true;
                break;
            default:
                isLegal = false;
                break;
        }
        if (!isLegal) {
            // 没有认证，需要出提示
            AuthWarnResult authResult = buildAuthWarnResult(activity, identity, notifyStyle);
            getInstance().showWarnWithoutGroup(activity, authResult);
        }
        // Runs after the warning, so a callback that navigates does so on top of any dialog or
        // overlay already shown.
        if (callback != null) {
            callback.onResult(isLegal);
        }
    }

    /**
     * 验证认证是否正常
     *
     * @param activity    activity
     * @param notifyStyle 提示类型
     * @param callback    结果回调
     */
    public static void verifyAuthForActivityChecked(Activity activity, int notifyStyle, AuthCallback callback) {
        // Same identity check and outcome as verifyAuthForActivity.
        boolean isLegal;
        int identity = ZZEContext.getInstance().getIdentity();
        switch (identity) {
            case 0:
            case 1:
            case 2:
            case 6:
                isLegal = true;
                break;
            default:
                isLegal = false;
                break;
        }
        if (!isLegal) {
            // 没有认证，需要出提示
            AuthWarnResult authResult = buildAuthWarnResult(activity, identity, notifyStyle);
            getInstance().showWarnWithoutGroup(activity, authResult);
        }
        if (callback != null) {
            callback.onResult(isLegal);
        }
    }

    /**
     * 检测是不是未注册的
     */
    public static void notifyIfNotRegistered(Context context, AuthCallback callback) {
        int identity = ZZEContext.getInstance().getIdentity();
        // Only -1 counts as unregistered here; any other identity, including 90–99, reports true.
        if (identity == -1) {
            // 没有认证，需要出提示
            AuthWarnResult authResult = buildAuthWarnResult(context, identity, AuthWarnManager.NotifyStyle.WARN_DIALOG_WARN);
            // Calls showDialogWarn directly, skipping showWarn, so LOGIN does not trigger logout.
            // It shows a dialog with a login button whose action is ActUtil.startLoginWithFlag.
            getInstance().showDialogWarnWithoutGroup(context, authResult);
        }
        if (callback != null) {
            callback.onResult(identity != -1);
        }
    }

    /**
     * 创建一个提示对象
     *
     * @param auth_status 认证状态
     * @param notifyStyle 显示方式
     */
    public static AuthWarnResult buildAuthWarnResult(Context context, int auth_status, int notifyStyle) {
        AuthWarnResult result = new AuthWarnResult();
        result.notify_style = notifyStyle;
        // When logged in with a main house whose isAldemexProject() is false, the identity is
        // ignored and the result is UNKNOWN with that case's own message.
        if (ZZEContext.getInstance().isLoggedIn() && ZZEContext.getInstance().getMainHouse() != null && !ZZEContext.getInstance().getMainHouse().isAldemexProject()) {
            //已登录且主住宅不属于自有项目
            result.notify_method = NotifyMethod.UNKNOWN;
            result.notify_content = context.getString(R.string.auth_warn_notify_content_for_unvanke_unknown_evn);
        } else {
            // Identity maps to method as follows: -1 to LOGIN (99), 99 to REGISTER_COMPLETE (20),
            // 91 to FOLLOWER, 90 to AUTHING, 93 to HOUSE_HOLD_NO_AUTH_STATE, 92 to
            // HOUSE_HOLD_AUTH_ING. Any other value, e.g. 0, gives UNKNOWN with the generic
            // message. So an identity of 99 does not yield the LOGIN method, even though LOGIN's
            // value is 99.
            if (auth_status == -1) {
                //未注册
                result.notify_content = context.getString(R.string.auth_warn_notify_content_for_no_register);
                result.notify_method = NotifyMethod.LOGIN;
            } else if (auth_status == 99) {
                //临时关注
                result.notify_content = context.getString(R.string.auth_warn_notify_content_for_temp_follower);
                result.notify_method = NotifyMethod.REGISTER_COMPLETE;
            } else if (auth_status == 91) {
                result.notify_content = context.getString(R.string.auth_warn_notify_content_for_follower);
                result.notify_method = NotifyMethod.FOLLOWER;
            } else if (auth_status == 90) {
                result.notify_content = context.getString(R.string.auth_warn_notify_content_for_authing);
                result.notify_method = NotifyMethod.AUTHING;
            } else if (auth_status == 93) {
                result.notify_content = context.getString(R.string.auth_warn_notify_content_for_household_no_auth);
                result.notify_method = NotifyMethod.HOUSE_HOLD_NO_AUTH_STATE;
            } else if (auth_status == 92) {
                result.notify_content = context.getString(R.string.auth_warn_notify_content_for_household_authing);
                result.notify_method = NotifyMethod.HOUSE_HOLD_AUTH_ING;
            } else {
                //其它状态
                result.notify_content = context.getString(R.string.auth_warn_notify_content_for_unknown_evn);
                result.notify_method = NotifyMethod.UNKNOWN;
            }
        }
        return result;
    }

    /**
     * 按当前身份显示认证提示（对话框），如认证中时提示去通知产权人
     */
    public static void showAuthWarn(Activity activity) {
        // With identity -1, the result is LOGIN and showWarn logs out and opens login rather than
        // showing the dialog.
        AuthWarnResult authResult = buildAuthWarnResult(activity, ZZEContext.getInstance().getIdentity(), NotifyStyle.WARN_DIALOG_WARN);
        getInstance().showWarn(activity, null, authResult);
    }

    /**
     * 显示认证提示
     */
    public static void showAuthWarn(Activity activity, int notifyStyle) {
        //未注册
        AuthWarnResult authResult = buildAuthWarnResult(activity, -1, notifyStyle);
        // Always builds from identity -1, so the result is LOGIN and leads to logout plus login.
        // The one exception is a logged-in user with a main house whose isAldemexProject() is
        // false, who gets UNKNOWN and sees a warning.
        getInstance().showWarn(activity, null, authResult);
    }
    //-------------------------验证认证是否正常的相关方法end----------------------------------

    @StringRes
    public final int getButtonText(AuthWarnResult authWarnResult) {
        int buttonText;
        if (authWarnResult.notify_method == NotifyMethod.AUTHING) {
            buttonText = R.string.auth_warn_button_notice;
        } else if (authWarnResult.notify_method == NotifyMethod.LOGIN) {
            buttonText = R.string.auth_warn_button_login;
        } else if (authWarnResult.notify_method == NotifyMethod.FOLLOWER) {
            buttonText = R.string.auth_warn_button_select_identify_living;
        } else if (authWarnResult.notify_method == NotifyMethod.REGISTER_COMPLETE) {
            buttonText = R.string.auth_warn_button_select_identify_all;
        } else if (authWarnResult.notify_method == NotifyMethod.TO_APP_DETAIL) {
            buttonText = R.string.auth_warn_button_select_identify_follower;
        } else if (authWarnResult.notify_method == NotifyMethod.HOUSE_HOLD_NO_AUTH_STATE) {
            buttonText = R.string.auth_warn_button_household_no_auth;
        } else if (authWarnResult.notify_method == NotifyMethod.HOUSE_HOLD_AUTH_ING) {
            buttonText = R.string.auth_warn_button_household_authing;
        } else if (authWarnResult.notify_method == NotifyMethod.REGISTER) {
            buttonText = R.string.auth_warn_button_register;
        } else {
            buttonText = R.string.i_know;
        }
        return buttonText;
    }

    /**
     * 是否可触发后续动作，比如跳转认证等
     */
    public final boolean isActionable(Activity activity, ViewGroup group, AuthWarnResult authWarnResult) {
        // A standalone warning (group null) always shows its button. An embedded one shows it only
        // for the eight methods below, so UNKNOWN, NOT_STOP_AUTHED and CROSS_VIRTUAL_HOST hide it.
        boolean isActionable = true;
        if (group != null) {
            //嵌入显示时，只有以下提示方式才显示动作按钮
            isActionable = authWarnResult.notify_method == NotifyMethod.AUTHING
                    || authWarnResult.notify_method == NotifyMethod.LOGIN
                    || authWarnResult.notify_method == NotifyMethod.FOLLOWER
                    || authWarnResult.notify_method == NotifyMethod.REGISTER_COMPLETE
                    || authWarnResult.notify_method == NotifyMethod.TO_APP_DETAIL
                    || authWarnResult.notify_method == NotifyMethod.HOUSE_HOLD_NO_AUTH_STATE
                    || authWarnResult.notify_method == NotifyMethod.HOUSE_HOLD_AUTH_ING
                    || authWarnResult.notify_method == NotifyMethod.REGISTER;
        }
        return isActionable;
    }

    /**
     * 执行动作
     */
    public final void executeAction(Context context, ViewGroup
            group, AuthWarnResult authWarnResult) {
        // Branches are tested in order and the first match wins. The IdentifySelectAct.start
        // arguments 2, 0 and 1 are passed through as they stand.
        if (authWarnResult.notify_method == NotifyMethod.AUTHING) {
            // 转发微信联系产权人
            shareInvitation(context);
        } else if (authWarnResult.notify_method == NotifyMethod.FOLLOWER) {
            IdentifySelectAct.start(context, 2);
        } else if (authWarnResult.notify_method == NotifyMethod.REGISTER_COMPLETE) {
            IdentifySelectAct.start(context, 0);
        } else if (authWarnResult.notify_method == NotifyMethod.TO_APP_DETAIL) {
            IdentifySelectAct.start(context, 1);
        } else if (authWarnResult.notify_method == NotifyMethod.REGISTER) {
            RegisterAct.startNewAccount(context);
        } else if (authWarnResult.notify_method == NotifyMethod.LOGIN) {
            ActUtil.startLoginWithFlag(context, true);
        } else if (authWarnResult.notify_method == NotifyMethod.REGISTER_COMPLETE) {
            ActUtil.startActivityByClass(context, IdentifySelectAct.class);
        } else if (authWarnResult.notify_method == NotifyMethod.HOUSE_HOLD_NO_AUTH_STATE) {
            ActUtil.startActivityByClass(context, IntegrateRegisterActivity.class);
        } else if (authWarnResult.notify_method == NotifyMethod.HOUSE_HOLD_AUTH_ING) {
            ActUtil.startActivityByClass(context, HousesActivity.class);
        } else {
            //全屏提示且无其它动作时关闭页面
            if (authWarnResult.notify_method == NotifyMethod.UNKNOWN && authWarnResult.notify_style == NotifyStyle.WARN_FULL_SCREEN_JUMP && group == null && context instanceof Activity
                    ) {
                ((Activity) context).finish();
            }
        }
    }

    public final boolean showWarn(Activity activity, @Nullable ViewGroup group, AuthWarnResult authWarnResult) {
        // Null input, or a method or style outside the NotifyMethod and NotifyStyle constants
        // (e.g. method 0 or style 4), shows nothing and returns false.
        if (authWarnResult == null || !isValidNotifyMethod(authWarnResult.notify_method) || !isValidNotifyStyle(authWarnResult.notify_style)) {
            return false;
        }
        // 如果是需要登录的，直接跳转到登录界面上去才对
        if (authWarnResult.notify_method == NotifyMethod.LOGIN) {
            // LOGIN never draws a warning: the session is cleared first, then login opens, and
            // true is returned.
            AppModel.getInstance().logout();
            ActUtil.startLogin(activity);
            return true;
        }
        // 主住宅不属于自有项目时，重新生成提示信息
        if (ZZEContext.getInstance().getMainHouse() != null && !ZZEContext.getInstance().getMainHouse().isAldemexProject()) {
            // Rebuilding drops the incoming method and message (e.g. ones parsed from JSON) and
            // keeps only the style. When logged in, this yields UNKNOWN with the message for that
            // case.
            authWarnResult = buildAuthWarnResult(activity, ZZEContext.getInstance().getIdentity(), authWarnResult.notify_style);
        }
        // Style 1 draws an overlay over the activity when no group is given, or embeds into the
        // group when one is. Style 2 uses a DialogUtil dialog. Style 3 uses a full-screen Dialog.
        if (authWarnResult.notify_style == NotifyStyle.WARN_FULL_SCREEN_JUMP) {
            if (group == null) {
                showFullScreenWarn(activity, group, authWarnResult);
            } else {
                showEmbeddedWarn(activity, group, authWarnResult);
            }
        } else if (authWarnResult.notify_style == NotifyStyle.WARN_DIALOG_WARN) {
            showDialogWarn(activity, group, authWarnResult);
        } else if (authWarnResult.notify_style == NotifyStyle.WARN_FULL_SCREEN_NO_JUMP) {
            showFullDialogWarn(activity, group, authWarnResult);
        } else {
            return false;
        }
        return true;
    }

    public boolean showWarnFromJson(@Nullable Activity activity, @Nullable ViewGroup group, @Nullable String json) {
        // The JSON must wrap the fields in a result object. A missing result reaches showWarn as
        // null and returns false.
        AuthWarnResult authWarnResult = JsonUtil.fromJson(json, AuthWarnResponse.class).result;
        return showWarn(activity, group, authWarnResult);
    }

    public final boolean showWarnWithoutGroup(Activity activity, AuthWarnResult authWarnResult) {
        return showWarn(activity, null, authWarnResult);
    }

    public final boolean isValidNotifyMethod(int notify_method) {
        // Accepts exactly the eleven NotifyMethod constants; anything else makes showWarn return
        // false.
        return notify_method == NotifyMethod.AUTHING
                || notify_method == NotifyMethod.NOT_STOP_AUTHED
                || notify_method == NotifyMethod.LOGIN
                || notify_method == NotifyMethod.FOLLOWER
                || notify_method == NotifyMethod.REGISTER_COMPLETE
                || notify_method == NotifyMethod.TO_APP_DETAIL
                || notify_method == NotifyMethod.HOUSE_HOLD_NO_AUTH_STATE
                || notify_method == NotifyMethod.HOUSE_HOLD_AUTH_ING
                || notify_method == NotifyMethod.UNKNOWN
                || notify_method == NotifyMethod.REGISTER
                || notify_method == NotifyMethod.CROSS_VIRTUAL_HOST;
    }

    public final boolean isValidNotifyStyle(int notify_style) {
        // Only the three NotifyStyle values 1–3 are accepted.
        return notify_style == NotifyStyle.WARN_FULL_SCREEN_JUMP
                || notify_style == NotifyStyle.WARN_DIALOG_WARN
                || notify_style == NotifyStyle.WARN_FULL_SCREEN_NO_JUMP;
    }

    /**
     * The layout is added on top of the activity's existing content at full size. Reached from
     * showWarn with group always null, so the button is always shown. If android.R.id.content is
     * not found, the view is never attached.
     */
    public final void showFullScreenWarn(Activity activity, ViewGroup group, AuthWarnResult
            authWarnResult) {
        String content = authWarnResult.notify_content;
        View view = LayoutInflater.from(activity).inflate(R.layout.auth_warn_layout, null);
        TitleLayout titleLayout = (TitleLayout) ActUtil.findViewInView(view, R.id.title_layout);
        titleLayout.setUnderlineViewVisibility(View.GONE);
        ImageView imageView = (ImageView) ActUtil.findViewInView(view, R.id.iv);
        TextView contentTV = (TextView) ActUtil.findViewInView(view, R.id.content_tv);
        Button button = (Button) ActUtil.findViewInView(view, R.id.button);
        imageView.setVisibility(View.VISIBLE);
        contentTV.setText(content);
        imageView.setImageResource(R.mipmap.identify_error);
        titleLayout.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow closes the whole activity, not just the overlay.
                activity.finish();
            }
        });
        if (isActionable(activity, group, authWarnResult)) {
            button.setVisibility(View.VISIBLE);
            button.setText(getButtonText(authWarnResult));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AuthWarnManager.runAction(AuthWarnManager.this, activity, group, authWarnResult);
                }
            });
        } else {
            button.setVisibility(View.GONE);
        }
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        if (contentView != null) {
            contentView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Confirm runs the action for the result's method. For UNKNOWN and other unlisted methods,
     * executeAction does nothing in this style because it is not WARN_FULL_SCREEN_JUMP.
     */
    public final void showDialogWarn(final Context context, final ViewGroup group, final AuthWarnResult authWarnResult) {
        DialogUtil.Param param = new DialogUtil.Param(context, new DialogUtil.Callback() {
            @Override
            public void onConfirm(String tag) {
                AuthWarnManager.runAction(AuthWarnManager.this, context, group, authWarnResult);
            }

            @Override
            public void onCancel() {
            }
        });
        param.withMessage(authWarnResult.notify_content);
        param.withConfirmText(context.getString(getButtonText(authWarnResult)));

        // A cancel button is added only for methods that have a real follow-up action. The others
        // get a single confirm button.
        boolean hasCancelText = authWarnResult.notify_method == NotifyMethod.AUTHING
                || authWarnResult.notify_method == NotifyMethod.FOLLOWER
                || authWarnResult.notify_method == NotifyMethod.REGISTER
                || authWarnResult.notify_method == NotifyMethod.REGISTER_COMPLETE
                || authWarnResult.notify_method == NotifyMethod.TO_APP_DETAIL
                || authWarnResult.notify_method == NotifyMethod.LOGIN
                || authWarnResult.notify_method == NotifyMethod.HOUSE_HOLD_NO_AUTH_STATE
                || authWarnResult.notify_method == NotifyMethod.HOUSE_HOLD_AUTH_ING;
        if (hasCancelText) {
            param.withCancelText(context.getString(R.string.cancel));
        }
        DialogUtil.showParamDialog(param);
    }

    public final void showDialogWarnWithoutGroup(Context context, AuthWarnResult authWarnResult) {
        showDialogWarn(context, null, authWarnResult);
    }

    /**
     * Unlike the overlay, this Dialog sits in its own window. Its back arrow dismisses only the
     * dialog, and its button is shown for every method without checking isActionable.
     */
    public final void showFullDialogWarn(Activity activity, ViewGroup group, AuthWarnResult
            authWarnResult) {
        final Dialog dialog;
        dialog = new Dialog(activity, R.style.dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.auth_warn_layout);
        TitleLayout titleLayout = (TitleLayout) ActUtil.findViewInDialog(dialog, R.id.title_layout);
        titleLayout.setUnderlineViewVisibility(View.GONE);
        ImageView imageView = (ImageView) ActUtil.findViewInDialog(dialog, R.id.iv);
        TextView contentTV = (TextView) ActUtil.findViewInDialog(dialog, R.id.content_tv);
        Button button = (Button) ActUtil.findViewInDialog(dialog, R.id.button);
        imageView.setVisibility(View.VISIBLE);
        String content = authWarnResult.notify_content;
        int buttonTextId = getButtonText(authWarnResult);
        contentTV.setText(content);
        imageView.setImageResource(R.mipmap.identify_error);
        titleLayout.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        button.setText(buttonTextId);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs the action before dismissing, so a started screen opens while the dialog is
                // still up.
                AuthWarnManager.runAction(AuthWarnManager.this, activity, group, authWarnResult);
                dialog.dismiss();
            }
        });
        dialog.show();
        WindowManager wm = (activity).getWindowManager();
        Display display;
        display = wm.getDefaultDisplay();
        // Width and height are set to the display size in pixels so the dialog covers the screen.
        // The step is skipped when the dialog has no window.
        if (dialog.getWindow() != null) {
            android.view.WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            Point windowSize = new Point();
            display.getSize(windowSize);
            params.width = windowSize.x;
            params.height = windowSize.y;
            dialog.getWindow().setAttributes(params);
        }
    }

    /**
     * 解析json并显示认证提示
     */
    public boolean showWarnFromJsonWithoutGroup(Activity activity, String json) {
        // Same path as showWarnFromJson with no group, so full-screen-jump results become
        // overlays.
        AuthWarnResult result = JsonUtil.fromJson(json, AuthWarnResponse.class).result;
        return showWarn(activity, null, result);
    }

    public final boolean showEmbeddedWarn(Activity activity, ViewGroup group, AuthWarnResult authWarnResult) {
        // Inflates with the group's context and hides the title bar, since the warning lives
        // inside another screen.
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.auth_warn_layout, null);
        TitleLayout titleLayout = (TitleLayout) ActUtil.findViewInView(view, R.id.title_layout);
        titleLayout.setVisibility(View.GONE);
        ImageView imageView = (ImageView) ActUtil.findViewInView(view, R.id.iv);
        TextView contentTV = (TextView) ActUtil.findViewInView(view, R.id.content_tv);
        Button button = (Button) ActUtil.findViewInView(view, R.id.button);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.identify_error);

        contentTV.setText(authWarnResult.notify_content);
        if (isActionable(activity, group, authWarnResult)) {
            button.setVisibility(View.VISIBLE);
            button.setText(getButtonText(authWarnResult));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AuthWarnManager.runAction(AuthWarnManager.this, activity, group, authWarnResult);
                }
            });
        } else {
            button.setVisibility(View.GONE);
        }
        // Replaces every existing child of the group, so the group shows only the warning; always
        // returns true.
        group.removeAllViews();
        group.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return true;
    }

    /**
     * Static bridge used by every click listener to reach executeAction on the owning instance.
     */
    public static void runAction(AuthWarnManager authWarnManager, Context context, ViewGroup group, AuthWarnResult warnResult) {
        authWarnManager.executeAction(context, group, warnResult);
    }

    /**
     * Receives whether the identity check passed; the warning, if any, has already been shown.
     */
    public interface AuthCallback {

        /**
         * @param legal 是否合法
         */
        void onResult(boolean legal);
    }

    /**
     * Its instance field is created eagerly when the holder class is first loaded.
     */
    public static class InstanceHolder {
        public static volatile AuthWarnManager instance = new AuthWarnManager();
    }

    /**
     * notify_style codes as accepted from JSON. The constants are package-private, so outside
     * callers pass the raw numbers.
     */
    public class NotifyStyle {
        static final int WARN_FULL_SCREEN_JUMP = 1;
        static final int WARN_DIALOG_WARN = 2;
        static final int WARN_FULL_SCREEN_NO_JUMP = 3;
    }

    /**
     * notify_method codes as accepted from JSON. 90–93 equal the identity codes that
     * buildAuthWarnResult maps to them, but identity 99 maps to REGISTER_COMPLETE (20), not LOGIN
     * (99).
     */
    public class NotifyMethod {
        public static final int AUTHING = 90;
        public static final int NOT_STOP_AUTHED = 1;
        public static final int LOGIN = 99;
        public static final int FOLLOWER = 91;
        public static final int REGISTER_COMPLETE = 20;
        public static final int REGISTER = 3;
        public static final int CROSS_VIRTUAL_HOST = 4;
        public static final int TO_APP_DETAIL = 30;
        public static final int HOUSE_HOLD_NO_AUTH_STATE = 93;
        public static final int HOUSE_HOLD_AUTH_ING = 92;
        public static final int UNKNOWN = 10;
    }


}

/*
 * Checks the user's auth or login state and, when the check fails, builds an AuthWarnResponse
 * whose notify_method picks the next step and whose notify_style picks how the warning appears.
 * The static check methods read ZZEContext, report pass or fail through AuthCallback first, then
 * hand the failed result to showResponse or straight to showCommonDialog. showResult validates
 * method and style against whitelists and routes to a full page, an inline view inside a parent, a
 * full-screen Dialog or a DialogUtil dialog. Each of these has a button whose click goes through
 * performAction, which starts the screen or share flow tied to notify_method.
 */
package com.aldemex.activity.data.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.CommonApiService;
import com.aldemex.activity.common.data.ConfigDataManager;
import com.aldemex.activity.common.http.response.AuthWarnResponse;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.user.account.IdentifySelectAct;
import com.aldemex.activity.module.user.account.RegisterAct;
import com.aldemex.activity.module.user.mine.HousesActivity;
import com.aldemex.activity.module.user.register.IntegrateRegisterActivity;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.utils.ShareUtils;
import com.aldemex.activity.widget.view.DialogUtil;
import com.aldemex.activity.widget.view.TitleLayout;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.util.JsonUtil;
import com.aldemex.libvanke.util.ToastUtils;

/**
 * Holds no state besides the singleton; every display method takes the activity, the optional
 * parent and the result it needs as arguments.
 */
public class AuthWarnManager {
    private AuthWarnManager() {
    }

    /**
     * Returns the one instance created when InstanceHolder is first initialized.
     */
    public static AuthWarnManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Shows the fixed login prompt (method 99) in the given style with a null parent: style 1
     * replaces the activity's whole content, 2 and 3 open dialogs, and any other style shows
     * nothing because showResult rejects it.
     */
    public static void showNotify(Activity activity, int style) {
        getInstance().showResponse(activity, null, buildResponse(style));
    }

    /**
     * Always asks to log in with notify_method 99, so confirming opens the welcome screen through
     * ActUtil.startWelcomeScreen(context, true).
     */
    private static AuthWarnResponse buildResponse(int style) {
        AuthWarnResponse response = new AuthWarnResponse();
        response.result = new AuthWarnResponse.Result();
        response.result.notify_style = style;
        response.result.notify_content = "此功能需要登录后才能使用, 现在登录吗?";
        response.result.notify_method = 99; // 登
        return response;
    }

    /**
     * Fails only when the auth state is -1; every other state passes, including states that
     * checkAuthState rejects. A failure is always shown as a style 2 common dialog by calling
     * showCommonDialog directly, which skips the method and style whitelists in showResult.
     */
    public static void checkRegister(Context context, AuthCallback callback) {
        boolean pass;
        AuthWarnResponse response = null;
        int state = ZZEContext.getInstance().getAuthState();
        if (state == -1) {
            pass = false;
            response = new AuthWarnResponse();
            response.result = new AuthWarnResponse.Result();
            response.result.notify_style = 2;
            response.result.notify_content = context.getString(R.string.auth_warn_notify_content_for_no_register);
            response.result.notify_method = 99; // 登
        } else {
            pass = true;
        }
        // The callback hears the outcome before any dialog appears and is called on a pass too; a
        // null callback still lets the dialog show.
        if (callback != null) {
            callback.onResult(pass);
        }

        if (!pass) {
            getInstance().showCommonDialog(context, null, response.result);
        }
    }

    /**
     * Passes states 0, 1, 2 and 6. Any other state maps to message and notify_method as -1→99,
     * 99→20, 91→91, 90→90, 93→93, 92→92, and anything else →10. Example: state 99 gives the
     * temp-follower message with method 20, so the dialog's button reads
     * auth_warn_button_select_identify_all and confirming starts IdentifySelectAct with 0.
     */
    public static void checkAuthState(Context context, AuthCallback callback) {
        boolean pass;
        AuthWarnResponse response = null;
        int state = ZZEContext.getInstance().getAuthState();
        if (state == 0 || state == 1 || state == 2 || state == 6) {
            pass = true;
        } else {
            pass = false;

            response = new AuthWarnResponse();
            response.result = new AuthWarnResponse.Result();
            response.result.notify_style = 2;
            if (state == -1) {
                response.result.notify_content = context.getString(R.string.auth_warn_notify_content_for_no_register);
                response.result.notify_method = 99; // 登
            } else if (state == 99) {
                response.result.notify_content = context.getString(R.string.auth_warn_notify_content_for_temp_follower);
                response.result.notify_method = 20;//去认证
            } else if (state == 91) {
                response.result.notify_content = context.getString(R.string.auth_warn_notify_content_for_follower);
                response.result.notify_method = 91;//去认证
            } else if (state == 90) {
                response.result.notify_content = context.getString(R.string.auth_warn_notify_content_for_authing);
                response.result.notify_method = 90;//邀请
            } else if (state == 93) {
                response.result.notify_content = context.getString(R.string.auth_warn_notify_content_for_household_no_auth);
                response.result.notify_method = 93;//房屋未认证
            } else if (state == 92) {
                response.result.notify_content = context.getString(R.string.auth_warn_notify_content_for_household_authing);
                response.result.notify_method = 92; //房屋认证中心
            } else { //其他
                response.result.notify_content = context.getString(R.string.auth_warn_notify_content_for_unknown_evn);
                response.result.notify_method = 10;
            }
        }

        if (callback != null) {
            callback.onResult(pass);

        }

        if (!pass) {
            getInstance().showCommonDialog(context, null, response.result);
        }
    }

    /**
     * Passes the same states as checkAuthState, and a passing state skips the open-door switch
     * entirely. On failure, the ConfigDataManager switch is checked before the state, so a
     * disabled switch yields the no-open-door-config message with method 10 whatever the state.
     * The caller's style goes through showResponse, so a style outside 1 to 3 shows nothing while
     * the callback has already been told false.
     */
    public static void checkOpenDoor(Activity activity, int style, AuthCallback callback) {
        boolean pass;
        AuthWarnResponse response = new AuthWarnResponse();
        response.result = new AuthWarnResponse.Result();
        response.result.notify_style = style;
        int state = ZZEContext.getInstance().getAuthState();
        if ((state == 0 || state == 1 || state == 2 || state == 6)) {
            pass = true;
        } else {
            pass = false;
            response = new AuthWarnResponse();
            response.result = new AuthWarnResponse.Result();
            response.result.notify_style = style;
            if (!ConfigDataManager.getInstance().isOpenDoorEnabled()) {
                response.result.notify_content = activity.getString(R.string.auth_warn_notify_content_for_no_open_door_config);
                // With method 10, style 1 and a null parent, the full page's button reads i_know
                // and tapping it finishes the activity.
                response.result.notify_method = 10;
            } else if (state == -1) {
                response.result.notify_content = activity.getString(R.string.auth_warn_notify_content_for_no_register_open_door);
                response.result.notify_method = 99; // 登
            } else if (state == 99) {
                response.result.notify_content = activity.getString(R.string.auth_warn_notify_content_for_temp_follower_open_door);
                response.result.notify_method = 20;//去认证
            } else if (state == 91) {
                response.result.notify_content = activity.getString(R.string.auth_warn_notify_content_for_follower_open_door);
                response.result.notify_method = 91;//去认证
            } else if (state == 90) {
                response.result.notify_content = activity.getString(R.string.auth_warn_notify_content_for_authing_open_door);
                response.result.notify_method = 90;//邀请
            } else if (state == 93) {
                response.result.notify_content = activity.getString(R.string.auth_warn_notify_content_for_household_no_auth_open_door);
                response.result.notify_method = 93;//房屋未认证
            } else if (state == 92) {
                response.result.notify_content = activity.getString(R.string.auth_warn_notify_content_for_household_authing_open_door);
                response.result.notify_method = 92; //房屋认证中心
            } else { //其他
                response.result.notify_content = activity.getString(R.string.auth_warn_notify_content_for_unknown_evn);
                response.result.notify_method = 10;
            }
        }

        if (callback != null) {
            callback.onResult(pass);
        }

        if (!pass) {
            getInstance().showResponse(activity, null, response);
        }
    }

    /**
     * Uses ZZEContext.isLogin instead of the auth state, so a logged-in user passes even in states
     * that checkAuthState would reject. A failure always asks to log in with method 99, in the
     * caller's style.
     */
    public static void checkLogin(Activity activity, int style, AuthCallback callback) {
        boolean pass;
        AuthWarnResponse response = new AuthWarnResponse();
        response.result = new AuthWarnResponse.Result();
        response.result.notify_style = style;
        if (ZZEContext.getInstance().isLogin()) { //登陆
            pass = true;
        } else {
            pass = false;
            response = new AuthWarnResponse();
            response.result = new AuthWarnResponse.Result();
            response.result.notify_style = style;
            response.result.notify_content = activity.getString(R.string.auth_warn_notify_content_for_no_register);
            response.result.notify_method = 99; // 登
        }

        if (callback != null) {
            callback.onResult(pass);
        }

        if (!pass) {
            getInstance().showResponse(activity, null, response);
        }
    }

    /**
     * Parses a whole response JSON and shows its result; a non-null parent makes a style 1 result
     * render inline inside it. Returns true only when something was shown.
     */
    public boolean showFromJson(Activity activity, ViewGroup parent, String json) {
        AuthWarnResponse response = JsonUtil.fromJson(json, AuthWarnResponse.class);
        return showResponse(activity, parent, response);
    }

    /**
     * Parses JSON that holds only the result object, without the response wrapper, and shows it
     * with no parent.
     */
    public boolean showResultJson(Activity activity, String json) {
        AuthWarnResponse.Result result = JsonUtil.fromJson(json, AuthWarnResponse.Result.class);
        return showResult(activity, null, result);
    }

    /**
     * A null response is passed on as a null result, which showResult turns into false.
     */
    private boolean showResponse(Activity activity, ViewGroup parent, AuthWarnResponse response) {
        AuthWarnResponse.Result result = null;
        if (response != null) {
            result = response.result;
        }
        return showResult(activity, parent, result);
    }

    /**
     * Checks run in order: null, then the method whitelist, then the style whitelist, so an
     * unknown method or style returns false and shows nothing. Style 1 either replaces the
     * activity's content (null parent) or fills the given parent; style 2 uses DialogUtil; style 3
     * uses a full-screen Dialog.
     */
    private boolean showResult(Activity activity, ViewGroup parent, AuthWarnResponse.Result result) {
        if (result == null) {
            return false;
        }
        if (!this.isNotifyMethod(result.notify_method)) {
            return false;
        }
        if (!this.isNotifyStyle(result.notify_style)) {
            return false;
        }
        if (result.notify_style == 1) { //全屏
            if (parent == null) {
                showFullPage(activity, parent, result);
            } else {
                showInline(activity, parent, result);
            }
            return true;
        }
        if (result.notify_style == 2) { //对话框
            showCommonDialog(activity, parent, result);
            return true;
        }
        if (result.notify_style == 3) {
            showDialog(activity, parent, result);
            return true;
        }
        return false;
    }

    /**
     * Runs the button's step for notify_method: 90 shares an invite; 91, 20 and 30 start
     * IdentifySelectAct with 2, 0 and 1; 3 starts RegisterAct; 99 opens the welcome screen; 93 and
     * 92 open IntegrateRegisterActivity and HousesActivity. Methods 1 and 4 pass isNotifyMethod
     * but match no branch here, so their button does nothing.
     */
    private void performAction(Context context, ViewGroup parent, AuthWarnResponse.Result result) {
        if (result.notify_method == 90) { //邀请
            shareToInvite(context);
        } else if (result.notify_method == 91) {
            IdentifySelectAct.start(context, 2);
        } else if (result.notify_method == 20) {
            IdentifySelectAct.start(context, 0);
        } else if (result.notify_method == 30) {
            IdentifySelectAct.start(context, 1);
        } else if (result.notify_method == 3) { //未注册
            RegisterAct.start(context);
        } else if (result.notify_method == 99) { //登
            ActUtil.startWelcomeScreen(context, true);
        } else if (result.notify_method == 20) { //去认证
            ActUtil.startActivityOf(context, IdentifySelectAct.class);
        } else if (result.notify_method == 93) { // 房屋未认证
            ActUtil.startActivityOf(context, IntegrateRegisterActivity.class);
        } else if (result.notify_method == 92) { // 房屋认证中心
            ActUtil.startActivityOf(context, HousesActivity.class);
        } else if (result.notify_method == 10) {
            // Only a full page that replaced the activity's own content closes the activity;
            // inline views and dialogs leave it open.
            if (result.notify_style == 1 && parent == null && context instanceof Activity) { //结束全屏蔽页面
                Activity activity = (Activity) context;
                activity.finish();
            }
        }
    }

    /**
     * Maps notify_method to the button's string resource; 10, 1, 4 and any unlisted value fall
     * back to i_know.
     */
    @StringRes
    int getButtonText(AuthWarnResponse.Result result) {
        if (result.notify_method == 90) { //邀请
            return R.string.auth_warn_button_notice;
        } else if (result.notify_method == 99) { //登
            return R.string.auth_warn_button_login;
        } else if (result.notify_method == 91) {
            return R.string.auth_warn_button_select_identify_living;
        } else if (result.notify_method == 20) {
            return R.string.auth_warn_button_select_identify_all;
        } else if (result.notify_method == 30) {
            return R.string.auth_warn_button_select_identify_follower;
        } else if (result.notify_method == 93) {
            return R.string.auth_warn_button_household_no_auth;
        } else if (result.notify_method == 92) {
            return R.string.auth_warn_button_household_authing;
        } else if (result.notify_method == 3) {
            return R.string.auth_warn_button_register;
        } else {
            return R.string.i_know;
        }
    }

    /**
     * A full page (null parent) always shows its button. Inside a parent, the button shows only
     * for methods that lead to another step, so 10, 1 and 4 leave just the message.
     */
    boolean shouldShowButton(Activity activity, ViewGroup parent, AuthWarnResponse.Result result) {
        if (parent == null) {
            return true;
        }

        if (result.notify_method == 90) { //邀请
            return true;
        } else if (result.notify_method == 99) { //登
            return true;
        } else if (result.notify_method == 91) {
            return true;
        } else if (result.notify_method == 20) {
            return true;
        } else if (result.notify_method == 30) {
            return true;
        } else if (result.notify_method == 93) {
            return true;
        } else if (result.notify_method == 92) {
            return true;
        } else if (result.notify_method == 3) {
            return true;
        }
        return false;
    }

    /**
     * Inflates auth_warn_layout with no root and sets it as the activity's content, replacing
     * whatever the activity showed. The title's left image finishes the activity.
     */
    private void showFullPage(final Activity activity, final ViewGroup parent, final AuthWarnResponse.Result result) {
        View view = LayoutInflater.from(activity).inflate(R.layout.auth_warn_layout, null);
        TitleLayout titleLayout = ActUtil.findViewInView(view, R.id.title_layout);
        titleLayout.setUnderlineViewVisibility(View.GONE);
        final ImageView iv = ActUtil.findViewInView(view, R.id.iv);
        TextView content_tv = ActUtil.findViewInView(view, R.id.content_tv);
        Button button = ActUtil.findViewInView(view, R.id.button);
        iv.setVisibility(View.VISIBLE);
        content_tv.setText(result.notify_content);
        iv.setImageResource(R.mipmap.identify_error);
        titleLayout.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        if (shouldShowButton(activity, parent, result)) {
            button.setVisibility(View.VISIBLE);
            button.setText(getButtonText(result));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    performAction(activity, parent, result);
                }
            });
        } else {
            button.setVisibility(View.GONE);
        }

        activity.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private boolean showInline(final Activity activity, final ViewGroup parent, final AuthWarnResponse.Result result) {
        // Builds the same layout with its title hidden, inflated from the parent's context, and
        // swaps it in for all of the parent's children, so repeated calls leave one warning rather
        // than a stack. Always returns true; showResult does not use the value.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.auth_warn_layout, null);
        TitleLayout titleLayout = ActUtil.findViewInView(view, R.id.title_layout);
        titleLayout.setVisibility(View.GONE);
        final ImageView iv = ActUtil.findViewInView(view, R.id.iv);
        TextView content_tv = ActUtil.findViewInView(view, R.id.content_tv);
        Button button = ActUtil.findViewInView(view, R.id.button);
        iv.setVisibility(View.VISIBLE);
        content_tv.setText(result.notify_content);
        iv.setImageResource(R.mipmap.identify_error);
        if (shouldShowButton(activity, parent, result)) {
            button.setVisibility(View.VISIBLE);
            button.setText(getButtonText(result));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    performAction(activity, parent, result);
                }
            });
        } else {
            button.setVisibility(View.GONE);
        }
        parent.removeAllViews();
        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return true;
    }

    /**
     * Style 3: a no-title Dialog holding auth_warn_layout. Its button is always visible and
     * dismisses the dialog after running performAction; the title's left image only dismisses it.
     */
    private void showDialog(final Activity activity, final ViewGroup parent, final AuthWarnResponse.Result result) {
        Dialog dialog = new Dialog(activity, R.style.dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.auth_warn_layout);
        final Dialog mDialog = dialog;
        TitleLayout titleLayout = ActUtil.findViewInDialog(mDialog, R.id.title_layout);
        titleLayout.setUnderlineViewVisibility(View.GONE);
        final ImageView iv = ActUtil.findViewInDialog(mDialog, R.id.iv);
        TextView content_tv = ActUtil.findViewInDialog(mDialog, R.id.content_tv);
        Button button = ActUtil.findViewInDialog(mDialog, R.id.button);

        iv.setVisibility(View.VISIBLE);
        content_tv.setText(result.notify_content);
        int text_id = getButtonText(result);
        iv.setImageResource(R.mipmap.identify_error);
        titleLayout.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        button.setText(text_id);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performAction(activity, parent, result);
                mDialog.dismiss();
            }
        });
        mDialog.show();

        // Once shown, the window is resized to the display size from getSize; for example, a
        // 1080×1920 display gives a 1080×1920 dialog window.
        Display d = activity.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = mDialog.getWindow().getAttributes(); //获取对话框当前的参数值

        Point point = new Point();
        d.getSize(point);
        p.width = point.x;
        p.height = point.y;
        mDialog.getWindow().setAttributes(p);
    }

    /**
     * Style 2: a DialogUtil dialog with the result's message and a positive button whose confirm
     * runs performAction; onCancel takes no action.
     */
    private void showCommonDialog(final Context context, final ViewGroup parent, final AuthWarnResponse.Result result) {
        DialogUtil.Param param = new DialogUtil.Param(context, new DialogUtil.Callback() {
            @Override
            public void onConfirm(String content) {
                performAction(context, parent, result);
            }

            @Override
            public void onCancel() {

            }
        });

        param.setMessage(result.notify_content);
        param.setPositiveText(context.getString(getButtonText(result)));
        // A cancel button is added only for methods that lead to another step; for 10, 1 and 4 the
        // dialog has a single i_know button.
        if (result.notify_method == 90//邀请
                || result.notify_method == 91
                || result.notify_method == 3 //未注册
                || result.notify_method == 20
                || result.notify_method == 30
                || result.notify_method == 99 //登
                || result.notify_method == 93 //房屋未认证
                || result.notify_method == 92 //房屋认证中心
                ) {
            param.setNegativeText(context.getString(R.string.cancel));
        }

        DialogUtil.showParamDialog(param);
    }

    /**
     * Whitelist of the eleven methods that showResult accepts; 1 and 4 are accepted even though
     * performAction has no branch for them.
     */
    private boolean isNotifyMethod(int method) {
        return method == 90 //邀请
                || method == 1
                || method == 99 //登
                || method == 91
                || method == 20
                || method == 30
                || method == 93 //房屋未认证
                || method == 92 //房屋认证中心
                || method == 10
                || method == 3 // 注册
                || method == 4
                ;
    }

    /**
     * Styles 1 and 3 are full screen and 2 is centred, per the inline notes; anything else makes
     * showResult return false.
     */
    private boolean isNotifyStyle(int style) {
        return style == 1 //全屏
                || style == 2 //居中
                || style == 3 //全屏
                ;
    }

    /**
     * Called synchronously with the check's outcome, before the warning is displayed.
     */
    public interface AuthCallback {
        void onResult(boolean pass);
    }

    /**
     * Runs only when ShareUtils.isWxInstalled is true; otherwise a toast asks the user to notify
     * the owner by other means. It reads the current house from ZZEContext and sends that house's
     * code to getShareUid.
     */
    public static void shareToInvite(final Context context) {
        if (ShareUtils.getInstance().isWxInstalled()) {
            String code = ZZEContext.getInstance().getCurrentHouse().code;

            final CommonApiService apiService = HttpManager.getInstance().createService(CommonApiService.class);
            // Each call creates a fresh RxManager to hold the subscription.
            RxManager rxManager = new RxManager();
            rxManager.subscribe(apiService.getShareUid(code), new RxSubscriber() {
                @Override
                protected void onSuccess(Object o) {
                    handleShareResult((HttpResult<JsonObject>) o);
                }

                // A failed request shows no toast and shares nothing.
                @Override
                protected void onFail(Throwable e) {

                }

                // Shares only when the data has a non-empty share_id, passed as the extra
                // "?uid=<id>"; for example, share_id abc gives "?uid=abc". A missing or empty id
                // falls through to the failure toast.
                protected void handleShareResult(HttpResult<JsonObject> result) {
                    JsonObject jo = result.getData();

                    if (jo != null && jo.has("share_id")) {
                        String uid = jo.get("share_id").getAsString();
                        if (!TextUtils.isEmpty(uid)) {
                            String extra = "?uid=" + uid;

                            ShareUtils
                                    .getInstance()
                                    .onShare(context,
                                            "Hi ，我已申请在“住这儿”上加入你的房屋，需要你的同意。",
                                            "审核方式：打开页面，验证业主身份后，即可处理申请。",
                                            extra);
                            return;
                        }
                    }
                    ToastUtils.getInstance().show("获取uid失败");
                }
            });
        } else {
            ToastUtils.getInstance().show("你还未安装微信，可以通过电话或短信等方式通知产权人");
        }
    }

    /**
     * Holder idiom: the instance is created when this class is first initialized, which happens on
     * the first getInstance call.
     */
    private static class InstanceHolder {
        public static volatile AuthWarnManager instance = new AuthWarnManager();
    }
}

/*
 * Static helpers that build and show the app's dialogs. They cover plain confirm and cancel
 * prompts, input prompts, agreement prompts, permission explanation and settings prompts,
 * notification reminders, and popups described by UIData. Many prompts go through VkDialogHelper
 * with a pair of onActionClick handlers that report to a Callback and then dismiss. The agreement
 * and popup dialogs instead build DialogParams and pass them to showDialogWithTag, so the shared
 * DialogController shows them and their handlers close them through notifyDismiss. State shared
 * between calls lives in persisted VkSPUtils keys (agreement acceptance, the notification
 * next-show time, per-permission shown flags) and in the static permissionShownMap, which lasts as
 * long as the process.
 */
package com.aldemex.activity.common.widget.view;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tbruyelle.rxpermissions2.Permission;
import com.umeng.commonsdk.UMConfigure;
import com.aldemex.activity.App;
import com.aldemex.activity.R;
import com.aldemex.activity.common.PopupManager.PopupAction.IPop;
import com.aldemex.activity.common.PopupManager.PopupManager;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.dataManager.StatManager;
import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.utils.AppUtils;
import com.aldemex.activity.common.utils.CommonUtil;
import com.aldemex.activity.common.utils.FileUtils;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.common.widget.view.dialog.CommonDialog;
import com.aldemex.activity.common.widget.view.dialog.DialogController;
import com.aldemex.activity.common.widget.view.dialog.DialogParams;
import com.aldemex.activity.common.widget.view.dialog.DialogParamsPool;
import com.aldemex.activity.common.widget.view.dialog.ViewHelper;
import com.aldemex.activity.model.response.UIData;
import com.aldemex.activity.module.common.model.SpannedLink;
import com.aldemex.baseui.helper.VkDialogHelper;
import com.aldemex.baseui.widget.dialog.CustomDialog;
import com.aldemex.baseui.widget.itemdecoration.HorizontalDividerItemDecoration;
import com.aldemex.libvanke.base.BaseAppManager;
import com.aldemex.libvanke.data.IEventObserver;
import com.aldemex.libvanke.permission.PermissionAction;
import com.aldemex.libvanke.permission.PermissionBooleanAction;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;
import com.aldemex.libvanke.util.VkSPUtils;
import com.sylanor.pusher.notify.NotificationUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static members; the nested interfaces and Param carry results and options between
 * callers and the dialogs.
 */
public class DialogUtil {

    /**
     * Permission names requestPermissions has already listed in this process. requestPermissions
     * stores only true, and any name mapped to true is dropped before the explanation dialog is
     * built, so each permission is explained at most once per process.
     */
    public static HashMap<String, Boolean> permissionShownMap = new HashMap<>();
    /**
     * Shared observer that requestPermissions calls finish() on when it ends early (grant check
     * threw, or nothing left to explain) and when the user taps btn_next.
     */
    public static EventPoster eventPoster = new EventPoster();

    /**
     * True when there is an input box to read: the EditText exists and the Param has a non-empty
     * hint or default text, the same hint-or-default test showParamDialog uses for its final
     * argument.
     */
    public static boolean checkInputValid(Param param, EditText editText) {
        return editText != null && (!StrUtil.isEmpty(Param.getHint(param)) || !StrUtil.isEmpty(Param.getDefaultText(param)));
    }

    /**
     * Same result as checkInputValid; ParamConfirmClickListener calls this one to choose between
     * the input text and null.
     */
    public static boolean isInputValid(Param param, EditText editText) {
        return checkInputValid(param, editText);
    }

    /**
     * Observer of Integer events whose onReceive and finish bodies are empty; only finish() is
     * called, from requestPermissions.
     */
    public static class EventPoster implements IEventObserver<Integer> {

        @Override
        public void onReceive(Integer integer) {

        }

        @Override
        public void finish() {

        }
    }

    /**
     * Two-way result for confirm and cancel dialogs; onConfirm receives the dialog's input text
     * where the dialog reads one, and an empty string from the agreement and permission flows.
     */
    public interface Callback {

        void onConfirm(String data);

        void onCancel();
    }

    /**
     * Callback that ignores both outcomes, usable wherever a Callback is required but no result is
     * wanted.
     */
    public static class NullCallback implements Callback {

        @Override
        public void onConfirm(String s) {

        }

        @Override
        public void onCancel() {
        }
    }

    /**
     * Result for showPermissionSettingsDialog: onResult gets the denied permission's name, or
     * null, when the user quits, and onDismiss runs each time that dialog closes.
     */
    public interface Callback2 {

        void onResult(String var);

        void onDismiss();
    }

    /**
     * Result for showNotificationDialog: onShow2 runs when the reminder actually appears,
     * onConfirm when it is skipped because notifications are on or the snooze time has not passed.
     */
    public interface Callback3 {
        void onShow2();

        void onConfirm();
    }


    /**
     * Mutable option bag for showParamDialog and the Param click listeners. Unset fields stay
     * null, defaultText and imagePath are only assigned directly, and showParamDialog fills in
     * empty button texts.
     */
    public static class Param {
        public String confirmText;
        public String title;
        public String message;
        public String cancelText;
        public Callback callback;
        public String hint;
        public String defaultText;
        /**
         * Either an asset reference, which showParamDialog reads as an integer resource id, or a
         * path passed on as is; FileUtils.isAssets decides which.
         */
        public String imagePath;
        public Context context;

        /**
         * Each with* setter returns this so options chain, e.g. new
         * Param(ctx).withTitle(t).withMessage(m).withCallback(cb).
         */
        public Param withCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public Param withHint(String hint) {
            this.hint = hint;
            return this;
        }

        public Param withMessage(String message) {
            this.message = message;
            return this;
        }

        public Param withCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Param withConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Param withTitle(String title) {
            this.title = title;
            return this;
        }

        public Param(Context context, Callback callback) {
            this.context = context;
            this.callback = callback;
        }

        /**
         * Leaves callback null; showParamDialog and the Param listeners null-check it, so both
         * buttons then only dismiss.
         */
        public Param(Context context) {
            this(context, null);
        }

        /**
         * The static accessors read and write the same public fields, so reading a field directly
         * gives the same value.
         */
        public static String getTitle(Param param) {
            return param.title;
        }

        public static String getConfirmText(Param param) {
            return param.confirmText;
        }

        public static String getCancelText(Param param) {
            return param.cancelText;
        }

        public static void setConfirmText(Param param, String confirmText) {
            param.confirmText = confirmText;
        }

        public static void setCancelText(Param param, String cancelText) {
            param.cancelText = cancelText;
        }

        public static String getMessage(Param param) {
            return param.message;
        }

        public static Context getContext(Param param) {
            return param.context;
        }

        public static Callback getCallback(Param param) {
            return param.callback;
        }

        public static String getHint(Param param) {
            return param.hint;
        }

        public static String getDefaultText(Param param) {
            return param.defaultText;
        }

        public static String getImagePath(Param param) {
            return param.imagePath;
        }
    }

    /**
     * Asks before dialling: the message is the literal prefix followed by the number, only the
     * confirm button calls AppUtils.dialPhoneNumber, and both buttons dismiss. There is no
     * callback, so the caller is not told which button was pressed.
     */
    public static void callPhone(@NonNull final Context context, final String phone) {
        VkDialogHelper.showMessageDialogWithAccent(context, "", "拨打" + phone, "确定", "取消", new VkDialogHelper.onActionClick() {
            @Override
            public void onAction(CustomDialog dialog, int which) {
                AppUtils.dialPhoneNumber(context, phone);
                dialog.dismiss();
            }
        }, new VkDialogHelper.onActionClick() {
            @Override
            public void onAction(CustomDialog dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 显示带有确认和取消按钮的提示框
     *
     * @param context    上下文
     * @param title      标题
     * @param msg        提示消息
     * @param callback   按钮回调对象
     */
    public static void showConfirmDialog(@NonNull final Context context, String title,
                                         String msg, final Callback callback) {
        // Button texts come from the ensure and cancel string resources; the rest is identical to
        // showActionDialog.
        String confirmText = context.getString(R.string.ensure);
        String cancelText = context.getString(R.string.cancel);
        showActionDialog(context, title, msg, confirmText, cancelText, callback);
    }


    /**
     * 显示带有确认和取消按钮的提示框
     *
     * @param context     上下文
     * @param title       标题
     * @param msg         提示消息
     * @param callback    按钮回调对象
     * @param confirmText 确认按钮文字,默认给出和取消区别开
     * @param cancelText  取消按钮文字
     */
    public static void showActionDialog(@NonNull final Context context, String title,
                                        String msg, String confirmText, String cancelText, @NonNull final Callback callback) {
        // Each handler reports to the callback before dismissing, so the callback runs while the
        // dialog is still open; the null check also covers callers that pass null despite
        // @NonNull.
        VkDialogHelper.showMessageDialogWithAccent(context, title, msg, confirmText, cancelText, new VkDialogHelper.onActionClick() {
            @Override
            public void onAction(CustomDialog dialog, int which) {
                if (null != callback) {
                    callback.onConfirm(dialog.getInputText());
                }
                dialog.dismiss();
            }
        }, new VkDialogHelper.onActionClick() {
            @Override
            public void onAction(CustomDialog dialog, int which) {
                if (null != callback) {
                    callback.onCancel();
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * 自定义包含输入框dialog
     *
     * @param context     上下文
     * @param title       标题
     * @param msg         提示消息
     * @param callback    按钮回调对象
     * @param confirmText 确认按钮文字,默认给出和取消区别开
     * @param cancelText  取消按钮文字
     * @param hint        输入框提示
     */
    public static void showDialogWithInput(@NonNull final Context context, String title,
                                           String msg, String confirmText, String cancelText, String hint, @NonNull final Callback callback) {
        // The final argument is true only for a non-empty hint, so a null or empty hint turns it
        // off; both handlers report first and dismiss afterwards, as in showActionDialog.
        VkDialogHelper.showConfirmDialog(context, title, msg, hint, "", confirmText, cancelText, new VkDialogHelper.onActionClick() {
            @Override
            public void onAction(CustomDialog dialog, int which) {
                if (null != callback) {
                    callback.onConfirm(dialog.getInputText());
                }
                dialog.dismiss();
            }
        }, new VkDialogHelper.onActionClick() {
            @Override
            public void onAction(CustomDialog dialog, int which) {
                if (null != callback) {
                    callback.onCancel();
                }
                dialog.dismiss();
            }
        }, !TextUtils.isEmpty(hint));

    }

    /**
     * 自定义Dialog
     *
     * @param context
     * @param params  弹窗参数
     */
    public static void showDialog(Context context, DialogParams params) {
        // Tags by the class name of the Activity or Application, so calls from the same Activity
        // class share one tag. Any other Context, such as a Service, fails the Application cast
        // with ClassCastException.
        String tag = context instanceof Activity ? ((Activity) context).getClass().getName() : ((Application) context).getClass().getName();
        showDialogWithTag(tag, context, params);
    }

    /**
     * 自定义Dialog
     *
     * @param tag     dialog容器tag
     * @param context
     * @param params  弹窗参数
     */
    public static void showDialogWithTag(String tag, Context context, DialogParams params) {
        // The shared controller is the one CommonDialogActivity registers with, so its dismiss
        // reaches the dialog. The params are stored in the pool under the tag before show, so
        // show can find them by that tag.
        DialogController controller = DialogController.getInstance();
        params.setController(controller);
        DialogParamsPool.getInstance().put(tag, params);
        controller.show(context, tag, params);
    }

    /**
     * 隐私协议
     *
     * @param context
     * @param resultCallback
     */
    public static void showBiometricsAgreement(Context context, Callback resultCallback) {
        // Acceptance is persisted under biometrics_agreement, so after one agree later calls
        // confirm at once with an empty string and show nothing. Disagreeing stores nothing, so
        // the dialog appears again next time.
        if (VkSPUtils.getInstance().getBooleanWithDefault("biometrics_agreement", false)) {
            resultCallback.onConfirm("");
            return;
        }
        // The agreement title is used twice: as a format argument inside the second paragraph and
        // as the text of the link span.
        String popwinTitle = context.getString(R.string.biometrics_agreement);
        String content = context.getString(R.string.biometrics_content_first);
        // The second paragraph is formatted with the title, and CommonUtil.setLinkSpans turns that
        // title into a link to popwinUrl in colour V4_Z1; the result is appended after the first
        // paragraph.
        String content2 = context.getString(R.string.biometrics_content_second, popwinTitle);
        final String popwinUrl = "https://docs.example/biometrics/";

        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        builder.append(CommonUtil.setLinkSpans(context, content2, R.color.V4_Z1, false,
                new SpannedLink(popwinTitle, popwinUrl)));

        showDialog(context,
                new DialogParams()
                        .setLayoutResId(R.layout.secret_window_layout)
                        .setText(R.id.notice_content_tv, builder)
                        .setPreventBack(true)
                        .setDismissClick(R.id.agree_tv, new DialogParams.DismissClick() {
                            @Override
                            public void onDismissClick(String tag, DialogController controller) {
                                // The flag is written before dismiss and confirm, so a callback
                                // that calls showBiometricsAgreement again takes the early-return
                                // path.
                                VkSPUtils.getInstance().putBoolean("biometrics_agreement", true);
                                controller.notifyDismiss(tag);
                                resultCallback.onConfirm("");
                            }
                        })
                        .setDismissClick(R.id.disagree_tv, new DialogParams.DismissClick() {
                            @Override
                            public void onDismissClick(String tag, DialogController controller) {
                                // Disagree shows a toast, closes the dialog and reports cancel,
                                // but persists nothing.
                                ToastUtils.getInstance().show(context.getResources().getString(R.string.common_privacy_disagreement_msg), Toast.LENGTH_SHORT);
                                controller.notifyDismiss(tag);
                                resultCallback.onCancel();
                            }
                        })
                        .setChangeUiCallback(new DialogParams.ChangeUICallBack() {
                            @Override
                            public void onChangeUI(String tag, Context context, DialogController controller, ViewHelper helper) {
                                TextView textView = helper.findView(R.id.notice_content_tv);
                                // LinkMovementMethod is what makes the link span in
                                // notice_content_tv respond to taps; this runs in the UI-change
                                // callback, where the helper can find the layout's views.
                                textView.setMovementMethod(LinkMovementMethod.getInstance());
                            }
                        })
        );
    }

    /**
     * 开户人账号协议
     *
     * @param context
     * @param resultCallback
     */
    public static void showRegisterAgreement(Context context, Callback resultCallback) {
        // Nothing is persisted here, so the prompt shows on every call. The two agreement names
        // fill the literal template in order, and the result passes through
        // CommonUtil.setAgreementSpans with colour V4_Z1.
        String fenvotra = context.getString(R.string.fenvotra_register_agreement);
        String secret = context.getString(R.string.secret_agreement);
        String format = "请先阅读并同意%s和%s";
        String content = String.format(format, fenvotra, secret);

        VkDialogHelper.showMessageDialogWithAccent(context, "提示", CommonUtil.setAgreementSpans(context, content, R.color.V4_Z1, false), "同意", "取消", new VkDialogHelper.onActionClick() {
            @Override
            public void onAction(CustomDialog dialog, int which) {
                // Here the dialog is dismissed before the callback runs, the reverse of
                // showActionDialog.
                dialog.dismiss();
                resultCallback.onConfirm("");
            }
        }, new VkDialogHelper.onActionClick() {
            @Override
            public void onAction(CustomDialog dialog, int which) {
                dialog.dismiss();
                resultCallback.onCancel();
            }
        });
    }

    /**
     * 显示dialog
     *
     * @param param 配置参数
     */
    public static void showParamDialog(final Param param) {
        // An asset reference is read as a resource id through StrUtil.toInt, with
        // R.mipmap.default_avatar_48 as its default argument; any other path is passed on and
        // resId stays 0. Exactly one of resId and path is set.
        boolean isAssets = FileUtils.isAssets(Param.getContext(param), Param.getImagePath(param));
        int resId = 0;
        String path = null;
        if (isAssets) {
            resId = StrUtil.toInt(Param.getImagePath(param), R.mipmap.default_avatar_48);
        } else {
            path = Param.getImagePath(param);
        }

        // Empty button texts are replaced on the Param itself, so the caller's object changes and
        // a later call with the same Param keeps these texts. Both defaults are read through
        // App.getInstance(), not Param.context.
        if (TextUtils.isEmpty(Param.getCancelText(param))) {
            Param.setCancelText(param, App.getInstance().getString(R.string.cancel));
        }

        if (TextUtils.isEmpty(Param.getConfirmText(param))) {
            Param.setConfirmText(param, App.getInstance().getString(R.string.sure));
        }

        // The last argument is true when a default text or a hint is set, the same condition
        // isInputValid checks. Both handlers read the callback through the Param at click time, so
        // a callback set after this call but before the click is the one that runs.
        VkDialogHelper.showDialogWithActions(Param.getContext(param), Param.getTitle(param), Param.getMessage(param), Param.getHint(param), Param.getDefaultText(param), Param.getConfirmText(param), Param.getCancelText(param), resId, path, new VkDialogHelper.onActionClick() {
            @Override
            public void onAction(CustomDialog dialog, int which) {
                if (Param.getCallback(param) != null) {
                    Param.getCallback(param).onConfirm(dialog.getInputText());
                }
                dialog.dismiss();
            }
        }, new VkDialogHelper.onActionClick() {
            @Override
            public void onAction(CustomDialog dialog, int which) {
                if (Param.getCallback(param) != null) {
                    Param.getCallback(param).onCancel();
                }
                dialog.dismiss();
            }
        }, (!TextUtils.isEmpty(Param.getDefaultText(param)) || !TextUtils.isEmpty(Param.getHint(param))));
    }

    /**
     * 显示提示设置的窗口
     *
     * @param context        上下文
     * @param deniedPermission 拒绝权限
     * @param resultCallback 按钮对象
     */
    public static void showPermissionSettingsDialog(final Context context, final Permission deniedPermission,
                                                    final Callback2 resultCallback) {
        // Not cancelable, so back presses and outside taps do nothing and the user has to pick a
        // button.
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setTitle(R.string.help);
        builder.setMessage(R.string.string_help_text);
        // Quit reports the denied permission's name, or null when deniedPermission is null.
        // AlertDialog then closes itself, which triggers the dismiss listener below, so onResult
        // is followed by onDismiss.
        builder.setNegativeButton(R.string.quit, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (resultCallback != null) {
                    resultCallback.onResult(deniedPermission != null ? deniedPermission.name : null);
                }
            }
        });
        // Opens this app's details page in system settings through a package: URI built from the
        // context's package name; no result callback runs here, only onDismiss once the dialog
        // closes.
        builder.setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                context.startActivity(intent);
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (resultCallback != null) {
                    resultCallback.onDismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * 显示能取消或前去设置的弹框
     *
     * @param context
     */
    public static void showPermissionDeniedDialog(final Context context, final Permission permission,
                                                  final PermissionAction.ApplyPermissionResultListener resultListener) {
        // permission.name can hold several comma-separated names. Each is trimmed and kept unless
        // it is a storage permission when a storage one is already kept, a location permission
        // when a location one is already kept, or android.permission.BLUETOOTH. E.g.
        // "WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, CAMERA" (full android.permission. names)
        // yields [WRITE_EXTERNAL_STORAGE, CAMERA]. Other repeated names are not collapsed.
        String[] names = permission.name.split(",");
        List<String> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            if (!(names[i].trim().equals("android.permission.WRITE_EXTERNAL_STORAGE") || names[i].trim().equals("android.permission.READ_EXTERNAL_STORAGE")) ||
                    (!list.contains("android.permission.WRITE_EXTERNAL_STORAGE") &&
                    !list.contains("android.permission.READ_EXTERNAL_STORAGE"))) {
                //过滤重复授权
                if (!(names[i].trim().equals(Manifest.permission.ACCESS_COARSE_LOCATION) || names[i].trim().equals(Manifest.permission.ACCESS_FINE_LOCATION)) ||
                        (!list.contains(Manifest.permission.ACCESS_COARSE_LOCATION) &&
                        !list.contains(Manifest.permission.ACCESS_FINE_LOCATION))) {
                    //过滤蓝牙权限
                    if (!names[i].trim().equals("android.permission.BLUETOOTH")) {
                        list.add(names[i].trim());
                    }
                }
            }

        }

        // content joins one label per kept name in list order; names outside the switch add
        // nothing.
        String content = "";
        for (int i = 0; i < list.size(); i++) {
            switch (list.get(i)) {
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    content += context.getString(R.string.permission_location);
                    break;
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    content += context.getString(R.string.permission_disk);
                    break;
                case Manifest.permission.READ_PHONE_STATE:
                    content += context.getString(R.string.permission_phone_state);
                    break;
                case Manifest.permission.CALL_PHONE:
                    content += context.getString(R.string.permission_dial);
                    break;
                case Manifest.permission.CAMERA:
                    content += context.getString(R.string.permission_camera);
                    break;

                case Manifest.permission.RECORD_AUDIO:
                    content += context.getString(R.string.permission_audio);
                    break;
            }
            // The dialog is built only on the last pass, after every label has been appended, so
            // each call shows at most one dialog and an empty list shows none. For two or more
            // names the title is "服务" followed by "未开启"; for one name it is that name's label,
            // "服务", then "未开启". E.g. [CAMERA] puts the camera label in the title, while
            // [WRITE_EXTERNAL_STORAGE, CAMERA] does not.
            if (i >= list.size() - 1) {
                String result = "服务";
                content += "服务";
                if (list.size() <= 1) {
                    result = content;
                }

                // permissionName is the last kept name, and that one name is what onSettingSure
                // and onSettingCancel receive, while onResult gets the whole comma-joined
                // permission.name.
                final String permissionName = list.get(i);
                VkDialogHelper.showMessageDialogWithAccent(context, result + "未开启", "请进入系统“设置”>“应用管理”>“权限管理”>中打开开关，并允许住这儿使用" + content,
                        context.getString(R.string.go_to_setting),
                        context.getString(R.string.cancel), new VkDialogHelper.onActionClick() {
                            @Override
                            public void onAction(CustomDialog dialog, int which) {
                                if (null != resultListener) {
                                    resultListener.onResult(false, permission.name);
                                }
                                // The _is_ask key is built from the whole comma-joined name rather
                                // than each permission, and both buttons set it.
                                VkSPUtils.getInstance().putBoolean(permission.name + "_is_ask", true);
                                PermissionAction.goToSetting(context);
                                resultListener.onSettingSure(permissionName);
                                dialog.dismiss();
                            }
                        }, new VkDialogHelper.onActionClick() {
                            @Override
                            public void onAction(CustomDialog dialog, int which) {
                                if (null != resultListener) {
                                    resultListener.onResult(false, permission.name);
                                }
                                VkSPUtils.getInstance().putBoolean(permission.name + "_is_ask", true);
                                resultListener.onSettingCancel(permissionName);
                                dialog.dismiss();
                            }
                        });
            }
        }

    }

    /**
     * 显示能取消或前去设置的弹框
     *
     * @param context
     */
    public static void showPermissionRefusedDialog(final Context context, final PermissionBooleanAction.PermissionResultListener resultListener) {
        // Fixed title and message with no permission-specific label. The settings button reports
        // onResult(false, true), opens settings and calls onGoSetting; the cancel button reports
        // onResult(false, false) and calls onCancelSetting.
        VkDialogHelper.showMessageDialogWithAccent(context, "未允许服务" + "未开启", "请进入系统“设置”>“应用管理”>“权限管理”>中打开开关，并允许住这儿使用" + "未允许服务",
                context.getString(R.string.go_to_setting),
                context.getString(R.string.cancel), new VkDialogHelper.onActionClick() {
                    @Override
                    public void onAction(CustomDialog dialog, int which) {
                        if (null != resultListener) {
                            resultListener.onResult(false, true);
                        }
                        PermissionAction.goToSetting(context);
                        resultListener.onGoSetting();
                        dialog.dismiss();
                    }
                }, new VkDialogHelper.onActionClick() {
                    @Override
                    public void onAction(CustomDialog dialog, int which) {
                        if (null != resultListener) {
                            resultListener.onResult(false, false);
                        }
                        resultListener.onCancelSetting();
                        dialog.dismiss();
                    }
                });
    }

    /**
     * 显示开启通知的dialog
     *
     * @param activity
     * @param pageName   页面名称
     * @param notifyText 需要时，显示的文字
     */
    public static void showNotificationDialog(final Activity activity, String pageName, String channel, String notifyText, final Callback3 callback) {
        // Fails before any other work, because the notification check, layout inflation and dialog
        // builder all use the activity.
        if (activity == null) throw new RuntimeException("context can not be null.");

        final long currentTime = System.currentTimeMillis();

        // Shows only when the app's notifications are off and the stored next-show time has
        // passed; the default of 0 lets a first call pass the time test. Otherwise no dialog
        // appears and onConfirm is called instead, so a caller gets onShow2 or onConfirm, not
        // both.
        if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()
                && VkSPUtils.getInstance().getLongWithDefault("notification_next_show", 0) < currentTime) {
            // A null or empty notifyText falls back to the literal default.
            if (TextUtils.isEmpty(notifyText)) notifyText = "开起消息通知 更多信息早知道";
            final Map<String, String> umengMap = new HashMap<>();
            umengMap.put("sceneID", pageName);
            umengMap.put("sceneChannel", channel);
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_notification, null, false);
            // Width is 80% of the screen, truncated to int: e.g. 1079 px gives 863. Cancelable and
            // outside-touch are off, and back presses are disabled below as well.
            final CommonDialog dialog = new CommonDialog.Builder(activity)
                    .setCustomView(view)
                    .setSize((int) (ScreenUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setAnimations(R.style.AnimBottom)
                    .setGravity(Gravity.CENTER)
                    .create();
            dialog.setBackPressEnabled(false);
            TextView contentTv = view.findViewById(R.id.content_tv);
            contentTv.setText(notifyText);
            view.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both buttons reuse umengMap and overwrite its action entry before logging, 1
                    // for close and 2 for confirm; the map also carries pageName as sceneID and
                    // channel as sceneChannel.
                    umengMap.put("action", "1");
                    UmengManager.logEventNameWithParams(activity, "156", umengMap);
                    dialog.dismissDialog();
                }
            });
            // Confirm logs, dismisses, then opens the system notification settings through
            // NotificationUtils.
            view.findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    umengMap.put("action", "2");
                    UmengManager.logEventNameWithParams(activity, "156", umengMap);
                    dialog.dismissDialog();
                    NotificationUtils.openNotificationSetting(activity);
                }
            });
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    if (null != callback) {
                        callback.onShow2();
                    }
                    // The snooze is stored only once the dialog is on screen: currentTime,
                    // captured at the start of the call, plus 1000*60*60*24*7 = 604,800,000 ms,
                    // seven days. That int product is below Integer.MAX_VALUE (2,147,483,647), so
                    // it cannot overflow before it is widened for the long addition.
                    VkSPUtils.getInstance().putLong("notification_next_show", currentTime + 1000 * 60 * 60 * 24 * 7);
                }
            });
            // Neither button calls the callback, so after onShow2 the caller learns nothing more
            // from this dialog.
            dialog.show();
        } else if (null != callback) {
            callback.onConfirm();
        }
    }

    /**
     * 短期间没有开启通知,展示提示头部
     *
     * @param context
     * @param adapter
     */
    public static void showNotificationHeader(final Context context, final QuickAdapter adapter) {
        // Uses the same notification_next_show key as showNotificationDialog, so showing that
        // dialog or tapping a header button snoozes both reminders.
        boolean mIsOpen = NotificationManagerCompat.from(context).areNotificationsEnabled();
        final long currentTime = System.currentTimeMillis();
        if (!mIsOpen && VkSPUtils.getInstance().getLongWithDefault("notification_next_show", 0) < currentTime) {
            final HashMap<String, String> parasMap = new HashMap<>();
            parasMap.put("sceneChannel", "sense_notify_message");
            View notifyHead = LayoutInflater.from(context).inflate(R.layout.notify_head_view, null);
            notifyHead.findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    parasMap.put("action", "2");
                    UmengManager.logEventNameWithParams(context, "156", parasMap);
                    NotificationUtils.openNotificationSetting(context);
                    // Unlike the dialog, the header writes the snooze only when a button is
                    // tapped, and measures it from when the header was built rather than from the
                    // tap; an untouched header keeps returning on each call.
                    VkSPUtils.getInstance().putLong("notification_next_show", currentTime + 1000 * 60 * 60 * 24 * 7);
                    adapter.removeAllHeaderView();
                }
            });
            notifyHead.findViewById(R.id.close_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    parasMap.put("action", "1");
                    UmengManager.logEventNameWithParams(context, "156", parasMap);
                    VkSPUtils.getInstance().putLong("notification_next_show", currentTime + 1000 * 60 * 60 * 24 * 7);
                    adapter.removeAllHeaderView();
                }
            });
            // All headers are removed before this one is added, so repeated calls do not stack
            // reminders, though other header views on this adapter go too.
            adapter.removeAllHeaderView();
            adapter.addHeaderView(notifyHead);
        }
    }

    /**
     * 显示申请权限的说明弹框
     *
     * @param context  上下文
     * @param permissionList
     */
    public static void requestPermissions(final Activity context, ArrayList<String> permissionList, final Callback resultCallback) {
        // Keeps only the permissions the explanation list can label, in input order and with
        // duplicates; any other name is dropped.
        ArrayList<String> dangerousPermissionList = new ArrayList<>();
        for (int i = 0, size = permissionList.size(); i < size; i++) {
            switch (permissionList.get(i)) {
                case Manifest.permission.READ_CALENDAR:
                case Manifest.permission.ACCESS_FINE_LOCATION:
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                case Manifest.permission.READ_PHONE_STATE:
                case Manifest.permission.CALL_PHONE:
                case Manifest.permission.CAMERA:
                case Manifest.permission.WRITE_CALENDAR:
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                case Manifest.permission.RECORD_AUDIO:
                    dangerousPermissionList.add(permissionList.get(i));

                    break;
                default:

                    break;
            }
        }

        // Walks backwards so remove(i) never shifts an index still to be visited. If the grant
        // check throws, the caller gets onConfirm and finish() runs at once, with no dialog.
        for (int i = dangerousPermissionList.size() - 1; i >= 0; i--) {
            //只申请未授权的权限
            boolean granted;
            try {
                granted = AppUtils.isPermissionGranted(context, dangerousPermissionList.get(i));
            } catch (Exception e) {
                e.printStackTrace();
                if (resultCallback != null) {
                    resultCallback.onConfirm("");
                }
                eventPoster.finish();
                return;
            }
            // Granted permissions are dropped only on API 24 (N) and above; below N they stay and
            // are filtered later by their _show flags.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N && granted)
                dangerousPermissionList.remove(i);
        }


        //申请的权限数量优化
        for (int i = dangerousPermissionList.size() - 1; i >= 0; i--) {
            // Collapses each read/write pair of storage, location and calendar to whichever entry
            // comes first. E.g. [READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE]: at i=1, WRITE is
            // removed because READ is present, leaving [READ_EXTERNAL_STORAGE]; the reversed input
            // leaves [WRITE_EXTERNAL_STORAGE].
            if (dangerousPermissionList.contains("android.permission.WRITE_EXTERNAL_STORAGE") && dangerousPermissionList.get(i).equals("android.permission.READ_EXTERNAL_STORAGE")) {
                dangerousPermissionList.remove(i);
            } else if (dangerousPermissionList.contains("android.permission.READ_EXTERNAL_STORAGE") && dangerousPermissionList.get(i).equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
                dangerousPermissionList.remove(i);
            } else if (dangerousPermissionList.contains("android.permission.ACCESS_COARSE_LOCATION") && dangerousPermissionList.get(i).equals("android.permission.ACCESS_FINE_LOCATION")) {
                dangerousPermissionList.remove(i);
            } else if (dangerousPermissionList.contains("android.permission.ACCESS_FINE_LOCATION") && dangerousPermissionList.get(i).equals("android.permission.ACCESS_COARSE_LOCATION")) {
                dangerousPermissionList.remove(i);
            } else if (dangerousPermissionList.contains("android.permission.READ_CALENDAR") && dangerousPermissionList.get(i).equals("android.permission.WRITE_CALENDAR")) {
                dangerousPermissionList.remove(i);
            } else if (dangerousPermissionList.contains("android.permission.WRITE_CALENDAR") && dangerousPermissionList.get(i).equals("android.permission.READ_CALENDAR")) {
                dangerousPermissionList.remove(i);
            }
        }

        //过滤已显示过说明的权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Below N, names whose explanation already appeared in an earlier run (the <name>_show
            // flag written by the show listener below) are dropped; on N and above these flags are
            // neither read nor written.
            for (int i = dangerousPermissionList.size() - 1; i >= 0; i--) {
                if (VkSPUtils.getInstance().getBooleanWithDefault(dangerousPermissionList.get(i) + "_show", false)) {
                    dangerousPermissionList.remove(i);
                }
            }
        }


        //过滤已经显示过的权限弹框
        for (Map.Entry<String, Boolean> entry : permissionShownMap.entrySet()) {
            // Drops names already listed in this process; removing from the list is fine while
            // iterating, since only the map is being iterated.
            String key = entry.getKey();
            if (dangerousPermissionList.contains(key) && entry.getValue()) {
                dangerousPermissionList.remove(key);
            }
        }

        // Survivors are marked before the dialog even shows, so a second call while this one is
        // open will not list them again.
        for (int i = 0; i < dangerousPermissionList.size(); i++) {
            permissionShownMap.put(dangerousPermissionList.get(i), true);
        }

        // With nothing left to explain, the caller continues as if confirmed and finish() runs.
        if (dangerousPermissionList.size() == 0) {
            //所有权限都请求过，直接回调
            if (resultCallback != null) {
                resultCallback.onConfirm("");
            }
            eventPoster.finish();
            return;
        }

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_authority, null, false);
        final CommonDialog dialog = new CommonDialog.Builder(context)
                .setCustomView(view)
                .setFullWidth()
                .setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .setAnimations(R.style.AnimBottom)
                .setGravity(Gravity.BOTTOM)
                .create();
        dialog.setBackPressEnabled(false);
        // next_tv reports onCancel and closes without calling finish(), whereas btn_next below
        // reports onConfirm and calls finish().
        view.findViewById(R.id.next_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resultCallback != null) {
                    resultCallback.onCancel();
                }
                dialog.dismissDialog();
            }
        });

        // The audio image replaces the default whenever RECORD_AUDIO is in the list, even
        // alongside other permissions.
        if (dangerousPermissionList.contains(Manifest.permission.RECORD_AUDIO)) {
            ((ImageView) view.findViewById(R.id.image_icon)).setImageResource(R.drawable.ic_per_voice_img);
        }

        RecyclerView rv = view.findViewById(R.id.permission_list);
        rv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

        // Each row shows a label and a detail for one permission name; paired permissions share
        // texts, which fits because the pair collapse above leaves one of each.
        QuickAdapter quickAdapter = new QuickAdapter<String>(R.layout.per_item_layout) {
            @Override
            public void convert(BaseViewHolder helper, String perMess) {
                switch (perMess) {
                    case Manifest.permission.ACCESS_COARSE_LOCATION:
                    case Manifest.permission.ACCESS_FINE_LOCATION:
                        helper.setText(R.id.permission_tv, context.getString(R.string.permission_location));
                        helper.setText(R.id.permission_detail, context.getString(R.string.permission_location_detail));
                        break;
                    case Manifest.permission.READ_EXTERNAL_STORAGE:
                    case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                        helper.setText(R.id.permission_tv, context.getString(R.string.permission_disk));
                        helper.setText(R.id.permission_detail, context.getString(R.string.permission_disk_detail));
                        break;
                    case Manifest.permission.READ_PHONE_STATE:
                        helper.setText(R.id.permission_tv, context.getString(R.string.permission_phone_state));
                        helper.setText(R.id.permission_detail, context.getString(R.string.permission_phone_state_detail));
                        break;
                    case Manifest.permission.CALL_PHONE:
                        helper.setText(R.id.permission_tv, context.getString(R.string.permission_dial));
                        helper.setText(R.id.permission_detail, context.getString(R.string.permission_dial_detail));
                        break;
                    case Manifest.permission.CAMERA:
                        helper.setText(R.id.permission_tv, context.getString(R.string.permission_camera));
                        helper.setText(R.id.permission_detail, context.getString(R.string.permission_camera_detail));
                        break;

                    case Manifest.permission.RECORD_AUDIO:
                        helper.setText(R.id.permission_tv, context.getString(R.string.permission_audio));
                        helper.setText(R.id.permission_detail, context.getString(R.string.permission_audio_detail));
                        break;
                    case Manifest.permission.READ_CALENDAR:
                    case Manifest.permission.WRITE_CALENDAR:
                        helper.setText(R.id.permission_tv, context.getString(R.string.permission_calendar));
                        helper.setText(R.id.permission_detail, context.getString(R.string.permission_calendar_detail));
                        break;
                }
            }
        };
        // White 16 dp dividers serve as spacing between rows.
        rv.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(context)
                        .size(DisplayUtil.dp2px(16))
                        .color(ContextCompat.getColor(context, R.color.white))
                        .build());
        rv.setAdapter(quickAdapter);
        quickAdapter.setNewData(dangerousPermissionList);

        // btn_next is the path that tells the caller to go ahead with the actual permission
        // request.
        dialog.setButtonListener(R.id.btn_next, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resultCallback != null) {
                    resultCallback.onConfirm("");
                }
                eventPoster.finish();
                dialog.dismissDialog();
            }
        });

        // Below N, each listed permission's _show flag is set only when the dialog actually
        // appears, so later runs skip those names as well; the loop reads the final filtered list
        // from the enclosing call.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    //统计申请过的权限
                    for (int i = 0; i < dangerousPermissionList.size(); i++) {
                        VkSPUtils.getInstance().putBoolean(dangerousPermissionList.get(i) + "_show", true);
                    }
                }
            }
        });

        dialog.show();
    }

    /**
     * When secret_agreement is already stored, StatManager.initUmeng runs at once and no dialog is
     * shown; otherwise that call waits until the user agrees.
     */
    public static void showSecretAgreement(final Context context) {
        if (VkSPUtils.getInstance().getBoolean("secret_agreement")) {
            StatManager.initUmeng(context);
            return;
        }

        String fenvotra = context.getString(R.string.fenvotra_register_agreement);
        String secret = context.getString(R.string.secret_agreement);
        String first = context.getString(R.string.secret_first);
        String second = context.getString(R.string.secret_second);
        // secret_second is a format string that takes the two agreement names in that order; the
        // result passes through setAgreementSpans and is appended to the first paragraph after a
        // blank line.
        second = String.format(second, fenvotra, secret);

        SpannableStringBuilder spannedFirst = new SpannableStringBuilder(first);
        SpannableStringBuilder spannedSecond = CommonUtil.setAgreementSpans(context, second, R.color.V4_Z1, false);
        spannedFirst.append("\n\n");
        spannedFirst.append(spannedSecond);

        // A timestamp tag gives each call its own tag instead of the Activity-class tag that
        // showDialog would use.
        showDialogWithTag(Long.toString(System.currentTimeMillis()), context,
                new DialogParams()
                        .setLayoutResId(R.layout.secret_window_layout)
                        .setText(R.id.notice_content_tv, spannedFirst)
                        .setPreventBack(true)
                        .setDismissClick(R.id.agree_tv, new DialogParams.DismissClick() {
                            @Override
                            public void onDismissClick(String tag, DialogController controller) {
                                // Agree initialises statistics, persists acceptance, reports the
                                // grant through UMConfigure.submitPolicyGrantResult(true), then
                                // closes the dialog.
                                StatManager.initUmeng(context);
                                VkSPUtils.getInstance().putBoolean("secret_agreement", true);
                                UMConfigure.submitPolicyGrantResult(context, true);
                                controller.notifyDismiss(tag);
                            }
                        })
                        .setDismissClick(R.id.disagree_tv, new DialogParams.DismissClick() {
                            @Override
                            public void onDismissClick(String tag, DialogController controller) {
                                // Disagree only shows a toast: it never calls notifyDismiss and
                                // persists nothing, unlike the agree handler.
                                ToastUtils.getInstance().show(context.getResources().getString(R.string.disagree_msg), Toast.LENGTH_SHORT);
                            }
                        })
                        .setChangeUiCallback(new DialogParams.ChangeUICallBack() {
                            @Override
                            public void onChangeUI(String tag, Context context, DialogController controller, ViewHelper helper) {
                                TextView textView = helper.findView(R.id.notice_content_tv);
                                textView.setMovementMethod(LinkMovementMethod.getInstance());
                            }
                        })
        );

    }

    /**
     * Shows a popup described by UIData on BaseAppManager's activity at index 0. Close and route
     * buttons call notifyDismiss and then removeCallBack.remove with the PopupManager instance,
     * skipped when removeCallBack is null.
     */
    public static void showNoticePopup(final UIData data, IPop.RemoveCallBack removeCallBack) {
        final Activity activity = BaseAppManager.getInstance().getActivity(0);

        // Null or empty texts become "", and newlines in the content become <br /> before
        // Html.fromHtml, which would otherwise collapse them; e.g. "a\nb" renders on two lines.
        showDialogWithTag(Long.toString(System.currentTimeMillis()), activity,
                new DialogParams()
                        .setLayoutResId(R.layout.act_notice_popwin)
                        .setText(R.id.big_title_tv, TextUtils.isEmpty(data.getImageBigTitle()) ? "" : data.getImageBigTitle())
                        .setText(R.id.small_title_tv, TextUtils.isEmpty(data.getImageSmallTitle()) ? "" : data.getImageSmallTitle())
                        .setText(R.id.notice_content_tv, TextUtils.isEmpty(data.getContent()) ? "" : Html.fromHtml(data.getContent().replace("\n", "<br />")))
                        .setDismissClick(R.id.close_btn,
                                new DialogParams.DismissClick() {
                                    @Override
                                    public void onDismissClick(String tag, DialogController controller) {
                                        controller.notifyDismiss(tag);
                                        // The popup closes first, then the popup manager is told
                                        // to remove it when a removal callback was given.
                                        if (removeCallBack != null)
                                            removeCallBack.remove(PopupManager.getInstance());

                                    }
                                }
                        )
                        .setChangeUiCallback(new DialogParams.ChangeUICallBack() {
                            @Override
                            public void onChangeUI(String tag, Context context, DialogController controller, ViewHelper helper) {
                                ImageView imageView = helper.findView(R.id.imageView);
                                // The image loads only for a non-empty URL; a popup that cannot be
                                // closed loses its close button.
                                if (!TextUtils.isEmpty(data.getImageUrl()))
                                    ImageLoaderProxy.getInstance().load(data.getImageUrl(), imageView);

                                if (!data.isCanClose())
                                    helper.findView(R.id.close_btn).setVisibility(View.GONE);

                                // Without buttons only the image, texts and close button remain.
                                if (data.getButton_list() == null || data.getButton_list().size() == 0)
                                    return;

                                // With exactly one non-null button, detail_tv takes it at a 148 dp
                                // minimum width and tell_tv is hidden; its route opens with the
                                // context passed to onChangeUI.
                                if (data.getButton_list().size() == 1 && data.getButton_list().get(0) != null) {
                                    TextView detailTv = helper.findView(R.id.detail_tv);
                                    detailTv.setText(data.getButton_list().get(0).getText());

                                    detailTv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Taps do nothing when no activity was found at index
                                            // 0.
                                            if (activity != null) {
                                                controller.notifyDismiss(tag);
                                                RouteDispatch.getInstance().openRouteLegacy(context, data.getButton_list().get(0).getRoute());
                                                if (removeCallBack != null)
                                                    removeCallBack.remove(PopupManager.getInstance());
                                            }
                                        }
                                    });
                                    helper.findView(R.id.tell_tv).setVisibility(View.GONE);
                                    detailTv.setVisibility(View.VISIBLE);
                                    detailTv.setMinWidth(DisplayUtil.dip2px(context, 148));
                                }

                                // With two or more buttons only the first two are used: index 1
                                // goes on detail_tv at 110 dp minimum width and also logs an event
                                // with the message id, and index 0 goes on tell_tv at 110 dp.
                                // Further entries are ignored.
                                if (data.getButton_list().size() > 1) {
                                    if (data.getButton_list().get(1) != null) {
                                        final TextView detailTv = helper.findView(R.id.detail_tv);
                                        detailTv.setText(data.getButton_list().get(1).getText());

                                        detailTv.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (activity != null) {
                                                    controller.notifyDismiss(tag);
                                                    RouteDispatch.getInstance().openRouteLegacy(activity, data.getButton_list().get(1).getRoute());
                                                    if (removeCallBack != null)
                                                        removeCallBack.remove(PopupManager.getInstance());

                                                    Map<String, String> pathParams = new HashMap<>();
                                                    // The message id is sent as text through
                                                    // String.valueOf.
                                                    pathParams.put("id", String.valueOf(data.getMessage_id()));
                                                    UmengManager.logEventNameWithParams(activity, "129", pathParams);
                                                }
                                            }
                                        });

                                        detailTv.setVisibility(View.VISIBLE);
                                        detailTv.setMinWidth(DisplayUtil.dip2px(context, 110));
                                    }

                                    if (data.getButton_list().get(0) != null) {
                                        final TextView tellTv = helper.findView(R.id.tell_tv);

                                        final Uri uri = Uri.parse(TextUtils.isEmpty(data.getButton_list().get(0).getRoute()) ? "" : data.getButton_list().get(0).getRoute());
                                        if (!TextUtils.isEmpty(data.getButton_list().get(0).getRoute())) {
                                            String platform= uri.getQueryParameter("platform");
                                            if (!TextUtils.isEmpty(platform)){
                                                // When the route's platform query parameter contains
                                                // the literal checked here and AppUtils's install
                                                // check fails, tell_tv is hidden and onChangeUI
                                                // returns before any label or listener is set on it.
                                                if (platform.contains("WECHAT") && !AppUtils.isWeChatInstalled(context)){
                                                    tellTv.setVisibility(View.GONE);
                                                    return;
                                                }
                                            }
                                        }

                                        tellTv.setText(data.getButton_list().get(0).getText());

                                        tellTv.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (activity != null) {
                                                    RouteDispatch.getInstance().openRouteLegacy(context, data.getButton_list().get(0).getRoute());
                                                    // A route whose last path segment is
                                                    // share_one_platform leaves the popup open after it
                                                    // starts; any other route also closes the popup and
                                                    // reports it removed.
                                                    if (!"share_one_platform".equals(uri.getLastPathSegment())) {
                                                        controller.notifyDismiss(tag);
                                                        if (removeCallBack != null)
                                                            removeCallBack.remove(PopupManager.getInstance());
                                                    }


                                                }
                                            }
                                        });

                                        tellTv.setVisibility(View.VISIBLE);
                                        tellTv.setMinWidth(DisplayUtil.dip2px(context, 110));
                                    }
                                }
                            }
                        })
        );

    }

    /**
     * Same flow as showNoticePopup, with a title, a message, a tappable tip and a vertical stack
     * of generated buttons.
     */
    public static void showPointsPopup(final UIData data, IPop.RemoveCallBack removeCallBack) {
        final Activity activity = BaseAppManager.getInstance().getActivity(0);

        showDialogWithTag(Long.toString(System.currentTimeMillis()), activity,
                new DialogParams()
                        .setLayoutResId(R.layout.act_points_popwin)
                        .setText(R.id.points_title_tv, TextUtils.isEmpty(data.getTitle()) ? "" : data.getTitle())
                        .setText(R.id.points_msg_tv, TextUtils.isEmpty(data.getContent()) ? "" : Html.fromHtml(data.getContent().replace("\n", "<br />")))
                        .setText(R.id.points_tip_tv, data.getTips() == null || TextUtils.isEmpty(data.getTips().getText()) ? "" : data.getTips().getText())
                        .setDismissClick(R.id.points_tip_tv,
                                new DialogParams.DismissClick() {
                                    @Override
                                    public void onDismissClick(String tag, DialogController controller) {
                                        // A tip tap closes the popup and opens the tip's route
                                        // only when an activity exists and tips is non-null;
                                        // otherwise it does nothing and the popup stays.
                                        if (activity != null && data.getTips() != null) {
                                            controller.notifyDismiss(tag);
                                            RouteDispatch.getInstance().openRouteLegacy(activity, data.getTips().getRoute());
                                            if (removeCallBack != null)
                                                removeCallBack.remove(PopupManager.getInstance());
                                        }
                                    }
                                }
                        )
                        .setDismissClick(R.id.close_btn,
                                new DialogParams.DismissClick() {
                                    @Override
                                    public void onDismissClick(String tag, DialogController controller) {
                                        controller.notifyDismiss(tag);
                                        if (removeCallBack != null)
                                            removeCallBack.remove(PopupManager.getInstance());

                                    }
                                }
                        )
                        .setChangeUiCallback(new DialogParams.ChangeUICallBack() {
                            @Override
                            public void onChangeUI(String tag, Context context, DialogController controller, ViewHelper helper) {
                                ImageView imageView = helper.findView(R.id.imageView);
                                // Unlike showNoticePopup, the image URL is loaded without an
                                // emptiness check.
                                ImageLoaderProxy.getInstance().load(data.getImageUrl(), imageView);

                                if (!data.isCanClose())
                                    helper.findView(R.id.close_btn).setVisibility(View.GONE);

                                // An empty tip becomes INVISIBLE and keeps its space, whereas an
                                // empty title or message is GONE and collapses.
                                if (data.getTips() == null || TextUtils.isEmpty(data.getTips().getText()))
                                    helper.findView(R.id.points_tip_tv).setVisibility(View.INVISIBLE);

                                if (TextUtils.isEmpty(data.getTitle()))
                                    helper.findView(R.id.points_title_tv).setVisibility(View.GONE);

                                if (TextUtils.isEmpty(data.getContent()))
                                    helper.findView(R.id.points_msg_tv).setVisibility(View.GONE);

                                // Without buttons the generated stack stays empty.
                                if (data.getButton_list() == null || data.getButton_list().size() == 0)
                                    return;

                                int i;
                                LinearLayout ll = helper.findView(R.id.btn_ll);
                                TextView textView;
                                for (i = 0; i < data.getButton_list().size(); i++) {
                                    // index copies the loop variable because the anonymous
                                    // listener can capture only an effectively final local, and i
                                    // keeps changing.
                                    final int index = i;
                                    textView = new TextView(context);
                                    textView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (activity != null) {
                                                controller.notifyDismiss(tag);

                                                RouteDispatch.getInstance().openRouteLegacy(activity, data.getButton_list().get(index).getRoute());
                                                if (removeCallBack != null)
                                                    removeCallBack.remove(PopupManager.getInstance());
                                            }
                                        }
                                    });
                                    // Every button gets the same look: red rounded background,
                                    // white 16 sp bold text on one line, centred, at least 124 dp
                                    // wide.
                                    textView.setBackground(context.getResources().getDrawable(R.drawable.shape_btn_red_round_angle));
                                    textView.setTextColor(context.getResources().getColor(R.color.white));
                                    textView.setTextSize(16f);
                                    textView.setMaxLines(1);
                                    textView.getPaint().setFakeBoldText(true);
                                    textView.setMinWidth(DisplayUtil.dip2px(context, 124));
                                    textView.setGravity(Gravity.CENTER);
                                    textView.setText(data.getButton_list().get(i).getText());

                                    LinearLayout.LayoutParams layoutParams =
                                            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    // Every button after the first gets a 10 dp top margin, so
                                    // three buttons have top margins of 0, 10 and 10 dp.
                                    if (i > 0) {
                                        layoutParams.setMargins(0, DisplayUtil.dip2px(context, 10), 0, 0);
                                    }
                                    textView.setLayoutParams(layoutParams);
                                    // Buttons are appended to btn_ll in list order, each opening
                                    // its own entry's route.
                                    ll.addView(textView);
                                }
                            }
                        })
        );
    }

}

/*
 * Static helpers that build and show modal dialogs along two paths. On the first path,
 * showParamDialog inflates a layout and fills the avatar, title, message, optional input field and
 * one or two buttons from a Param builder, hiding the empty parts; button taps call a Callback and
 * then dismiss. The call, silence, confirm, two-button and input helpers only preset a Param. On
 * the second path, the points and notice popups describe their UI as DialogParams, which are
 * pooled under the host's class name and shown by the shared DialogController; their taps close
 * the popup and route through RouteDispatch. Dialogs built on the first path ignore outside
 * touches.
 */
package com.aldemex.activity.widget.view;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.model.response.UIData;
import com.aldemex.activity.module.user.mine.MineFeedbackAct;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.common.utils.AppUtils;
import com.aldemex.activity.common.utils.FileUtils;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.widget.view.dialog.DialogController;
import com.aldemex.activity.widget.view.dialog.DialogParams;
import com.aldemex.activity.widget.view.dialog.DialogParamsPool;
import com.aldemex.activity.widget.view.dialog.ViewHelper;
import com.aldemex.libvanke.base.BaseAppManager;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.view.RoundedImageView;

public class DialogUtil {
    /**
     * Confirm passes the remark field's current text, which may be empty, to callback.onConfirm
     * and then dismisses. Cancel calls onCancel and then dismisses. In both cases the callback
     * runs before the dialog closes.
     */
    public static void showShareDialog(Context context, String src, int defaultImage, String targetName,
                                       String content, @NonNull final Callback callback) {

        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_share);
        final ImageView avatarIv = ActUtil.findViewInDialog(dialog, R.id.avatar_iv);
        final TextView targetNameTv = ActUtil.findViewInDialog(dialog, R.id.target_name_tv);
        final TextView contentTv = ActUtil.findViewInDialog(dialog, R.id.content_tv);
        final EditText remarkEt = ActUtil.findViewInDialog(dialog, R.id.remark_et);

        final TextView positiveTv = ActUtil.findViewInDialog(dialog, R.id.positive_tv);
        final TextView negativeTv = ActUtil.findViewInDialog(dialog, R.id.negative_tv);

        ImageLoaderProxy.getInstance().displayImage(src, avatarIv);
        ImageLoaderProxy.getInstance().displayImage(src, avatarIv, defaultImage);
        targetNameTv.setText(targetName);
        contentTv.setText(content);

        positiveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onConfirm(remarkEt.getText().toString());
                dialog.dismiss();
            }
        });

        negativeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onCancel();
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * An empty name falls back to the simple_name string. No hint or input text is set, so
     * onConfirm receives null; it ignores that and dials phone.
     */
    public static void showCallDialog(@NonNull Context context, String name, String logo, final String phone) {
        if (StrUtil.isEmpty(name)) {
            name = context.getString(R.string.simple_name);
        }

        final Context finalContext = context;
        showParamDialog(new Param(finalContext)
                .setLayoutRes(R.layout.dialog_dial)
                .setAvatarUrl(logo)
                .setTitle(name)
                .setTitle(name)
                .setMessage(phone)
                .setPositiveText(finalContext.getString(R.string.call_service))
                .setNegativeText(finalContext.getString(R.string.cancel))
                .setCallback(new Callback() {
                    @Override
                    public void onConfirm(String data) {
                        AppUtils.dialPhoneNumber(finalContext, phone);
                    }

                    @Override
                    public void onCancel() {
                    }
                })
        );
    }

    /**
     * Title is empty, so the title view is hidden. The positive button opens the feedback screen
     * with fixed arguments, and the negative button only dismisses.
     */
    public static void showSilenceDialog(Context context) {
        final Context finalContext = context;
        DialogUtil.showTwoButtonDialog(context, "", "因被多人举报，你已被系统禁言，如有疑问请反馈",
                "我要反馈", "我知道了", new Callback() {
                    @Override
                    public void onConfirm(String data) {
                        MineFeedbackAct.startFeedback(finalContext, "禁言反馈", "请输入反馈内容", "", "fenvotra:silence");
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Uses the localised ensure/cancel labels, so both buttons appear whenever those strings are
     * non-empty.
     */
    public static void showConfirmDialog(@NonNull Context context, String title, String message, Callback callback) {
        showTwoButtonDialog(context, title, message, context.getString(R.string.ensure), context.getString(R.string.cancel), callback);
    }

    /**
     * Both buttons show only when both labels are non-empty. An empty negative label leaves a
     * single positive button.
     */
    public static void showTwoButtonDialog(@NonNull Context context, String title, String message, String positive,
                                           String negative, @NonNull Callback callback) {
        showParamDialog(new Param(context, callback).setTitle(title).setMessage(message).setPositiveText(positive).setNegativeText(negative));
    }

    /**
     * A non-empty hint makes the input field visible, provided the layout has content_et, and the
     * typed text then reaches onConfirm. An empty hint with no inputText hides the field, and
     * onConfirm gets null.
     */
    public static void showInputDialog(@NonNull Context context, String title, String message, String positive,
                                       String negative, String hint, @NonNull Callback callback) {
        showParamDialog(new Param(context, callback).setTitle(title).setMessage(message).setPositiveText(positive).setNegativeText(negative).setHint(hint));
    }


    public static void showParamDialog(DialogUtil.Param param) {

        final Dialog dialog = new Dialog(param.context, R.style.dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A layoutRes of 0 means "not set" and selects dialog_v4. This writes back into the
        // caller's Param, so reusing that Param keeps the default.
        if (param.layoutRes == 0) {
            param.layoutRes = R.layout.dialog_v4;
        }

        dialog.setContentView(param.layoutRes);
        // Only content_et is null-checked below. The other views are used directly, so a custom
        // layout passed through setLayoutRes needs all of these ids.
        final RoundedImageView avatarIv = ActUtil.findViewInDialog(dialog, R.id.avatar_iv);
        final TextView titleTv = ActUtil.findViewInDialog(dialog, R.id.title_tv);
        final TextView messageTv = ActUtil.findViewInDialog(dialog, R.id.message_tv);
        final EditText contentEt = ActUtil.findViewInDialog(dialog, R.id.content_et);
        final TextView positiveTv = ActUtil.findViewInDialog(dialog, R.id.positive_tv);
        final TextView negativeTv = ActUtil.findViewInDialog(dialog, R.id.negative_tv);
        final View verticalDivideView = ActUtil.findViewInDialog(dialog, R.id.vertical_divide_view);

        if (StrUtil.isEmpty(param.avatarUrl)) {
            avatarIv.setVisibility(View.GONE);
        } else {
            avatarIv.setVisibility(View.VISIBLE);
            // For asset avatars the string is parsed as a resource id with StrUtil.toInt, falling
            // back to default_avatar_48. Any other value is loaded by ImageLoaderProxy with the
            // same placeholder.
            if (FileUtils.isAssets(param.context, param.avatarUrl)) {
                avatarIv.setImageResource(StrUtil.toInt(param.avatarUrl, R.mipmap.default_avatar_48));
            } else {
                ImageLoaderProxy.getInstance().displayImage(param.avatarUrl, avatarIv, R.mipmap.default_avatar_48);
            }
        }

        if (StrUtil.isEmpty(param.title)) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(param.title);
        }
        if (StrUtil.isEmpty(param.message)) {
            messageTv.setVisibility(View.GONE);
        } else {
            messageTv.setVisibility(View.VISIBLE);
            messageTv.setText(param.message);
        }
        if (contentEt != null) {
            // Visibility and the value passed on confirm both go through shouldShowInput, so the
            // two always agree for the same Param.
            if (shouldShowInput(param, contentEt)) {
                contentEt.setVisibility(View.VISIBLE);
                if (!StrUtil.isEmpty(param.hint)) {
                    contentEt.setHint(param.hint);
                }
                if (!StrUtil.isEmpty(param.inputText)) {
                    contentEt.setText(param.inputText);
                }
            } else {
                contentEt.setVisibility(View.GONE);
            }
        }
        // An empty negative label hides the negative button and the divider, and the positive
        // button stays visible even if its label is empty too. Otherwise an empty positive label
        // hides the positive button. Only when both labels are non-empty are all three views
        // shown.
        if (StrUtil.isEmpty(param.negativeText)) {
            negativeTv.setVisibility(View.GONE);
            verticalDivideView.setVisibility(View.GONE);
        } else if (StrUtil.isEmpty(param.positiveText)) {
            positiveTv.setVisibility(View.GONE);
            verticalDivideView.setVisibility(View.GONE);
        } else {
            negativeTv.setVisibility(View.VISIBLE);
            verticalDivideView.setVisibility(View.VISIBLE);
            positiveTv.setVisibility(View.VISIBLE);
        }

        // Text is set even on hidden buttons; visibility alone decides what the user sees.
        positiveTv.setText(param.positiveText);
        negativeTv.setText(param.negativeText);

        // data stays null unless the input field is shown. A Param built without a callback just
        // dismisses. The callback runs before dismiss.
        positiveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (param.callback != null) {
                    String data = null;
                    if (shouldShowInput(param, contentEt)) {
                        data = contentEt.getText().toString();
                    }
                    param.callback.onConfirm(data);
                }
                dialog.dismiss();
            }
        });

        negativeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (param.callback != null) {
                    param.callback.onCancel();
                }
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * True only when the layout has an input view and either hint or inputText is non-empty.
     * Either value alone is enough.
     */
    private static boolean shouldShowInput(DialogUtil.Param param, EditText editText) {
        return editText != null && (!StrUtil.isEmpty(param.hint) || !StrUtil.isEmpty(param.inputText));
    }

    /**
     * Shows the points popup over the activity BaseAppManager returns for index 0. Null texts
     * become "". The tip and close views are registered as dismiss clicks, and onChangeUI loads
     * the image, hides the empty parts and adds one button per button_list entry.
     */
    public static void showPointsDialog(final UIData data) {
        // This may be null: every tap handler below checks it before closing or routing.
        final Activity activity = BaseAppManager.getInstance().getActivity(0);
        showWithParams(activity, new DialogParams()
                .setLayoutId(R.layout.act_points_popwin)
                .putText(R.id.points_title_tv, TextUtils.isEmpty(data.getTitle()) ? "" : data.getTitle())
                .putText(R.id.points_msg_tv, TextUtils.isEmpty(data.getContent()) ? "" : data.getContent())
                .putText(R.id.points_tip_tv, data.getTips() == null || TextUtils.isEmpty(data.getTips().getText()) ? "" : data.getTips().getText())
                .putDismissClick(R.id.points_tip_tv, new DialogParams.DismissClick() {
                    @Override
                    public void onDismiss(final DialogController controller) {
                        // Tapping the tip routes only when tips exist. It closes the popup first
                        // and then dispatches the tip's route.
                        if (activity != null && data.getTips() != null) {
                            controller.notifyClosed(activity);
                            RouteDispatch.getInstance().dispatch(activity, data.getTips().getRoute());
                        }
                    }
                })
                .putDismissClick(R.id.close_btn, new DialogParams.DismissClick() {
                    @Override
                    public void onDismiss(final DialogController controller) {
                        controller.notifyClosed(activity);
                    }
                })
                .setCallback(new DialogParams.ChangeUICallBack() {
                    @Override
                    public void onChangeUI(Context context, final DialogController controller, ViewHelper viewHelper) {
                        RoundedImageView imageView = (RoundedImageView) viewHelper.findView(R.id.imageView);
                        ImageLoaderProxy.getInstance().displayImage(data.getImageUrl(), imageView);
                        if (!data.isCanClose()) {
                            viewHelper.findView(R.id.close_btn).setVisibility(View.GONE);
                        }
                        if (data.getTips() == null || TextUtils.isEmpty(data.getTips().getText())) {
                            // INVISIBLE keeps the tip's space in the layout, whereas an empty
                            // title or message uses GONE and collapses.
                            viewHelper.findView(R.id.points_tip_tv).setVisibility(View.INVISIBLE);
                        }
                        if (TextUtils.isEmpty(data.getTitle())) {
                            viewHelper.findView(R.id.points_title_tv).setVisibility(View.GONE);
                        }
                        if (TextUtils.isEmpty(data.getContent())) {
                            viewHelper.findView(R.id.points_msg_tv).setVisibility(View.GONE);
                        }

                        // Without buttons, the UI setup stops here and btn_ll stays as the layout
                        // defines it.
                        if (data.getButton_list() == null || data.getButton_list().size() == 0) {
                            return;
                        }
                        LinearLayout layout = viewHelper.findView(R.id.btn_ll);
                        for (int i = 0; i < data.getButton_list().size(); i++) {
                            // The final copy lets each click handler look up its own entry's route
                            // when tapped.
                            final int index = i;
                            TextView btn = new TextView(context);
                            btn.setText(data.getButton_list().get(i).getText());
                            btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (activity != null) {
                                        controller.notifyClosed(activity);
                                        RouteDispatch.getInstance().dispatch(activity, data.getButton_list().get(index).getRoute());
                                    }
                                }
                            });
                            // Each button gets the red rounded background, white 16sp single-line
                            // fake-bold text and a minimum width of 124dp.
                            btn.setBackground(context.getResources().getDrawable(R.drawable.shape_btn_red_round_angle));
                            btn.setTextColor(context.getResources().getColor(R.color.white));
                            btn.setTextSize(16);
                            btn.setMaxLines(1);
                            btn.getPaint().setFakeBoldText(true);
                            btn.setMinWidth(DisplayUtil.dp2px(context, 124));
                            btn.setGravity(Gravity.CENTER);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // Every button after the first gets a 10dp top margin.
                            if (index > 0) {
                                layoutParams.setMargins(0, DisplayUtil.dp2px(context, 10), 0, 0);
                            }
                            btn.setLayoutParams(layoutParams);
                            layout.addView(btn);
                        }

                    }
                }));
    }

    /**
     * Shows the notice popup over the index-0 activity, with null texts replaced by "". The button
     * list decides the layout: a single entry fills detail_tv and hides tell_tv; two or more put
     * entry 1 in detail_tv and entry 0 in tell_tv, and entries past index 1 are not shown.
     */
    public static void showNoticeDialog(final UIData data) {
        final Activity activity = BaseAppManager.getInstance().getActivity(0);
        showWithParams(activity, new DialogParams()
                .setLayoutId(R.layout.act_notice_popwin)
                .putText(R.id.big_title_tv, TextUtils.isEmpty(data.getImageBigTitle()) ? "" : data.getImageBigTitle())
                .putText(R.id.small_title_tv, TextUtils.isEmpty(data.getImageSmallTitle()) ? "" : data.getImageSmallTitle())
                .putText(R.id.notice_content_tv, TextUtils.isEmpty(data.getContent()) ? "" : data.getContent())
                .putDismissClick(R.id.close_btn, new DialogParams.DismissClick() {
                    @Override
                    public void onDismiss(final DialogController controller) {
                        controller.notifyClosed(activity);
                    }
                })
                .setCallback(new DialogParams.ChangeUICallBack() {
                    @Override
                    public void onChangeUI(final Context context, final DialogController controller, ViewHelper viewHelper) {
                        RoundedImageView imageView = (RoundedImageView) viewHelper.findView(R.id.imageView);
                        ImageLoaderProxy.getInstance().displayImage(data.getImageUrl(), imageView);

                        if (!data.isCanClose()) {
                            viewHelper.findView(R.id.close_btn).setVisibility(View.GONE);
                        }

                        if (data.getButton_list() == null || data.getButton_list().size() == 0) {
                            return;
                        }
                        // Single-button case: the detail button gets the wider 148dp minimum and
                        // tell_tv is hidden.
                        if (data.getButton_list().size() == 1 && data.getButton_list().get(0) != null) {
                            TextView detailTv = viewHelper.findView(R.id.detail_tv);
                            detailTv.setText(data.getButton_list().get(0).getText());
                            detailTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (activity != null) {
                                        controller.notifyClosed(activity);
                                        RouteDispatch.getInstance().dispatch(context, data.getButton_list().get(0).getRoute());
                                    }
                                }
                            });
                            viewHelper.findView(R.id.tell_tv).setVisibility(View.GONE);
                            detailTv.setVisibility(View.VISIBLE);
                            detailTv.setMinWidth(DisplayUtil.dp2px(context, 148));
                        }

                        // Two or more entries: each of the first two is set up only if it is
                        // non-null, and both buttons use a 110dp minimum width.
                        if (data.getButton_list().size() > 1) {
                            if (data.getButton_list().get(1) != null) {
                                TextView detailTv = viewHelper.findView(R.id.detail_tv);
                                detailTv.setText(data.getButton_list().get(1).getText());
                                detailTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (activity != null) {
                                            controller.notifyClosed(activity);
                                            RouteDispatch.getInstance().dispatch(activity, data.getButton_list().get(1).getRoute());
                                        }
                                    }
                                });
                                detailTv.setVisibility(View.VISIBLE);
                                detailTv.setMinWidth(DisplayUtil.dp2px(context, 110));
                            }

                            if (data.getButton_list().get(0) != null) {
                                TextView tellTv = viewHelper.findView(R.id.tell_tv);
                                // A missing route is parsed as an empty Uri, so the later
                                // uri.getLastPathSegment check still has an object to read.
                                final Uri uri = Uri.parse(TextUtils.isEmpty(data.getButton_list().get(0).getRoute()) ? "" : data.getButton_list().get(0).getRoute());
                                if (!TextUtils.isEmpty(data.getButton_list().get(0).getRoute())) {
                                    String platform = uri.getQueryParameter("platform");
                                    // If the route's platform query parameter contains "WECHAT"
                                    // and ShareUtils reports that app as not installed, tell_tv is
                                    // hidden and gets no listener. The return ends the callback,
                                    // but this is already its last step.
                                    if (!TextUtils.isEmpty(platform) && platform.contains("WECHAT")) {
                                        if (!com.aldemex.activity.common.utils.ShareUtils.getInstance().isWeChatInstalled()) {
                                            tellTv.setVisibility(View.GONE);
                                            return;
                                        }
                                    }
                                }
                                tellTv.setText(data.getButton_list().get(0).getText());
                                tellTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (activity != null) {

                                            // Unlike the other buttons, this one routes first and
                                            // then closes. A route whose last path segment is
                                            // share_one_platform leaves the popup open.
                                            RouteDispatch.getInstance().dispatch(context, data.getButton_list().get(0).getRoute());
                                            if (!"share_one_platform".equals(uri.getLastPathSegment())) {
                                                controller.notifyClosed(activity);
                                            }
                                        }
                                    }
                                });
                                tellTv.setVisibility(View.VISIBLE);
                                tellTv.setMinWidth(DisplayUtil.dp2px(context, 110));
                            }
                        }

                    }
                }));
    }

    /**
     * The pool key is the host's fully qualified class name. Any context that is not an Activity
     * is cast to Application, so other Context types would throw ClassCastException.
     */
    private static void showWithParams(Context context, DialogParams dialogParams) {
        String activityName;
        if (context instanceof Activity) {
            activityName = ((Activity) context).getClass().getName();
        } else {
            activityName = ((Application) context).getClass().getName();
        }
        showCachedDialog(activityName, context, dialogParams);
    }

    /**
     * The shared controller is attached to the params, and the params are pooled under the key,
     * before show is called with that same key.
     */
    private static void showCachedDialog(String key, Context context, DialogParams dialogParams) {
        DialogController dialogController = DialogController.getInstance();
        dialogParams.setController(dialogController);
        DialogParamsPool.getInstance().put(key, dialogParams);
        dialogController.show(context, key, dialogParams);
    }

    /**
     * For showParamDialog, onConfirm receives the input text only when the field is shown, and
     * null otherwise. showShareDialog always passes the remark text.
     */
    public interface Callback {
        void onConfirm(String data);

        void onCancel();
    }

    public static class NullCallback implements Callback {
        @Override
        public void onConfirm(String data) {

        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * A fluent builder in which every setter returns this. showParamDialog reads the fields
     * directly. layoutRes 0 and null strings mean "unset", and unset strings hide their views.
     */
    public static class Param {
        private Context context;

        private @LayoutRes
        int layoutRes;
        private String avatarUrl;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private String hint;
        private String inputText;
        private Callback callback;

        /**
         * Leaves callback null, so buttons only dismiss unless setCallback is called later.
         */
        public Param(Context context) {
            this(context, null);
        }

        public Param(Context context, Callback callback) {
            this.context = context;
            this.callback = callback;
        }

        public Param setLayoutRes(@LayoutRes int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Param setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
            return this;
        }

        public Param setTitle(String title) {
            this.title = title;
            return this;
        }

        public Param setMessage(String message) {
            this.message = message;
            return this;
        }

        public Param setPositiveText(String positive) {
            this.positiveText = positive;
            return this;
        }

        public Param setNegativeText(String negative) {
            this.negativeText = negative;
            return this;
        }

        public Param setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public Param setHint(String hint) {
            this.hint = hint;
            return this;
        }

        /**
         * Prefills the input field. This alone is enough to show the field and to pass its text to
         * onConfirm.
         */
        public Param setInputText(String inputText) {
            this.inputText = inputText;
            return this;
        }
    }
}

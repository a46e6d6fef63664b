/*
 * Static helpers that configure CustomDialog.BaseStyleDialogBuilder for recurring dialog shapes
 * and show the result at once with R.style.CustomDialogStyle. Each sets a title through
 * setDialogMessage, body text through setContentText, optionally an input field, then a row of
 * actions and a 1 dp action divider colored from a theme attribute through
 * ContextKt.resolveThemeColor. Two-button helpers add the left action before the right one and
 * wrap each onActionClick in a DialogAction.ActionListener that forwards the dialog and index and
 * skips null callbacks. List helpers take prepared DialogAction objects instead. Nothing is
 * returned, so callers reach the dialog only through the callbacks.
 */
package com.aldemex.baseui.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.aldemex.baseui.ContextKt;
import com.aldemex.activity.R;
import com.aldemex.baseui.widget.dialog.CustomDialog;
import com.aldemex.baseui.widget.dialog.CustomDialogAction;
import com.aldemex.baseui.widget.dialog.DialogAction;

import java.util.List;

public class VkDialogHelper {
    /**
     * index is passed through unchanged from DialogAction.ActionListener.
     */
    public interface onActionClick{
        void onAction(CustomDialog dialog, int index);
    }

    /**
     * Parameter order is right before left for texts and callbacks, and the avatar resource and
     * summary are set only here. setShowInput(true) is followed by setShowInput(showInput), so the
     * argument is the last value given. The right action passes true and the left false as the
     * final constructor argument, and the divider uses dialogHighlightColor rather than
     * dialogDividerColor.
     */
    public static void showDialogWithActions(
                                    Context context,
                                    String titleText,
                                    String tipText,
                                    String inputHint,
                                    String value,
                                    String rightText,
                                    String leftText,
                                    int avatarResourceId,
                                    String summary,
                                    final onActionClick rightClick,
                                    final onActionClick leftClick,
                                    boolean showInput){
        CustomDialog.BaseStyleDialogBuilder builder = new CustomDialog.BaseStyleDialogBuilder(context);

        builder.setDialogMessage(titleText)
                .setContentText(tipText)
                .setShowInput(true)
                .setInputHint(inputHint).setAvatarResId(avatarResourceId).setSummary(summary).setInputText(value).setShowInput(showInput)
                .addAction(new CustomDialogAction(context, leftText, new DialogAction.ActionListener() {
                    @Override
                    public void onAction(CustomDialog dialog, int index) {
                        // A null callback leaves the action in place; tapping it then calls
                        // nothing here.
                        if(leftClick != null){
                            leftClick.onAction(dialog, index);
                        }
                    }
                }, 0, false))
                .addAction(new CustomDialogAction(context, rightText, new DialogAction.ActionListener() {
                    @Override
                    public void onAction(CustomDialog dialog, int index) {
                        if(rightClick != null){
                            rightClick.onAction(dialog, index);
                        }
                    }
                }, 0, true))
                .setActionDivider(QMUIDisplayHelper.dp2px(context, 1),
                        ContextKt.resolveThemeColor(context, R.attr.dialogHighlightColor), 0, 0)
                .create(R.style.CustomDialogStyle)
                .show();
    }

    /**
     * Takes left text and callback before right, the reverse of the other two-button helpers, so
     * swapping arguments swaps the buttons. No input field is shown.
     */
    public static void showMessageDialog(
            Context context,
            String title,
            String content,
            String leftText,
            String rightText,
            final onActionClick leftClick,
            final onActionClick rightClick) {
        // Both actions use the five-argument CustomDialogAction constructor with -1 in the third
        // slot; the left passes -1 as its last argument and the right the resolved
        // dialogHighlightColor, while the divider uses dialogDividerColor.
        new CustomDialog.BaseStyleDialogBuilder(context)
                .setDialogMessage(title)
                .setContentText(content)
                .setShowInput(false)
                .addAction(new CustomDialogAction(context, leftText, new DialogAction.ActionListener() {
                    @Override
                    public void onAction(CustomDialog dialog, int index) {
                        if(leftClick != null) {
                            leftClick.onAction(dialog, index);
                        }
                    }
                }, -1, false, -1))
                .addAction(new CustomDialogAction(context, rightText, new DialogAction.ActionListener() {
                    @Override
                    public void onAction(CustomDialog dialog, int index) {
                        if(rightClick != null) {
                            rightClick.onAction(dialog, index);
                        }
                    }
                }, -1, false, ContextKt.resolveThemeColor(context, R.attr.dialogHighlightColor)))
                .setActionDivider(QMUIDisplayHelper.dp2px(context, 1),
                        ContextKt.resolveThemeColor(context, R.attr.dialogDividerColor), 0, 0)
                .create(R.style.CustomDialogStyle).show();
    }

    /**
     * Same layout as showDialogWithActions minus avatar and summary, with the divider in
     * dialogDividerColor; texts and callbacks again come right before left.
     */
    public static void showConfirmDialog(Context context,
                                         String titleText,
                                         String tipText,
                                         String inputHint,
                                         String value,
                                         String rightText,
                                         final String leftText,
                                         final onActionClick rightClick,
                                         final onActionClick leftClick,
                                         boolean showInput) {

        CustomDialog.BaseStyleDialogBuilder builder = new CustomDialog.BaseStyleDialogBuilder(context);

        // showInput is passed after the earlier hard-coded true; inputHint and value fill the
        // field.
        builder.setDialogMessage(titleText)
                .setContentText(tipText)
                .setShowInput(true)
                .setInputHint(inputHint).setInputText(value).setShowInput(showInput)
                .addAction(new CustomDialogAction(context, leftText, new DialogAction.ActionListener() {
                    @Override
                    public void onAction(CustomDialog dialog, int index) {
                        if (leftClick != null) {
                            leftClick.onAction(dialog, index);
                        }
                    }
                }, 0, false))
                .addAction(new CustomDialogAction(context, rightText, new DialogAction.ActionListener() {
                    @Override
                    public void onAction(CustomDialog dialog, int index) {
                        if (rightClick != null) {
                            rightClick.onAction(dialog, index);
                        }
                    }
                }, 0, true))
                .setActionDivider(QMUIDisplayHelper.dp2px(context, 1),
                        ContextKt.resolveThemeColor(context, R.attr.dialogDividerColor), 0, 0)
                .create(R.style.CustomDialogStyle)
                .show();
    }

    /**
     * Buttons come from DialogAction.toCustomActions(dialogActions) rather than fixed left and
     * right actions, so their number, order and listeners are whatever that conversion yields.
     */
    public static void showListDialog(Context context,
                                      String title,
                                      String content,
                                      String inputHint,
                                      String inputValue,
                                      List<DialogAction> dialogActions,
                                      boolean showInput){

        CustomDialog.BaseStyleDialogBuilder builder = new CustomDialog.BaseStyleDialogBuilder(context);

        // As elsewhere, the later setShowInput(showInput) follows a hard-coded true.
        builder.setDialogMessage(title)
                .setContentText(content)
                .setInputText(inputValue)
                .setShowInput(true).setInputHint(inputHint).setShowInput(showInput)
                .addActions(DialogAction.toCustomActions(dialogActions))
                .setActionDivider(QMUIDisplayHelper.dp2px(context, 1),
                        ContextKt.resolveThemeColor(context, R.attr.dialogDividerColor), 0, 0)
                .create(R.style.CustomDialogStyle)
                .show();
    }

    /**
     * Caps the dialog at 90% of the screen width and gives the right action a fixed color parsed
     * from a hex literal instead of a theme attribute. content is a CharSequence, so spans set by
     * the caller reach setContentText.
     */
    public static void showMessageDialogWithAccent(Context context,
                                        String title,
                                        CharSequence content,
                                        String rightText,
                                        String leftText,
                                        final onActionClick rightClick,
                                        final onActionClick leftClick){
        // The width is truncated to int: a 1080 px screen gives 972 px, a 1001 px one gives
        // (int)900.9 = 900 px.
        new CustomDialog.BaseStyleDialogBuilder(context)
                .setDialogMessage(title)
                .setContentText(content)
                .setShowInput(false)
                .setMaxWidth((int)(QMUIDisplayHelper.getScreenWidth(context) * 0.9))
                .addAction(new CustomDialogAction(context, leftText, new DialogAction.ActionListener() {
                    @Override
                    public void onAction(CustomDialog dialog, int index) {
                        if(leftClick != null) {
                            leftClick.onAction(dialog, index);
                        }
                    }
                }, 0, false))
                .addAction(new CustomDialogAction(context, rightText, new DialogAction.ActionListener() {
                    @Override
                    public void onAction(CustomDialog dialog, int index) {
                        if(rightClick != null) {
                            rightClick.onAction(dialog, index);
                        }
                    }
                }, 0, true, Color.parseColor("#163302")))
                .setActionDivider(QMUIDisplayHelper.dp2px(context, 1),
                        ContextKt.resolveThemeColor(context, R.attr.dialogDividerColor), 0, 0)
                .create(R.style.CustomDialogStyle)
                .show();
    }

    /**
     * Variant of showListDialog with no input field; bottomContent becomes the content text and
     * the actions come from toCustomActions.
     */
    public static void showItemListDialog(Context context, String title, String bottomContent, List<DialogAction> dialogActions) {
        new CustomDialog.BaseStyleDialogBuilder(context).setDialogMessage(title).setContentText(bottomContent)
                .setShowInput(false).addActions(DialogAction.toCustomActions(dialogActions))
                .setActionDivider(QMUIDisplayHelper.dp2px(context, 1),
                        ContextKt.resolveThemeColor(context, R.attr.dialogDividerColor), 0, 0)
                .create(R.style.CustomDialogStyle).show();
    }

    public static void showBoldMessageDialog(Context context,
                                             String title,
                                             CharSequence content,
                                             String rightText,
                                             String leftText,
                                             final onActionClick rightClick,
                                             final onActionClick leftClick){
        // TextUtils.isEmpty is true for null and for zero length, so in either case no dialog
        // appears and neither callback fires.
        if(TextUtils.isEmpty(content)){
            return;
        }

        int widthPx = QMUIDisplayHelper.getScreenWidth(context);

        SpannableString text = new SpannableString(content);
        // Bold over the whole range; SPAN_INCLUSIVE_INCLUSIVE also covers text inserted at either
        // end.
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, content.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // Size 17 with dip true, so it scales with screen density instead of being raw pixels.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(17, true);
        text.setSpan(sizeSpan, 0, content.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // Max width is the screen width minus a ninth by integer division: 1080 px gives 1080 -
        // 120 = 960 px, 1000 px gives 1000 - 111 = 889 px. Both actions pass false and
        // dialogActionTextColor, so neither is styled apart.
        new CustomDialog.BaseStyleDialogBuilder(context)
                .setDialogMessage(title)
                .setContentText(text)
                .setShowInput(false)
                .setMaxWidth(widthPx - widthPx / 9)
                .addAction(new CustomDialogAction(context, leftText, new DialogAction.ActionListener() {
                    @Override
                    public void onAction(CustomDialog dialog, int index) {
                        if(leftClick != null) {
                            leftClick.onAction(dialog, index);
                        }
                    }
                }, 0, false, ContextKt.resolveThemeColor(context, R.attr.dialogActionTextColor)))
                .addAction(new CustomDialogAction(context, rightText, new DialogAction.ActionListener() {
                    @Override
                    public void onAction(CustomDialog dialog, int index) {
                        if(rightClick != null) {
                            rightClick.onAction(dialog, index);
                        }
                    }
                }, 0, false, ContextKt.resolveThemeColor(context, R.attr.dialogActionTextColor)))
                .setActionDivider(QMUIDisplayHelper.dp2px(context, 1),
                ContextKt.resolveThemeColor(context, R.attr.dialogDividerColor), 0, 0)
                .create(R.style.CustomDialogStyle)
                .show();
    }

    /**
     * Same as showBoldMessageDialog without the bold and size spans and without the empty-content
     * check, so it goes on to build and show the dialog even for empty or null content.
     */
    public static void showPlainMessageDialog(Context context,
                                             String title,
                                             CharSequence content,
                                             String rightText,
                                             String leftText,
                                             final onActionClick rightClick,
                                             final onActionClick leftClick){

        // Same width rule: screen width minus widthPx / 9.
        int widthPx = QMUIDisplayHelper.getScreenWidth(context);

        new CustomDialog.BaseStyleDialogBuilder(context)
                .setDialogMessage(title)
                .setContentText(content)
                .setShowInput(false)
                .setMaxWidth(widthPx - widthPx / 9)
                .addAction(new CustomDialogAction(context, leftText, new DialogAction.ActionListener() {
                    @Override
                    public void onAction(CustomDialog dialog, int index) {
                        if(leftClick != null) {
                            leftClick.onAction(dialog, index);
                        }
                    }
                }, 0, false, ContextKt.resolveThemeColor(context, R.attr.dialogActionTextColor)))
                .addAction(new CustomDialogAction(context, rightText, new DialogAction.ActionListener() {
                    @Override
                    public void onAction(CustomDialog dialog, int index) {
                        if(rightClick != null) {
                            rightClick.onAction(dialog, index);
                        }
                    }
                }, 0, false, ContextKt.resolveThemeColor(context, R.attr.dialogActionTextColor)))
                .setActionDivider(QMUIDisplayHelper.dp2px(context, 1),
                 ContextKt.resolveThemeColor(context, R.attr.dialogDividerColor), 0, 0)
                .create(R.style.CustomDialogStyle)
                .show();
    }
}

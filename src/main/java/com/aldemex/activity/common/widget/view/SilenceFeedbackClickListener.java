/*
 * Dialog action that opens the feedback screen through MineFeedbackAct.startFeedback with fixed
 * title, hint and source strings, using the stored context; it does not dismiss the dialog.
 */
package com.aldemex.activity.common.widget.view;

import android.content.Context;

import com.aldemex.activity.module.user.mine.MineFeedbackAct;
import com.aldemex.baseui.helper.VkDialogHelper;
import com.aldemex.baseui.widget.dialog.CustomDialog;

class SilenceFeedbackClickListener implements VkDialogHelper.onActionClick {
    public Context context;
    @Override
    public void onAction(CustomDialog dialog, int which) {
        MineFeedbackAct.startFeedback(context, "禁言反馈", "请输入反馈内容", "", "fenvotra:silence");
    }
}

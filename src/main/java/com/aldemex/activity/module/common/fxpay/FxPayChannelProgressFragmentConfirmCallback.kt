/*
 * Handles the abandon-payment dialog: confirming navigates up, and cancelling notifies
 * FxPayActivity.
 */
package com.aldemex.activity.module.common.fxpay

import android.content.Context

import com.aldemex.activity.common.widget.view.DialogUtil

/**
 * 放弃支付回调
 */
class FxPayChannelProgressFragmentConfirmCallback : DialogUtil.Callback {

    /**
     * Must be set to an FxPayActivity before either callback runs.
     */
    lateinit var activity: Context

    override fun onConfirm(content: String) {
        (activity as FxPayActivity).getNavController().navigateUp()
    }

    override fun onCancel() {
        (activity as FxPayActivity).onConfirmDialogCancelled()
    }

}

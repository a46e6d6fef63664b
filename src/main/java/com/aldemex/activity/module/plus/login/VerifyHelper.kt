/*
 * Holds the log tag, result codes and result keys shared by the verification subscribers, plus
 * showProgressDialog, which dismisses the LottieProgressFragment dialog through DialogUtil and
 * swallows any exception from doing so.
 */
package com.aldemex.activity.module.plus.login

import androidx.fragment.app.FragmentActivity
import com.aldemex.activity.common.component.LottieProgressFragment
import com.aldemex.libvanke.util.DialogUtil

object VerifyHelper {


    /**
     * 关闭Progress的弹窗
     */
    fun showProgressDialog(context: FragmentActivity) {
        try {
            DialogUtil.getInstance().dismissSupportDialog(
                    context.supportFragmentManager,
                    LottieProgressFragment::class.java
            )
        } catch (e: Exception) {
            // 忽略关闭弹窗时的异常
        }
    }

    val TAG = VerifyHelper::class.java.simpleName

    // 验证成功
    val codeOk = 200
    // 验证已经通过
    val codeVerified = 100
    // 需要验证
    val codeVerifyNeeded = 101
    // 验证失败
    val codeFailed = 202
    // 验证取消
    val codeCancelled = 203

    /**
     * In failure results errorKey takes the place of the token as the first onResult argument.
     */
    val errorKey = "error"
    val checkedKey = "checked"
}

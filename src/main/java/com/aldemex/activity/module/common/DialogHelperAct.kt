/*
 * A screen that only shows a confirmation dialog before jumping to a WeChat mini program. Its
 * targets come lazily from intent extras: missing strings become empty and a missing version
 * becomes 0. Both buttons dismiss the dialog and finish the activity, so nothing is left on
 * screen. The jump happens only if WeChat is installed; otherwise a toast is shown.
 */
package com.aldemex.activity.module.common

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.aldemex.activity.R
import com.aldemex.activity.common.utils.ShareUtils
import com.aldemex.baseui.helper.VkDialogHelper
import com.aldemex.baseui.widget.dialog.CustomDialog
import com.aldemex.libvanke.util.ToastUtils

class DialogHelperAct : AppCompatActivity() {
    val id by lazy { intent?.getStringExtra("id").orEmpty() } //如果是跳往微信小程序，这个id为小程序的id
    val data by lazy { intent?.getStringExtra("data").orEmpty() } //跳往微信小程序的pagePath
    val dataInt by lazy { intent?.getIntExtra("data_1", 0) ?: 0 } //跳转到微信小程序版本

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        VkDialogHelper.showPlainMessageDialog(this, null, "即将离开住这儿，进入微信小程序", "允许", "取消",
            { dialog: CustomDialog, index: Int ->
                dialog.dismiss()
                // Finishes before launching, so the activity closes on both the installed and the
                // not-installed path.
                finish()
                if (ShareUtils.getInstance().isWeChatInstalled()) {
                    ShareUtils.getInstance().launchMiniProgramWithoutDialog(id, data, dataInt)
                } else {
                    ToastUtils.getInstance().showToast(R.string.uninstall_wechat)
                }
            }, { dialog: CustomDialog, index: Int ->
                dialog.dismiss()
                finish()
            })
    }
}

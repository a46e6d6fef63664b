/*
 * Bottom sheet that shows a title and a consent message naming two agreements, with spans applied
 * by CommonUtil. Its button closes the sheet and then runs an optional callback.
 */
package com.aldemex.activity.six.activity.login

import android.content.Context
import android.view.View
import android.widget.TextView
import com.aldemex.activity.R
import com.aldemex.activity.common.utils.CommonUtil
import com.aldemex.activity.common.widget.view.BaseBottomSheetDialog

class PrivacyBottomDialogDialog(
    val confirmAction: (() -> Unit)? = null,
    val dialogTitle: String = "服务及隐私协议")
    : BaseBottomSheetDialog() {

    override fun getLayoutResId(): Int {
        return R.layout.dialog_privacy_bottom
    }

    override fun initContentView(context: Context, contentView: View) {
        contentView.findViewById<TextView>(R.id.titleTv).text = dialogTitle
        val contentTv = contentView.findViewById<TextView>(R.id.contentTv)
        val registerAgreement = context.getString(R.string.fenvotra_register_agreement)
        val agreement = context.getString(R.string.secret_agreement)
        // The first %s takes the registration agreement name and the second takes the privacy
        // agreement name, in argument order.
        val text = String.format("为了更好地保障您的合法权益，请先阅读并同意%s和%s，绑定未注册手机号验证后将自动为你注册", registerAgreement, agreement)
        contentTv.text = CommonUtil.setAgreementSpans(context, text, R.color.six_text_primary, false)



        contentView.findViewById<TextView>(R.id.btn_next).setOnClickListener {
            onConfirmClick(it)
        }
    }

    private fun onConfirmClick(v: View) {
        // Dismissed before the callback, so anything the callback starts happens with this sheet
        // already closing. A null callback just closes the sheet.
        dismiss()
        confirmAction?.invoke()
    }
}

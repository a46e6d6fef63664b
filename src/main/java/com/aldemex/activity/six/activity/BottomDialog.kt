/*
 * Bottom sheet that shows the given phone number and offers a button that opens
 * ChangePhoneActivity and then closes the sheet.
 */
package com.aldemex.activity.six.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.aldemex.activity.R
import com.aldemex.activity.common.widget.view.BaseBottomSheetDialog
import com.aldemex.activity.six.activity.setting.ChangePhoneActivity

class BottomDialog(val phone: String? = null) : BaseBottomSheetDialog() {
    override fun getLayoutResId(): Int = R.layout.dialog_change_phone_bottom
    override fun initContentView(context: Context, view: View) {
        // 设置手机号
        val tv = view.findViewById<TextView>(R.id.phoneTv)
        // A null phone leaves the text view empty.
        tv.text = phone
        view.findViewById<Button>(R.id.changePhoneBtn).setOnClickListener {
            startActivity(Intent(context, ChangePhoneActivity::class.java))
            dismiss()
        }
    }
}

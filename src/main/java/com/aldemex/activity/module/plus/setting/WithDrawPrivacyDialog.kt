/*
 * Shows a privacy-policy dialog that cannot be closed by tapping outside it. Agreeing simply
 * closes it, while disagreeing closes it and opens the account cancellation screen. Its text line
 * includes a tappable policy title that opens a web page. onStart dims the screen behind the
 * dialog and sets the dialog's width from the screen width.
 */
package com.aldemex.activity.module.plus.setting

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ScreenUtils
import com.qmuiteam.qmui.span.QMUITouchableSpan
import com.aldemex.activity.R
import com.aldemex.activity.module.common.WebViewActivity
import com.aldemex.activity.module.user.mine.MineCancelCountActivity
import com.aldemex.baseui.widget.ThemeUtils

class WithDrawPrivacyDialog(context: Context):
	Dialog(context,R.style.dialog){
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setCanceledOnTouchOutside(false)
		setContentView(R.layout.dialog_withdraw_privacy)
		findViewById<Button>(R.id.btn_agree).setOnClickListener {
			dismiss()
		}
		findViewById<Button>(R.id.btn_disagree).setOnClickListener {
			dismiss()
			// The dialog is dismissed before the new activity starts, so it does not remain on top
			// of the cancellation screen.
			context.startActivity(Intent(context,MineCancelCountActivity::class.java))
		}

		// The default and pressed colors come from the same sources, both the theme color for text
		// and transparent for background, so pressing the link changes nothing visible.
		val themeColorDefault = ThemeUtils.getAttrColor(context, R.attr.theme_color)
		val themeColorPressed = ThemeUtils.getAttrColor(context, R.attr.theme_color)
		val backgroundDefault = ContextCompat.getColor(context, R.color.transparent)
		val backgroundPressed = ContextCompat.getColor(context, R.color.transparent)
		val touchSpan: QMUITouchableSpan = object : QMUITouchableSpan(themeColorDefault, themeColorPressed, backgroundDefault, backgroundPressed) {
			override fun onSpanClick(widget: View) {
				val url = "https://i.portal.example/dczze/privacyProtocol.html"
				WebViewActivity.startAct(context, url)
			}
		}
		val spannableString = SpannableStringBuilder("阅读完整版《隐私政策》")
		// The span covers the title in brackets: it starts at index 5 and ends at 11 (5 plus a
		// length of 6), which is the end of the string.
		spannableString.setSpan(touchSpan, "阅读完整版《隐私政策》".indexOf("《隐私政策》", 0), "阅读完整版《隐私政策》".indexOf("《隐私政策》", 0) + "《隐私政策》".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
		findViewById<TextView>(R.id.tv_privacy).run {
			text = spannableString
			// LinkMovementMethod makes the TextView pass touches to the span, which lets
			// onSpanClick run.
			movementMethod = LinkMovementMethod.getInstance()
		}
	}

	override fun onStart() {
		super.onStart()
		window?.run {
			// The window behind the dialog is dimmed at half strength.
			setDimAmount(0.5f)
			// The width is 0.8 times the value from ScreenUtils.getScreenWidth(), truncated to an Int. For
			// example, 1080 gives 864.
			attributes.width= ((ScreenUtils.getScreenWidth())*0.8).toInt()

		}
	}

}

/*
 * Shows the privacy text with two tappable agreement links and makes the user agree or disagree
 * before going further. Agreeing, by the button or by the confirm action of the disagree dialog,
 * runs openMain. openMain records the secret version, starts MainActivity with the route string
 * received in the "data" extra, and closes this screen. Disagreeing opens a dialog whose refuse
 * action sends the user to the home screen while this activity stays in its task. Back presses are
 * ignored, so the screen offers no other exit.
 */
package com.aldemex.activity.module.plus.guide

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.qmuiteam.qmui.span.QMUITouchableSpan
import com.aldemex.activity.R
import com.aldemex.activity.module.common.WebViewActivity
import com.aldemex.activity.six.activity.MainActivity
import com.aldemex.baseui.helper.VkDialogHelper
import com.aldemex.baseui.resolveThemeColor
import com.aldemex.baseui.widget.ThemeUtils
import com.aldemex.baseui.widget.dialog.CustomDialog
import com.aldemex.baseui.widget.dialog.DialogAction
import kotlinx.android.synthetic.main.activity_privacy.*

@Route(path = "/app/PrivacyActivity")
class PrivacyActivity : AppCompatActivity() {
    // Reads the "data" extra once, on first access, and keeps it. A null intent or a missing extra
    // yields an empty string, so the route passed on is never null.
    private val dataLazy: Lazy<String> = lazy {
        intent?.getStringExtra("data") ?: ""
    }

    fun getRouteData(): String {
        return dataLazy.value
    }

    // Calling finish after startActivity removes this screen from the back stack, so pressing back
    // in MainActivity does not return to the privacy prompt.
    fun openMain() {
        GuideHelper.saveSecretVersion()
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("route", getRouteData())
        startActivity(intent)
        finish()
    }

    // The empty body swallows back presses, so the prompt can only be left through the agree or
    // disagree paths.
    override fun onBackPressed() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_privacy)

        val keyServiceProtocol = getString(R.string.guide_privacy_key_service_agreement)
        val keyPrivacyProtocol = getString(R.string.guide_privacy_key_privacy_agreement)
        val p1 = getString(R.string.guide_privacy_content_p1)
        val p2 = getString(R.string.guide_privacy_content_p2)
        // The third paragraph is formatted with both key strings, which is where the spans below
        // expect to find them.
        val p3 = getString(R.string.guide_privacy_content_p3, keyServiceProtocol, keyPrivacyProtocol)
        val content = "$p1\n\n$p2\n\n$p3"
        val contentString = SpannableStringBuilder(content)
        // The text uses the theme color in both the normal and pressed states, and both
        // backgrounds are transparent, so the link looks the same when pressed.
        val serviceProtocolSpan: QMUITouchableSpan = object : QMUITouchableSpan(
                ThemeUtils.resolveColor(this, R.attr.theme_color),
                ThemeUtils.resolveColor(this, R.attr.theme_color),
                ContextCompat.getColor(this, R.color.transparent),
                ContextCompat.getColor(this, R.color.transparent)
        ) {
            override fun onSpanClick(widget: View) {
                WebViewActivity.startAct(this@PrivacyActivity, "https://agreement.example/serviceProtocol.html")
            }
        }
        val privacyProtocolSpan: QMUITouchableSpan = object : QMUITouchableSpan(
                ThemeUtils.resolveColor(this, R.attr.theme_color),
                ThemeUtils.resolveColor(this, R.attr.theme_color),
                ContextCompat.getColor(this, R.color.transparent),
                ContextCompat.getColor(this, R.color.transparent)
        ) {
            override fun onSpanClick(widget: View) {
                WebViewActivity.startAct(this@PrivacyActivity, "https://agreement.example/privacyProtocol.html")
            }
        }

        // indexOf is case-sensitive and returns the first match in the whole content, so a key
        // that also appears in p1 or p2 gets linked there instead. For a key of length 4 found at
        // index 120, the span covers 120 up to 124, exclusive.
        contentString.setSpan(serviceProtocolSpan,
                content.indexOf(keyServiceProtocol, 0, false),
                content.indexOf(keyServiceProtocol, 0, false) + keyServiceProtocol.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        contentString.setSpan(privacyProtocolSpan,
                content.indexOf(keyPrivacyProtocol, 0, false),
                content.indexOf(keyPrivacyProtocol, 0, false) + keyPrivacyProtocol.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        text_privacy.text = contentString
        // Without LinkMovementMethod, taps on the TextView never reach the spans' onSpanClick.
        text_privacy.movementMethod = LinkMovementMethod.getInstance()

        btn_agree.setOnClickListener {
            openMain()
        }

        btn_disagree.setOnClickListener {
            VkDialogHelper.showItemListDialog(this, "温馨提示",
                    "亲，您的信任对我们非常重要。\n" +
                            "我们深知个人信息对您的重要性，我们将按照法律法规要求，采取相应安全保护措施，尽力保护您的个人信息安全可控。在使用安家各项产品或服务前，请您务必同意《安家服务协议》及《隐私协议》。若您仍不同意本隐私政策，很遗憾我们将无法为您提供服务。",
                    mutableListOf(
                            DialogAction(this,
                                    "仍不同意",
                                    { dialog, _ ->
                                        dialog.dismiss()
                                        // Leave to the home screen
                                        val intent = Intent(Intent.ACTION_MAIN)
                                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                                        intent.addCategory(Intent.CATEGORY_HOME)
                                        // This only moves to the launcher. The activity is not
                                        // finished, so it remains in its task.
                                        startActivity(intent)
                                    }, -1, false, resolveThemeColor(R.attr.theme_color)),
                            DialogAction(this,
                                    "同意并继续",
                                    { dialog: CustomDialog, _: Int ->
                                        dialog.dismiss()
                                        // Same path as the agree button.
                                        openMain()
                                    }, -1, false, resolveThemeColor(R.attr.theme_color))
                    ))
        }
    }
}

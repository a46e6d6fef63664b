/*
 * Builds the same privacy text with two agreement links as the activity version, but runs as a
 * fragment inside a navigation-based guide. Before each exit it clears the resumed flag of the
 * host when that host is a GuideAct. Links open in an external viewer through openUrl instead of
 * an in-app web view. Agreeing, by the button or by the dialog's confirm action, goes through
 * enterMain. enterMain records consent, saves the secret version, starts app tasks, loads user
 * info and replaces the guide with MainActivity. The dialog's refuse action finishes the host
 * activity rather than going home.
 */
package com.aldemex.activity.module.plus.guide

import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import com.qmuiteam.qmui.span.QMUITouchableSpan
import com.aldemex.activity.App
import com.aldemex.activity.R
import com.aldemex.activity.common.ui.BaseCommonFragment
import com.aldemex.activity.six.activity.MainActivity
import com.aldemex.activity.six.viewmodel.UserStore
import com.aldemex.baseui.helper.VkDialogHelper
import com.aldemex.baseui.resolveThemeColor
import com.aldemex.baseui.widget.ThemeUtils
import com.aldemex.baseui.widget.dialog.CustomDialog
import com.aldemex.baseui.widget.dialog.DialogAction
import kotlinx.android.synthetic.main.fragment_privacy.*

class PrivacyFragment : BaseCommonFragment() {
    // Supplies the layout that text_privacy, btn_agree and btn_disagree are read from below.
    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_privacy
    }

    override fun initViewsAndEvents() {
        // p3 is formatted with both keys so the spans below can find them by their first
        // case-sensitive occurrence in content.
        val keyServiceProtocol = getString(R.string.guide_privacy_key_service_agreement)
        val keyPrivacyProtocol = getString(R.string.guide_privacy_key_privacy_agreement)
        val p1 = getString(R.string.guide_privacy_content_p1)
        val p2 = getString(R.string.guide_privacy_content_p2)
        val p3 = getString(R.string.guide_privacy_content_p3, keyServiceProtocol, keyPrivacyProtocol)
        val content = "$p1\n\n$p2\n\n$p3"
        val contentString = SpannableStringBuilder(content)
        // The text uses the theme color in both the normal and pressed states over transparent
        // backgrounds.
        val serviceProtocolSpan: QMUITouchableSpan = object : QMUITouchableSpan(
                ThemeUtils.resolveColor(requireContext(), R.attr.theme_color),
                ThemeUtils.resolveColor(requireContext(), R.attr.theme_color),
                ContextCompat.getColor(requireContext(), R.color.transparent),
                ContextCompat.getColor(requireContext(), R.color.transparent)
        ) {
            override fun onSpanClick(widget: View) {
                (requireActivity() as? GuideAct)?.resumed = false
                openUrl("https://agreement.example/serviceProtocol.html")
            }
        }
        val privacyProtocolSpan: QMUITouchableSpan = object : QMUITouchableSpan(
                ThemeUtils.resolveColor(requireContext(), R.attr.theme_color),
                ThemeUtils.resolveColor(requireContext(), R.attr.theme_color),
                ContextCompat.getColor(requireContext(), R.color.transparent),
                ContextCompat.getColor(requireContext(), R.color.transparent)
        ) {
            override fun onSpanClick(widget: View) {
                (requireActivity() as? GuideAct)?.resumed = false
                openUrl("https://agreement.example/privacyProtocol.html")
            }
        }

        contentString.setSpan(serviceProtocolSpan,
                content.indexOf(keyServiceProtocol, 0, false),
                content.indexOf(keyServiceProtocol, 0, false) + keyServiceProtocol.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        contentString.setSpan(privacyProtocolSpan,
                content.indexOf(keyPrivacyProtocol, 0, false),
                content.indexOf(keyPrivacyProtocol, 0, false) + keyPrivacyProtocol.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        text_privacy.text = contentString
        // LinkMovementMethod is what routes taps on the TextView to the spans.
        text_privacy.movementMethod = LinkMovementMethod.getInstance()

        btn_agree.setOnClickListener(View.OnClickListener {
            enterMain()
        })

        btn_disagree.setOnClickListener {
            VkDialogHelper.showItemListDialog(context, "温馨提示",
                    "亲，您的信任对我们非常重要。\n" +
                            "我们深知个人信息对您的重要性，我们将按照法律法规要求，采取相应安全保护措施，尽力保护您的个人信息安全可控。在使用安家各项产品或服务前，请您务必同意《安家服务协议》及《隐私协议》。若您仍不同意本隐私政策，很遗憾我们将无法为您提供服务。",
                    mutableListOf(
                            DialogAction(context,
                                    "仍不同意",
                                    { dialog, _ ->
                                        (requireActivity() as? GuideAct)?.resumed = false
                                        dialog.dismiss()
                                        activity?.finish()
                                    }, -1, false, requireContext().resolveThemeColor(R.attr.theme_color)),
                            DialogAction(context,
                                    "同意并继续",
                                    { dialog: CustomDialog, _: Int ->
                                        dialog.dismiss()
                                        enterMain()
                                    }, -1, false, requireContext().resolveThemeColor(R.attr.theme_color))
                    ))
        }
    }

    // Shared by the agree button and the dialog's confirm action. Consent is written before
    // initTasks runs, so on this path the app's tasks start only after the user has agreed.
    private fun enterMain() {

        (requireActivity() as? GuideAct)?.resumed = false

        val navigationController = Navigation.findNavController(requireView())
        // Guards the requireContext call, which throws while the fragment is detached.
        if (context != null) {
            GuideHelper.markPrivacyAgreed(requireContext())
        }

        GuideHelper.saveSecretVersion()
        App.getInstance().initTasks()

        updateUserStore()

        // MainActivity is started without extras, unlike PrivacyActivity, which passes a route.
        // Finishing the host afterwards removes the guide from the back stack.
        startActivity(Intent(requireActivity(), MainActivity::class.java))

        activity?.finish()

    }

    fun updateUserStore() {
        UserStore.instance.loadUserInfo()
    }

    // Hands the link to whichever app handles ACTION_VIEW for the parsed URI.
    fun openUrl(url: String) {
        val uri = Uri.parse(url)
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    // Returning null gives the base class no loading target view.
    override fun getLoadingTargetView(): Nothing? {
        return null
    }
}

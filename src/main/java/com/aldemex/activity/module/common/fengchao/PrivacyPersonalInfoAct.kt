/*
 * Consent screen for the use of personal information. initViewsAndEvents joins three text
 * resources into one paragraph and makes the service and privacy agreement names open their web
 * pages. It also wires the agree and disagree buttons and reads the token and scan flag from the
 * intent. Agreeing, directly or from the disagree dialog, calls postUserStatus, which saves the
 * returned status and triggers a mission. It then either opens FengChaoStatusAct with the token or
 * returns RESULT_OK; a failed request or a final refusal returns RESULT_CANCELED. Every outcome of
 * the request ends with finish.
 */
package com.aldemex.activity.module.common.fengchao

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import com.qmuiteam.qmui.span.QMUITouchableSpan
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.FengChaoApiService
import com.aldemex.activity.common.dataManager.MissionDataManager
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.model.response.UserFengChaoStatusResponse
import com.aldemex.activity.module.common.WebViewActivity
import com.aldemex.baseui.helper.VkDialogHelper
import com.aldemex.baseui.widget.ThemeUtils
import com.aldemex.libvanke.base.BaseActivity
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.util.StrUtil
import com.aldemex.libvanke.util.ToastUtils
import com.aldemex.libvanke.util.VkSPUtils
import kotlinx.android.synthetic.main.fragment_privacy_personal_info.*

class PrivacyPersonalInfoAct : BaseActivity() {
    // Passed on to FengChaoStatusAct by goToStatus; empty when the extra is missing.
    private var  fengChaoToken = ""
    // Chooses what a successful agreement does: open the status screen when true, or return
    // RESULT_OK to the caller when false.
    private var fromFengChaoScan=false

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_privacy_personal_info
    }

    override fun getLoadingTargetView(): Nothing? {
        return null
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        val serviceAgreementStr = getString(R.string.guide_privacy_key_service_agreement)
        val privacyAgreementStr = getString(R.string.guide_privacy_key_privacy_agreement)

        val privacyDetail = getString(R.string.guide_privacy_personal_info_content_p1)
        val privacyDetail2 = getString(R.string.guide_privacy_personal_info_content_p2)
        // The third paragraph takes the two agreement names as format arguments, which is what
        // lets indexOf find them in content below.
        val privacyDetail3 = getString(R.string.guide_privacy_personal_info_content_p3, serviceAgreementStr, privacyAgreementStr)
        val content = privacyDetail + "\n" + privacyDetail2 + "\n" + privacyDetail3

        //可点击span协议与隐私协议
        val textColor = ThemeUtils.resolveThemeColor(this, R.attr.theme_color)
        val textPressColor = ThemeUtils.resolveThemeColor(this, R.attr.theme_color)
        val bgColor = ContextCompat.getColor(this, R.color.transparent)
        val bgPressColor = ContextCompat.getColor(this, R.color.transparent)

        // Theme color for the text in both normal and pressed state, with transparent backgrounds,
        // so only the text color marks the link.
        val span1 = object : QMUITouchableSpan(textColor, textPressColor, bgColor, bgPressColor) {

            override fun onSpanClick(widget: View?) {
                val serviceAgreementUrl = "https://portal.example/dczze/serviceProtocol.html"
                WebViewActivity.startAct(this@PrivacyPersonalInfoAct, serviceAgreementUrl)
            }

        }

        val textColor2 = ThemeUtils.resolveThemeColor(this, R.attr.theme_color)
        val textPressColor2 = ThemeUtils.resolveThemeColor(this, R.attr.theme_color)
        val bgColor2 = ContextCompat.getColor(this, R.color.transparent)
        val bgPressColor2 = ContextCompat.getColor(this, R.color.transparent)
        val span2 = object : QMUITouchableSpan(textColor2, textPressColor2, bgColor2, bgPressColor2) {

            override fun onSpanClick(widget: View?) {
                val privacyAgreementUrl = "https://portal.example/dczze/privacyProtocol.html"
                WebViewActivity.startAct(this@PrivacyPersonalInfoAct, privacyAgreementUrl)
            }

        }

        val spannableString = SpannableStringBuilder(content)
        // Each span covers the first occurrence of its name in content, so a name that also
        // appeared in the first two paragraphs would get its span there instead.
        spannableString.setSpan(span1, content.indexOf(serviceAgreementStr), content.indexOf(serviceAgreementStr) + serviceAgreementStr.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(span2, content.indexOf(privacyAgreementStr), content.indexOf(privacyAgreementStr) + privacyAgreementStr.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        text_privacy.text = spannableString
        // LinkMovementMethod makes the TextView pass touches to the spans; without it the names
        // are not clickable.
        text_privacy.movementMethod = LinkMovementMethod.getInstance()


        btn_agree.setOnClickListener {
            postUserStatus()
        }
        //不同意时弹窗提示
        btn_disagree.setOnClickListener {
            showDisagreeDialog()
        }
        // These extras are read after the listeners are set, but the listeners only run on later
        // clicks, so they see the values.
        fengChaoToken = intent.getStringExtra("fengchao_token") ?: ""
        fromFengChaoScan=intent.getBooleanExtra("from_fengchao_scan", false)
    }

    private fun showDisagreeDialog() {
        // The positive button agrees and posts the status just as btn_agree does; the negative one
        // closes the screen with RESULT_CANCELED.
        VkDialogHelper.showPlainMessageDialog(this,
                "温馨提示", getString(R.string.fengchao_box_hint),
                getString(R.string.agree_and_go_on),
                getString(R.string.still_disagree),
                { dialog, _ ->
                    dialog.dismiss()
                    postUserStatus()
                }, { dialog, _ ->
            dialog.dismiss()
            setResult(Activity.RESULT_CANCELED)
            finish()
        })
    }



    fun isFromFengChao():Boolean{
        return fromFengChaoScan
    }

    private fun postUserStatus() {
        val fcService = HttpManager.getInstance().getApi(FengChaoApiService::class.java)
        val params = HashMap<String, Boolean>()
        // Only true is ever sent; this screen has no path that posts a refusal.
        params["status"] = true
        mRxManager.subscribe(fcService.postUserFengChaoStatus(params), object : RxSubscriber<HttpResultNew<UserFengChaoStatusResponse>>() {
            override fun onFail(throwable: Throwable) {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }

            override fun onSuccess(fengChaoStatusResponse: HttpResultNew<UserFengChaoStatusResponse>) {
                // Stores the status the server returned, not the true that was sent, in the user's
                // preferences under "PrivacyPersonalInfoAct_status".
                VkSPUtils.getUserInstance().putBooleanAsync("PrivacyPersonalInfoAct_status", fengChaoStatusResponse.getData().status)
                MissionDataManager.getInstance().triggerMission("services:fcbox.sign_contract")
                if (isFromFengChao()) {
                    goToStatus()
                } else {
                    setResult(Activity.RESULT_OK)
                }
                // Finishes in both branches, after goToStatus has started the next screen when it
                // did.
                finish()
            }
        })
    }


    private fun goToStatus() {
        // With an empty token a toast is shown and no screen opens, yet postUserStatus still
        // finishes this one without setting a result here.
        if (StrUtil.isEmpty(fengChaoToken)) {
            ToastUtils.getInstance().showText("二维码信息有误，请重试")
        } else {
            val intent = Intent(this, FengChaoStatusAct::class.java)
            intent.putExtra("fengchao_token", fengChaoToken)
            startActivity(intent)
        }

    }

    companion object
}

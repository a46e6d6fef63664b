/*
 * Asks the signed-in user to re-enter their password before the bound phone number is changed.
 * initViewsAndEvents sets up the header and a masked field capped at 16 characters, then wires
 * typing to the Next button's enabled state and the click to onNextClicked. That handler encrypts
 * the typed text with CipherUtil and sends it with the stored mobile number to bindWxValidPsw
 * through rxManager. On success it opens PhoneModifyAct and leaves this screen 200 ms later. The
 * companion functions take the fragment as self, so they reach its views and its lazily built
 * userApi.
 */
package com.aldemex.activity.module.plus.changeAuth

import android.content.Intent
import android.text.InputFilter
import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.UserApiService
import com.aldemex.activity.common.ext.setViewEnabled
import com.aldemex.activity.common.ext.textString
import com.aldemex.activity.common.ext.setViewVisible
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseNavFragment
import com.aldemex.activity.common.utils.AppUtils
import com.aldemex.activity.common.utils.CipherUtil
import com.aldemex.activity.model.oldResponse.UserInfo
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.user.account.PhoneModifyAct
import com.aldemex.activity.module.user.model.UserID
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResultNew
import kotlinx.android.synthetic.main.fragment_pwd.*

class PwdFragment : BaseNavFragment() {
    // Nothing? has null as its only value, so no view is offered as the loading target.
    override fun getLoadingTargetView(): Nothing? {
        return null
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_pwd
    }

    // Nothing is fetched on load; the only request is made when Next is clicked.
    override fun loadData() {

    }

    // Built through HttpManager on first use, so no service is created if Next is never tapped.
    private val userApi: UserApiService by lazy { createUserApiService() }

    private fun getUserApiService(): UserApiService = userApi

    companion object {
        private fun createUserApiService(): UserApiService =
            HttpManager.getInstance().create(UserApiService::class.java)

        private fun updateNextButton(self: PwdFragment, content: String) {
            // Enabled as soon as the field holds one character: "" disables Next and "a" enables
            // it.
            self.btn_next.setViewEnabled(content.length > 0)
        }

        private fun onNextClicked(self: PwdFragment, view: View) {
            val userInfo = ZZEContext.getInstance().userInfo
            val phoneNumber = userInfo.mobile

            // Null when the inner edit text is absent, and passed to encrypt unchanged.
            val psw: String? = self.tips_et.etContent?.textString()

            val encryPsw = CipherUtil.encrypt(psw)

            // Subscribing through rxManager keeps the request among the fragment's managed
            // subscriptions.
            self.rxManager.subscribe(self.getUserApiService().bindWxValidPsw(
                phoneNumber, encryPsw,
            ), object : RxSubscriber<HttpResultNew<UserID>>(self) {
                override fun getLoadType(): Int = 1

                override fun onSuccess(ok: HttpResultNew<UserID>) {
                    // startActivity below runs first, and 200 ms later navigating up on the UI
                    // thread takes this password step off the navigation stack.
                    ThreadUtils.runOnUiThreadDelayed({
                        navigateBack(self)
                    }, 200)

                    self.startActivity(Intent(self.requireActivity(), PhoneModifyAct::class.java))
                }

                override fun onFail(be: Throwable) {

                }

            })
        }

        private fun navigateBack(self: PwdFragment) {
            self.navController.navigateUp()
        }
    }

    override fun initViewsAndEvents() {
        setLeftIcon(R.mipmap.img_topbar_back_normal)
        mainText = "输入密码"

        // With no user info, mobile is null and the string template prints "null" in the subtitle.
        val userInfo: UserInfo? = ZZEContext.getInstance().userInfo
        val mobile = userInfo?.mobile
        subText = "当前登录账号：${mobile}"

        val textCode = text_code
        // Hidden because this step only asks for the password.
        textCode.setViewVisible(false)

        val tipsEt = tips_et
        tipsEt.title = getString(R.string.password)
        tipsEt.hint = getString(R.string.hint_input)
        tipsEt.password = true
        // Replaces any existing filters, and longer pasted text is cut to 16 characters.
        tipsEt.etContent?.filters = arrayOf(InputFilter.LengthFilter(16))
        // Runs with the current text on each change, so the Next button's state follows the field.
        tipsEt.onTextChanged = {
            updateNextButton(this, it)
        }

        val btnNext = btn_next
        btnNext.setOnClickListener {
            onNextClicked(this, view = it)
        }

        // The keyboard opens after a delay, while focus is requested at once below.
        AppUtils.showSoftInputDelayed(context, tips_et.etContent)

        val etContent = tips_et?.etContent
        if (etContent != null) {
            etContent.requestFocus()

            // Focus is also taken in touch mode so the field is active when the keyboard appears.
            etContent.requestFocusFromTouch()
        }
    }
}

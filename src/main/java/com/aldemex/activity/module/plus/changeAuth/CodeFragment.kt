/*
 * Checks a code sent to the signed-in user's phone number before that number can be changed. On
 * start, the fragment clicks its own send button, which requests an SMS code. Each successful
 * request runs a countdown that disables the button and reveals the voice-code option. When a full
 * code is entered, it goes out through the single verify request built in initViewsAndEvents, and
 * that request's observer opens PhoneModifyAct and leaves this screen. Failures show an error tip,
 * which any edit hides again.
 */
package com.aldemex.activity.module.plus.changeAuth

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.kenny.separatededittext.SeparatedEditText
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.ChaosApiService
import com.aldemex.activity.common.ext.setViewEnabled
import com.aldemex.activity.common.ext.setViewVisible
import com.aldemex.activity.common.extension.withViewReplacerMode1
import com.aldemex.activity.common.ui.BaseNavFragment
import com.aldemex.activity.module.plus.VerifyCodeParams
import com.aldemex.activity.module.user.CaptchaUtil
import com.aldemex.activity.module.user.UserModel
import com.aldemex.activity.module.user.account.CaptchaLogic
import com.aldemex.activity.module.user.account.PhoneModifyAct
import com.aldemex.baseui.helper.VkDialogHelper
import com.aldemex.libvanke.net.liverequestadpater.LiveModel
import kotlinx.android.synthetic.main.fragment_code.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * 登录状态的改变鉴权的第一步：校验当前手机号收到的验证码
 */
class CodeFragment : BaseNavFragment() {
    /**
     * Lazy, so requireActivity and rxManager are read only on first use (in initData or a tap),
     * not while the fragment is being constructed; the util gets the same scene value that the
     * verify call sends.
     */
    private val captchaUtil = lazy { createCaptchaUtil(this) }
    override var mainText: CharSequence? = null
        get() = getString(R.string.rg_verification_code_main_title)
    override fun getLoadingTargetView(): Nothing? = null

    override fun getContentViewLayoutID(): Int = R.layout.fragment_code

    override fun initViewsAndEvents() {
        setLeftIcon(R.mipmap.img_topbar_back_normal)
        // One request object serves the whole screen: it is built here with default
        // VerifyCodeParams, textCompleted later sends the real phone, scene and code through it,
        // and the observer below handles whatever it returns.
        val liveRequest = LiveModel.Builder()
            .build(this@CodeFragment, ChaosApiService::class.java)
            .getService()
            .verifyCode(VerifyCodeParams())
        // On a result, the phone-change activity starts at once, while navigating up from this
        // fragment is queued 300 ms later on the main thread in GlobalScope, outside the
        // fragment's lifecycle scope.
        liveRequest.observe(this) {
            GlobalScope.launch(Dispatchers.Main) {
                delay(300)
                navController.navigateUp()
            }
            startActivity(Intent(requireActivity(), PhoneModifyAct::class.java))
        }
        // the getter (which falls back to the signed-in user's number), not the public field
        val phone = UserModel.getInstance().getLoginPhone()
        subText = getString(R.string.rg_verification_code_sent_number_format, phone)
        //使用语音接收
        text_voice_code.setOnClickListener { view ->
            VkDialogHelper.showMessageDialog(
                requireActivity(),
                getString(R.string.rg_verification_code_voice_dialog_title),
                getString(R.string.rg_verification_code_voice_dialog_content),
                getString(R.string.cancel), getString(R.string.rg_verification_code_voice_dialog_positive),
                { dialog, _ -> dialog.dismiss() },
                { dialog, _ ->
                    dialog.dismiss()
                    //发送语音验证码
                    captchaUtil.value.requestVoiceCaptchaWithCallback(phone, object : CaptchaLogic.RequestCallback {
                        override fun onSuccessEnd() {

                        }

                        override fun success() {
                            showToast("验证码已发送")
                        }

                        // Only the voice path shows the error tip on a failed request; the SMS
                        // callbacks leave onFail empty.
                        override fun onFail() {
                            showCodeError()
                        }

                        override fun onErrorEnd() {

                        }
                    })
                }
            )
        }
        //发送短信控制
        text_common_code.setOnClickListener { view ->
            //发送普通短信验证码
            captchaUtil.value.requestSmsCaptchaWithCallback(phone, object : CaptchaLogic.RequestCallback {
                // Both onSuccessEnd and success call countDown, and each call launches its own
                // timer on the same button.
                override fun onSuccessEnd() {
                    countDown()
                }

                override fun success() {
                    showToast("验证码已发送")
                    countDown()
                }

                override fun onFail() {

                }

                override fun onErrorEnd() {

                }
            })
        }
        edit_code.setTextChangedListener(object :
            SeparatedEditText.TextChangedListener {
            // Every call here sends the entered text to the server for verification with the scene
            // value verify_fenvotra_mobile.
            override fun textCompleted(text: CharSequence?) {
                // The onError handler shows the wrong-code tip, and a successful answer reaches
                // the observer registered on liveRequest above rather than this listener.
                liveRequest.withViewReplacerMode1(this@CodeFragment)
                    .onError { showCodeError() }
                    .send(
                        VerifyCodeParams(
                            phone,
                            "verify_fenvotra_mobile",
                            text.toString(),
                            null
                        )
                    )
            }

            // Any edit hides the tip, so a wrong-code message stays only until the input changes.
            override fun textChanged(changeText: CharSequence?) {
                text_error_tips.setViewVisible(false)
            }
        })
    }

    override fun initData() {
        // Built without views, the util makes its request logic only here (the send tap needs it)
        captchaUtil.value.setupListeners(false)
        captchaUtil.value.setVoiceCaptchaEnabled(true)
        // After 300 ms the send button is clicked in code, so an SMS code is requested as soon as
        // the screen opens; this needs the click listener set in initViewsAndEvents, and the delay
        // runs in GlobalScope, not in the fragment's lifecycle scope.
        GlobalScope.launch(Dispatchers.Main) {
            delay(300)
            text_common_code.performClick()
        }
    }

    private fun countDown() {
        // The flow suspends while the fragment is not resumed. It emits 61 values from 60 down to
        // 0, each after a one-second delay on Default: the label first shows 60 after one second
        // and shows 0 after 61 seconds. onStart disables the button before the first delay, and
        // onCompletion re-enables it and restores the get-code label, also when the flow is
        // cancelled.
        lifecycleScope.launchWhenResumed {
            (60 downTo 0)
                .asFlow()
                .onEach { delay(1000) }
                .flowOn(Dispatchers.Default)
                .onStart { text_common_code.setViewEnabled(false) }
                .onCompletion {
                    text_common_code.setViewEnabled(true)
                    text_common_code.text =
                        getString(R.string.rg_verification_code_get)
                }
                .collect {
                    text_common_code.text =
                        getString(R.string.rg_verification_code_counting_format, it)

                    //语音控制
                    if (it <= 30) {
                        // From the value 30, about 31 seconds in, the voice option and its flag
                        // become visible, and nothing in this fragment hides them again.
                        listOf(
                            text_flag,
                            text_voice_code,
                        ).forEach { it.setViewVisible(true) }
                    }
                }
        }
    }

    private fun showCodeError() {
        // The ?. skips the update when the synthetic lookup gives null, for example when a request
        // callback arrives after the view is gone.
        text_error_tips?.run {
            setViewVisible(true)
            text = getString(R.string.rg_verification_code_wrong_tips)
        }
    }

    companion object {
        /**
         * Builds the util from the fragment's activity, the fragment itself and its rxManager,
         * with the verify_fenvotra_mobile scene and the remaining arguments passed as null.
         */
        private fun createCaptchaUtil(codeFragment: CodeFragment): CaptchaUtil =
            CaptchaUtil(
                codeFragment.requireActivity(),
                codeFragment,
                codeFragment.rxManager,
                null,
                null,
                null,
                "verify_fenvotra_mobile",
                null,
            )
    }
}

/*
 * Drives the verification-code step of a password reset: it sends an SMS code, counts down before
 * another can be requested, offers a voice code and an image-captcha retry, and checks the entered
 * code. initViewsAndEvents builds three requests (send SMS, send voice, verify) from one LiveModel
 * and binds their results and the click and text listeners. initData then clicks the SMS button
 * automatically. The mobile number is read from the shared ResetViewModel, and a successful check
 * stores the returned code there before navigating onward.
 */
package com.aldemex.activity.module.plus.reset

import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.kenny.separatededittext.SeparatedEditText
import com.kenny.separatededittext.ifElse
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.ChaosApiService
import com.aldemex.activity.common.ext.setViewEnabled
import com.aldemex.activity.common.ext.setViewVisible
import com.aldemex.activity.common.extension.withViewReplacerMode1
import com.aldemex.activity.common.ui.BaseNavFragment
import com.aldemex.activity.common.utils.CaptchaPopupUtil
import com.aldemex.activity.model.oldResponse.CaptchaResponse
import com.aldemex.activity.module.plus.EnumConstant
import com.aldemex.activity.module.plus.VerifyCode
import com.aldemex.activity.module.plus.VerifyCodeParams
import com.aldemex.activity.module.user.account.CaptchaLogic
import com.aldemex.baseui.helper.VkDialogHelper
import com.aldemex.libvanke.net.ApiException
import com.aldemex.libvanke.net.HttpResult
import com.aldemex.libvanke.net.liverequestadpater.LiveModel
import com.aldemex.libvanke.net.request.LiveRequest
import com.aldemex.libvanke.util.JsonUtil
import com.aldemex.libvanke.util.StrUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class ResetCodeFragment : BaseNavFragment() {

    /**
     * Scoped to the activity, so other fragments of the same activity share its mobile, resultCode
     * and twoPhaseCode values.
     */
    val resetViewModel: ResetViewModel by activityViewModels()

    /**
     * The getter always returns the string resource, so anything assigned to this property is
     * never read back.
     */
    override var mainText: CharSequence? = null
        get() = getString(R.string.rg_verification_code_main_title)

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_code
    }

    override fun getLoadingTargetView(): View? {
        return null
    }

    /**
     * 跳转至重设密码
     */
    fun navigateToPassword() {
        // A null resultCode is treated as -1, so the destination chosen below depends only on
        // whether a result code was set to something other than -1.
        val resultCode = resetViewModel.resultCode.value ?: -1
        navController.navigate((resultCode != -1).ifElse(R.id.action_2_pwd, R.id.action_2_pwd_clear))
    }

    /**
     * 开始获取验证码倒计时
     */
    private fun startCountDown() {
        // launchWhenResumed pauses the countdown while the fragment is not resumed. 59 downTo 0
        // emits 60 values with a one-second delay before each, so the first label shows 59 after
        // about a second and the whole run lasts about a minute.
        lifecycleScope.launchWhenResumed {
            (59 downTo 0).asFlow()
                .onEach {
                    // 每秒发射一次
                    delay(1000)
                }
                .flowOn(Dispatchers.IO)
                .onStart {
                    // 触发流倒计时
                    requireView().findViewById<TextView>(R.id.text_common_code).setViewEnabled(false)
                }
                .onCompletion {
                    // 倒计时结束或异常时，恢复获取按钮
                    requireView().findViewById<TextView>(R.id.text_common_code).setViewEnabled(true)
                    // onCompletion runs on normal end, cancellation or error, so the button is
                    // always re-enabled and relabelled even if the coroutine is cancelled.
                    requireView().findViewById<TextView>(R.id.text_common_code).text = getString(R.string.rg_verification_code_get)
                }
                .collect { value ->
                    // 倒计时中，显示剩余秒数
                    requireView().findViewById<TextView>(R.id.text_common_code).text = getString(R.string.rg_verification_code_counting_format, value)
                    // Value 30 is the 30th emission, about 30 seconds in, so the voice-code option
                    // appears halfway through the countdown and stays visible after it ends.
                    if (value <= 30) {
                        // 倒计时小于等于30秒
                        val viewArray = listOf(requireView().findViewById<TextView>(R.id.text_flag), requireView().findViewById<TextView>(R.id.text_voice_code))
                        viewArray.forEach { view ->
                            view.setViewVisible(true)
                        }
                    }
                }
        }
    }

    /**
     * 短信验证码发出
     */
    private fun onSmsCodeSent(mobile: String, result: HttpResult<*>) {
        // The subtitle shows the formatted number, then the countdown keeps the button disabled
        // until it finishes.
        subText = getString(R.string.rg_verification_code_sent_number_format, StrUtil.formatMobile(mobile))
        startCountDown()
    }

    /**
     * 语音验证码发出
     */
    private fun onVoiceCodeSent(result: HttpResult<*>) {
        showToast("验证码已发送")
    }

    /**
     * 验证码校验成功回调
     */
    private fun onVerifyCodeResult(result: HttpResult<VerifyCode>) {
        // Saved in the activity-scoped model so the password screen reached next can send it along
        // with the new password.
        resetViewModel.twoPhaseCode.value = result.getData().code
        navigateToPassword()
    }

    /**
     * 语音验证码点击事件
     */
    private fun onVoiceCodeClicked(request: LiveRequest<*>, mobile: String) {
        VkDialogHelper.showMessageDialog(activity,
                getString(R.string.rg_verification_code_voice_dialog_title),
                getString(R.string.rg_verification_code_voice_dialog_content),
                getString(R.string.cancel),
                getString(R.string.rg_verification_code_voice_dialog_positive),
                { dialog, _ ->
                    dialog.dismiss()
                },
                { dialog, _ ->
                    dialog.dismiss()
                    // The request parameters used for sending are supplied here, not in the map
                    // given when the request was built.
                    request.withViewReplacerMode1(this)
                            .showLoading(true)
                            .send(mapOf("mobile" to mobile, "service" to EnumConstant.ServiceType.RESET_PWD.value))
                }
        )
    }

    /**
     * 短信验证码发送前的点击事件
     */
    private fun onCommonCodeClicked(request: LiveRequest<*>, mobile: String) {
        // The button is disabled before sending so repeated taps cannot send again;
        // onSendCodeError re-enables it, and on success the countdown takes over.
        requireView().findViewById<TextView>(R.id.text_common_code).setViewEnabled(false)
        request.withViewReplacerMode1(this)
                .onError {
                    onSendCodeError(mobile, it)
                }
                .send(mapOf("mobile" to mobile, "service" to EnumConstant.ServiceType.RESET_PWD.value))
    }

    /**
     * 短信验证码发送错误回调
     */
    private fun onSendCodeError(mobile: String, e: Throwable) {
        requireView().findViewById<TextView>(R.id.text_common_code).setViewEnabled(true)
        requireView().findViewById<TextView>(R.id.text_common_code).text = getString(R.string.rg_verification_code_get)
        // Only an ApiException with code 700 gets more handling; any other error just restores the
        // button.
        if (e is ApiException) {
            // 700 表示需要图形验证码
            if (e.getCode() == 700) {
                // The error payload is parsed as a CaptchaResponse; if its result is null, no
                // popup is shown.
                val captchaResponse = JsonUtil.fromJson(e.getData(), CaptchaResponse::class.java)
                captchaResponse.result?.let {
                    // The text the user types in the popup (s) and the popup's callback are passed
                    // to verifyImageCaptcha together with the mobile and service type.
                    CaptchaPopupUtil.show(activity, rxManager, mobile, EnumConstant.ServiceType.RESET_PWD.value, it.pic_url) { s, callback ->
                        CaptchaLogic.verifyImageCaptcha(rxManager, object : CaptchaLogic.CaptchaCallback {
                            override fun onStart() {}

                            override fun onFail() {}

                            override fun onInvalidMobile() {}

                            // A passed captcha is treated like a sent SMS: same subtitle and a new
                            // countdown.
                            override fun onSuccess() {
                                subText = getString(R.string.rg_verification_code_sent_number_format, StrUtil.formatMobile(mobile))
                                startCountDown()
                            }
                        }, mobile, EnumConstant.ServiceType.RESET_PWD.value, s, callback)
                    }
                }
            }
        }
    }

    override fun initData() {
        lifecycleScope.launchWhenResumed {
            // The short wait after resuming comes before the automatic click, which runs
            // onCommonCodeClicked just as a user tap would.
            delay(500)
            // 自动触发获取短信验证码
            requireView().findViewById<TextView>(R.id.text_common_code).performClick()
        }
    }

    override fun initViewsAndEvents() {
        val liveModel: LiveModel<ChaosApiService> = LiveModel.Builder().build<ChaosApiService>(this, ChaosApiService::class.java)
        // The empty maps and default params are the build-time arguments only; each send call
        // below supplies the real ones.
        val sendCodeRequest = (liveModel.getService() as ChaosApiService).sendSmsCode(mapOf<String, String>())
        val sendVoiceRequest = (liveModel.getService() as ChaosApiService).sendVoiceCode(mapOf<String, String>())
        val verifyCodeRequest = (liveModel.getService() as ChaosApiService).verifyPreCode(VerifyCodeParams())

        // Read once at setup, with an empty string when unset; later changes to
        // resetViewModel.mobile are not seen by these listeners.
        val mobileA: String = resetViewModel.mobile.value ?: ""
        sendCodeRequest.observe(this) { onSmsCodeSent(mobileA, it) }
        sendVoiceRequest.observe(this) { onVoiceCodeSent(it) }
        verifyCodeRequest.observe(this) { onVerifyCodeResult(it) }

        // This screen uses no password field from the shared layout, so it is hidden.
        requireView().findViewById<TextView>(R.id.text_pwd).setViewVisible(false)
        requireView().findViewById<TextView>(R.id.text_voice_code).setOnClickListener {
            onVoiceCodeClicked(sendVoiceRequest, mobileA)
        }
        requireView().findViewById<TextView>(R.id.text_common_code).setOnClickListener {
            onCommonCodeClicked(sendCodeRequest, mobileA)
        }
        requireView().findViewById<SeparatedEditText>(R.id.edit_code).setTextChangedListener(object : SeparatedEditText.TextChangedListener {
            override fun textChanged(text: CharSequence?) {
                // Any edit hides the previous error tip.
                requireView().findViewById<TextView>(R.id.text_error_tips).setViewVisible(false)
            }

            // Fires once every cell is filled, which sends the check with no submit button; on
            // error the input is cleared so the user can type again.
            override fun textCompleted(text: CharSequence?) {
                verifyCodeRequest.withViewReplacerMode1(this@ResetCodeFragment)
                        .showLoading(true)
                        .onError { clearCodeInput() }
                        .send(VerifyCodeParams(mobileA, EnumConstant.ServiceType.RESET_PWD.value, text.toString()))
            }
        })
    }

    /**
     * 清空验证码
     */
    fun clearCodeInput() {
        requireView().findViewById<SeparatedEditText>(R.id.edit_code).clearText()
    }
}

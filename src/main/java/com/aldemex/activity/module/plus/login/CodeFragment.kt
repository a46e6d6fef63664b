/*
 * Drives the verification-code step of the login flow: it sends SMS or voice codes, shows a resend
 * countdown, and turns a completed code into a bind, login or registration request.
 * initViewsAndEvents reads the phone number and mode flags once from the activity-scoped
 * RegisterViewModel and builds one ChaosApiService request object per endpoint. It attaches
 * observers to each request, then wires the clicks and the code field so that they fire those
 * requests with send. initData auto-clicks the SMS button after resume, which sends the first
 * code. Success paths either navigate to the bind or password screen or finish the login through
 * the host NewLoginActivity.
 */
package com.aldemex.activity.module.plus.login

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.kenny.separatededittext.SeparatedEditText
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.ChaosApiService
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.ext.setViewEnabled
import com.aldemex.activity.common.ext.setViewVisible
import com.aldemex.activity.common.extension.encryptAesBase64
import com.aldemex.activity.common.extension.selectByCondition
import com.aldemex.activity.common.extension.withViewReplacerMode1
import com.aldemex.activity.common.livedata.StrictLiveData
import com.aldemex.activity.common.ui.BaseNavFragment
import com.aldemex.activity.common.utils.AppUtils
import com.aldemex.activity.common.utils.CaptchaPopupUtil
import com.aldemex.activity.common.utils.CipherUtil
import com.aldemex.activity.common.utils.Shaker
import com.aldemex.activity.model.oldResponse.CaptchaResponse
import com.aldemex.activity.model.oldResponse.UserToken
import com.aldemex.activity.module.plus.EnumConstant
import com.aldemex.activity.module.plus.RegisterParams
import com.aldemex.activity.module.plus.VerifyCode
import com.aldemex.activity.module.plus.VerifyCodeParams
import com.aldemex.activity.module.plus.VerifyLoginParams
import com.aldemex.activity.module.plus.login.viewmodel.RegisterViewModel
import com.aldemex.activity.module.user.UserModel
import com.aldemex.activity.module.user.account.CaptchaLogic
import com.aldemex.baseui.helper.VkDialogHelper
import com.aldemex.libvanke.net.ApiException
import com.aldemex.libvanke.net.liverequestadpater.LiveModel
import com.aldemex.libvanke.util.JsonUtil
import com.aldemex.libvanke.util.StrUtil
import java.util.UUID
import kotlinx.android.synthetic.main.fragment_code.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class CodeFragment : BaseNavFragment() {

    /**
     * Scoped to the activity, so this RegisterViewModel is the same instance the other login
     * fragments use.
     */
    private val registerViewModelLazy by activityViewModels<RegisterViewModel>()
    /**
     * The lazy value keeps the result of the first lookup, so the host activity is resolved only
     * once for each fragment instance.
     */
    private val loginActivityLazy = lazy { findLoginActivity(this) }
    private fun getLoginActivity(): NewLoginActivity? {
        return loginActivityLazy.value
    }
    private fun getRegisterViewModel(): RegisterViewModel = registerViewModelLazy

    override var mainText: CharSequence? = null
        get() = getString(R.string.rg_verification_code_main_title)

    fun clearEditCode() {
        edit_code.clearText()
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_code
    }

    override fun getLoadingTargetView(): View? = null

    override fun initViewsAndEvents() {
        // Skips all view and request setup when the fragment is not attached to a context.
        if (context == null) {
            return
        }
        val builder = LiveModel.Builder()
            .build(this, ChaosApiService::class.java)

        // Observers are attached to these six request objects below, and each one is fired later
        // with send(...) from a click, a text callback or another observer.
        val sendSms = (builder.getService() as ChaosApiService).sendSmsCode(emptyMap())
        val sendVoice = (builder.getService() as ChaosApiService).sendVoiceCode(emptyMap())
        val preVerify = (builder.getService() as ChaosApiService).verifyPreCode(VerifyCodeParams())
        val login = (builder.getService() as ChaosApiService).loginByCode(VerifyLoginParams())
        val checkReg = (builder.getService() as ChaosApiService).checkRegistered(emptyMap())
        val verifyCode = (builder.getService() as ChaosApiService).verifyCode(VerifyCodeParams())

        // These values are read only once, here; later changes to the view model do not reach the
        // listeners below. errorMessage is used as the phone number, and submitEnabled, loading
        // and passwordVisible act as the registered, bind and password flags.
        val phone = getRegisterViewModel().errorMessage.value ?: ""
        val registered = getRegisterViewModel().submitEnabled.value ?: false
        val isBind = getRegisterViewModel().loading.value ?: false
        val pwdVisible = getRegisterViewModel().passwordVisible.value ?: false
        val countryIndex = getRegisterViewModel().countdown.value ?: 0

        // Maps the stored index to a dialing prefix, for example countdown value 2 gives "+853"; a
        // null value becomes 0, and 0 or any unlisted index falls back to "+86".
        val countryCode = when (countryIndex) {
            1 -> "+852"
            2 -> "+853"
            3 -> "+886"
            else -> "+86"
        }

        if (registered) {
            UmengManager.logEventByName(context, "182")
        }

        // After a bind code is verified, the registration check is sent for the phone. Its error
        // path falls into the WeChat password flow, and its success path is handled by the
        // checkReg observer.
        verifyCode.observe(this) {
            checkReg.onError { submitBindOrRegister(true) }.send(mapOf("mobile" to phone))
            UserModel.getInstance().saveLoginPhone(phone)
        }

        // Publishes the returned data as bindUser for the bind screen before navigating there.
        checkReg.observe(this) {
            (getRegisterViewModel().bindUser as StrictLiveData<Any?>).setData(it.data)
            navigateToBind()
        }

        sendSms.observe(this) {
            // If the phone already contains the prefix, it is formatted with
            // formatMobileWithCode(phone, 4). Otherwise the prefix is put before
            // formatMobile(phone), so index 1 with a bare number shows "+852" followed by the
            // formatted number.
            subText = (getString(R.string.rg_verification_code_sent_number_format, if (phone.contains(countryCode)) StrUtil.formatMobileWithCode(phone, 4) else "$countryCode${StrUtil.formatMobile(phone)}"))
            startCountDown()
        }

        sendVoice.observe(this) {
            showToast("验证码已发送")
        }

        login.observe(this) {
            getLoginActivity()?.finishLogin(it.data as UserToken)
            UmengManager.logEventByName(context, "189")
        }

        preVerify.observe(this) {
            // Saves the pre-verified code in the view model's confirmPassword, where
            // submitBindOrRegister reads it back into RegisterParams.
            getRegisterViewModel().confirmPassword.setData((it.data as VerifyCode).code)
            submitBindOrRegister()
        }

        // The password entry is shown only for a registered user whose passwordVisible flag is
        // set.
        text_pwd.setViewVisible(registered && pwdVisible)

        text_voice_code.setOnClickListener {
            VkDialogHelper.showMessageDialog(
                activity,
                getString(R.string.rg_verification_code_voice_dialog_title),
                getString(R.string.rg_verification_code_voice_dialog_content),
                getString(R.string.cancel),
                getString(R.string.rg_verification_code_voice_dialog_positive), { dialog, _ ->
                    dialog.dismiss()
                },
                { dialog, _ ->
                    dialog.dismiss()
                    // The voice code is requested only from the dialog's positive button; the
                    // cancel button just dismisses.
                    sendVoice.withViewReplacerMode1(this@CodeFragment).showLoading(true)
                        .send(
                            mapOf(
                                "mobile" to phone.encryptAesBase64(),
                                "service" to getServiceType(isBind, registered)
                            )
                        )
                    UmengManager.logEventByName(context, "188")
                }
            )
            UmengManager.logEventByName(context, "187")
        }

        text_common_code.setOnClickListener {
            // Disabled straight away so repeated taps cannot send duplicate requests. It is
            // enabled again only on error or when the countdown finishes.
            text_common_code.setViewEnabled(false)
            sendSms.onError {
                text_common_code.setViewEnabled(true)
                text_common_code.text = getString(R.string.rg_verification_code_get)
                if (it is ApiException) {
                    // For ApiException code 700 the error data is parsed as CaptchaResponse, and
                    // the image captcha popup is shown with its pic_url. A null result skips the
                    // popup.
                    if (it.code == 700) {
                        JsonUtil.fromJson(it.data, CaptchaResponse::class.java).result?.apply {
                            CaptchaPopupUtil.show(
                                activity,
                                rxManager,
                                phone,
                                getServiceType(isBind, registered),
                                pic_url
                            ) { captchaValue, imgDialogInterface ->
                                CaptchaLogic.verifyImageCaptcha(
                                    rxManager,
                                    object : CaptchaLogic.CaptchaCallback {
                                        override fun onStart() {}

                                        override fun onFail() {}

                                        override fun onInvalidMobile() {}

                                        // A passed image captcha updates the subtitle and starts
                                        // the countdown in the same way as the sendSms observer.
                                        override fun onSuccess() {
                                            subText = (getString(R.string.rg_verification_code_sent_number_format, if (phone.contains(countryCode)) StrUtil.formatMobileWithCode(phone, 4) else "$countryCode${StrUtil.formatMobile(phone)}"))
                                            startCountDown()
                                        }
                                    },
                                    phone,
                                    getServiceType(isBind, registered),
                                    captchaValue,
                                    imgDialogInterface
                                )
                            }
                        }
                    }
                }
            }.send(
                mapOf(
                    "mobile" to phone.encryptAesBase64(),
                    "service" to getServiceType(isBind, registered)
                )
            )
            UmengManager.logEventByName(context, "186")
        }

        text_pwd.setOnClickListener {
            navigateToPwd()
        }

        edit_code.setTextChangedListener(object : SeparatedEditText.TextChangedListener {
            override fun textCompleted(code: CharSequence?) {
                // The order of the branches matters: bind mode wins over registered. Only a user
                // who is neither bound nor registered goes through pre-verification with service
                // "create_user". Every branch clears the code field on error so the user can
                // retype it.
                when {
                    isBind -> {
                        verifyCode.withViewReplacerMode1(this@CodeFragment).showLoading(true)
                            .onError { clearEditCode() }
                            .send(
                                VerifyCodeParams(
                                    phone.encryptAesBase64(),
                                    EnumConstant.ServiceType.BIND_WECHAT.value,
                                    code.toString()
                                )
                            )
                    }
                    registered -> {
                        login.withViewReplacerMode1(this@CodeFragment).showLoading(true)
                            .onError { clearEditCode() }
                            .send(VerifyLoginParams(phone.encryptAesBase64(), code.toString()))
                    }
                    else -> {
                        preVerify.withViewReplacerMode1(this@CodeFragment).showLoading(true)
                            .onError { clearEditCode() }
                            .send(VerifyCodeParams(phone.encryptAesBase64(), "create_user", code.toString()))
                    }
                }
            }

            override fun textChanged(text: CharSequence?) {
                // Any edit hides the error tip left from the previous attempt.
                text_error_tips.setViewVisible(false)
            }
        })
    }

    override fun initData() {
        // Runs once the fragment is resumed. After 500 ms it clicks the SMS button itself so a
        // code is requested on entry, then opens the keyboard and focuses the code field.
        lifecycleScope.launchWhenResumed {
            delay(500)
            text_common_code.performClick()
            AppUtils.showSoftInputDelayed(context, edit_code)
            edit_code?.requestFocus()
            edit_code?.requestFocusFromTouch()
        }
    }

    fun navigateToBind() {
        // Pops this screen first, so going back from the bind screen skips the code entry.
        navController.navigateUp()
        navController.navigate(R.id.action_2_bind)
    }

    private fun navigateToPwd() {
        navController.popBackStack()
        navController.navigate(R.id.action_2_pwd)
    }

    /**
     * Finishes the flow with a random UUID encrypted by CipherUtil as the password. When isWxBind
     * is true it posts that password to wechatPassword and finishes the login. Otherwise it
     * registers with the phone, the password, the pre-verified code and the mobile value, then
     * finishes the activity and opens RecommendHouseAct.
     */
    fun submitBindOrRegister(isWxBind: Boolean = false) {
        val builder = LiveModel.Builder()
            .build(this, ChaosApiService::class.java)

        val random = UUID.randomUUID().toString()
        val passwd = CipherUtil.encrypt(random)
        if (isWxBind) {
            val wxBind = (builder.getService() as ChaosApiService).wechatPassword(emptyMap())
            wxBind.observe(this) {
                getLoginActivity()?.finishLogin(it.data as UserToken)
                UmengManager.logEventByName(requireActivity(), "91")
            }
            // Errors on this path are ignored, so the screen stays as it is.
            wxBind.withViewReplacerMode1(this).showLoading(true)
                .onError { }
                .send(mapOf("password" to passwd))
        } else {
            val register = (builder.getService() as ChaosApiService).registerByCode(RegisterParams())

            register.observe(this) {
                getLoginActivity()?.finishLogin(it.data as UserToken, false)
                getLoginActivity()?.finish()
                startActivity(Intent(context, RecommendHouseAct::class.java))
                UmengManager.logEventByName(requireActivity(), "91")
            }

            // A failed registration only vibrates the device, with no message shown.
            register.withViewReplacerMode1(this)
                .onError { Shaker.vibrate(requireContext(), 2) }
                .send(
                    RegisterParams(
                        (getRegisterViewModel().errorMessage.value ?: "").encryptAesBase64(),
                        passwd,
                        null,
                        getRegisterViewModel().confirmPassword.value ?: "",
                        getRegisterViewModel().mobile.value ?: ""
                    )
                )
        }
    }

    /**
     * Runs a 60-second resend timer. onStart disables the button and shows 60, then the values 59
     * down to 0 arrive one per second, with the delay running on the IO dispatcher. From 30
     * downward, text_flag and the voice-code link are made visible. onCompletion enables the
     * button again with its normal label.
     */
    private fun startCountDown() {
        // launchWhenResumed suspends the timer while the fragment is not resumed, so the countdown
        // pauses in the background.
        lifecycleScope.launchWhenResumed {
            (60 - 1 downTo 0).asFlow() // [59, 58, ..., 0]
                .onEach {
                    // 每次发射数字前延迟 1 秒
                    delay(1000)
                }
                .flowOn(Dispatchers.IO)
                .onStart {
                    text_common_code.setViewEnabled(false)
                    text_common_code.text = getString(R.string.rg_verification_code_counting_format, 60)
                }
                .onCompletion {
                    text_common_code.setViewEnabled(true)
                    text_common_code.text = getString(R.string.rg_verification_code_get)
                }
                .collect {
                    text_common_code.text = getString(R.string.rg_verification_code_counting_format, it)
                    if (it <= 30) {
                        val views = listOf(text_flag, text_voice_code)
                        views.forEach { v -> v.setViewVisible(true) }
                    }
                }
        }
    }

    private fun findLoginActivity(fragment: Fragment): NewLoginActivity? {
        // Returns null when the fragment is detached or its host is not a NewLoginActivity, so
        // callers use ?. and silently skip.
        return when (fragment.activity) {
            null -> null
            !is NewLoginActivity -> null
            else -> fragment.activity as NewLoginActivity
        }
    }

    /**
     * Bind mode always uses BIND_WECHAT. Otherwise selectByCondition picks between the LOGIN and
     * REGISTER values according to registered, and the result is sent as "service" with code and
     * captcha requests.
     */
    fun getServiceType(isBind: Boolean, registered: Boolean): String {
        return if (isBind) EnumConstant.ServiceType.BIND_WECHAT.value
        else registered.selectByCondition(EnumConstant.ServiceType.LOGIN.value, EnumConstant.ServiceType.REGISTER.value)
    }
}

/*
 * Runs the phone-number step of login. The user types a number, must accept the agreement
 * checkbox, and then the number is sent AES/Base64-encoded to checkRegistered. The result picks
 * whether the code screen is opened as registered or unregistered. Values for the next screen pass
 * through a RegisterViewModel scoped to the activity. WeChat login and login_auth show up only
 * under set conditions. Debug builds get a top-bar action for choosing the environment and logging
 * device IDs.
 */
package com.aldemex.activity.module.plus.login

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.DeviceUtils
import com.umeng.commonsdk.statistics.common.DeviceConfig
import com.aldemex.activity.App
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.ChaosApiService
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.event.WxLoginEventFragment
import com.aldemex.activity.common.ext.setViewEnabled
import com.aldemex.activity.common.extension.encryptAesBase64
import com.aldemex.activity.common.extension.runIfTrue
import com.aldemex.activity.common.ext.setViewVisible
import com.aldemex.activity.common.extension.withViewReplacerMode1
import com.aldemex.activity.common.ui.BaseNavFragment
import com.aldemex.activity.common.widget.view.DialogUtil
import com.aldemex.activity.common.widget.view.SecretCheckBoxView
import com.aldemex.activity.model.event.WeixinLoginEvent
import com.aldemex.activity.module.common.EnviManager
import com.aldemex.activity.module.plus.BindUser
import com.aldemex.activity.module.plus.login.viewmodel.RegisterViewModel
import com.aldemex.activity.module.user.UserModel
import com.aldemex.libvanke.net.ApiException
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.net.liverequestadpater.LiveModel
import com.aldemex.libvanke.util.Logger
import com.sylanor.fragmentevent.FragmentEvent
import kotlinx.android.synthetic.main.fragment_phone.*
import retrofit2.HttpException

class PhoneFragment : BaseNavFragment() {
    /**
     * Null when FragmentEvent returns no fragment for WeixinLoginEvent. In that case the WeChat
     * button stays hidden and onWechatAgreedLogin does nothing after the agreement check.
     */
    var wxLoginFragment: WxLoginEventFragment? = null
    /**
     * Scoped to the host activity, so every value written here is shared with the other fragments
     * of that activity.
     */
    private val registerViewModel by activityViewModels<RegisterViewModel>()

    override fun getLoadingTargetView(): View? {
        return null
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_phone
    }

    override fun initViewsAndEvents() {
        // Setup is skipped when there is no context, because the calls below need an attached
        // host.
        if (context == null) return
        initTopBar()
        // The LiveData is built once and reused. Each Next click calls send on it, and every
        // successful result reaches checkRegisteredObserver, which counts any success as a
        // registered number.
        val checkRegisteredLiveData = LiveModel.Builder()
            .build(this, ChaosApiService::class.java).getService().checkRegistered(mapOf())
        checkRegisteredLiveData.observe(this, checkRegisteredObserver)
        registerViewModel.agreementChecked.observe(this, agreementObserver)
        setLeftCloseIcon()
        // Next is enabled only while the typed length passes isValidLength, so editing the number
        // can disable it again.
        areaEt.onTextChanged = {
            btn_next.setViewEnabled(areaEt.isValidLength(it.length))
        }
        btn_next.setOnClickListener {
            // Without agreement the dialog is shown instead. Confirming it ticks the box and
            // clicks Next again, so the request then goes ahead.
            if (secret_view.isChecked().not()) {
                showAgreementDialog(REGISTER_AGREEMENT_LOGIN_BTN)
                return@setOnClickListener
            }
            if (areaEt.validatePhone()) {
                UserModel.getInstance().setLoginPhone(areaEt.phone)
                checkRegisteredLiveData
                    .withViewReplacerMode1(this@PhoneFragment)
                    .showLoading(false)
                    .onError { t ->
                        if (t is HttpException) {
                            // A 400 response puts an error on the number field itself. Any other
                            // HTTP status, or no response at all, shows a generic server-error
                            // toast.
                            val responseCode = t.response()?.code()
                            when {
                                responseCode == STATUS_CODE_400 -> showPhoneError("手机号码格式错误")
                                else -> showToast(getString(R.string.error_internal_server_error))
                            }
                        } else if (t is ApiException) {
                            when (t.code) {
                                // For ApiException, 404 means the number is unregistered, and the
                                // flow still goes on to the code screen with isRegistered false.
                                // Other codes show a toast.
                                STATUS_NOT_FOUND -> navigateToCode(false)
                                else -> showToast(getString(R.string.common_error_info))
                            }
                        } else {
                            showToast(getString(R.string.common_error_info))
                        }
                    }.send(mapOf("mobile" to areaEt.phone.encryptAesBase64()))
            }
            // Runs whether or not validatePhone passed, but not when the agreement check returned
            // early.
            UmengManager.logEventByName(context, "178")
        }
        wxLoginFragment = FragmentEvent.getInstance()
            .getFragment<WxLoginEventFragment, WeixinLoginEvent>(requireActivity(), WeixinLoginEvent::class.java)
        // Shown only when the event fragment exists and reports WeChat as installed.
        login_wechat.setViewVisible(wxLoginFragment != null && wxLoginFragment?.isWeixinInstalled() == true)
        login_wechat.setOnClickListener {
            onWechatAgreedLogin()
        }
        secret_view.setOnCheckListener { _, isChecked ->
            isChecked.runIfTrue {
                UmengManager.logEventByName(context, "184")
            }
        }
        SecretCheckBoxView.bindRegisterAgreement(requireActivity(), secret_view)
        // Called after login_wechat visibility is set so group_other matches it. agreementObserver
        // calls it again when login_auth changes.
        updateOtherLoginGroup()

    }

    override fun lazyLoad() {
    }

    fun initTopBar() {
        // In non-debug builds the right-hand top-bar action is never set.
        if (!App.getInstance().isDebug()) {
            return
        }
        val fragment = this
        rightEnabled = true
        rightVisible = true
        // The label shows the environment currently selected.
        rightLabel = EnviManager.getCurrentEnvi().toString()
        rightClickListener = {
            logDeviceIds(fragment)
        }
        rightLongClickListener = {
            initEnviManager(fragment)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Clears the shared loading flag whenever this fragment becomes visible again.
            registerViewModel.loading.setData(false)
        }
    }

    fun updateOtherLoginGroup() {
        // The group is visible when at least one of the two alternative-login buttons is visible.
        group_other.setViewVisible(
            login_auth.visibility
                    == View.VISIBLE || login_wechat.visibility == View.VISIBLE
        )
    }

    fun onWechatAgreedLogin() {
        if (secret_view.isChecked().not()) {
            showAgreementDialog(REGISTER_AGREEMENT_WECHAT_BTN)
            return
        }
        UmengManager.logEventByName(context, "190")
        // The result callback only logs the event.
        wxLoginFragment?.authWeixinBind { weixinLoginEvent ->
            Logger.logWithTagFormat(logTag(), "initViewsAndEvents: weixinLoginEvent $weixinLoginEvent")
        }
    }

    fun showAgreementDialog(agreementType: Int) {
        DialogUtil.showRegisterAgreement(
            requireContext(),
            object : DialogUtil.Callback {
                override fun onConfirm(content: String?) {
                    // The box is ticked before performClick, so the handler that runs again passes
                    // its agreement check instead of reopening this dialog.
                    secret_view.setCheckBoxStatus(true)
                    when (agreementType) {
                        REGISTER_AGREEMENT_LOGIN_BTN -> {
                            // 点击下一步
                            btn_next.performClick()
                        }

                        REGISTER_AGREEMENT_WECHAT_BTN -> {
                            // 点击微信登录
                            login_wechat.performClick()
                        }
                    }
                    UmengManager.logEventByName(context, "185")
                }

                // Cancelling leaves the box unchecked, and nothing else happens.
                override fun onCancel() {

                }
            })
    }

    fun showPhoneError(phone: String) {
        // The argument is the error text to show, such as the format message from the 400 case.
        areaEt.showError(phone)
    }

    fun navigateToCode(isRegistered: Boolean) {
        val phone = areaEt.phone
        // Hands isRegistered, the phone and currentRegion to the next screen through
        // submitEnabled, errorMessage and countdown before navigating.
        registerViewModel.submitEnabled.setData(isRegistered)
        registerViewModel.errorMessage.setData(phone)
        registerViewModel.countdown.setData(areaEt.currentRegion)
        if (isRegistered) {
            navController.navigate(R.id.action_2_code)
        } else {
            navController.navigate(R.id.action_2_code)
        }
    }


    private val agreementObserver = Observer<Boolean> {
        it?.let {
            // login_auth visibility follows the agreementChecked value, and null values are
            // skipped.
            login_auth.setViewVisible(it)
            login_auth.setOnClickListener {
                (requireActivity() as NewLoginActivity).startPhoneVerify(false)
            }
            updateOtherLoginGroup()
        }
    }

    private val checkRegisteredObserver = Observer<HttpResultNew<BindUser?>> {
        // passwordVisible changes only when both data and allowPassword are non-null. Otherwise it
        // keeps its earlier value.
        it.data?.allowPassword?.let {
            registerViewModel.passwordVisible.setData(it)
        }
        // Any successful check navigates as registered, whatever allowPassword held.
        navigateToCode(true)
    }

    companion object {
        const val REGISTER_AGREEMENT_LOGIN_BTN = 0
        const val REGISTER_AGREEMENT_WECHAT_BTN = 1
        const val STATUS_CODE_400 = 400
        const val STATUS_NOT_FOUND = 404

        /**
         * 右侧按钮长按回调
         */
        fun initEnviManager(fragment: PhoneFragment) {
            // Reached by long-pressing the top-bar button, which initTopBar wires only in debug
            // builds.
            EnviManager.showLoginTokenDialog(fragment)
        }


        /**
         * 右侧按钮点击回调：展示环境对话框并打印设备 ID
         */
        fun logDeviceIds(fragment: PhoneFragment) {
            fragment.context?.let {
                EnviManager.showEnviDialog(it)
            }
            // Both IDs are written to debug logs after the environment dialog opens. The dialog is
            // skipped when the fragment has no context.
            val umDeviceId = DeviceConfig.getDeviceId(fragment.context)
            Logger.logDebug("UM deviceId = $umDeviceId")
            val androidId = DeviceUtils.getAndroidID()
            Logger.logDebug("Device deviceId = $androidId")
        }

    }

}

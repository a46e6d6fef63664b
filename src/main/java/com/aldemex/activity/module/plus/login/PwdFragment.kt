/*
 * Drives the password step of a login flow inside a navigation fragment. It shares
 * RegisterViewModel with the host activity, reads a few of its values once during setup, and uses
 * them to pick titles, visible links and which request the next button sends. There are three
 * choices: a password request when loading is true, a registration when submitEnabled is false,
 * and a password login otherwise. Each request's success observer hands the returned UserToken to
 * the host NewLoginActivity. The register observer also moves on to the nickname screen.
 */
package com.aldemex.activity.module.plus.login

import android.content.Intent
import android.text.InputFilter
import android.view.View

import androidx.fragment.app.createViewModelLazy

import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.ChaosApiService
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.ext.setViewEnabled
import com.aldemex.activity.common.extension.encryptAesBase64
import com.aldemex.activity.common.extension.selectByCondition
import com.aldemex.activity.common.ext.setViewVisible
import com.aldemex.activity.common.extension.withViewReplacerMode0
import com.aldemex.activity.common.ui.BaseNavFragment
import com.aldemex.activity.common.utils.AppUtils
import com.aldemex.activity.common.utils.CipherUtil
import com.aldemex.activity.common.utils.Shaker
import com.aldemex.activity.model.host.AppClientKey
import com.aldemex.activity.model.host.AppClientSecret
import com.aldemex.activity.model.host.BaseHost
import com.aldemex.activity.model.oldResponse.UserToken
import com.aldemex.activity.module.common.Envi
import com.aldemex.activity.module.common.EnviManager
import com.aldemex.activity.module.plus.LoginParams
import com.aldemex.activity.module.plus.RegexHelper
import com.aldemex.activity.module.plus.RegisterParams
import com.aldemex.activity.module.plus.login.viewmodel.RegisterViewModel
import com.aldemex.activity.module.plus.reset.ResetPwdAct
import com.aldemex.baseui.helper.VkDialogHelper
import com.aldemex.baseui.widget.dialog.CustomDialog
import com.aldemex.libvanke.LibApplication
import com.aldemex.libvanke.net.HttpResult
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.net.liverequestadpater.LiveModel
import com.aldemex.libvanke.net.request.LiveRequest

import kotlinx.android.synthetic.main.fragment_pwd.*

import kotlin.reflect.full.createInstance

class PwdFragment : BaseNavFragment() {

    /**
     * Resolved on first use. It is null when the host is not a NewLoginActivity, so the result
     * handlers then skip finishLogin.
     */
    private val activityLazy = lazy { findLoginActivity() }

    private val loginActivity by activityLazy

    /**
     * Scoped to the activity's ViewModelStore rather than the fragment's, so every fragment of the
     * same activity gets the same RegisterViewModel instance and sees values set earlier in the
     * flow.
     */
    private val registerViewModelLazy = createViewModelLazy(
        RegisterViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )

    private val registerViewModel by registerViewModelLazy

    override fun getContentViewLayoutID(): Int = R.layout.fragment_pwd

    override fun getLoadingTargetView(): View? = null

    override fun initViewsAndEvents() {
        val provider = LiveModel.Builder().build(this, ChaosApiService::class.java)

        // These three values are read only once, when the views are set up. The click handler
        // receives these captured values, so later changes to the LiveData do not affect which
        // branch runs.
        val submitEnabled = registerViewModel.submitEnabled.value ?: false
        val mobile = registerViewModel.errorMessage.value ?: ""
        val loading = registerViewModel.loading.value ?: false

        // Each request object is created once and observed below. The click handler later calls
        // send on it with the real arguments, and the result reaches the matching handle method.
        val loginResult = provider.getService().login(LoginParams())

        val wechatPasswordResult = provider.getService().wechatPassword(emptyMap<String, String>())

        val registerResult = provider.getService().registerByCode(RegisterParams())

        registerResult.observe(this) { handleRegisterResult(it) }

        loginResult.observe(this) { handleLoginResult(it) }

        wechatPasswordResult.observe(this) { handleWechatPasswordResult(it) }

        // Both the title and the visibility of the code and find-password links depend on the
        // captured submitEnabled flag.
        mainText = getString(submitEnabled.selectByCondition(
            R.string.rg_input_password_main_title,
            R.string.rg_password_main_title))

        subText = submitEnabled.selectByCondition(
            "",
            getString(R.string.rg_password_sub_title))

        text_code.setViewVisible(submitEnabled)

        layout_findPwd.setViewVisible(submitEnabled)

        tips_et.title = getString(R.string.password)
        tips_et.hint = getString(R.string.hint_input)
        tips_et.password = true
        // Input is capped at 16 characters, so of the 6..16 check in onNextClicked, in practice
        // only the lower bound can fail.
        tips_et.etContent?.filters = arrayOf(InputFilter.LengthFilter(16))

        // Enables the next button as soon as the field holds at least one character.
        tips_et.onTextChanged = this::updatePasswordButton

        text_code.setOnClickListener { onCodeClick(it) }

        text_findPwd.setOnClickListener { onFindPwdClick(it) }

        btn_next.setOnClickListener {
            onNextClicked(loading,
                submitEnabled,
                wechatPasswordResult,
                registerResult,
                mobile,
                loginResult,
                it)
        }

        // Shows the soft keyboard and focuses the password field so the user can type right away.
        AppUtils.showSoftInputDelayed(context, tips_et.etContent)

        tips_et?.etContent?.apply {
            requestFocus()
            requestFocusFromTouch()
        }
    }

    private fun onNextClicked(
        loading: Boolean,
        submitEnabled: Boolean,
        wechatPasswordResult: LiveRequest<HttpResultNew<UserToken>>,
        registerResult: LiveRequest<HttpResultNew<UserToken>>,
        mobile: String,
        loginResult: LiveRequest<HttpResult<UserToken>>,
        it: View,
    ) {
        // The regex check runs only on the password-request and registration paths. The login path
        // (loading false, submitEnabled true) skips it and relies on the length check instead.
        if (loading || !submitEnabled) {
            if (!RegexHelper.isValidPassword(tips_et.content)) {
                tips_et.showError(getString(R.string.rg_password_sub_title))
                Shaker.vibrate(requireContext(), 2)
                return
            }
        }
        // Stores the raw password in the shared view model before any request is sent, on all
        // three paths.
        registerViewModel.password.setData(tips_et.content)
        if (loading) {
            // Sends only the encrypted password and shows a loading view. Errors are passed to
            // ignoreError, so the user gets no feedback on failure.
            wechatPasswordResult.withViewReplacerMode0(this).showLoading(true).onError { ignoreError(it) }
                .send(mapOf("password" to CipherUtil.encryptPassword(tips_et.content)))
            return
        }
        if (!submitEnabled) {
            // The code is read from confirmPassword and, like mobileValue, is read at click time,
            // not captured during setup.
            val code = registerViewModel.confirmPassword.value ?: ""
            val mobileValue = registerViewModel.mobile.value ?: ""
            val pwd = CipherUtil.encryptPassword(tips_et.content)
            registerResult.withViewReplacerMode0(this).onError { showRegisterError(it) }
                .send(RegisterParams(mobile.encryptAesBase64(), pwd, null, code, mobileValue))
        } else {
            // Example: a 5-character input shows the error and sends nothing. The "180" event
            // below is still logged, because it sits outside the length check.
            if (tips_et.content.length in 6..16) {
                loginResult.withViewReplacerMode0(this).showLoading(false).onError { onPasswordCheckError(it) }
                    .exceptionAction(VkPwdExceptionAction())
                    .send(buildLoginParams(mobile.encryptAesBase64(), tips_et.content))
            } else {
                tips_et.showError("不少于 6 个字符")
            }
            UmengManager.logEventByName(context, "180")
        }
    }

    private fun updatePasswordButton(input: String) {
        btn_next.setViewEnabled(input.isNotEmpty())
    }

    /**
     * navigateUp runs first so that the code screen replaces this one on the back stack instead of
     * stacking on top of it.
     */
    private fun onCodeClick(view: View) {
        navController.navigateUp()
        navController.navigate(R.id.action_2_code)
    }

    private fun onFindPwdClick(view: View) {
        openResetPwd()
    }

    private fun findLoginActivity() = activity as? NewLoginActivity

    /**
     * 登录成功，拿到token
     */
    private fun handleLoginResult(it: HttpResult<UserToken>) {
        // The cast needs data to be a non-null UserToken. A null or a different type throws here.
        loginActivity?.finishLogin(it.data as UserToken)
        UmengManager.logEventByName(context, "181")
    }

    private fun handleWechatPasswordResult(it: HttpResultNew<UserToken>) {
        loginActivity?.finishLogin(it.data as UserToken)
        UmengManager.logEventByName(requireActivity(), "91")
    }

    private fun handleRegisterResult(it: HttpResultNew<UserToken>) {
        // The false argument is passed only on the register path. Afterwards this screen is popped
        // and the nickname screen is pushed in its place.
        loginActivity?.finishLogin(it.data as UserToken, false)
        navController.navigateUp()
        navController.navigate(R.id.action_2_nickname)
        UmengManager.logEventByName(requireActivity(), "91")
    }

    private fun showRegisterError(e: Throwable) {
        Shaker.vibrate(requireContext(), 2)
    }

    /**
     * A failed login vibrates the device and opens a dialog whose first button leads to password
     * reset.
     */
    private fun onPasswordCheckError(e: Throwable) {
        Shaker.vibrate(requireContext(), 2)
        showPasswordErrorDialog()
    }

    private fun ignoreError(e: Throwable) {
        // no feedback for this request's errors
    }

    private fun showPasswordErrorDialog() {
        VkDialogHelper.showBoldMessageDialog(requireActivity(),
            null, "账号或密码不正确",
            "找回密码", "确定",
            this@PwdFragment::onFindPwdDialogClick,
            this@PwdFragment::onCancelDialogClick)
    }

    private fun onFindPwdDialogClick(dialog: CustomDialog, which: Int) {
        dialog.dismiss()
        openResetPwd()
    }

    private fun onCancelDialogClick(dialog: CustomDialog, which: Int) {
        dialog.dismiss()
    }

    fun onRetry() = Unit

    fun openResetPwd() {
        val intent = Intent(requireActivity(), ResetPwdAct::class.java)
        // The phone extra comes from the view model's errorMessage value, or an empty string when
        // that value is null.
        intent.putExtra("phone", registerViewModel.errorMessage.value ?: "")
        intent.putExtra("from", 1)
        startActivity(intent)
        UmengManager.logEventByName(context, "179")
    }

    fun buildLoginParams(encryptMobile: String, pwd: String): LoginParams {
        //密码
        val encryptPwd = CipherUtil.encryptPassword(pwd)
        //设备ID
        val deviceId = AppUtils.getUserUuid()
        //AppClientSecret
        val secretEnvi: Envi = EnviManager.getCurrentEnvi()
        // hostCache is keyed by class name, so the AppClientSecret instance is created by
        // reflection only on the first call and reused afterwards. createInstance needs a
        // constructor that can be called with no arguments.
        val secretHost: BaseHost = EnviManager.hostCache.getOrPut(AppClientSecret::class.java.name) {
            AppClientSecret::class.createInstance()
        }
        // The secret is looked up by the name of the current environment. The key below is
        // resolved the same way from its own cached host.
        val appClientSecret = secretHost.getEnviValue(secretEnvi.name)
        //AppClientKey
        val keyEnvi: Envi = EnviManager.getCurrentEnvi()
        val keyHost: BaseHost = EnviManager.hostCache.getOrPut(AppClientKey::class.java.name) {
            AppClientKey::class.createInstance()
        }
        val appClientKey = keyHost.getEnviValue(keyEnvi.name)
        //手机号密文
        return LoginParams(encryptPwd, "all", deviceId, "password", encryptMobile, appClientSecret, appClientKey)
    }
}

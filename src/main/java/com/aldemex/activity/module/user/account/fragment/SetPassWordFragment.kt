/*
 * Second step of a password reset. It reads the mobile number and two-phase code from its
 * arguments and shows the password field together with a service-agreement link. The submit button
 * is enabled only while StrUtil.isValidPassword accepts the input. Submitting posts the mobile,
 * two_phase_code and the CipherUtil-encrypted new password to resetPassword. On success it sets a
 * per-mobile flag in VkSPUtils and calls loginAfterReset, which logs out and requests a "password"
 * token with the same credentials; that method is open, so subclasses can replace the post-reset
 * step.
 */
package com.aldemex.activity.module.user.account.fragment

import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.UserApiService
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseCommonFragment
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity
import com.aldemex.activity.common.utils.CipherUtil
import com.aldemex.activity.common.utils.CommonUtil
import com.aldemex.activity.common.widget.view.VsEditText
import com.aldemex.activity.model.event.Event
import com.aldemex.activity.module.AppModel
import com.aldemex.activity.module.common.model.SpannedLink
import com.aldemex.activity.module.user.UserModel
import com.aldemex.libvanke.constant.ConstantValue
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResult
import com.aldemex.libvanke.util.StrUtil
import com.aldemex.libvanke.util.VkSPUtils
import com.sylanor.fragmentevent.lifemanager.EventFragment
import com.sylanor.fragmentevent.FragmentEvent
import kotlin.jvm.JvmField

open class SetPassWordFragment : BaseCommonFragment(), AndroidExtensions by AndroidExtensionsImpl() {
    @JvmField
    var nextButton: QMUIRoundButton? =null
    @JvmField
    var captchaEditText: VsEditText? = null
    @JvmField
    var passwordEditText: VsEditText? = null
    /**
     * Filled from the "MOBILE" argument in initViewsAndEvents and sent with the reset request;
     * stays null if the argument is missing.
     */
    var mobile: String? = null
    /**
     * Filled from the "code" argument, which CheckCodeFragment sets from the server's
     * twoPhaseCode; stays null if the argument is missing.
     */
    var twoPhaseCode: String? = null

    override fun getContentViewLayoutID(): Int {
        // Same layout as CheckCodeFragment; initViewsAndEvents hides the code field and shows the
        // password field and serviceTv instead.
        return R.layout.check_code_fragment
    }

    private fun onSubmitButtonClick(view: View?) {
        resetPassword(mobile, twoPhaseCode)
    }

    override fun getLoadingTargetView(): View? {
        return null
    }

    override fun onUserVisible(isFirstVisible: Boolean) {
        super.onUserVisible(isFirstVisible)
    }

    /**
     * Clears the current session through AppModel before asking UserModel for a token. The raw
     * password is encrypted here with CipherUtil, matching how resetPassword encodes new_password.
     */
    open fun loginAfterReset(mobile: String?, password: String) {
        AppModel.getInstance().logout()
        UserModel.getInstance()
            .requestToken(null, mRxManager, "password", null, mobile, CipherUtil.encrypt(password))
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && activity is BaseCoordinatorLayoutActivity) {
            (activity as BaseCoordinatorLayoutActivity?)?.setTopTitle("设置密码")
        }
    }

    override fun initViewsAndEvents() {
        val rootView = view ?: return
        nextButton = rootView.findViewById<QMUIRoundButton>(R.id.btn)
        captchaEditText = rootView.findViewById(R.id.captcha_vet)
        passwordEditText = rootView.findViewById(R.id.passwordVsEditText)
        // Registers this fragment for Event.OnTokenUpdateEvent through FragmentEvent before the
        // views are configured.
        FragmentEvent.getInstance().getFragment<EventFragment, Event.OnTokenUpdateEvent>(
            this@SetPassWordFragment,
            Event.OnTokenUpdateEvent::class.java
        )
       if (activity is BaseCoordinatorLayoutActivity) {
           (activity as BaseCoordinatorLayoutActivity?)?.setTopTitle("设置密码")
       }
        // serviceTv is shown only in this step of the shared layout.
        findViewByIdCached(this as AndroidExtensionsBase, R.id.serviceTv, TextView::class.java)?.visibility=View.VISIBLE
        captchaEditText?.visibility = View.GONE
        passwordEditText?.visibility = View.VISIBLE
        mobile = arguments?.getString("MOBILE")
        twoPhaseCode = arguments?.getString("code")
        // Builds the tips text followed by a clickable agreement span. Setting LinkMovementMethod
        // on the TextView below is what lets taps on that span act as link clicks.
        val stringBuilder = SpannableStringBuilder(getString(R.string.next_tips))
        val registerAgreementString: String = getString(R.string.fenvotra_register_agreement)
        stringBuilder.append(
            CommonUtil.setLinkSpans(
                context,
                registerAgreementString,
                R.color.V4_F1,
                true,
                SpannedLink(registerAgreementString, "https://agreement.example/serviceProtocol.html")
            )
        )
        (findViewByIdCached(this as AndroidExtensionsBase, R.id.serviceTv, TextView::class.java))?.text=stringBuilder
        (findViewByIdCached(this as AndroidExtensionsBase, R.id.serviceTv, TextView::class.java))?.movementMethod= LinkMovementMethod.getInstance()
        // Attaches to the inner EditText directly and rechecks the whole text on every change. An
        // input rejected by StrUtil.isValidPassword disables the button and shows
        // warn_password_err1; an accepted one re-enables it and clears the hint with null.
        passwordEditText?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                val context: Context = context ?: return
                if (StrUtil.isValidPassword(editable.toString())) {
                    nextButton?.isEnabled = true
                    nextButton?.setTextColor(ContextCompat.getColor(context, R.color.white))
                    nextButton?.setBackgroundColor(ContextCompat.getColor(context, R.color.fenvotra_400))
                    passwordEditText?.setWarnHint(null)
                } else {
                    nextButton?.isEnabled = false
                    nextButton?.setTextColor(ContextCompat.getColor(context, R.color.text_color_3))
                    nextButton?.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_5))
                    passwordEditText?.setWarnHint(R.string.warn_password_err1)
                }
            }
        })
        // Clicks can only arrive while the watcher has enabled the button; they use the mobile and
        // twoPhaseCode fields as they stand at that moment.
        nextButton?.setOnClickListener { view: View -> onSubmitButtonClick(view ) }
    }


    fun resetPassword(mobile: String?, twoPhaseCode: String?) {
        val apiService: UserApiService =
            HttpManager.getInstance().getApi(UserApiService::class.java) as UserApiService
        val map: MutableMap<String, Any?> = HashMap()
        map["mobile"] = mobile
        map["two_phase_code"] = twoPhaseCode
        map["new_password"] = CipherUtil.encrypt(passwordEditText?.text.toString())
        mRxManager.add(apiService.resetPassword(map), object : RxSubscriber<HttpResult<Any?>>(this@SetPassWordFragment) {
                override fun onSuccess(t: HttpResult<Any?>) {
                    // 标记该手机号，随后用新密码登录
                    VkSPUtils.getInstance().putBoolean(ConstantValue.getMobileFlagKey(mobile), true)
                    // Passes the plain text read again from the field; loginAfterReset applies the
                    // encryption itself.
                    loginAfterReset(mobile, passwordEditText?.text.toString())
                }

                override fun onFail(e: Throwable) {

                }

                override fun getLoadType(): Int {
                    return 1
                }
            })
    }
}

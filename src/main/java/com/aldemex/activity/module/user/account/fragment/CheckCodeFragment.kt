/*
 * First step of a password reset by SMS code. It reads the mobile number from the host activity's
 * "MOBILE" intent extra and hands it to a CaptchaUtil that sends the code. The Next button is
 * enabled only while the code field holds text. On click, it posts the mobile, the service name
 * and the code to preVerifyCode. On success it navigates with action_c_p, passing the mobile and
 * the server's twoPhaseCode under "MOBILE" and "code", the argument keys SetPassWordFragment
 * reads.
 */
package com.aldemex.activity.module.user.account.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.UserApiService
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseCommonFragment
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity
import com.aldemex.activity.common.widget.view.VsEditText
import com.aldemex.activity.module.user.CaptchaUtil
import com.aldemex.activity.module.user.model.PreVerifyCode
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.ApiException
import com.aldemex.libvanke.net.HttpResult
import com.aldemex.libvanke.util.ToastUtils
import kotlin.jvm.JvmField

class CheckCodeFragment : BaseCommonFragment(), AndroidExtensions by AndroidExtensionsImpl() {
    @JvmField
    var nextButton: QMUIRoundButton? =null
    @JvmField
    var captchaEditText: VsEditText? = null
    @JvmField
    var passwordEditText: VsEditText? = null
    /**
     * Created in initViewsAndEvents; until then onCaptchaButtonClick does nothing.
     */
    private var captchaUtil: CaptchaUtil? = null
    /**
     * Taken from the activity intent, not from fragment arguments; if the extra is absent it stays
     * null and null is sent both to the SMS request and to verifyPreCode.
     */
    private var mobile: String? = null

    override fun getContentViewLayoutID(): Int {
        return R.layout.check_code_fragment
    }

    private fun onCaptchaButtonClick(view: View?) {
        if (captchaUtil != null) {
            captchaUtil!!.requestSmsCaptchaForPhone(mobile)
        }
    }

    override fun getLoadingTargetView(): View? {
        return null
    }

    private fun onNextButtonClick(view: View?) {
        verifyPreCode();
    }


    /**
     * Re-applies the same title that initViewsAndEvents sets, each time the fragment is shown
     * again after being hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && activity is BaseCoordinatorLayoutActivity) {
            (activity as BaseCoordinatorLayoutActivity?)?.setTopTitle("输入验证码")
        }
    }

    override fun initViewsAndEvents() {
        // Returns before any binding when no view exists yet, leaving every view field null; all
        // later uses of them are null-safe calls.
        val rootView = view ?: return
        nextButton = rootView.findViewById<QMUIRoundButton>(R.id.btn)
        captchaEditText = rootView.findViewById(R.id.captcha_vet)
        passwordEditText = rootView.findViewById(R.id.passwordVsEditText)
        if (activity is BaseCoordinatorLayoutActivity) {
            (activity as BaseCoordinatorLayoutActivity?)?.setTopTitle("输入验证码")
        }
        // The layout is shared with SetPassWordFragment, which flips these two visibilities; this
        // step needs only the code field.
        captchaEditText?.visibility = View.VISIBLE
        passwordEditText?.visibility = View.GONE
        mobile = activity?.intent?.getStringExtra("MOBILE")
        // The service name given here has to equal the "service" value sent in verifyPreCode, so
        // the code being checked is the one this request sent.
        captchaUtil = CaptchaUtil(context, this, mRxManager, null, captchaEditText, null, "reset_fenvotra_password", null)
        captchaUtil?.setupSendButton(captchaEditText?.buttonTextView, mobile, captchaEditText, false)
        captchaEditText?.setOnButtonClickListener { view: View? -> onCaptchaButtonClick(view) }
        // Only emptiness is tested, so a single typed character already enables Next; clearing the
        // field disables it and greys it out again.
        captchaEditText?.setTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // Skips the styling when the fragment is detached, since colours can't be resolved
                // without a context.
                val context: Context = context ?: return
                if (editable.isNotEmpty()) {
                    nextButton?.isEnabled = true
                    nextButton?.setTextColor(ContextCompat.getColor(context, R.color.white))
                    nextButton?.setBackgroundColor(ContextCompat.getColor(context, R.color.fenvotra_400))
                } else {
                    nextButton?.isEnabled = false
                    nextButton?.setTextColor(ContextCompat.getColor(context, R.color.text_color_3))
                    nextButton?.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_5))
                }
            }
        })
        nextButton?.text = "下一步"
        nextButton?.setOnClickListener { view -> onNextButtonClick(view) }
    }

    /**
     * Step one of the reset: sends the mobile and the entered code under the service name
     * "reset_fenvotra_password", which must match the service passed to CaptchaUtil so the server
     * checks the code it sent.
     */
    fun verifyPreCode() {
        val apiService: UserApiService =
            HttpManager.getInstance().getApi(UserApiService::class.java) as UserApiService
        val map: MutableMap<String, Any?> = HashMap()
        map["mobile"] = mobile
        map["service"] = "reset_fenvotra_password"
        map["code"] = captchaEditText?.editContent
        mRxManager.add(
            apiService.preVerifyCode(map),
            object : RxSubscriber<HttpResult<PreVerifyCode?>?>() {
                override fun onSuccess(t: HttpResult<PreVerifyCode?>?) {
                    val bundle = Bundle()
                    bundle.putString("MOBILE", mobile)
                    // The server's twoPhaseCode is forwarded as "code"; the next step sends it
                    // back as two_phase_code to prove this check passed.
                    bundle.putString("code", t?.data!!.twoPhaseCode)
                    NavHostFragment.findNavController(this@CheckCodeFragment).navigate(R.id.action_c_p, bundle)
                }

                // Disables the subscriber's own toast so that onFail alone decides what is shown;
                // failures other than ApiException show nothing.
                override fun isShowToast(): Boolean {
                    return false
                }

                override fun onFail(e: Throwable?) {
                    if (e is ApiException) {
                        ToastUtils.getInstance().show(e.message, R.mipmap.toast_wrong)
                    }
                }
            })
    }
}

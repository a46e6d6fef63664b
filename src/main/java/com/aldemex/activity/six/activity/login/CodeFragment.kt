/*
 * Runs the SMS-code step of login: it shows where the code was sent, runs a 60-second resend
 * countdown, and submits once six characters are typed. The phone number comes from the
 * activity-scoped LoginViewModel, and the "data" argument picks either a plain login or a bind to
 * the "wechat" provider using pendingLiveData. Both requests pass their result to
 * LoginActivity.loginWithToken. One lazily built timer drives the resend button and is cancelled
 * before each restart and on destroy.
 */
package com.aldemex.activity.six.activity.login

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.blankj.utilcode.util.ToastUtils
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.extension.encryptAesBase64
import com.aldemex.activity.databinding.FragmentSixCodeBinding
import com.aldemex.activity.six.activity.BaseFragment
import com.aldemex.activity.six.activity.LoginActivity
import com.aldemex.activity.six.bean.LogEvent
import com.aldemex.activity.six.ext.request
import com.aldemex.activity.six.net.apiService
import com.aldemex.activity.six.viewmodel.LoginViewModel
import com.aldemex.libvanke.util.StrUtil

class CodeFragment : BaseFragment<LoginViewModel, FragmentSixCodeBinding>() {

    /**
     * Scoped to the activity, so its phone number and pending provider id outlive this fragment.
     */
    val viewModel: LoginViewModel by activityViewModels()

    var snsLogin: Boolean = false

    val navController: NavController by lazy {
        Navigation.findNavController(requireView())
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing argument means the plain login path.
        snsLogin = arguments?.getBoolean("data") ?: false
        binding.backImg.setOnClickListener {
            navController.navigateUp()
        }
        viewModel.smsCodeLiveData.observe(this) {
            showSentTo(it)
        }
        binding.countBtn.setOnClickListener {
            sendCode()
        }
        binding.phoneEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Submits as soon as the six-digit code has been entered
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.length >= 6) {
                    if (snsLogin) {
                        bindSns()
                    } else {
                        login()
                    }
                }
            }
        })
        // Cancelling first clears pending ticks, so the countdown restarts cleanly from 60
        // seconds.
        counter.cancel()
        counter.start()
    }

    private fun bindSns() {
        mViewModel.request({
            // The phone number is sent AES-encrypted and Base64-encoded, while the captcha is the
            // raw typed text.
            apiService.snsBind(
                mapOf(
                    "mobile" to (viewModel.smsCodeLiveData.value?.encryptAesBase64()),
                    "captcha" to binding.phoneEdit.text.toString(),
                    "provider" to "wechat",
                    "providerUserID" to viewModel.pendingLiveData.value
                )
            )
        }, { data ->
            (activity as LoginActivity).loginWithToken(data)
        })
    }

    private fun login() {
        mViewModel.request({
            apiService.login(
                mapOf(
                    "mobile" to (viewModel.smsCodeLiveData.value?.encryptAesBase64()),
                    "captcha" to binding.phoneEdit.text.toString()
                )
            )
        }, { data ->
            (activity as LoginActivity).loginWithToken(data)
        })
    }

    private fun showSentTo(it: String) {
        binding.infoTv.text = "已发送到${StrUtil.formatPhone(it)}，6位数字"
    }

    private fun sendCode() {
        // The template key passed depends on snsLogin; the trailing lambda restarts the countdown
        // and shows a toast.
        mViewModel.getSmsCode(requireContext(), viewModel.smsCodeLiveData.value ?: "", if (snsLogin) {
            "login_user_sns"
        } else {
            "login_user"
        }) {
            counter.cancel()
            counter.start()
            ToastUtils.showShort("验证码已发送")
        }
        // The analytics event is logged on every tap, whatever the request does.
        UmengManager.logLogEvent(context, if (snsLogin) LogEvent.New5_307 else LogEvent.New5_308)
    }

    private val counter: CodeCountDownTimer by lazy {
        CodeCountDownTimer(this)
    }

    /**
     * Runs for 60000 ms with a tick every 1000 ms; for example, 42500 ms left shows "42s".
     */
    private class CodeCountDownTimer(private val fragment: CodeFragment) : CountDownTimer(60 * 1000, 1000) {
        override fun onFinish() {
            fragment.binding.countBtn.isEnabled = true
            fragment.binding.countBtn.text = "重新获取"
        }

        override fun onTick(p0: Long) {
            fragment.binding.countBtn.isEnabled = false
            fragment.binding.countBtn.text = "${p0 / 1000}s"
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops later ticks from writing to the binding after the fragment is gone.
        counter.cancel()
    }


}

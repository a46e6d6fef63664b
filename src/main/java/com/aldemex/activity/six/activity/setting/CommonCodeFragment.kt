/*
 * Runs one SMS-code step chosen by codeType: on view setup it requests a code for the phone and
 * starts the resend countdown, and once six characters are typed it checks them with the server.
 * The service name sent depends on codeType, and so does the success handling: type 1 returns a
 * true result to the previous screen, type 2 moves to the new-number step, and type 3 submits the
 * phone change and finishes the activity. codeType is set in onCreate, before the title and view
 * use it, and the countdown writes to the binding, so it is cancelled with the view.
 */
package com.aldemex.activity.six.activity.setting

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.aldemex.activity.R
import com.aldemex.activity.common.extension.encryptAesBase64
import com.aldemex.activity.databinding.FragmentCommonCodeBinding
import com.aldemex.activity.six.activity.BaseFragment
import com.aldemex.activity.six.ext.request
import com.aldemex.activity.six.net.apiService
import com.aldemex.activity.six.viewmodel.LoginViewModel
import com.aldemex.activity.six.viewmodel.UserStore
import com.aldemex.libvanke.util.StrUtil

/**
 * codeType
 * 01注销 02 验证手机号 03 输入新的手机号验证码
 */
class CommonCodeFragment : BaseFragment<LoginViewModel, FragmentCommonCodeBinding>() {
    override fun getTitleText(): CharSequence {
        return if (codeType == 3) "输入验证码" else "验证当前手机号"
    }

    override fun showTitleBar() = true
    private var codeType = 2
    /**
     * Types 2 and 3 share one service name; any other value, including 0, maps to an empty name.
     */
    private fun resolveServiceName(codeType: Int) = when (codeType) {
        1 -> "deactivate_user"
        2,3-> "update_mobile"
        else -> ""
    }
    /**
     * One timer is reused; fetchCode cancels and restarts it, so each resend counts down from 60
     * again.
     */
    private val counter: CodeCountDownTimer by lazy { CodeCountDownTimer(this) }
    val navController: NavController by lazy { Navigation.findNavController(requireView()) }
    private fun fetchCode() {
        LogUtils.i("fetchCode start")
        // Prefers a number passed as extra, then the logged-in user's mobile, and sends an empty
        // string if neither exists.
        val phone = (arguments?.getString("extra")
                ?: UserStore.viewModel.userLiveData.value?.mobile) ?: ""
        mViewModel.getSmsCode(requireContext(),phone, resolveServiceName(codeType)) {
            LogUtils.i("fetchCode Success")
            binding.infoText.setText("已发送到${StrUtil.maskPhone(phone)}，6位数字")
            counter.cancel()
            counter.start()
        }
    }

    private fun updatePhone() {
        mViewModel.request(
                {
                    // Sends the value of smsCodeLiveData through encryptAesBase64 as mobile, with
                    // the typed text as captcha.
                    apiService.updateMobile(mapOf(
                            "mobile" to mViewModel.smsCodeLiveData.value?.encryptAesBase64(),
                            "captcha" to binding.phoneEdit.text.toString()
                    ))
                },
                {
                    ToastUtils.showLong("更换成功")
                    // Reloads the stored user info, then closes the whole activity rather than
                    // just this step.
                    UserStore.loadUserInfo()
                    activity?.finish()
                })
    }

    private fun submitCode() {
        if (codeType == 3) {
            updatePhone()
        } else {
            mViewModel.request(
                    {
                        apiService.verifySmsCode(mapOf(
                                "mobile" to mViewModel.smsCodeLiveData.value?.encryptAesBase64(),
                                "captcha" to binding.phoneEdit.text.toString(),
                                "service" to resolveServiceName(codeType)
                        ))
                    },
                    {
                        // Only types 1 and 2 act on success; any other value is verified and stays
                        // on this screen.
                        when (codeType) {
                            1 -> {
                                setFragmentResult("data", Bundle().apply {
                                    putBoolean("data", true)
                                })
                                navController.popBackStack()
                            }
                            2 -> navController.navigate(R.id.action_2_phone)
                        }
                    })
        }

    }

    override fun initView(savedInstanceState: Bundle?) {

        val stateObserver = Observer<String?> {
            LogUtils.i(" mViewModel.phone.observe")

            binding.infoText.visibility = View.VISIBLE
            binding.infoText.text = "已发送到${StrUtil.maskPhone(it)}，6位数字"
        }
        // Whenever smsCodeLiveData changes, the info text becomes visible and shows that value
        // masked.
        mViewModel.smsCodeLiveData.observe(this, stateObserver)

        binding.countButton.setOnClickListener { fetchCode() }
        val phoneEdit = binding.phoneEdit
        phoneEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Submit as soon as the six-digit code has been entered
                if (s != null && s.length >= 6) {
                    // Every later edit that still leaves six or more characters submits again.
                    submitCode()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        LogUtils.i(" codeType=$codeType")
        fetchCode()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 when arguments exist but lack the key, so the default 2 applies only
        // when there are no arguments.
        codeType = arguments?.getInt("data") ?: 2
    }

    companion object {}

    /**
     * Cancel here, or a running timer keeps writing to the fragment's binding once its view is
     * gone (the fragment stays on the back stack while the next step shows).
     */
    override fun onDestroyView() {
        super.onDestroyView()
        counter.cancel()
    }
}

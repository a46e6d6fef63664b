/*
 * Runs the login screen: a bundled video loops behind the page, and WeChat, Alipay and one-tap
 * carrier login are all gated behind the privacy-agreement checkbox. The agreement flag is written
 * both to the base fragment's model and to an activity-scoped LoginViewModel, so it survives
 * moving between fragments of the same activity. Alipay fetches an auth URL from the API, launches
 * Alipay authorization and posts the returned code to snsLogin. One-tap login checks availability,
 * gets a carrier token and posts it the same way. Any token the server returns is passed to the
 * hosting LoginActivity.
 */
package com.aldemex.activity.six.activity.login

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ToastUtils
import com.umeng.commonsdk.statistics.common.DeviceConfig
import com.aldemex.activity.App
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.utils.ShareUtils
import com.aldemex.activity.common.widget.view.SecretCheckBoxView
import com.aldemex.activity.databinding.FragmentSixLoginBinding
import com.aldemex.activity.module.common.EnviManager
import com.aldemex.activity.module.pay.AliPay
import com.aldemex.activity.module.plus.login.TxVerifyHelper
import com.aldemex.activity.six.activity.BaseFragment
import com.aldemex.activity.six.activity.LoginActivity
import com.aldemex.activity.six.bean.ALiPayAuthData
import com.aldemex.activity.six.bean.LogEvent
import com.aldemex.activity.six.bean.ProviderEnum
import com.aldemex.activity.six.bean.TokenData
import com.aldemex.activity.six.ext.ExceptionHandle
import com.aldemex.activity.six.ext.request
import com.aldemex.activity.six.net.getApiService
import com.aldemex.activity.six.viewmodel.LoginViewModel
import com.aldemex.libvanke.six.network.AppException
import com.aldemex.libvanke.util.Logger

class LoginFragment : BaseFragment<LoginViewModel, FragmentSixLoginBinding>(){

    /**
     * Scoped to the activity's ViewModelStore, so every fragment of the hosting activity gets the
     * same instance; that is why the agreement state read in initView outlives this fragment's
     * view.
     */
    private val viewModelLazy = createViewModelLazy(viewModelClass = LoginViewModel::class,
    storeProducer = { requireActivity().viewModelStore },
    extrasProducer = { requireActivity().defaultViewModelCreationExtras },
    factoryProducer = { requireActivity().defaultViewModelProviderFactory })

      /**
       * Lazy because requireView only works once the view exists, so the first read must come
       * after the view is created.
       */
      private val navControllerLazy = lazy { Navigation.findNavController(requireView()) }

      private val loginViewModel: LoginViewModel by viewModelLazy
      val navController: NavController by navControllerLazy

      override fun initView(savedInstanceState: Bundle?) {
    initVideo()
    SecretCheckBoxView.bindRegisterAgreement(
          requireActivity(),
          binding.secretView
    )
    // Keeps both models' copies of the flag in step with the checkbox.
    binding.secretView.setOnCheckListener { button, check ->
          mViewModel.agreementChecked = check
          loginViewModel.agreementChecked = check
    }
    // Restores the tick when the view is rebuilt, for example after coming back from phone login.
    if (loginViewModel.agreementChecked) {
          binding.secretView.setCheckBoxStatus(true)
    }

    binding.closeImg.setOnClickListener {
          activity?.finish()
    }
    // With the box unticked, the dialog opens and WeChat login starts only after the user agrees.
    binding.wechatLoginBtn.setOnClickListener {
          if (!binding.secretView.isChecked()) {
                showPrivacyDialog {
                      trackLoginShare()
                }
          } else {
                trackLoginShare()
          }
    }
    binding.otherLoginLayout.setOnClickListener {
          showLoginMethodSheet()
    }

    initEnviView()
}

fun initEnviView(){
    // The environment switcher is set up only in debug builds.
    if(App.instance.isDebug()){
          binding.envBtn.visibility = if(App.instance.isDebug()) View.VISIBLE else View.GONE
          //标记当前环境
          binding.envBtn.text = "${EnviManager.getCurrentEnvi()}"
          binding.envBtn.setOnClickListener {
                context?.let { EnviManager.showEnviDialog(it) }
                Logger.logDebug("UM deviceId = ${DeviceConfig.getDeviceId(context)}")
                Logger.logDebug("Device deviceId = ${DeviceUtils.getAndroidID()}")
          }
          // Returning true consumes the long press so the click listener does not also fire.
          binding.envBtn.setOnLongClickListener {
                EnviManager.showLoginTokenDialog(this)
                true
          }
    }
}

      fun initVideo(){
    val videoView = binding.videoView
    // Builds an android.resource URI from the package name and the raw resource id.
    videoView.setVideoURI(Uri.parse("android.resource://"+ requireContext().packageName+"/"+R.raw.login_video))
    // 播放结束后重新开始，实现循环播放
    videoView.setOnCompletionListener { videoView.start() }
    videoView.setOnPreparedListener { videoView.start() }
    //videoView取得焦点
    videoView.requestFocus()
}

override fun onPause() {
    super.onPause()
    // The binding may already be gone, so the null-safe accessor is used, and only a playing video
    // is suspended.
    getBindingOrNull()?.videoView?.run {
          if (isPlaying){
                suspend()
          }
    }
}

override fun onDestroy() {
    super.onDestroy()
    getBindingOrNull()?.videoView?.run {
          if(isPlaying)
                stopPlayback()
    }
}

override fun onResume() {
    super.onResume()
    getBindingOrNull()?.videoView?.run {
          if(!isPlaying){
                resume()
          }
    }
}
      /**
       * The cast assumes the host is LoginActivity and throws ClassCastException in any other
       * activity.
       */
      private fun onTokenReceived(data: TokenData){
    (activity as LoginActivity).loginWithToken(data)
}

      private fun onLoginError(t: AppException) {
    ExceptionHandle.showErrorMessage(t.errorMessage)
}


      /**
       * On agreement, the checkbox and both models are updated before unit runs, so a retried flow
       * such as loginByAlipay passes its own checkbox test.
       */
      fun showPrivacyDialog(unit: () -> Unit){
    PrivacyBottomDialogDialog({
          binding.secretView.setCheckBoxStatus(true)
          mViewModel.agreementChecked = true
          loginViewModel.agreementChecked = true
          unit()
    }).show(childFragmentManager, "PrivacyBottomDialogDialog")
}

/**
 * 显示登录方式选择底部弹框
 */
private fun showLoginMethodSheet() {
    // Each option logs its own event before starting its login flow.
    val items = listOf(
          BottomItem(
                resId = R.drawable.icon_login_phone,
                title = "手机号",
                click = { navigateToPhoneLogin() }
          ),
          BottomItem(
                resId = R.drawable.icon_login_alipay,
                title = "支付宝",
                click = { onAlipayOptionClick() }
          ),
          BottomItem(
                resId = R.drawable.icon_login_verify,
                title = "本机号码一键登录",
                click = { onOneTapOptionClick() }
          )
    )
    BottomSheetDialog(items, "选择其他登录方式")
          .show(childFragmentManager, "BottomSheetDialog")
}

/** 手机号登录 */
private fun navigateToPhoneLogin() {
      UmengManager.logLogEvent(context, LogEvent.New5_303)
    navController.navigate(R.id.action_2_phone)
}

/** 支付宝登录 */
private fun onAlipayOptionClick() {
    UmengManager.logLogEvent(context, LogEvent.New5_305)
    loginByAlipay()
}

/** 一键登录 */
private fun onOneTapOptionClick() {
    UmengManager.logLogEvent(context, LogEvent.New5_304)
    startOneTapVerify()
}

private fun trackLoginShare() {
    ShareUtils.getInstance().weixinLogin()
    UmengManager.logLogEvent(context, LogEvent.New5_302)
}

/** 一键登录 */
fun startOneTapVerify() {
    val activity = activity ?: return
    // preLogin2 picks the branch: enable continues to the carrier token exchange, and disable
    // shows a failure toast.
    TxVerifyHelper.preLogin2(
          activity = activity,
          enable = { startUnifyVerify(activity) },
          disable = { onUnifyVerifyFailed() }
    )
}

/** 一键登录校验成功后换取 token */
private fun startUnifyVerify(activity: FragmentActivity) {
    TxVerifyHelper.login2(activity, {token, carrier ->
          onUnifyVerifySuccess(token, carrier)
    }, null)
}

/** 一键登录校验成功回调 */
private fun onUnifyVerifySuccess(token: String, carrier: String?) {
    UmengManager.logLogEvent(context, LogEvent.New5_309)
    // The carrier reported by the verification is sent along with the token.
    loginBySns(token, ProviderEnum.UNIFY, carrier)
}

/** 一键登录校验失败回调 */
private fun onUnifyVerifyFailed() {
    ToastUtils.showShort("登录失败")
}

/** 启动支付宝登录 */
fun loginByAlipay() {
    // This re-entry cannot loop: showPrivacyDialog ticks the box before calling onAlipayAgreed, so
    // the second call gets past this check.
    if (!binding.secretView.isChecked()) {
          showPrivacyDialog {
                 onAlipayAgreed()
          }
          return
    }
    // Checks for the Alipay app by its package name before any network call is made.
    if (!AppUtils.isAppInstalled("com.eg.android.AlipayGphone")) {
          ToastUtils.showShort("检测到未安装支付宝，请选择其他登录方式")
          return
    }
    // Only a success callback is given here; on success the server's auth URL goes to
    // startAlipayAuth.
    mViewModel.request({
          getApiService().getAlipayAuth()
    }, { data->
          startAlipayAuth(data)
    })
}

/** 同意隐私协议后继续支付宝登录 */
private fun onAlipayAgreed() {
    loginByAlipay()
}

/** 拉起支付宝授权 */
private fun startAlipayAuth(data: ALiPayAuthData) {
      AliPay(activity, object : AliPay.OnAliResultListener{
            override fun onPayResult(resultStatus: Int) {}

            // A null auth code is sent as an empty string with provider ALIPAY and no carrier.
            override fun onAuthSuccess(authCode: String?) {
                  loginBySns(authCode?:"",ProviderEnum.ALIPAY)
            }

      }).authV2(data.url)
}

      /**
       * The carrier is only set for one-tap login; the map always includes the key, even when the
       * value is null.
       */
      fun loginBySns(code: String,provider: ProviderEnum,carrier: String? = null){

    mViewModel.request({
          getApiService().snsLogin(
                mapOf("provider" to provider.value, "code" to code,"carrier" to carrier)
          )
    }, {
          onTokenReceived(it)
    },{
          onLoginError(it)
    })
}

}

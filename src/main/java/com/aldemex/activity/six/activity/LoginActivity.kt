/*
 * Runs the login screen. A WeChat authorization code arriving on LiveEventBus is sent to snsLogin
 * through the view model's request helper. On success the token is saved, loading of config
 * starts, MainActivity is brought to the front and this activity finishes. On one specific error
 * code, the provider user id from the error payload goes into the view model and the nav graph
 * moves to the phone step.
 */
package com.aldemex.activity.six.activity

import android.content.Intent
import android.os.Bundle

import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.jeremyliao.liveeventbus.LiveEventBus
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.databinding.ActivitySixLoginBinding
import com.aldemex.activity.model.event.WeixinLoginEvent
import com.aldemex.activity.six.bean.LogEvent
import com.aldemex.activity.six.bean.ProviderEnum
import com.aldemex.activity.six.bean.TokenData
import com.aldemex.activity.six.ext.request
import com.aldemex.activity.six.net.getApiService
import com.aldemex.activity.six.viewmodel.LoginViewModel
import com.aldemex.activity.six.viewmodel.UserStore
import com.aldemex.libvanke.six.network.AppException

class LoginActivity : BaseActivity<LoginViewModel, ActivitySixLoginBinding>() {

    /**
     * Looked up on first use, because findNavController throws if the nav host fragment is not yet
     * in the layout.
     */
    private val navController: NavController by lazy {
        Navigation.findNavController(
            this, R.id.register_nav_host_fragment
        )
    }

    /**
     * Logs the login event with the user id, persists the token, starts loading config, and then
     * opens MainActivity. Each step runs in that order, so the token is already stored when
     * MainActivity starts.
     */
    fun loginWithToken(userToken: TokenData, handleNav: Boolean = true) {
        UmengManager.logLogEventWithParams(
            this,
            LogEvent.New5_374,
            mapOf("userID" to userToken.userID)
        )
        val userStore = UserStore.instance
        userStore.saveToken(userToken)
        userStore.loadConfigAndAi(true)
        // CLEAR_TOP together with SINGLE_TOP reuses an existing MainActivity and removes any
        // activities above it, instead of stacking a new instance.
        startActivity(
            Intent(this, MainActivity::class.java).addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
            ).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        )
        finish()
    }

    override fun initView(savedInstanceState: Bundle?) {

        // The subscription is tied to this activity's lifecycle, so codes are only handled while
        // it is active.
        LiveEventBus.get(WeixinLoginEvent::class.java).observe(this, ::onWeixinLoginEvent)
    }

    private fun onWeixinLoginEvent(event: WeixinLoginEvent) {
        loginByWechat(event.weixinLoginCode)
    }



    private fun navigateToPhone() {
        val bundle = Bundle()
        bundle.putBoolean("data", true)
        navController.navigate(R.id.action_2_phone, bundle)
    }

    private fun onLoginError(ex: AppException) {
       
          // All other error codes are ignored here. For this code, ex.data must be a TokenData, or
          // the cast throws ClassCastException.
          if (ex.errorCode == 400001) {
              // Keep the provider user id for the phone step
              val providerUserID = (ex.data as TokenData).providerUserID
              mViewModel.pendingLiveData.setData(providerUserID)
              // The id is stored before navigating, so it is already set when the phone
              // destination opens.
              navigateToPhone()

          }
       
    }

    private fun loginByWechat(wechatCode: String) {
        val params = mapOf(
            "provider" to ProviderEnum.WECHAT.value, "code" to wechatCode
        )
        // The params map carries the provider value and the code. A success goes to
        // onTokenLoggedIn and a failure goes to onLoginError.
        mViewModel.request({
            getApiService().snsLogin(
                params
            )
        }, ::onTokenLoggedIn, ::onLoginError)
    }

    private fun onTokenLoggedIn(token: TokenData) {

        loginWithToken(token)
    } 

    override fun initStatusBar() {
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
    }
}

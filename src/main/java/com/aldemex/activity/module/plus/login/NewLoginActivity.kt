/*
 * Runs the login flow: on start it preloads carrier one-tap verification with
 * TxVerifyHelper.preLogin2, and on success opens login2, whose token and carrier are exchanged
 * with the server for a UserToken. A failed preload only clears the loading flag. The activity
 * also sets the navigation graph to start at phoneFragment. State shared with the fragments lives
 * in the activity-scoped RegisterViewModel, and finishLogin stores a token produced elsewhere. A
 * new intent with type "verify" jumps to the phone verification destination.
 */
package com.aldemex.activity.module.plus.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.aldemex.activity.App
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.UserApiService
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.event.WxLoginEventFragment
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseCommonActivity
import com.aldemex.activity.common.utils.CommonUtil
import com.aldemex.activity.model.event.Event
import com.aldemex.activity.model.event.WeixinLoginEvent
import com.aldemex.activity.model.liveEvent.HomeRefreshEvent
import com.aldemex.activity.model.oldResponse.UserToken
import com.aldemex.activity.module.AppModel
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.newHome.model.HomeDataType
import com.aldemex.activity.module.plus.login.viewmodel.RegisterViewModel
import com.aldemex.activity.module.user.UserModel
import com.aldemex.libvanke.base.BaseActivity
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResult
import com.sylanor.fragmentevent.FragmentEvent
import org.greenrobot.eventbus.EventBus

/**
 * 登录注册的Activity
 */
@Route(path = "/user/login/welcome")
class NewLoginActivity : BaseCommonActivity() {
    /**
     * Scoped to this activity and created on the first getRegisterViewModel call, so fragments
     * using activityViewModels receive this same instance.
     */
    private val viewModelLazy: Lazy<RegisterViewModel> = viewModels()
    /**
     * Null until initViewsAndEvents assigns the fragment from registerWxEventFragment.
     */
    var wxLoginFragment: WxLoginEventFragment? = null

    /**
     * On preload success startVerify turns loading on and opens the one-tap page. On failure only
     * loading is set to false.
     */
    fun startTxVerify() {
        TxVerifyHelper.preLogin2(this, {
            //预加载成功,展示登录页面,相当于接口前置化
            startVerify(this)
        }) {
            //预加载失败
            hideLoading(this)
        }
    }

    /**
     * The token callback leads to loginWithToken. The second callback receives a clicked view, and
     * only the WeChat image is forwarded to the current PhoneFragment.
     */
    fun startPhoneVerify(showLoading: Boolean) {
        TxVerifyHelper.login2(this, { token, carrier ->
            onCaptchaToken(this@NewLoginActivity, token, carrier)
        }) {
            onImageClick(this@NewLoginActivity, it)
        }
    }

    private fun loginWithToken(
        token: String,
        carrier: String?
    ) {
        // Logout runs before the request is sent, so it happens whether or not the exchange
        // succeeds.
        AppModel.getInstance().logout()
        // carrier!! throws a NullPointerException while this map is built if the callback passed a
        // null carrier, so no request is sent in that case.
        mRxManager.add(
            HttpManager.getInstance().getApi(UserApiService::class.java).getVerifyToken(
                hashMapOf(
                    "login_token" to token,
                    "carrier" to carrier!!,
                    "device" to CommonUtil.getDeviceId(),
                    "service" to "login_user"
                )
            ), object : RxSubscriber<HttpResult<UserToken>>(this@NewLoginActivity) {
                override fun onSuccess(result: HttpResult<UserToken>) {
                    AppModel.getInstance().clearCache()
                    // Order on success: clear the cache, store the token, post the user-changed
                    // and token-update events, log analytics, then close the activity.
                    ZZEContext.getInstance().setToken(result.data)
                    EventBus.getDefault()
                        .post(Event.OnUserChangedEvent(true))
                    EventBus.getDefault().post(
                        Event.OnTokenUpdateEvent(
                            result.code, result.message
                        )
                    )
                    UmengManager.logEventByName(App.getInstance(), "177")
                    showToast("登录成功")
                    finish()
                }

                override fun getLoadType(): Int {
                    return 1
                }

                // A failure posts a token update with code -1 and the throwable's message,
                // followed by a LoginStatus DISMISS event with false.
                override fun onFail(throwable: Throwable) {
                    EventBus.getDefault().post(
                        Event.OnTokenUpdateEvent(
                            -1, throwable.message
                        )
                    )
                    EventBus.getDefault().post(
                        Event.LoginStatus(
                            Event.LoginStatus.DISMISS,
                            false
                        )
                    )
                }
            }
        )
    }

    /**
     * primaryNavigationFragment of the nav host is the destination currently shown. The safe cast
     * returns null for any other fragment, so WeChat clicks arriving after the user navigates away
     * are ignored.
     */
    fun findPhoneFragment(): PhoneFragment? {
        val mainFragment = supportFragmentManager.findFragmentById(R.id.register_nav_host_fragment)
        LogUtils.d(BaseActivity.TAG_LOG, "mainFragment=${mainFragment}")
        val targetFragment = mainFragment?.childFragmentManager?.primaryNavigationFragment
        LogUtils.d(BaseActivity.TAG_LOG, "targetFragment=${targetFragment}")

        return targetFragment as? PhoneFragment
    }

    fun getRegisterViewModel(): RegisterViewModel {
        return viewModelLazy.value;
    }

    /**
     * Stores the token without posting the EventBus events that loginWithToken posts. The value of
     * errorMessage is saved as the login phone, or an empty string when it is null. Passing finish
     * = false refreshes the home messages but leaves the activity open with no toast.
     */
    fun finishLogin(
        userToken: UserToken,
        finish: Boolean = true
    ) {
        ZZEContext.getInstance().setToken(userToken)
        UserModel.getInstance().saveLoginPhone(getRegisterViewModel().errorMessage.value ?: "")
        LiveEventBus.get(HomeRefreshEvent::class.java)
            .post(HomeRefreshEvent(HomeDataType.MESSAGE))
        if (finish) {
            showToast("登录成功")
            finish()
        }
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_new_login
    }

    fun registerWxEventFragment(): WxLoginEventFragment {
        return FragmentEvent.getInstance().getFragment<WxLoginEventFragment, WeixinLoginEvent>(this, WeixinLoginEvent::class.java)
    }

    /**
     * The one-tap preload starts before the navigation graph is set, so its callbacks can arrive
     * while the phone page is still being created.
     */
    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        //初始化一键登录
        startTxVerify()
        val navController =
            Navigation.findNavController(this, R.id.register_nav_host_fragment);
        val graph =
            navController.navInflater.inflate(R.navigation.new_login_navigator);
        // Replaces whatever start destination the inflated graph declares.
        graph.setStartDestination(R.id.phoneFragment)
        navController.graph = graph;

        //注意:在有些界面需要默认不勾选
        getRegisterViewModel().agreementChecked.setData(false)

        // Kept in a field so the WeChat event fragment registered with this activity can be
        // reached later.
        wxLoginFragment = registerWxEventFragment()
    }

    override fun hasSenseDigit(): Boolean {
        return true;
    }

    override fun isBindEventBusHere(): Boolean {
        return false
    }

    /**
     * Each helper takes the activity as an explicit parameter rather than capturing it.
     * onCaptchaToken and onVerifyToken behave the same, and so do onImageClick and
     * onWechatImgClick.
     */
    companion object {
        private fun onCaptchaToken(
            act: NewLoginActivity,
            token: String,
            carrier: String?
        ) {
            act.loginWithToken(token, carrier)
        }

        private fun onImageClick(
            act: NewLoginActivity,
            v: View?
        ) {
            if (v?.id == R.id.wechat_login_img) {
                act.findPhoneFragment()?.onWechatAgreedLogin()
            }
        }

        private fun hideLoading(act: NewLoginActivity) {
            act.apply {
                getRegisterViewModel().loading.setData(false)
            }
        }

        /**
         * Loading is set to true here but is not reset on this path. Either a callback handles it,
         * or the screen closes after a successful login.
         */
        private fun startVerify(act: NewLoginActivity) {
            act.apply {
                getRegisterViewModel().loading.setData(true)
                TxVerifyHelper.login2(act, { token, carrier ->
                    onVerifyToken(act, token, carrier)
                }) {
                    onWechatImgClick(act, it)
                }
            }
        }

        private fun onVerifyToken(
            act: NewLoginActivity,
            token: String,
            carrier: String?
        ) {
            act.loginWithToken(token, carrier)
        }

        private fun onWechatImgClick(
            act: NewLoginActivity,
            view: View?
        ) {
            if (view?.id == R.id.wechat_login_img) {
                act.findPhoneFragment()?.onWechatAgreedLogin()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // A missing extra or any other type does nothing. The navigate call relies on the graph
        // already set in initViewsAndEvents.
        val type = intent.getStringExtra("type")
        when (type) {
            "verify" -> {
                this.findNavController(R.id.register_nav_host_fragment)
                    .navigate(R.id.action_2_verify_phone)
            }
        }
    }
}

/*
 * Renews the session with a login request, then loads the user's account data. login builds
 * parameters from the current environment's client key and secret, a device id and the stored
 * refresh token. It sends them through the chaos service and, on a response, stores the token,
 * posts user and token events, and calls result. It then starts the user-info and house-list
 * requests through loadAccountData. Each failure path wraps the throwable in its own exception
 * type for the caller's error callback. Responses are only handled when the given context is a
 * LifecycleOwner.
 */
package com.aldemex.activity.module.plus.login.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.aldemex.activity.common.apiservice.ChaosApiService
import com.aldemex.activity.common.apiservice.UserApiService
import com.aldemex.activity.common.extension.withViewReplacerMode1
import com.aldemex.activity.common.utils.AppUtils
import com.aldemex.activity.model.event.Event
import com.aldemex.activity.model.host.AppClientKey
import com.aldemex.activity.model.host.AppClientSecret
import com.aldemex.activity.model.oldResponse.UserToken
import com.aldemex.activity.module.AppModel
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.common.EnviManager
import com.aldemex.activity.module.plus.LoginParams
import com.aldemex.activity.module.user.UserModel
import com.aldemex.libvanke.LibApplication
import com.aldemex.libvanke.net.ApiException
import com.aldemex.libvanke.net.HttpResult
import com.aldemex.libvanke.net.liverequestadpater.LiveModel
import com.aldemex.libvanke.net.request.TotalViewModelStoreOwner
import com.aldemex.libvanke.util.StrUtil
import com.aldemex.libvanke.varyview.IInteractorView
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.reflect.full.createInstance
import org.greenrobot.eventbus.EventBus

class LoginViewModel : ViewModel() {
    /**
     * Built lazily once per view model, but against the global store owner rather than this model.
     */
    private val chaosApiModel: LiveModel<ChaosApiService> by lazy {
        LiveModel.Builder().build(TotalViewModelStoreOwner.instance, ChaosApiService::class.java)

    }

    fun getChaosLiveModel(): LiveModel<ChaosApiService> {
        return chaosApiModel
    }

    /**
     * True when no phone is stored or it differs, so a first login counts as an account change;
     * stored "" with username "x" gives true.
     */
    private fun isAccountChanged(username: String?): Boolean {
        val oldPhone = UserModel.getInstance().getMobileFromStore()
        return StrUtil.isEmpty(oldPhone) || oldPhone != username
    }

    private fun createUserLiveModel(): LiveModel<UserApiService> {
        return LiveModel.Builder().build(TotalViewModelStoreOwner.instance, UserApiService::class.java)
    }

    /**
     * Lazy and never null, although getUserLiveModel exposes it as nullable, which is why callers
     * chain with ?.
     */
    private val userApiModel: LiveModel<UserApiService> by lazy {
        createUserLiveModel()
    }

    fun getUserLiveModel(): LiveModel<UserApiService>? {
        return userApiModel
    }

    fun loadHouseList(context: Context?, view: IInteractorView?, reqError: ReqError?) {

        // Each flag set to 1 asks the house request to include that related data.
        val include = mapOf(
            "includeApplication" to 1,
            "includeFollower" to 1,
            "includeProfile" to 1
        )

        getUserLiveModel()
            ?.getService()
            ?.getLiveHouses(include)
            ?.let { request ->
                request.onError { throwable ->
                    onHouseListError(reqError, throwable)
                }
                    .withViewReplacerMode1(view)
                    .showLoading(true)
                    .send()

                // The request is sent either way, but only a LifecycleOwner context gets an
                // observer, so other contexts never save the houses.
                if (context is LifecycleOwner) {
                    request.observe(context, Observer {

                        // A response with no data is skipped, leaving any saved list unchanged.
                        it.getData()?.let { houses ->
                            UserModel.getInstance().saveHouseList(houses)
                        }

                    })
                }
            }
    }

    /**
     * ApiException keeps its code and message in the event; any other throwable posts code -1 with
     * an empty message, then the wrapped error reaches the callback.
     */
    private fun onHouseListError(reqError: ReqError?, throwable: Throwable) {
        if (throwable is ApiException) {
            EventBus.getDefault().post(Event.OnMeDetailUpdateEvent(throwable.getCode(), throwable.message))
        } else {
            EventBus.getDefault().post(Event.OnMeDetailUpdateEvent(-1, ""))
        }
        reqError?.invoke(HouseException(throwable))
    }

    fun loadUserInfo(
        context: Context?,
        view: IInteractorView?,
        reqError: ReqError? = null,
        result: (() -> Unit)? = null
    ) {
        getUserLiveModel()
            ?.getService()
            ?.getLiveMeDetail()
            ?.let { request ->
                request.onError { throwable ->
                    onUserInfoError(reqError, throwable)
                }
                    .withViewReplacerMode1(view)
                    .showLoading(true)
                    .send()

                // As with houses, user info is saved only when the context can own an observer.
                if (context is LifecycleOwner) {
                    request.observe(context, Observer {
                        it.getData()?.let { userInfo ->
                            UserModel.getInstance().saveUserInfo(userInfo)
                        }
                    })
                }
            }
    }

    /**
     * Holds the login inputs as mutable fields that must be set before onChanged runs; a null
     * viewModel makes the account-change check false and skips the account data load.
     */
    private class LoginObserver : Observer<HttpResult<UserToken>> {

        var viewModel: LoginViewModel? = null
        var context: Context? = null
        var successCallback: ReqSuccess? = null
        var failCallback: ReqError? = null
        var view: IInteractorView? = null
        var loginParams: LoginParams? = null

        override fun onChanged(it: HttpResult<UserToken>) {
            var isAccountChanged = false
            // Only a password grant compares accounts and stores the login phone; other grants
            // always report no change.
            if ("password" == loginParams?.grantType) {
                isAccountChanged = viewModel?.isAccountChanged(loginParams?.username) ?: false
                loginParams?.username?.let { username ->
                    UserModel.getInstance().saveLoginPhone(username)
                }
            }

            // 当更换账号时清空一些缓存
            if (isAccountChanged) {
                AppModel.getInstance().clearCache()
            }

            it.getData()?.let { userToken ->
                ZZEContext.getInstance().setToken(userToken)
            }

            //发送EventBus
            EventBus.getDefault().post(Event.OnUserChangedEvent(isAccountChanged))
            EventBus.getDefault().post(Event.OnTokenUpdateEvent(it.getCode(), it.getMessage()))
            successCallback?.invoke()

            // The account loads reuse the failure callback, so it can also fire for user-info or
            // house-list errors after success.
            viewModel?.loadAccountData(
                this.context, this.view,
                this.failCallback
            )
        }
    }

    /**
     * Shows the loading view while sending and, when the context is a LifecycleOwner, runs the
     * success steps on each response.
     */
    fun login(
        context: Context?,
        view: IInteractorView?,
        reqError: ReqError?,
        result: (() -> Unit)?
    ) {

        // 按当前环境取客户端的key和secret
        val keyEnvi = EnviManager.getCurrentEnvi()
        // getOrPut builds one host per class name and reuses it. createInstance needs a
        // constructor with no required arguments.
        val keyHost = EnviManager.hostCache.getOrPut(AppClientKey::class.java.name) {
            AppClientKey::class.createInstance()
        }
        val appClientKey: String = keyHost.getEnviValue(keyEnvi.name)
        val secretEnvi = EnviManager.getCurrentEnvi()
        val secretHost = EnviManager.hostCache.getOrPut(AppClientSecret::class.java.name) {
            AppClientSecret::class.createInstance()
        }
        val appSecret: String = secretHost.getEnviValue(secretEnvi.name)


        // Device id taken from the application instance, so it does not depend on the passed
        // context.
        val uniqueID: String = AppUtils.getUserUuidWithContext(LibApplication.getInstance())
        val loginParams = LoginParams(
            null,
            "all",
            uniqueID,
            "refresh_token",
            null,
            appSecret,
            appClientKey,
            refreshToken = ZZEContext.getInstance()?.getToken()?.refreshToken ?: ""
        )

        // The service is nullable here; when it is null, nothing is sent and neither callback
        // fires.
        getChaosLiveModel().getService()
            ?.login(loginParams)
            ?.let { request ->
                request.onError {
                    onLoginError(reqError, it)
                }
                    .withViewReplacerMode1(view)
                    .showLoading(true)
                    .send(loginParams)

                if (context is LifecycleOwner) {
                    request.observe(context, Observer {
                        //登录成功后逻辑 --异常放在errorcallback中处理
                        var isAccountChanged = false
                        // Same account-change and phone-saving steps as LoginObserver, applied to
                        // the parameters built above.
                        if ("password" == loginParams.grantType) {
                            isAccountChanged = isAccountChanged(loginParams.username)
                            loginParams.username?.let { username ->
                                UserModel.getInstance().saveLoginPhone(username)
                            }
                        }

                        // 当更换账号时清空一些缓存
                        if (isAccountChanged) {
                            AppModel.getInstance().clearCache()
                        }

                        // The token is stored before the events are posted, so listeners read the
                        // new token.
                        it.getData()?.let { userToken ->
                            ZZEContext.getInstance().setToken(userToken)
                        }

                        //发送EventBus
                        EventBus.getDefault().post(Event.OnUserChangedEvent(isAccountChanged))
                        EventBus.getDefault().post(Event.OnTokenUpdateEvent(it.getCode(), it.getMessage()))
                        // result runs before account loading starts, and the same reqError later
                        // receives user-info or house-list failures.
                        result?.invoke()

                        loadAccountData(
                            context, view,
                            reqError
                        )

                    })
                }
            }


    }

    /**
     * Unknown-host and timeout errors keep the current login; any other failure logs out first.
     * Either way, the caller gets a LoginException.
     */
    private fun onLoginError(reqError: ReqError?, it: Throwable) {
        // 只能直接清除登录信息进入未登录状态
        // 如果是因为网络错误则不清除登录信息
        if (it is UnknownHostException || it is SocketTimeoutException) {
        } else {
            ZZEContext.getInstance().logout()
        }
        reqError?.invoke(LoginException(it))
    }

    /**
     * Both requests go out at once with no ordering between them, so reqError can be invoked
     * twice, once per failure.
     */
    fun loadAccountData(context: Context?, view: IInteractorView?, reqError: ReqError?) {
        loadUserInfo(context, view, reqError)
        loadHouseList(context, view, reqError)
    }

    /**
     * Same event rule as the house path: an ApiException's code and message are posted, otherwise
     * -1 and an empty message.
     */
    private fun onUserInfoError(reqError: ReqError?, throwable: Throwable) {
        if (throwable is ApiException) {
            EventBus.getDefault().post(Event.OnMeDetailUpdateEvent(throwable.getCode(), throwable.message))
        } else {
            EventBus.getDefault().post(Event.OnMeDetailUpdateEvent(-1, ""))
        }
        reqError?.invoke(UserInfoException(throwable))
    }

    /**
     * Nothing is released here; the lazily built live models are tied to the global store owner,
     * not to this model.
     */
    public override fun onCleared() {}

    companion object
}

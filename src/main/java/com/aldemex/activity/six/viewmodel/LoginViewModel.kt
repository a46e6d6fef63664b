/*
 * Runs the login screen's two network calls, a token refresh and an SMS-code request. Each public
 * method builds its request parameters and passes them to launchRequest. The success and error
 * lambdas of launchRequest route into private companion helpers. The helpers post the phone number
 * to smsCodeLiveData, show a toast and invoke the caller's success callback. Error code 700 first
 * shows an image-captcha popup and sends the SMS only after the captcha is verified.
 */
package com.aldemex.activity.six.viewmodel

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.aldemex.activity.App
import com.aldemex.activity.common.extension.encryptAesBase64
import com.aldemex.activity.common.livedata.StrictLiveData
import com.aldemex.activity.common.utils.CaptchaPopupUtil
import com.aldemex.activity.model.host.AppClientKey
import com.aldemex.activity.model.host.AppClientSecret
import com.aldemex.activity.module.common.EnviManager
import com.aldemex.activity.module.user.account.CaptchaLogic
import com.aldemex.activity.six.bean.SmsData
import com.aldemex.activity.six.bean.TokenData
import com.aldemex.activity.six.ext.launchRequest
import com.aldemex.activity.six.net.apiService
import com.aldemex.libvanke.six.base.BaseViewModel
import com.aldemex.libvanke.six.network.AppException
import kotlin.reflect.full.createInstance

class LoginViewModel : BaseViewModel() {
    /**
     * Receives the plain, unencrypted phone number whenever an SMS code is sent, whether directly
     * or after the captcha is verified.
     */
    val smsCodeLiveData by lazy { StrictLiveData<String>() }
    val pendingLiveData by lazy { StrictLiveData<String>() }
    var agreementChecked = false


    /**
     * These helpers take the view model as a parameter because companion functions have no
     * instance of their own.
     */
    companion object {
        private fun onRefreshTokenSuccess(success: () -> Unit, it: TokenData) {
            UserStore.saveToken(it)
            success.invoke()
        }

        private fun onRefreshTokenError(success: () -> Unit, it: AppException) {
            //失败时同样回调 success
            success.invoke()
        }

        private fun onSmsCodeSuccess(
            model: LoginViewModel,
            phone: String,
            success: () -> Unit,
            it: SmsData
        ) {
            LogUtils.i("getSmsCode Success")
            model.smsCodeLiveData.postData(phone)
            ToastUtils.showShort("验证码已发送")
            success.invoke()
        }

        /**
         * Only error code 700 is handled. For any other code nothing is shown and success is never
         * invoked.
         */
        private fun onSmsCodeError(
            context: Context,
            phone: String,
            model: LoginViewModel,
            success: () -> Unit,
            it: AppException
        ) {
            //处理图片验证码
            if (it.errorCode == 700) {
                // On code 700 the error's data must be an SmsData; any other type throws
                // ClassCastException here.
                val data = it.data as SmsData
                val rxManager = App.getInstance().rxManager
                // The popup's lambda receives the captcha and a callback, and both are forwarded
                // to verifyImageCaptcha.
                CaptchaPopupUtil.show(
                    context,
                    rxManager,
                    phone,
                    data.service,
                    data.picture
                ) { captcha, callback ->
                    val captchaCallback = object : CaptchaLogic.CaptchaCallback {
                        // Only onSuccess has an effect: it repeats onSmsCodeSuccess without the
                        // log line, while start, failure and invalid-mobile do nothing.
                        override fun onSuccess() {
                            model.smsCodeLiveData.postData(phone)
                            ToastUtils.showShort("验证码已发送")
                            success.invoke()
                        }

                        override fun onStart() {
                        }

                        override fun onFail() {
                        }

                        override fun onInvalidMobile() {
                        }
                    }
                    // A null service is sent here as an empty string, while the popup was given
                    // the raw value.
                    CaptchaLogic.verifyImageCaptcha(
                        rxManager,
                        captchaCallback,
                        phone,
                        data.service ?: "",
                        captcha,
                        callback
                    )
                }
            }
        }
    }

    /**
     * Looks up the client key and secret for the current environment, then requests a
     * refresh_token grant. Both the success and error paths end by invoking success.
     */
    fun refreshToken(success: () -> Unit, fail: () -> Unit) {
        val tokenData = UserStore.viewModel.tokenLiveData.value
        val keyEnvi = EnviManager.getCurrentEnvi()
        // Each credential object is built by reflection on first use, cached in hostCache under
        // its class name and reused afterwards. createInstance requires a no-argument constructor.
        val clientKey: String = EnviManager.hostCache
            .getOrPut(AppClientKey::class.java.name) { AppClientKey::class.createInstance() }
            .getEnviValue(keyEnvi.name)
        val secretEnvi = EnviManager.getCurrentEnvi()
        val clientSecret: String = EnviManager.hostCache
            .getOrPut(AppClientSecret::class.java.name) { AppClientSecret::class.createInstance() }
            .getEnviValue(secretEnvi.name)

        launchRequest({
            // If no token is held, refreshToken is sent as null.
            val params = mapOf(
                "clientKey" to clientKey,
                "clientSecret" to clientSecret,
                "grantType" to "refresh_token",
                "refreshToken" to tokenData?.refreshToken
            )
            apiService.refreshToken(params)
        }, {
            onRefreshTokenSuccess(success, it)
        }, {
            onRefreshTokenError(success, it)
        }, false)
    }

    /**
     * The request carries the phone encrypted and Base64-encoded, while smsCodeLiveData and the
     * toasts use the plain number.
     */
    fun getSmsCode(context: Context, phone: String, service: String, success: () -> Unit) {
        val model = this
        launchRequest({
            val params = mapOf("mobile" to phone.encryptAesBase64(), "service" to service)
            apiService.getSmsCode(params)
        }, {
            onSmsCodeSuccess(model, phone, success, it)
        }, {
            onSmsCodeError(context, phone, model, success, it)
        })
    }
}

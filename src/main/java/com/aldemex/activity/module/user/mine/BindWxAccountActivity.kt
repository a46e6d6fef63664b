/*
 * Lets a signed-in user link a WeChat account by re-entering their password. The password field
 * enables the bind button. A click runs one Rx chain that checks the encrypted password, waits for
 * the WeChat authorization callback through WxLoginEventFragment, and then posts the bind request.
 * The chain ends in an RxSubscriber whose success path sets the global login state, posts
 * WeixinLoginEvent(0) and finishes the screen. failCount is shared between the password step and
 * onSuccess, and leaving through the back button posts WeixinLoginEvent(-1).
 */
package com.aldemex.activity.module.user.mine

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.core.content.ContextCompat

import com.jeremyliao.liveeventbus.LiveEventBus
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.UserApiService
import com.aldemex.activity.common.dataManager.GlobalStore
import com.aldemex.activity.common.event.WxLoginEventFragment
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity
import com.aldemex.activity.common.utils.AppUtils
import com.aldemex.activity.common.utils.CipherUtil
import com.aldemex.activity.common.widget.view.VsEditText
import com.aldemex.activity.model.event.WeixinLoginEvent
import com.aldemex.activity.model.oldResponse.UserToken
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.user.model.UserID
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.data.RxSchedule
import com.aldemex.libvanke.net.ApiException
import com.aldemex.libvanke.net.HttpResult
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.util.JsonUtil
import com.aldemex.libvanke.util.ToastUtils
import com.sylanor.fragmentevent.FragmentEvent

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.HashMap

import retrofit2.HttpException

class BindWxAccountActivity : BaseCoordinatorLayoutActivity() {
    var passwordEditText: VsEditText? = null
    var bindButton: QMUIRoundButton? = null
    /**
     * Set in initViewsAndEvents from FragmentEvent for WeixinLoginEvent. The click chain reads it
     * only after the password check passes; if it is null, nothing is emitted and the bind request
     * is never sent.
     */
    private var wxLoginEventFragment: WxLoginEventFragment? = null
    /**
     * Incremented each time the password check takes the failure branch;
     * onSuccess resets it to 0.
     */
    private var failCount = 0

    override fun getChildContentViewLayoutId(): Int {
        return R.layout.bind_wx_act_layout
    }

    override fun hasSenseDigit(): Boolean {
        return true
    }

    override fun getTopTitle(): CharSequence {
        return getString(R.string.bind_wx_account)
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        passwordEditText = findViewById(R.id.passwordVsEditText)
        bindButton = findViewById(R.id.bind_btn)
        // Must be fetched before any click, because the click chain copies this field into a local
        // once the password check succeeds.
        wxLoginEventFragment = FragmentEvent.getInstance().getFragment<WxLoginEventFragment, WeixinLoginEvent>(this,
                WeixinLoginEvent::class.java) as WxLoginEventFragment?
        bindButton?.isEnabled = false
        passwordEditText!!.setTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Runs on every edit. One or more characters enables the button with white text on the
            // theme colour. Clearing the field disables it with grey text and background.
            override fun afterTextChanged(s: Editable) {
                bindButton?.run {
                    if (s.isNotEmpty()) {
                        isEnabled = true
                        setTextColor(ContextCompat.getColor(this@BindWxAccountActivity, R.color.white))
                        setBackgroundColor(ContextCompat.getColor(this@BindWxAccountActivity, R.color.theme_fenvotra))
                    } else {
                        isEnabled = false
                        setTextColor(ContextCompat.getColor(this@BindWxAccountActivity, R.color.text_color_3))
                        setBackgroundColor(ContextCompat.getColor(this@BindWxAccountActivity, R.color.grey_5))
                    }
                }
            }
        })
        bindButton?.setOnClickListener {
            // Checked before any network call, so without WeChat installed no request is made and
            // failCount stays unchanged.
            if (!AppUtils.isWeChatInstalled(this)) {
                ToastUtils.getInstance()
                        .showTextWithIcon("先安装微信，才能进行绑定操作", R.mipmap.toast_wrong)
                return@setOnClickListener
            }
            AppUtils.hideSoftInput(this@BindWxAccountActivity)
            val userApiService = HttpManager.getInstance().getApi(UserApiService::class.java)
            // The whole chain and the subscriber below are registered together with mRxManager;
            // the password is encrypted with CipherUtil before it is sent with the user's mobile.
            mRxManager.add(userApiService
                    .bindWxValidPsw(ZZEContext.getInstance().userInfo?.mobile,
                            CipherUtil.encrypt(passwordEditText?.text.toString()))
                    .onErrorReturn { t ->
                        val result: HttpResultNew<UserID> = HttpResultNew<UserID>()
                        // onErrorReturn turns errors into an ordinary HttpResultNew. They
                        // therefore reach the failure branch of the next flatMap and count toward
                        // failCount instead of ending the stream in onFail.
                        if (t is HttpException) {
                            result.setCode(t.code())
                            t.response()?.run {
                                errorBody()?.let {
                                    // The error body is read once. If its text contains message,
                                    // it is parsed as HttpResult to take the server message;
                                    // otherwise the HTTP status message is used.
                                    val json: String? = it.string()
                                    json?.let {
                                        if (it.contains("message")) {
                                            val errorResult = JsonUtil.fromJson(it, HttpResult::class.java)
                                            result.setMessage(errorResult.getMessage())
                                        } else {
                                            result.setMessage(t.message())
                                        }
                                    }
                                }
                            }
                        } else if (t is ApiException) {
                            // For an ApiException, code and message come straight from the
                            // exception. Any other Throwable leaves result without a code or
                            // message being set here.
                            result.setCode(t.getCode())
                            result.setMessage(t.message)
                        }
                        result
                    }
                    .flatMap {
                        // Only a 200 code while failCount is still under 5 goes on to WeChat
                        // authorization. For example, after five failed attempts failCount is 5,
                        // so even a 200 response takes the else branch.
                        if (it.getCode() == 200 && failCount < 5) {
                            // 校验通过后等待微信授权回调
                            Observable.create<Boolean> { emitter ->
                                val fragment: WxLoginEventFragment? = wxLoginEventFragment
                                // The callback result decides the next step. A bound account or
                                // code 400 shows the already-bound toast. True is emitted only
                                // when code is 0 and the account is not bound, which lets the next
                                // flatMap post the bind.
                                fragment?.authWeixinBind {
                                    if (it.isBoundWx || it.code == 400) {
                                        AppUtils.hideSoftInput(this@BindWxAccountActivity)
                                        ToastUtils.getInstance()
                                                .showCustomToast(this@BindWxAccountActivity,
                                                        "该微信账号已被绑定其他住这儿账号", R.mipmap.toast_wrong)
                                    }
                                    emitter.onNext(it.code == 0 && !it.isBoundWx)
                                }
                            }
                        } else {
                            // Failure path: when failCount is above 5, a fixed toast is shown;
                            // otherwise the message from the converted result is shown. Then
                            // failCount is incremented and false is emitted, so no bind request
                            // follows.
                            Observable.create<Boolean> { emitter ->
                                if (failCount > 5) {
                                    ToastUtils.getInstance()
                                            .showCustomToast(this@BindWxAccountActivity,
                                                    "密码错误多次，请稍后再试", R.mipmap.toast_wrong)
                                } else {
                                    ToastUtils.getInstance().showCustomToast(this@BindWxAccountActivity, it.getMessage(), R.mipmap.toast_wrong)
                                }
                                failCount++
                                AppUtils.hideSoftInput(this@BindWxAccountActivity)
                                emitter.onNext(false)
                            }.subscribeOn(AndroidSchedulers.mainThread())
                        }
                    }.flatMap {
                        // On true, builds the bind request from the current user's mobile, the id
                        // as a string and the access token. On false, Observable.empty is
                        // returned, so no bind result is emitted.
                        if (it) {
                            val maps = HashMap<String, Any?>()
                            maps["mobile"] = ZZEContext.getInstance().userInfo?.mobile
                            maps["user_id"] = ZZEContext.getInstance().userInfo?.id?.toString()
                            maps["access_token"] = ZZEContext.getInstance().token.accessToken
                            // applySchedulers is composed onto the bind call only, not onto the
                            // password check.
                            userApiService.postBindWeixin(maps).compose(RxSchedule.applySchedulers())
                        } else {
                            Observable.empty()
                        }
                    }, object : RxSubscriber<HttpResultNew<UserToken>>() {
                // Any emitted bind response resets failCount. Non-null data counts as success. A
                // response without data posts WeixinLoginEvent(-1), shows a failure toast and
                // keeps the screen open for another try.
                override fun onSuccess(t: HttpResultNew<UserToken>?) {
                    failCount = 0
                    if (t?.getData() != null) {
                        AppUtils.hideSoftInput(this@BindWxAccountActivity)
                        ToastUtils.getInstance().showCustomToast(this@BindWxAccountActivity, "绑定成功", R.mipmap.toast_right)
                        GlobalStore.loginState.setValue(true)
                        LiveEventBus.get(WeixinLoginEvent::class.java).post(WeixinLoginEvent(0))
                        finish()
                    } else {
                        AppUtils.hideSoftInput(this@BindWxAccountActivity)
                        LiveEventBus.get(WeixinLoginEvent::class.java).post(WeixinLoginEvent(-1))
                        ToastUtils.getInstance().showCustomToast(this@BindWxAccountActivity, "绑定失败", R.mipmap.toast_wrong)
                    }
                }

                override fun onFail(throwable: Throwable?) {
                    // Only an HttpException hides the keyboard and shows a toast here; other
                    // errors produce nothing from this method.
                    if (throwable is HttpException) {
                        AppUtils.hideSoftInput(this@BindWxAccountActivity)
                        ToastUtils.getInstance()
                                .showCustomToast(this@BindWxAccountActivity, "请求异常", R.mipmap.toast_wrong)
                    }
                }

                override fun isShowToast(): Boolean {
                    return false
                }

            })
        }
    }

    /**
     * Posts WeixinLoginEvent(-1) after the default back handling, the same value onSuccess posts
     * when the bind returns no data.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        LiveEventBus.get(WeixinLoginEvent::class.java).post(WeixinLoginEvent(-1))
    }
}

/*
 * First step of the pay-password reset. On opening, the screen asks the server to send an SMS code
 * of type PASSWORD, shows the masked mobile number it went to, and starts a 60-second resend
 * countdown. Typing all six digits checks the code with the server. A true result opens
 * CompleteIDCardAct with the code in the "data" extra, while false clears the boxes and shows a
 * toast. The tip text view also works as the resend button and is disabled while the countdown
 * runs. timerDisposable is the only state shared between the countdown and onDestroy.
 */
package com.aldemex.activity.module.plus.setting

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.kenny.separatededittext.SeparatedEditText
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.WalletApiService
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseTopBarActivity
import com.aldemex.activity.common.utils.ActivityCollector
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.common.model.response.CheckMsgData
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.util.Logger
import com.aldemex.libvanke.util.ToastUtils
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.HashMap
import java.util.concurrent.TimeUnit

@Route(path = "/app/InputVerifyCodeAct")
class InputVerifyCodeAct : BaseTopBarActivity() {
    private val apiService: WalletApiService = HttpManager.getInstance().getApi(WalletApiService::class.java)

    var maskedMobile: String = ""
        private set

    private var timerDisposable: Disposable? = null

    override fun getTopTitle() = ""

    override fun getChildContentViewLayoutID() = R.layout.act_input_mobile_verify_code

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        setTopBarTitle("")

        // Computed before any send, so the subtitle set on a successful send already has its
        // value.
        maskedMobile = buildMaskedMobile()

        editTextSolid = findViewById(R.id.edit_solid)
        editTextSolid.setTextChangedListener(object : SeparatedEditText.TextChangedListener{
            override fun textCompleted(s: CharSequence?) {
                // The check fires only when all six digits are present.
                if (s != null && s.length == 6) {
                    val key = s.toString()
                    checkVerifyCode(key)
                }
            }
            override fun textChanged(changeText: CharSequence?) {
                Logger.log("输入内容", "" + changeText?.length)
            }
        })
        findViewById<TextView>(R.id.tip_tv).setOnClickListener { sendVerifyCode() }
        // A code is requested as soon as the screen opens, without waiting for a tap on the tip
        // view.
        sendVerifyCode()
    }

    private fun checkVerifyCode(input: String) {
        val param = HashMap<String, Any>()
        param["msgType"] = "PASSWORD"
        param["msgCode"] = input
        var call: Observable<HttpResultNew<CheckMsgData>> = apiService.checkMsgCode(param)
        mRxManager.add(call, object : RxSubscriber<HttpResultNew<CheckMsgData>>() {
            override fun getLoadType(): Int = 1

            override fun onFail(throwable: Throwable) {
            }

            override fun onSuccess(result: HttpResultNew<CheckMsgData>) {

                // The call can succeed while the code is wrong, so the boolean in the response
                // body decides between moving on and retrying.
                if (result.data.result) {
                    val bundle = Bundle()
                    bundle.putString("data", input)
                    Logger.log("传递验证码", "" + input.length)
                    readyGo(CompleteIDCardAct::class.java, bundle)

                } else {
                    editTextSolid.clearText()
                    editTextSolid.requestFocus()
                    ToastUtils.getInstance().showToast("验证码错误")
                }

            }
        })
    }

    lateinit var editTextSolid: SeparatedEditText

    private fun sendVerifyCode() {
        val param = HashMap<String, Any>()
        param["msgType"] = "PASSWORD"
        var call: Observable<HttpResultNew<Void>> = apiService.sendMsgCode(param)
        mRxManager.add(call, object : RxSubscriber<HttpResultNew<Void>>() {
            override fun getLoadType(): Int = 1

            override fun onFail(throwable: Throwable) {
            }

            override fun onSuccess(result: HttpResultNew<Void>) {
                findViewById<TextView>(R.id.subtitle_tv).text = "已发送到 ${maskedMobile}"
                // The countdown starts only after the server accepts the send, so a failed send
                // leaves the resend view as it was.
                kickOffCountdown()

            }
        })
    }

    /**
     * Replaces the characters at indices 3 to 6 of the user's mobile number with asterisks. For
     * example, 12345678901 becomes 123****8901, and a seven-character number has its last four
     * characters masked.
     */
    private fun buildMaskedMobile(): String {
        val mobile: String = ZZEContext.getInstance().userInfo.mobile
        val sb = StringBuilder()
        // Numbers of 6 digits or fewer give an empty result
        if (!TextUtils.isEmpty(mobile) && mobile.length > 6) {
            for (i in mobile.indices) {
                val c = mobile[i]
                if (3 <= i && i < 7) {
                    sb.append('*')
                } else {
                    sb.append(c)
                }
            }
        }
        return sb.toString()
    }

    private fun kickOffCountdown() {
        // Disposing the earlier timer keeps two countdowns from writing to the same view when a
        // code is resent.
        timerDisposable?.dispose()
        // Emits 0 through 59 one second apart, starting at once. The label counts 60 down to 1,
        // and the completion handler runs after the last tick.
        timerDisposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { passed ->
                val left = 60 - passed
                findViewById<TextView>(R.id.tip_tv).text = "${left} 秒后可以重新发送"
                // Disabling the view blocks resend taps until doOnComplete enables it again.
                findViewById<TextView>(R.id.tip_tv).isEnabled = false;
                findViewById<TextView>(R.id.tip_tv).setTextColor(Color.parseColor("#b3b3b3"))

            }.doOnComplete {
                findViewById<TextView>(R.id.tip_tv).text = "重新发送验证码"
                findViewById<TextView>(R.id.tip_tv).isEnabled = true;
                findViewById<TextView>(R.id.tip_tv).setTextColor(this.getResources().getColor(R.color.V4_Z1))
            }.subscribe()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityCollector.addActivity(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops the timer from updating views after the activity is gone; only the
        // latest timer is held, since an earlier one is disposed when a new countdown starts.
        if (timerDisposable != null) {
            (timerDisposable as Disposable).dispose();
        }
        ActivityCollector.removeActivity(this)
    }
}

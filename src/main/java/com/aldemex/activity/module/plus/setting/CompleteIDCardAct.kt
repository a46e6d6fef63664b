/*
 * Second step of the pay-password reset. The user types four identity characters, the server
 * checks them, and on success the flow moves to ResetNewPayPwdAct. The verification code received
 * in the "data" extra is kept in passedData and forwarded along with the typed characters, so the
 * next screen gets both. A failed check clears the boxes and puts focus back for another attempt.
 */
package com.aldemex.activity.module.plus.setting

import android.os.Bundle
import com.kenny.separatededittext.SeparatedEditText
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.WalletApiService
import com.aldemex.activity.common.net.EncryptRetryFunc
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseTopBarActivity
import com.aldemex.activity.common.utils.ActivityCollector
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.util.Logger
import io.reactivex.Observable
import java.util.HashMap

class CompleteIDCardAct : BaseTopBarActivity() {
    private val apiService: WalletApiService = HttpManager.getInstance().getApi(WalletApiService::class.java)

    /**
     * Set once in initViewsAndEvents from the launching intent, and read-only outside the class.
     */
    var passedData: String = ""
        private set

    override fun getTopTitle() = ""

    override fun getChildContentViewLayoutID() = R.layout.act_complete_id_card

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        setTopBarTitle("")
        editTextSolid = findViewById(R.id.edit_solid)
        editTextSolid.setTextChangedListener(object : SeparatedEditText.TextChangedListener{
            override fun textCompleted(s: CharSequence?) {
                // Only a full four-character entry sends a request; shorter completions are
                // ignored.
                if (s != null && s!!.length == 4) {
                    val key = s.toString()
                    checkIdNumber(key)
                }
            }
            override fun textChanged(changeText: CharSequence?) {
                Logger.log("输入内容", "" + changeText?.length)
            }
        })

        // A missing extra becomes the text "null" through the string template, not an empty
        // string.
        passedData = "${intent.extras?.getString("data")}"
        Logger.log("接收到验证码", "" + passedData.length)
    }

    private fun checkIdNumber(input: String) {
        val param = HashMap<String, Any>()
        param["identity"] = input
        // retryWhen resubscribes to the identity check whenever EncryptRetryFunc's handler emits,
        // so the request can be sent more than once before onFail runs.
        var call: Observable<HttpResultNew<Void>> = apiService.checkValidateIdentity(param).retryWhen(EncryptRetryFunc())
        mRxManager.add(call, object : RxSubscriber<HttpResultNew<Void>>() {
            override fun getLoadType(): Int = 1

            override fun onFail(throwable: Throwable) {
                editTextSolid.clearText()
                editTextSolid.requestFocus()
            }

            override fun onSuccess(result: HttpResultNew<Void>) {

                val bundle = Bundle()
                // The receiver reads these keys: "data" holds the identity characters and "data_1"
                // holds the verification code from the previous screen.
                bundle.putString("data", input)
                bundle.putString("data_1", passedData)
                readyGo(ResetNewPayPwdAct::class.java,bundle)

            }
        })
    }

    lateinit var editTextSolid: SeparatedEditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityCollector.addActivity(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityCollector.removeActivity(this)
    }
}

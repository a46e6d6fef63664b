/*
 * Last step of resetting the six-digit pay password: it takes an identity and a message code from
 * the launching intent, collects six digits from a custom number keyboard and sends all three to
 * resetPayPwd. Each activity registers with ActivityCollector in onCreate and unregisters in
 * onDestroy. On success, ActivityCollector.finishAll closes every registered screen of the flow at
 * once. On failure, the input is cleared so the user can type again.
 */
package com.aldemex.activity.module.plus.setting

import android.os.Bundle
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import com.kenny.separatededittext.SeparatedEditText
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.WalletApiService
import com.aldemex.activity.common.net.EncryptRetryFunc
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseTopBarActivity
import com.aldemex.activity.common.utils.ActivityCollector
import com.aldemex.activity.common.widget.commonview.numberKeyboard.NumberKeyboardUtil
import com.aldemex.activity.common.widget.commonview.numberKeyboard.XNumberKeyboardView
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.util.ToastUtils

/**
 * 输入新密码
 */
class ResetNewPayPwdAct : BaseTopBarActivity(), AndroidExtensions by AndroidExtensionsImpl() {
    private val walletApi: WalletApiService = HttpManager.getInstance().getApi(WalletApiService::class.java)
    /**
     * Bound in initViewsAndEvents; the keyboard listener and the request callbacks both use it, so
     * it must be set before any key press or response arrives.
     */
    lateinit var editTextSolid:SeparatedEditText
    private var identity: String = ""
    private var msgCode: String = ""

    override fun getTopTitle(): String {
       return ""
    }

    override fun getChildContentViewLayoutID(): Int {
        return R.layout.act_input_new_pay_pwd
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lets the finishAll call in resetPayPwd close this screen together with the
        // earlier screens of the flow.
        ActivityCollector.addActivity(this)
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        setTopBarTitle("")

        val keyboardView = findViewById<XNumberKeyboardView>(R.id.keyboard)
        editTextSolid = findViewById<SeparatedEditText>(R.id.edit_solid)
        val keyboardUtil = NumberKeyboardUtil(this, keyboardView, editTextSolid)
        keyboardUtil.attachTo(this)
        keyboardUtil.showKeyboard()
        keyboardView.keyboardType = 4

        // The delete key removes the last character; with 3 characters it calls delete(2, 3), and
        // on an empty field index - 1 is -1, so nothing happens. Any other key appends its value.
        keyboardView.setOnNumberKeyboardListener { type, value ->
            if (type == XNumberKeyboardView.KEY_DELETE) {
                val index = editTextSolid.length()
                if (index - 1 >= 0) {
                    editTextSolid.text?.delete(index - 1, index)
                }
            } else {
                editTextSolid.append(value)
            }
        }
        val b = intent.extras
        val data = b?.getString("data")
        // The launcher must put the identity under "data" and the message code under "data_1";
        // both are kept until the request is built.
        identity = data.toString()
        val data_1 = b?.getString("data_1")
        msgCode = data_1.toString()
        editTextSolid.setTextChangedListener(object : SeparatedEditText.TextChangedListener {
            override fun textCompleted(text: CharSequence?) {

                // Only a full six-character entry triggers the request, so partial input is never
                // sent.
                if (null != text && text.length == 6) {
                    resetPayPwd(text.toString())
                }
            }

            override fun textChanged(changeText: CharSequence?) {
            }

        })
    }

    /**
     * 新密码
     * @param passphrase
     */

    private fun resetPayPwd(passphrase: String) {
        val hashMap = HashMap<String, Any>()
        hashMap["type"]="0"
        hashMap["identity"] = identity
        hashMap["passphrase"] = passphrase
        hashMap["msgCode"] = msgCode

        // The call is wrapped with EncryptRetryFunc through retryWhen and registered with
        // mRxManager, which owns the subscription for this screen.
        mRxManager.add(walletApi.resetPayPwd(hashMap).retryWhen(EncryptRetryFunc()), object : RxSubscriber<HttpResultNew<Void>?>() {

            override fun getLoadType(): Int {
                return 1
            }

            override fun onFail(throwable: Throwable) {
                // Clearing and refocusing lets the user enter the new password again without
                // leaving the screen.
                editTextSolid.clearText()
                editTextSolid.requestFocus()
            }

            override fun onSuccess(result: HttpResultNew<Void>?) {
                ToastUtils.getInstance().showText("交易密码修改成功")
                // finishAll closes every activity registered with ActivityCollector, this one
                // included, so the user leaves the whole reset flow.
                ActivityCollector.finishAll()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityCollector.removeActivity(this)
    }
}

/*
 * Collects a six-digit new pay password on an in-app number keyboard and submits it with the old
 * passphrase received in the "data" extra. Key presses from XNumberKeyboardView are written into
 * the SeparatedEditText, and its completion callback sends the change request. A failure clears
 * the entry for another try. Success shows a toast and calls ActivityCollector.finishAll().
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
import com.aldemex.activity.common.widget.commonview.numberKeyboard.NumberKeyboardUtil
import com.aldemex.activity.common.widget.commonview.numberKeyboard.XNumberKeyboardView
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.util.Logger
import com.aldemex.libvanke.util.ToastUtils
import io.reactivex.Observable
import java.util.HashMap

class ModifyNewPayPwdAct : BaseTopBarActivity() {
    private val apiService: WalletApiService = HttpManager.getInstance().getApi(WalletApiService::class.java)
    /**
     * Set from the launching intent in initViewsAndEvents before any request can be made. A
     * missing extra becomes the text "null" through the string template.
     */
    private var oldPassphrase: String = ""

    override fun getTopTitle() = ""

    override fun getChildContentViewLayoutID() = R.layout.act_input_new_pay_pwd

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        setTopBarTitle("")

        val keyboardView = findViewById<XNumberKeyboardView>(R.id.keyboard)
        editTextSolid = findViewById(R.id.edit_solid)
        // Ties the keyboard view to the edit text; it is attached and shown before the key
        // listener is installed.
        val util = NumberKeyboardUtil(this, keyboardView, editTextSolid)
        util.attachTo(this);
        util.showKeyboard();
        keyboardView.setKeyboardType(4)
        keyboardView.setOnNumberKeyboardListener { key: Int, value: String? ->
            if (key == XNumberKeyboardView.KEY_DELETE) { //删除
                val length = editTextSolid.length()
                // Guards the empty case, where delete(-1, 0) would be out of range. With "123" the
                // call is delete(2, 3), which removes the last digit.
                if (length - 1 >= 0)
                    editTextSolid.text?.delete(length - 1, length)
            } else {
                // Every non-delete key appends its value, so the entry grows one digit per press
                // until the six-digit completion fires.
                editTextSolid.append(value)
            }
        }

        oldPassphrase = "${intent.extras?.getString("data")}"
        editTextSolid.setTextChangedListener(object : SeparatedEditText.TextChangedListener{
            override fun textCompleted(s: CharSequence?) {
                // Submits only once six digits are present.
                if (s != null && s.length == 6) {
                    val key = s.toString()
                    modifyPayPassword(key)
                }
            }
            override fun textChanged(changeText: CharSequence?) {
                Logger.log("输入内容", "" + changeText?.length)
            }
        })
    }

    private fun modifyPayPassword(input: String) {
        val param = HashMap<String, Any>()
        param["type"] = "0"
        param["oldPassphrase"] = oldPassphrase
        param["newPassphrase"] = input
        // retryWhen resubscribes to the change request whenever EncryptRetryFunc's handler emits,
        // before onFail is reached.
        var call: Observable<HttpResultNew<Void>> = apiService.modifyPayPwd(param).retryWhen(EncryptRetryFunc())
        mRxManager.add(call, object : RxSubscriber<HttpResultNew<Void>>() {
            override fun getLoadType(): Int = 1

            override fun onFail(throwable: Throwable) {
                editTextSolid.clearText()
                editTextSolid.requestFocus()
            }

            override fun onSuccess(result: HttpResultNew<Void>) {

                ToastUtils.getInstance().showTextWithIcon("交易密码修改成功", R.mipmap.toast_right)
                ActivityCollector.finishAll()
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

/*
 * One screen that either sets a first pay password or checks the current one before changing it,
 * depending on needSet. checkSetTransactionPwd fills needSet from the server and adjusts the
 * titles and the forget link; until it answers, needSet stays false. Six completed digits then go
 * to submitNewPayPwd when needSet is true, or to checkPayPwd otherwise, which forwards a correct
 * password to ModifyNewPayPwdAct. The forget link calls checkRealNameAuth, which opens
 * InputVerifyCodeAct or a web page for real-name authentication. Like ResetNewPayPwdAct, the
 * activity registers with ActivityCollector in onCreate and unregisters in onDestroy.
 */
package com.aldemex.activity.module.plus.setting

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import com.kenny.separatededittext.SeparatedEditText
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.WalletApiService
import com.aldemex.activity.common.constant.HttpApiConfig
import com.aldemex.activity.model.host.EnterpriseNewHost
import com.aldemex.activity.common.net.EncryptRetryFunc
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.ui.BaseTopBarActivity
import com.aldemex.activity.common.utils.ActivityCollector
import com.aldemex.activity.common.widget.commonview.numberKeyboard.NumberKeyboardUtil
import com.aldemex.activity.common.widget.commonview.numberKeyboard.XNumberKeyboardView
import com.aldemex.activity.module.common.model.response.CheckPayPwdInputRightResponse
import com.aldemex.activity.module.common.model.response.CheckRealNameAuthenticationStatus
import com.aldemex.activity.module.common.model.response.CheckSetTransactionPwdData
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.ApiException
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.util.ToastUtils
import com.aldemex.libvanke.util.VkSPUtils

/**
 * 设置交易密码
 */

@Route(path = "/app/SetPayPwdAct")
class SetPayPwdAct : BaseTopBarActivity(), AndroidExtensions by AndroidExtensionsImpl() {
    private val walletApi: WalletApiService = HttpManager.getInstance().getApi(WalletApiService::class.java)
    /**
     * Defaults to false, so input completed before checkSetTransactionPwd succeeds, or after it
     * fails, is treated as a check of the current password.
     */
    var needSet = false
    lateinit var editTextSolid:SeparatedEditText
    /**
     * Shown when checkPayPwd gets error code 100006, or when the computed remaining tries reach
     * zero.
     */
    lateinit var dialog: SingleBtnDialog
    /**
     * Host URL from HttpApiConfig plus a fixed page path; only opened by checkRealNameAuth when
     * the user is not yet authenticated.
     */
    var realNameAuthUrl = HttpApiConfig.getHostUrl(EnterpriseNewHost::class.java) + "fe-event-pages/realname_auth"

    override fun getTopTitle(): String {
       return ""
    }

    override fun getChildContentViewLayoutID(): Int {
        return R.layout.act_pwd_transaction_set
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        setCloseToolbar()
        setTopBarTitle("")
        // The request starts before the views below are bound; its callbacks look up the title
        // views with findViewByIdCached instead of using editTextSolid.
        checkSetTransactionPwd()

        val keyboardView = findViewById<XNumberKeyboardView>(R.id.keyboard)
        editTextSolid = findViewById<SeparatedEditText>(R.id.edit_solid)
        val keyboardUtil = NumberKeyboardUtil(this, keyboardView, editTextSolid)
        keyboardUtil.attachTo(this)
        keyboardUtil.showKeyboard()
        keyboardView.keyboardType = 4

        keyboardView.setOnNumberKeyboardListener { type, value ->
            if (type == XNumberKeyboardView.KEY_DELETE) {
                // Same delete rule as in ResetNewPayPwdAct: the last character is removed only
                // when the field is not empty.
                val index = editTextSolid.length()
                if (index - 1 >= 0) {
                    editTextSolid.text?.delete(index - 1, index)
                }
            } else {
                editTextSolid.append(value)
            }
        }
        editTextSolid.setTextChangedListener(object : SeparatedEditText.TextChangedListener {
            override fun textCompleted(text: CharSequence?) {

                if (null != text && text.length == 6) {
                    // needSet picks the action for a full six-digit entry: false verifies the
                    // current password, and true submits it as the first password.
                    if (!needSet) {
                        checkPayPwd(text.toString())
                    }else{
                        submitNewPayPwd(text.toString())
                    }
                }
            }

            override fun textChanged(changeText: CharSequence?) {
            }

        })

        // The forget link starts the real-name check; checkSetTransactionPwd hides this link when
        // needSet is true.
        findViewByIdCached(this, R.id.forget_pwd, TextView::class.java)!!.setOnClickListener { checkRealNameAuth() }

        dialog= SingleBtnDialog(this)

    }

    /**
     * 检测密码是否输入正确
     */
    private fun checkPayPwd(pwd: String) {

        val hashMap = HashMap<String, Any>()
        hashMap["type"]="0"
        hashMap["passphrase"] = pwd

        mRxManager.add(walletApi.checkPayPwdInputRight(hashMap).retryWhen(EncryptRetryFunc()), object : RxSubscriber<HttpResultNew<CheckPayPwdInputRightResponse>>(this) {

            override fun getLoadType(): Int {
                return 1
            }

            override fun isHandleError(throwable: Throwable): Boolean {

                return false
            }

            override fun onFail(throwable: Throwable) {
                editTextSolid.clearText()
                editTextSolid.requestFocus()

                // The cast reads the server error code. Only code 100006 opens the dialog; every
                // other failure just clears the input.
                var exception=throwable as ApiException
                if(exception.code==100006){
                    dialog.show()
                }

            }
            override fun onSuccess(result: HttpResultNew<CheckPayPwdInputRightResponse>) {
                // When validate is true, the password the user entered is passed on as "data" in a
                // bundle, so ModifyNewPayPwdAct receives the current password.
                if (result.data?.validate!!) {
                    val b= Bundle()
                    b.putString("data",pwd)
                    readyGo(ModifyNewPayPwdAct::class.java,b)
                }else{
                    // Remaining tries are 5 minus the count string from the server: count "3"
                    // gives 2 and a retry toast, while count "5" gives 0 and shows the dialog
                    // instead.
                    val count=  5-Integer.parseInt(result.data?.count)
                    if (count==0){
                        dialog.show()
                    }else{
                        ToastUtils.getInstance().showTextWithIcon("密码错误",R.mipmap.toast_wrong)
                        ToastUtils.getInstance().showText("还剩$count 次重试")
                    }
                    // The input is cleared after either wrong-password branch, so the next six
                    // digits start a new attempt.
                    editTextSolid.clearText()
                    editTextSolid.requestFocus()
                }
            }
        })
    }

    /**
     * 检测是否有实名认证
     * 有实名，到短信页面，无实名制，到实名制页面
     */
    private fun checkRealNameAuth() {


        mRxManager.add(walletApi.checkRealNameAuthentication(), object : RxSubscriber<HttpResultNew<CheckRealNameAuthenticationStatus>?>(this) {

            override fun getLoadType(): Int {
                return 1
            }

            override fun onFail(throwable: Throwable) {

            }
            override fun onSuccess(result: HttpResultNew<CheckRealNameAuthenticationStatus>?) {
                // A true status opens the verify-code screen and stores sp_has_set_real_name;
                // otherwise the real-name web page opens and this screen finishes.
                if(result?.data?.status!!){
                       readyGo(InputVerifyCodeAct::class.java)
                       VkSPUtils.getUserInstance().putBooleanAsync("sp_has_set_real_name", true)
                }else{
                    RouteManager.routeTo(this@SetPayPwdAct,realNameAuthUrl)
                    finish()
                }

            }
        })
    }

    /**
     * 检测是否有设置交易密码
     */
    private fun checkSetTransactionPwd() {

        mRxManager.add(walletApi.checkSetTransactionPwd(), object : RxSubscriber<HttpResultNew<CheckSetTransactionPwdData>?>(this) {

            override fun getLoadType(): Int {
                return 1
            }

            override fun onFail(throwable: Throwable) {
                // When the check fails, the screen falls back to the change-password title;
                // refreshTitle then also sets the subtitle because needSet is still false.
                findViewByIdCached(this@SetPayPwdAct, R.id.big_title_tv, TextView::class.java)!!.text = "修改交易密码"
                refreshTitle()
            }
            override fun onSuccess(result: HttpResultNew<CheckSetTransactionPwdData>?) {
                needSet = result?.data?.needSet!!
                // The stored flag is the inverse of needSet, so sp_has_set_pwd is true only when a
                // password already exists.
                VkSPUtils.getUserInstance().putBooleanAsync("sp_has_set_pwd", !needSet)
                val title = if (needSet) "设置交易密码" else "修改交易密码"
                findViewByIdCached(this@SetPayPwdAct, R.id.big_title_tv, TextView::class.java)!!.text = title
                if (needSet) {
                    findViewByIdCached(this@SetPayPwdAct, R.id.forget_pwd, TextView::class.java)!!.visibility = View.GONE
                } else {
                    findViewByIdCached(this@SetPayPwdAct, R.id.forget_pwd, TextView::class.java)!!.visibility = View.VISIBLE
                }
                refreshTitle()
            }
        })
    }

    /**
     * Only change mode rewrites both texts. In set mode, the title set by checkSetTransactionPwd
     * and the layout's own subtitle are left as they are.
     */
    private fun refreshTitle() {
        if (!needSet) {
            findViewByIdCached(this, R.id.big_title_tv, TextView::class.java)!!.text = "修改交易密码"
            findViewByIdCached(this, R.id.subtitle_tv, TextView::class.java)!!.text = "请输入当前交易密码"
        }

    }


    /**
     * 新密码
     * @param passphrase
     */

    private fun submitNewPayPwd(passphrase: String) {
        val hashMap = HashMap<String, Any>()
        // Same body shape as checkPayPwd, with type "0" and the passphrase; the server's String
        // result is not read.
        hashMap["type"]="0"
        hashMap["passphrase"] = passphrase

        mRxManager.add(walletApi.submitPayPwd(hashMap).retryWhen(EncryptRetryFunc()), object : RxSubscriber<HttpResultNew<String>?>(this) {

            override fun getLoadType(): Int {
                return 1
            }

            override fun onFail(throwable: Throwable) {
                editTextSolid.requestFocus()
                editTextSolid.clearText()
            }

            override fun onSuccess(result: HttpResultNew<String>?) {
                // On success, sp_has_set_pwd is stored as true and the screen closes. A failure
                // only clears the input for another try.
                VkSPUtils.getUserInstance().putBooleanAsync("sp_has_set_pwd", true)
                ToastUtils.getInstance().showText("交易密码设置成功")
                finish()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration means a later ActivityCollector.finishAll, such as the one
        // ResetNewPayPwdAct calls on success, also closes this screen if it is still open.
        ActivityCollector.addActivity(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityCollector.removeActivity(this)
    }
}

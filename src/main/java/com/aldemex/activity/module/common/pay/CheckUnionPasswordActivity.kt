/*
 * Screen where the user keys a six-digit payment password on an in-page number keyboard and
 * submits it, with the QR number passed in, to the wallet trade API. The start() helper launches
 * it for a result, and finishWithSuccess() reports RESULT_OK back once the trade call succeeds.
 * Keyboard presses edit the separated field, and filling all six digits fires submitPassword
 * automatically. One specific API error code hides the input and shows a lock dialog whose buttons
 * both close the screen.
 */
package com.aldemex.activity.module.common.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.kenny.separatededittext.SeparatedEditText
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.WalletApiService
import com.aldemex.activity.common.net.EncryptRetryFunc
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.route.RouteUtil
import com.aldemex.activity.common.ui.BaseCommonActivity
import com.aldemex.activity.common.utils.DigitalUtil
import com.aldemex.activity.common.widget.commonview.numberKeyboard.NumberKeyboardUtil
import com.aldemex.baseui.helper.VkDialogHelper
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.ApiException
import com.aldemex.libvanke.net.HttpResultNew
import kotlinx.android.synthetic.main.activity_check_password.*

/**
 * 校验支付密码的页面
 */
class CheckUnionPasswordActivity : BaseCommonActivity() {
    companion object {
        /**
         * The context must be an Activity, or the cast throws; the caller receives the outcome
         * through onActivityResult with request code 1.
         */
        fun start(context: Context, qrNo: String?, extra: String?, amount: Int?) {
            val intent = Intent(context, CheckUnionPasswordActivity::class.java)
            intent.putExtra("data", qrNo)
            intent.putExtra("extra", extra)
            intent.putExtra("pay_amount", amount)
            (context as Activity).startActivityForResult(intent, 1)
        }
    }

    // Built lazily on first access (the attachTo call in initViewsAndEvents), so the keyboard and
    // edit views are looked up then, not when the activity object is constructed.
    val keyboardUtil by lazy { createKeyboardUtil(this) }
    private val walletApi: WalletApiService = HttpManager.getInstance().getApi(WalletApiService::class.java)

    override fun getContentViewLayoutID() = R.layout.activity_check_password
    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        extra_tv.apply {
            visibility = View.VISIBLE
            text = intent.getStringExtra("extra")
        }

        // A missing amount reads as 0, and the amount is shown after conversion by
        // DigitalUtil.intCentsToYuan.
        val payAmount = intent.getIntExtra("pay_amount", 0)
        amount_tv.text = DigitalUtil.intCentsToYuan(payAmount)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        view_keyboard.setKeyboardType(4)
        keyboardUtil.attachTo(this)
        view_keyboard.setOnNumberKeyboardListener { keyCode, keyLabel ->
            if (keyCode == -12) {   //用户按下退格键了
                separated_edit.let {
                    val length = it.length()
                    // Guards an empty field, where length 0 would give a delete range starting at
                    // -1.
                    if (length - 1 >= 0) {
                        it.text?.delete(length - 1, length)
                    }
                }
            } else {    //用户输入普通字符了
                separated_edit.append(keyLabel)
            }
        }

        separated_edit
                .setTextChangedListener(object : SeparatedEditText.TextChangedListener {
                    override fun textChanged(changeText: CharSequence?) {

                    }

                    // The submit runs only when the completed text is exactly six characters long.
                    override fun textCompleted(text: CharSequence?) {
                        if (text?.length == 6) {
                            submitPassword(text.toString())
                        }
                    }
                })
        forget_tv.setOnClickListener {
            RouteManager.navigate(this, RouteUtil.buildRoute("/MyHome/FindTransactionPwd"))
        }
        close_img.setOnClickListener {
            finish()
        }

    }

    /**
     * 执行支付操作
     */
    fun submitPassword(password: String) {
        // This is the value passed as "data" to start(), sent to the API as qrNo.
        val code = intent.getStringExtra("data")

        walletApi.let { api ->
            api.handleTrade(mapOf("password" to password, "qrNo" to code))
                .retryWhen(EncryptRetryFunc())
                .also {
                    // Registering with mRxManager ties the subscription to this activity's managed
                    // set rather than leaving it unowned.
                    mRxManager.add(it, object : RxSubscriber<HttpResultNew<Void>>(this) {
                        override fun getLoadType() = 1

                        override fun onSuccess(t: HttpResultNew<Void>) {
                            finishWithSuccess()
                        }

                        // Only ApiException code 100006 gets handling here (the lock dialog);
                        // other failures take no extra action in this override.
                        override fun onFail(e: Throwable) {
                            if (e is ApiException && e.code == 100006) {
                                showLockedDialog()
                            }
                        }
                    })
                }
        }
    }

    // Hides the password views first, so no more input can be entered behind the dialog.
    private fun showLockedDialog() {
        password_layout.visibility = View.GONE
        separated_edit.visibility = View.GONE
        VkDialogHelper.showMessageDialog(
            this, "钱包暂时被锁定", "密码输入错误次数过多，请30分钟后再试", "好的", "忘记密码",
            { dialog, _ ->
                dialog.dismiss()
                finish()
            },
            { dialog, _ ->
                dialog.dismiss()
                finish()
                // The route opens after finish(), using this finishing activity as the context, so
                // back-navigation from that page does not return here.
                RouteManager.navigate(this, RouteUtil.buildRoute("/MyHome/FindTransactionPwd"))
            }
        )
    }

    //创建数字键盘
    private fun createKeyboardUtil(activity: CheckUnionPasswordActivity): NumberKeyboardUtil {
        val keyboardView = activity.view_keyboard
        val editText = activity.separated_edit

        return NumberKeyboardUtil(activity, keyboardView, editText)
    }

    fun finishWithSuccess() {
        // Only a successful trade sets RESULT_OK; closing through close_img or the dialog sets no
        // result here.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }
}

/*
 * Collects a six-digit payment password on a custom number keyboard and pays an order with it.
 * After six digits, verifyPassword sends them to getArgNo; a valid reply gives an agreement number
 * that loadPayInfo sends with the order id and pay mode to loadNewPayInfo. finishWithResult then
 * returns 0 or -1 in the data extra to the caller that used start(). A wrong password clears the
 * input and shows remaining tries, and API error 100006 hides the input behind a locked-wallet
 * dialog.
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
import com.aldemex.activity.module.common.model.apiservice.PayApiService
import com.aldemex.activity.module.common.model.response.ArgNoData
import com.aldemex.activity.module.common.model.response.PayResponse
import com.aldemex.baseui.helper.VkDialogHelper
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.ApiException
import com.aldemex.libvanke.net.HttpResultNew
import io.reactivex.Observable
import kotlinx.android.synthetic.main.activity_check_password.*

class CheckPasswordActivity : BaseCommonActivity() {
    // Lazy, so the keyboard and edit views are looked up only on first use, in initViewsAndEvents.
    val keyboardUtil: NumberKeyboardUtil by lazy {
        NumberKeyboardUtil(this,view_keyboard,separated_edit)
    }

    private val walletApi: WalletApiService= HttpManager.getInstance().getApi(WalletApiService::class.java)
    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_check_password
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        // The amount arrives in cents and is shown converted to yuan; a missing extra shows 0.
        var amount = intent.getIntExtra("pay_amount",0)
        amount_tv.text = DigitalUtil.intCentsToYuan(amount)
        // The system keyboard stays hidden because view_keyboard types into separated_edit
        // instead.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        view_keyboard.setKeyboardType(4)

        keyboardUtil.attachTo(this)
        view_keyboard.setOnNumberKeyboardListener { keyCode, value ->
            if (keyCode == -12) {
                // keyCode -12 acts as delete and removes the last character; the check below
                // leaves empty input alone.
                val selection: Int = separated_edit.length()
                if (selection - 1 >= 0) {
                    separated_edit.text
                        ?.delete(selection - 1, selection);
                }
            } else {
                separated_edit.append(value);
            }
        }
        //separatedEditText代码设置输入完成回调
        separated_edit.setTextChangedListener(object : SeparatedEditText.TextChangedListener {
            override fun textChanged(changeText: CharSequence?) {

            }

            override fun textCompleted(text: CharSequence?) {
                // Verification runs only when exactly six characters are present.
                if(text != null && text.length == 6){
                    verifyPassword(text.toString())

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
    fun verifyPassword(pw: String){
        //校验
        val params: Map<String, String> = mapOf("password" to pw)
        val requestBody: Observable<HttpResultNew<ArgNoData>> = walletApi.getArgNo(params).retryWhen(EncryptRetryFunc())
        mRxManager.add(requestBody, object : RxSubscriber<HttpResultNew<ArgNoData>>(this) {
            override fun getLoadType(): Int { return 1 }

            override fun onFail(throwable: Throwable?) {
                if (throwable != null){
                    // Only API error 100006 gets handling here; other failures get nothing more
                    // from this subscriber.
                    if(throwable is ApiException && throwable.code == 100006){
                        showLockedDialog()
                    }
                }
            }

            override fun onSuccess(t: HttpResultNew<ArgNoData>?) {
                var result: ArgNoData? = t?.data
                // A valid reply goes on to payment with its argNo; an invalid one shows the error
                // message built from count.
                if(result != null && result.validate){
                    loadPayInfo(result.argNo)
                }else{
                    if (result != null) {
                        // count is text; a non-numeric value becomes null and gives the plain
                        // error message.
                        showPasswordError(result.count.toIntOrNull())
                    }
                }
            }

        })
    }

    //支付结果 0 成功  -1失败
    fun finishWithResult(status: Int) {
        // Callers read the status from the data extra, because the result code is RESULT_OK even
        // on failure.
        val intent = Intent()
        intent.putExtra("data", status)
        setResult(RESULT_OK, intent)
        finish()

    }

    fun loadPayInfo(agrNo: String){
        //获取支付数据
        val service = HttpManager.getInstance().getApi(PayApiService::class.java)
        val params: MutableMap<String, Any?> = HashMap()
        // Reads the extras that start() put; the pay_mode extra is sent as pay_type.
        params["order_id"] = intent.getStringExtra("order_id")
        params["pay_type"] = intent.getStringExtra("pay_mode")
        params["agr_no"] = agrNo

        val requestBody: Observable<HttpResultNew<PayResponse>> = service.loadNewPayInfo(params)
        mRxManager.add(requestBody, object : RxSubscriber<HttpResultNew<PayResponse>>(this) {
            override fun getLoadType(): Int { return 1 }

            override fun onFail(throwable: Throwable?) {
                finishWithResult(-1)
            }

            override fun onSuccess(stringHttpResultNew: HttpResultNew<PayResponse>) {
                val cmnetValue: PayResponse? = stringHttpResultNew.getData()
                // Any non-null data counts as success; its fields are not checked.
                if(cmnetValue != null){
                    finishWithResult(0)
                }else{
                    finishWithResult(-1)
                }

            }

        })

    }

    fun showPasswordError(num: Int?){
        if (num != null) {
            // From a count of 2 on, the message adds 5 minus count tries left, so count 3 shows 2;
            // lower counts show only the plain error.
            if (num >= 2) {
                showInfo("支付密码错误，还有"+ (5 - num)+"次输入机会")
            }else{
                showInfo("支付密码错误")
            }
        }else{
            showInfo("支付密码错误")
        }
    }
    fun showInfo(info: String){
        // Shows the message and clears the typed digits, so entering six new digits triggers
        // verification again.
        info_tv.visibility = View.VISIBLE
        info_tv.text = info

        //清除数字
        separated_edit.getEditableText().clear();
    }
    fun showLockedDialog(){
        // Hides the password entry so no more attempts can be typed behind the dialog.
        password_layout.visibility = View.GONE
        separated_edit.visibility = View.GONE
        VkDialogHelper.showMessageDialog(this,"钱包暂时被锁定",
            "密码输入错误次数过多，请30分钟后再试",
            "好的",
            "忘记密码",
            {dialog, _ ->
                dialog.dismiss()
                finish()
            },
            {dialog, _ ->
                dialog.dismiss()
                finish()

                // The second button also opens the FindTransactionPwd route, as forget_tv does.
                RouteManager.navigate(this, RouteUtil.buildRoute("/MyHome/FindTransactionPwd"))
            }
            )
    }

    companion object{
        /**
         * context must be an Activity or the cast throws; the result comes back to its
         * onActivityResult under request code 4001.
         */
        open fun start(context: Context, orderId: String?, payType: String?, amount: Int?) {
            val intent = Intent(context, CheckPasswordActivity::class.java);
            intent.putExtra("order_id", orderId)
            intent.putExtra("pay_mode", payType)
            intent.putExtra("pay_amount", amount)
            (context as Activity).startActivityForResult(
                intent,
                4001
            )

        }
    }
}

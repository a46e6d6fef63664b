/*
 * Lets the user request a download of their personal information by email. Confirm validates the
 * address, then asks the server for an existing request. If one exists, the form locks and a
 * delivery date is shown; otherwise a confirmation dialog leads to an SMS-code dialog. That dialog
 * holds a 60-second countdown that gates repeat code requests, and it submits the code with the
 * address. onDestroy stops the countdown and closes the dialog.
 */
package com.aldemex.activity.module.plus.setting

import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.TimeUtils
import com.aldemex.activity.R
import com.aldemex.activity.common.extension.encryptAesBase64
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseTopBarActivity
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.newHome.die.EmailData
import com.aldemex.activity.six.net.ApiService
import com.aldemex.baseui.helper.VkDialogHelper
import com.aldemex.baseui.widget.dialog.CustomDialog
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.util.StrUtil

open class PersonInfoActivity : BaseTopBarActivity() {

    override fun getChildContentViewLayoutID(): Int {
        return R.layout.activity_person_info
    }

    override fun getTopTitle(): CharSequence {
        return "个人信息下载"
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        findViewById<Button>(R.id.confirm_btn).setOnClickListener {
            // Empty input is checked first, so the blank case gets its own message before the
            // format check.
            if (email_input.text==null || email_input.text.length==0){
                showToast("请输入邮箱地址")
                return@setOnClickListener
            }
            if (!RegexUtils.isEmail(email_input.text)){
                showToast("请输入正确的邮箱地址")
                return@setOnClickListener
            }
            requestEmailStatus()
        }
        findViewById<TextView>(R.id.view_tv).setOnClickListener {
            readyGo(PersonExampleActivity::class.java)
        }
    }

    /**
     * These lazy lookups resolve on first use inside click handlers, after the content view has
     * been set.
     */
    private val email_input by lazy {  findViewById<EditText>(R.id.email_input)  }
    private val status_tv by lazy {  findViewById<TextView>(R.id.status_tv) }
    private fun requestEmailStatus() {
        mRxManager.add(
            HttpManager.getInstance().getApi(ApiService::class.java).queryEmailStatus(),
            object : RxSubscriber<HttpResultNew<EmailData>>(this) {
                override fun onSuccess(t: HttpResultNew<EmailData>) {
                    // Null data sends updateEmailState down the path that lets the user apply.
                    val model = t.data
                    updateEmailState(model)
                }

                override fun onFail(e: Throwable?) {

                }

                override fun getLoadType(): Int {
                    return 1
                }

            })
    }

    private fun updateEmailState(model:EmailData?){
        if (model!=null){
            email_input.setEnabled(false)
            findViewById<Button>(R.id.confirm_btn).setEnabled(false)
            // Adding 7*24*60*60*1000 = 604,800,000 ms moves createTime forward seven days, so a
            // request made on day D shows day D+7.
            showToast("您已提交过申请，预计" + TimeUtils.millis2String(model.createTime+7*24*60*60*1000, "yyyy年MM月dd日") + "前送达，请查看邮箱")
            status_tv.setVisibility(View.GONE)
        }else{
            findViewById<Button>(R.id.confirm_btn).setEnabled(true)
            email_input.setEnabled(true)
            status_tv.setVisibility(View.GONE)
            confirmEmailAddress()
        }
    }

    private fun confirmEmailAddress(){
        VkDialogHelper.showMessageDialogWithAccent(this, "确认邮箱地址",
            "链接将发送至${email_input.text}，涉及到个人隐私，请确认邮箱地址是否正确，提交后不可修改","确认正确","取消", { dialog: CustomDialog, _: Int ->
               dialog.dismiss()
               showCodeDialog()
           },{ dialog: CustomDialog, _: Int ->
                dialog.dismiss()
           })
    }



    /**
     * Stays null until the lazy dialog is built, hence the safe call in onDestroy.
     */
    private var codeCountDown: CountDownTimer? = null

    /**
     * The dialog is built on first access and then reused, so the views, listeners and timer below
     * are created only once per activity.
     */
    val dialog by lazy {
       val dialog= Dialog(this,R.style.dialog)
        dialog.setContentView(R.layout.dialog_person_code_layout)
        val text = dialog.findViewById<TextView>(R.id.info_text)
        val userInfoSimpleModel = ZZEContext.getInstance().userInfo
        // With no user, an empty phone number is shown masked and is also sent in the code
        // request.
        val phoneNumber= userInfoSimpleModel?.mobile?:""
        text.text="为保证信息安全，需要进行短信验证，验证码发送至"+StrUtil.maskPhone(phoneNumber)


        val codeText = dialog.findViewById<TextView>(R.id.code_text)
        val countDown=object :CountDownTimer(60000,1000){

            override fun onFinish() {
                codeText.setText("获取验证码")
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division shows whole seconds left; for example, 45,300 ms left displays
                // 45.
                codeText.setText((millisUntilFinished / 1000).toString())
            }
        }
        codeCountDown=countDown
        codeText.setOnClickListener {
            // Only request a new code when no countdown is running
            if (codeText.text=="获取验证码"){
                getSmsCode("send_email",phoneNumber,countDown)
            }
        }
        val cancelTV = dialog.findViewById<TextView>(R.id.cancel_tv)
        cancelTV.setOnClickListener { dialog.dismiss() }
        val confirmTV = dialog.findViewById<TextView>(R.id.confirm_tv)
        confirmTV.setOnClickListener {
            val codeStr = dialog.findViewById<EditText>(R.id.code_edit).text.toString()
            if (codeStr.isEmpty()){
                showToast("请输入验证码")
                return@setOnClickListener
            }
            // The dialog is passed along so sendEmail can close it on success; on failure it stays
            // open for another attempt.
            sendEmail(codeStr,dialog)
        }
        dialog

    }


    private fun getSmsCode(type:String,phone:String,mCountDownTimer:CountDownTimer){
        // The phone number goes through encryptAesBase64, while the service type is sent as plain
        // text.
        val infoMap: Map<String, String> = mapOf("mobile" to phone.encryptAesBase64(), "service" to type)
        mRxManager.add(
            HttpManager.getInstance().getApi(ApiService::class.java).getSmsCodeObservable(
                infoMap
            ), object : RxSubscriber<HttpResultNew<Void>>(this) {
                override fun onSuccess(t: HttpResultNew<Void>) {
                    // The countdown starts only after the server accepts the request, so a failed
                    // send leaves the label clickable.
                    mCountDownTimer.start()
                }

                override fun onFail(e: Throwable?) {

                }

                override fun getLoadType(): Int {
                   return 1
                }


            })

    }

    private fun sendEmail(code:String, codeDialog: Dialog){
        val infoMap= mapOf<String,String>("code" to code,"email" to email_input.text.toString())
        mRxManager.add(
            HttpManager.getInstance().getApi(ApiService::class.java).sendEmail(
                infoMap
            ), object : RxSubscriber<HttpResultNew<EmailData>>(this) {
                override fun onSuccess(t: HttpResultNew<EmailData>) {
                   codeDialog.dismiss()
                    // One day (86,400,000 ms) after createTime gives the delivery date; seven days
                    // after it gives the expiry shown below.
                    val  preTime= TimeUtils.millis2String(t.data.createTime+24*60*60*1000, "yyyy年MM月dd日")
                    showToast("申请提交成功，预计"+preTime + "前送达")
                    val expirationTime= TimeUtils.millis2String(t.data.createTime+7*24*60*60*1000, "yyyy年MM月dd日")
                    status_tv.setVisibility(View.VISIBLE)
                    status_tv.text="个人信息在${preTime}前发送至邮箱${t.data.email},有效期至$expirationTime，有效期之前不能重复申请"
                }

                override fun onFail(e: Throwable?) {

                }

                override fun getLoadType(): Int {
                    return 1
                }


            })

    }



    override fun onDestroy() {
        super.onDestroy()
        // The timer is cancelled so it stops updating the dialog's label once the activity is
        // gone.
        codeCountDown?.cancel()
        // Dismissing a showing dialog keeps its window from leaking with the destroyed activity.
        if (dialog.isShowing()){
            dialog.dismiss()
        }
    }

    fun showCodeDialog(){
        if (!dialog.isShowing()){
            dialog.show()
        }
    }
}

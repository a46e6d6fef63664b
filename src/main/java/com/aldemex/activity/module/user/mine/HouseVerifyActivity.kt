/*
 * Lets the user verify a house by choosing one of the owner's phone numbers and typing a
 * four-character code. On start, loadOwnerPhones fetches the numbers for the current house code
 * into ownerPhones and shows the first one in phone_tv. The switch control opens a bottom sheet
 * built from that list, and picking a number replaces phone_tv and clears the typed code. Pressing
 * next sends the shown number and the code to quickVerify. Success returns RESULT_OK and closes
 * the screen, while an ApiException shows its message, may show a toast and clears the code.
 */
package com.aldemex.activity.module.user.mine

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.kenny.separatededittext.SeparatedEditText
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.UserApiService
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseTopBarActivity
import com.aldemex.activity.module.ZZEContext
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.ApiException
import com.aldemex.libvanke.net.HttpResultNew
import kotlinx.android.synthetic.main.activity_house_verify.*
import java.util.LinkedHashMap

class HouseVerifyActivity : BaseTopBarActivity() {

    /**
     * Stays empty until loadOwnerPhones succeeds, and the switch sheet is built from whatever it
     * holds when tapped, so an early tap opens a sheet with no numbers.
     */
    var ownerPhones: List<String> = emptyList()

    override fun getChildContentViewLayoutID(): Int = R.layout.activity_house_verify

    override fun getTopTitle(): CharSequence {
        return ""
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {

        setCloseToolbar()

        edit_code.setTextChangedListener(object : SeparatedEditText.TextChangedListener {
            override fun textCompleted(text: CharSequence?) {
                // Both callbacks apply the same rule: exactly 4 characters enables next, while
                // null or any other length disables it.
                btn_next.isEnabled = text?.length == 4
            }

            override fun textChanged(changeText: CharSequence?) {
                btn_next.isEnabled = changeText?.length == 4
            }
        })

        btn_next.setOnClickListener {
            onNextClicked(it)
        }
        switch_tv.setOnClickListener {
            onSwitchClicked(it)
        }

        loadOwnerPhones()
    }

    private fun onNextClicked(view: View) {

        // The request is sent first and the analytics event is logged right after, whatever the
        // request's later outcome.
        submitVerify()

        UmengManager.logEventByName(this, "199")

    }

    private fun onSwitchClicked(view: View) {
        showPhoneSelector(ownerPhones)
    }

    private fun onPhoneSelected(sheet: QMUIBottomSheet, v: View, position: Int, tag: String?) {
        sheet.dismiss()
        // A code typed for the previous number is not sent with the new one, and only the error
        // text is reset, not error_tv's visibility.
        edit_code.clearText()
        phone_tv.text = tag
        error_tv.text = ""
    }

    fun loadOwnerPhones() {
        val pCode = ZZEContext.getInstance().houseCode
        val apiService = HttpManager.getInstance().createService(UserApiService::class.java)
        mRxManager.add(apiService.getOwnerPhone(pCode), object : RxSubscriber<HttpResultNew<List<String>>>() {
            override fun onSuccess(result: HttpResultNew<List<String>>) {
                // A null data list counts as empty, and with no numbers neither switch_tv nor
                // phone_tv is changed.
                ownerPhones = result.data ?: emptyList()
                if (ownerPhones.isNotEmpty()) {
                    // Switching only makes sense with more than one number: 1 number hides the
                    // control and 3 numbers show it.
                    switch_tv.visibility = if (ownerPhones.size > 1) View.VISIBLE else View.GONE
                    phone_tv.text = ownerPhones[0]
                }
            }

            // Failures are ignored, so ownerPhones keeps its previous value and the screen stays
            // as it was.
            override fun onFail(throwable: Throwable) {

            }
        })
    }

    fun showPhoneSelector(ownerPhones: List<String>) {
        val builder = QMUIBottomSheet.BottomListSheetBuilder(this)
        for (phone in ownerPhones) {
            builder.addItem(phone)
        }
        // onPhoneSelected writes the clicked item's tag into phone_tv, so that tag becomes the
        // number submitted later.
        builder.setGravityCenter(true)
                .setAddCancelBtn(true)
                .setTitle("切换号码")
                .setOnSheetItemClickListener { sheet, itemView, position, tag ->
                    onPhoneSelected(sheet, itemView, position, tag)
                }
                .build()
                .show()
    }

    fun showErrorToast(errorCode: Int) {
        // Only codes 417 and 429 produce a toast, and any other code relies on the message in
        // error_tv alone.
        when (errorCode) {
            417 -> showToast("补全号码有误，请重新输入")
            429 -> showToast("错误次数太多，请明天再试")
        }
    }

    fun submitVerify() {
        val map = LinkedHashMap<String, String>()
        val apiService = HttpManager.getInstance().createService(UserApiService::class.java)
        // The body pairs whatever number phone_tv currently shows with the typed code, in
        // insertion order.
        map["choiceMobile"] = phone_tv.text.toString()
        map["verifyCode"] = edit_code.text.toString()
        mRxManager.add(apiService.quickVerify(map), object : RxSubscriber<HttpResultNew<Void>>(this) {
            // The subscriber's default toast is turned off, so errors appear only through error_tv
            // and showErrorToast.
            override fun isShowToast(): Boolean {
                return false
            }

            override fun onSuccess(result: HttpResultNew<Void>) {
                UmengManager.logEventByName(this@HouseVerifyActivity, "200")
                showToast("验证成功")
                setResult(Activity.RESULT_OK)
                finish()
            }

            override fun onFail(throwable: Throwable) {
                // A failure that is not an ApiException leaves the screen unchanged and keeps the
                // typed code.
                if (throwable is ApiException) {
                    val msg = throwable.message
                    error_tv.visibility = View.VISIBLE
                    error_tv.text = msg
                    showErrorToast(throwable.code)
                    edit_code.clearText()
                }
            }

            override fun getLoadType(): Int = 1
        })

    }


}

/*
 * Shows a screen for reporting wrong owner details for a house and sends the report to the server.
 * The owner list and house code come in through the launching intent; the list is shown read-only
 * in a RecyclerView. The user fills in name, mobile and description. One shared watcher enables
 * the submit button only when all three fields are non-empty. A second watcher on the description
 * resizes it and updates a character counter. Submitting posts the fields with device info, and on
 * success opens RecommendHouseAct and closes this screen.
 */
package com.aldemex.activity.module.property

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.apiservice.UserApiService
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseCommonActivity
import com.aldemex.activity.common.utils.CommonUtil
import com.aldemex.activity.common.utils.JSONCreateHelper
import com.aldemex.activity.model.oldResponse.PostMineFeedbackResponse
import com.aldemex.activity.model.oldResponse.PostVerifyHouseResponse
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.plus.login.RecommendHouseAct
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResult
import com.aldemex.libvanke.util.Logger
import com.aldemex.libvanke.util.StrUtil
import com.aldemex.libvanke.util.ToastUtils

import kotlinx.android.synthetic.main.activity_wrong_property_info.*

class WrongProInfoActivity : BaseCommonActivity() {

    // Created in initViewsAndEvents; being lateinit, it must not be read before that runs.
    private lateinit var mAdapter: QuickAdapter<PostVerifyHouseResponse.Result.OwnerInfo>
    // Stays empty when the launching intent has no "house_code" extra; submitWrongInfo sends it
    // inside the "extra" JSON as selected_house_code.
    private var houseCode = ""

    override fun getContentViewLayoutID() = R.layout.activity_wrong_property_info

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        val bundle = intent.extras
        // A missing bundle, a missing "OwnerList" value or a value of another type all make the
        // as? cast yield null instead of throwing.
        val mList = (if (bundle != null) bundle.getSerializable("OwnerList")
            else null) as? MutableList<PostVerifyHouseResponse.Result.OwnerInfo>
        houseCode = intent.getStringExtra("house_code") ?: ""
        rv_owner_info.layoutManager = LinearLayoutManager(this)
        // The adapter starts with an empty list and receives the real owners through
        // setNewInstance below; each row reads "name , mobile".
        mAdapter = object : QuickAdapter<PostVerifyHouseResponse.Result.OwnerInfo>(R.layout.item_real_owner, mutableListOf<PostVerifyHouseResponse.Result.OwnerInfo>()) {
            override fun convert(holder: BaseViewHolder, item: PostVerifyHouseResponse.Result.OwnerInfo) {
                Log.i("jdoe", item.fullName)
                holder.setText(R.id.owner_tv, item.fullName + " , " + item.mobile)
            }
        }
        mAdapter.setNewInstance(mList)
        rv_owner_info.adapter = mAdapter
        mAdapter.notifyDataSetChanged()

        // Shared by the name, mobile and description fields. Every change re-checks all three
        // fields, so the button is styled and clickable only while none of them is empty.
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Reads the three views directly and ignores the Editable argument, which lets one
                // instance serve all three fields and be called with null.
                val s1 = name_edt.text.toString()
                val s2 = mobile_edt.text.toString()
                val s3 = des_edt.text.toString()
                if (!TextUtils.isEmpty(s1) && !TextUtils.isEmpty(s2) && !TextUtils.isEmpty(s3)) {
                    deliverBtn.setBackgroundResource(R.drawable.bg_handin_btn)
                    deliverBtn.setTextColor(ContextCompat.getColor(baseContext, R.color.white))
                    deliverBtn.isClickable = true
                } else {
                    deliverBtn.setBackgroundResource(R.drawable.bg_handin_btn_none)
                    deliverBtn.setTextColor(ContextCompat.getColor(baseContext, R.color.text_tips_color))
                    deliverBtn.isClickable = false
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }
        name_edt.addTextChangedListener(watcher)
        mobile_edt.addTextChangedListener(watcher)
        des_edt.addTextChangedListener(watcher)

        iv_back.setOnClickListener {
            this@WrongProInfoActivity.finish()
        }

        // Updates the counter on every description edit and steps the field height by length. For
        // example, 100 characters falls in 62..160 and gives height 500, and 0 to 61 characters
        // gives 180. Each branch first resets the counter to the secondary color.
        val descriptionWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val desStr = des_edt.text.toString()
                number_tv.text = getString(R.string.numbers, desStr.length)
                number_tv.setTextColor(ContextCompat.getColor(this@WrongProInfoActivity, R.color.text_secondary))
                when {
                    desStr.length <= 61 -> {
                        des_edt.height = 180
                        number_tv.setTextColor(ContextCompat.getColor(this@WrongProInfoActivity, R.color.text_secondary))
                    }
                    desStr.length in 62..160 -> {
                        des_edt.height = 500
                        number_tv.setTextColor(ContextCompat.getColor(this@WrongProInfoActivity, R.color.text_secondary))
                    }
                    desStr.length in 161..260 -> {
                        des_edt.height = 700
                        number_tv.setTextColor(ContextCompat.getColor(this@WrongProInfoActivity, R.color.text_secondary))
                    }
                    desStr.length in 261..360 -> {
                        des_edt.height = 1050
                        number_tv.setTextColor(ContextCompat.getColor(this@WrongProInfoActivity, R.color.text_secondary))
                    }
                    desStr.length in 361..460 -> {
                        des_edt.height = 1300
                        number_tv.setTextColor(ContextCompat.getColor(this@WrongProInfoActivity, R.color.text_secondary))
                    }
                    // Example: 470 characters gives height 1450 with the secondary color, while
                    // 495 characters also switches the counter to the V4_F1 color.
                    desStr.length > 460 -> {
                        des_edt.height = 1450
                        number_tv.setTextColor(ContextCompat.getColor(this@WrongProInfoActivity, R.color.text_secondary))
                        if (desStr.length > 494) {
                            number_tv.setTextColor(ContextCompat.getColor(this@WrongProInfoActivity, R.color.V4_F1))
                        }
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }

        // des_edt now has both watchers, so each edit to it updates the counter and height and
        // also re-checks the button state.
        des_edt?.addTextChangedListener(descriptionWatcher)

        deliverBtn.setOnClickListener {
            submitWrongInfo()
        }
        // Runs the check once by hand after setOnClickListener, because setOnClickListener makes
        // the view clickable. Without this call, the button would respond while the fields are
        // still empty.
        watcher.afterTextChanged(null)
        // Both spans cover the text from index 26 to the end, so the transfer_register string must
        // be at least 26 characters long, or setSpan throws.
        val spannableString = SpannableString(getString(R.string.transfer_register))
        spannableString.setSpan((ForegroundColorSpan(Color.parseColor("#5d8aa3"))), 26, spannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // A tap on the coloured tail only shows a toast. updateDrawState paints the tail with the
        // paint's link colour and no underline.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                Log.i("jdoe", "click")
                showToast("暂时隐藏")
            }


            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor    //可以自定义颜色
                ds.isUnderlineText = false //去掉下划线
            }
        }, 26, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // LinkMovementMethod is what delivers taps to the ClickableSpan; without it, onClick never
        // fires.
        transfer_tv?.movementMethod = LinkMovementMethod.getInstance()
        transfer_tv.text = spannableString
    }

    // Builds the request body from the current field values and sends it under the project code.
    // The success path is the only one that leaves the screen.
    private fun submitWrongInfo() {

        val apiService = HttpManager.getInstance().getApi(UserApiService::class.java)
        val desc = des_edt.text.toString()

        // "content" holds the description text. "extra" holds the typed real name and the house
        // code. "mobile_info" holds the device model, "Android" followed by the release (for
        // example "Android13") and the app version name.
        val params = mutableMapOf<String, Any>().apply {
            put("mobile", mobile_edt.text.toString())
            put("category_code", "fenvotra:owner_info_error")
            put("content", desc)
            put("anonymous", false)
            put("extra", JSONCreateHelper.create().put("real_name", name_edt.text.toString()).put("selected_house_code", houseCode).build())
            val mobileModel = Build.MODEL // 手机型号
            val mobileVersion = "Android${Build.VERSION.RELEASE}"// 手机系统
            val mobileAppVersion = CommonUtil.getVersionName() // App版本号
            put("mobile_info",
                JSONCreateHelper.create().put("model", mobileModel).put("sys_version", mobileVersion).put("app_version", mobileAppVersion)
                    .build())
        }

        // fall back to a default project code when none is set
        val mCPHC = ZZEContext.getInstance().projectCode.let {
            if (StrUtil.isEmpty(it))
                "44030029" else it
        }


        // The call is registered with mRxManager. Only onSuccess has any effect, so after a
        // failure the user stays on the form and can submit again.
        mRxManager.add(apiService.postFeedbackHouseInforWrong(mCPHC, params), object : RxSubscriber<HttpResult<PostMineFeedbackResponse.Result>>(this@WrongProInfoActivity) {
            override fun onSuccess(httpResult: HttpResult<PostMineFeedbackResponse.Result>) {
                ToastUtils.getInstance().show("提交房屋信息成功")
                Logger.log("jdoe提交房屋信息正确返回", httpResult.toString())
                // Finishing after startActivity takes this form off the back stack, so pressing
                // back from RecommendHouseAct does not return to it.
                val intent = Intent(this@WrongProInfoActivity, RecommendHouseAct::class.java)
                startActivity(intent)
                this@WrongProInfoActivity.finish()
            }

            override fun onFail(throwable: Throwable) {
            }

            override fun getLoadType(): Int {
                return 1
            }
        })
    }
}

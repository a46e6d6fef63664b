/*
 * Collects a rent or sale listing from the signed-in user (contact name, 11-character phone,
 * salutation, one of their houses, expected price, privacy consent) and posts it as JSON. mType
 * picks rent (1) or sale (anything else) and sets the title, privacy link, unit label, input
 * filter and price scaling. Each edit, checkbox or picker change calls updateConfirmButton, which
 * runs validateForm silently to recolour the confirm menu. Tapping confirm runs validateForm again
 * with tips, then submitDeal. selectedHouse and sexIndex start empty and are filled first by
 * fillUserInfo, then by the pickers.
 */
package com.aldemex.activity.module.home

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.ModuleApiService
import com.aldemex.activity.common.constant.Identity
import com.aldemex.activity.common.net.HttpUtil
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseToolbarActivity
import com.aldemex.activity.common.utils.DigitalUtil
import com.aldemex.activity.common.utils.JSONCreateHelper
import com.aldemex.activity.common.utils.PickerViewUtil
import com.aldemex.activity.common.widget.view.CashierInputFilter
import com.aldemex.activity.common.widget.view.SecretCheckBoxView
import com.aldemex.activity.model.oldResponse.UserHouse
import com.aldemex.activity.model.oldResponse.UserHouseWrapper
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.user.UserModel
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.util.AppUtils
import com.aldemex.libvanke.util.ToastUtils

import java.math.BigDecimal
import java.util.ArrayList

/**
 * The activity is its own TextWatcher, so one afterTextChanged handler serves the name, phone and
 * amount fields.
 */
@Route(path = "/property/house_trade")
class AroundSubmitActivity : BaseToolbarActivity(), TextWatcher {

    lateinit var bigTitleTv: TextView
    lateinit var nameEdit: EditText
    lateinit var phoneEdit: EditText
    lateinit var sexTv: TextView
    lateinit var houseTv: TextView
    lateinit var amountEdit: EditText
    lateinit var unitTv: TextView
    lateinit var secretView: SecretCheckBoxView

    var selectedHouse: UserHouse? = null // 动态选择
    /**
     * -1 means no salutation has been chosen, and validateForm rejects it. The gender picker
     * stores its option index here, and fillUserInfo presets 0 when user info exists.
     */
    private var sexIndex = -1

    /**
     * Also sent as "purpose" in the request body.
     */
    @Autowired(name = "type")
    var mType: Int = 0// 1 我有房要出租，否则 我要卖房
    /**
     * Mirrors the privacy checkbox. It is only updated from the check listener and gates the final
     * step of validateForm.
     */
    private var agreed: Boolean = false

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        bigTitleTv = findViewById(R.id.big_title_tv)
        nameEdit = findViewById(R.id.name_edit)
        phoneEdit = findViewById(R.id.phone_edit)
        sexTv = findViewById(R.id.sex_tv)
        houseTv = findViewById(R.id.house_tv)
        amountEdit = findViewById(R.id.amount_edit)
        unitTv = findViewById(R.id.unit_tv)
        secretView = findViewById(R.id.secret_view)

        mToolbar?.setNavigationIcon(R.mipmap.topbar_close_black)
        // The confirm menu stays tappable whatever its colour, because validation on tap is what
        // blocks an incomplete submit.
        showRightTvMenu(R.string.confirm, R.color.V4_F2, View.OnClickListener {
            if (validateForm(true)) {
                submitDeal()
            }
        })
        nameEdit.addTextChangedListener(this)

        phoneEdit.addTextChangedListener(this)

        amountEdit.addTextChangedListener(this)

        secretView?.setOnCheckListener({ buttonView, isChecked ->
            agreed = isChecked
            updateConfirmButton()
        })

        // The rent or sale privacy page is chosen by the same mType test used for the title and
        // price.
        SecretCheckBoxView.bindOtherProtocol(this, secretView,
                if (mType == 1) "https://service.example/employee/attachmentUploading.html#/secret-policy-rent"
                else "https://service.example/employee/attachmentUploading.html#/secret-policy-sale");

        sexTv.setOnClickListener(this::onViewClick)
        houseTv.setOnClickListener(this::onViewClick)
        // The unit label shown here has to match the multiplier in submitDeal: per-month amounts
        // for rent, 万元 amounts for sale.
        if (mType == 1) {
            unitTv.text = "元/月"
            amountEdit.filters = arrayOf<InputFilter>(CashierInputFilter(99999, false))
            amountEdit.hint = "请输入金额"
        } else {
            unitTv.text = "万元"
            amountEdit.filters = arrayOf<InputFilter>(CashierInputFilter(99999, true))
            amountEdit.hint = "请输入金额/万元"
        }

        bigTitleTv.text = if (mType == 1) "我有房要出租" else "我要卖房"
        // Runs after the text listeners are attached, so clearing and appending text here fires
        // afterTextChanged and recolours the confirm menu.
        fillUserInfo()
    }

    override fun hasSenseDigit() = true

    override fun getChildContentViewLayoutID() = R.layout.activity_around_submit

    override fun isARouterParamInjectHere() = true

    override fun getBundleExtras(extras: Bundle?) {
        super.getBundleExtras(extras)

    }

    override fun getTopTitle(): CharSequence = ""


    /**
     * Checks name, phone, salutation, house, amount and consent in that order and returns at the
     * first failure, so one tap shows at most one tip. With showTips false it only reports
     * validity.
     */
    private fun validateForm(showTips: Boolean): Boolean {
        if (TextUtils.isEmpty(nameEdit.text)) {
            showTipsIf(showTips, "请输入联系人")
            return false
        }
        if (TextUtils.isEmpty(phoneEdit.text)) {
            showTipsIf(showTips, "请输入联系电话")
            return false
        } else if (phoneEdit.text.length != 11) {
            showTipsIf(showTips, "请填写正确的联系电话")
            return false
        }
        if (sexIndex < 0) {
            showTipsIf(showTips, "请选择称呼")
            return false
        }
        if (selectedHouse == null) {
            showTipsIf(showTips, "请选择房屋信息")
            return false
        }
        if (TextUtils.isEmpty(amountEdit.text)) {
            showTipsIf(showTips, "请输入预期价格")
            return false
        }

        if (!agreed) {
            showTipsIf(showTips, "请同意协议")
            return false
        }
        return true

    }

    fun showTipsIf(show: Boolean, tips: String) {
        if (show) showTips(tips)
    }

    private fun submitDeal() {
        val dealApi = HttpManager.getInstance().createService(ModuleApiService::class.java)
        val jobject = JSONCreateHelper.create().apply {
            putInt("purpose", mType)
            // The house fields are written only when a house was picked. validateForm already
            // guarantees this on the confirm path.
            if (selectedHouse != null) {
                putObject("location", selectedHouse?.readableHouseName)
                putObject("house_code", selectedHouse?.code)
                putObject("project_code", selectedHouse?.projectCode)
            }
            putObject("name", nameEdit.text.toString())
            putObject("phone", phoneEdit.text.toString())
            // The displayed salutation text is sent, not sexIndex.
            putObject("title", sexTv.text)
            val price = DigitalUtil.parseDecimalSafe(amountEdit.text.toString())

            // For rent, 3000 becomes 300000 (×100). For sale, 1.5 becomes 1500000 (×1,000,000).
            // toLong drops any remaining fraction.
            putObject("price", (if (mType == 1) price.multiply(BigDecimal.valueOf(100L)) else price.multiply(BigDecimal.valueOf(1000000L))).toLong())
        }
        mRxManager.add(dealApi.postAroundProjectDeal(HttpUtil.stringToJsonBody(jobject.toJsonObjectString())), object : RxSubscriber<HttpResultNew<*>>(this) {
            override fun getLoadType(): Int = 1

            // Shows a success toast, then closes the page 2000 ms later.
            override fun onSuccess(hrn: HttpResultNew<*>) {
                ToastUtils.getInstance().showTextWithIcon("提交成功", R.mipmap.toast_right)
                AppUtils.postDelayed({
                    this@AroundSubmitActivity.finish()
                }, 2000)
            }

            override fun onFail(e: Throwable) {
            }

        })
    }

    fun onViewClick(view: View) {
        when (view.id) {
            R.id.sex_tv -> {
                PickerViewUtil.showGenderPicker(this, OnOptionsSelectListener { options1, option2, options3, v ->
                    sexIndex = options1
                    // Option 0 maps to 先生 and any other index to 女士.
                    sexTv.text = if (options1 == 0) "先生" else "女士"
                    updateConfirmButton()
                })
            }
            R.id.house_tv -> {
                showHousePicker()
            }
        }
    }

    /**
     * If user info exists, the name is reset to the stored full name, the phone is cleared and 先生
     * is preselected.
     */
    fun fillUserInfo() {
        val uinfo = ZZEContext.getInstance().userInfo
        if (uinfo != null) {
            nameEdit.text.clear()
            if (uinfo?.fullname != null) {
                nameEdit.append(uinfo.fullname)
            }
            phoneEdit.text.clear()
            sexTv.text = "先生"
            sexIndex = 0
        }
        run {
            //fill user home
            val mainHouse = ZZEContext.getInstance().mainHouse
            // The main house is used only when its identity is valid. Otherwise selectedHouse
            // keeps its current value, which is null on first entry.
            if (Identity.isValidIdentity(mainHouse.identity))
                selectedHouse = mainHouse
            if (selectedHouse != null) {
                houseTv.text = selectedHouse?.readableHouseName
            }

        }
    }

    fun showHousePicker() {
        val houses = UserModel.getInstance().getIdentityHouses()
        if (houses != null && houses.isNotEmpty()) {
            // The wrappers are built in the same order as houses, so the picker's options1 indexes
            // houses directly.
            val wrappers = ArrayList<UserHouseWrapper>(houses.size)
            houses.forEach {
                wrappers.add(UserHouseWrapper(it))
            }

            PickerViewUtil.showOptionsPicker(this, "", wrappers, OnOptionsSelectListener { options1, option2, options3, v ->
                selectedHouse = houses[options1]
                houseTv.text = selectedHouse?.readableHouseName
                updateConfirmButton()
            })
        } else {
            // Shown without any picker when the list is null or empty.
            showTipsIf(true, "无有效房屋")
        }
    }

    fun updateConfirmButton() {
        // Uses V4_Z1 when the form is complete and V4_F2 otherwise, the same colour the menu
        // starts with.
        mRightMenuTv?.setTextColor(if (validateForm(false)) ContextCompat.getColor(this, R.color.V4_Z1) else ContextCompat.getColor(this, R.color.V4_F2))
    }

    override fun afterTextChanged(s: Editable?) {
        updateConfirmButton()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

}

/*
 * Shows the sign-up confirmation screen for a community activity. The activity detail and its
 * question arrive in the launching bundle, and each participant gets an ActionApplyItemLayout
 * inserted into contentLayout. A footer holds the pay button and the total. Every pass over
 * participants walks contentLayout's children and handles only ActionApplyItemLayout instances, so
 * the fixed views are skipped. Submitting validates all items and posts their results as a JSON
 * array, then either opens payment (order id plus positive amount) or goes straight to the result
 * screen.
 */
package com.aldemex.activity.module.community

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.google.gson.JsonObject
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.ModuleApiService
import com.aldemex.activity.common.net.HttpUtil
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity
import com.aldemex.activity.common.utils.DigitalUtil
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.common.utils.JSONCreateHelper
import com.aldemex.activity.common.widget.view.ActionApplyItemLayout
import com.aldemex.activity.common.widget.view.NoDoubleClickListener
import com.aldemex.activity.model.event.ActivityRefreshEvent
import com.aldemex.activity.model.oldResponse.GetComuActivityDetailResponse
import com.aldemex.activity.module.common.pay.NewPayActivity
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResult
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus

class ComuActionConfirmActivity : BaseCoordinatorLayoutActivity(), ActionApplyItemLayout.OnSelectionItemChangeListener, View.OnClickListener {
    /**
     * Inserts one form before contentLayout's last child. The index comes from the child count
     * minus two before insertion, so with two fixed children the first form gets 0 and the next
     * gets 1. A null question adds nothing.
     */
    fun addQuestion(item: GetComuActivityDetailResponse.Result.Question?) {
        if (item == null) {
            return
        }
        val itemView = ActionApplyItemLayout(this)
        itemView.setListener(this)
        val linCount = contentLayout.childCount
        val index = contentLayout.childCount - 2
        itemView.populateQuestion(index, item)
        contentLayout.addView(itemView, linCount - 1)
    }

    fun submit() {
        // activityResult must be non-null here, or the !! throws.
        if (validateItems(true)) {
            joinActivity(activityResult!!.id, buildResultJson())
        }
    }

    /**
     * Returns false at the first item whose validateInputs fails, so later items go unchecked. It
     * returns true when there are no items.
     */
    fun validateItems(onSubmit: Boolean): Boolean {
        val linCount = contentLayout.childCount
        for (i in 0..(linCount - 1)) {
            val child = contentLayout.getChildAt(i)
            if (child is ActionApplyItemLayout) {
                if (!child.validateInputs(onSubmit)) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string and re-formats it as month, day, hour and minute using
     * the 月 and 日 markers.
     */
    fun formatTime(time: String?): String? {
        return com.aldemex.activity.common.utils.TimeUtil.formatDate(com.aldemex.activity.common.utils.TimeUtil.parseDateTime(time, "yyyy-MM-dd HH:mm:ss"), "MM月dd日 HH:mm")
    }

    fun getItemCount(): Int {
        // Relies on the same two non-form children that addQuestion assumes.
        return contentLayout.childCount - 2
    }

    /**
     * Each item's getResult becomes one array element in child order. The array's string form is
     * the body sent by joinActivity.
     */
    fun buildResultJson(): String {
        val builder = JSONCreateHelper.create()
        val linCount = contentLayout.childCount
        for (i in 0..(linCount - 1)) {
            val child = contentLayout.getChildAt(i)
            if (child is ActionApplyItemLayout) {
                val result = child.getResult()
                builder.addArrayItem(result)
            }
        }
        return builder.buildArray().toString()
    }

    fun getSelectedItems(): List<GetComuActivityDetailResponse.Result.SelectionItem> {
        val list = ArrayList<GetComuActivityDetailResponse.Result.SelectionItem>()
        val linCount = contentLayout.childCount
        for (i in 0..(linCount - 1)) {
            val child = contentLayout.getChildAt(i)
            if (child is ActionApplyItemLayout) {
                val item = child.getSelTicketItem()
                if (item != null) {
                    list.add(item)
                }
            }
        }
        return list
    }

    fun navigateToResult() {
        EventBus.getDefault().post(ActivityRefreshEvent())
        ComuApplyResultActivity.start(this, 0, activityResult!!.is_youlin_plan, activityResult!!, type)
        finish()
    }

    override fun onContactSelected(item: ComuContactManager.ComuContactItem?) {

    }

    fun onAddClick() {
        // A limit_count of zero or less means no cap. With limit_count 3 and three forms present,
        // the toast shows and no form is added.
        if (activityResult!!.limit_count > 0 && getItemCount() >= activityResult!!.limit_count) {
            showToast("一次最多允许报名" + activityResult!!.limit_count + "人")
            return
        }
        addQuestion(question)
        // Re-runs the non-submit validation so the button look reflects the new, empty form.
        onItemRemoved()
    }

    fun joinActivity(id: Int, items: String) {
        val service = HttpManager.getInstance().createService(ModuleApiService::class.java)
        val observeObj = service.joinActivity(id, HttpUtil.stringToJsonBody(items))
        mRxManager.add(observeObj, object : RxSubscriber<HttpResult<JsonObject>>(this@ComuActionConfirmActivity) {
            override fun getLoadType(): Int {
                return 1
            }

            override fun onSuccess(t: HttpResult<JsonObject>?) {
                val result = t!!.data
                // Payment opens only when ginkgo_order_id is present, not JSON null and not empty,
                // and amount is present, not null and above zero. Every other case, including
                // amount 0, opens the result screen and saves each form's contact. t must be
                // non-null or the !! throws.
                if (result != null && result.has("ginkgo_order_id") && !result.get("ginkgo_order_id").isJsonNull) {
                    val ginkgoOrderNo = result.get("ginkgo_order_id").asString
                    if (!TextUtils.isEmpty(ginkgoOrderNo)) {
                        if (result.has("amount") && !result.get("amount").isJsonNull && result.get("amount").asInt > 0) {
                            NewPayActivity.startPayActivity(this@ComuActionConfirmActivity, ginkgoOrderNo)
                            return
                        }
                    }
                }
                navigateToResult()
                resetItems()
            }

            override fun onFail(e: Throwable) {

            }
        })
    }

    fun resetItems() {
        val linCount = contentLayout.childCount
        for (i in 0..(linCount - 1)) {
            val child = contentLayout.getChildAt(i)
            if (child is ActionApplyItemLayout) {
                child.saveContact()
            }
        }
    }

    lateinit var payButton: Button
    /**
     * payButton and payAmountText are lateinit and assigned only here. The footer must therefore
     * be added before setPayEnabled or onTicketSelected runs. It goes in at index 1 of
     * mContentLayout, and the button starts in its disabled look.
     */
    fun addPayFooter() {
        val view = LayoutInflater.from(this).inflate(R.layout.comu_action_confirm_footer_layout, mContentLayout, false)
        payButton = view.findViewById(R.id.pay_btn)
        setPayEnabled(false)

        payButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onSingleClick(v: View?) {
                submit()
            }
        })

        payAmountText = view.findViewById(R.id.pay_amount_tv)
        mContentLayout.addView(view, 1)
    }

    override fun containRefreshLayout(): Boolean {
        return false
    }

    /**
     * Only the background drawable changes. The click listener stays attached either way.
     */
    fun setPayEnabled(enable: Boolean) {
        if (enable) {
            payButton.setBackgroundResource(R.drawable.shape_red_round_background)
        } else {
            payButton.setBackgroundResource(R.drawable.shape_red_round_background_disable)
        }
    }

    override fun onItemRemoved() {
        setPayEnabled(validateItems(false))
    }

    lateinit var timeText: TextView
    lateinit var placeText: TextView
    lateinit var headerImage: ImageView
    lateinit var nameText: TextView
    lateinit var contentLayout: LinearLayout

    fun bindActivityInfo() {
        if (activityResult == null) {
            return
        }
        ImageLoaderProxy.getInstance().display(activityResult!!.image, headerImage)
        nameText.text = activityResult?.title
        // The time line joins the formatted start and end as "start~end".
        timeText.text = formatTime(activityResult!!.getStart_time()) + "~" + formatTime(activityResult!!.getEnd_time())

        placeText.text = activityResult?.getPlace()
    }

    override fun getBundleExtras(extras: Bundle?) {
        super.getBundleExtras(extras)
        // extras must be non-null, or the !! throws. type falls back to 0 when absent.
        activityResult = extras!!.getSerializable("data") as GetComuActivityDetailResponse.Result?

        if (activityResult != null) {
            question = activityResult?.question
        }

        type = extras!!.getInt("type")
    }

    override fun getChildContentViewLayoutId(): Int {
        return R.layout.activity_comu_action_confirm
    }

    override fun getTopTitle(): CharSequence {
        return "确认报名信息"
    }

    override fun hasSenseDigit(): Boolean {
        return true
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        contentLayout = findViewById(R.id.child_content_layout)
        headerImage = findViewById(R.id.img)
        nameText = findViewById(R.id.name_tv)
        timeText = findViewById(R.id.time_tv)
        placeText = findViewById(R.id.place_tv)

        findViewById<View>(R.id.add_tv).setOnClickListener {
            onAddClick()
        }

        // The footer is added before the first form so that payButton exists when forms begin
        // calling back.
        bindActivityInfo()
        addPayFooter()
        addQuestion(question)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request code 1001, a pay result code of 0 repeats navigateToResult's steps. Any
        // other outcome leaves the user here.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001 && data != null) {
            if (NewPayActivity.getPayResultCode(data) == 0) {
                EventBus.getDefault().post(ActivityRefreshEvent())
                ComuApplyResultActivity.start(this, 0, activityResult!!.is_youlin_plan, activityResult!!, type)
                finish()
            }
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.pay_btn) {
            submit()
        }
    }

    lateinit var payAmountText: TextView
    var activityResult: GetComuActivityDetailResponse.Result? = null
    var question: GetComuActivityDetailResponse.Result.Question? = null
    @Autowired
    @JvmField
    var type: Int = 0
    override fun onTicketSelected(item: GetComuActivityDetailResponse.Result.SelectionItem?) {
        // The selected tickets' prices are summed as BigDecimal. toInt drops any fraction, so
        // "1500" plus "500" passes 2000 to intCentsToYuan. The pay look is enabled only for totals
        // above zero.
        var amount = BigDecimal.ZERO
        val selectedItems = getSelectedItems()
        for (item in selectedItems) {
            val cent = DigitalUtil.parseDecimalSafe(item.price)
            amount = amount.add(cent)
        }

        payAmountText.text = "实付款：" + getString(R.string.price_of, DigitalUtil.intCentsToYuan(amount.toInt()))
        setPayEnabled(amount.compareTo(BigDecimal.ZERO) > 0)
    }
}

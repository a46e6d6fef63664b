/*
 * Shows the signed-up user's view of one community activity. After initViewsAndEvents looks up the
 * views, the activity id and type (from the launching bundle or injected extras) drive a detail
 * request, and bindDetail fans the response out to the header, the per-attendee answer list and
 * the payment rows. The fetched result is kept in activityResult so a later cancellation can hand
 * it to the result screen. While the attendance deadline has not passed, a toolbar menu starts
 * cancellation: bottom sheet, confirm dialog, quit request, then a refresh event and closing this
 * screen.
 */
package com.aldemex.activity.module.community

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.ModuleApiService
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.common.utils.TimeUtil
import com.aldemex.activity.common.widget.view.DialogUtil
import com.aldemex.activity.common.widget.view.LabelItemLayout
import com.aldemex.activity.common.widget.view.ScrollListView
import com.aldemex.activity.model.event.PostRefreshEvent
import com.aldemex.activity.model.oldResponse.GetComuActivityDetailResponse
import com.aldemex.activity.module.community.adapter.CommunityMyActAdapter
import com.aldemex.activity.module.shoppingMall.NeighborPlanAct
import com.aldemex.baseui.helper.VkBottomSheetHelper
import com.aldemex.libvanke.adapter.CommonAdapter
import com.aldemex.libvanke.adapter.ViewHolder
import com.aldemex.libvanke.constant.ConstantValue
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResult
import org.greenrobot.eventbus.EventBus
import java.util.Date

class CommunityMyActDetailActivity : BaseCoordinatorLayoutActivity() {
    /**
     * Passes the same "id" and "type" keys this screen reads in getBundleExtras, so the detail
     * screen opens the activity shown here.
     */
    private fun goToActionDetail() {
        val bundle = Bundle()
        bundle.putInt("id", mActivityId)
        bundle.putInt("type", type)
        readyGo(ComuActionDetailAct::class.java, bundle)
    }

    private fun goToNeighborPlan() {
        readyGo(NeighborPlanAct::class.java)
    }

    /**
     * Turns an attendee's gender code into a display label through ConstantValue.Gender; a null or
     * empty label makes addAnswerRow skip the gender row.
     */
    fun formatGender(genderCode: String?): String? {
        return ConstantValue.Gender.getSexLabel(this, genderCode)
    }


    /**
     * These view references stay null until initViewsAndEvents assigns them, and the bind methods
     * dereference them with !!.
     */
    var imageView: ImageView? = null
    var startDayTv: TextView? = null
    var startTimeTv: TextView? = null
    var divideTv: TextView? = null
    var endDayTv: TextView? = null
    var endTimeTv: TextView? = null
    var addressTv: TextView? = null
    var titleTv: TextView? = null
    var statusTv: TextView? = null
    var peopleLayout: LinearLayout? = null
    var peopleList: ScrollListView? = null
    var nestedScrollView: NestedScrollView? = null
    /**
     * Filled from the "id" extra by both the injector and getBundleExtras; it stays 0 when no id
     * arrives, and that 0 is what the detail request then sends.
     */
    @Autowired
    @JvmField
    var mActivityId = 0
    var payTypeTv: LabelItemLayout? = null
    var payAmountTv: LabelItemLayout? = null
    var applyTimeTv: LabelItemLayout? = null
    var viewTv: TextView? = null
    var youlinImg: ImageView? = null
    /**
     * Assigned by bindDetail before bindHeader can add the cancel menu, so it is already set
     * whenever quitApplication can be reached from that menu.
     */
    var activityResult: GetComuActivityDetailResponse.Result? = null
    @Autowired
    @JvmField
    var type: Int = 0

    fun onYoulinImgClick(view: View) {
        goToNeighborPlan()
    }

    /**
     * Binds the response only when its data is non-null; any other outcome leaves the views as
     * they were.
     */
    fun fetchActivityStatus(id: Int) {
        val apiService = HttpManager.getInstance().createService(ModuleApiService::class.java)!!
        mRxManager.add(apiService.getActivityStatus(id), object : RxSubscriber<HttpResult<GetComuActivityDetailResponse.Result>>(this) {
            override fun onSuccess(result: HttpResult<GetComuActivityDetailResponse.Result>) {
                if (result.getData() != null) {
                    bindDetail(result.getData()!!)
                }
            }

            override fun onFail(e: Throwable) {

            }

        })
    }

    /**
     * Returns null until initViewsAndEvents has looked up the scroll view.
     */
    override fun getLoadingTargetView(): View? {
        return nestedScrollView
    }

    /**
     * Reads the same keys as the injector; Bundle.getInt yields 0 for a missing key.
     */
    override fun getBundleExtras(bundle: Bundle) {
        super.getBundleExtras(bundle)
        mActivityId = bundle.getInt("id")
        type = bundle.getInt("type")
    }

    override fun getChildContentViewLayoutId(): Int {
        return R.layout.activity_community_my_act_detail
    }

    override fun containRefreshLayout(): Boolean {
        return false
    }

    /**
     * Every view is looked up before fetchActivityStatus runs, because the bind methods it
     * triggers dereference these fields with !!.
     */
    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        nestedScrollView = findViewById(R.id.nested_scrollView)
        titleTv = findViewById(R.id.title_tv)
        statusTv = findViewById(R.id.status_tv)
        imageView = findViewById(R.id.img)
        startDayTv = findViewById(R.id.start_day_tv)
        startTimeTv = findViewById(R.id.start_time_tv)
        divideTv = findViewById(R.id.divide_tv)
        endDayTv = findViewById(R.id.end_day_tv)
        endTimeTv = findViewById(R.id.end_time_tv)
        addressTv = findViewById(R.id.address_tv)
        peopleList = findViewById(R.id.people_list)
        peopleLayout = findViewById(R.id.people_layout)

        payTypeTv = findViewById(R.id.pay_type_tv)
        payAmountTv = findViewById(R.id.pay_amount_tv)
        applyTimeTv = findViewById(R.id.apply_time_tv)
        viewTv = findViewById(R.id.view_tv)
        youlinImg = findViewById(R.id.youlin_img)

        viewTv!!.setOnClickListener({ goToActionDetail() })
        youlinImg!!.setOnClickListener { view -> onYoulinImgClick(view) }
        fetchActivityStatus(mActivityId)
    }

    /**
     * The refund flag picks the mode passed to ComuApplyResultActivity.start: a registration with
     * a payment leads to 2, one without leads to 1.
     */
    fun quitApplication(refund: Boolean, id: Int) {
        val apiService = HttpManager.getInstance().createService(ModuleApiService::class.java)!!
        mRxManager.add(apiService.quitActivity(id), object : RxSubscriber<HttpResult<*>>(this) {
            override fun getLoadType(): Int {
                return 1
            }

            override fun onSuccess(result: HttpResult<*>) {
                // The refresh event lets EventBus subscribers reload their data; this screen then
                // closes and the result screen opens with the stored activityResult.
                EventBus.getDefault().post(PostRefreshEvent())
                finish()

                ComuApplyResultActivity.start(this@CommunityMyActDetailActivity, if (refund) 2 else 1, false, activityResult, type)
            }

            override fun onFail(e: Throwable) {
            }

        })
    }

    /**
     * Offers a one-item sheet; only position 0 leads on to the confirm dialog, and the sheet is
     * dismissed after any click. When refund is true the confirm text also mentions that the fee
     * goes back to the paying account.
     */
    fun showCancelOptions(refund: Boolean) {
        VkBottomSheetHelper.showSingleItemSheet(this, "取消活动报名", 0, object : VkBottomSheetHelper.BottomSheetItemClick {
            override fun onItemClick(dialogFragment: DialogFragment, itemView: View?, position: Int, item: String?) {
                if (position == 0) {
                    DialogUtil.showConfirmDialog(this@CommunityMyActDetailActivity, "提示", if (refund) "取消成功后，活动费用将返还至你的支付账户。确认取消报名？" else "确认取消报名？", object : DialogUtil.Callback {
                        override fun onConfirm(title: String) {
                            quitApplication(refund, mActivityId)
                        }

                        override fun onCancel() {

                        }
                    })
                }


                dialogFragment.dismiss()
            }
        })

    }


    /**
     * Both times are parsed with the "yyyy-MM-dd HH:mm:ss" pattern and each is split into a
     * month-day view and an hour-minute view; the status derived from those dates becomes the
     * collapsing toolbar title.
     */
    fun bindHeader(result: GetComuActivityDetailResponse.Result) {
        titleTv!!.text = result.getTitle()
        ImageLoaderProxy.getInstance().displayImage(result.image, imageView)
        val startDate = TimeUtil.parseDateTime(result.start_time, "yyyy-MM-dd HH:mm:ss")
        val endDate = TimeUtil.parseDateTime(result.end_time, "yyyy-MM-dd HH:mm:ss")
        startDayTv!!.text = TimeUtil.formatDate(startDate, "MM月dd日")
        startTimeTv!!.text = TimeUtil.formatDate(startDate, "HH:mm")
        endDayTv!!.text = TimeUtil.formatDate(endDate, "MM月dd日")
        endTimeTv!!.text = TimeUtil.formatDate(endDate, "HH:mm")
        addressTv!!.text = result.place
        youlinImg!!.setVisibility(if (result.is_youlin_plan) View.VISIBLE else View.GONE)
        var status = CommunityMyActAdapter.getActivityStatus(result, startDate, endDate)
        mCollapsingToolbarLayout.setTitle(status)

        // 显示活动取消按钮
        var stopDate = TimeUtil.parseDateTime(result.attendance_end_time, "yyyy-MM-dd HH:mm:ss")
        // The cancel menu is added only while now is before attendance_end_time; whether a payment
        // exists decides if the cancellation counts as a refund.
        if (java.util.Date().before(stopDate)) {
            showRightImgMenu(R.mipmap.topbar_more_black, object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    showCancelOptions(result.payment != null)
                }
            })
        }


    }

    /**
     * A null result returns before anything changes; otherwise the result is stored first, then
     * header, answers and payment are bound in that order.
     */
    fun bindDetail(result: GetComuActivityDetailResponse.Result?) {
        if (result == null) return
        activityResult = result
        bindHeader(result)
        bindQuestionAnswers(result.question_answers)
        bindPayment(result)
    }

    /**
     * Payment amount and method rows are shown only when a payment exists, while the registration
     * time row is filled either way.
     */
    fun bindPayment(result: GetComuActivityDetailResponse.Result) {
        if (result.payment == null) {
            payAmountTv!!.setVisibility(View.GONE)
            payTypeTv!!.setVisibility(View.GONE)
        } else {
            payAmountTv!!.setVisibility(View.VISIBLE)
            payTypeTv!!.setVisibility(View.VISIBLE)
            payAmountTv!!.setLabelValue("支付金额:", result.payment.amount)
            payTypeTv!!.setLabelValue("支付方式:", result.payment.pay_method)
        }
        applyTimeTv!!.setLabelValue("报名时间:", result.create_time)

    }

    /**
     * Each attendee becomes one list item whose container is filled with label rows; only
     * non-empty answers get a row.
     */
    fun bindQuestionAnswers(question_answers: List<GetComuActivityDetailResponse.QuestionAnswer>?) {
        if (question_answers != null && !question_answers.isEmpty()) {
            peopleLayout!!.setVisibility(View.VISIBLE)
            val adapter = object : CommonAdapter<GetComuActivityDetailResponse.QuestionAnswer>(this, R.layout.community_people_item_layout, question_answers) {
                override fun convert(holder: ViewHolder, t: GetComuActivityDetailResponse.QuestionAnswer, position: Int) {
                    val linearLayout = holder.getView(R.id.linear_layout) as LinearLayout
                    // Clearing first keeps rows from stacking when convert runs again on a
                    // container that already holds rows.
                    linearLayout.removeAllViews()
                    addAnswerRow(linearLayout, "姓名:", t.name)
                    addAnswerRow(linearLayout, "性别:", formatGender(t.gender))
                    addAnswerRow(linearLayout, "年龄:", t.age)
                    addAnswerRow(linearLayout, "手机号码:", t.mobile)
                    addAnswerRow(linearLayout, "身份证号:", t.identity)

                    // Custom question rows sit between the fixed identity fields and the spec and
                    // ticket rows.
                    addCustomAnswers(linearLayout, t!!.custom)
                    addAnswerRow(linearLayout, "规格信息:", t.selected)
                    addAnswerRow(linearLayout, "票券:", t.ticket_name)
                }

                // Each custom item becomes one row labelled with its question text plus a colon.
                private fun addCustomAnswers(linearLayout: LinearLayout, custom: List<GetComuActivityDetailResponse.QuestionAnswerItem>?) {
                    if (custom != null && !custom.isEmpty()) {

                        for (item in custom) {
                            addAnswerRow(linearLayout, item!!.question + ":", item.answer)
                        }
                    }

                }

                // A null or empty value adds no row, so an attendee shows only the fields they
                // filled in.
                private fun addAnswerRow(linearLayout: LinearLayout, label: String, value: String?) {
                    if (!TextUtils.isEmpty(value)) {
                        val row = LabelItemLayout(linearLayout.context)
                        row.setLabelValue(label, value)
                        linearLayout.addView(row)
                    }
                }

            }
            peopleList!!.setAdapter(adapter)
        } else {
            // A null or empty answer list hides the whole attendee section.
            peopleLayout!!.setVisibility(View.GONE)
        }
    }

    /**
     * The visible title is set later from the activity status in bindHeader.
     */
    override fun getTopTitle(): CharSequence {
        return " "
    }

    /**
     * Opens the comment screen for this activity under the "data" key; activity is lateinit and
     * must be assigned before the first click.
     */
    class CommunityCommentClickListener : View.OnClickListener {
        lateinit var activity: CommunityMyActDetailActivity

        override fun onClick(v: View?) {
            val bundle = Bundle()
            bundle.putInt("data", activity.mActivityId)

            activity.readyGo(CommunityActCommentActivity::class.java, bundle)
        }

    }
}

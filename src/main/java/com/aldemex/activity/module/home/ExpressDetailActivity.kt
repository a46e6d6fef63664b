/*
 * Shows one parcel's details: pickup code, pickup status, courier, tracking number, time stored,
 * pickup time and pickup point. It can open a separate timeline page for the tracking traces.
 * startAct passes the id as the "id" extra. initViewsAndEvents binds the views and then calls
 * initData, which loads the detail by that id through the service built at construction. A
 * response with code 0 goes to fillDetail. It fills the text fields, then shows or hides the
 * timeline entry depending on whether any traces exist.
 */
package com.aldemex.activity.module.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.ExpressApiService
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseToolbarActivity
import com.aldemex.activity.common.utils.TimeUtil
import com.aldemex.activity.model.response.ExpressDetailResponse
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResult

import java.io.Serializable

/**
 * 快递详情
 *
 *
 */
open class ExpressDetailActivity : BaseToolbarActivity() {

    override fun getChildContentViewLayoutID(): Int = R.layout.activity_express_detail

    lateinit var wholeLayout: LinearLayout // 整个布局
    lateinit var pickCodeTv: TextView // 取件码
    lateinit var pickUpStatusTv: TextView // 取件状态
    lateinit var shipperCompanyTv: TextView // 快递公司
    lateinit var logisticCodeTv: TextView // 快递单号
    lateinit var createTimeTv: TextView // 入库时间
    lateinit var pickUpTimeLayout: RelativeLayout // 取件时间布局
    lateinit var pickUpTimeTv: TextView // 取件时间
    lateinit var addressTv: TextView // 地址
    lateinit var pickUpPositionTv: TextView // 取件点
    lateinit var timelineTv: TextView // 时间轴


    /**
     * Any injected value is overwritten in initData by the "id" extra.
     */
    @Autowired
    var parceId = ""

    var expressApi: ExpressApiService

    /**
     * Built in the constructor, so the service exists before onCreate runs.
     */
    init {
        expressApi = HttpManager.getInstance().createService(ExpressApiService::class.java)
    }

    override fun getTopTitle(): CharSequence = ""

    companion object {

        /**
         * 从其他页面打开快递详情页面
         *
         * @param context
         * @param parceId 详情id
         */
        @JvmStatic
        fun startAct(context: Context, parceId: String) {
            val intent = Intent(context, ExpressDetailActivity::class.java)
            val bundle = Bundle()
            // Stored under "id", the key initData reads.
            bundle.putString("id", parceId)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        wholeLayout = findViewById(R.id.llWhole)
        pickCodeTv = findViewById(R.id.tvPickCode)
        pickUpStatusTv = findViewById(R.id.tvPickUpStatus)
        shipperCompanyTv = findViewById(R.id.tvShipperCompany)
        logisticCodeTv = findViewById(R.id.tvLogisticCode)
        createTimeTv = findViewById(R.id.tvCreateTime)
        pickUpTimeLayout = findViewById(R.id.rlPickUpTime)
        pickUpTimeTv = findViewById(R.id.tvPickUpTime)
        addressTv = findViewById(R.id.tvAddress)
        pickUpPositionTv = findViewById(R.id.tvPickUpPosition)
        timelineTv = findViewById(R.id.tvTimeline)

        initData()
    }

    override fun getLoadingTargetView(): View {
        // asked for before initViewsAndEvents has found the views
        return findViewById(R.id.llWhole)
    }

    private fun initData() {
        // Requires the "id" extra to be present and non-null. An empty id skips loading and leaves
        // the views as laid out.
        parceId = intent.extras!!.getString("id")!!
        if (parceId.equals("")) return
        loadDetail(parceId)
    }

    fun loadDetail(id: String) {
        mRxManager.add(expressApi.getExpressDetail(id),
            object : RxSubscriber<HttpResult<ExpressDetailResponse>>(this) {
                override fun onSuccess(httpResult: HttpResult<ExpressDetailResponse>) {
                    // Responses with any other code leave the views unfilled.
                    if (httpResult.getCode() == 0) {
                        fillDetail(httpResult)
                    }
                }

                override fun onFail(e: Throwable) {
                    // On failure the timeline entry is disabled, but its visibility is left
                    // unchanged.
                    timelineTv.isEnabled = false
                }

                override fun getLoadType(): Int = 1
            })
    }

    /**
     * 填充快递详情
     * @param httpResult
     */
    fun fillDetail(httpResult: HttpResult<ExpressDetailResponse>?) {
        // Wraps the header fields so an exception here, such as missing data or detail, is only
        // printed and the timeline check below still runs.
        try {
            pickCodeTv.text = httpResult!!.getData().detail.pickupCode
            val status = httpResult.getData().detail.status
            var statusText = "未取件"
            // Status 2 is treated as picked up. Every other value shows 未取件 in V4_F13.
            if (status == 2) {
                statusText = "已取件"
            }
            pickUpStatusTv.text = statusText
            if (status == 2) {
                pickUpStatusTv.setTextColor(resources.getColor(R.color.V4_F2))
            } else {
                pickUpStatusTv.setTextColor(resources.getColor(R.color.V4_F13))
            }
            shipperCompanyTv.text = httpResult.getData().detail.shipperCompany
            logisticCodeTv.text = httpResult.getData().detail.logisticCode
            // Reformats the stored time without its seconds, for example "… 14:05:09" becomes "…
            // 14:05".
            createTimeTv.text = TimeUtil.convertDateFormat(
                httpResult.getData().detail.createTime, "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd HH:mm"
            )
            // The pickup-time row is made visible only for status 2. Otherwise its layout default
            // stays.
            if (status == 2) {
                pickUpTimeLayout.visibility = View.VISIBLE
                pickUpTimeTv.text = TimeUtil.convertDateFormat(
                    httpResult.getData().detail.pickupTime, "yyyy-MM-dd HH:mm:ss",
                    "yyyy-MM-dd HH:mm"
                )
            }
            pickUpPositionTv.text = httpResult.getData().detail.position

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A null result, null data, null logistics info, null traces or an empty traces list all
        // hide the timeline entry.
        if (httpResult == null || httpResult.getData() == null
            || httpResult.getData()?.logisticsInfo == null || httpResult.getData()?.logisticsInfo?.traces == null
            || httpResult.getData()?.logisticsInfo?.traces?.size == 0
        ) {
            // 如果物流详情不存在或为空，则不显示时间轴
            timelineTv.isEnabled = false
            // INVISIBLE keeps the row's space in the layout, unlike GONE.
            timelineTv.visibility = View.INVISIBLE
        } else {
            timelineTv.visibility = View.VISIBLE

            timelineTv.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Repeats the guard because the listener runs later against the same captured
                    // result. If that check fails, it hides the entry instead of navigating.
                    if (httpResult == null || httpResult.getData() == null
                        || (httpResult.getData() as ExpressDetailResponse).logisticsInfo == null
                        || (httpResult.getData() as ExpressDetailResponse).logisticsInfo.traces == null
                        || (httpResult.getData() as ExpressDetailResponse).logisticsInfo.traces?.size == 0
                    ) {
                        timelineTv.isEnabled = false
                        timelineTv.visibility = View.INVISIBLE
                    } else {
                        val bundle = Bundle()
                        // The traces list is passed as a Serializable under "logisticsInfo" to
                        // ExpressTimeLineActivity through readyGo.
                        bundle.putSerializable(
                            "logisticsInfo",
                            (httpResult.getData() as ExpressDetailResponse).logisticsInfo.traces as Serializable
                        )
                        readyGo(ExpressTimeLineActivity::class.java, bundle)
                    }
                }
            })
        }
    }
}

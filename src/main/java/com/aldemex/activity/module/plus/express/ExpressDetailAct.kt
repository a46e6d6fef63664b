/*
 * Shows the details of one express parcel, identified by the "id" route extra that ARouter injects
 * into expressId. A single lazily built request, detailRq, is observed once in initViewsAndEvents.
 * It is then sent with the trimmed id on first load and again on each pull-to-refresh. Each
 * response drives the whole screen: the action code picks the status text, tips, color and which
 * optional views are visible, and the detail fields fill the menu rows. Tapping the dispatcher row
 * asks for CALL_PHONE permission and calls the courier's number if it is granted.
 */
package com.aldemex.activity.module.plus.express

import android.Manifest
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.qmuiteam.qmui.util.QMUIDrawableHelper
import com.qmuiteam.qmui.util.QMUISpanHelper
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.FengChaoApiService
import com.aldemex.activity.common.extension.setVisible
import com.aldemex.activity.common.extension.withViewReplacerMode0
import com.aldemex.activity.common.extension.withViewReplacerMode2
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.route.RouteUtil
import com.aldemex.activity.common.ui.BaseToolbarActivity
import com.aldemex.activity.common.utils.AppUtils
import com.aldemex.activity.common.widget.commonview.CommonMenuItem
import com.aldemex.activity.common.widget.view.DialogUtil
import com.aldemex.baseui.getAttrColor
import com.aldemex.libvanke.net.liverequestadpater.LiveModel
import com.aldemex.libvanke.permission.PermissionAction
import kotlinx.android.synthetic.main.act_express_detail.*
import kotlin.jvm.JvmField

/**
 * 快件详情界面
 */
@Route(path = "/app/ExpressDetailAct")
class ExpressDetailAct : BaseToolbarActivity() {

    @JvmField
    @Autowired(name = "id")
    var expressId = ""
    override fun getLoadingTargetView(): View = refreshLayout

    override fun getTopTitle(): CharSequence = ""

    override fun getChildContentViewLayoutID(): Int = R.layout.act_express_detail

    override fun isARouterParamInjectHere(): Boolean = true

    /**
     * Lazy, so the service and the request below are built on first use in initViewsAndEvents and
     * then reused by every later send.
     */
    val liveModel by lazy { LiveModel.Builder().build(this, FengChaoApiService::class.java) }
    val detailRq by lazy { liveModel.getService().loadExpressDetail("") }
    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        //侧滑刷新控件可用
        initRefresh(refreshLayout)
        //扫描快递的文字加扫描图标
        btn_scan.text = QMUISpanHelper.generateSideIconText(
            true, 0, getString(R.string.express_scan),
            QMUIDrawableHelper.getVectorDrawable(this, R.drawable.ic_theme_scan)
        )

        //扫描清单二维码
        btn_scan.setOnClickListener {
            RouteManager.navigate(
                this@ExpressDetailAct, RouteUtil.buildRouteFromPath(
                "/common/scan_qr"
            )
            )
        }
        // The observer is tied to this activity's lifecycle and handles the first load and every
        // refresh. finishRefresh runs first, so the refresh indicator stops even when the response
        // or its data is null.
        detailRq.observe(this, { hrn ->
            refreshLayout.finishRefresh()
            // A null response or null data skips all updates, leaving the previously shown details
            // in place.
            hrn?.getData()?.let { expressDetail ->


                //提货时间，默认隐藏，动作行为为提货时才展示
                item_picked_up_time.setVisible(false)
                //扫描二维码按钮，默认隐藏，动作行为为快递员送货完成时才展示
                layout_bottom.setVisible(false)
                // The two optional views are hidden just above on every response, so a refresh
                // that moves from POSTMAN_POST to another code hides the scan button again. An
                // unknown action code yields an empty status and empty tips.
                val (status, tips) = when (expressDetail.action_code) {
                    "GETTER_TAKE" -> {
                        item_picked_up_time.setVisible(true)
                        getString(R.string.express_status_getter_take) to
                                getString(R.string.express_status_getter_take_tips)
                    }
                    "CANCEL_TAKE" -> {
                        getString(R.string.express_status_cancel_take) to
                                getString(R.string.express_status_cancel_take_tips)
                    }
                    "ADMIN_TAKE" -> {
                        getString(R.string.express_status_admin_take) to
                                getString(R.string.express_status_admin_take_tips)
                    }
                    "POSTMAN_POST" -> {
                        layout_bottom.setVisible(true)
                        getString(R.string.express_status_postman_post) to
                                getString(R.string.express_status_postman_post_tips)
                    }
                    "POSTMAN_TAKE" -> {
                        getString(R.string.express_status_postman_take) to
                                getString(R.string.express_status_postman_take_tips)
                    }
                    else -> "" to ""
                }

                // The color is chosen apart from the texts: only POSTMAN_POST and GETTER_TAKE
                // differ, so CANCEL_TAKE, ADMIN_TAKE and unknown codes all use the primary text
                // color.
                val statusColor =
                    when (expressDetail.action_code) {
                        "POSTMAN_POST" -> {
                            //绿色
                            getAttrColor(R.attr.info_success)
                        }
                        "GETTER_TAKE" -> {
                            //灰色
                            getAttrColor(R.attr.text_disabled)
                        }
                        else -> {
                            //其他状态都是黑色
                            getAttrColor(R.attr.text_primary)
                        }
                    }
                //快递状态和快递状态提示
                text_status.text = status
                text_status.setTextColor(statusColor)
                text_tips.text = tips

                //快递公司
                item_company.setRightTextName(expressDetail.express_company_name)
                item_number.setRightTextName(expressDetail.expresse_id)
                item_arrived_time.setRightTextName(expressDetail.action_time)
                item_picked_up_time.setRightTextName(expressDetail.receive_time)
                item_dispatcher.setRightTextName(expressDetail.courier_mobile)
                item_location.setRightTextName(expressDetail.position)
                // item_company is left out, so only these five rows switch to right-aligned text
                // that can wrap over several lines for long values.
                listOf<CommonMenuItem>(
                    item_number, item_arrived_time, item_picked_up_time,
                    item_dispatcher, item_location
                ).forEach { item ->
                    item.updateTextLayout(true)
                    item.rightTv.apply {
                        gravity = Gravity.END or Gravity.CENTER_VERTICAL
                        isSingleLine = false
                    }
                }
                // The listener is reassigned on each response, so a tap always dials the
                // courier_mobile of the most recently loaded detail.
                item_dispatcher.setOnClickListener {
                    //拨打电话
                    AppUtils.checkPermissionWithOutDialog(this,
                        object : PermissionAction.ApplyPermissionResultListener() {
                            // If the permission is refused, the tap is silently ignored.
                            override fun onResult(hasPermission: Boolean, permissionName: String?) {
                                if (hasPermission) {
                                    DialogUtil.callPhone(
                                        this@ExpressDetailAct,
                                        expressDetail.courier_mobile
                                    )
                                }
                            }
                        }, Manifest.permission.CALL_PHONE)
                }
            }
        })
        // This is the first load; later loads come only from pull-to-refresh below. Both send
        // expressId with surrounding whitespace trimmed, but they use different view-replacer
        // modes.
        detailRq.withViewReplacerMode0(this).send(expressId.trim())
        //加载数据
        refreshLayout.setOnRefreshListener {
            detailRq.withViewReplacerMode2(this).send(expressId.trim())
        }


    }
}

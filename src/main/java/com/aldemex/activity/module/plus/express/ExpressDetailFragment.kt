/*
 * Shows one express record's details. View setup gives the scan button an icon label that opens a
 * QR scanner route, and lets the location row's right-hand text wrap. Data setup reads an
 * ExpressDetail from the fragment arguments and maps its action code to status text, an optional
 * tip and a theme color.
 */
package com.aldemex.activity.module.plus.express

import android.util.Log
import android.view.Gravity
import android.view.View
import com.qmuiteam.qmui.util.QMUIDrawableHelper
import com.qmuiteam.qmui.util.QMUISpanHelper
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.aldemex.activity.R
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.route.RouteUtil
import com.aldemex.activity.common.ui.BaseNavFragment
import com.aldemex.activity.common.widget.commonview.CommonMenuItem
import com.aldemex.activity.module.plus.ExpressDetail
import com.aldemex.baseui.resolveThemeColor

class ExpressDetailFragment : BaseNavFragment() {

    override fun getContentViewLayoutID(): Int = R.layout.fragment_express_detail

    override fun getLoadingTargetView(): View? =
        null

    override fun initViewsAndEvents() {
        // view!! expects the fragment's view to exist when this runs and throws otherwise.
        view!!.findViewById<QMUIRoundButton>(R.id.btn_scan).run {
            setText(
                QMUISpanHelper.generateSideIconText(
                    true,
                    0,
                    getString(R.string.express_scan),
                    QMUIDrawableHelper.getVectorDrawable(this@ExpressDetailFragment.context, R.drawable.ic_theme_scan)
                )
            )
            setOnClickListener { openScanQr(this) }
        }

        view!!.findViewById<CommonMenuItem>(R.id.item_location).run {
            setIsRightTextVisible(true)
            rightTv.run {
                // End-aligned, multi-line right text lets a long location wrap within the row
                // instead of staying on one line.
                gravity = Gravity.END or Gravity.CENTER_VERTICAL
                isSingleLine = false
            }
        }
    }

    override fun initData() {
        val data = arguments?.get("data")
        // A null argument passes this nullable type check and is stopped by the null check below;
        // a value of any other type ends the method here.
        val expressDetail = if (data is ExpressDetail?) {
            data
        } else {
            return
        }
        if (expressDetail == null) {
            return
        }
        Log.i(logTag(), "initData: $expressDetail")

        // Each known code gives status text paired with a tip or null, e.g. "POSTMAN_POST" yields
        // both strings while "ADMIN_TAKE" yields a null tip; an unknown code gives null.
        val pair = when (expressDetail.action_code) {
            "ADMIN_TAKE" -> getString(R.string.express_status_admin_take) to null
            "POSTMAN_POST" -> getString(R.string.express_status_postman_post) to getString(R.string.express_status_postman_post_tips)
            "POSTMAN_TAKE" -> getString(R.string.express_status_postman_take) to null
            "GETTER_TAKE" -> getString(R.string.express_status_getter_take) to getString(R.string.express_status_getter_take_tips)
            "CANCEL_TAKE" -> getString(R.string.express_status_cancel_take) to null
            else -> null
        }

        // Status color is resolved from the current theme
        when (expressDetail.action_code) {
            "POSTMAN_POST" -> (context ?: return).resolveThemeColor(R.attr.info_success)
            "GETTER_TAKE" -> (context ?: return).resolveThemeColor(R.attr.text_disabled)
            else -> (context ?: return).resolveThemeColor(R.attr.text_primary)
        }
    }


    private fun openScanQr(v: View) {
        // requireContext expects the fragment to still be attached when the button is clicked.
        RouteManager.route(requireContext(), RouteUtil.buildRoute("/common/scan_qr"))
    }

}

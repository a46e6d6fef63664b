/*
 * Binds one express-tracking record per row. It turns the record's action code into a localized
 * status label and colour, then fills in the number, arrival time and location lines. The
 * QuickAdapter base calls convert for each visible row, and the init block only replaces the
 * footer shown when paging reaches the end.
 */
package com.aldemex.activity.module.plus.express.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.widget.view.BaseLoadMoreView
import com.aldemex.activity.module.plus.ExpressDetail
import com.aldemex.baseui.resolveThemeColor

class ExpressAdapter : QuickAdapter<ExpressDetail>(R.layout.item_express) {

    init {
        loadMoreModule.loadMoreView = BaseLoadMoreView(text = "到底啦，这是我的底线~")
    }

    override fun convert(holder: BaseViewHolder, item: ExpressDetail?) {
        if (holder == null) return
        if (item == null) return

        // Only the five listed codes get a label; any other code, including null, leaves the
        // status text empty.
        val status = when (item.action_code) {
            "POSTMAN_POST" -> context.getString(R.string.express_status_postman_post)
            "POSTMAN_TAKE" -> context.getString(R.string.express_status_postman_take)
            "GETTER_TAKE" -> context.getString(R.string.express_status_getter_take)
            "ADMIN_TAKE" -> context.getString(R.string.express_status_admin_take)
            "CANCEL_TAKE" -> context.getString(R.string.express_status_cancel_take)
            else -> ""
        }
        // Only POSTMAN_POST gets the success colour; every other code, known or not, uses the
        // secondary text colour.
        val statusColor = if (item.action_code == "POSTMAN_POST") {
            context.resolveThemeColor(attr = R.attr.info_success)
        } else {
            context.resolveThemeColor(attr = R.attr.text_secondary)
        }
        holder.setText(R.id.text_status, status)
        holder.setTextColor(R.id.text_status, statusColor)
        // Produces "company：id" with a full-width colon, the same separator used for the time and
        // location lines.
        holder.setText(R.id.text_number, item.express_company_name + "：" + item.expresse_id)
        holder.setText(
            R.id.text_time,
            context.getString(R.string.express_item_arrived_time) + "：" + item.action_time
        )
        holder.setText(
            R.id.text_position,
            context.getString(R.string.express_item_location) + "：" + item.position
        )
    }

}

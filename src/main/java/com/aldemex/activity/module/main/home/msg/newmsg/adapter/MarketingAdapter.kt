package com.aldemex.activity.module.main.home.msg.newmsg.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.common.utils.DigitalUtil
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.common.utils.TimeUtil
import com.aldemex.activity.module.main.home.msg.newmsg.TypeMsgItem
import java.util.Date

/**
 * Rows of a message type's list: a message with a preview image shows as a marketing card (image
 * above its brief), any other as a plain text row; both end with the time (created is epoch ms).
 */
class MarketingAdapter : BaseQuickAdapter<TypeMsgItem, BaseViewHolder>(R.layout.item_msg_type_detail_common) {

    override fun getDefItemViewType(position: Int): Int =
        if (data[position].previewImage.isNullOrEmpty()) TYPE_COMMON else TYPE_MARKETING

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        createBaseViewHolder(parent,
            if (viewType == TYPE_MARKETING) R.layout.item_msg_type_detail_marketing else R.layout.item_msg_type_detail_common)

    override fun convert(holder: BaseViewHolder, item: TypeMsgItem) {
        val created = item.created
        holder.setText(R.id.text_time,
            if (created.isNullOrEmpty()) "" else TimeUtil.formatFriendlyTime(Date(DigitalUtil.parseLongSafe(created))))
        holder.setGone(R.id.text_location, true)
        if (holder.itemViewType == TYPE_MARKETING) {
            holder.setText(R.id.text_brief, item.brief ?: item.title)
            ImageLoaderProxy.getInstance().displayImage(item.previewImage, holder.getView<ImageView>(R.id.image_top))
        } else {
            holder.setText(R.id.text_content, item.brief ?: item.content)
        }
    }

    companion object {
        private const val TYPE_COMMON = 0
        private const val TYPE_MARKETING = 1
    }
}

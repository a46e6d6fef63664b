/*
 * Binds each DecorationData into an item_decoration_layout cell: the card is styled, the front
 * cover image is loaded, and the case name and spec line are set. The spec text is formatted by
 * the owning DecorationCard.
 */
package com.aldemex.activity.six.activity.home.card

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.card.MaterialCardView
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.ext.setCardStyle
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.six.bean.DecorationData

/**
 * The card reference is used only to reach formatSpec.
 */
class DecorationCardItemAdapter(private val card: DecorationCard) : QuickAdapter<DecorationData>(R.layout.item_decoration_layout) {

    override fun convert(holder: BaseViewHolder, item: DecorationData) {
        holder.getView<MaterialCardView>(R.id.card_view).setCardStyle()
        ImageLoaderProxy.getInstance().load(item.fontCoverUrl, holder.getView<ImageView>(R.id.img))
        holder.setText(R.id.title_tv, item.caseName)
        // time_tv shows the room and area spec, not a time.
        holder.setText(R.id.time_tv, card.formatSpec(item))
    }
}

/*
 * Binds each ad to an item view built from the layout id its creator passes in, styling an
 * optional card view and loading the ad image.
 */
package com.aldemex.activity.six.activity.home.card

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.card.MaterialCardView
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.ext.setCardStyle
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.six.bean.AdData

class PostAdapter(layoutId: Int) : QuickAdapter<AdData>(layoutId) {
    override fun convert(helper: BaseViewHolder, item: AdData) {
        // The card view is looked up nullably, so layouts without card_view still bind; only img
        // is required.
        helper.getViewOrNull<MaterialCardView>(R.id.card_view)?.setCardStyle()
        ImageLoaderProxy.getInstance().load(item.image, helper.getView<ImageView>(R.id.img))
    }
}

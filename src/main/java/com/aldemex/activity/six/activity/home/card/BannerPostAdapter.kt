/*
 * Binds each AdData to an item_banner_card row by loading its image into the row's ImageView
 * through the shared image loader, with no placeholder or empty-image handling.
 */
package com.aldemex.activity.six.activity.home.card

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.six.bean.AdData

class BannerPostAdapter : QuickAdapter<AdData>(R.layout.item_banner_card) {
    override fun convert(holder: BaseViewHolder, item: AdData) {
        ImageLoaderProxy.getInstance().loadImage(item.image, holder.getView<ImageView>(R.id.img))
    }
}

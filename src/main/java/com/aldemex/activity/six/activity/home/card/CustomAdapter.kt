/*
 * Binds each shop ad into a banner slot by giving the item a fixed background colour, loading the
 * ad's default image into the holder's image view and showing its name in the text view.
 */
package com.aldemex.activity.six.activity.home.card

import android.graphics.Color
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.module.newHome.component.adapter.BannerShopAdapter
import com.aldemex.activity.module.newHome.component.adapter.TextImageHolder
import com.aldemex.activity.six.bean.ShopAdData

class CustomAdapter : BannerShopAdapter<ShopAdData>(){
    override fun onBindView(
        holder: TextImageHolder,
        data: ShopAdData?,
        position: Int,
        size: Int
    ) {
        holder.itemView.setBackgroundColor(Color.parseColor("#339FEB72"))
        // When data is null, the safe calls pass a null image source and set a null name.
        ImageLoaderProxy.getInstance()
            .load(data?.defaultImage, holder.imageView)
        val nameView = holder.textView
        nameView.text= data?.spuName

    }

}

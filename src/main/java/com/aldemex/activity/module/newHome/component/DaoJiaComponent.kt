/*
 * Renders a two-image row: the first componentData entry feeds the left image and the last entry
 * the right. Each side loads its img and, on click, routes to its link and logs event "213" with
 * the link prefixed by its side.
 */
package com.aldemex.activity.module.newHome.component

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.module.newHome.model.HomeData
import com.aldemex.activity.module.newHome.model.HomeDataType

class DaoJiaComponent : BaseHomeComponent() {
    override fun bindContent(helper: BaseViewHolder, item: HomeData) {
        // If either image view is missing, the row is left unbound.
        val imageLeft = helper.getViewOrNull<SaveQMUIRadiusImageView2>(R.id.image_left) ?: return
        val imageRight = helper.getViewOrNull<SaveQMUIRadiusImageView2>(R.id.image_right) ?: return

        val leftData = item.componentData?.firstOrNull()
        leftData?.apply {
            ImageLoaderProxy.getInstance().loadImage(this.img, imageLeft)
            imageLeft.setOnClickListener {
                RouteManager.route(context, this.link)
                UmengManager.onEvent(context,"213",mapOf("url" to "left:" +this.link))
            }
        }

        // With a single entry, first and last are the same item, so both sides show it; with null
        // or empty data neither image is touched.
        val rightData = item.componentData?.lastOrNull()
        rightData?.apply {
            ImageLoaderProxy.getInstance().loadImage(this.img, imageRight)
            imageRight.setOnClickListener {
                RouteManager.route(context, this.link)
                UmengManager.onEvent(context,"213",mapOf("url" to "right:" +this.link))
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.home_component_daojia
    override fun getItemViewType(): Int = HomeDataType.DAOJIA.value
}

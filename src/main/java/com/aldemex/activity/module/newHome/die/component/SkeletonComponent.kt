/*
 * Supplies a static placeholder row for the SKELETON feed type. The layout alone draws it, and
 * neither scene nor the callback is read.
 */
package com.aldemex.activity.module.newHome.die.component

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.module.newHome.die.FeedData
import com.aldemex.activity.module.newHome.die.FeedType

/**
 *@Desc:骨架占位
 */
class SkeletonComponent(private val scene: Int = 1, private val clickedCallback: (() -> Unit)? = null) :
    BaseItemProvider<FeedData>() {

    override fun getItemViewType(): Int {
        return FeedType.SKELETON.value
    }

    override fun getLayoutId(): Int {
        return R.layout.item_feed_skeleton
    }

    /**
     * Nothing from the item is bound, so every skeleton row looks the same.
     */
    override fun convert(helper: BaseViewHolder, item: FeedData) {

    }

}

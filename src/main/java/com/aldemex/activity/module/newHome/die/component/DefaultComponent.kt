/*
 * Provides a catch-all row that has view type 0 and layout item_feed_default and binds no data,
 * plus a ConstraintLayout extension that changes one child's dimension ratio.
 */
package com.aldemex.activity.module.newHome.die.component

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.module.newHome.die.FeedData

class DefaultComponent(private val scene: Int = 1, private val clickedCallback: (() -> Unit)? = null) :
    BaseItemProvider<FeedData>() {
    override fun getItemViewType(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.item_feed_default
    }

    override fun convert(helper: BaseViewHolder, item: FeedData) {

    }
}

/**
 * The current constraints are copied into a ConstraintSet, only the ratio of childResId is
 * changed, and the set is applied back, so all other constraints stay as they were.
 */
fun ConstraintLayout.applyDimensionRatio(childResId: Int, dimenRatio: String) {
    val cs = ConstraintSet()
    cs.clone(this)
    cs.setDimensionRatio(childResId, dimenRatio)
    cs.applyTo(this)
}

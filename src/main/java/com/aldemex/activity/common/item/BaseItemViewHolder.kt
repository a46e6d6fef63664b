/*
 * Base view holder for adapter items, also implementing the swipe Extension with zero action
 * width.
 */
package com.aldemex.activity.common.item

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.loopeer.itemtouchhelperextension.Extension

open class BaseItemViewHolder(view: View) : BaseViewHolder(view), Extension {
    override fun getActionWidth() = 0F
}

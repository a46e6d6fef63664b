/*
 * Item view holder that reports its action width as a fixed 72dp.
 */
package com.aldemex.activity.module.main.home.msg.holder

import android.view.View
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.aldemex.activity.common.item.BaseItemViewHolder

class MessageItemViewHolder constructor (val view: View) : BaseItemViewHolder(view) {
    /**
     * The conversion runs on every call, so 72dp on a 3x density screen gives 216f.
     */
    override fun getActionWidth(): Float {
        return QMUIDisplayHelper.dp2px(view.context, 72).toFloat()
    }
}

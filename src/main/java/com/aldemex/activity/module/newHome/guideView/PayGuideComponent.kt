/*
 * Supplies one guide overlay step that puts the pay hint layout above the highlighted target. It
 * is aligned to the target's end rather than its start, with no pixel offset.
 */
package com.aldemex.activity.module.newHome.guideView

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.aldemex.activity.R

class PayGuideComponent : Component {
    override fun getAnchor(): Int {
        return Component.ANCHOR_TOP
    }

    override fun getFitPosition(): Int {
        return Component.FIT_END
    }


    override fun getXOffset(): Int {
        return 0
    }

    override fun getYOffset(): Int {
        return 0
    }


    override fun getView(inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.guide_view_for_pay, null)
    }


}

/*
 * Supplies one step of a guide overlay: the address hint layout sits above the highlighted target,
 * aligned to its start, with no pixel offset.
 */
package com.aldemex.activity.module.newHome.guideView

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.aldemex.activity.R

class AddressGuideComponent : Component {
    override fun getAnchor(): Int {
        return Component.ANCHOR_TOP
    }

    override fun getFitPosition(): Int {
        return Component.FIT_START
    }


    override fun getXOffset(): Int {
        return 0
    }

    override fun getYOffset(): Int {
        return 0
    }


    override fun getView(inflater: LayoutInflater): View {
        // Because the parent is null, the layout parameters on the layout's root are ignored.
        return inflater.inflate(R.layout.guide_view_for_address, null)
    }


}

/*
 * Supplies one guide overlay step that puts the skip hint layout above the highlighted target,
 * aligned to its start. It is shifted 45 dp left and 6 dp down.
 */
package com.aldemex.activity.module.newHome.guideView

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.aldemex.activity.R

class SkipComponent : Component {
    override fun getAnchor(): Int {
        return Component.ANCHOR_TOP
    }

    override fun getFitPosition(): Int {
        return Component.FIT_START
    }


    override fun getXOffset(): Int {
        // Uses the system display density, not a per-context one. At density 3.0 this gives -135
        // px.
        return (-45f * Resources.getSystem().displayMetrics.density).toInt()
    }

    override fun getYOffset(): Int {
        return (6f * Resources.getSystem().displayMetrics.density).toInt()
    }


    override fun getView(inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.guide_view_for_skip_main, null)
    }
}

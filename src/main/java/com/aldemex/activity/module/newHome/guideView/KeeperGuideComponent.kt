/*
 * Supplies one guide overlay step that puts the keeper hint layout below the highlighted target,
 * aligned to its start. It is moved left and down by dp amounts converted to pixels.
 */
package com.aldemex.activity.module.newHome.guideView

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.aldemex.activity.R

class KeeperGuideComponent : Component {
    override fun getAnchor(): Int {
        return Component.ANCHOR_BOTTOM
    }

    override fun getFitPosition(): Int {
        return Component.FIT_START
    }


    override fun getXOffset(): Int {
        // Scales -16 dp by the system display density and truncates the result. At density 2.0
        // this gives -32 px.
        return (-16f * Resources.getSystem().displayMetrics.density).toInt()
    }

    override fun getYOffset(): Int {
        return (6f * Resources.getSystem().displayMetrics.density).toInt()
    }


    override fun getView(inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.guide_view_for_keeper, null)
    }


}

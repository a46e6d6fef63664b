/*
 * Supplies one guide overlay step that puts the open-door hint layout to the right of the
 * highlighted target. It is aligned to the target's start and raised slightly.
 */
package com.aldemex.activity.module.newHome.guideView

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.aldemex.activity.R

class OpenDoorGuideComponent : Component {
    override fun getAnchor(): Int {
        return Component.ANCHOR_RIGHT
    }

    override fun getFitPosition(): Int {
        return Component.FIT_START
    }


    override fun getXOffset(): Int {
        return 0
    }

    override fun getYOffset(): Int {
        // toInt truncates toward zero. At density 1.5, -6 dp gives -9 px, and at density 1.33 it
        // gives -7 px.
        return (-6f * Resources.getSystem().displayMetrics.density).toInt()
    }


    override fun getView(inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.guide_view_for_open_door, null)
    }


}

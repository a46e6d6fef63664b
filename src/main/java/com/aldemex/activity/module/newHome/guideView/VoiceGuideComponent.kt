/*
 * Supplies one guide overlay step that centers the voice hint layout below the highlighted target
 * and shifts it slightly left.
 */
package com.aldemex.activity.module.newHome.guideView

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.aldemex.activity.R

class VoiceGuideComponent : Component {
    override fun getAnchor(): Int {
        return Component.ANCHOR_BOTTOM
    }

    override fun getFitPosition(): Int {
        return Component.FIT_CENTER
    }


    override fun getXOffset(): Int {
        // Scales -6 dp by the system density and truncates toward zero. At density 2.75 the value
        // -16.5 becomes -16 px.
        return (-6f * Resources.getSystem().displayMetrics.density).toInt()
    }

    override fun getYOffset(): Int {
        return 0
    }


    override fun getView(inflater: LayoutInflater): View {

        return inflater.inflate(R.layout.guide_view_for_voice, null)

    }


}

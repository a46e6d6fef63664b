/*
 * A guide visibility listener whose dismissal tears down the guide UI and announces it; showing
 * does nothing.
 */
package com.aldemex.activity.module.main

import android.view.View
import android.view.ViewGroup
import com.binioter.guideview.GuideBuilder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.aldemex.activity.model.liveEvent.ShowOpenDoorGuideEvent

class ShowGuideListener : GuideBuilder.OnVisibilityChangedListener {
    var hintView:ViewGroup? = null
    var parentView:ViewGroup? = null
    var guideView:ViewGroup? = null

    override fun onShown() {
    }
    /**
     * Each view may be null and is then skipped; ShowOpenDoorGuideEvent(true) is posted
     * regardless.
     */
    override fun onDismiss() {
        hintView?.visibility = View.GONE
        parentView?.removeView(guideView)
        val showGuide = ShowOpenDoorGuideEvent(true)
        LiveEventBus.get(ShowOpenDoorGuideEvent::class.java).post(showGuide)
    }
}

/*
 * Relays splash ad events to SplashNewAct. A load sets isAdShowing and then shows the ad inside
 * adContentLayout. A close and a load failure both end in onSkipRequested, so the activity treats
 * them alike. Clicks and shows are only logged, and ticks are ignored.
 */
package com.aldemex.activity.module.common

import android.view.ViewGroup
import com.beizi.fusion.AdListener
import com.blankj.utilcode.util.LogUtils
import com.aldemex.activity.R

class SplashAdListener(private val act:SplashNewAct):AdListener {
    override fun onAdClicked() {
        LogUtils.d(act.logTag,"onAdClicked")
    }

    override fun onAdClosed() {
        LogUtils.d(act.logTag,"onAdClosed")
        act.onSkipRequested()
    }

    override fun onAdFailedToLoad(p0:Int) {
        LogUtils.d(act.logTag,"onAdFailedToLoad--",p0)
        act.onSkipRequested()
    }

    override fun onAdLoaded() {
        act.isAdShowing=true
        SplashNewAct.splashAdOf(act).show(act.findViewById<ViewGroup?>(R.id.adContentLayout))
        LogUtils.d(act.logTag,"onAdLoaded")
    }

    override fun onAdShown() {
        LogUtils.d(act.logTag,"onAdShown")
    }

    override fun onAdTick(p0:Long) {

    }

}

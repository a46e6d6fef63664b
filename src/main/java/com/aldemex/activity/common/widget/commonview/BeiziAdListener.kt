/*
 * Bridges native ad callbacks to a BeiziAdView: a loaded response is rendered into it, a failure
 * hides it, and clicks and shows are only logged.
 */
package com.aldemex.activity.common.widget.commonview

import com.beizi.fusion.NativeUnifiedAdListener
import com.beizi.fusion.NativeUnifiedAdResponse
import com.blankj.utilcode.util.LogUtils

 class BeiziAdListener:NativeUnifiedAdListener {
     /**
      * Must be assigned before any callback fires; BeiziAdView sets itself here when it builds the
      * ad.
      */
     lateinit var adView:BeiziAdView

     override fun onAdLoaded(response: NativeUnifiedAdResponse) {
         LogUtils.d("SplashAd", "onAdLoaded--${response.imageUrl}")
         adView.updateAdView(response)

     }

     override fun onAdClick() {
         LogUtils.d("SplashAd", "onAdClick")
     }

     override fun onAdFailed(code: Int) {
         LogUtils.d("SplashAd", "onAdFailed--$code")
         adView.hideAd()
     }

     override fun onAdShown() {
         LogUtils.d("SplashAd", "onAdShown")
     }

 }

/*
 * Wraps a banner ad in a ConstraintLayout that also acts as the banner's listener. Construction
 * reads the app id attribute, falling back to a default, and adds the banner at full width with a
 * 6.4:1 aspect ratio. Callers then trigger loadBanner, and the banner is destroyed on detach.
 * Closing the ad hides this view; the other callbacks only log.
 */
package com.aldemex.activity.common.widget.commonview

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.LogUtils
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.comm.util.AdError
import com.aldemex.activity.R

class TxBannerAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), UnifiedBannerADListener {
    private lateinit var bannerView: UnifiedBannerView
    private var appId = "YOUR_TX_BANNER_AD_ID"

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TxBannerAdView)
        appId = ta.getString(R.styleable.TxBannerAdView_txAdAppId) ?: "YOUR_TX_BANNER_AD_ID"
        ta.recycle()
        setupBanner()
    }

    private fun setupBanner() {
        setBackgroundResource(R.color.white)
        // A height of 0 lets the dimension ratio derive it from the width; for example, a
        // 640px-wide view gets a 100px-tall banner.
        val layoutParams = ConstraintLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,0)
        layoutParams.dimensionRatio = "6.4:1"
        // The context must be an Activity, since it is cast here.
        bannerView = UnifiedBannerView(context as Activity, appId, this)
        this.addView(bannerView, layoutParams)
    }

    fun loadBanner() {
        LogUtils.d("TxAdView", "loadAD")
        bannerView.loadAD()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        bannerView.destroy()
    }

    override fun onADClicked() {
        LogUtils.d("TxAdView", "onADClicked")
    }

    override fun onADExposure() {
        LogUtils.d("TxAdView", "onADExposure")
    }

    override fun onADReceive() {
        LogUtils.d("TxAdView", "onADReceive")
    }

    /**
     * There is no retry and no hiding on failure, so the white background stays visible.
     */
    override fun onNoAD(error: AdError?) {
        LogUtils.d("TxAdView", "onNoAD")
    }

    override fun onADClosed() {
        visibility = GONE
        LogUtils.d("TxAdView", "onADClosed")
    }

    override fun onADLeftApplication() {
        LogUtils.d("TxAdView", "onADLeftApplication")
    }

    companion object

}

package com.aldemex.activity.module.common

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.beizi.fusion.SplashAd
import com.aldemex.activity.databinding.ActivitySplashAdLayoutBinding
import com.aldemex.activity.module.plus.config.AdConfig
import com.aldemex.activity.module.plus.guide.GuideHelper
import com.aldemex.activity.six.activity.home.SplashActivity

/**
 * 开屏广告页. Once the privacy policy is agreed it requests the Beizi splash ad into adContentLayout
 * (SplashAdListener shows it); on skip, close or a failed load it goes on through SplashActivity
 * (privacy -> GuideAct, else MainActivity with the "route" extra), skipping SplashActivity's own ad.
 */
class SplashNewAct : AppCompatActivity() {

    val logTag = "SplashNewAct"
    var isAdShowing = false
    private var splashAd: SplashAd? = null
    private var done = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivitySplashAdLayoutBinding.inflate(layoutInflater).root)
        if (!GuideHelper.isPrivacyAgreed(this)) {
            onSkipRequested()
            return
        }
        splashAd = SplashAd(this, AdConfig.splashAdId, SplashAdListener(this), AD_TIMEOUT).apply { loadAd() }
    }

    fun onSkipRequested() {
        if (done) return
        done = true
        startActivity(Intent(intent).setClass(this, SplashActivity::class.java).putExtra("passSplash", true))
        finish()
    }

    companion object {
        private const val AD_TIMEOUT = 5000L

        fun splashAdOf(act: SplashNewAct): SplashAd = act.splashAd!!
    }
}

package com.aldemex.activity.six.activity.home

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.aldemex.activity.common.ui.GlobalLifecycleCallback
import com.aldemex.activity.databinding.ActSplashBinding
import com.aldemex.activity.module.plus.guide.GuideAct
import com.aldemex.activity.module.plus.guide.GuideHelper
import com.aldemex.activity.six.activity.MainActivity
import com.aldemex.activity.six.bean.AdData
import com.aldemex.activity.six.bean.AdEventType
import com.aldemex.activity.six.bean.AdType
import com.aldemex.activity.six.viewmodel.UserStore

/**
 * 启动页. Before the privacy policy is agreed it opens GuideAct, whose privacy page goes on to
 * MainActivity. Otherwise it shows the launch page (the splash ad, three seconds, skippable) and
 * then MainActivity, handing on the "route" extra (or the "route" parameter of a
 * zze://app.example/launchApp link, as RouteDispatch's cold start sends); a tapped ad hands on its url. "passSplash" (a
 * push click) and GlobalLifecycleCallback.skipSplashAd go straight on. A hot start
 * (START_TYPE = START_HOT, back from the background) shows the launch page and returns.
 */
class SplashActivity : AppCompatActivity() {

    private lateinit var binding: ActSplashBinding
    private var timer: CountDownTimer? = null
    private var done = false
    private var adUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!GuideHelper.isPrivacyAgreed(this)) {
            startActivity(Intent(this, GuideAct::class.java))
            finish()
            return
        }
        if (intent.getBooleanExtra("passSplash", false) || GlobalLifecycleCallback.skipSplashAd) {
            GlobalLifecycleCallback.skipSplashAd = false
            next()
            return
        }
        binding = ActSplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.adLayout.visibility = View.GONE
        binding.counterTextView.setOnClickListener { next() }
        UserStore.loadSplashAd(::showAd) { next() }
    }

    private fun showAd(ad: AdData) {
        binding.adLayout.visibility = View.VISIBLE
        Glide.with(this).load(ad.image).into(binding.imageView)
        UserStore.reportAdEvent(ad, AdType.SPLASH)
        binding.imageView.setOnClickListener {
            UserStore.reportAdEvent(ad, AdType.SPLASH, AdEventType.CLICK)
            adUrl = ad.url
            next()
        }
        timer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.counterTextView.text = "跳过 ${millisUntilFinished / 1000 + 1}"
            }

            override fun onFinish() {
                next()
            }
        }.start()
    }

    private fun next() {
        if (done) return
        done = true
        timer?.cancel()
        if (intent.getStringExtra("START_TYPE") != "START_HOT") {
            val main = Intent(this, MainActivity::class.java)
            (intent.getStringExtra("route") ?: intent.data?.getQueryParameter("route"))?.let { main.putExtra("route", it) }
            adUrl?.let { main.putExtra("url", it) }
            startActivity(main)
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }
}

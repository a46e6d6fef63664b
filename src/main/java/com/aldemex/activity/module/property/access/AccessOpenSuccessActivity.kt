/*
 * Shows a success screen after a door opens. It shows a time-of-day greeting, an optional
 * highlighted door name, a Lottie animation, promotions and an ad card. The base class calls
 * initViewsAndEvents, which styles the status bar and toolbar, binds the views, starts the
 * animation, sets screen brightness to half and requests a reward key. It then writes the greeting
 * text. All view fields are nullable and are only filled by initView, so initView must run before
 * updateGreeting and before the LottieManager is built. Analytics events are sent when the user
 * presses back and when the activity is destroyed.
 */
package com.aldemex.activity.module.property.access

import android.app.Activity
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.ui.BaseToolbarActivity
import com.aldemex.activity.common.utils.BrightnessUtils
import com.aldemex.activity.common.utils.LottieManager
import com.aldemex.activity.common.widget.view.PromoteComponent
import com.aldemex.activity.module.common.RewardHelper
import com.aldemex.activity.six.activity.home.card.AdCard
import com.aldemex.activity.six.bean.AdType
import com.aldemex.libvanke.util.statusbar.StatusBarFontHelper

import java.util.Calendar
import java.util.HashMap

class AccessOpenSuccessActivity : BaseToolbarActivity() {

    private var lottieView: LottieAnimationView? = null
    private var adCard: AdCard? = null
    private var titleView: TextView? = null
    private var infoView: TextView? = null
    private var restartButton: QMUIRoundButton? = null
    private var lottieManager: LottieManager? = null

    /**
     * Fills the view fields that updateGreeting and the LottieManager read later. The restart
     * button closes the screen with a result instead of starting anything again.
     */
    private fun initView() {
        lottieView = findViewById(R.id.lottie)
        titleView = findViewById(R.id.title_tv)
        infoView = findViewById(R.id.info_tv)
        restartButton = findViewById(R.id.btn_restart)
        findViewById<PromoteComponent>(R.id.promote).loadPromotions("services:entrance.access")
        restartButton?.setOnClickListener {
            finishWithResult()
        }
        loadAdCard()
    }

    fun updateGreeting() {
        // HOUR_OF_DAY runs from 0 to 23. Hours 6–11 give the first greeting and 12–17 the second.
        // Hours 0–5 and 18–23 give the third, so 14 gives the second and 3 gives the third.
        val now = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        val greeting = when {
            now in 6..11 -> "上午好"
            now in 12..17 -> "下午好"
            else -> "晚上好"
        }
        titleView?.text = "$greeting，开门成功"

        infoView?.run {
            // A missing or empty "data" extra falls back to the plain text. The span runs from 1
            // to length + 1, so it skips the opening quote at index 0. For "East Gate" (length 9)
            // it colours indices 1 to 9 and stops before the closing quote at index 10.
            text = intent.getStringExtra("data")?.takeIf(String::isNotEmpty)?.let { customText ->
                SpannableString("“$customText”已开启\n出入平安").apply {
                    setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(this@AccessOpenSuccessActivity, R.color.text_primary)
                        ),
                        1, customText.length + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } ?: "已开启\n出入平安"
        }

    }

    fun loadAdCard() {
        // Returns without creating an ad card if the layout has no ad container.
        val container: ViewGroup = findViewById<FrameLayout>(R.id.ad_container) ?: return
        adCard = AdCard(AdType.OPEN_DOOR_SUCCESS, this@AccessOpenSuccessActivity).also {
            container.addView(it)
            it.refresh()
        }
    }

    override fun getChildContentViewLayoutID(): Int {
        return R.layout.activity_access_open_success
    }

    override fun getTopTitle(): CharSequence {
        return ""
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        StatusBarFontHelper.setDarkFont(this, true)
        StatusBarFontHelper.setStatusBarColor(this, ContextCompat.getColor(this, R.color.solid_gray_6), 0)
        mToolbar.setNavigationIcon(R.mipmap.topbar_close_black)
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.solid_gray_6))
        initView()
        lottieManager = LottieManager(lottieView, 1).also {
            it.play()
        }
        // Sets the brightness for this activity to half once the screen is set up.
        BrightnessUtils.setBrightness(this@AccessOpenSuccessActivity, 0.5F)
        RewardHelper.requestKeyForFree(mRxManager, "", "")
        updateGreeting()
    }

    override fun isStatusBarCustom(): Boolean {
        return false
    }

    override fun isUseAnimEnterAndExitXml(): Boolean {
        return true
    }

    private fun finishWithResult() {
        // Tells the caller the screen was closed through the restart button rather than by going
        // back.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Sent after super.onBackPressed, which finishes the activity, so a back press leads to
        // both this event and the one in onDestroy.
        UmengManager.onEvent(this, "108")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the Lottie player, which was created in initViewsAndEvents.
        lottieManager?.stop()
        UmengManager.onEventWithParams(
            this,
            "107",
            HashMap()
        )
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }
}

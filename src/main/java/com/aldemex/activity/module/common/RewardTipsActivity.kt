/*
 * Shows a reward prompt built from four intent extras: the task, score and day count fill three
 * labels, and the link is opened when the user taps the next button. Both the next and close
 * buttons first store the checkbox state under "reward_dialog_never_show" and then finish. Every
 * call to finish posts a RewardDialogDismiss event before the activity closes, so subscribers hear
 * about both buttons. Ticking the checkbox only logs an analytics event; the stored preference
 * changes only when the prompt is dismissed.
 */
package com.aldemex.activity.module.common

import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.jeremyliao.liveeventbus.LiveEventBus
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.aldemex.activity.App
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.ui.BaseCommonActivity
import com.aldemex.activity.model.liveEvent.RewardDialogDismiss
import com.aldemex.activity.module.ZZEContext
import com.aldemex.libvanke.util.VkSPUtils

class RewardTipsActivity : BaseCommonActivity() {

    companion object {
        @JvmStatic
        fun start(url: String?, task: String?, score: String?, days: String?) {
            // If the application instance is null, nothing is started and the caller gets no
            // signal.
            App.instance?.also { app ->
                val intent = Intent(App.instance, RewardTipsActivity::class.java)
                // NEW_TASK is required because the intent is started from the application context
                // rather than from an activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                intent.putExtra("url", url)
                intent.putExtra("task", task)
                intent.putExtra("score", score)
                intent.putExtra("days", days)
                app.startActivity(intent)
            }
        }
    }

    override fun isStatusBarCustom(): Boolean {
        return false
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_reward_tips
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        // Missing extras come back null, and Kotlin string templates print null as the text
        // "null", so a null task shows "null已完成".
        val url = intent.getStringExtra("url")
        val task = intent.getStringExtra("task")
        val score = intent.getStringExtra("score")
        val days = intent.getStringExtra("days")

        findViewById<TextView>(R.id.text_mission).let { tv ->
            tv.text = "${task}已完成"
        }

        findViewById<TextView>(R.id.text_reward).let {
            it.text = "可获得积分+${score}"
        }

        findViewById<TextView>(R.id.text_tips).let {
            it.text = "(${days}天未领取自动失效)"
        }

        findViewById<QMUIRoundButton>(R.id.btn_next).let {
            it.setOnClickListener {
                onNextClicked(url)
            }
        }

        findViewById<AppCompatCheckBox>(R.id.checkbox_notify).let {
            it.setOnCheckedChangeListener { _, isChecked ->
                onNotifyCheckedChanged(isChecked)
            }
        }

        findViewById<ImageButton>(R.id.close_btn).let {
            it.setOnClickListener {
                onCloseClicked()
            }
        }
    }

    private fun onNextClicked(url: String?) {
        UmengManager.logEventNameWithParams(this, "132", mapOf(
            "identity" to ZZEContext.getInstance().identity.toString()
        ))
        // The preference is saved before routing and finishing, so the checkbox state is stored
        // even if the route leaves this screen.
        saveNeverShowSetting()
        RouteManager.open(this, url)
        finish()
    }

    private fun onCloseClicked() {
        saveNeverShowSetting()
        finish()
    }

    private fun onNotifyCheckedChanged(isChecked: Boolean) {
        // Unchecking logs nothing and stores nothing here; the preference is written only on
        // dismissal.
        if (!isChecked) return

        UmengManager.logEventNameWithParams(this, "133", mapOf(
            "identity" to ZZEContext.getInstance().identity.toString()
        ))
    }

    private fun saveNeverShowSetting() {
        // The checkbox is read at dismissal time, so an unchecked box writes false and overwrites
        // a true stored by an earlier prompt.
        val isChecked = findViewById<AppCompatCheckBox>(R.id.checkbox_notify).isChecked
        VkSPUtils.getUserInstance().putBoolean("reward_dialog_never_show", isChecked)
    }

    override fun finish() {
        // The event is posted before super.finish(), so subscribers are notified from both button
        // paths.
        LiveEventBus.get(RewardDialogDismiss::class.java).post(RewardDialogDismiss())
        super.finish()
    }
}

/*
 * Drives the resend button of a CommonCodeFragment for one minute: each one-second tick disables
 * it and shows the whole seconds left, and finishing enables it again.
 */
package com.aldemex.activity.six.activity.setting

import android.os.CountDownTimer

class CodeCountDownTimer(private val fragment: CommonCodeFragment)
    : CountDownTimer(1000L * 60, 1000) {
    override fun onFinish() {
        fragment.binding.countButton.isEnabled = true
        fragment.binding.countButton.text = "重新获取"
    }

    override fun onTick(millisUntilFinished: Long) {
        fragment.binding.countButton.isEnabled = false
        fragment.binding.countButton.text = "${millisUntilFinished / 1000}s"
    }

}

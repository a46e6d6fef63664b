/*
 * Plays a short predefined haptic effect chosen by an integer type on API 29 and later; on older
 * versions vibrate does nothing.
 */
package com.aldemex.activity.common.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * 震动提醒
 */
class Shaker {

    companion object {

        /**
         * 震动设备
         */
        fun vibrate(context: Context, @Effect type: Int) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                // Stops any running vibration so the new effect starts at once.
                vibrator.cancel()
                // Types 0 to 3 pick tick, click, double click and heavy click; any other value
                // plays a 0 ms wait then 1 ms on, with repeat -1 meaning once.
                when (type) {
                    0 -> vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK))
                    1 -> vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK))
                    2 -> vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_DOUBLE_CLICK))
                    3 -> vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK))
                    else -> vibrator.vibrate(longArrayOf(0, 1),-1)
                }
            }
        }

        @Retention(AnnotationRetention.SOURCE)
        annotation class Effect
    }
}

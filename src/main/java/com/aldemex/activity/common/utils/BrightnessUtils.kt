package com.aldemex.activity.common.utils

import android.app.Activity

/**
 * 屏幕亮度
 */
object BrightnessUtils {

    /**
     * Sets this window's brightness, 0..1 (the system setting is left as it is).
     */
    @JvmStatic
    fun setBrightness(activity: Activity, brightness: Float) {
        val window = activity.window
        val lp = window.attributes
        lp.screenBrightness = brightness
        window.attributes = lp
    }
}

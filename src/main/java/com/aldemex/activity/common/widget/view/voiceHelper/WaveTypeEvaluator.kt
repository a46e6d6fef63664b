/*
 * Interpolates bar heights by scaling each start value by one minus the fraction and ignoring the
 * end list, so 20 at fraction 0.25 gives 15.
 */
package com.aldemex.activity.common.widget.view.voiceHelper

import android.animation.TypeEvaluator

class WaveTypeEvaluator : TypeEvaluator<List<Float>> {

    override fun evaluate(fraction: Float, startValue: List<Float>, endValue: List<Float>): List<Float> {
        val list = ArrayList<Float>()
        for (value in startValue) {
            val fv = value * (1 - fraction)
            list.add(fv)
        }
        return list
    }


}

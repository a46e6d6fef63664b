/*
 * Decides, for each touch gesture, whether ancestor views may take over the touch stream from this
 * list. On down it blocks interception. On move it keeps blocking only while the gesture is mostly
 * horizontal and the list can still scroll that way. Any other action releases the block.
 */
package com.aldemex.activity.common.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class RecyclerViewAtViewPager2 @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {

    private var lastTouchX: Int = 0
    private var lastTouchY: Int = 0

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev ?: return super.dispatchTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = ev.x.toInt()
                lastTouchY = ev.y.toInt()
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val x = ev.x.toInt()
                val y = ev.y.toInt()
                // Deltas are measured from the down point, because lastTouch is only set on down.
                // For example, a finger moving from x 100 to 60 with a y change of 10 gives
                // canScrollHorizontally(40); at the list's end that returns false, so the parent
                // may intercept.
                if (abs(x - lastTouchX) > abs(y - lastTouchY)) {
                    parent.requestDisallowInterceptTouchEvent(canScrollHorizontally(lastTouchX - x))
                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            else -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}

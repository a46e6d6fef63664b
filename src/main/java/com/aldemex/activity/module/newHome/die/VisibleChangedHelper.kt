/*
 * Turns lifecycle resume and pause into per-view visibility callbacks, observing the owner from
 * construction until unregister. On each dispatch it compares each registered view's on-screen
 * state with the value last stored in its tag, and calls back only on a change. Pause forces every
 * view to hidden.
 */
package com.aldemex.activity.module.newHome.die

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.aldemex.activity.R
import java.util.LinkedList

class VisibleChangedHelper(private val lifecycleOwner: LifecycleOwner) {

    private val listeners: LinkedList<VisibleChangedListener> = LinkedList()

    private val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME || event == Lifecycle.Event.ON_PAUSE) {
            dispatchVisibility(back = event == Lifecycle.Event.ON_PAUSE)
        }
    }

    init {
        lifecycleOwner.lifecycle.addObserver(observer)
    }

    fun unregister() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }


    fun register(view: VisibleChangedListener) {
        listeners.add(view)
    }

    fun clearListeners() {
        listeners.clear()
    }


    /**
     * Listeners that are not Views are skipped. The tag starts as false, so a view's first
     * callback is always true. A view registered twice still gets one callback per change, because
     * the tag is updated before its second entry is checked.
     */
    fun dispatchVisibility(back: Boolean = false) {
        listeners.forEach {
            try {
                if (it is View) {
                    // the last reported visibility is kept as a view tag
                    val witness = it.getTag(R.id.view_visible) as? Boolean ?: false
                    val now = !back && it.getGlobalVisibleRect(Rect())
                    if (now != witness) {
                        it.setTag(R.id.view_visible, now)
                        it.onVisibilityChanged(now)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }
}

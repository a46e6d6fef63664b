/*
 * Gives a FrameLayout its own Lifecycle so that cards can observe LiveData only while they are on
 * screen. Attaching moves it to CREATED and takes an RxManager from a pool. Window visibility then
 * moves it up to RESUMED or back down to CREATED, and detaching steps it down and returns the
 * RxManager. ON_DESTROY comes from the host LifecycleOwner when the context is one, otherwise from
 * detach, and onFirstAttach runs once per instance.
 */
package com.aldemex.activity.module.newHome.die.card

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.aldemex.libvanke.data.RxManager
import com.aldemex.libvanke.data.RxManagerPool

open class LifecycleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), LifecycleOwner {
    private val lifecycleRegistry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    var mRxManager: RxManager? = null
    var attached = false
    /**
     * Guards the host observer and onFirstAttach, so attaching again does not register or call
     * them a second time.
     */
    private var initPending = true

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
        mRxManager = RxManagerPool.getInstance().obtain()
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        if (initPending) {
            initPending = false
            // The view's observers are dropped only when its host is destroyed, not on each
            // detach, so a card that is detached and attached again keeps them.
            (context as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) lifecycleRegistry.handleLifecycleEvent(event)
            })
            onFirstAttach()
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Visibility changes are ignored while the view is detached, so the lifecycle never starts
        // before attach or after detach.
        if (!attached) return
        when (visibility) {
            VISIBLE -> {
                // Resume
                if (!lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                }
                if (!lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                }
            }

            INVISIBLE, GONE -> {
                if (lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                if (lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                }
            }
        }
    }

    /**
     * The events are sent in reverse order down to CREATED, so observers stop before the RxManager
     * is released; they are removed here only when the host is no LifecycleOwner to destroy them.
     */
    override fun onDetachedFromWindow() {
        // Cleared first so that any visibility callback during or after detach is ignored.
        attached = false
        if (lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }
        if (lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }
        if (context !is LifecycleOwner && lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        }
        RxManagerPool.getInstance().recycleManager(mRxManager)
        super.onDetachedFromWindow()
    }

    /**
     * Hook called once, on the first attach, after the state is CREATED and the host observer is
     * in place.
     */
    open fun onFirstAttach() {}
}

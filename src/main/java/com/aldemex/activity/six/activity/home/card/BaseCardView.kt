package com.aldemex.activity.six.activity.home.card

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil
import com.aldemex.libvanke.six.base.BaseViewModel

/**
 * Base of the home/street/neighbor cards. The hosting fragment adds each card to its content
 * layout and calls refresh on it whenever the cards should (re)load; a card that is not lazy loads
 * once as soon as it is attached. The card is its own lifecycle owner: started while attached to a
 * window, stopped when detached, so observers only receive data while the card is shown. Requests
 * run through viewModel.
 */
abstract class BaseCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), LifecycleOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    protected val viewModel = BaseViewModel()

    private var loaded = false

    init {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    /** Loads (or reloads) the card's content. */
    open fun refresh() {
        loaded = true
    }

    /** A transparent gap of dp between the items of the card's list. */
    protected fun createItemDecoration(dp: Float): RecyclerView.ItemDecoration =
        ItemDecorationUtil.createItemDecoration(context, dp.toInt())

    /** False when the card loads at once on attach instead of waiting for the host's refresh. */
    open fun isLazyLoad(): Boolean = true

    /** False for a card whose content is not meant to be reloaded by pull-to-refresh. */
    open fun canRefresh(): Boolean = true

    /** False for a card that is always shown open and may not be folded by its host. */
    open fun isCardCollapsible(): Boolean = true

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        if (!loaded && !isLazyLoad()) refresh()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }
}

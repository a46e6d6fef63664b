package com.aldemex.activity.model.liveEvent

/**
 * LiveEventBus event: a fragment over the main tabs became visible or hidden.
 */
data class FragmentVisibleEvent(val visible: Boolean) : com.jeremyliao.liveeventbus.core.LiveEvent

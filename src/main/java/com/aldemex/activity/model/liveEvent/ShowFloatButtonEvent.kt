package com.aldemex.activity.model.liveEvent

/**
 * LiveEventBus event: show or hide the floating door button.
 */
data class ShowFloatButtonEvent(val visible: Boolean) : com.jeremyliao.liveeventbus.core.LiveEvent

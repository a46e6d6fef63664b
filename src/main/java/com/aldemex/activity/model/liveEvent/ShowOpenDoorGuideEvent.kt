package com.aldemex.activity.model.liveEvent

/**
 * LiveEventBus event: show or hide the open-door guide.
 */
data class ShowOpenDoorGuideEvent(val show: Boolean) : com.jeremyliao.liveeventbus.core.LiveEvent

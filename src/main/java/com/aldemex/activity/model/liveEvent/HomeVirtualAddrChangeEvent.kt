package com.aldemex.activity.model.liveEvent

/**
 * LiveEventBus event: the virtual address shown on the home page changed.
 */
data class HomeVirtualAddrChangeEvent(val address: String) : com.jeremyliao.liveeventbus.core.LiveEvent

package com.aldemex.activity.model.liveEvent

/**
 * LiveEventBus event: the home page background takes this colour.
 */
data class HomeBackgroundChangeEvent(val color: Int) : com.jeremyliao.liveeventbus.core.LiveEvent

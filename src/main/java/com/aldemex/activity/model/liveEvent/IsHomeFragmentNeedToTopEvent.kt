package com.aldemex.activity.model.liveEvent

/**
 * LiveEventBus event: the home list should scroll back to its top.
 */
class IsHomeFragmentNeedToTopEvent : com.jeremyliao.liveeventbus.core.LiveEvent

package com.aldemex.activity.model.liveEvent

/**
 * LiveEventBus event: the main tabs' fragments were replaced.
 */
class FragmentChangeEvent : com.jeremyliao.liveeventbus.core.LiveEvent

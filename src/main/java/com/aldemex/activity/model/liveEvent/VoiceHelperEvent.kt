package com.aldemex.activity.model.liveEvent

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * LiveEventBus event: the voice helper shows or hides its dot.
 */
data class VoiceHelperEvent(val visible: Boolean) : LiveEvent

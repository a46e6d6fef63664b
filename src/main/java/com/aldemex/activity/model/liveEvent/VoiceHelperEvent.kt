package com.aldemex.activity.model.liveEvent

/**
 * LiveEventBus event: the voice helper shows or hides its dot.
 */
data class VoiceHelperEvent(val showDot: Boolean)

package com.aldemex.activity.model.liveEvent

/**
 * LiveEventBus event: the user's avatar was changed.
 */
class AvatarChanged(val uri: String?) : com.jeremyliao.liveeventbus.core.LiveEvent

package com.aldemex.activity.model.liveEvent

/**
 * LiveEventBus event: the user's avatar was changed.
 */
class AvatarChanged : com.jeremyliao.liveeventbus.core.LiveEvent

package com.aldemex.activity.model.liveEvent

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * LiveEventBus event posted once a login has been stored.
 */
class AfterLogin : LiveEvent

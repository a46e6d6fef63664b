package com.aldemex.activity.model.liveEvent

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * LiveEventBus event: a reward dialog was closed, the next one may show.
 */
class RewardDialogDismiss : LiveEvent

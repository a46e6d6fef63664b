package com.aldemex.activity.model.liveEvent

/**
 * LiveEventBus event: a reward dialog was closed, the next one may show.
 */
class RewardDialogDismiss

package com.aldemex.activity.model.liveEvent

import com.aldemex.activity.module.newHome.model.HomeDataType
import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * LiveEventBus event: the home page reloads this kind of data.
 */
data class HomeRefreshEvent(val type: HomeDataType) : LiveEvent

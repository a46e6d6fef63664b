/*
 * Event carrying a show flag for the main tab, posted through LiveEventBus.
 */
package com.aldemex.activity.module.newHome.model

import com.jeremyliao.liveeventbus.core.LiveEvent

data class ShowMainTab(var isShow:Boolean): LiveEvent

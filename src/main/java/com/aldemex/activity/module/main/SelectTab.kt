/*
 * LiveEventBus event holding a nullable tab index or route; checkPermission defaults to false.
 */
package com.aldemex.activity.module.main

import com.jeremyliao.liveeventbus.core.LiveEvent

data class SelectTab(
    val tab: Int?,
    val route: String?,
    val checkPermission: Boolean = false
) : LiveEvent

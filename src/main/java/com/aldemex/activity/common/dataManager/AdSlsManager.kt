package com.aldemex.activity.common.dataManager

import com.aldemex.libvanke.util.Logger
import com.google.gson.Gson

/**
 * Ad event reporting (slot, campaign, event type, device, place, app version). The log service
 * these events went to is not part of the app; each event is written to the app log as JSON.
 */
object AdSlsManager {

    private val gson = Gson()

    fun onEvent(params: Map<String, Any?>) {
        Logger.logMessage("AdSlsManager", gson.toJson(params))
    }
}

package com.aldemex.activity.common.dataManager

import android.content.Context
import com.aldemex.libvanke.util.Logger
import com.google.gson.Gson

/**
 * Event log of the app (same code and params as the Umeng events). The log service these events
 * went to is not part of the app; each event is written to the app log as JSON.
 */
object SlsManager {

    private val gson = Gson()

    fun initClient(context: Context) {
        Logger.logMessage("SlsManager", "client started for " + context.packageName)
    }

    fun logEvent(eventCode: String, params: Map<String, *>?) {
        Logger.logMessage("SlsManager", eventCode + " " + gson.toJson(params))
    }
}

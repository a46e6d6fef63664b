/*
 * Declares the single-method hook through which named bridge handlers are registered.
 */
package com.aldemex.activity.module.common.jsbridge

import com.aldemex.activity.common.jsbridge.BridgeHandler

fun interface BridgeHandlerCallback {
    fun registerHandler(handleName: String, handler: BridgeHandler)
}

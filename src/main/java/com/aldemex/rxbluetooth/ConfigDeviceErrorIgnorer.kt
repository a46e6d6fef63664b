/*
 * Swallows any throwable handed to it, so errors during device configuration are dropped without a
 * trace.
 */
package com.aldemex.rxbluetooth

/**
 * 忽略配网过程中出现的异常
 */
internal object ConfigDeviceErrorIgnorer : (Throwable) -> Unit {
	override fun invoke(e: Throwable) {}
}

/*
 * Rx Action that, when run, ends a pending connection with an ERROR result of code 20002 and a
 * device-not-found message.
 */
package com.aldemex.rxbluetooth

import com.aldemex.rxbluetooth.bean.ConnectResult
import com.aldemex.rxbluetooth.bean.NewBleException

import io.reactivex.functions.Action

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

internal class ConnectionNotFoundAction(private val coroutine: CancellableContinuation<ConnectResult>) :
		Action {
	override fun run() {
		// The check keeps a late run from resuming a coroutine that another handler has already
		// completed.
		if (!coroutine.isCompleted) {
			coroutine.resume(
				ConnectResult.ERROR(
					NewBleException(
						20002, "未找到相应设备"
					)
				)
			)
		}
	}
}

/*
 * Error callback for the notification stream: unless the coroutine has already finished, it
 * resumes it with an ERROR result of code 30005 that includes the throwable's message.
 */
package com.aldemex.rxbluetooth

import com.aldemex.rxbluetooth.bean.NewBleException
import com.aldemex.rxbluetooth.bean.OpenResult

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

internal class NotifyErrorHandler(private val coroutine: CancellableContinuation<OpenResult>) :
		(Throwable?) -> Unit {

	override fun invoke(e: Throwable?) {
		if (!coroutine.isCompleted) {
			coroutine.resume(
				OpenResult.ERROR(
					NewBlueTooth.mType, NewBleException(
						30005, "通信异常 ${e?.message}"
					)
				)
			)
		}
	}
}

/*
 * Write-failure callback: it ignores the throwable and, unless the coroutine has already finished,
 * resumes it with an ERROR result of code 30006.
 */
package com.aldemex.rxbluetooth

import com.aldemex.rxbluetooth.bean.NewBleException
import com.aldemex.rxbluetooth.bean.OpenResult

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

internal class WriteErrorHandler(private val coroutine: CancellableContinuation<OpenResult>) :
		(Throwable) -> Unit {
	override fun invoke(e: Throwable) {
		if (!coroutine.isCompleted) {
			coroutine.resume(
				OpenResult.ERROR(
					NewBlueTooth.mType, NewBleException(
						30006, "数据写入失败"
					)
				)
			)
		}
	}
}

/*
 * Passes each notification payload to NewBlueTooth.onNotificationReceived and resumes the waiting
 * coroutine with the OpenResult it returns; a null payload instead yields ERROR code 30004.
 */
package com.aldemex.rxbluetooth

import com.aldemex.rxbluetooth.bean.NewBleException
import com.aldemex.rxbluetooth.bean.OpenResult

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.runBlocking

/**
 * 处理收到的通知数据，并将解析结果返回给协程
 */
internal class NotifyDataHandler(private val coroutine: CancellableContinuation<OpenResult>) :
		(ByteArray?) -> Unit {
	/**
	 * runBlocking lets this plain callback call into NewBlueTooth and blocks the calling thread
	 * until that call returns.
	 */
	override fun invoke(bs: ByteArray?): Unit = runBlocking {
		if (bs == null) {
			if (!coroutine.isCompleted) {
				coroutine.resume(
					OpenResult.ERROR(
						NewBlueTooth.mType, NewBleException(
							30004, "数据异常，接收数据为 null"
						)
					)
				)
			}
			return@runBlocking
		}

		val result = NewBlueTooth.onNotificationReceived(bs)

		// Only the first result resumes the coroutine; later payloads are still parsed, but their
		// results are dropped.
		if (!coroutine.isCompleted) {
			coroutine.resume(result)
		}
	}
}

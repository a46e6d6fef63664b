/*
 * Error callback for a connection attempt: it prints and logs the throwable, then resumes the
 * waiting connection coroutine with an ERROR result that carries code 20003 and the throwable's
 * message.
 */
package com.aldemex.rxbluetooth

import com.aldemex.rxbluetooth.bean.ConnectResult
import com.aldemex.rxbluetooth.bean.NewBleException
import com.aldemex.rxbluetooth.utils.RxBleLogUtils

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

internal class ConnectionErrorHandler(private val coroutine: CancellableContinuation<ConnectResult>) :
		(Throwable?) -> Unit {
	override fun invoke(e: Throwable?) {
		e?.printStackTrace()
		// With a null throwable, the log reads "ERROR: null" and the exception message is null.
		RxBleLogUtils.e(NewBlueTooth.TAG, "ConnectResult ERROR: ${e?.message}")
		// 连接失败
		coroutine.resume(ConnectResult.ERROR(NewBleException(20003, e?.message)))
	}
}

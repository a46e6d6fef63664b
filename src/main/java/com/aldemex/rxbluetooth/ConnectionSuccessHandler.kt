/*
 * Success callback for service discovery: with a non-null services object, it logs and resumes the
 * connection coroutine with a SUCCESS result that wraps those services.
 */
package com.aldemex.rxbluetooth

import com.polidea.rxandroidble2.RxBleDeviceServices
import com.aldemex.rxbluetooth.bean.ConnectResult
import com.aldemex.rxbluetooth.utils.RxBleLogUtils

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

internal class ConnectionSuccessHandler(private val coroutine: CancellableContinuation<ConnectResult>) :
		(RxBleDeviceServices?) -> Unit {
	override fun invoke(services: RxBleDeviceServices?) {
		// A null argument does nothing, so the coroutine stays suspended until some other handler
		// resumes it.
		if (services != null) {
			// 连接成功，已获取到服务列表
			RxBleLogUtils.d(NewBlueTooth.TAG, "ConnectResult SUCCESS")
			coroutine.resume(ConnectResult.SUCCESS(services))
		}
	}
}

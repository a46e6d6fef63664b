/*
 * Runs service configuration under a 4-second limit and resumes the continuation with the
 * OpenResult it produces, or disconnects and resumes with a 30005 error on timeout.
 */
package com.aldemex.rxbluetooth

import com.polidea.rxandroidble2.RxBleDeviceServices
import com.aldemex.rxbluetooth.bean.NewBleException
import com.aldemex.rxbluetooth.bean.OpenResult
import java.util.UUID
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

/**
 * 监听设备数据 配置相关特征
 */
suspend fun onFoundServiceTimeout(coroutine: CancellableContinuation<OpenResult>, services: RxBleDeviceServices, notify: UUID?, write: UUID?, ar: ByteArray?) {
    // withTimeoutOrNull cancels the configuration and yields null once 4000 ms pass.
    val openResult = withTimeoutOrNull(4000) {
        onFoundServiceResult(services, notify,write,ar)
    }
    if (openResult == null) {
        // triggerDisconnect runs before the caller is resumed with the error.
        NewBlueTooth.triggerDisconnect()
        coroutine.resume(
            OpenResult.ERROR(
                NewBlueTooth.mType,
                NewBleException(30005, "通信异常")
            )
        )
    } else {
        coroutine.resume(openResult)
    }

}

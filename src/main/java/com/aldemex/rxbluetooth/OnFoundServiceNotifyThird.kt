/*
 * Runs the fixed hex notification through NewBlueTooth.onNotificationReceived and resumes the
 * waiting continuation with the OpenResult it returns.
 */
package com.aldemex.rxbluetooth

import com.aldemex.rxbluetooth.bean.OpenResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 以固定通知数据 ac0164 处理并返回结果
 */
suspend fun onFoundServiceNotifyThird(coroutine: CancellableContinuation<OpenResult>) {
    val bytes: ByteArray = DataHelper.getInstance().hexToBytes("ac0164")

    val result = NewBlueTooth.onNotificationReceived(bytes)
    coroutine.resume(result)
}

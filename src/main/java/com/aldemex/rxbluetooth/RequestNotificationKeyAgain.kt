/*
 * Sends the same fixed command bytes through NewBlueTooth.onNotificationReceived and resumes the
 * continuation with the resulting OpenResult.
 */
package com.aldemex.rxbluetooth

import com.aldemex.rxbluetooth.bean.OpenResult
import kotlinx.coroutines.CancellableContinuation

suspend fun requestNotificationKeyAgain(coroutine: CancellableContinuation<OpenResult>) {
    val byteArray =
        DataHelper.getInstance().hexToBytes("ac0164")
    val notificationKeyResult = NewBlueTooth.onNotificationReceived(byteArray)
    // A second resume of the same continuation throws, so each call needs a fresh one.
    coroutine.resumeWith(kotlin.Result.success(notificationKeyResult))
}

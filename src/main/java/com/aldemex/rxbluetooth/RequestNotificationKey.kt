/*
 * Turns a fixed hex command into bytes and hands them to NewBlueTooth.onNotificationReceived, then
 * resumes the given continuation with the OpenResult it returns.
 */
package com.aldemex.rxbluetooth

import com.aldemex.rxbluetooth.bean.OpenResult
import kotlinx.coroutines.CancellableContinuation

suspend fun requestNotificationKey(coroutine: CancellableContinuation<OpenResult>) {
    val byteArray =
        DataHelper.getInstance().hexToBytes("ac0164")
    val notificationKeyResult = NewBlueTooth.onNotificationReceived(byteArray)
    // A continuation can be resumed only once, so callers must pass one that is not yet resumed.
    coroutine.resumeWith(kotlin.Result.success(notificationKeyResult))
}

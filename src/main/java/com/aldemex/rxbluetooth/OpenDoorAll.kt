/*
 * Runs the broadcast door-open attempt in the calling coroutine and hands its OpenResult to the
 * listener on the main thread, then logs how long it took.
 */
package com.aldemex.rxbluetooth

import com.aldemex.rxbluetooth.utils.RxBleLogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 广播模式
 */
suspend fun NewBlueTooth.openDoorBroadcast(
    listener: OpenDoorListener?
) {
    val startTime = System.currentTimeMillis()
    val result = internalOpenAll()
    // A null listener skips the callback, but the switch to the main thread still happens.
    withContext(Dispatchers.Main) {
        listener?.onResult(result)
    }
    // The end time is taken after the callback, so the logged time includes the main-thread hop
    // and the listener's own work.
    val endTime = System.currentTimeMillis()
    RxBleLogUtils.e(TAG, "广播 openDoor: time is ${endTime - startTime}")
}

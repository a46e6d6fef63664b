/*
 * Runs the point-to-point door-open attempt and delivers its OpenResult to the listener on the
 * main thread, then logs the elapsed time.
 */
package com.aldemex.rxbluetooth

import com.aldemex.rxbluetooth.utils.RxBleLogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NewBlueTooth.openDoorPointToPoint(listener: OpenDoorListener?) {
    val startTime = System.currentTimeMillis()
    val result = NewBlueTooth.internalOpenP2P()
    // The listener may be null, and then nothing is called here.
    withContext(Dispatchers.Main) {
        listener?.onResult(result)
    }
    // The end time is read after the callback, so the logged duration also covers the listener's
    // work.
    val endTime = System.currentTimeMillis()
    RxBleLogUtils.e(TAG, "点对点 openDoor: time is ${endTime - startTime}")
}

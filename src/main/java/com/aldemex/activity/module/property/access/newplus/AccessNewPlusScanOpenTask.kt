/*
 * Opens one item chosen from a scan list through the activity's manager, shows the result as a
 * non-broadcast open, then clears the list selection with -1. It must run inside a coroutine,
 * since run suspends.
 */
package com.aldemex.activity.module.property.access.newplus

import com.aldemex.activity.module.property.access.ScanDeviceAdapter
import com.aldemex.activity.module.property.access.plus.AccessControlItem

internal class AccessNewPlusScanOpenTask(
    private val activity: AccessNewPlusActivity,
    private val item: AccessControlItem,
    private val adapter: ScanDeviceAdapter
) {
    suspend fun run() {
        val result = activity.manager.openDoor(item)
        activity.showOpenResult(result,)
        adapter.setSelectedPosition(-1)
    }
}

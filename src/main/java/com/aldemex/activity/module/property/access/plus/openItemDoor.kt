/*
 * Sends an open request to the manager method for the item's access type.
 */
package com.aldemex.activity.module.property.access.plus

import com.aldemex.rxbluetooth.bean.OpenResult

/**
 * 按门禁类型调用对应的开门方式
 */
internal suspend inline fun openItemDoor(
    item: AccessControlItem,
    manager: AccessManager,
    bleFirst: Boolean
): OpenResult {
    // bleFirst reaches only the Easygo and WR paths; the Yunding call takes no such choice. The
    // when has no else branch, so every subtype must be listed here.
    return when (item) {
        is AccessControlItem.YD -> manager.openYundingDoor(item)
        is AccessControlItem.Easygo -> manager.openEasygoDoor(item, bleFirst)
        is AccessControlItem.WR -> manager.openWirelessDoor(item, bleFirst)
    }
}

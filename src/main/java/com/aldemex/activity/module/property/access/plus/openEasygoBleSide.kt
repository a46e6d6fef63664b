/*
 * Thin entry point that opens an Easygo door over Bluetooth by handing it to the manager.
 */
package com.aldemex.activity.module.property.access.plus

import com.aldemex.rxbluetooth.bean.OpenResult

/**
 * Easygo门禁蓝牙开门的入口
 */
internal suspend fun openEasygoBleSide(manager: AccessManager, easygo: AccessControlItem.Easygo): OpenResult {
    return manager.openEasygoBle(easygo)
}

/*
 * Thin entry point that opens an Easygo door remotely, passing only its device code to the
 * manager.
 */
package com.aldemex.activity.module.property.access.plus

import com.aldemex.rxbluetooth.bean.OpenResult

/**
 * Easygo门禁远程开门的入口
 */
internal suspend fun openEasygoNetSide(manager: AccessManager, easygo: AccessControlItem.Easygo): OpenResult {
    return manager.openEasygoByNet(easygo.deviceCode)
}

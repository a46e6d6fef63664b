/*
 * Returns fetchWanrui's result unchanged, as a suspend extension on AccessManager.
 */
package com.aldemex.activity.module.property.access.plus

suspend fun AccessManager.loadWanruiChannel(): AccessManager.ChannelResult<AccessControlItem.WR>? {
    return this.fetchWanrui()
}

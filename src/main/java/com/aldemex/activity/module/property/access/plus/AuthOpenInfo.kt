/*
 * Exposes fetchAuthDevices on AccessManager as loadAuthOpenInfo and passes its result through
 * unchanged.
 */
package com.aldemex.activity.module.property.access.plus

suspend fun AccessManager.loadAuthOpenInfo() = this.fetchAuthDevices()

/*
 * Suspends until NewBlueTooth.connectToDevice returns, then hands back that ConnectResult
 * unchanged.
 */
package com.aldemex.rxbluetooth

import com.aldemex.rxbluetooth.bean.ConnectResult

/**
 * 开始进行设备连接
 */
suspend fun connectToDeviceOpenAll(): ConnectResult {
    return NewBlueTooth.connectToDevice()
}

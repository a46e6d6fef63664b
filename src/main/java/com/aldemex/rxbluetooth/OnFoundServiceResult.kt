/*
 * Suspends on NewBlueTooth.configDevice with the discovered services, the notify and write UUIDs
 * and the bytes, and returns its result.
 */
package com.aldemex.rxbluetooth

import com.polidea.rxandroidble2.RxBleDeviceServices
import java.util.UUID

suspend fun onFoundServiceResult(services: RxBleDeviceServices, notify: UUID?, write: UUID?, ar: ByteArray?) = NewBlueTooth.configDevice(services, notify, write, ar)

/*
 * Maps an established RxBleConnection to its service-discovery Single, so a connection chain can
 * continue into the discovered services.
 */
package com.aldemex.rxbluetooth

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDeviceServices

import io.reactivex.SingleSource

internal object ConnectionServicesRequest : (RxBleConnection) -> SingleSource<RxBleDeviceServices> {
	override fun invoke(obj: RxBleConnection) = obj.discoverServices()
}

/*
 * Builds a long write of the stored bytes to the given characteristic, split into batches of at
 * most 20 bytes, and exposes only its first emission as a Single.
 */
package com.aldemex.rxbluetooth

import com.polidea.rxandroidble2.RxBleConnection

import io.reactivex.SingleSource

import java.util.UUID

internal class WriteRequest(
		private val write: UUID,
		private val sendData: ByteArray
) : (RxBleConnection) -> SingleSource<ByteArray> {
	override fun invoke(it: RxBleConnection): SingleSource<ByteArray> {
		return it.createNewLongWriteBuilder().setCharacteristicUuid(write)
				.setMaxBatchSize(20)
				.setBytes(sendData)
				.build().firstOrError()
	}
}

/*
 * Turns a connection into a notification setup for the characteristic UUID given at construction;
 * each emitted inner Observable carries the notified byte arrays.
 */
package com.aldemex.rxbluetooth

import com.polidea.rxandroidble2.RxBleConnection

import io.reactivex.Observable
import io.reactivex.ObservableSource

import java.util.UUID

/**
 * 在连接上订阅指定特征的通知
 */
internal class NotifyConnectionSetup(private val notify: UUID) :
		(RxBleConnection) -> ObservableSource<Observable<ByteArray>> {
	override fun invoke(it: RxBleConnection) = it.setupNotification(notify)
}

/*
 * Returns the inner notification Observable unchanged, so a flatMap over setup emissions yields
 * the raw byte arrays.
 */
package com.aldemex.rxbluetooth

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object NotifyPassThrough : (Observable<ByteArray>) -> ObservableSource<ByteArray> {
	override fun invoke(it: Observable<ByteArray>): ObservableSource<ByteArray> = it
}

/*
 * Logs that a write succeeded, at error level; the written bytes themselves are ignored.
 */
package com.aldemex.rxbluetooth

import com.aldemex.rxbluetooth.utils.RxBleLogUtils

/**
 * 数据写入成功时记录日志
 */
internal object WriteSuccessLogger : (ByteArray) -> Unit {
	override fun invoke(bs: ByteArray) {
		RxBleLogUtils.e(NewBlueTooth.TAG, "configDevice: 数据写入成功")
	}
}

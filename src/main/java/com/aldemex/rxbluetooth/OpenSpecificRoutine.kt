/*
 * Runs the unlock flow: it checks that the held device matches the name expected from mDevID,
 * connects within 5 seconds, and then hands the discovered service to NewBlueTooth.onFoundService.
 * Each shown failure resumes the continuation with OpenResult.ERROR and returns. The codes are
 * 20002 for a missing or mismatched device and 20001 for a connection timeout, and a connect error
 * is passed through as it is.
 */
package com.aldemex.rxbluetooth

import com.aldemex.rxbluetooth.bean.ConnectResult
import com.aldemex.rxbluetooth.bean.NewBleException
import com.aldemex.rxbluetooth.bean.OpenResult
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

/**
 * 开锁具体流程
 */
suspend fun openSpecificRoutine(coroutine: CancellableContinuation<OpenResult>) {
    val devId = NewBlueTooth.mDevID ?: ""
    // Ids containing virtual_dev or JS expect a fixed name, so mDevID JS01 gives JSST-BLE-ACS,
    // while ABC stays ABC.
    val localName = (if (devId.contains("virtual_dev") || devId.contains("JS"))
    "JSST-BLE-ACS"
    else devId)

    // With no device the caller is resumed with a device-not-found error.
    if(NewBlueTooth.mRxBleDevice == null) {
        coroutine.resume(
            OpenResult.ERROR(NewBlueTooth.mType,
                NewBleException(20002, "未找到相应设备"))
        )
        return
    }

    //设备的名称如果为null 那么重新获取一次
    var inputName: String? = NewBlueTooth.mRxBleDevice!!.name
    // Falls back to the MAC address when the device reports no name.
    if (inputName == null) {
        inputName = NewBlueTooth.mRxBleDevice!!.macAddress
    }

    if (NewBlueTooth.isStartWithNumber(localName)) {
        // In this branch the expected name gets an XM- prefix: localName 123 gives XM-123, which
        // must equal the trimmed name unless isMatchDevice accepts it.
        val newName = "XM-$localName"
        if (!(inputName?.trim() == newName || NewBlueTooth.isMatchDevice(inputName, NewBlueTooth.mDevID))) {
            coroutine.resume(OpenResult.ERROR(NewBlueTooth.mType,
                NewBleException(20002, "未找到相应设备"))
            )
            return
        }
    } else if(!(inputName?.trim() == localName || NewBlueTooth.isMatchDevice(inputName, NewBlueTooth.mDevID))) {
        coroutine.resume(
            OpenResult.ERROR(NewBlueTooth.mType,
                NewBleException(20002, "未找到相应设备"))
        )
        return
    }

    // withTimeoutOrNull yields null if connecting takes longer than 5000 ms.
    val connectResult = withTimeoutOrNull(5000L) {
        connectToDeviceCall()
    }
    if (connectResult == null) {
        // connectDiscoverPosabe is disposed on timeout and on connect error before the caller is
        // resumed.
        NewBlueTooth.connectDiscoverPosabe.dispose()
        coroutine.resume(
            OpenResult.ERROR(
                NewBlueTooth.mType,
                NewBleException(20001, "设备连接超时")
            )
        )
        return
    }
    if (connectResult is ConnectResult.ERROR) {
        NewBlueTooth.connectDiscoverPosabe.dispose()
        coroutine.resume(OpenResult.ERROR(NewBlueTooth.mType, connectResult.exception))
        return
    }
    // Only a successful connection goes on to service handling, and its OpenResult is passed
    // straight to the caller.
    if (connectResult is ConnectResult.SUCCESS) {
        val result = NewBlueTooth.onFoundService(connectResult.service)
        coroutine.resume(result)
    }
}

/*
 * Completion action of the point-to-point scan: it stops scanning, takes the strongest result
 * collected by InternalOpenP2PFilter, connects to it within five seconds and resumes the waiting
 * caller with an OpenResult. Failures are reported as OpenResult.ERROR values through the
 * continuation. A caller cancelled before or during the connect is never resumed. If cancellation
 * comes during the connect, connectDiscoverPosabe is also disposed before the cancellation
 * propagates.
 */
package com.aldemex.rxbluetooth

import com.polidea.rxandroidble2.scan.ScanResult
import com.aldemex.rxbluetooth.bean.ConnectResult
import com.aldemex.rxbluetooth.bean.NewBleException
import com.aldemex.rxbluetooth.bean.OpenResult
import com.aldemex.rxbluetooth.utils.RxBleLogUtils
import io.reactivex.functions.Action
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

internal class InternalOpenP2PAction(
    private val coroutine: CancellableContinuation<OpenResult>,
    private val scanList: ArrayList<ScanResult>
) : Action {
    override fun run() {
        try {
        // The block runs under the caller's context, so cancelling the caller cancels it and makes
        // runBlocking throw CancellationException, which the outer catch swallows.
        runBlocking(coroutine.context) {
            NewBlueTooth.unSubScan()
            if (coroutine.isCancelled) {
                return@runBlocking
            }
            RxBleLogUtils.d(NewBlueTooth.TAG, "点对点开门蓝牙扫描结束，设备：$scanList")
            // An empty list means no scanned name matched the requested id, which is reported as
            // code 10001.
            if (scanList.isEmpty()) {
                coroutine.resumeWith(
                    Result.success(
                        OpenResult.ERROR(
                            type = NewBlueTooth.mType,
                            exception = NewBleException(10001, "未发现指定设备")
                        )
                    )
                )
                return@runBlocking
            }
            if (scanList.size > 1) {
                // Descending RSSI puts the strongest signal first, for example -55 before -70
                // before -90.
                scanList.sortByDescending { scanResult: ScanResult ->
                    scanResult.rssi
                }
            }
            NewBlueTooth.mRxBleDevice = scanList[0].bleDevice
            val connect = try {
                withTimeoutOrNull(5000) {
                    NewBlueTooth.connectToDevice()
                }
            } catch (e: CancellationException) {
                NewBlueTooth.connectDiscoverPosabe.dispose()
                throw e
            }
            if (connect == null) {
                NewBlueTooth.connectDiscoverPosabe.dispose()
                coroutine.resumeWith(
                    Result.success(
                        OpenResult.ERROR(
                            type = NewBlueTooth.mType,
                            exception = NewBleException(20001, "设备连接超时")
                        )
                    )
                )
                return@runBlocking
            }
            if (connect is ConnectResult.ERROR) {
                NewBlueTooth.connectDiscoverPosabe.dispose()
                coroutine.resumeWith(
                    Result.success(
                        OpenResult.ERROR(
                            type = NewBlueTooth.mType,
                            exception = connect.exception
                        )
                    )
                )
                return@runBlocking
            }

            // The discovered service is turned into the final OpenResult by onFoundService.
            if (connect is ConnectResult.SUCCESS) {
                val discoverResult = connect.service
                val result = NewBlueTooth.onFoundService(discoverResult)
                coroutine.resumeWith(Result.success(result))
            }
        }
        } catch (e: CancellationException) {
            // The caller was cancelled, so it is not resumed.
        }
    }
}

/*
 * Runs when the open-all scan completes: it stops scanning, picks the strongest collected result,
 * connects to it within five seconds and resumes the waiting caller with an OpenResult. The scan
 * results come from the list that InternalOpenAllFilter fills, and the outcome goes to the
 * suspended continuation. Each path resumes that continuation at most once, or leaves it untouched
 * when the caller is gone. Failures are delivered as OpenResult.ERROR values rather than thrown.
 */
package com.aldemex.rxbluetooth

import com.polidea.rxandroidble2.scan.ScanResult
import com.aldemex.rxbluetooth.bean.ConnectResult
import com.aldemex.rxbluetooth.bean.NewBleException
import com.aldemex.rxbluetooth.bean.OpenResult
import io.reactivex.functions.Action
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

internal class InternalOpenAllAction(
    private val coroutine: CancellableContinuation<OpenResult>,
    private val scanList: ArrayList<ScanResult>
) : Action {
    override fun run() {
        // Scanning stops before anything else, so no more results are appended while the list is
        // read and sorted.
        NewBlueTooth.unSubScan()

        try {
        // The block runs under the caller's context, so cancelling the caller cancels the block
        // and makes runBlocking throw CancellationException, which the outer catch swallows.
        runBlocking(coroutine.context) {
            if (coroutine.isCancelled) {
                return@runBlocking
            }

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
                // Strongest signal first, for example RSSI -60 comes before -80.
                scanList.sortByDescending { scanResult: ScanResult ->
                    scanResult.rssi
                }
            }
            NewBlueTooth.mRxBleDevice = scanList[0].bleDevice
            // A null result means connectToDevice did not finish within 5000 ms, which is reported
            // as code 20001.
            val connect = withTimeoutOrNull(5000) {
                NewBlueTooth.connectToDevice()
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

            if (connect is ConnectResult.SUCCESS) {
                val discoverResult = connect.service
                val result = NewBlueTooth.onFoundService(discoverResult)
                coroutine.resumeWith(Result.success(result))
            }
        }
        } catch (e: CancellationException) {
            // The caller gave up while connecting; its continuation is not resumed.
        }
    }
}

/*
 * Collects a flow of open results for a caller that combines WR Bluetooth and remote attempts. It
 * writes the first success into the shared result reference and appends each error message to the
 * shared errors string. The caller owns both references and reads them once collection stops.
 */
package com.aldemex.activity.module.property.access.plus

import com.aldemex.rxbluetooth.bean.OpenResult
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * 合并WR的蓝牙和远程开门结果
 */
internal class WRBothCollector(
    private val continuation: CancellableContinuation<OpenResult>,
    private val result: Ref.ObjectRef<OpenResult?>,
    private val errors: Ref.ObjectRef<String>
) : FlowCollector<OpenResult> {

    override suspend fun emit(value: OpenResult) {
        handleResult(value)
    }

    private suspend fun handleResult(value: OpenResult) {
        when (value) {
            is OpenResult.SUCCESS -> {
                // A success that arrives after the continuation has completed is dropped, and
                // collection goes on.
                if (!continuation.isCompleted) {
                    result.element = value
                    // 抛出异常以结束收集
                    throw RuntimeException()
                }
            }
            is OpenResult.ERROR -> {
                // A null message still appends the separator, so errors "x" becomes "x | ".
                errors.element += (" | " + (value.exception?.message ?: ""))
            }
        }
    }
}

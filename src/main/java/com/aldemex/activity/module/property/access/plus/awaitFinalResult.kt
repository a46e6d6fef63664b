/*
 * Settles a race between two open attempts, given the result of one and the Deferred of the other.
 * It returns the first success, or null when both fail, and appends every error message to the
 * shared errors string.
 */
package com.aldemex.activity.module.property.access.plus

import com.aldemex.rxbluetooth.bean.OpenResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred

/**
 * 等待最终结果
 *
 * 如果新的结果是成功，则取消之前的结果
 * 如果新的结果为失败，则等待之前的结果
 */
internal suspend fun awaitFinalResult(
    deferred: Deferred<OpenResult>,
    errors: Ref.ObjectRef<String>,
    newResult: OpenResult
): OpenResult? {
    when (newResult) {
        is OpenResult.SUCCESS -> {
            //有一个成功了，取消另一路的消息
            deferred.cancel()
            // Cancellation of the other attempt is only requested and not waited for before the
            // success is returned.
            return newResult
        }
        is OpenResult.ERROR -> {
            //失败了，等另一个的结果
            errors.element += (" | " + (newResult.exception?.message ?: ""))

            //等待之前结果
            val result = deferred.await()

            // await rethrows if the Deferred failed or was cancelled. If both attempts fail with
            // messages a then b, errors "x" becomes "x | a | b" and the caller gets null.
            return when (result) {
                is OpenResult.SUCCESS -> {
                    result
                }
                is OpenResult.ERROR -> {
                    errors.element += (" | " + (result.exception?.message ?: ""))
                    null
                }
            }
        }
        else -> return null
    }
}

/*
 * Bridges a Flow of OpenResult to a suspended caller by collecting it through WRBothCollector,
 * which shares the continuation, the tag holder and an error holder with this function. A normal
 * end of collection returns without resuming here. When collection throws, the exception is logged
 * and the caller is resumed with the recorded error, but only if one was set.
 */
package com.aldemex.activity.module.property.access.plus

import com.blankj.utilcode.util.LogUtils
import com.aldemex.rxbluetooth.bean.OpenResult
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

internal suspend fun openWRBothCollect(
    flow: Flow<OpenResult>,
    continuation: CancellableContinuation<OpenResult>,
    tag: Ref.ObjectRef<String>
) {
    val error: Ref.ObjectRef<OpenResult?> = Ref.ObjectRef()
    error.element = null
    try {
        flow.collect(
            WRBothCollector(
                continuation,
                error,
                tag
            )
        )
        return
    } catch (e: Exception) {
        LogUtils.d("access", e)
    }
    // After a failed collection, resume with the result recorded by the collector, if any
    val e: OpenResult? = error.element
    if (e != null) {
        continuation.resume(e)
    }
}

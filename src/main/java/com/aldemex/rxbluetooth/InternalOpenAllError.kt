/*
 * Error callback for the open-all flow: it logs the throwable and resumes the caller with
 * OpenResult.ERROR code 10002 carrying the throwable's message, so the failure arrives as a value.
 * A null throwable leaves the caller unresumed.
 */
package com.aldemex.rxbluetooth

import com.aldemex.rxbluetooth.bean.NewBleException
import com.aldemex.rxbluetooth.bean.OpenResult
import kotlinx.coroutines.CancellableContinuation

internal class InternalOpenAllError(private val coroutine: CancellableContinuation<OpenResult>) :
    (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        throwable?.printStackTrace()
        throwable?.let {
            coroutine.resumeWith(
                Result.success(
                    OpenResult.ERROR(
                        type = NewBlueTooth.mType,
                        exception = NewBleException(10002, it.message)
                    )
                )
            )
        }
    }
}

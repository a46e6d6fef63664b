/*
 * Error callback for the point-to-point flow: it logs the throwable and resumes the waiting caller
 * with OpenResult.ERROR code 10002 holding the throwable's message. With a null throwable the
 * caller is left unresumed.
 */
package com.aldemex.rxbluetooth

import com.aldemex.rxbluetooth.bean.NewBleException
import com.aldemex.rxbluetooth.bean.OpenResult
import kotlinx.coroutines.CancellableContinuation

internal class InternalOpenP2PError(private val coroutine: CancellableContinuation<OpenResult>) :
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

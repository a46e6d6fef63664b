/*
 * Runs a suspend call that returns HttpResultNew and routes the outcome to success or fail. A
 * non-success result goes only to fail, with its message wrapped in a Throwable, and skips the
 * error handler. A thrown error goes to the handler first when isHandleErr is set, and then always
 * to fail.
 */
package com.aldemex.libvanke.net.suspendRequest

import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.util.Logger

import java.util.concurrent.CancellationException

suspend fun <T> apiCall(
    success: (HttpResultNew<T>) -> Unit,
    fail: ((Throwable) -> Unit),
    isHandleErr: Boolean,
    showToast: Boolean,
    errHandler: BaseExceptionHandler?,
    call: suspend () -> HttpResultNew<T>,
) {

    try {
        val data = call()
        if (data.isSuccess) {
            success(data)
        } else {
            fail(Throwable(data.message))
        }
    } catch (e: CancellationException) {
        // Cancellation is logged and rethrown; neither the handler nor fail is called.
        Logger.logArgs("CancellationException $e")
        throw e
    } catch (e: Throwable) {
        if (isHandleErr) {
            // The handler is chosen in order: errHandler, then Config.errorHandler, then a new
            // instance. The next line's showToast assignment therefore also persists on a shared
            // handler for later calls.
            val handler = errHandler ?: Config.errorHandler ?: BaseExceptionHandler(showToast)
            handler.showToast = showToast
            handler.handleException(e)
        }
        fail(e)
    }
}

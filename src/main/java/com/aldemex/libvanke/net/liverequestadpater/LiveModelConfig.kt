/*
 * Process-wide holder for request settings: an optional cache, an optional global post-execute
 * hook and an error handler. The error handler starts as a BaseExceptionAction and can be replaced
 * or set to null. The cache and the enabled flag, false by default, can only be read here.
 */
package com.aldemex.libvanke.net.liverequestadpater

import com.aldemex.libvanke.net.request.ICache
import com.aldemex.libvanke.net.request.IGlobalPostExecute
import com.aldemex.libvanke.net.request.error.BaseExceptionAction
import com.aldemex.libvanke.net.request.error.IErrorHandler

object LiveModelConfig {

    private var cache: ICache? = null

    private var globalPostExecute: IGlobalPostExecute? = null

    private var errorHandler: IErrorHandler? = BaseExceptionAction()

    private var enabled: Boolean = false

    fun isEnabled(): Boolean {
        return enabled
    }

    fun getCache(): ICache? {
        return cache
    }

    fun setErrorHandler(errorHandler: IErrorHandler?) {
        this.errorHandler = errorHandler
    }

    fun getErrorHandler(): IErrorHandler? {
        return errorHandler
    }

    fun getGlobalPostExecute(): IGlobalPostExecute? {
        return globalPostExecute
    }

    fun setGlobalPostExecute(globalPostExecute: IGlobalPostExecute?) {
        this.globalPostExecute = globalPostExecute
    }
}

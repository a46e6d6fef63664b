/*
 * Filters network errors before the base VkExceptionAction handles them. Only error codes 101, 123
 * and 401, plus code 999001 when the HTTP status is 403, reach the base interceptError; every
 * other case returns true at once without calling it.
 */
package com.aldemex.activity.module.newHome

import com.aldemex.activity.common.net.VkExceptionAction
import com.aldemex.libvanke.net.request.ObtainRequest

open class VKHomeExceptionAction : VkExceptionAction() {

    override fun <T : Any?> interceptError(
        request: ObtainRequest<T>?,
        httpCode: Int,
        errorCode: Int,
        data: String?,
        message: String?
    ): Boolean {
        return when (errorCode) {
            101,
            123,
            401 -> {
                super.interceptError(request, httpCode, errorCode, data, message)
            }

            999001 -> {
                if (httpCode == 403) {
                    super.interceptError(request, httpCode, errorCode, data, message)
                } else {
                    true
                }
            }
            else -> {
                true
            }

        }
    }


}

/*
 * Wraps a decoded reply of code, message and result, and maps them onto the BaseResponse
 * accessors; success means code 200 or 0.
 */
package com.aldemex.activity.six.net

import com.aldemex.libvanke.six.network.BaseResponse

data class ApiResponse<T>(
    val code: Int,
    val message: String?,
    val result: T
) : BaseResponse<T>() {

    override val responseCode: Int
        get() = code

    override val responseData: T
        get() = result

    override val responseMsg: String?
        get() = message

    override fun isSuccess(): Boolean {
        return code == 200 || code == 0
    }
}

/*
 * Subclasses map their own response fields onto these accessors and define success.
 */
package com.aldemex.libvanke.six.network

/**
 * 服务器返回数据的基类：子类给出 code、data、message 与成功的判定
 */
abstract class BaseResponse<T> {

    abstract fun isSuccess(): Boolean

    abstract val responseData: T

    abstract val responseCode: Int

    abstract val responseMsg: String?
}

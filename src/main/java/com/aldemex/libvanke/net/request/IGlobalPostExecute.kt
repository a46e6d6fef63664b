/*
 * Global callback that every successful LiveRequest passes its result to.
 */
package com.aldemex.libvanke.net.request

/**
 * 每个请求成功后都会收到结果的全局处理（例如结果里附带的优惠券）
 */
interface IGlobalPostExecute {
    fun onPostExecute(result: Any?)
}

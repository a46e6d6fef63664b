/*
 * Retrofit factory that accepts only service methods returning LiveRequest. For any other type it
 * returns null, so Retrofit tries its other factories.
 */
package com.aldemex.libvanke.net.liverequestadpater

import com.aldemex.libvanke.net.request.LiveRequest
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 功能：创建适配器
 */
class LiveRequestCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // 获取原始类型
        val rawType = getRawType(returnType)
        // 返回值必须是LiveRequest
        if (rawType != LiveRequest::class.java) {
            return null
        }
        // 获取泛型类型
        val callReturnType  = getParameterUpperBound(0, returnType as ParameterizedType)!!
        // For LiveRequest<User>, User becomes the response type. A raw LiveRequest without a type
        // argument fails the ParameterizedType cast.
        return LiveRequestCallAdapter<Any>(callReturnType, retrofit, annotations)
    }
}

/*
 * Retrofit call adapter that wraps each Call in a DelayLiveRequest, handing it the Retrofit
 * instance, the inner response type and the method's annotations.
 */
package com.aldemex.libvanke.net.liverequestadpater

import com.aldemex.libvanke.net.request.DelayLiveRequest
import com.aldemex.libvanke.net.request.LiveRequest
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.Type

class LiveRequestCallAdapter<R> constructor(
    /**
     * 内部响应类型
     */
    private val responseType: Type,
    private val retrofit: Retrofit,
    private val annotations: Array<Annotation>
) : CallAdapter<R, LiveRequest<R>> {

    override fun responseType(): Type {
        return responseType
    }

    override fun adapt(call: Call<R>): LiveRequest<R> {
        return DelayLiveRequest(call, retrofit, responseType, annotations)
    }
}

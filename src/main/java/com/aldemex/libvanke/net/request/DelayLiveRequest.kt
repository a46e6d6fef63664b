/*
 * Turns a Retrofit Call into a LiveRequest that makes its HTTP exchange itself: enqueue rebuilds
 * the call's okhttp Request, optionally with new parameters, sends it through Retrofit's call
 * factory, and converts the body with Retrofit's response converter. OkHttp's callbacks run off
 * the main thread, so both outcomes are posted to a main-thread Handler before onSuccess or
 * onFailure touch the LiveData. The Call itself is never executed; only its request is used.
 */
package com.aldemex.libvanke.net.request

import android.os.Handler
import android.os.Looper
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.Type

/**
 * 由 Retrofit 的 call 得到的请求：send 时才按 call 的请求（参数可换）经 Retrofit 的 callFactory 发出，
 * 响应体用 Retrofit 的转换器转换；非 2xx 作为 HttpException 交给错误处理
 */
class DelayLiveRequest<T>(
    private val call: Call<T>,
    private val retrofit: Retrofit,
    private val responseType: Type,
    private val annotations: Array<Annotation>
) : LiveRequest<T>() {

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun enqueue(params: Any?) {
        val request = try {
            buildRequest(params)
        } catch (e: Exception) {
            // A failure to build the request is reported at once on the calling thread, not
            // posted.
            onFailure(e)
            return
        }
        retrofit.callFactory().newCall(request).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                mainHandler.post { this@DelayLiveRequest.onFailure(e) }
            }

            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                // Conversion runs on OkHttp's thread; only the outcome is posted to the main
                // thread.
                val result = runCatching { parse(response) }
                mainHandler.post {
                    result.fold({ onSuccess(it) }, { this@DelayLiveRequest.onFailure(it) })
                }
            }
        })
    }

    private fun buildRequest(params: Any?): Request {
        val request = call.request()
        // With no params, the call's own request is sent unchanged.
        params ?: return request
        if (request.body == null) {
            val url = request.url.newBuilder()
            if (params is Map<*, *>) {
                // Each entry replaces any query parameter with the same name; a null value leaves
                // the name with no value.
                params.forEach { (key, value) -> url.setQueryParameter(key.toString(), value?.toString()) }
            } else if (request.url.querySize == 1) {
                // 只有一个查询参数时，params 就是它的值
                url.setQueryParameter(request.url.queryParameterName(0), params.toString())
            } else if (request.url.pathSegments.last().isEmpty()) {
                // 路径参数创建时给的是空值：params 就是它的值
                url.setPathSegment(request.url.pathSize - 1, params.toString())
            }
            // If none of the three cases applies, the URL is rebuilt unchanged.
            return request.newBuilder().url(url.build()).build()
        }
        // For a request with a body, params replaces it, converted by the request-body converter
        // for its runtime class with no annotations.
        val converter = retrofit.requestBodyConverter<Any>(params.javaClass, arrayOf(), arrayOf())
        return request.newBuilder().method(request.method, converter.convert(params)).build()
    }

    private fun parse(response: okhttp3.Response): T? {
        val body = response.body ?: return null
        if (!response.isSuccessful) {
            // The error body is read fully and copied before closing, so HttpException can still
            // expose it after the connection is released.
            val error = body.use { it.bytes().toResponseBody(it.contentType()) }
            throw HttpException(Response.error<T>(error, response))
        }
        // 204 and 205 carry no content, so the converter is skipped and null becomes the value.
        if (response.code == 204 || response.code == 205) {
            body.close()
            return null
        }
        return body.use { retrofit.responseBodyConverter<T>(responseType, annotations).convert(it) }
    }
}

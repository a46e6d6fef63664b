package com.aldemex.libvanke.net.request

import com.aldemex.libvanke.util.Logger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 第一次有活跃的观察者时才执行 Retrofit 的 call，成功的响应体作为值分发；失败只记录日志
 */
class DelayLiveRequest<T>(private val call: Call<T>) : LiveRequest<T>() {

    private val started = AtomicBoolean(false)

    override fun onActive() {
        super.onActive()
        if (started.compareAndSet(false, true)) {
            onRequestStart()
            call.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    if (response.isSuccessful) {
                        onRequestEnd()
                        postValue(response.body())
                    } else {
                        onFailure(call, HttpException(response))
                    }
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    onRequestEnd()
                    Logger.logThrowable(t.message, t)
                }
            })
        }
    }
}

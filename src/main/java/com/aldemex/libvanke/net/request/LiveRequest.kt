package com.aldemex.libvanke.net.request

import androidx.lifecycle.LiveData

/**
 * 以 LiveData 形式返回的请求：被观察时才发出请求，结果作为值分发给观察者
 */
abstract class LiveRequest<T> : LiveData<T>()

/*
 * Bridges OpenDoorListener callbacks into an RxJava ObservableEmitter: a success is emitted as one
 * item and an error is passed on with its exception, then the stream completes.
 */
package com.aldemex.rxbluetooth

import com.aldemex.rxbluetooth.bean.OpenResult
import io.reactivex.ObservableEmitter

/**
 * @Description 观察者监听代理
 */
class ObtainOpenDoorListener(private val emitter: ObservableEmitter<OpenResult>) : OpenDoorListener {

    override fun onResult(result: OpenResult) {
        when (result) {
            is OpenResult.SUCCESS -> emitter.onNext(result)
            is OpenResult.ERROR -> result.exception?.let { emitter.onError(it) }
        }
        emitter.onComplete()
    }

}

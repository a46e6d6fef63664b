/*
 * Maps each failure of a request stream to either a retry signal or a final error: an ApiException
 * with code 500000 fetches a new public key and stores it, and anything else is re-emitted as an
 * error.
 */
package com.aldemex.activity.common.net

import com.aldemex.activity.common.apiservice.WalletApiService
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.ApiException
import com.aldemex.libvanke.util.VkSPUtils
import io.reactivex.Observable
import io.reactivex.functions.Function

//加密重试
class EncryptRetryFunc : Function<Observable<out Throwable>, Observable<*>> {
    override fun apply(throwableObservable: Observable<out Throwable>): Observable<*> {
        return throwableObservable.flatMap { throwable ->
            if (throwable is ApiException) {
                if (throwable.code == 500000) {
                    val walletApiService = HttpManager.getInstance()
                            .getApi(WalletApiService::class.java)
                    // doOnNext runs before the item moves downstream, so under retryWhen the key
                    // is stored before the request is resubscribed.
                    return@flatMap walletApiService.publicKey.doOnNext { result ->
                        //成功保存加密密钥
                        VkSPUtils.getInstance().put("request_encrypt", result.data as String?)
                    }
                }
            }
            Observable.error<Throwable>(throwable)
        }
    }
}

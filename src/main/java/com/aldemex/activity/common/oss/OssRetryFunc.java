/*
 * Has the shape of RxJava's retryWhen handler and decides whether a failed stream subscribes
 * again. Each error goes through retryIfNeeded. For an OssRetryException, it requests a new OSS
 * token and passes it to OssManager, and an emission of that token call triggers the retry.
 */
package com.aldemex.activity.common.oss;

import com.aldemex.activity.common.apiservice.CommonApiService;
import com.aldemex.activity.model.response.OssResponse;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class OssRetryFunc implements Function<Observable<? extends Throwable>, Observable<?>> {

    /**
     * Counts every error this instance sees, retried or not, and is never reset; a new instance
     * starts again at zero.
     */
    public int retryCount = 0;

    @Override
    public Observable<?> apply(Observable<? extends Throwable> observable) {
        return observable.flatMap(this::retryIfNeeded);
    }

    public final ObservableSource retryIfNeeded(Throwable throwable) throws Exception {
        retryCount++;

        // At most three retries. A fourth matching error, or any other throwable, ends the stream
        // with that error.
        if (retryCount <= 3 && throwable instanceof OssRetryException) {

            return HttpManager.getInstance()
                    .createService(CommonApiService.class)
                    .getOssToken()
                    .doOnNext(OssRetryFunc::storeOssResponse);

        }

        return Observable.error(throwable);
    }

    public static void storeOssResponse(HttpResult result) throws Exception {
        OssResponse ossResponse = (OssResponse) result.getData();
        OssManager.getInstance().handleOssResponse(ossResponse);
    }


    /**
     * Marker error that asks for a token refresh and a retry; its message is fixed.
     */
    public static class OssRetryException extends Throwable {

        @Override
        public String getMessage() {
            return "获取数据异常";
        }
    }
}

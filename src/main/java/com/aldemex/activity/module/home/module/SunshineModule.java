/*
 * Loads the sunshine module data by firing four requests and merging their results in fixed order
 * into the list that SunshineBinder renders. Each request is wrapped the same way.
 * createTypeTagger stamps the result with its card type, 1 to 4. createErrorFallback turns a
 * failure into an empty, untagged item. zip waits for one result from each request and places them
 * at positions 0 to 3, in type order.
 */
package com.aldemex.activity.module.home.module;

import com.google.gson.reflect.TypeToken;
import com.aldemex.activity.model.response.SunshineResponse;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function4;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SunshineModule extends BaseModule<List<SunshineResponse>> {

    @Override
    protected Observable<HttpResult<List<SunshineResponse>>> createRequest() {
        // zip emits only after all four sources have emitted, and stops if any of them errors.
        // That is why each source gets its own onErrorReturn: one failed request still lets the
        // other three cards appear.
        return Observable
                .zip(cacheKey(), getPosition(), removeFromAdapter(), fetchPublicIncome(),
                        new Function4<HttpResultNew<SunshineResponse>, HttpResultNew<SunshineResponse>,
                                HttpResultNew<SunshineResponse>, HttpResultNew<SunshineResponse>, HttpResultNew<List<SunshineResponse>>>() {
                            @Override
                            public HttpResultNew<List<SunshineResponse>> apply(HttpResultNew<SunshineResponse> blackpearl,
                                                                               HttpResultNew<SunshineResponse> serviceScore, HttpResultNew<SunshineResponse> deviceScore,
                                                                               HttpResultNew<SunshineResponse> publicIncome) throws Exception {
                                HttpResultNew<List<SunshineResponse>> result = new HttpResultNew<>();
                                List<SunshineResponse> data = new ArrayList<>();
                                // The list order must stay 1, 2, 3, 4, because the binder's click
                                // handler looks items up by position.
                                data.add(blackpearl.getData());
                                data.add(serviceScore.getData());
                                data.add(deviceScore.getData());
                                data.add(publicIncome.getData());
                                result.setData(data);
                                return result;
                            }
                        });
    }

    private Observable<HttpResultNew<SunshineResponse>> cacheKey() {
        // map runs before onErrorReturn, so a fallback item produced on error is never tagged. Its
        // card then finds no match by type and shows "-".
        return moduleApiService.getBlackpearl().map(createTypeTagger(1)).onErrorReturn(createErrorFallback());
    }

    private Observable<HttpResultNew<SunshineResponse>> getPosition() {
        return moduleApiService.getServiceScore().map(createTypeTagger(2)).onErrorReturn(createErrorFallback());
    }

    private Observable<HttpResultNew<SunshineResponse>> removeFromAdapter() {
        return moduleApiService.getDeviceScore().map(createTypeTagger(3)).onErrorReturn(createErrorFallback());
    }

    private Observable<HttpResultNew<SunshineResponse>> fetchPublicIncome() {
        return moduleApiService.getPublicIncome().map(createTypeTagger(4)).onErrorReturn(createErrorFallback());
    }

    /**
     * A new item is created on each call, so the fallback results never share one instance.
     */
    private Function<Throwable, HttpResultNew<SunshineResponse>> createErrorFallback() {
        return new Function<Throwable, HttpResultNew<SunshineResponse>>() {
            @Override
            public HttpResultNew<SunshineResponse> apply(Throwable throwable) throws Exception {
                HttpResultNew<SunshineResponse> result = new HttpResultNew<>();
                result.setData(new SunshineResponse());
                return result;
            }
        };
    }

    /**
     * Tags a non-null payload with the card type by mutating the item in place. A null payload is
     * replaced with an empty item that keeps its default type.
     */
    private Function<HttpResultNew<SunshineResponse>, HttpResultNew<SunshineResponse>> createTypeTagger(final int type) {
        return new Function<HttpResultNew<SunshineResponse>, HttpResultNew<SunshineResponse>>() {
            @Override
            public HttpResultNew<SunshineResponse> apply(HttpResultNew<SunshineResponse> sunshineResponseHttpResultNew) throws Exception {
                // A null payload is replaced by an empty, untagged item, just like the error
                // fallback.
                if(sunshineResponseHttpResultNew.getData() != null) {
                    sunshineResponseHttpResultNew.getData().type = type;
                } else {
                    sunshineResponseHttpResultNew.setData(new SunshineResponse());
                }
                return sunshineResponseHttpResultNew;
            }
        };
    }

    @Override
    protected Type getDefaultType() {
        // The anonymous TypeToken subclass keeps the generic List<SunshineResponse> type, which a
        // plain class literal would lose to erasure.
        return new TypeToken<List<SunshineResponse>>() {
        }.getType();
    }

    @Override
    protected String getTitle() {
        return "阳光物业";
    }

    @Override
    protected String getDescription() {
        return "每周物业服务动态一目了然";
    }

    @Override
    public boolean keepHistory() {
        return false;
    }

}

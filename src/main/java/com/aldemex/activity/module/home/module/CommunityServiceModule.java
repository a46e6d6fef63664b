/*
 * Builds the property-service card list for the home page from the module keys in the app config.
 * cacheKey turns each known key into a request that yields either a card or the NO_CARD
 * placeholder. createRequest merges those requests with RxJava's combineLatest and wraps the
 * surviving cards in one HttpResult. A successful response is saved to local storage, and a failed
 * request falls back to that saved copy. The two build methods and the storage keys are shared by
 * the success and failure branches of each request.
 */
package com.aldemex.activity.module.home.module;

import android.support.annotation.Nullable;

import com.aldemex.activity.common.dataManager.ConfigDataManager;
import com.aldemex.activity.model.response.ServiceResponse;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.JsonUtil;
import com.aldemex.libvanke.util.VkSPUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class CommunityServiceModule extends BaseModule<ServiceResponse> {

    @Override
    protected String getTitle() {
        return "阳光物业";
    }

    @Override
    protected String getDescription() {
        return "让物业管理更透明";
    }

    @Override
    protected Observable<HttpResult<ServiceResponse>> createRequest() {
        // combineLatest passes the latest value of each source in source order, so the cards keep
        // the order of the config keys. If no key matched, the source list is empty and the stream
        // completes without emitting any result.
        return Observable.combineLatestDelayError(cacheKey(), new Function<Object[], List<ServiceResponse.ServiceData>>() {
            @Override
            public List<ServiceResponse.ServiceData> apply(Object[] responses) throws Exception {
                List<ServiceResponse.ServiceData> dataList = new ArrayList<>();
                // Sources with no card emit a placeholder that the instanceof test drops here, so the
                // list holds only the cards actually built. For example, three keys with one null
                // card give a list of two.
                for (Object response : responses) {
                    if (response instanceof ServiceResponse.ServiceData) {
                        dataList.add((ServiceResponse.ServiceData) response);
                    }
                }

                return dataList;
            }
        }).map(new Function<List<ServiceResponse.ServiceData>, HttpResult<ServiceResponse>>() {
            @Override
            public HttpResult<ServiceResponse> apply(List<ServiceResponse.ServiceData> dataList) throws Exception {
                HttpResult<ServiceResponse> result = new HttpResult<>();
                ServiceResponse response = new ServiceResponse();
                // The list goes into a fresh ServiceResponse inside a new HttpResult, so the
                // merged cards match the single-result type that createRequest must return. Only
                // the data field is set here.
                response.data = dataList;

                result.setData(response);
                return result;
            }
        });
    }

    private List<Observable<ServiceResponse.ServiceData>> cacheKey() {
        List<Observable<ServiceResponse.ServiceData>> observableList = new ArrayList<>();

        // Each key adds at most one source, and the order of this list decides the order of the
        // cards.
        List<String> keys = ConfigDataManager.getInstance().getSunshineModules();
        for (String key : keys) {
            switch (key) {
                case "SERVICES:SUNSHINE":
                    // The mapped stream emits Object, either a card or NO_CARD, so a raw cast is
                    // used to put it in a list typed for cards. The instanceof check in the
                    // combiner sorts the two apart again.
                    observableList.add((Observable) moduleApiService
                            .getSunshineService()
                            .map(new Function<HttpResultNew<ServiceResponse.ServicePeopleData>, Object>() {
                                @Override
                                public Object apply(HttpResultNew<ServiceResponse.ServicePeopleData> response) throws Exception {
                                    ServiceResponse.ServicePeopleData peopleData = response.getData();
                                    // With persistence true, the fresh response is written to
                                    // storage before the card is built. This happens even when its
                                    // data is null.
                                    return orNoCard(buildPeopleService(peopleData, true));
                                }
                            })
                            // 请求失败时使用本地缓存
                            .onErrorReturn(new Function<Throwable, Object>() {
                                @Override
                                public Object apply(Throwable throwable) throws Exception {
                                    ServiceResponse.ServicePeopleData data = JsonUtil.fromJson(VkSPUtils.getInstance().getString("key_service_people"), ServiceResponse.ServicePeopleData.class);
                                    // persistence is false on the fallback path, so reading the
                                    // cache never writes back to it.
                                    return orNoCard(buildPeopleService(data, false));
                                }
                            }));
                    break;
                case "SERVICES:SUNSHINE.FM":
                    observableList.add((Observable) moduleApiService
                            .getSunshineFM()
                            .map(new Function<HttpResultNew<ServiceResponse.ServiceThingData>, Object>() {
                                @Override
                                public Object apply(HttpResultNew<ServiceResponse.ServiceThingData> serviceThingDataHttpResultNew) throws Exception {
                                    ServiceResponse.ServiceThingData thingData = serviceThingDataHttpResultNew.getData();
                                    // Mirrors the people branch, but uses the thing data and its
                                    // own storage key "key_service_thing".
                                    return orNoCard(buildThingService(thingData, true));
                                }
                            })
                            .onErrorReturn(new Function<Throwable, Object>() {
                                @Override
                                public Object apply(Throwable throwable) throws Exception {
                                    // On any request error, the last thing data saved by a
                                    // successful response is read back from storage instead.
                                    ServiceResponse.ServiceThingData thingData = JsonUtil.fromJson(VkSPUtils.getInstance().getString("key_service_thing"), ServiceResponse.ServiceThingData.class);
                                    return orNoCard(buildThingService(thingData, false));
                                }
                            }));
                    break;
                // Keys other than these two add no source, so they produce no card and no request.
                default:
            }
        }

        return observableList;
    }

    /**
     * Returns null when thingData is null; the caller then emits a placeholder the combiner drops. When persistence
     * is true the value is written to storage even if it is null.
     */
    @Nullable
    private ServiceResponse.ServiceData buildThingService(ServiceResponse.ServiceThingData thingData, boolean persistence) {
        ServiceResponse.ServiceData sunshineData = (thingData == null) ? null : new ServiceResponse.ServiceData(thingData);

        if (persistence) {
            VkSPUtils.getInstance().put("key_service_thing", JsonUtil.toJson(thingData));
        }

        return sunshineData;
    }

    /**
     * Same contract as buildThingService, but for people data, with the cache under
     * "key_service_people".
     */
    @Nullable
    private ServiceResponse.ServiceData buildPeopleService(ServiceResponse.ServicePeopleData peopleData, boolean persistence) {
        ServiceResponse.ServiceData sunshineData = (peopleData == null) ? null : new ServiceResponse.ServiceData(peopleData);

        if (persistence) {
            VkSPUtils.getInstance().put("key_service_people", JsonUtil.toJson(peopleData));
        }

        return sunshineData;
    }

    /**
     * RxJava 2 does not allow a map function to return null, so a missing card is emitted as this
     * shared object and filtered out by the combiner.
     */
    private static final Object NO_CARD = new Object();

    private static Object orNoCard(@Nullable ServiceResponse.ServiceData data) {
        return data == null ? NO_CARD : data;
    }
}

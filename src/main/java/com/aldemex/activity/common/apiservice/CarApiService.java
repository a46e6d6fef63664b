/*
 * Declares car, carport and carport-bill requests as a Retrofit interface. Retrofit builds the
 * implementation and turns each call into an RxJava Observable that sends the request when it is
 * subscribed and emits the HttpResultNew envelope.
 */
package com.aldemex.activity.common.apiservice;

import com.google.gson.JsonObject;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.model.response.CarCarportQuota;
import com.aldemex.activity.model.response.CarList;
import com.aldemex.activity.model.response.CarResponse;
import com.aldemex.activity.model.response.CarportRelationship;
import com.aldemex.activity.module.property.model.response.PropertyBillResponse;
import com.aldemex.libvanke.net.HttpResultNew;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Car and carport endpoints, resolved against baseUrl; "fd", "garnet" and "api/fenvotra" prefixes
 * live on the same host.
 */
public interface CarApiService {
    /**
     * Interface fields are static and final, so the host is read once when the interface is first
     * initialized; a later change in HttpApiConfig is not seen here.
     */
    String baseUrl = HttpApiConfig.getFdHost();

    @GET("fd/api/cars/v1/me")
    Observable<HttpResultNew<CarList>> getMyCars();

    @GET("fd/api/cars/v1/me/quota")
    Observable<HttpResultNew<CarCarportQuota>> getCarCarportQuota();

    @GET("fd/api/carport/v1/me")
    Observable<HttpResultNew<List<CarResponse.CarportData>>> getCarportList();

    @GET("fd/api/carport/v1/index")
    Observable<HttpResultNew<List<CarResponse.CarportData>>> getCarportListIndex();

    @GET("fd/api/carport/v1/query")
    Observable<HttpResultNew<CarResponse.CarportInfoData>> getCarportInfo(@Query("parking_code") String parkingCode);

    /**
     * Each map entry becomes one query parameter, with its value written through toString.
     */
    @GET("fd/api/carport/v1/search")
    Observable<HttpResultNew<CarResponse.CarportSearchData>> searchCarport(@QueryMap Map<String, Object> queryMap);

    /**
     * The map is sent as the request body through the configured converter, not as query
     * parameters.
     */
    @POST("fd/api/carport/v1/me")
    Observable<HttpResultNew> bindCarport(@Body Map<String, Object> queryMap);

    /**
     * Raw HttpResultNew: callers get only the envelope, with no typed payload.
     */
    @DELETE("fd/api/carport/v1/me/{carport_id}")
    Observable<HttpResultNew> deleteCarport(@Path("carport_id") int carportId);

    @GET("garnet/api/v1/carport/relation/{carport_code}")
    Observable<HttpResultNew<CarportRelationship>> getCarportRelationship(@Path("carport_code") String carportCode);

    @GET("api/fenvotra/carport/bills/query")
    Observable<HttpResultNew<PropertyBillResponse>> getBillsBetweenDate(@QueryMap Map<String, String> queryMap);

    /**
     * Retrofit leaves out any query parameter whose value is null.
     */
    @GET("api/fenvotra/carport/bills/unpaid")
    Observable<HttpResultNew<PropertyBillResponse>> getAllUnpaidBills(@Query("project_code") String projectCode,
                                                             @Query("parking_code") String parkingCode);
    /**
     * Returns the payload as a JsonObject for the caller to read fields from.
     */
    @GET("api/fenvotra/carport/bills/history_charge")
    Observable<HttpResultNew<JsonObject>> getHistoryUnpaidAmount(@QueryMap Map<String, Object> queryMap);
}

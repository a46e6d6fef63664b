package com.aldemex.activity.six.net;

import com.aldemex.activity.six.bean.TxOssData;
import com.aldemex.libvanke.net.HttpResultNew;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * User calls on the same host as NewApiService: profile edits and the temporary COS upload key.
 */
public interface NewUserApiService {

    String baseUrl = NewApiService.baseUrl;

    /**
     * Changes only the fields given, e.g. nickname, sex or avatarUrl.
     */
    @PUT("linksail/api/user/info")
    Observable<HttpResultNew<Void>> updateUserInfo(@Body Map<String, Object> map);

    /**
     * Temporary COS credentials for the bucket. A Call, so the credential provider can run it
     * synchronously.
     */
    @GET("linksail/api/oss/token")
    Call<HttpResultNew<TxOssData>> getOssTokenAsyn(@Query("bucket") String bucket);
}

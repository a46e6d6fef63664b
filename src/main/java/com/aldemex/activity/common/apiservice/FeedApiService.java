/*
 * Declares Retrofit calls that read community feed data from the host given by
 * HttpApiConfig.getFdHost(): one for a first page and one that follows a paging URL.
 */
package com.aldemex.activity.common.apiservice;

import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.module.community.model.CommunityHomeData;
import com.aldemex.libvanke.net.HttpResultNew;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface FeedApiService {

    /**
     * The leading slash in the feed path makes Retrofit resolve it from the host root.
     */
    String baseUrl = HttpApiConfig.getFdHost();

    /**
     * 获取动态
     */
    @GET("/api/v1/feed")
    Observable<HttpResultNew<CommunityHomeData.CommunityHomeResponse>> getCommunityFeed(@Query("type")String type,
                                                                              @Query("scope") String scope,
                                                                              @Query("limit") String limit);
    /**
     * 获取动态翻页
     */
    @GET()
    Observable<HttpResultNew<CommunityHomeData.CommunityHomeResponse>> getCommunityTurnFeed(@Url String url);


}

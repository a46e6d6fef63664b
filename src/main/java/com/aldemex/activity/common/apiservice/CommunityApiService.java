/*
 * Declares neighbour greeting, community message and activity background requests as a Retrofit
 * interface, each returning an RxJava Observable of the response envelope. Paths that start with
 * "/" resolve from the host root and drop any path in baseUrl, while getImageBg's relative path is
 * appended to baseUrl.
 */
package com.aldemex.activity.common.apiservice;

import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.module.community.model.ImageBean;
import com.aldemex.activity.module.community.model.response.CommunityMessageEntity;
import com.aldemex.activity.module.community.model.response.Neighbor;
import com.aldemex.activity.module.community.model.response.NeighborSayHiLogEntity;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The two list endpoints page with page and per_page query parameters; sayHi posts to the same
 * say_hi_neighbors path that the history list reads.
 */
public interface CommunityApiService {
    /**
     * Fixed once when the interface is initialized, so later host changes are not picked up.
     */
    String baseUrl = HttpApiConfig.getFdHost();

    /**
     * 新版打招呼邻居列表
     */
    @GET("/fd/api/fenvotra/neighbor/v2/neighbors")
    Observable<HttpResultNew<List<Neighbor>>> getNewNeighborList();

    /**
     * 打招呼历史列表
     */
    @GET("/fd/api/fenvotra/neighbor/v2/say_hi_neighbors")
    Observable<HttpResultNew<List<Neighbor>>> getSayHiHistoryList(
            @Query("page") int page,
            @Query("per_page") int per_page
    );

    /**
     * log打招呼详情
     */
    @GET("/fd/api/fenvotra/neighbor/v2/neighbor_logs/{log_id}")
    Observable<HttpResultNew<NeighborSayHiLogEntity>> getSayHiList(@Path("log_id") long log_id);

    /**
     * 打招呼
     */
    @POST("/fd/api/fenvotra/neighbor/v2/say_hi_neighbors")
    Observable<HttpResultNew> sayHi(@Body Map<String, Object> body);

    /**
     * 小区动态
     */
    @GET("/fd/api/fenvotra/community/v2/messages")
    Observable<HttpResultNew<List<CommunityMessageEntity>>> getCommunityMessageList(
            @Query("page") int page,
            @Query("per_page") int per_page);

    //获取背景图
    @GET("api/fenvotra/users/me/project/activities/backgrounds")
    Observable<HttpResult<ImageBean>> getImageBg();

}

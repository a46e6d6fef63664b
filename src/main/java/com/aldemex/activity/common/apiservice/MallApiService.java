package com.aldemex.activity.common.apiservice;

import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.model.host.MallHost;
import com.aldemex.activity.model.oldResponse.GetStaticDonorsResponse;
import com.aldemex.activity.model.oldResponse.GetStaticRankResponse;
import com.aldemex.activity.model.oldResponse.ShareInfo;
import com.aldemex.libvanke.net.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 商城网络请求
 */
public interface MallApiService {

    /**
     * baseUrl
     */
    String baseUrl = HttpApiConfig.getHost2(MallHost.class);

    //共享商品
    @GET("share/create/{goodsId}/{projectId}")
    Observable<HttpResult<ShareInfo>> getShareGoodUrl(@Path("goodsId") String goodsId, @Path("projectId") String projectId);

    //人气值排行榜
    @GET("statistics/sunshine/ranking")
    Observable<HttpResult<GetStaticRankResponse.Result>> getStaticRank(@Query("project_code") String projectCode);

    //捐赠者统计
    @GET("statistics/sunshine/donors")
    Observable<HttpResult<GetStaticDonorsResponse.Result>> getStaticDonors();
}

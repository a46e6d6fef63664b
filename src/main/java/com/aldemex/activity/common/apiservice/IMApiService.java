/*
 * Declares Retrofit chat calls on the fd host: emotion packages, blocking and unblocking a user,
 * and listing, reading, joining, quitting, dismissing, kicking from and updating groups. The
 * block, unblock and block-check calls share one path and differ only by HTTP method (POST, DELETE
 * and GET). Calls that only report an outcome return raw HttpResultNew, so their data has no
 * declared type.
 */
package com.aldemex.activity.common.apiservice;

import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.model.oldResponse.BlackInfoResponse;
import com.aldemex.activity.model.oldResponse.EmotionResponse;
import com.aldemex.activity.model.oldResponse.GroupDetailResponse;
import com.aldemex.activity.model.oldResponse.GroupListResponse;
import com.aldemex.activity.model.oldResponse.GroupMemberListResponse;
import com.aldemex.libvanke.net.HttpResultNew;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The emotions path starts with a slash and resolves from the host root. The other paths have no
 * leading slash and are appended to the base URL's own path, so both share a prefix only when the
 * base URL is the bare host. Retrofit URL-encodes target_id and group_id and throws
 * IllegalArgumentException on a null one. Map bodies for kick and update pass through the
 * registered converter.
 */
public interface IMApiService {

    /**
     * baseUrl
     */
    String baseUrl = HttpApiConfig.getFdHost();

    //请求表情包
    @GET("/fd/api/fenvotra/emotions")
    Observable<HttpResultNew<List<EmotionResponse.EmotionPackage>>> getEmotionPackageList();

    //拉黑某个人
    @POST("fd/api/fenvotra/im/black/{target_id}")
    Observable<HttpResultNew> addToBlackList(@Path("target_id") String targetId);

    //从黑名单中删除某个人
    @DELETE("fd/api/fenvotra/im/black/{target_id}")
    Observable<HttpResultNew> deleteFromBlackList(@Path("target_id") String targetId);

    //查看黑名单
    @GET("fd/api/fenvotra/im/black/{target_id}")
    Observable<HttpResultNew<BlackInfoResponse>> getBlackInfo(@Path("target_id") String targetId);

    //群组列表
    @GET("fd/api/fenvotra/group")
    Observable<HttpResultNew<GroupListResponse>> getGroupList(@Query("page") int page, @Query("per_page") int perPage);

    //群组详情
    @GET("fd/api/fenvotra/group/{group_id}")
    Observable<HttpResultNew<GroupDetailResponse>> getGroupInfo(@Path("group_id") String groupId);

    //群组成员
    @GET("fd/api/fenvotra/group/{group_id}/member")
    Observable<HttpResultNew<GroupMemberListResponse>> getGroupMembers(@Path("group_id") String groupId);

    //踢出群成员
    @POST("fd/api/fenvotra/group/{group_id}/kick")
    Observable<HttpResultNew> kickGroupMembers(@Path("group_id") String groupId, @Body Map<String, Object> params);

    //加入群组
    @POST("fd/api/fenvotra/group/{group_id}/join")
    Observable<HttpResultNew> joinGroup(@Path("group_id") String groupId);

    //退出群组
    @POST("fd/api/fenvotra/group/{group_id}/quit")
    Observable<HttpResultNew> quitGroup(@Path("group_id") String groupId);

    //解散群组
    @POST("fd/api/fenvotra/group/{group_id}/dismiss")
    Observable<HttpResultNew> dismissGroup(@Path("group_id") String groupId);

    //更新群组
    @PATCH("fd/api/fenvotra/group/{group_id}")
    Observable<HttpResultNew> updateGroupInfo(@Path("group_id") String groupId, @Body Map<String, Object> params);
}

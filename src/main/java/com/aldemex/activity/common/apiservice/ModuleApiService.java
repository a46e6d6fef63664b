/*
 * Declares the community module's Retrofit endpoints as RxJava Observables: activities, posts and
 * comments, likes, reports, home and sunshine panels, community feeds and nearby house deals. Each
 * method only describes a request. The HTTP call runs when the returned Observable is subscribed,
 * and the reply is converted into HttpResult or HttpResultNew around the named model. The methods
 * share only the baseUrl constant, and nothing here enforces a call order. Some lists page with
 * page and per_page, others with a comment or post id, and getCommunityFeed takes a whole URL.
 */
package com.aldemex.activity.common.apiservice;

import com.google.gson.JsonObject;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.model.oldResponse.CommunityPostCommentsResponse;
import com.aldemex.activity.model.oldResponse.CommunityPostDetailResponse;
import com.aldemex.activity.model.oldResponse.CommunityPostLikeResponse;
import com.aldemex.activity.model.oldResponse.CommunityPostsResponse;
import com.aldemex.activity.model.oldResponse.GetComuActivitiesResponse;
import com.aldemex.activity.model.oldResponse.GetComuActivityDetailResponse;
import com.aldemex.activity.model.oldResponse.GetComuActivityJoinPeopleResponse;
import com.aldemex.activity.model.oldResponse.GetPostLikesResponse;
import com.aldemex.activity.http.response.GetServiceTeamResponse;
import com.aldemex.activity.model.oldResponse.Post;
import com.aldemex.activity.model.oldResponse.PostReportTypesResponse;
import com.aldemex.activity.model.oldResponse.TagResponse;
import com.aldemex.activity.model.response.AdResponse;
import com.aldemex.activity.model.response.BannerResponse;
import com.aldemex.activity.model.response.CommunityResponse;
import com.aldemex.activity.model.response.ConfigDataResponse;
import com.aldemex.activity.model.response.HeadGroupResponse;
import com.aldemex.activity.model.response.MonthServiceEvaluationResponse;
import com.aldemex.activity.model.response.ServiceButlerResponse;
import com.aldemex.activity.model.response.ServiceEvaluationResponse;
import com.aldemex.activity.model.response.ServiceResponse;
import com.aldemex.activity.model.response.SunshineResponse;
import com.aldemex.activity.model.response.TotalConfigData;
import com.aldemex.activity.model.response.XCardResponse;
import com.aldemex.activity.module.community.model.CommunityHomeData;
import com.aldemex.activity.module.community.model.response.NeighborResponse;
import com.aldemex.activity.module.home.model.response.AroundResponse;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 新版API
 */
public interface ModuleApiService {


    /**
     * Relative paths here resolve against the host returned by HttpApiConfig.getFdHost(); paths starting
     * with "/" drop any path segment of that base URL and keep only its scheme and host.
     */
    String baseUrl = HttpApiConfig.getFdHost();

    /**
     * Old-style endpoints under api/fenvotra return HttpResult, while the fd/ endpoints further
     * down return HttpResultNew; the two wrappers must not be swapped for an endpoint.
     */
    @GET("api/fenvotra/users/me/project/activities")
    Observable<HttpResult<GetComuActivitiesResponse.Result>> getActivities(@Query("page") int page, @Query("per_page") int per_page);

    /**
     * Retrofit URL-encodes activityId into the path. The caller's RequestBody is sent as is, media
     * type included, and the reply data stays an untyped JsonObject.
     */
    @PUT("api/fenvotra/users/me/project/activities/{activity_id}/attendances/join")
    Observable<HttpResult<JsonObject>> joinActivity(@Path("activity_id") int activityId, @Body RequestBody requestBody);

    /**
     * Same path as joinActivity but DELETE with no body, so only the verb separates quitting from
     * joining.
     */
    @DELETE("api/fenvotra/users/me/project/activities/{activity_id}/attendances/join")
    Observable<HttpResult> quitActivity(@Path("activity_id") int activityId);

    /**
     * Reuses the activity detail model for the status sub-resource of the same id.
     */
    @GET("api/fenvotra/users/me/project/activities/{activity_id}/status")
    Observable<HttpResult<GetComuActivityDetailResponse.Result>> getActivityStatus(@Path("activity_id") int activityId);

    /**
     * Both paging values are ints, so they are always sent; passing 0 sends page=0 rather than
     * dropping the parameter.
     */
    @GET("api/fenvotra/users/me/project/activities/{activity_id}/attendances")
    Observable<HttpResult<GetComuActivityJoinPeopleResponse.Result>> getActAttendances(@Path("activity_id") int activityId, @Query("page") int page, @Query("per_page") int per_page);

    /**
     * Mixes page numbers with a cursor: last_post_id is a String and is left out of the query when
     * null, while page and per_page are always present.
     */
    @GET("api/fenvotra/users/me/project/tags/{tag_id}/posts")
    Observable<HttpResult<CommunityPostsResponse.Result>> getPost(
            @Path("tag_id") int tagId, @Query("page") int page,
            @Query("per_page") int per_page, @Query("last_post_id") String last_post_id);

    /**
     * Shares CommunityPostsResponse.Result with getPost but has no cursor, so it pages by page
     * number only.
     */
    @GET("api/fenvotra/users/me/posts/mine")
    Observable<HttpResult<CommunityPostsResponse.Result>> getMinePost(@Query("page") int page,
                                                                      @Query("per_page") int per_page);

    /**
     * Same shape and paging as getMinePost, for the join listing instead of mine.
     */
    @GET("api/fenvotra/users/me/posts/join")
    Observable<HttpResult<CommunityPostsResponse.Result>> getMineJoinPost(@Query("page") int page,
                                                                      @Query("per_page") int per_page);

    /**
     * Success or failure can be read only from the untyped HttpResult wrapper.
     */
    @DELETE("api/fenvotra/users/me/project/posts/{post_id}")
    Observable<HttpResult> delPost(@Path("post_id") int post_id);

    /**
     * comment_count and comment_id are ints, so both always appear in the query, e.g. comment_id=0
     * when the caller has none to target.
     */
    @GET("api/fenvotra/users/me/project/posts/{post_id}")
    Observable<HttpResult<CommunityPostDetailResponse.Result>> getPostDetail(@Path("post_id") int post_id,
                                                                             @Query("comment_count") int comment_count,
                                                                             @Query("comment_id") int comment_id);

    /**
     * Retrofit fills placeholders by name, so swapping the two arguments at a call site would
     * address a different comment.
     */
    @DELETE("api/fenvotra/users/me/project/posts/{post_id}/comments/{comment_id}")
    Observable<HttpResult> delComment(@Path("post_id") int post_id,
                                      @Path("comment_id") int comment_id);

    /**
     * The Map goes through the body converter. The reply is the single created comment, not a
     * page.
     */
    @POST("api/fenvotra/users/me/project/posts/{post_id}/comments")
    Observable<HttpResult<CommunityPostCommentsResponse.Comment>> postComment(@Path("post_id") int post_id,
                                                                              @Body Map<String, Object> body);

    /**
     * Pages by cursor: comment_id marks the position and per_page the size. order is a String and
     * is dropped from the query when null.
     */
    @GET("api/fenvotra/users/me/project/posts/{post_id}/comments")
    Observable<HttpResult<CommunityPostCommentsResponse.Result>> getComment(@Path("post_id") int post_id,
                                                                            @Query("per_page") int per_page,
                                                                            @Query("comment_id") int comment_id,
                                                                            @Query("order") String order);

    @PUT("api/fenvotra/users/me/project/posts/{post_id}/up")
    @FormUrlEncoded
    Observable<HttpResult<CommunityPostLikeResponse.Result>> upPost(@Path("post_id") String post_id,
                                                                    @Field("up") int up,
                                                                    @Field("icon") int icon);

    /**
     * The form body carries only down, e.g. down=1, and the reply reuses the like model of upPost.
     */
    @PUT("api/fenvotra/users/me/project/posts/{post_id}/down")
    @FormUrlEncoded
    Observable<HttpResult<CommunityPostLikeResponse.Result>> downPost(@Path("post_id") String post_id,
                                                                      @Field("down") int down);

    /**
     * A prebuilt RequestBody skips Retrofit's converters, so the caller fixes the encoding.
     */
    @POST("api/fenvotra/users/me/project/posts")
    Observable<HttpResult<Post>> newPost(@Body RequestBody body);

    /**
     * The Map payload goes through the body converter, and the reply is kept as a JsonObject.
     */
    @POST("api/fenvotra/users/me/project/posts/{post_id}/report")
    Observable<HttpResult<JsonObject>> reportPost(@Path("post_id") String post_id,
                                       @Body Map<String, Object> body);

    /**
     * Returns the list directly inside HttpResult, with no paging wrapper.
     */
    @GET("api/fenvotra/posts/report/types")
    Observable<HttpResult<List<PostReportTypesResponse.Type>>> getPostReportType();

    /**
     * The Java parameter is perPage, but per_page is what goes on the wire, matching the other
     * paging calls.
     */
    @GET("api/fenvotra/users/me/project/posts/{post_id}/up/list")
    Observable<HttpResult<GetPostLikesResponse.Result>> getLikeList(@Path("post_id") int post_id,
                                                                     @Query("page") int page, @Query("per_page") int perPage);


    /**
     * A relative path like this keeps any path segment of the base URL, and the reply is read as
     * HttpResultNew.
     */
    @GET("fd/api/fenvotra/home/blackpearl")
    Observable<HttpResultNew<NeighborResponse>> getHomeNeighbor();

    /**
     * A flat list with no paging parameters.
     */
    @GET("fd/api/fenvotra/home/v2/announcements")
    Observable<HttpResultNew<List<HeadGroupResponse.AnnouncementData>>> getAnnouncement();

    /**
     * The leading slash resolves from the host root. With a base of host/x/ this reaches
     * host/fd/…, while the relative fd/ calls reach host/x/fd/….
     */
    @GET("/fd/api/fenvotra/home/v2/star_staffs")
    Observable<HttpResultNew<List<GetServiceTeamResponse.Result>>> getStarStaffs();

    /**
     * A fixed list of topic items for one tag, with no paging.
     */
    @GET("fd/api/community/posts/index/tags/{tag_id}")
    Observable<HttpResultNew<List<CommunityResponse.CommunityTopicData>>> getCommuTagPost(@Path("tag_id") int tagId);

    /**
     * Takes no parameters and shares CommunityTopicData with getCommuTagPost and the community
     * index calls.
     */
    @GET("fd/api/fenvotra/home/posts")
    Observable<HttpResultNew<List<CommunityResponse.CommunityTopicData>>> getHomeRecommendPost();

    /**
     * Sits among the home calls but uses an api/fenvotra path read as HttpResult. from is a String
     * and is omitted when null.
     */
    @GET("api/fenvotra/users/me/project/activities/last")
    Observable<HttpResult<List<GetComuActivitiesResponse.Result.Item>>> getRecommendActivities(@Query("from") String from);

    /**
     * Home ad slots, returned as a flat list.
     */
    @GET("fd/api/fenvotra/home/ads")
    Observable<HttpResultNew<List<AdResponse.AdData>>> getHomeAd();

    //大牌配置
    @GET("fd/api/project/v1/{project_code}/modules")
    Observable<HttpResultNew<TotalConfigData>> getConfigAllData(@Path("project_code") String projectCode);

    //按需配置
    @GET("fd/api/project/v2/{project_code}/{group}/modules")
    Observable<HttpResultNew<ConfigDataResponse.ConfigModule>> getConfigData(@Path("project_code") String projectCode, @Path("group") String groupCode);

    /**
     * An absolute path. It shares SunshineResponse with the device, service and public income
     * score calls.
     */
    @GET("/fd/api/fenvotra/sunshine/v2/blackpearl")
    Observable<HttpResultNew<SunshineResponse>> getBlackpearl();

    /**
     * A relative fd/ path with no arguments, read into ServiceButlerResponse.
     */
    @GET("fd/api/fenvotra/home/keeper_scores")
    Observable<HttpResultNew<ServiceButlerResponse>> getKeeperScores();

    /**
     * The leading slash resolves this api/fenvotra path from the host root, unlike the relative
     * getActivities path for the same resource.
     */
    @POST("/api/fenvotra/users/me/project/activities")
    Observable<HttpResult<GetComuActivityDetailResponse.Result>> createActivity(@Body Map<String, Object> map);

    /**
     * Deletes the activity itself, unlike quitActivity, which deletes only the attendance.
     */
    @DELETE("/api/fenvotra/users/me/project/activities/{activity_id}")
    Observable<HttpResult> cancelActivity(@Path("activity_id") int activity_id);

    /**
     * An absolute path, while getJoinActivities beside it is relative. Both page with page and
     * per_page.
     */
    @GET("/api/fenvotra/users/me/project/activities/me")
    Observable<HttpResult<GetComuActivitiesResponse.Result>> getMyPostActivity(@Query("page") int page, @Query("per_page") int per_page);

    /**
     * Same paging and result type as getActivities, for the join listing.
     */
    @GET("api/fenvotra/users/me/project/activities/join")
    Observable<HttpResult<GetComuActivitiesResponse.Result>> getJoinActivities(@Query("page") int page, @Query("per_page") int per_page);

    /**
     * Unlike postActivityComment, this read uses HttpResultNew. It has no per_page, so the client
     * does not set the page size.
     */
    @GET("api/fenvotra/users/me/project/activities/{activity_id}/comments")
    Observable<HttpResultNew<CommunityPostCommentsResponse.Result>> getActivityComment(@Path("activity_id") int activity_id,
                                                                            @Query("comment_id") int comment_id);

    /**
     * Reuses the post comment models for activity comments.
     */
    @POST("api/fenvotra/users/me/project/activities/{activity_id}/comments")
    Observable<HttpResult<CommunityPostCommentsResponse.Comment>> postActivityComment(@Path("activity_id") int activity_id,
                                                                                      @Body Map<String, Object> body);

    /**
     * Same result model as getActivityStatus and createActivity.
     */
    @GET("api/fenvotra/users/me/project/activities/{activity_id}")
    Observable<HttpResult<GetComuActivityDetailResponse.Result>> getActivityDetail(@Path("activity_id") int activity_id);

    /**
     * Mirrors delComment with the activity id in place of the post id.
     */
    @DELETE("api/fenvotra/users/me/project/activities/{activity_id}/comments/{comment_id}")
    Observable<HttpResult> delActivityComment(@Path("activity_id") int activity_id,
                                              @Path("comment_id") int comment_id);

    /**
     * xcard is URL-encoded as one path segment, so a slash inside it is escaped rather than adding
     * a segment.
     */
    @GET("fd/api/fenvotra/home/placeholder/{xcard}")
    Observable<HttpResultNew<XCardResponse>> getXCard(@Path("xcard") String xcard);

    // 【公告栏】
    @GET("/fd/api/fenvotra/sunshine")
    Observable<HttpResultNew<ServiceResponse.ServicePeopleData>> getSunshineService();

    // 【公告栏】
    @GET("/fd/api/fenvotra/sunshine/fm")
    Observable<HttpResultNew<ServiceResponse.ServiceThingData>> getSunshineFM();

    //阳光榜单
    @GET("/fd/api/fenvotra/sunshine/v2/device_score")
    Observable<HttpResultNew<SunshineResponse>> getDeviceScore();

    /**
     * An absolute path, read into the same SunshineResponse as getDeviceScore.
     */
    @GET("/fd/api/fenvotra/sunshine/v2/service_score")
    Observable<HttpResultNew<SunshineResponse>> getServiceScore();

    /**
     * A relative v2 path whose model differs from getFMScores on the unversioned path.
     */
    @GET("fd/api/fenvotra/sunshine/v2/fm_scores")
    Observable<HttpResultNew<MonthServiceEvaluationResponse>> getFMScoresV2();

    /**
     * The unversioned fm scores path, parsed into ServiceEvaluationData.
     */
    @GET("fd/api/fenvotra/sunshine/fm/scores")
    Observable<HttpResultNew<ServiceEvaluationResponse.ServiceEvaluationData>> getFMScores();

    /**
     * The comment list comes directly, with no paging parameters.
     */
    @GET("/fd/api/fenvotra/sunshine/service/comment/list")
    Observable<HttpResultNew<List<ServiceEvaluationResponse.ServiceCommentData>>> getCommentList();

    /**
     * An absolute path, read into SunshineResponse like the other sunshine v2 scores.
     */
    @GET("/fd/api/fenvotra/sunshine/v2/public_income/v2")
    Observable<HttpResultNew<SunshineResponse>> getPublicIncome();

    //社区
    @GET("fd/api/community/seek")
    Observable<HttpResultNew<CommunityPostsResponse.Result>> getCommunitySeek(@QueryMap Map<String, Object> params);

    /**
     * Index form of getCommunitySeek: no parameters and a flat list instead of a paging result.
     */
    @GET("fd/api/community/seek/index")
    Observable<HttpResultNew<List<CommunityResponse.CommunityTopicData>>> getComuHelpPost();

    /**
     * Community ad items for the index, as a flat list.
     */
    @GET("fd/api/community/ad/index")
    Observable<HttpResultNew<List<CommunityResponse.CommunityDataAdItem>>> getComuAd();

    /**
     * Keys come from the caller's map. Retrofit throws on a null key or value, so absent filters
     * must be left out of the map, not set to null.
     */
    @GET("fd/api/community/topicName")
    Observable<HttpResultNew<CommunityPostsResponse.Result>> getCommunityTopic(@QueryMap Map<String, Object> params);

    /**
     * Index form of getCommunityTopic, returning a flat list.
     */
    @GET("fd/api/community/topicName/index")
    Observable<HttpResultNew<List<CommunityResponse.CommunityTopicData>>> getComuRecommendPost();

    /**
     * A map entry named tagId would be sent as an extra query parameter; it never fills the path
     * placeholder.
     */
    @GET("fd/api/community/posts/tags/{tagId}")
    Observable<HttpResultNew<CommunityPostsResponse.Result>> getCommunityPost(@Path("tagId") int tagId, @QueryMap Map<String, Object> params);

    /**
     * Returns one secondary market object rather than a list.
     */
    @GET("fd/api/community/secondary_market/index")
    Observable<HttpResultNew<CommunityResponse.CommunitySecondaryData>> getComuSecondaryPost();

    /**
     * A single chamber index object, like getComuSecondaryPost.
     */
    @GET("fd/api/community/chamber/index")
    Observable<HttpResultNew<CommunityResponse.CommunityChamberData>> getComuChamberPost();


    /**
     * The house deal calls use absolute paths. The basic and advance calls share ProjectBasicData.
     */
    @GET("/fd/api/house_deal/v1/project/basic")
    Observable<HttpResultNew<List<AroundResponse.ProjectBasicData>>> getAroundProjectBasic();

    /**
     * Same result type as getAroundProjectBasic, for the advance listing.
     */
    @GET("/fd/api/house_deal/v1/project/advance")
    Observable<HttpResultNew<List<AroundResponse.ProjectBasicData>>> getAroundProjectAdvance();

    /**
     * The map must hold no null keys or values. The sell and rent calls share ProjectSaleData.
     */
    @GET("/fd/api/house_deal/v1/sell")
    Observable<HttpResultNew<List<AroundResponse.ProjectSaleData>>> getAroundProjectSell(@QueryMap Map<String, Object> params);

    /**
     * Same map rules and result type as getAroundProjectSell, for rentals.
     */
    @GET("/fd/api/house_deal/v1/rent")
    Observable<HttpResultNew<List<AroundResponse.ProjectSaleData>>> getAroundProjectRent(@QueryMap Map<String, Object> params);

    /**
     * The caller's RequestBody is sent as is, and the raw HttpResultNew carries no typed data.
     */
    @POST("/fd/api/house_deal/v1/deal")
    Observable<HttpResultNew> postAroundProjectDeal(@Body RequestBody body);



    //社区type
    @GET("/fd/api/fenvotra/report/v1/categories")
    Observable<HttpResultNew<List<PostReportTypesResponse.Type>>> getReportType();

    //聊天举报类型
    @GET("/fd/api/fenvotra/im_report/tags")
    Observable<HttpResultNew<List<PostReportTypesResponse.Type>>> getChatReportType();


    //举报接口
    @POST("/fd/api/fenvotra/report/v1/reports")
    Observable<HttpResultNew<JsonObject>> report(@Query("category_id") int category_id,
                                                  @Query("target_type") String target_type,
                                                  @Query("target_id") String target_id,
                                                  @Query("remark") String remark
    );

    //举报接口
    @POST("/fd/api/fenvotra/im_report/report")
    Observable<HttpResultNew<JsonObject>> reportChat(@Body Map<String, Object> map);

    //  社区userpost
    @GET("/fd/api/community/users/{id}/posts")
    Observable<HttpResultNew<CommunityPostsResponse.Result>> getUserPost(@Path("id") String id, @Query("page") int page, @Query("per_page") int per_page);

    /**
     * Home top banner, read as one BannerResponse with no parameters.
     */
    @GET("fd/api/fenvotra/home/top")
    Observable<HttpResultNew<BannerResponse>> getHomeBanner();

    // 标记：社区新版排序流
    @GET("/apollo/api/v2/post_topic/{tagId}")
    Observable<HttpResultNew<CommunityHomeData.CommunityHomeResponse>> getPostFeed(@Path("tagId")int tagId,
                                                                                   @Query("type") String type,
                                                                                   @Query("scope") String scope,
                                                                                   @Query("limit") String limit);


    // 标记：社区排序流
    @GET
    Observable<HttpResultNew<CommunityHomeData.CommunityHomeResponse>> getCommunityFeed(@Url String apiPath);


    // 标记：社区排序流(带置顶的placeholder)
    @GET("/apollo/api/v2/post_topic/{tagId}")
    Observable<HttpResultNew<CommunityHomeData.CommunityHomeResponse>> getPostFeed(@Path("tagId")int tagId,
                                                                                   @Query("type") String type,
                                                                                   @Query("scope") String scope,
                                                                                   @Query("limit") String limit,
                                                                                   @Query("sticky") String sticky);


    //全部topic
    @GET("/api/fenvotra/users/me/project/feed_tags")
    Observable<HttpResultNew<List<TagResponse.Tag>>> getAllTag();


}

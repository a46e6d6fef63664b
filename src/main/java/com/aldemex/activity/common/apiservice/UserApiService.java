/*
 * Declares the Retrofit endpoints for the user side of the app: login tokens, captchas, account
 * and password changes, house membership and invitations, cars and parking payments, one-card
 * services, visitor passes, face records, messages and user preferences. Retrofit builds the
 * implementation, and each call returns a lazy Observable (or a LiveRequest) that sends nothing
 * until it is subscribed. Most "api/fenvotra" paths unwrap into HttpResult, while most "fd",
 * "snare" and "chaos" paths use HttpResultNew; isMeExtrasShow and isActivityShow return a bare
 * ResponseItem. Several paths are shared by a GET and a POST/PUT pair, such as reading and then
 * submitting the same resource.
 */
package com.aldemex.activity.common.apiservice;

import com.google.gson.JsonObject;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.model.oldResponse.AcceptKeeperInviteRegistResponse;
import com.aldemex.activity.model.oldResponse.Auth;
import com.aldemex.activity.model.oldResponse.BankCard;
import com.aldemex.activity.model.oldResponse.BotPref;
import com.aldemex.activity.model.oldResponse.BuildingHouse;
import com.aldemex.activity.model.oldResponse.CaptchaResponse;
import com.aldemex.activity.model.oldResponse.CommonListResponse;
import com.aldemex.activity.model.oldResponse.DecorationDetailResponse;
import com.aldemex.activity.model.oldResponse.DecorationResponse;
import com.aldemex.activity.model.oldResponse.GetApplyUnitCardResponse;
import com.aldemex.activity.model.oldResponse.GetFuCardBindResponse;
import com.aldemex.activity.model.oldResponse.GetFuCardTradeDetailResponse;
import com.aldemex.activity.model.oldResponse.GetFuCardsResponse;
import com.aldemex.activity.model.oldResponse.GetInviteQrDetailResponse;
import com.aldemex.activity.model.oldResponse.GetInviteRegDetailResponse;
import com.aldemex.activity.model.oldResponse.GetMeHouseCustomersResponse;
import com.aldemex.activity.model.oldResponse.HouseholdNoAuthExpiredEntity;
import com.aldemex.activity.model.oldResponse.IMAvatarInfor;
import com.aldemex.activity.model.oldResponse.IMUser;
import com.aldemex.activity.model.oldResponse.ImTokenResponse;
import com.aldemex.activity.model.oldResponse.InviteQrResponse;
import com.aldemex.activity.model.oldResponse.MessagesResponse;
import com.aldemex.activity.model.oldResponse.MineBlockFunctionResponse;
import com.aldemex.activity.model.oldResponse.MyBalanceResponse;
import com.aldemex.activity.model.oldResponse.NoticeSetting;
import com.aldemex.activity.model.oldResponse.PostCarDuplicateCheck;
import com.aldemex.activity.model.oldResponse.PostMineFeedbackResponse;
import com.aldemex.activity.http.response.PostMineInviteResidentResponse;
import com.aldemex.activity.model.oldResponse.PostVerifyHouseResponse;
import com.aldemex.activity.model.oldResponse.PutMineModifyInfoResponse;
import com.aldemex.activity.model.oldResponse.QrInfoResponse;
import com.aldemex.activity.model.oldResponse.RegisterHouse;
import com.aldemex.activity.model.oldResponse.RegisterHouseSubmit;
import com.aldemex.activity.model.oldResponse.ResponseItem;
import com.aldemex.activity.model.oldResponse.User;
import com.aldemex.activity.model.oldResponse.UserHouse;
import com.aldemex.activity.model.oldResponse.UserInfo;
import com.aldemex.activity.model.oldResponse.UserToken;
import com.aldemex.activity.model.oldResponse.VisitorsResponse;
import com.aldemex.activity.model.response.Car;
import com.aldemex.activity.model.response.CarBills;
import com.aldemex.activity.model.response.CarParkingFee;
import com.aldemex.activity.model.response.CarTrafficViolationList;
import com.aldemex.activity.model.response.HouseItem;
import com.aldemex.activity.model.response.MessageResponse;
import com.aldemex.activity.model.response.RegionShortResponse;
import com.aldemex.activity.model.response.RegisterCardResponse;
import com.aldemex.activity.model.response.VerifyPhoneResponse;
import com.aldemex.activity.model.response.VirtualAddrResponse;
import com.aldemex.activity.module.common.model.response.PayResponse;
import com.aldemex.activity.module.newHome.model.ProjectFacility;
import com.aldemex.activity.module.newHome.model.ProjectPosition;
import com.aldemex.activity.module.property.model.response.FaceInfoResponse;
import com.aldemex.activity.module.user.model.BindState;
import com.aldemex.activity.module.user.model.IsFirstLogin;
import com.aldemex.activity.module.user.model.PreVerifyCode;
import com.aldemex.activity.module.user.model.UserID;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.net.request.LiveRequest;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Relative paths here resolve against the base URL given to Retrofit, while paths that start with
 * "/" replace the whole path part of that URL. Any base URL that has a path must end with "/" for
 * the relative paths to append to it.
 */
public interface UserApiService {

    /**
     * Interface fields are implicitly public static final, so this host is read once, when the
     * interface is first initialised. Later changes in HttpApiConfig do not update this constant.
     */
    String baseUrl = HttpApiConfig.getFdHost();

    // 用户相关接口

    /**
     * 获取POST登录token
     *
     * @param params
     * @return
     */
    @Headers({"Authorization-Control: no"})
    @POST("api/fenvotra/oauth/access_token")
    Observable<HttpResult<UserToken>> getToken(@Body Map<String, String> params);

    /**
     * Like getToken, this request carries the "Authorization-Control: no" header and returns a
     * UserToken in the old HttpResult envelope. The difference is the verify endpoint. The map
     * body is serialised by whichever converter the Retrofit instance was built with.
     */
    @Headers({"Authorization-Control: no"})
    @POST("api/jg/login_token/verify")
    Observable<HttpResult<UserToken>> getVerifyToken(@Body Map<String, String> params);

    /**
     * 注册
     *
     * @param params
     * @return
     */
    @POST("fd/api/users/register")
    Observable<HttpResultNew<UserToken>> register(@Body Map<String, String> params);

    /**
     * 设置虚拟房屋为主房屋
     *
     * @param params
     * @return
     */
    @POST("snare/api/fenvotra/user/virtual_house")
    Observable<HttpResultNew> setVirtualMainHouse(@Body Map<String, Object> params);

    /**
     * 获取我的页面功能区数据
     *
     * @return
     */
    @GET("fd/api/users/me/banner_info")
    Observable<HttpResultNew<MineBlockFunctionResponse>> getMineBlockFunction();

    /**
     * 获取访客历史记录
     *
     * @return
     */
    @GET("api/fenvotra/users/me/visit/histories")
    Observable<HttpResult<List<VisitorsResponse.Visitor>>> getVisitorsHistories(
            @Query("page") int page,
            @Query("per_page") int per_page
    );

    /**
     * 保存CRM的房子功能
     *
     * @return
     */
    @POST("api/fenvotra/users/me/set_house_from_crm")
    Observable<HttpResult> setCRMMainHouse(
            @Body Map<String, Object> params
    );

    /**
     * 获取CRM房间
     *
     * @return
     */
    @GET("api/fenvotra/users/me/crm_houses")
    Observable<HttpResult<List<UserHouse>>> getCRMHouses();

    /**
     * 申请获取响应房间的钱包
     */
    @GET("api/fenvotra/crm/yikatong")
    Observable<HttpResult<GetApplyUnitCardResponse.ResultBean>> getApplyUnitCard();

    /**
     * 解绑一卡通
     */
    @DELETE("api/fenvotra/users/me/fucards/{card_sign_id}/unbind")
    Observable<HttpResult> deleteUnitCard(
            @Path("card_sign_id") String cardSignId
    );

    /**
     * Returns the user's cards. The card_sign_id string that deleteUnitCard, getFuCardTrade and
     * the recharge and password calls put in their paths identifies one of these cards.
     */
    @GET("api/fenvotra/users/me/fucards")
    Observable<HttpResult<List<GetFuCardsResponse.Result>>> getFucards();

    /**
     * 根据项目get对应楼栋信息
     *
     * @return
     */
    @GET("api/fenvotra/projects/{project_code}/buildings")
    Observable<HttpResult<List<CommonListResponse.Result>>> getBuildingList(
            @Path("project_code") String projectCode,
            @Query("page") int page,
            @Query("per_page") int per_page
    );

    /**
     * 根据楼栋get对应房屋信息
     *
     * @return
     */
    @GET("api/fenvotra/projects/buildings/{building_code}/houses")
    Observable<HttpResult<List<BuildingHouse>>> getHouseListByBuilding(
            @Path("building_code") String projectCode
    );


    /**
     * 发送短信验证码
     *
     * @param params
     * @return
     */
    @POST("api/fenvotra/captcha/codes")
    Observable<HttpResult<CaptchaResponse.Result>> getSmsCaptcha(
            @Body Map<String, String> params
    );

    /**
     * 发送图形验证码
     *
     * @param params
     * @return
     */
    @POST("api/fenvotra/captcha/pic_codes")
    Observable<HttpResult<CaptchaResponse.Result>> getImgCaptcha(
            @Body Map<String, String> params
    );

    /**
     * 校验短信或者图形验证码
     *
     * @param params
     * @return
     */
    @POST("api/fenvotra/captcha/verify")
    Observable<HttpResult> verifySmsCaptcha(
            @Body Map<String, String> params
    );

    /**
     * 校验短信或者图形验证码
     *
     * @param params
     * @return
     */
    @POST("api/fenvotra/captcha/pic_codes/verify")
    Observable<HttpResult<CaptchaResponse.Result>> verifyImgCaptcha(
            @Body Map<String, String> params
    );

    /**
     * 检查手机号是否已注册过
     *
     * @param mobile
     * @return
     */
    @GET("api/fenvotra/mobiles/{mobile}")
    Observable<HttpResult> isPhoneRegistered(
            @Path("mobile") String mobile
    );

    /**
     * 注册我的房子用户验证房间
     *
     * @return
     */
    @POST("api/fenvotra/users/verify_house")
    Observable<HttpResult<PostVerifyHouseResponse.Result>> verifyHouse(
            @Body Map<String, Object> params
    );

    /**
     * 用户绑定微信
     *
     * @return
     */
    @POST("fd/api/sns/users/bind")
    Observable<HttpResultNew<UserToken>> postBindWeixin(@Body Map<String, Object> params);

    /**
     * 忘记密码变更密码
     *
     * @return
     */
    @POST("api/fenvotra/me/password/reset")
    Observable<HttpResult> resetPassword(
            @Body Map<String, Object> params
    );

    /**
     * 用户登出
     *
     * @return
     */
    @POST("api/fenvotra/oauth/revoke")
    Observable<HttpResult> logout(
            @Query("token") String accessToken
    );

    /**
     * 保存开门日志
     *
     * @return
     */
    @POST("api/fenvotra/users/me/project/open_door")
    Observable<HttpResult> submitOpenDoorLog(
            @Body Map<String, Object> params
    );

    /**
     * 记录访问次数
     *
     * @return
     */
    @GET("api/fenvotra/users/me/project/open_door")
    Observable<HttpResult> recordOpenDoorCount();

    /**
     * 用户角色修改
     *
     * @return
     */
    @PUT("api/fenvotra/users/me/houses/main/identity")
    Observable<HttpResult<String>> putModifyRole(
            @Body Map<String, String> params
    );

    /**
     * 获取即时通讯用户信息
     *
     * @return
     */
    @GET("fd/api/fenvotra/im/user_info/user/{user_id}")
    Observable<HttpResultNew<IMAvatarInfor>> getImInfoByUserId(
            @Path("user_id") String userId
    );

    /**
     * 获取即时通讯用户详细信息
     *
     * @return
     */
    @GET("fd/api/fenvotra/im/user_info/{im_id}")
    Observable<HttpResultNew<IMUser>> getImUser(
            @Path("im_id") String imId
    );

    /**
     * 获取即时通讯头像上用户详细信息
     *
     * @return
     */
    @GET("fd/api/users/info")
    Observable<HttpResultNew<User>> getAvatarUserInfo(
            @Query("im_id") String imId,
            @Query("ident") int ident
    );

    /**
     * 获取第三方账号绑定状态
     */
    @GET("fd/api/sns/bindings")
    Observable<HttpResultNew<List<BindState>>> findAllBind();

    /**
     * 获取即时通讯token
     *
     * @return
     */
    @GET("fd/api/fenvotra/im/me/token")
    Observable<HttpResultNew<ImTokenResponse.Result>> getImToken(
            @Query("refresh") int refresh
    );

    /**
     * 创建邀请码
     *
     * @return
     */

    @POST("api/fenvotra/invite/codes")
    Observable<HttpResult<PostMineInviteResidentResponse.Result>> postInvitePeople(
            @Query("house_code") String houseCode,
            @Query("invitee_identity") int invitee_identity
    );

    /**
     * 发表意见反馈服务
     *
     * @param params
     * @return
     */
    @POST("api/fenvotra/feedbacks")
    Observable<HttpResult<PostMineFeedbackResponse.Result>> postFeedbackHouseInforWrong(
            @Header("Fenvotra-Project-Code") String projectCode,
            @Body Map<String, Object> params
    );

    /**
     * 删除房屋
     */
    @DELETE("api/fenvotra/users/me/houses/{house_code}")
    Observable<HttpResult> deleteHouse(
            @Path("house_code") String houseCode
    );

    /**
     * 删除成员
     */
    @DELETE("api/fenvotra/users/me/customers")
    Observable<HttpResult<String>> deletePeople(
            @Query("house_code") String house_code,
            @Query("user_id") int userId
    );

    /**
     * 恢复业主/家属 或者 所有成员
     */
    @PUT("api/fenvotra/users/me/houses/{house_code}/customers/{user_id}")
    Observable<HttpResult<String>> putRecoverRole(
            @Path("house_code") String house_code,
            @Path("user_id") int userId
    );

    /**
     * 所有成员
     */
    @GET("api/fenvotra/users/me/houses/{house_code}/customers")
    Observable<HttpResult<List<GetMeHouseCustomersResponse.Result>>> getAllPeopleInThisHouse(
            @Path("house_code") String houseCode
    );

    /**
     * Uses the same path as getAllPeopleInThisHouse and adds only the status query. An int query
     * is always sent, so status=0 is still sent as "status=0". The server decides which members
     * each status value selects.
     */
    @GET("api/fenvotra/users/me/houses/{house_code}/customers")
    Observable<HttpResult<List<GetMeHouseCustomersResponse.Result>>> getAllDeletedPeopleInThisHouse(
            @Path("house_code") String houseCode,
            @Query("status") int status
    );

    /**
     * 获取邀请码信息
     */
    @GET("fd/api/qr_codes")
    Observable<HttpResultNew<QrInfoResponse>> getQrInfo(
            @Query("code") String qrCode
    );

    /**
     * 获取被邀请房间
     */
    @GET("api/fenvotra/invite")
    Observable<HttpResult<GetInviteRegDetailResponse.Result>> getInviteRegDetailV3(
            @Query("invite_code") String inviteCode
    );

    /**
     * 被邀请入住的房子列表
     */
    @GET("fd/api/users/me/houses/invited")
    Observable<HttpResultNew<List<UserHouse>>> getInviteHouseList();

    /**
     * 修改头像
     */
    @PUT("api/fenvotra/users/me")
    Observable<HttpResult<PutMineModifyInfoResponse>> putModifyUserIcon(
            @Body Map<String, Object> params
    );

    /**
     * 修改手机号
     */
    @PUT("api/fenvotra/me/mobile")
    Observable<HttpResult> putModifyMobile(
            @Body Map<String, Object> params
    );

    /**
     * 修改密码
     */
    @PUT("api/fenvotra/me/password")
    Observable<HttpResult> modifyPassword(
            @Body Map<String, Object> params
    );

    /**
     * 添加车辆
     */
    @POST("fd/api/cars/v1/me")
    Observable<HttpResultNew<Car>> postAddCar(
            @Body Map<String, String> params
    );

    /**
     * Returns a raw HttpResultNew, so the response payload is left untyped and callers can rely
     * only on the envelope. The car id is the int path segment, for example 7 gives
     * "fd/api/cars/v1/me/7".
     */
    @DELETE("fd/api/cars/v1/me/{car_id}")
    Observable<HttpResultNew> deleteCar(
            @Path("car_id") int carId
    );

    /**
     * 设置车辆自动缴费
     */
    @PUT("fd/api/cars/v1/me/{car_id}")
    Observable<HttpResultNew<Car>> putAutoPay(
            @Path("car_id") int carId
    );

    /**
     * There are two overloads, and Retrofit treats each Method separately, so both can share one
     * path. This one sends no project filter.
     */
    @GET("fd/api/cars_monthly/v1/me/{car_id}/order")
    Observable<HttpResultNew<CarBills>> getCarBills(@Path("car_id") int carId);

    @GET("fd/api/cars_monthly/v1/me/{car_id}/order")
    Observable<HttpResultNew<CarBills>> getCarBills(@Path("car_id") int carId, @Query("project_code") String project_code);

    /**
     * 获取停车计费
     */
    @GET("fd/api/cars/v1/me/{car_id}/order")
    Observable<HttpResultNew<CarParkingFee>> getParkingOrders(@Path("car_id") int carId);

    /**
     * 获取月卡缴费支付信息
     */
    @POST("fd/api/cars_monthly/v1/me/{car_id}/order/pay")
    Observable<HttpResultNew<PayResponse>> loadMonthPayInfo(
            @Path("car_id") int carId,
            @Body RequestBody params
    );

    /**
     * 获取临时停车缴费支付信息
     */
    @POST("fd/api/cars/v1/me/{car_id}/order/pay")
    Observable<HttpResultNew<PayResponse>> loadParkPayInfo(
            @Path("car_id") int carId,
            @Body RequestBody params
    );

    /**
     * 入会申请
     */
    @POST("api/fenvotra/users/member_application")
    Observable<HttpResult> postReviewApply(
            @Body RequestBody params
    );

    /**
     * 上报未登陆手机设备号
     */
    @POST("fd/api/users/device/mobile")
    Observable<HttpResultNew> uploadDeviceId(
            @Body Map<String, Object> params
    );

    /**
     * 上报用户手机设备号
     */
    @POST("fd/api/users/device/token")
    Observable<HttpResultNew> uploadDeviceIdByToken();

    /**
     * 获取消息通知设置
     */
    @GET("api/fenvotra/users/me/blocking_channels")
    Observable<HttpResult<NoticeSetting>> getNoticeSetting();

    /**
     * 提交消息通知设置
     */
    @POST("api/fenvotra/users/me/blocking_channels")
    Observable<HttpResult> postNoticeSetting(
            @Body Map<String, Object> params
    );

    /**
     * 获取机器人偏好设置
     */
    @GET("fd/api/bot/v1/user_pref")
    Observable<HttpResultNew<BotPref>> getBotPref();

    /**
     * 更新机器人偏好设置
     */
    @PUT("fd/api/bot/v1/user_pref")
    Observable<HttpResultNew<BotPref>> updateBotPref(@Body Map<String, Object> params);

    /**
     * 新增访客通行码
     */
    @POST("api/fenvotra/visit/codes")
    Observable<HttpResult<VisitorsResponse.Visitor>> postFetchVisitCode(
            @Body Map<String, Object> params
    );

    /**
     * 获取访客通行码详情
     */
    @GET("api/fenvotra/visit/codes/{visit_code_id}/detail")
    Observable<HttpResult<VisitorsResponse.Visitor>> getVisitCodeDetail(
            @Path("visit_code_id") int visit_code_id
    );

    /**
     * 过期访客通行码
     */
    @PATCH("api/fenvotra/visit/codes/{visit_code_id}")
    Observable<HttpResult> patchDisableVisitCode(
            @Path("visit_code_id") int visit_code_id
    );

    /**
     * 删除访客通行码
     */
    @DELETE("api/fenvotra/visit/codes/{visit_code_id}")
    Observable<HttpResult> deleteVisitCode(
            @Path("visit_code_id") int visit_code_id
    );


    /**
     * 绑定微信号登录检测手机号
     */
    @POST("fd/api/sns/users/bind")
    Observable<HttpResultNew<UserToken>> postBindWeixin();

    /**
     * 接受管家发来的邀请码
     */
    @POST("fd/api/keeper_invite_codes")
    Observable<HttpResultNew<AcceptKeeperInviteRegistResponse.ResultBean>> acceptInviteHouseListFromKeeper(
            @Body Map<String, String> params
    );

    /**
     * Posts a free-form map of car details to the certify endpoint and returns the resulting Car
     * in the HttpResultNew envelope, the same type that postAddCar and putAutoPay return.
     */
    @POST("fd/api/cars/v1/certify")
    Observable<HttpResultNew<Car>> postVerifyCar(@Body Map<String, Object> params);

    /**
     * 接受管家发来的邀请码
     */
    @PUT("fd/api/keeper_invite_codes/accept")
    Observable<HttpResultNew<AcceptKeeperInviteRegistResponse.ResultBean>> acceptInviteCodeDetailFromKeeper(
            @Body Map<String, String> params
    );


    /**
     * Shares its path with acceptInviteCodeDetailFromKeeper, which uses PUT. This GET sends no
     * parameters and parses the reply as RegisterHouse.ResultBean, the same type the
     * register_houses calls return.
     */
    @GET("fd/api/keeper_invite_codes/accept")
    Observable<HttpResultNew<RegisterHouse.ResultBean>> acceptRegisterHouseList();

    /**
     * Reads the list that addRegisterHouseList posts to at the same path. Both parse into
     * RegisterHouse.ResultBean, so one view model type can hold either reply.
     */
    @GET("fd/api/users/me/register_houses")
    Observable<HttpResultNew<RegisterHouse.ResultBean>> getRegisterHouseList();


    /**
     * 提交房屋出售信息
     */
    @POST("api/fenvotra/resolds")
    @FormUrlEncoded
    Observable<HttpResult> sellHouse(
            @FieldMap Map<String, String> params
    );


    /**
     * Old-envelope bind lookup. Its v2 counterpart below uses POST and returns an untyped
     * JsonObject instead of GetFuCardBindResponse.ResultBean.
     */
    @GET("api/fenvotra/users/me/fucards/bind")
    Observable<HttpResult<GetFuCardBindResponse.ResultBean>> getBindFucard();

    @POST("api/fenvotra/users/me/fucards/v2/bind")
    Observable<HttpResultNew<JsonObject>> getBindFucardV2();


    /**
     * Pages with current_page and page_size, not the page and per_page names used by
     * getVisitorsHistories and getBuildingList. Both ints are always sent, including 0.
     */
    @GET("api/fenvotra/users/me/fucards/{card_sign_id}/trade")
    Observable<HttpResult<List<GetFuCardTradeDetailResponse.ResultBean>>> getFuCardTrade(
            @Path("card_sign_id") String card_sign_id,
            @Query("current_page") int current_page,
            @Query("page_size") int page_size
    );

    /**
     * 提交房屋出租信息
     */
    @POST("api/fenvotra/rentals")
    @FormUrlEncoded
    Observable<HttpResult> rentHouse(
            @FieldMap Map<String, String> params
    );

    /**
     * Old-envelope recharge lookup for one card. It returns the same
     * GetFuCardBindResponse.ResultBean type as getBindFucard and getChangePWfucard.
     */
    @GET("api/fenvotra/users/me/fucards/{card_sign_id}/recharge")
    Observable<HttpResult<GetFuCardBindResponse.ResultBean>> getRechargeFucard(
            @Path("card_sign_id") String card_sign_id
    );

    /**
     * The v2 recharge call puts card_sign_id at the end of the path instead of before the action,
     * and returns a JsonObject read by field name.
     */
    @GET("api/fenvotra/users/me/fucards/v2/fetch_charge_url/{card_sign_id}")
    Observable<HttpResultNew<JsonObject>> getRechargeUrl(
            @Path("card_sign_id") String card_sign_id
    );

    /**
     * Old-envelope password-change lookup. Like the other card lookups before v2, it is a GET with
     * the card id in the path.
     */
    @GET("api/fenvotra/users/me/fucards/{card_sign_id}/changepw")
    Observable<HttpResult<GetFuCardBindResponse.ResultBean>> getChangePWfucard(
            @Path("card_sign_id") String card_sign_id
    );

    /**
     * This PUT has only a path parameter, so Retrofit sends an empty request body. The JsonObject
     * reply must be read by field name.
     */
    @PUT("api/fenvotra/users/me/fucards/v2/{card_sign_id}/changepw")
    Observable<HttpResultNew<JsonObject>> changePWfucard(
            @Path("card_sign_id") String card_sign_id
    );

    /**
     * 项目非户主申请房间
     */
    @POST("api/fenvotra/users/apply_house_member")
    Observable<HttpResult> applyHouseMember(
            @Body Map<String, Object> params
    );

    /**
     * Creates an invite code from a free-form map. getInviteQrDetail reads one back with GET on
     * the same path, keyed by the code query.
     */
    @POST("fd/api/invite_codes")
    Observable<HttpResultNew<InviteQrResponse.Result>> createInviteQr(
            @Body Map<String, Object> params
    );

    /**
     * Returns ResponseItem directly, not wrapped in HttpResult or HttpResultNew, so the caller
     * handles any success or error fields itself. The project code is the only path segment.
     */
    @GET("fd/api/project/v2/{project_code}/me/extras")
    Observable<ResponseItem> isMeExtrasShow(@Path("project_code") String project_code);

    /**
     * The leading "/" makes this resolve from the host root, dropping any path that the base URL
     * carries.
     */
    @GET("/checkstand/quick_pay/cards")
    Observable<HttpResultNew<BankCard.ResultBean>> getMyBankCards();

    /**
     * Posts a string-to-string map and returns UserInfo in the new envelope. getWXUserInfo and
     * getMeDetail also return UserInfo.
     */
    @POST("fd/api/users/me/info")
    Observable<HttpResultNew<UserInfo>> submitUserInfo(@Body Map<String, String> params);

    /**
     * Looks up an invite by code and parses the reply into GetInviteQrDetailResponse.Result, the
     * same type that getInviteCodeDetailFromKeeper uses.
     */
    @GET("fd/api/invite_codes")
    Observable<HttpResultNew<GetInviteQrDetailResponse.Result>> getInviteQrDetail(@Query("code") String code);

    /**
     * Keeper-issued counterpart of getInviteQrDetail. It has the same query name and result type
     * but a different path.
     */
    @GET("fd/api/keeper_invite_codes")
    Observable<HttpResultNew<GetInviteQrDetailResponse.Result>> getInviteCodeDetailFromKeeper(@Query("code") String code);

    /**
     * Posts to the same path that getDecorationList reads with paging. The reply is an untyped
     * JsonObject.
     */
    @POST("fd/api/tasks/decoration_managements")
    Observable<HttpResultNew<JsonObject>> createDecorationTask(@Body Map<String, Object> params);

    /**
     * 获取免材料认证过期信息
     */
    @GET("fd/api/users/no_material_expired")
    Observable<HttpResultNew<HouseholdNoAuthExpiredEntity>> getNoMaterialExpired();

    //获取项目设施
    @GET("chaos/api/third_party/v1/daas/project_facilities")
    Observable<HttpResultNew<List<ProjectFacility>>> getProjectFacilitiesList();

    //获取项目设施地图坐标
    @GET("chaos/api/third_party/v1/daas/project_map")
    Observable<HttpResultNew<List<ProjectPosition>>> getProjectMapPositionList();

    //获取设备虚拟的录脸地址
    @POST("chaos/api/virtual_addr/v1")
    Observable<HttpResultNew<VirtualAddrResponse>> updateVirtualAddress();

    //设备录脸
    @POST("fd/api/face/v1/create")
    Observable<HttpResultNew<FaceInfoResponse>> createFaceInfo(@Body Map<String, Object> params);

    //修改录脸
    @PUT("fd/api/face/v1/update")
    Observable<HttpResultNew<FaceInfoResponse>> updateFaceInfo(@Body Map<String, Object> params);

    //获取家庭成员录脸
    @GET("fd/api/face/v1/customers")
    Observable<HttpResultNew<FaceInfoResponse>> getFaceCustomers(@Query("house_code") String house_code);

    //校验账号密码
    @POST("fd/api/users/password/valid")
    @FormUrlEncoded
    Observable<HttpResultNew<UserID>> bindWxValidPsw(@Field("mobile") String mobile, @Field("password") String password);

    //    预校验验证码
    @POST("api/fenvotra/captcha/pre_verify")
    Observable<HttpResult<PreVerifyCode>> preVerifyCode(@Body Map<String, Object> params);

    @GET("fd/api/sns/callback?provider=wechat")
    Observable<HttpResultNew<UserToken>> getWeiXinStatus(@Query("code") String code, @Query("bind") boolean bind);

    /**
     * This POST has no body parameters, so Retrofit sends an empty body.
     */
    @POST("fd/api/sns/unbind_wechat")
    Observable<HttpResultNew> unBindWx();

    /**
     * Declared as ArrayList<Integer> rather than List, so the converter must build that concrete
     * list type for the data field.
     */
    @GET("fd/api/users/agreement/all")
    Observable<HttpResultNew<ArrayList<Integer>>> getAgreements();

    /**
     * POST and GET share this path. The POST carries a map body, and the GET below needs only the
     * car id. Both parse into CarTrafficViolationList.
     */
    @POST("fd/api/cars/v1/me/{car_id}/traffic_violation")
    Observable<HttpResultNew<CarTrafficViolationList>> postCarsViolationList(@Path("car_id") int car_id
            , @Body Map<String, Object> params
    );


    /**
     * Parameter-free read of the same traffic-violation resource, keyed only by the car id in the
     * path.
     */
    @GET("fd/api/cars/v1/me/{car_id}/traffic_violation")
    Observable<HttpResultNew<CarTrafficViolationList>> getCarsViolationList(@Path("car_id") int car_id);

    /**
     * Puts the car id in the path and a string map in the body, and returns PostCarDuplicateCheck.
     */
    @POST("fd/api/cars/v1/me/{car_id}/duplicate_check")
    Observable<HttpResultNew<PostCarDuplicateCheck>> postCarDuplicateCheck(@Path("car_id") int car_id, @Body Map<String, String> params);

    /**
     * GET of the question list. submitQuestions posts answers to the same path.
     */
    @GET("fd/api/questions/v1/reg_questions")
    Observable<HttpResultNew<List<RegisterCardResponse.RegisterCardData>>> getRegQuestions();

    /**
     * Takes a prebuilt RequestBody, so the caller chooses the content type and encoding. The
     * map-based calls instead depend on the converter.
     */
    @POST("fd/api/questions/v1/reg_questions")
    Observable<HttpResultNew> submitQuestions(@Body RequestBody params);

    /**
     * Reads the region short record for one project code, put in the path.
     */
    @GET("fd/api/project/v1/{project_code}/region_short")
    Observable<HttpResultNew<RegionShortResponse>> getRegionShort(@Path("project_code") String projectCode);

    /**
     * Sends the mobile as a query, so it appears in the URL and is URL-encoded by Retrofit.
     */
    @GET("fd/api/users/is_first_app_login")
    Observable<HttpResultNew<IsFirstLogin>> isFirstLogin(@Query("mobile") String mobile);

    /**
     * 获取装修管理列表
     *
     * @return
     */
    @GET("fd/api/tasks/decoration_managements")
    Observable<HttpResultNew<DecorationResponse>> getDecorationList(@Query("page") int page, @Query(("per_page")) int per_page);

    /**
     * 获取装修管理详情
     *
     * @return
     */
    @GET("fd/api/tasks/decoration_managements/{id}")
    Observable<HttpResultNew<DecorationDetailResponse>> getDecorationDetail(@Path("id") int id);

    /**
     * Takes a typed submit list as the body instead of a map. The reply type matches
     * getRegisterHouseList at the same path.
     */
    @POST("fd/api/users/me/register_houses")
    Observable<HttpResultNew<RegisterHouse.ResultBean>> addRegisterHouseList(@Body RegisterHouseSubmit.RegisterHouseSubmitList registerHouses);

    //设置被邀请的房屋为主房屋
    @POST("fd/api/users/me/houses/invited")
    Observable<HttpResultNew> setInviteMainHouse(@Body Map<String, Object> params);

    /**
     * Uses POST with a map body to a delete path. The reply is a raw HttpResultNew, so only the
     * envelope is read.
     */
    @POST("snare/api/fenvotra/follower/delete")
    Observable<HttpResultNew> deleteFollowHouse(@Body Map<String, Object> params);

    /**
     * Takes user_id as a query string and returns MessageResponse. getMessageList below returns
     * its nested MessageListData.
     */
    @GET("fd/api/push/v2/mine")
    Observable<HttpResultNew<MessageResponse>> getMessageType(@Query("user_id") String user_id);

    @GET("fd/api/push/v2/by_type")
    Observable<HttpResultNew<MessageResponse.MessageListData>> getMessageList(@QueryMap Map<String, Object> params);

    /**
     * Has no parameters and returns UserInfo, like getMeDetail.
     */
    @GET("fd/api/sns/users/info")
    Observable<HttpResultNew<UserInfo>> getWXUserInfo();

    /**
     * The body values are typed as Integer, so every entry is serialised as a number.
     */
    @POST("fd/api/fenvotra/user_like/like")
    Observable<HttpResultNew> postLikeUser(@Body Map<String, Integer> params);

    /**
     * 上报用户手机设备号
     */
    @POST("chaos/api/users/v1/devices")
    Observable<HttpResult<String>> uploadDevices(@Body Map<String, Object> params);

    /**
     * 上报用户位置
     */
    @POST("api/fenvotra/users/me/position")
    Observable<HttpResultNew> postUserPosition(@Body Map<String, Double> params);

    /**
     * Has no parameters and returns MyBalanceResponse in the new envelope.
     */
    @GET("fd/api/users/me/account_info")
    Observable<HttpResultNew<MyBalanceResponse>> getMyBalance();

    /**
     * Same endpoint as getLiveMeDetail. This form yields an Observable, and the other yields a
     * LiveRequest.
     */
    @GET("snare/api/fenvotra/user/detail")
    Observable<HttpResultNew<UserInfo>> getMeDetail();

    /**
     * A LiveRequest return type only works if the Retrofit instance has a call adapter factory
     * registered for it. Otherwise Retrofit fails when this method is first used.
     */
    @GET("snare/api/fenvotra/user/detail")
    LiveRequest<HttpResultNew<UserInfo>> getLiveMeDetail();

    /**
     * Returns the owner phones for one house as a plain string list.
     */
    @GET("snare/api/fenvotra/owns/{houseCode}")
    Observable<HttpResultNew<List<String>>> getOwnerPhone(@Path("houseCode") String houseCode);

    /**
     * Posts to the SNS register path, not a password path, and returns a UserToken just as
     * register does.
     */
    @POST("fd/api/sns/users/register")
    Observable<HttpResultNew<UserToken>> updatePassword(@Body Map<String, String> params);

    @GET("snare/api/fenvotra/me/houses")
    Observable<HttpResultNew<List<UserHouse>>> getHouses(@QueryMap Map<String, Object> params);

    /**
     * LiveRequest form of getHouses. It depends on the same LiveRequest call adapter as
     * getLiveMeDetail.
     */
    @GET("snare/api/fenvotra/me/houses")
    LiveRequest<HttpResultNew<List<UserHouse>>> getLiveHouses(@QueryMap Map<String, Object> params);

    /**
     * Returns HouseItem entries rather than UserHouse, so its results do not share a type with
     * getHouses.
     */
    @GET("snare/api/fenvotra/project/houses/{projectCode}")
    Observable<HttpResultNew<List<HouseItem>>> getHousesByProject(@Path("projectCode") String projectCode);

    /**
     * The data field is parsed as a Long, so a numeric value that does not fit in 64 bits, or a
     * non-numeric one, fails conversion.
     */
    @POST("snare/api/fenvotra/user/profile/save")
    Observable<HttpResultNew<Long>> saveUserProfile(@Body Map<String, Object> params);


    /**
     * Another main-house setter alongside setVirtualMainHouse, setCRMMainHouse and
     * setInviteMainHouse. Each posts to a different path.
     */
    @POST("snare/api/fenvotra/user/main_house")
    Observable<HttpResultNew> setCommonMainHouse(@Body Map<String, Object> params);

    /**
     * Uses the old envelope, and the message id is a string path segment.
     */
    @GET("api/fenvotra/users/me/msgs/{msg_id}")
    Observable<HttpResult<MessagesResponse.Message>> getMessageDetail(@Path("msg_id") String msg_id);

    /**
     * The Boolean data is boxed, so callers that unbox it must handle a null value.
     */
    @GET("snare/api/fenvotra/hasOwner/{houseCode}")
    Observable<HttpResultNew<Boolean>> hasOwner(@Path("houseCode") String project_code);

    /**
     * PUT of the quick-login switch. Void data means only the envelope's status matters.
     * getQuickStatus reads the switch from the same path.
     */
    @PUT("snare/api/fenvotra/user/quick/enable")
    Observable<HttpResultNew<Void>> putQuickStatus(@Body Map<String, Integer> params);

    /**
     * Returns the switch state as a boxed Boolean.
     */
    @GET("snare/api/fenvotra/user/quick/enable")
    Observable<HttpResultNew<Boolean>> getQuickStatus();

    /**
     * Root-relative path, so the base URL's own path is dropped. It returns Auth in the new
     * envelope.
     */
    @GET("/real_name/is_validate/")
    Observable<HttpResultNew<Auth>> getUserIndentify();

    /**
     * The map goes into the query string and no body is declared, so Retrofit sends this PUT with
     * an empty body.
     */
    @PUT("snare/api/fenvotra/quick/verify")
    Observable<HttpResultNew<Void>> quickVerify(@QueryMap Map<String, String> params);

    /**
     * Root-relative path that posts a map body and returns VerifyPhoneResponse.
     */
    @POST("/api/jiguang/verify")
    Observable<HttpResultNew<VerifyPhoneResponse>> verifyPhone(@Body Map<String, Object> params);

    /**
     * Root-relative path. Like isMeExtrasShow, it returns a bare ResponseItem with no envelope.
     */
    @GET("/obsidian/api/v1/activity/show")
    Observable<ResponseItem> isActivityShow();
}

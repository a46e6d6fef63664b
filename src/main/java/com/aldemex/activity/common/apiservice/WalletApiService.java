/*
 * Declares the wallet backend's HTTP endpoints as Retrofit methods: public key retrieval,
 * pay-password validate/set/reset/modify, SMS code send and check, account info and status, argNo
 * and recharge, token-pay card lists, and QR-code receive, apply, type and result queries. Each
 * method returns an RxJava Observable of HttpResultNew, with Void where the response carries no
 * data, and no request is sent until that Observable is subscribed. Request bodies are plain maps,
 * so the field names each endpoint expects are set by callers. The password, identity, argNo,
 * recharge and C2B receive calls add a request_encrypt header set to true.
 */
package com.aldemex.activity.common.apiservice;

import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.model.host.NewWalletHost;
import com.aldemex.activity.module.common.model.response.ArgNoData;
import com.aldemex.activity.module.common.model.response.BankCardData;
import com.aldemex.activity.module.common.model.response.CheckMsgData;
import com.aldemex.activity.module.common.model.response.CheckPayPwdInputRightResponse;
import com.aldemex.activity.module.common.model.response.CheckRealNameAuthenticationStatus;
import com.aldemex.activity.module.common.model.response.CheckSetTransactionPwdData;
import com.aldemex.activity.module.common.model.response.UnionBankData;
import com.aldemex.activity.module.common.model.response.UnionOrderStatusData;
import com.aldemex.activity.module.common.model.response.UnionPayStatus;
import com.aldemex.activity.module.common.model.response.UnionQrcodeData;
import com.aldemex.activity.module.common.model.response.UnionQrcodeType;
import com.aldemex.activity.module.common.model.response.UserWalletData;
import com.aldemex.activity.module.common.model.response.WalletStatusData;
import com.aldemex.libvanke.net.HttpResultNew;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * GET methods send no body; checkQrNoType passes qrNo as a query parameter instead.
 * getUnionBankList and getBankCardList hit the same path and differ only in the element type the
 * JSON list is parsed into.
 */
public interface WalletApiService {
    /**
     * Interface fields are implicitly public static final, so this host is resolved once from
     * HttpApiConfig when the interface is initialized. Retrofit does not read it, so whoever
     * builds the service must apply it as the base URL.
     */
    String baseUrl = HttpApiConfig.getHostUrl(NewWalletHost.class);

    //公钥获取
    @POST("wallet/api/rsa/publicKey")
    Observable<HttpResultNew<String>> getPublicKey();

    //检查支付密码是否输入正确
    @Headers("request_encrypt:true")
    @POST("wallet/api/password/validate")
    Observable<HttpResultNew<CheckPayPwdInputRightResponse>> checkPayPwdInputRight(@Body HashMap<String, Object> body);

    //身份校验
    @Headers("request_encrypt:true")
    @POST("wallet/api/password/validate/identity")
    Observable<HttpResultNew<Void>> checkValidateIdentity(@Body HashMap<String, Object> body);

    //重置-支付密码
    @Headers("request_encrypt:true")
    @POST("wallet/api/password/reset")
    Observable<HttpResultNew<Void>> resetPayPwd(@Body Map<String, Object> body);

    //修改-支付密码
    @Headers("request_encrypt:true")
    @POST("wallet/api/password/modify")
    Observable<HttpResultNew<Void>> modifyPayPwd(@Body Map<String, Object> map);

    //短信验证码(发送)
    @POST("wallet/api/app/account/msgCode")
    Observable<HttpResultNew<Void>> sendMsgCode(@Body HashMap<String, Object> body);

    //短信验证码(校验)
    @POST("wallet/api/app/account/msgCode/validate")
    Observable<HttpResultNew<CheckMsgData>> checkMsgCode(@Body Map<String, Object> body);

    //设置-密码
    @Headers("request_encrypt:true")
    @POST("wallet/api/password/set")
    Observable<HttpResultNew<String>> submitPayPwd(@Body Map<String, Object> map);

    //检查是否设置过交易密码
    @GET("wallet/api/password/status")
    Observable<HttpResultNew<CheckSetTransactionPwdData>> checkSetTransactionPwd();

    //查询当前账号是否完成实名认证
    @GET("wallet/api/app/account/info/validate")
    Observable<HttpResultNew<CheckRealNameAuthenticationStatus>> checkRealNameAuthentication();

    //查询当前账号的钱包信息
    @GET("wallet/api/app/account/info")
    Observable<HttpResultNew<UserWalletData>> getAccountInfo();

    //获取当前账号的钱包状态
    @GET("wallet/api/app/account/status")
    Observable<HttpResultNew<WalletStatusData>> getAccountStatus();

    //获取argNo
    @POST("wallet/api/app/account/pay/argNo")
    @Headers("request_encrypt:true")
    Observable<HttpResultNew<ArgNoData>> getArgNo(@Body Map<String, Object> map);

    //充值
    @POST("wallet/api/app/account/recharge")
    @Headers("request_encrypt:true")
    Observable<HttpResultNew<Void>> recharge(@Body Map<String, Object> map);

    //获取TokenPay状态
    @GET("wallet/api/tokenPay/status")
    Observable<HttpResultNew<UnionPayStatus>> getUnionPayStatus();

    //获取TokenPay卡信息列表
    @GET("wallet/api/tokenPay/card/list")
    Observable<HttpResultNew<List<UnionBankData>>> getUnionBankList();

    // 获得银行卡列表接口
    @GET("wallet/api/tokenPay/card/list")
    Observable<HttpResultNew<List<BankCardData>>> getBankCardList();


    // C2B-被扫码二维码的收款处理接口
    @Headers("request_encrypt:true")
    @POST("wallet/api/bs/c2baddreceive")
    Observable<HttpResultNew<Void>> handleTrade(@Body Map<String, Object> map);

    //申请收款订单二维码
    @POST("wallet/api/bs/applyqrcode")
    Observable<HttpResultNew<UnionQrcodeData>> applyQrcode(@Body Map<String, Object> reqObj);

    //查询二维码类型
    @GET("wallet/api/zs/qrNo/type")
    Observable<HttpResultNew<UnionQrcodeType>> checkQrNoType(@Query("qrNo") String qrNo);

    //收付款结果查询
    @POST("wallet/api/bs/result/info")
    Observable<HttpResultNew<UnionOrderStatusData>> checkOrderResultInfo(@Body Map<String, Object> map);
}

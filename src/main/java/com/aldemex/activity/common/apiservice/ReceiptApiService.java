/*
 * Declares the invoice calls as RxJava Observables: pending items and their detail, purchaser
 * lookup, submission, paged records, invoice views and a file download. Most lookups post a
 * caller-built Map as the body rather than query parameters. Every call except the download is
 * wrapped in HttpResultNew. No baseUrl constant is declared here, so the host is whatever the
 * Retrofit instance is built with.
 */
package com.aldemex.activity.common.apiservice;

import com.aldemex.activity.model.response.ReceiptApplyResponse;
import com.aldemex.activity.model.response.ReceiptCompanyInforResponse;
import com.aldemex.activity.model.response.ReceiptDetailResponse;
import com.aldemex.activity.model.response.ReceiptInforResponse;
import com.aldemex.activity.model.response.ReceiptRecordListResponse;
import com.aldemex.activity.model.response.ReceiptRelativeRecordResponse;
import com.aldemex.activity.model.response.ReceiptResponse;
import com.aldemex.libvanke.net.HttpResultNew;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ReceiptApiService {
    /**
     * 获取待开票列表
     */
    @GET("nf/v1/invoice/not_invoiced_list")
    Observable<HttpResultNew<ReceiptResponse>> getReceiptList(@Query("pay_type") int pay_type);


    /**
     * 获取待开票详情
     */
    @POST("/nf/v1/invoice/not_invoiced_detail")
    Observable<HttpResultNew<ReceiptDetailResponse>> getReceiptDetail(@Body Map<String, Object> map);


    /**
     * 获取购方公司信息
     */
    @POST("/nf/v1/invoice/purchaser")
    Observable<HttpResultNew<ReceiptCompanyInforResponse>> postReceiptCompanyInfor(@Body Map<String, Object> map);


    /**
     * 开票申请
     */
    @POST("/nf/v1/invoice/submit")
    Observable<HttpResultNew<ReceiptApplyResponse>> postReceiptMake(@Body Map<String, Object> map);

    /**
     * 发票记录
     */
    @GET("/nf/v1/invoice/invoiced_list")
    Observable<HttpResultNew<ReceiptRecordListResponse>> getReceiptRecord(@Query("page") int page,
                                                                          @Query("per_page") int per_page);

    /**
     * 发票查看
     */
    @POST("/nf/v1/invoice/invoiced_detail")
    Observable<HttpResultNew<ReceiptInforResponse>> postReceiptInfor(@Body Map<String, Object> map);

    /**
     *证照关联型发票查看
     */
    @POST("/nf/v1/invoice/relation")
    Observable<HttpResultNew<ReceiptRelativeRecordResponse>> postReceiptRelativeRecord(@Body Map<String, Object> map);

    /**
     * 下载发票
     */
    @GET
    Observable<ResponseBody> getPDF(@Url String url);


}

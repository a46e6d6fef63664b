/*
 * Uploads images to Tencent COS through one shared manager and returns the URL to the caller. A
 * local path is compressed, sent through a TransferManager, and the stream emits the CDN host
 * joined with a generated object key; an http path is passed through unchanged. The credential
 * provider fetches temporary keys with a blocking Retrofit call and stores the returned bucket
 * data in the manager, which keeps it in memory and writes it to user preferences. doUpload and
 * getCdnHost read that data back, so getCdnHost expects bucket data to exist in memory or in
 * preferences by the time an upload finishes.
 */
package com.aldemex.activity.common.oss;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;
import com.aldemex.activity.App;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.common.utils.component.ImageUploadEnum;
import com.aldemex.activity.model.response.OssResponse;
import com.aldemex.activity.module.common.EnviManager;
import com.aldemex.activity.six.bean.TxOssData;
import com.aldemex.activity.six.net.NewUserApiService;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.VkSPUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.UUID;

import retrofit2.Call;

public class OssManager {

    /**
     * Built once in the constructor with a fixed region, HTTPS and the app's debug flag; the
     * TransferManager of every upload wraps this same service.
     */
    public final CosXmlSimpleService cosXmlService;
    /**
     * Bucket and CDN data, set by setOssData after a credential fetch or loaded from preferences
     * by getOssData when still null.
     */
    public TxOssData ossData;

    /**
     * Runs once, when OssManagerHolder is first loaded; the service keeps the credential provider
     * and asks it for keys when it needs them.
     */
    public OssManager() {
        //初始化 COS SDK
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion("ap-guangzhou")
                .setDebuggable(App.getInstance().isDebug())
                .isHttps(true) //配置https请求
                .builder();

        //初始化获取密钥的 provider
        MySessionCredentialProvider credentialProvider = new
                MySessionCredentialProvider();

        cosXmlService = new CosXmlSimpleService(App.getInstance(), serviceConfig, credentialProvider);
    }

    /**
     * Gets temporary COS keys synchronously: execute() blocks the calling thread until the token
     * response arrives.
     */
    public static class MySessionCredentialProvider extends BasicLifecycleCredentialProvider {

        @Override
        public QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
            try {
                NewUserApiService service = HttpManager.getInstance().createService(NewUserApiService.class);
                // The environment picks which bucket the token is requested for: the prod name in
                // the release environment, the test name otherwise.
                Call<HttpResultNew<TxOssData>> ossTokenAsyn = service.getOssTokenAsyn(EnviManager.INSTANCE.isReleaseEnvi() ? "demo-app-prod" : "demo-app-test");
                HttpResultNew<TxOssData> body = ossTokenAsyn.execute().body();
                TxOssData data = null;
                // A null body, a failed result, missing data or an IOException all end in
                // a QCloudClientException.
                if (body != null && body.isSuccess() && body.getData() != null) {
                    data = body.getData();

                    //存一份，默认用这个
                    OssManager.getInstance().setOssData(data);

                    return new SessionQCloudCredentials(data.getTmpSecretId(),
                            data.getTmpSecretKey(), data.getToken(),
                            data.getStartTime().intValue(), data.getExpiredTime().intValue());
                }

            } catch (IOException e) {
                e.printStackTrace();
                throw new QCloudClientException(e);
            }
            throw new QCloudClientException("fetch credentials failed");
        }
    }

    /**
     * Holder idiom: the manager and its COS service are created on the first call, once per
     * process, and class-initialisation locking gives concurrent first callers the same instance.
     */
    public static OssManager getInstance() {
        return OssManagerHolder.getInstance();
    }

    public static class OssManagerHolder {
        public static final OssManager instance = new OssManager();

        public static OssManager getInstance() {
            return instance;
        }
    }

    /**
     * 上传图片
     *
     * @param imgPath 可能是http图片 也可能是本地图片
     * @return String 最终的url
     */
    public Observable<String> uploadImage(String imgPath, ImageUploadEnum type) {
        // An http path is already hosted, so it is emitted as it is, with no compression or
        // upload; anything else is treated as a local file path.
        if (StrUtil.isHttpUrl(imgPath)) {
            //http
            return Observable.just(imgPath);
        }
        File file = new File(imgPath);
        return compressAndUpload(file, type);
    }


    /**
     * The image is compressed first and then uploaded. A failed compression ends the stream with
     * its IOException.
     */
    public final Observable<String> compressAndUpload(File file, ImageUploadEnum type) {
        // Compression runs on the subscribing thread, and the compressed file then goes to
        // createUploadObservable, which emits the final URL.
        return Observable.just(file)
                .map(new CompressImgFunc())
                .flatMap(file1 -> createUploadObservable(type, file1));
    }

    public final Observable<String> uploadFile(File file, ImageUploadEnum type) {
        // Observable.create defers the upload until subscription, and each subscription starts a
        // new upload task with a new object key.
        return Observable.create(emitter -> doUpload(file, type, emitter));
    }

    /**
     * Bridges the asynchronous COS listener to the emitter: success emits one URL and completes,
     * and failure emits one error. Exceptions thrown while the request is built go to the emitter
     * instead of the caller.
     */
    public final void doUpload(File file, ImageUploadEnum type, ObservableEmitter emitter) throws Exception {
        try {

            String objectKey = buildObjectKey(file, type);

            //初始化 TransferConfig
            TransferConfig transferConfig = new TransferConfig.Builder()
                    .setDivisionForUpload(2 * 1024 * 1024)  //设置大于等于 2M 的对象使用分块上传
                    .setSliceSizeForUpload(1024 * 1024)     //设置默认分块大小为 1M
                    .setForceSimpleUpload(false)
                    .build();

            // May be null when neither a credential fetch nor preferences have supplied bucket
            // data; the bucket name then falls back to the environment name.
            TxOssData ossBucket = getOssData();

            //初始化 TransferManager
            TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);

            //上传存储桶
            String bucket = EnviManager.INSTANCE.isReleaseEnvi() ? "demo-app-prod" : "demo-app-test";
            // Example: with no cached data in the release environment, the bucket is
            // "demo-app-prod-APPID".
            String bucketName = ossBucket != null ? ossBucket.getBucketName() : bucket + "-APPID";
            //本地文件路径
            String srcPath = file.getPath();

            COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucketName, objectKey, srcPath, null);
            //设置上传结果回调
            cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                @Override
                public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                    LogUtils.i("upload result =" + GsonUtils.toJson((COSXMLUploadTask.COSXMLUploadTaskResult) result));
                    // The URL comes from the CDN host and the key from buildObjectKey, not from
                    // the upload result, for example <host>/dir/yyyy/MM/dd/<uuid>/photo.jpg.
                    String url = getCdnHost() + "/" + objectKey;
                    emitter.onNext(url);
                    emitter.onComplete();
                }

                @Override
                public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                    // The SDK reports either a client or a service exception. The client one is
                    // used when present, so exactly one error is emitted.
                    if (exception != null) {
                        exception.printStackTrace();
                        emitter.onError(exception);
                    } else {
                        serviceException.printStackTrace();
                        emitter.onError(serviceException);
                    }
                }
            });
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    /*
     * 获取Bucket
     * */
    public TxOssData getOssData() {

        // Preferences are read only while the in-memory value is null, so each call repeats the
        // read until data is found.
        if (ossData == null) {
            String string = VkSPUtils.getUserInstance().getString("key_tx_oss_bucket");
            ossData = GsonUtils.fromJson(string, TxOssData.class);
        }

        return ossData;
    }

    /**
     * 获取cdn域名
     * */
    public String getCdnHost() {
        return getOssData().getHostCDN();

    }

    /**
     * Memory is updated at once, and the JSON is written asynchronously under the same key that
     * getOssData reads, so the data survives a restart.
     */
    public void setOssData(TxOssData ossData) {
        this.ossData = ossData;
        VkSPUtils.getUserInstance().putStringAsync("key_tx_oss_bucket", GsonUtils.toJson(ossData));
    }

    /*
     * 建立对象键
     * */
    public final String buildObjectKey(File file, ImageUploadEnum type) {
        String date = TimeUtil.formatDate(new Date(), "yyyy/MM/dd");
        // Each call gives a unique key: the upload type's directory, today's date as yyyy/MM/dd, a
        // random UUID, then the file name.
        return type.getDirName() + "/" + date + "/" + UUID.randomUUID().toString() + "/" + file.getName();
    }

    public final Observable createUploadObservable(ImageUploadEnum type, File file1) throws Exception {
        Observable<String> observable;
        // A null compressed file ends the stream with an IOException and no upload is made.
        if (file1 == null) {
            observable = Observable.error(new IOException("file exception"));
        } else {
            observable = uploadFile(file1, type);
        }
        return observable;
    }

    public void handleOssResponse(OssResponse response) {
    }
}

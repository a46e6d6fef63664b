package com.aldemex.activity.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.qiniu.android.c.h;
import com.qiniu.android.c.k;
import com.qiniu.android.http.g;
import com.aldemex.activity.MyApp;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.common.apiservice.CommonApiService;
import com.aldemex.activity.common.callback.ApiCallback;
import com.aldemex.activity.http.response.TokenResponse;
import com.aldemex.activity.utils.BitmapUtils;
import com.aldemex.activity.utils.DateUtils;
import com.aldemex.activity.common.utils.FileUtils;
import com.aldemex.activity.utils.LogUtils;
import com.aldemex.activity.utils.PrefUtils;
import com.aldemex.activity.utils.compress.ImageCompressor;
import com.aldemex.libvanke.api.ApiClient;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.ToastUtils;
import com.aldemex.libvanke.view.BaseView;
import com.aldemex.libvanke.net.ApiResponse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.json.JSONObject;

import rx.c_2;
import rx.i;

@NBSInstrumented
public class QiniuUploader {
    public static final String TAG = QiniuUploader.class.getSimpleName();
    private static final String tokenKey = TAG + "KEY_QINIU_TOKEN";
    private static final String expireKey = TAG + "KEY_QINIU_EXPIRE";
    /**
     * Shared by both upload paths. uploadImage recreates it if it is ever null.
     */
    private static k uploadManager = new k();

    /**
     * 上传图片
     *
     * @param context
     * @param localPath 文件路径
     * @param folder    存放在具体模块的目录
     * @param callback  回调
     */
    public static void upload(Context context, String localPath, String folder, h callback) {
        // The context argument is not passed on, so this behaves exactly like uploadImage.
        uploadImage(localPath, folder, callback);
    }

    /**
     * 上传图片
     *
     * @param localPath 文件路径
     * @param folder    目录
     * @param callback  回调
     */
    public static void uploadImage(String localPath, String folder, h callback) {
        // The bitmap is decoded with bounds 1080 and 1920 from BitmapUtils, so the width and
        // height used in the key are those of the decoded bitmap, not of the file.
        Bitmap mBmap = BitmapUtils.decodeBitmap(localPath, 1080, 1920);
        // A missing or zero-byte bitmap calls the callback with three nulls and shows a toast, and
        // no upload starts.
        if (mBmap == null || mBmap.getByteCount() == 0) {
            callback.a(null, null, null);
            ToastUtils.getInstance().show("请检查图片是否有错误");
            return;
        }

        String key = null;
        String dateFolder = DateUtils.formatDate(System.currentTimeMillis());// 时间文件夹
        if (TextUtils.isEmpty(folder)) {
            // The key is date folder, optional module folder, UUID, then WxH. For example, folder
            // "repair" with a 1080 by 810 bitmap gives <date>/repair/<uuid>-1080X810.jpg, and an
            // empty folder drops that segment.
            key = dateFolder + "/" + UUID.randomUUID().toString() + "-" + mBmap.getWidth() + "X" + mBmap.getHeight() + ".jpg";
        } else {
            key = dateFolder + "/" + folder + "/" + UUID.randomUUID().toString() + "-" + mBmap.getWidth() + "X" + mBmap.getHeight() + ".jpg";
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        mBmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // The size is in whole kilobytes by integer division. 204,800 bytes gives 200 and is kept
        // at quality 100, while 205,824 bytes gives 201 and is re-encoded at quality 50.
        if (baos.toByteArray().length / 1024 > 200) {
            LogUtils.logInfo("压缩图片大小", "Before：" + (baos.toByteArray().length / 1024));
            // The buffer is reset before re-encoding so the quality-50 bytes replace the first
            // encoding instead of being appended to it.
            baos.reset();
            mBmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);// 把压缩后的数据存放到baos中
            LogUtils.logInfo("压缩图片大小", "After：" + (baos.toByteArray().length / 1024));
        }
        if (uploadManager == null) {
            uploadManager = new k();
        }
        // The bytes are copied out of the buffer here, so closing it afterwards does not affect
        // what was handed over.
        uploadManager.a(baos.toByteArray(), key, (String) PrefUtils.get(tokenKey, ""), callback, null);
        try {
            baos.flush();
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException while closing also calls the callback with three nulls.
            callback.a(null, null, null);
        }
    }

    public static void ensureUploadToken(BaseActivity activity, TokenCallback callback) {
        // Delegates to the BaseView overload with a null view.
        ensureUploadToken((BaseView) null, callback);
    }

    public static void ensureUploadToken(BaseView view, final TokenCallback callback) {
        // The default of 0 means a token that was never fetched always counts as expired and
        // triggers a fetch.
        long expireTime = (Long) PrefUtils.get(expireKey, Long.valueOf(0L));
        // The comparison is against the current wall-clock time. An expiry one millisecond in the
        // future still counts as valid.
        if (expireTime > System.currentTimeMillis()) {
            if (callback != null) {
                callback.onReady();
            }
            return;
        }
        CommonApiService serviceInstance = ApiClient.getInstance().create(CommonApiService.class);
        RxManager apiRequestManager = new RxManager();
        apiRequestManager.execute(serviceInstance.loadUploadToken("qiniu"), new ApiCallback(view) {
            @Override
            protected int getLoadType() {
                return 1;
            }

            @Override
            protected void onSuccess(Object o) {
                handleTokenResponse((ApiResponse<TokenResponse.UploadToken>) o);
            }

            @Override
            protected void onFail(Throwable e) {
                // On failure only a toast is shown, and the callback is never called.
                ToastUtils.getInstance().show("获取图片上传凭证失败,请重试");
            }

            protected void handleTokenResponse(ApiResponse<TokenResponse.UploadToken> response) {
                TokenResponse.UploadToken uploadToken = response.getData();
                // Data that is null leaves the stored token unchanged and never calls the
                // callback.
                if (uploadToken != null) {
                    String token = uploadToken.getUpload_token();
                    String expire = uploadToken.getExpire();
                    long expireTime = 0L;
                    // An empty expire string leaves the expiry at 0, so the next ensureUploadToken
                    // call fetches again.
                    if (!TextUtils.isEmpty(expire)) {
                        expireTime = DateUtils.parseToMillis(expire);
                    }
                    PrefUtils.put(expireKey, Long.valueOf(expireTime));
                    // The expiry is stored before the token, and the callback fires only after
                    // both are stored.
                    PrefUtils.put(tokenKey, (Object) token);
                    if (callback != null) {
                        callback.onReady();
                    }
                }
            }
        });
    }

    public interface TokenCallback {
        void onReady();
    }

    private static c_2<String> uploadFile(final File file) {
        return c_2.b(new c_2.a_2() {
            @Override
            public void call(Object o) {
                doUpload((i) o);
            }

            public void doUpload(final i<? super String> subscriber) {
                uploadManager.a(file, buildFileKey(file), (String) PrefUtils.get(tokenKey, ""), new h() {
                    @Override
                    public void a(String key, g info, JSONObject response) {
                        // When info.b() is true, the stream emits the key it was uploaded under
                        // and then completes. Otherwise it fails with a QiniuTokenException
                        // carrying info.a and info.e.
                        if (info.b()) {
                            subscriber.onNext(key);
                            subscriber.onCompleted();
                        } else {
                            QiniuTokenException throwable = new QiniuTokenException(info.a, info.e);
                            subscriber.onError(throwable);
                        }
                    }
                }, null);
            }


        }).h(new TokenRetryFunc());
    }

    private static String buildFileKey(File file) {
        String dateFolder = DateUtils.formatDate(System.currentTimeMillis());// 时间文件夹
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 只读取图片尺寸，不解码像素
        options.inJustDecodeBounds = true;
        NBSBitmapFactoryInstrumentation.decodeFile(file.getPath(), options);
        String key = null;
        // Readable dimensions give <date>/<uuid>-WxH plus the file's suffix. Otherwise the
        // original file name follows the UUID, for example <date>/<uuid>-scan.pdf.
        if (options.outWidth > 0 && options.outHeight > 0) {
            key = dateFolder + "/" + UUID.randomUUID().toString() + "-" + options.outWidth + "X" + options.outHeight + FileUtils.getSuffix(file.getName());
        } else {
            key = dateFolder + "/" + UUID.randomUUID().toString() + "-" + file.getName();
        }
        return key;
    }

    public static c_2<String> compressAndUpload(File file) {
        // The flow is file, then FileCompressFunc, then uploadOrFail, so a compression failure
        // reaches the uploader as a null file.
        return c_2.a(file)
                .d(new FileCompressFunc())
                .c(new rx.b.g() {
                    @Override
                    public Object call(Object obj) {
                        File file = (File) obj;
                        return uploadOrFail(file);
                    }

                    public c_2<String> uploadOrFail(File file) {
                        // A null file, meaning compression failed, becomes an error carrying an
                        // IOException instead of an upload attempt.
                        if (file == null) {
                            IOException e = new IOException("file exception");
                            return c_2.a(e);
                        }
                        return uploadFile(file);
                    }
                });
    }

    /**
     * Returns null instead of throwing on an IOException, so the failure can flow on to
     * uploadOrFail as a value.
     */
    public static class FileCompressFunc implements rx.b.g {

        @Override
        public Object call(Object obj) {
            File file = (File) obj;
            return compressFile(file);
        }

        public File compressFile(File file) {
            try {
                // The application context is used, so compression does not depend on any activity
                // still being alive.
                return ImageCompressor.with(MyApp.getInstance())
                        .load(file)
                        .compress();
            } catch (IOException e) {
                return null;
            }
        }
    }

    private static class TokenRetryFunc implements rx.b.g {

        @Override
        public Object call(Object obj) {
            c_2<? extends Throwable> observable = (c_2<? extends Throwable>) obj;
            return retryOnTokenError(observable);
        }

        public c_2<?> retryOnTokenError(c_2<? extends Throwable> observable) {
            // Each call creates a new handler with its own tokenRefreshed flag, so the one-reload
            // limit applies per upload stream, not globally.
            return observable.c(new rx.b.g() {
                // Starts false and is only ever set to true, which caps token reloads at one per
                // upload stream.
                private boolean tokenRefreshed;

                @Override
                public Object call(Object obj) {
                    Throwable throwable = (Throwable) obj;
                    return handleError(throwable);
                }

                public c_2<?> handleError(Throwable throwable) {
                    // Only a QiniuTokenException with code 401 or -4 leads to a token refresh, and
                    // only once. Any other error, any other code, or a repeat is passed on as an error.
                    if (throwable instanceof QiniuTokenException) {
                        QiniuTokenException tokenException = (QiniuTokenException) throwable;
                        Logger.log("QiniuTokenException code=" + tokenException.getCode());
                        if (!tokenRefreshed && (tokenException.getCode() == 401 || tokenException.getCode() == -4)) {
                            tokenRefreshed = true;
                            CommonApiService serviceInstance = ApiClient.getInstance().create(CommonApiService.class);
                            // The reload stores the new token and expiry through the same keys
                            // ensureUploadToken uses, so later uploads also pick up the new token.
                            return serviceInstance.loadUploadToken("qiniu")
                                    .b(rx.f.a_2.c())
                                    .b(new rx.b.b_2() {
                                        @Override
                                        public void call(Object o) {
                                            handleTokenResponse((ApiResponse<TokenResponse.UploadToken>) o);
                                        }

                                        public void handleTokenResponse(ApiResponse<TokenResponse.UploadToken> response) {
                                            Logger.log("获取qiniu token成功");
                                            TokenResponse.UploadToken uploadToken = response.getData();
                                            String token = uploadToken.getUpload_token();
                                            String expire = uploadToken.getExpire();
                                            long expireTime = 0L;
                                            if (!TextUtils.isEmpty(expire)) {
                                                expireTime = DateUtils.parseToMillis(expire);
                                            }
                                            // An empty expire string stores 0 here as well, which
                                            // marks the token as expired for the next
                                            // ensureUploadToken check.
                                            PrefUtils.put(expireKey, Long.valueOf(expireTime));
                                            PrefUtils.put(tokenKey, (Object) token);
                                        }
                                    });
                        }
                    }
                    // Errors that trigger no reload go to c_2.a, the same call uploadOrFail uses
                    // for a null file.
                    return c_2.a(throwable);
                }
            });
        }
    }

    /**
     * Carries the numeric code that handleError tests against 401 and -4, along with the message.
     */
    private static class QiniuTokenException extends Throwable {

        private int code;

        QiniuTokenException(int code, String detailMessage) {
            super(detailMessage);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}

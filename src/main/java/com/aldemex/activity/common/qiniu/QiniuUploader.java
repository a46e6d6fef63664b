/*
 * Uploads images to Qiniu storage using an upload token and its expiry time, both cached in shared
 * preferences. ensureToken and requestToken fetch and store that token; uploadBitmap decodes,
 * JPEG-encodes and puts a bitmap with whatever token is cached. The Rx path runs uploadPath, then
 * compressAndUpload (Luban compression), then uploadCompressedFile. On a 401 or -4 status,
 * QiniuTokenExpireFunc refreshes the token once and re-runs the put. clearToken deletes both
 * cached values, so the next ensureToken fetches again.
 */
package com.aldemex.activity.common.qiniu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.aldemex.activity.common.apiservice.CommonApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.utils.BitmapUtils;
import com.aldemex.activity.common.utils.FileUtils;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.model.oldResponse.PostQiuTokenResponse;
import com.aldemex.libvanke.LibApplication;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;
import com.aldemex.libvanke.util.VkSPUtils;
import com.aldemex.libvanke.varyview.IInteractorView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

import top.zibin.luban.Luban;

/**
 * Qiniu 上传文件
 *
 */
public class QiniuUploader {
    /**
     * TAG also prefixes both preference keys, so renaming it moves where the token and expiry are
     * stored and leaves the saved values unreachable.
     */
    public static final String TAG = "QiniuUploader";
    //七牛token
    private static final String TOKEN_KEY = TAG + "KEY_QINIU_TOKEN";
    //七牛token过期时间点
    private static final String EXPIRE_KEY = TAG + "KEY_QINIU_EXPIRE";

    /**
     * Shared by uploadBitmap and uploadCompressedFile for every upload.
     */
    private static UploadManager uploadManager = new UploadManager();

    /**
     * 上传图片的方法
     *
     * @param context               上下文
     * @param path                  地址
     * @param type                  类型
     * @param qiniuUploadCompleteHandler 上传完成回调
     */
    public static void uploadImage(Context context, String path, String type, UpCompletionHandler qiniuUploadCompleteHandler) {
        // Delegates straight to uploadBitmap, which decodes through the LibApplication instance
        // rather than the given context.
        uploadBitmap(path, type, qiniuUploadCompleteHandler);
    }

    public static void uploadBitmap(String path, String type, UpCompletionHandler qiniuUploadCompleteHandler) {
        Bitmap bitmap = null;

        // BitmapUtils receives 1080 and 1920 as the target bounds; a decode failure yields null,
        // which is handled below.
        bitmap = BitmapUtils.decodeUri(LibApplication.getInstance(), Uri.fromFile(new File(path)), 1080, 1920);


        String key;
        if (bitmap == null || bitmap.getByteCount() == 0) {
            // Callers must accept a null key, info and response, because that is how this failure
            // is signalled.
            qiniuUploadCompleteHandler.complete(null, null, null);
            ToastUtils.getInstance().show("请检查图片是否有错误");
            return;
        }
        String date = TimeUtil.formatSlashDateTime(System.currentTimeMillis());
        if (TextUtils.isEmpty(type)) {
            // The key has the form date/uuid-WIDTHXHEIGHT.jpg, for example
            // date/uuid-1080X1920.jpg. A type of "avatar" inserts an extra segment:
            // date/avatar/uuid-1080X1920.jpg.
            key = date + "/" + UUID.randomUUID().toString() + "-" + bitmap.getWidth() + "X" + bitmap.getHeight() + ".jpg";
        } else {
            key = date + "/" + type + "/" + UUID.randomUUID().toString() + "-" + bitmap.getWidth() + "X" + bitmap.getHeight() + ".jpg";
        }


        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);

        // Integer division sets the threshold at 205,824 bytes. 205,823 bytes gives 200 and is
        // kept at quality 100, while 300,000 bytes gives 292 and is re-encoded once at quality 50,
        // with no further size check.
        if (byteArrayOutputStream.toByteArray().length / 1024 > 200) {
            Logger.log("压缩图片大小", "Before：" + byteArrayOutputStream.toByteArray().length / 1024);
            byteArrayOutputStream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
            Logger.log("压缩图片大小", "After：" + byteArrayOutputStream.toByteArray().length / 1024);
        }

        if (uploadManager == null) {
            uploadManager = new UploadManager();
        }

        // Uses the cached token, or an empty string if none is stored. Call ensureToken first,
        // because this path does not refresh the token.
        uploadManager.put(byteArrayOutputStream.toByteArray(), key, VkSPUtils.getInstance().getStringWithDefault(TOKEN_KEY, ""),
                qiniuUploadCompleteHandler, null);

        try {
            byteArrayOutputStream.flush();
            byteArrayOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            qiniuUploadCompleteHandler.complete(null, null, null);
        }
    }

    public interface OnQiniuTokenCompleteListener {
        void onTokenReady();
    }

    /**
     * If the cached expiry is still in the future, the listener runs synchronously. Otherwise it
     * runs only after a successful fetch, and a failed fetch never calls it.
     */
    public static void ensureToken(IInteractorView view, OnQiniuTokenCompleteListener listener) {
        // The expiry defaults to 0 when absent, so a cleared or never-fetched token always
        // triggers a request.
        if (VkSPUtils.getInstance().getLongWithDefault(EXPIRE_KEY, 0L) > System.currentTimeMillis()) {
            if (listener != null) {
                listener.onTokenReady();
            }
        } else {
            requestToken(view, listener);
        }
    }

    private static void requestToken(IInteractorView view, final OnQiniuTokenCompleteListener listener) {
        CommonApiService commonApiService = HttpManager.getInstance().create(CommonApiService.class);
        Observable<HttpResult<PostQiuTokenResponse.Result>> uploadToken =
                commonApiService.loadUploadToken("qiniu");

        new RxManager().add(uploadToken,
                new RxSubscriber<HttpResult<PostQiuTokenResponse.Result>>(view) {
                    @Override
                    protected void onSuccess(HttpResult<PostQiuTokenResponse.Result> httpResult) {
                        handleResult(httpResult);
                    }

                    protected void handleResult(HttpResult<PostQiuTokenResponse.Result> httpResult) {
                        PostQiuTokenResponse.Result result = httpResult.getData();
                        // With a null result nothing is stored and the listener is not called; the
                        // same toast as in onFail is shown.
                        if (result == null) {
                            ToastUtils.getInstance().show("获取图片上传凭证失败,请重试");
                        } else {

                            String token = result.getUpload_token();
                            String expire = result.getExpire();
                            long timestamp = 0;
                            if (!TextUtils.isEmpty(expire)) {
                                // An empty expire string leaves the timestamp at 0. The token is
                                // still saved, but the next ensureToken will fetch again.
                                timestamp = TimeUtil.toMillis(expire);
                            }
                            // The expiry is stored before the token. Both must be written for
                            // ensureToken to treat the cache as valid.
                            VkSPUtils.getInstance().put(EXPIRE_KEY, timestamp);
                            VkSPUtils.getInstance().put(TOKEN_KEY, token);
                            if (listener != null) {
                                listener.onTokenReady();
                            }
                        }
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        ToastUtils.getInstance().show("获取图片上传凭证失败,请重试");
                    }

                    @Override
                    public int getLoadType() {
                        return 1;
                    }
                });
    }


    /**
     * The put happens inside subscribe, so each resubscription from retryWhen re-reads TOKEN_KEY
     * and uploads with the refreshed token.
     */
    private static Observable<String> uploadCompressedFile(final File file) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) {
                uploadManager.put(file, buildKey(file), VkSPUtils.getInstance().getStringWithDefault(TOKEN_KEY, ""), new
                        UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // Every non-OK response, not only token errors, becomes a
                        // QiniuTokenException carrying the status code. QiniuTokenExpireFunc
                        // decides from that code whether to retry.
                        if (info.isOK()) {
                            emitter.onNext(key);
                            emitter.onComplete();
                        } else {
                            QiniuTokenException exception = new QiniuTokenException(info.statusCode, info.error);
                            emitter.onError(exception);
                        }
                    }
                }, null);
            }
        }).retryWhen(new QiniuTokenExpireFunc());
    }


    /**
     * The key follows the same date/uuid layout as uploadBitmap. It adds dimensions plus the
     * file's suffix when decodeFile returns a bitmap, and otherwise appends the file name.
     */
    private static String buildKey(File file) {
        String key;
        String date = TimeUtil.formatSlashDateTime(System.currentTimeMillis());
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only the image bounds are read into opts, and no pixel data
        // is loaded.
        opts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), opts);
        if (bitmap != null) {
            key = date + "/" + UUID.randomUUID().toString() + "-" + bitmap.getWidth() + "X"
                    + bitmap.getHeight() + FileUtils.getSuffix(file.getName());
        } else {
            key = date + "/" + UUID.randomUUID().toString() + "-" + file.getName();
        }
        return key;
    }

    /**
     * A path that is already a URL is emitted unchanged, so a list mixing remote URLs and local
     * paths can pass through the same call.
     */
    public static Observable<String> uploadPath(String path) {
        if (StrUtil.isUrl(path)) {
            return Observable.just(path);
        } else {
            return compressAndUpload(new File(path));
        }
    }

    /**
     * Compression runs inside map; an IOException from CompressImgFunc ends the stream with that
     * error.
     */
    public static Observable<String> compressAndUpload(File file) {
        return Observable.just(file).map(new CompressImgFunc()).flatMap(new Function<File, Observable<String>>() {
            @Override
            public Observable<String> apply(File pendingFile) {
                if (pendingFile == null) {
                    return Observable.error(new IOException("file exception"));
                }
                return uploadCompressedFile(pendingFile);
            }
        });
    }


    public static class CompressImgFunc implements Function<File, File> {

        @Override
        public File apply(File pendingFile) throws IOException {
            try {
                // Luban compresses the single loaded file, and the first element of the result
                // list is taken as its output.
                List<File> files = Luban.with(LibApplication.getInstance()).load(pendingFile).get();

                File res = files.get(0);

                return res;
            } catch (IOException e) {
                throw e;
            }
        }
    }


    /**
     * Extends Throwable so it can travel through emitter.onError and carry the Qiniu status code
     * to the retry handler.
     */
    private static class QiniuTokenException extends Throwable {

        private int code;

        QiniuTokenException(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }


    /**
     * Each uploadCompressedFile call builds a new instance, so retried limits one upload to at
     * most one token refresh.
     */
    private static class QiniuTokenExpireFunc implements Function<Observable<? extends Throwable>, Observable<?>> {

        private boolean retried;


        @Override
        public Observable<?> apply(Observable<? extends Throwable> observable) {
            return retryOnExpire(observable);
        }

        Observable<?> retryOnExpire(Observable<? extends Throwable> errorObservable) {
            return errorObservable.flatMap(new Function<Throwable, Observable<?>>() {
                @Override
                public Observable<?> apply(Throwable throwable) {
                    return handleError(throwable);
                }

                Observable<?> handleError(Throwable throwable) {
                    // Errors of any other type skip the check and reach the final Observable.error
                    // unchanged.
                    if (throwable instanceof QiniuTokenException) {
                        QiniuTokenException exception = (QiniuTokenException)
                                throwable;
                        Logger.log("QiniuTokenException code=" + exception.getCode());
                        // token 失效时重新获取 token 后重试
                        if ((exception.getCode() == 401
                                || exception.getCode() == -4) && !retried) {
                            retried = true;
                            // The refresh request runs on the io scheduler, separate from the
                            // scheduler of the failed upload.
                            return HttpManager.getInstance().create(CommonApiService.class).loadUploadToken("qiniu")
                                    .subscribeOn(Schedulers.io())
                                    .doOnNext(new Consumer<HttpResult<PostQiuTokenResponse.Result>>() {
                                        @Override
                                        public void accept(HttpResult<PostQiuTokenResponse.Result> resultHttpResult) {
                                            saveToken(resultHttpResult);
                                        }

                                        void saveToken(HttpResult<PostQiuTokenResponse.Result> resultHttpResult) {
                                            Logger.log("获取qiniu token成功");
                                            PostQiuTokenResponse.Result resultBean = resultHttpResult.getData();
                                            String token = resultBean.getUpload_token();
                                            String expire = resultBean.getExpire();

                                            long timestamp = 0;
                                            if (!TextUtils.isEmpty(expire)) {
                                                timestamp = TimeUtil.toMillis(expire);
                                            }
                                            // Stores the same two keys that handleResult writes,
                                            // so a later ensureToken sees the refreshed token and
                                            // expiry.
                                            VkSPUtils.getInstance().put(EXPIRE_KEY, timestamp);
                                            VkSPUtils.getInstance().put(TOKEN_KEY, token);
                                        }
                                    });
                        }
                    }
                    return Observable.error(throwable);
                }
            });
        }
    }

    /**
     * 清除Token
     */
    public static void clearToken() {
        // Removing the expiry makes it default to 0, so the next ensureToken always requests a new
        // token.
        VkSPUtils.getInstance().remove(EXPIRE_KEY);
        VkSPUtils.getInstance().remove(TOKEN_KEY);
    }
}

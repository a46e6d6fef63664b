/*
 * Uploads images to Qiniu cloud storage in two ways. The callback path decodes a downscaled
 * bitmap, builds a dated object key, JPEG-encodes it and passes the bytes with the cached upload
 * token to a shared UploadManager. The Rx path compresses a file, uploads it and emits the
 * resulting key; on a 401 or -4 error it fetches a new token once and tries again. The token and
 * its expiry time are cached in preferences by ensureToken and requestToken. The callback upload
 * reads the cached token without checking it, so callers should run ensureToken first.
 */
package com.aldemex.activity.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.aldemex.activity.common.apiservice.CommonApiService;
import com.aldemex.activity.model.oldResponse.PostQiuTokenResponse;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.utils.BitmapUtils;
import com.aldemex.activity.common.utils.FileUtils;
import com.aldemex.activity.utils.SPUtil;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.utils.VkSPUtils;
import com.aldemex.activity.utils.luban.Luban;
import com.aldemex.libvanke.LibApplication;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;
import com.aldemex.libvanke.varyview.IInteractorView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 七牛上传的封装类，支持上传bitmap和file文件
 *
 */
public class QiniuUploader {

    public static final String TAG = "QiniuUploader";

    /**
     * Preference key for the cached upload token; it is prefixed with TAG so it does not clash
     * with other stored values.
     */
    private static final String KEY_QINIU_TOKEN = TAG + "KEY_QINIU_TOKEN";
    /**
     * Preference key for the token's expiry time in epoch milliseconds, which ensureToken compares
     * with System.currentTimeMillis.
     */
    public static final String KEY_QINIU_EXPIRE = TAG + "KEY_QINIU_EXPIRE";

    /**
     * One UploadManager is shared by the byte-array upload and the Rx file upload.
     */
    private static UploadManager uploadManager = new UploadManager();

    /**
     * context 未使用，直接转调 upload(final String filePath, String path, UpCompletionHandler handler)
     */
    public static void upload(Context context, final String filePath, String path, UpCompletionHandler handler) {
        // The Context argument is ignored; all work happens in the three-argument overload.
        upload(filePath, path, handler);
    }

    /**
     * @param filePath 图片存储地址
     * @param path     子路径，自己设定分类
     * @param handler  结果回调
     */
    public static void upload(final String filePath, String path, UpCompletionHandler handler) {

        //按最大1080x1920采样解码图片
        Bitmap bitmap = BitmapUtils.decodeSampledBitmap(filePath, 1080, 1920);


        // A failed or empty decode reports through the handler with null key, info and response,
        // so every handler must accept all-null arguments.
        if (bitmap == null || bitmap.getByteCount() == 0) {

            handler.complete(null, null, null);
            ToastUtils.getInstance().show("请检查图片是否有错误");
            return;
        }

        //文件名以日期开头
        String fileDate = TimeUtil.formatDate(System.currentTimeMillis());
        // The key is the date, an optional sub-path, a random UUID and the decoded size. For
        // example, a 720x1280 bitmap with path "avatar" gives fileDate + "/avatar/" + uuid +
        // "-720X1280.jpg".
        final String key;
        //文件名加上分辨率
        if (TextUtils.isEmpty(path)) {
            //如果路径为空,则不携带文件子路径
            key = fileDate + "/" + UUID.randomUUID().toString() + "-" + bitmap.getWidth() + "X" + bitmap.getHeight() + ".jpg";
        } else {
            key = fileDate + "/" + path + "/" + UUID.randomUUID().toString() + "-" + bitmap.getWidth() + "X" + bitmap.getHeight() + ".jpg";
        }


        final ByteArrayOutputStream stream = new ByteArrayOutputStream(); //字节数组输出流

        // Encodes at full quality first and measures the result in whole kilobytes, so that
        // integer division decides whether a second pass runs.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);  //以JPEG编码

        // For example, 204800 bytes gives 200 and is kept, while 205824 bytes gives 201 and is
        // re-encoded at quality 50. The second pass runs once, whatever size it produces.
        if (stream.toByteArray().length / 1024 > 200) {//大于200kb
            Logger.logWithTag("压缩图片大小", "Before：" + (stream.toByteArray().length / 1024));
            stream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);
            Logger.logWithTag("压缩图片大小", "After：" + (stream.toByteArray().length / 1024));
        }


        // Rebuilds the manager if the static field has been cleared, so put never runs on null.
        if (uploadManager == null) uploadManager = new UploadManager();
        // The token comes from VkSPUtils with an empty default, and its expiry is not checked
        // here.
        uploadManager.put(
                stream.toByteArray(), //图片字节数组
                key, //文件名称
                VkSPUtils.getInstance().getString(KEY_QINIU_TOKEN, ""), //七牛token
                handler,
                null);

        // put has already received its own byte array from toByteArray, so closing the stream here
        // does not affect the upload. An IOException reports all-null values to the same handler.
        try {
            stream.flush();
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
            handler.complete(null, null, null);
        }

    }

    /**
     * 确保七牛token有效，有效或重新获取成功后回调listener
     */
    public static void ensureToken(IInteractorView iInteractorView, OnQiniuTokenCompleteListener listener) {
        // An expiry of 0, the default when nothing is stored, is always in the past, so a token is
        // requested when none has been fetched yet.
        if (VkSPUtils.getInstance().getLong(KEY_QINIU_EXPIRE, 0L) > System.currentTimeMillis()) {
            Logger.logWithTag("七牛Token有效", VkSPUtils.getInstance().getString(KEY_QINIU_TOKEN, ""));
            if (listener != null) {
                listener.onTokenReady();
            }
        } else {
            requestToken(iInteractorView, listener);
        }
    }

    /**
     * Asks the server for a "qiniu" upload token through RxManager, with the RxSubscriber tied to
     * the given view. On success it stores the expiry before the token, then notifies the
     * listener. If the response has no data, or the request fails, nothing is stored and the
     * listener is not called.
     */
    public static void requestToken(IInteractorView iInteractorView, final OnQiniuTokenCompleteListener listener) {
        CommonApiService apiService = HttpManager.getInstance().create(CommonApiService.class);
        new RxManager().subscribe(apiService.loadUploadToken("qiniu"), new RxSubscriber(iInteractorView) {
            @Override
            protected void onSuccess(Object data) {
                handleTokenResult((HttpResult<PostQiuTokenResponse.Result>) data);
            }

            protected void handleTokenResult(HttpResult<PostQiuTokenResponse.Result> data) {
                PostQiuTokenResponse.Result token = data.getData();
                if (null != token) {
                    String upToken = token.getUpload_token();
                    String expireTime = token.getExpire();
                    // A missing expire string leaves the expiry at 0, so the next ensureToken call
                    // asks for a token again.
                    long tokenExpire = 0L;
                    if (!TextUtils.isEmpty(expireTime)) {
                        tokenExpire = TimeUtil.parseExpireTime(expireTime);
                    }
                    VkSPUtils.getInstance().put(KEY_QINIU_EXPIRE, tokenExpire);
                    VkSPUtils.getInstance().put(KEY_QINIU_TOKEN, upToken);
                    Logger.logWithTag("七牛Token重新获取", VkSPUtils.getInstance().getString(KEY_QINIU_TOKEN, ""));
                    if (listener != null) {
                        listener.onTokenReady();
                    }
                }

            }

            @Override
            protected void onFail(Throwable t) {
                // On failure the user only sees a toast; the listener never runs, so a waiting
                // caller gets no callback.
                ToastUtils.getInstance().show("获取图片上传凭证失败,请重试");
            }

            @Override
            public int getLoadType() {
                return 1;
            }
        });
    }

    /**
     * Wraps a file upload in an Observable that emits the uploaded key and then completes. The key
     * comes from buildKey and the token is read from SPUtil. An unsuccessful response becomes a
     * QiniuTokenException built from the response info, which QiniuTokenExpireFunc then inspects.
     */
    private static Observable<String> uploadWithToken(final File file) {
        return Observable.b(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                uploadManager.put(file, buildKey(file), (String) SPUtil.getValue(KEY_QINIU_TOKEN, ""), new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.b()) {
                            subscriber.onNext(key);
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new QiniuTokenException(info.a, info.e));
                        }
                    }
                }, null);
            }
        }).i(new QiniuTokenExpireFunc());
    }

    /**
     * 上传因token失效(401或-4)失败时，重新获取token后重试，其余错误直接抛出
     */
    private static class QiniuTokenExpireFunc implements Func1<Observable<? extends Throwable>, Observable<?>> {
        @Override
        public Observable<?> call(Observable<? extends Throwable> attempts) {
            return attempts.c(new Func1<Throwable, Observable<?>>() {
                // This flag lives in the anonymous function, which is created once for each stream
                // of upload errors, so each upload fetches a new token at most once.
                private boolean tokenRefreshed;

                @Override
                public Observable<?> call(Throwable throwable) {
                    if (throwable instanceof QiniuTokenException) {
                        QiniuTokenException tokenException = (QiniuTokenException) throwable;
                        Logger.log("QiniuTokenException code=" + tokenException.getCode());
                        // Only code 401 or -4 fetches a new token, and only once. When that request
                        // emits, the stored token is replaced before the upload resubscribes, so the
                        // retry reads the new value. Other errors, a repeat, and a failed token
                        // request end the stream with an error.
                        if (!tokenRefreshed && (tokenException.getCode() == 401 || tokenException.getCode() == -4)) {
                            tokenRefreshed = true;
                            return HttpManager.getInstance().create(CommonApiService.class).loadUploadToken("qiniu")
                                    .b(Schedulers.e())
                                    .b(new Action1<HttpResult<PostQiuTokenResponse.Result>>() {
                                        @Override
                                        public void call(HttpResult<PostQiuTokenResponse.Result> postQiuTokenResponse) {
                                            Logger.log("获取qiniu token成功");
                                            PostQiuTokenResponse.Result token = postQiuTokenResponse.getData();
                                            String upToken = token.getUpload_token();
                                            String expireTime = token.getExpire();
                                            long tokenExpire = 0L;
                                            if (!TextUtils.isEmpty(expireTime)) {
                                                tokenExpire = TimeUtil.parseExpireTime(expireTime);
                                            }
                                            // Stores into SPUtil, the store uploadWithToken reads;
                                            // the expiry becomes 0 if the server sent none.
                                            SPUtil.putValue(KEY_QINIU_EXPIRE, tokenExpire);
                                            SPUtil.putValue(KEY_QINIU_TOKEN, upToken);
                                        }
                                    });
                        }
                    }
                    // Every error other than a first 401 or -4 is passed on unchanged, so the
                    // upload is not retried.
                    return Observable.error(throwable);
                }
            });
        }
    }

    /**
     * Carries the Qiniu status code next to the message so the token handler can test it for 401
     * or -4.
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
     * Reads only the image bounds to put the size into the key. For example, an 800x600 file named
     * "a.png" gives fileDate + "/" + uuid + "-800X600" + FileUtils.getSuffix("a.png").
     */
    private static String buildKey(File file) {
        String fileDate = TimeUtil.formatDate(System.currentTimeMillis());

        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        // 只解码尺寸，此时decodeFile返回null，宽高写在opt中
        BitmapFactory.decodeFile(file.getPath(), opt);
        String key;
        // A file that cannot be read as an image reports non-positive bounds, so its key uses the
        // original file name after the UUID.
        if (opt.outWidth > 0 && opt.outHeight > 0) {
            key = fileDate + "/" + UUID.randomUUID().toString() + "-" + opt.outWidth + "X" + opt.outHeight + FileUtils.getSuffix(file.getName());
        } else {
            key = fileDate + "/" + UUID.randomUUID().toString() + "-" + file.getName();
        }
        return key;
    }

    /**
     * 上传图片，已是url的直接返回
     *
     * @param file 文件
     * @return 上传后的文件key
     */
    public static Observable<String> uploadFile(String file) {
        // A string that is already a URL is emitted unchanged in place of a key, so uploaded and
        // local images can be passed together.
        if (StrUtil.isUrl(file)) {
            return Observable.just(file);
        } else {
            return uploadFile(new File(file));
        }
    }

    /**
     * 上传图片，先压缩图片，然后再上传
     *
     * @param file 文件
     * @return 上传后的文件key
     */
    public static Observable<String> uploadFile(File file) {
        // The file is compressed by CompressImgFunc first; a null result turns into an IOException
        // error instead of an upload.
        return Observable.just(file).e(new QiniuUploader.CompressImgFunc())
                .c(new Func1<File, Observable<String>>() {
                    @Override
                    public Observable<String> call(File file) {
                        if (file == null) {
                            return Observable.error(new IOException("file exception"));
                        } else {
                            return uploadWithToken(file);
                        }
                    }
                });
    }

    /**
     * Compresses the image with Luban using the application context, and returns null on
     * IOException so that uploadFile can turn the failure into an error.
     */
    public static class CompressImgFunc implements Func1<File, File> {
        @Override
        public File call(File file) {
            try {
                return Luban.with(LibApplication.getInstance()).load(file).get();
            } catch (IOException e) {
                return null;
            }
        }
    }

    /**
     * Called only when a valid token is stored, either already cached or newly fetched; it is
     * never called on failure.
     */
    public interface OnQiniuTokenCompleteListener {
        void onTokenReady();
    }
}

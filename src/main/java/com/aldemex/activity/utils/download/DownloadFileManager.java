/*
 * Downloads a file through CommonApiService into the base directory and, on success, stores its
 * path in the current user's preferences under the caller's key. The pipeline maps the response
 * body to a stream, then to the written File (null on write failure), then to a Boolean that says
 * whether the file exists. The subscription is registered with the app's RxManager, and a failed
 * request deletes whatever was written.
 */
package com.aldemex.activity.utils.download;

import com.aldemex.activity.App;
import com.aldemex.activity.common.apiservice.CommonApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.utils.FileUtils;
import com.aldemex.activity.utils.VkSPUtils;
import com.aldemex.libvanke.data.HttpManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class DownloadFileManager {
    public static void downloadFile(final String prefKey, final String fileUrl, final String fileName) {
        // The target path is fixed before the request starts, and it is the value saved to
        // preferences if the download succeeds.
        final String path = FileUtils.joinPath(FileUtils.getBasePath(false), fileName);
        final File file = new File(path);

        // No schedulers are set on this chain here, so the thread it runs on depends on
        // HttpManager and the RxManager registration.
        App.getInstance().getRxManager().add(createDownloadObservable(fileUrl, file), new RxSubscriber<Boolean>() {
            @Override
            protected void onSuccess(Boolean success) {
                deliverResult(success);
            }

            protected void deliverResult(Boolean success) {
                // A false result happens when writing failed or the file is missing afterwards;
                // the write step has already deleted the file in the first case.
                if (success) {
                    // Stores the full local path under prefKey so later reads can locate the
                    // downloaded file for this user.
                    VkSPUtils.getForCurrentUser().putString3(prefKey, path);
                }
            }

            @Override
            protected void onFail(Throwable e) {
                // Covers network errors and any exception thrown in the map steps, removing a
                // partial file.
                FileUtils.deletePath(file.getAbsolutePath());
            }
        });
    }

    private static Observable<Boolean> createDownloadObservable(String url, final File file) {
        return HttpManager.getInstance().create(CommonApiService.class).download(url)
                .map(new Func1<ResponseBody, InputStream>() {
                    @Override
                    public InputStream call(ResponseBody responseBody) {

                        return toStream(responseBody);
                    }

                    public InputStream toStream(ResponseBody responseBody) {
                        // The body is read as it is consumed, so the bytes are pulled during the
                        // write in the next step.
                        return responseBody.byteStream();
                    }
                })
                .map(new Func1<InputStream, File>() {
                    @Override
                    public File call(InputStream inputStream) {

                        return writeToFile(inputStream);
                    }

                    public File writeToFile(InputStream inputStream) {
                        try {
                            // ensureFile prepares the target before the stream is copied into it.
                            FileUtils.ensureFile(file);
                            FileUtils.writeStream(inputStream, file);

                            return file;
                        } catch (IOException e) {
                            e.printStackTrace();
                            // An IOException deletes the partial file and returns null, so the
                            // last step yields false instead of an error.
                            FileUtils.deleteFile(file);

                            return null;
                        }
                    }
                })
                .map(new Func1<File, Boolean>() {
                    @Override
                    public Boolean call(File file) {

                        return checkExists(file);
                    }

                    public Boolean checkExists(File file) {
                        try {
                            // A null file from the write step becomes false.
                            return file != null && file.exists();

                        } catch (Exception e) {
                            e.printStackTrace();

                            return false;
                        }
                    }
                });
    }
}

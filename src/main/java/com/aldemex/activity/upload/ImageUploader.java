/*
 * Gives older screens callbacks and a single upload call that share one static UploadManager.
 * start and prepare call the listener back at once, and upload reads the whole file into memory
 * before putting it under the given key.
 */
package com.aldemex.activity.upload;

import android.content.Context;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Uploads the older screens' pictures to the picture store; the key names each upload. */
public class ImageUploader {
    private static final UploadManager MANAGER = new UploadManager();

    /** What a screen does once uploads may start. */
    public interface UploadListener {
        default void onReady() {
        }

        default void onUploadStart() {
        }
    }

    public static void start(Context context, UploadListener listener) {
        listener.onUploadStart();
    }

    public static void prepare(Context context, UploadListener listener) {
        listener.onReady();
    }

    public static void upload(Context context, String path, String key, UpCompletionHandler handler) {
        try {
            // The file is read into a byte array first, so a large picture is held in memory in
            // full while it is uploaded.
            MANAGER.put(Files.readAllBytes(new File(path).toPath()), key, "", handler, null);
        } catch (IOException e) {
            // A file that cannot be read still reaches the handler, with a ResponseInfo built from
            // -1 and the exception's message, so callers have one completion path for success and
            // failure.
            handler.complete(key, new ResponseInfo(-1, e.getMessage(), null), null);
        }
    }
}

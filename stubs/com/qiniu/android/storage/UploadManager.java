// Stand-in for the Qiniu upload SDK (com.qiniu.android; the 7.x API is not served): an upload keeps the
// file on this machine (under java.io.tmpdir/qiniu-uploads, named by its key) and answers on the
// main thread with status 200 and {"key", "hash", "url"}, the url being the kept file's address.
package com.qiniu.android.storage;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import com.qiniu.android.http.ResponseInfo;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadManager {
    /**
     * The token and options are ignored and nothing goes over the network, unlike Qiniu's
     * UploadManager, which sends the data to Qiniu's storage under the upload token's authority.
     */
    public void put(byte[] data, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        String name = key != null ? key : hash(data);
        File dir = new File(System.getProperty("java.io.tmpdir"), "qiniu-uploads");
        File target = new File(dir, name.replace('/', '_'));
        ResponseInfo info;
        JSONObject response = null;
        try {
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(target)) {
                out.write(data);
            }
            response = new JSONObject().put("key", name).put("hash", hash(data)).put("url", Uri.fromFile(target).toString());
            info = new ResponseInfo(200, null, target.getPath());
        } catch (IOException | JSONException e) {
            info = new ResponseInfo(-1, e.getMessage(), null);
        }
        ResponseInfo answer = info;
        JSONObject body = response;
        new Handler(Looper.getMainLooper()).post(() -> handler.complete(name, answer, body));
    }

    public void put(File file, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        try {
            put(Files.readAllBytes(file.toPath()), key, token, handler, options);
        } catch (IOException e) {
            ResponseInfo info = new ResponseInfo(-1, e.getMessage(), null);
            new Handler(Looper.getMainLooper()).post(() -> handler.complete(key, info, null));
        }
    }

    private static String hash(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(data)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

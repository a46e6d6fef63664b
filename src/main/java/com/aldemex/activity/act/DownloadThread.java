/*
 * Downloads url on its own thread into the app's external Downloads folder as fenvotra_update.apk.
 * It reports to DialogActivity through progressHandler: code 10 at the start, 11 with bytes so far
 * and the total after each chunk, 12 when finished, and 13 when downloadCancelled is seen. Both
 * fields must be set before start, since neither is checked for null.
 */
package com.aldemex.activity.act;

import android.os.Environment;

import com.squareup.okhttp.Response;
import com.aldemex.activity.utils.download.FileDownloader;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 下载文件并安装
 */
class DownloadThread extends Thread {
    String url;
    DialogActivity activity;

    @Override
    public void run() {
        activity.progressHandler.sendMessage(activity.progressHandler.obtainMessage(10));
        Response response = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            response = FileDownloader.download(url);
            // OkHttp reports -1 when the length is unknown, which leaves totalSize at or below
            // zero, so no code 11 messages are sent.
            int totalSize = (int) response.body().contentLength();
            int currentSize = 0;
            is = response.body().byteStream();
            if (is != null) {
                activity.apkFile = new File(
                        activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                        "fenvotra_update.apk");
                fos = new FileOutputStream(activity.apkFile);
                // Copies in 1 KB chunks; currentSize adds the bytes each read returns.
                byte[] b = new byte[1024];
                int len = 0;
                while ((len = is.read(b)) != -1) {
                    // Cancel is checked before each write; returning leaves a partial file, and
                    // the finally block still closes the streams and body.
                    if (activity.downloadCancelled) {
                        activity.progressHandler.sendMessage(activity.progressHandler.obtainMessage(13));
                        return;
                    }
                    fos.write(b, 0, len);
                    currentSize = currentSize + len;
                    if (0 < totalSize) {
                        activity.progressHandler.sendMessage(activity.progressHandler.obtainMessage(11, currentSize, totalSize));
                    }
                }
            }
            fos.flush();
            if (fos != null) {
                fos.close();
            }
            // Code 12 is posted only after the copy loop ends without an exception.
            activity.progressHandler.sendMessage(activity.progressHandler.obtainMessage(12));
        } catch (Exception e) {
            // A failure is only printed; no code 12 or 13 is posted, so the progress area keeps
            // its last state.
            e.printStackTrace();
        } finally {
            closeQuietly(fos);
            closeQuietly(is);
            if (response != null) {
                closeQuietly(response.body());
            }
        }
    }

    /**
     * Ignores null and swallows close errors, so one failing close does not stop the others in the
     * finally block.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}

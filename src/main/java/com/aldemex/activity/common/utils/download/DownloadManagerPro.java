/*
 * Wraps a system DownloadManager to read one download's progress. queryProgress filters by id and
 * takes bytes downloaded so far, total bytes and status from the first matching row.
 */
package com.aldemex.activity.common.utils.download;

import android.app.DownloadManager;
import android.database.Cursor;
import android.net.Uri;

import java.lang.reflect.Method;

public class DownloadManagerPro {

    public DownloadManager downloadManager;

    public static final Uri DOWNLOADS_URI = Uri
            .parse("content://downloads/my_downloads");

    public static Method sMethodOne = null;
    public static Method sMethodTwo = null;

    public static boolean sInitialized = false;
    public static boolean sReflectionReady = false;

    public DownloadManagerPro(DownloadManager downloadManager) {
        this.downloadManager = downloadManager;
    }

    public int[] queryProgress(long downloadId) {
        // These defaults are returned unchanged when the cursor is null or has no row for the id.
        int[] array = {-1, -1, 0};
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = null;
        try {

            cursor = downloadManager.query(query);

            if (cursor != null && cursor.moveToFirst()) {
                array[0] = cursor.getInt(cursor
                        .getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));

                array[1] = cursor.getInt(cursor
                        .getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

                array[2] = cursor.getInt(cursor
                        .getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            // Runs even when a column lookup throws, so the cursor is always closed.
            if (cursor != null) {
                cursor.close();
            }
        }
        return array;
    }

    public static class RequestPro extends DownloadManager.Request {

        protected RequestPro() {
            super((Uri) null);
        }
    }
}

/*
 * Wraps a system DownloadManager to read one download's progress and status through a query
 * cursor. queryStatus returns three ints and falls back to defaults when the id matches no row.
 */
package com.aldemex.activity.utils.download;

import android.app.DownloadManager;
import android.database.Cursor;
import android.net.Uri;

import java.lang.reflect.Method;

public class DownloadManagerPro {
    public static final Uri contentUri = Uri.parse("content://downloads/my_downloads");
    private DownloadManager downloadManager;
    private static Method sMethodCache;
    private static Method sMethodCacheAlt;
    private static boolean sFieldsLoaded;
    private static boolean sAltFieldsLoaded;
    public static class RequestPro extends DownloadManager.Request {
        private static Method sFirstMethod;
        private static Method sSecondMethod;
        private static boolean sFirstMethodLoaded;
        private static boolean sSecondMethodLoaded;
        protected RequestPro() {
            super(null);
        }
    }

    public DownloadManagerPro(DownloadManager object) {
        downloadManager = object;
    }

    /**
     * <ul>
     * <li>array[0]: bytesSoFar</li>
     * <li>array[1]: bytesTotal</li>
     * <li>array[2]: statusCode</li>
     * </ul>
     *
     * @param downloadId
     *            id of the download
     * @return array holding bytesSoFar, bytesTotal, and DownloadManager status
     *         code
     */
    public int[] queryStatus(long downloadId) {
        // Defaults returned when the query has no row; for example an unknown id gives {-1, -1,
        // 0}.
        int[] result = { -1, -1, 0 };

        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = null;
        try {
            cursor = downloadManager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the column is missing,
                // while the status read below uses getColumnIndex, which returns -1 in that case.
                result[0] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                result[1] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                // The status is one of DownloadManager's STATUS_ constants.
                result[2] = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            // Runs in finally so the cursor is closed even when a column lookup throws.
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }
}

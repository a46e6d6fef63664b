/*
 * Handles DownloadManager broadcasts. A finished download is passed on for the install-permission
 * check, and a click on the download notification removes those downloads and shows a cancellation
 * toast.
 */
package com.aldemex.activity.common.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.aldemex.activity.common.utils.download.VersionUpdateUtil;
import com.aldemex.libvanke.util.ToastUtils;

public class DownloadReceiver extends android.content.BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        if (TextUtils.equals(intent.getAction(), DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            // -1 is passed on when the extra is missing, and the id is not checked here.
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (downloadManager != null) {
                VersionUpdateUtil.checkInstallPermission(context, downloadId);
            }
        } else if (TextUtils.equals(intent.getAction(), DownloadManager.ACTION_NOTIFICATION_CLICKED)) {
            long[] ids = intent.getLongArrayExtra(DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS);
            if (downloadManager != null) {
                // DownloadManager.remove stops each running download and deletes any partial or
                // complete file.
                downloadManager.remove(ids);
            }
            // The toast is shown even when the download service could not be obtained.
            ToastUtils.getInstance().showText("已经取消下载");
        }
    }
}

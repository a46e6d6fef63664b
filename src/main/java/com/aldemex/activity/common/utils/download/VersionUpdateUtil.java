/*
 * Drives an app update. update opens an installed app store when any of the listed market packages
 * is present; otherwise it queues the APK with the system DownloadManager and keeps the id in
 * sCurrentDownLoadId. Installing is a second step: checkInstallPermission ensures that on Android
 * O and later the app may install packages, sending the user to the unknown-sources settings
 * screen if not. install then turns the finished download into a file and opens the package
 * installer on it. fileName is shared: download sets it from the URL, and install on N and later
 * falls back to it.
 */
package com.aldemex.activity.common.utils.download;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.Permission;
import com.aldemex.activity.R;
import com.aldemex.activity.common.itfc.VsCallback;
import com.aldemex.activity.common.utils.AppUtils;
import com.aldemex.libvanke.base.BaseAppManager;
import com.aldemex.libvanke.permission.PermissionAction;
import com.aldemex.libvanke.util.ToastUtils;

import io.reactivex.functions.Consumer;

import java.io.File;

@Keep
public class VersionUpdateUtil {
    /**
     * Request code sent with the unknown-sources settings intent, so the activity's result handler
     * can recognise the return.
     */
    public static final int REQUEST_GET_UNKNOWN_APP_SOURCES = 10011;
    /**
     * Marks that the store was opened and nothing was downloaded; install ignores any negative id.
     */
    public static final int MARKET_DOWNLOAD_ID = -1;
    /**
     * Static, so the process keeps a single id, and each update call overwrites it.
     */
    public static long sCurrentDownLoadId = MARKET_DOWNLOAD_ID;

    /**
     * Holds only until download replaces it with the URL's last path segment.
     */
    private static String fileName = "fenvotra.apk";

    /**
     * Package names of app stores; if any of them is installed, update opens the store instead of
     * downloading.
     */
    private static final String[] CHANNELS = {
            "com.xiaomi.market",
            "com.huawei.appmarket",
            "com.wandoujia.phoenix2",
            "com.tencent.android.qqdownloader",
            "cn.goapk.market",
            "com.baidu.appsearch",
            "com.oppo.market",
            "com.bbk.appstore",
            "com.meizu.mstore"
    };

    public static long update(Context context, String url) {
        if (isMarketInstalled(context)) {
            gotoMarket(context);
            sCurrentDownLoadId = MARKET_DOWNLOAD_ID;
        } else {
            sCurrentDownLoadId = download(context, url);
        }
        return sCurrentDownLoadId;
    }

    /**
     * Goes straight to install without the permission check.
     */
    public static void installApk(Context context, final long downloadId){
        install(context, downloadId);
    }

    public static void checkInstallPermission(final Context context, final long downloadId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = context.getPackageManager().canRequestPackageInstalls();
            if (!b) {
                //打开权限管理界面，让用户开启安装权限
                Activity activity = BaseAppManager.getInstance().getCurrentActivity();
                if(activity != null) {
                    String[] permission = {Manifest.permission.REQUEST_INSTALL_PACKAGES};
                    AppUtils.checkPermissionsWithOutDialog((FragmentActivity) activity, new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            // Only a grant installs; both other branches open the same settings
                            // screen, so the rationale flag makes no difference.
                            if (permission.granted) {
                                installApk(context, downloadId);
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                Uri packageURI = Uri.parse("package:" + context.getPackageName());
                                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                                activity.startActivityForResult(intent, REQUEST_GET_UNKNOWN_APP_SOURCES);
                            } else {
                                Uri packageURI = Uri.parse("package:" + context.getPackageName());
                                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                                activity.startActivityForResult(intent, REQUEST_GET_UNKNOWN_APP_SOURCES);
                            }
                        }
                    }, permission);
                }
            }else {
                install(context, downloadId);
            }
        } else {
            install(context, downloadId);
        }
    }

    public static void checkPermission(FragmentActivity activity, VsCallback<Boolean> callback){
        String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // A grant reports true to the callback; a denial finishes the activity and the callback is
        // never called.
        AppUtils.checkPermissions(activity, new PermissionAction.ApplyPermissionResultListener() {
            @Override
            public void onResult(boolean b, String s) {
                if (b) {
                    callback.onSuccess(true);
                } else {
                    activity.finish();
                }
            }
        }, permission);
    }

    public static long download(Context context, String url) {
        Uri uri = Uri.parse(url);
        // For a URL whose path ends in /release.apk, fileName becomes release.apk, and the file is
        // saved under that name in the app's external Downloads folder.
        fileName = uri.getLastPathSegment();
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // The notification shows while downloading and stays after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle(context.getString(R.string.app_name));
        request.setDescription(context.getString(R.string.download_ing));
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName);
        request.setMimeType("application/vnd.android.package-archive");
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Stays 0 if the DownloadManager service is unavailable; the toast appears either way.
        long l = 0;
        if (manager != null) {
            l = manager.enqueue(request);
        }
        ToastUtils.getInstance().showText(context.getString(R.string.download_ing));
        return l;
    }

    private static void gotoMarket(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        try {
            // Opens this app's page through a market details link, which the installed store
            // handles.
            intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
        } catch (Exception e) {
            ToastUtils.getInstance().showText(e.toString());
        }

        context.startActivity(intent);
    }

    private static void install(Context context, long downloadId) {
        // Returns early for MARKET_DOWNLOAD_ID or any other negative id, and for a null context.
        if (downloadId < 0 || context == null) {
            return;
        }

        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadManager == null) {
            return;
        }
        Intent intent = new Intent();
        // Needed because the context may not be an Activity, and starting an activity from such a
        // context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);

        Uri apkUri;
        // From N on, handing a file URI to another app raises FileUriExposedException, so a
        // FileProvider content URI with read and write grants is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File downloadedApk = queryDownloadedApk(context, downloadId);
            // Only the downloaded file's name is kept, and the directory is rebuilt as the
            // external Downloads folder that download wrote to. If no successful row is found, the
            // name falls back to fileName.
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), downloadedApk != null ? downloadedApk.getName() : fileName);
            // getUriForFile looks up the provider with authority packageName plus .FileProvider
            // and throws if that file's path is outside the provider's configured roots.
            apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            // Before N, the DownloadManager's local path is used directly as a file URI.
            File apkFile = queryDownloadedApk(context, downloadId);
            apkUri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    public static boolean isMarketInstalled(Context context) {
        return AppUtils.isAnyPackageInstalled(context, CHANNELS);
    }

    /**
     * Accepts only rows with STATUS_SUCCESSFUL, so an unfinished or failed download gives null. A
     * found row's local URI string is turned into a File through its path.
     */
    private static File queryDownloadedApk(Context context, long downloadId) {

        File targetApkFile = null;
        DownloadManager downloader = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloader == null) {
            return null;
        }
        if (downloadId != -1L) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
            Cursor cur = downloader.query(query);
            if (cur != null) {
                if (cur.moveToFirst()) {
                    String uriString = cur.getString(cur.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    if (!TextUtils.isEmpty(uriString)) {
                        Uri uri = Uri.parse(uriString);
                        if (uri != null && uri.getPath() != null) {
                            targetApkFile = new File(uri.getPath());
                        }
                    }
                }
                // The cursor is closed whether or not a row matched.
                cur.close();
            }
        }
        return targetApkFile;
    }
}

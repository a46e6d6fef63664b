/*
 * Drives an app update. startUpdate opens this app's page in a store app if any listed store
 * package is installed; otherwise it queues the download with the system DownloadManager and keeps
 * the id in the static downloadId. installApk later opens the package installer for a finished
 * download id, on Android O and up first getting permission to install packages. A separate helper
 * requests storage permission and reports only a grant.
 */
package com.aldemex.activity.utils.download;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.aldemex.activity.R;
import com.aldemex.activity.common.itfc.VsCallback;
import com.aldemex.activity.utils.AppUtils;
import com.aldemex.libvanke.base.BaseAppManager;
import com.aldemex.libvanke.util.ToastUtils;

import me.iwf.photopicker.PermissionAction;

import rx.functions.Action1;

public class VersionUpdateUtil {
    /**
     * -1 means nothing was queued, including when the store path was taken. The field is static,
     * so every caller shares the last value.
     */
    public static long downloadId = -1;

    /**
     * The callback is called only on a grant, with true; a denial finishes the activity and never
     * calls back. The callback is not null-checked.
     */
    public static void requestStoragePermission(final Activity activity, final VsCallback<Boolean> callback) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new PermissionAction(activity, new PermissionAction.ApplyPermissionResultListener() {
            @Override
            public void applyResult(boolean granted, String permission) {
                if (granted) {
                    callback.onSuccess(true);
                } else {
                    activity.finish();
                }
            }
        }));
    }

    /**
     * hasMarketApp returns true if any one of these packages is installed.
     */
    private static final String[] MARKET_PACKAGES = {
            "com.xiaomi.market", //小米
            "com.huawei.appmarket", //华为市场
            "com.wandoujia.phoenix2", //豌豆荚
            "com.tencent.android.qqdownloader", //应用宝
            "cn.goapk.market", //安智市场
            "com.baidu.appsearch", //百度手机助手
            "com.oppo.market", //OPPO 应用商店
            "com.bbk.appstore",//vivo应用商店
            "com.meizu.mstore"//魅族应用商店
    };

    /**
     * 通过系统下载管理器下载
     *
     * @param url 下载地址
     * @return 下载 id
     */
    public static long enqueueDownload(Context context, String url) {
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // The notification shows while the download runs and stays after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle(context.getString(R.string.app_name));
        request.setDescription(context.getString(R.string.download_ing));
        // The file is saved in the app's external Downloads directory under the URL's last path
        // segment; a URL ending in /app-release.apk gives app-release.apk.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());

        // Stays 0 if the download service is unavailable; the toast below is shown either way.
        long downloadId = 0;
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager != null) {
            downloadId = manager.enqueue(request);
        }
        ToastUtils.getInstance().show(context.getString(R.string.download_ing));

        return downloadId;
    }

    public static long startUpdate(Context context, String url) {
        if (hasMarketApp(context)) {
            openMarketDetail(context);
            // Setting -1 makes a later installApk return without action, because launchInstaller
            // ignores negative ids.
            downloadId = -1;
        } else {
            downloadId = enqueueDownload(context, url);
        }

        return downloadId;
    }

    public static boolean hasMarketApp(Context context) {
        boolean hasInstallMarket = false;
        if (AppUtils.isAnyAppInstalled(context, MARKET_PACKAGES)) {
            hasInstallMarket = true;
        }

        return hasInstallMarket;
    }

    private static void openMarketDetail(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            // If parsing throws, the error is toasted and the intent is still started below,
            // without data.
            intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
        } catch (Exception e) {
            ToastUtils.getInstance().show(e.toString());
        }
        context.startActivity(intent);
    }

    public static void installApk(final Context context, final long id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O, the user must allow this app to install packages, and
            // canRequestPackageInstalls reports whether that is already allowed.
            if (!context.getPackageManager().canRequestPackageInstalls()) {
                // An activity is needed to request the permission and to open settings; when there
                // is none, installApk does nothing.
                final Activity activity = BaseAppManager.getInstance().getCurrentActivity();
                if (activity != null) {
                    new RxPermissions(activity)
                            .requestEach(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                            .subscribe(new Action1<Permission>() {
                                @Override
                                public void call(Permission permission) {
                                    handlePermission(permission);
                                }

                                @TargetApi(Build.VERSION_CODES.O)
                                public void handlePermission(Permission permission) {
                                    // The install starts only on a grant. Both denial branches
                                    // open the unknown-sources settings screen for this package
                                    // with request code 10011.
                                    if (permission.granted) { // Allow permission
                                        launchInstaller(context, id);
                                    } else if (permission.shouldShowRequestPermissionRationale) { // Deny permission with ask never again
                                        Uri packageUri = Uri.parse("package:" + context.getPackageName());
                                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                                        activity.startActivityForResult(intent, 10011);
                                    } else { // Deny permission
                                        Uri packageUri = Uri.parse("package:" + context.getPackageName());
                                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                                        activity.startActivityForResult(intent, 10011);
                                    }
                                }
                            });
                }
            } else { // Allow permission
                launchInstaller(context, id);
            }
        } else {
            launchInstaller(context, id);
        }
    }

    private static void launchInstaller(Context context, long downloadId) {
        // Returns silently for a negative id or null context, and below for a missing service or a
        // download with no file URI.
        if (downloadId < 0 || context == null) {
            return;
        }
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) {
            return;
        }
        Uri uri = manager.getUriForDownloadedFile(downloadId);
        if (uri == null) {
            return;
        }

        // API 24 and up use ACTION_INSTALL_PACKAGE with a read grant on the URI; older versions
        // use ACTION_VIEW with the APK MIME type in a new task.
        if (Build.VERSION.SDK_INT >= 24) {
            Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
            intent.setData(uri);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        }
    }
}

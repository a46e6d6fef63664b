/*
 * Shows a message dialog whose title, text and button labels come from intent extras; confirming
 * either logs the user out or starts an APK update download. initViews reads the extras, defaults
 * the update info to type 2, and registers a DownloadObserver on DownloadManagerPro.contentUri.
 * Each content change calls updateProgress, which queries the DownloadManager for downloadId and
 * posts a what-0 message to ProgressHandler. ProgressHandler also takes codes 10 to 13 from
 * DownloadThread to show, advance, install or hide the progress area. Type 1 updates block the
 * back key and make cancel exit the app, and the observer is unregistered in onDestroy.
 */
package com.aldemex.activity.act;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.content.FileProvider;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.dao.SharedPreferenceDao;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.http.response.CheckVersionResponse;
import com.aldemex.activity.common.utils.download.VersionUpdateUtil;
import com.aldemex.activity.utils.download.DownloadManagerPro;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 普通对话框
 */
public class DialogActivity extends BaseActivity {
    /**
     * Update data from the extras; when absent, a new Result with update type 2 is used, so it is
     * non-null after initViews.
     */
    private CheckVersionResponse.Result updateInfo;
    /**
     * When true, confirm logs out and finishes, cancel does nothing, and the back key is blocked.
     */
    private boolean logout;
    private DownloadManager downloadManager;
    private DownloadManagerPro downloadTracker;
    private ProgressBar progressBar;
    private TextView progressText;
    private Button confirmButton;
    private Button cancelButton;
    /**
     * Stays -1 until VersionUpdateUtil.download returns an id; onCancel removes the task only when
     * it differs from -1.
     */
    private long downloadId = -1; //文件下载Id
    private DownloadObserver downloadObserver;
    ProgressHandler progressHandler;
    /**
     * Read by DownloadThread before each chunk it writes; once true, the thread stops and posts
     * code 13.
     */
    boolean downloadCancelled = false;
    /**
     * Set and written by DownloadThread, then installed when code 12 arrives.
     */
    File apkFile;

    /**
     * Keeps at most two decimals and drops trailing zeros, e.g. 1.50 prints as "1.5".
     */
    private final DecimalFormat sizeFormat = new DecimalFormat("0.##");

    /**
     * Picks the largest unit the size reaches: 1572864 is at least 1048576, so 1572864/1048576
     * gives "1.5M"; 1536 gives "1.5K"; 500 gives "500B"; zero or negative gives "0M".
     */
    private CharSequence formatSize(long size) {
        if (size <= 0) {
            return "0M";
        } else if (size >= 1024 * 1024) {
            return new StringBuilder(16).append(sizeFormat.format((double) size / (1024 * 1024)))
                    .append("M").toString();
        } else if (size >= 1024) {
            return new StringBuilder(16).append(sizeFormat.format((double) size / 1024)).append("K").toString();
        } else {
            return size + "B";
        }
    }

    public static void installApk(Context context, File file) {
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {//判读版本是否在7.0以上
            Uri apkUri = FileProvider.getUriForFile(context, "com.aldemex.activity.FileProvider", file);
            Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
            intent.setData(apkUri);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            context.startActivity(intent);
        }
    }



    /**
     * The launching intent must carry extras, because bundle is used without a null check.
     */
    private void initViews() {
        Bundle bundle = getIntent().getExtras();
        TextView tvtitle = (TextView) findViewById(R.id.tv_title);
        String title = bundle.getString("TITLE_TEXT");
        tvtitle.setText(title);
        // A missing or empty title hides the title row instead of leaving a blank line.
        tvtitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        TextView tvMessage = (TextView) findViewById(R.id.tv_content);
        String content = bundle.getString("CONTENT_TEXT");
        tvMessage.setText(content);

        cancelButton = (Button) findViewById(R.id.btn_cancel);
        // Each button becomes visible only when its flag is true, otherwise it keeps its layout
        // visibility; a missing label falls back to the default text.
        if (bundle.getBoolean("CANCEL_VISIABLE", false)) {
            cancelButton.setVisibility(View.VISIBLE);
            String CancelText = bundle.getString("CANCEL_TEXT");
            cancelButton.setText(CancelText == null ? "取消" : CancelText);
        }

        confirmButton = (Button) findViewById(R.id.btn_confirm);
        if (bundle.getBoolean("CONFIRM_VISIABLE", false)) {
            confirmButton.setVisibility(View.VISIBLE);
            String CancelText = bundle.getString("CONFIRM_TEXT");
            confirmButton.setText(CancelText == null ? "确认" : CancelText);
        }
        logout = bundle.getBoolean("KEY_LOGOUT", false);
        updateInfo = (CheckVersionResponse.Result) bundle.getSerializable("KEY_UPDATE_DATA");
        if (updateInfo == null) {
            updateInfo = new CheckVersionResponse.Result();
            updateInfo.setUpdateType(2);
        }

        //下载进度
        progressHandler = new ProgressHandler();
        // progressHandler must exist before this line, because the DownloadObserver constructor
        // passes it to ContentObserver as the handler that onChange runs on.
        downloadObserver = new DownloadObserver();
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        downloadTracker = new DownloadManagerPro(downloadManager);
        progressText = (TextView) findViewById(R.id.tvProgress);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // A failed registration is only reported in a toast, and the dialog still opens without
        // progress updates.
        try {
            getContentResolver().registerContentObserver(
                    DownloadManagerPro.contentUri, true, downloadObserver);
        } catch (Exception e) {
            ToastUtils.show(this, "CONTENT_URI WRONG" + e.toString());
        }
    }

    /**
     * 更新进度信息
     */
    private void updateProgress() {
        // queryStatus's first two values go into arg1 and arg2, and the third is boxed into obj;
        // the handler reads them as bytes so far, total bytes and a type code.
        int[] bytesAndStatus = downloadTracker.queryStatus(downloadId);
        progressHandler.sendMessage(progressHandler.obtainMessage(0, bytesAndStatus[0], bytesAndStatus[1], Integer.valueOf(bytesAndStatus[2])));
    }


    /**
     * 下载进度
     */
    class ProgressHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // For what 0, codes 1, 2 and 4 show the bar and hide confirm. A negative total makes
            // the bar indeterminate with "0M/0M"; otherwise arg1 524288 of arg2 2097152 shows
            // "512K/2M".
            switch (msg.what) {
                case 0:
                    int aPkType = (int) msg.obj;
                    if (isForceUpdateType(aPkType)) {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setMax(0);
                        progressBar.setProgress(0);
                        confirmButton.setVisibility(View.GONE);
                        if (msg.arg2 < 0) {
                            progressBar.setIndeterminate(true);
                            progressText.setText("0M/0M");
                        } else {
                            progressBar.setIndeterminate(false);
                            progressBar.setMax(msg.arg2);
                            progressBar.setProgress(msg.arg1);
                            progressText.setText(formatSize(msg.arg1) + "/" + formatSize(msg.arg2));
                        }
                    }
                    break;
                // Codes 10 to 13 come from DownloadThread: 10 shows the progress area, 11 sets
                // bytes, 12 hides the area and installs apkFile, and 13 hides it after a cancel.
                case 10:
                    findViewById(R.id.llProgress).setVisibility(View.VISIBLE);
                    break;
                case 11:
                    progressBar.setIndeterminate(false);
                    progressBar.setMax(msg.arg2);
                    progressBar.setProgress(msg.arg1);
                    progressText.setText(formatSize(msg.arg1) + "/" + formatSize(msg.arg2));
                    break;
                case 12:
                    findViewById(R.id.llProgress).setVisibility(View.GONE);
                    installApk(DialogActivity.this, apkFile);
                    break;
                case 13:
                    findViewById(R.id.llProgress).setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Stores KEY_IS_FORCE_UPDATE as true in mCache before revealing the progress area.
     */
    public void showProgress() {
        mCache.put("KEY_IS_FORCE_UPDATE", true);
        findViewById(R.id.llProgress).setVisibility(View.VISIBLE);
    }

    /**
     * True for codes 1, 2 and 4; any other value returns false.
     */
    public boolean isForceUpdateType(int updateType) {
        return updateType == 2 || updateType == 4 || updateType == 1;
    }

    //进度之监听
    class DownloadObserver extends ContentObserver {
        /**
         * Because progressHandler was created on the main thread in initViews, onChange runs
         * there, and each change re-queries the download and redraws through the handler.
         */
        public DownloadObserver() {
            super(progressHandler);
        }

        @Override
        public void onChange(boolean selfChange) {
            updateProgress();
        }
    }

    /**
     * With logout set, the click is ignored. For type 1, the app exits and any enqueued task is
     * removed. Every other type just closes with RESULT_CANCELED.
     */
    public void onCancel(View v) {
        if (logout) {
        } else {
            if (1 == updateInfo.getUpdateType()) {//强制更新
                exitApp();
                if (downloadId != -1) {
                    downloadManager.remove(downloadId); //删除下载任务
                }
            }
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * With logout set, the dialog closes and SharedPreferenceDao clears the session. Otherwise the
     * package URL is enqueued and downloadId takes the returned id.
     */
    public void onConfirm(View v) {
        if (logout) {
            finish();
            SharedPreferenceDao.getInstance(getApplicationContext()).logout(this);
        } else {
            //下载APK
            downloadId = VersionUpdateUtil.download(this,updateInfo.getPackageUrl());
            // For type 1, a successful enqueue keeps the dialog open with progress shown so the
            // user waits for the update; an id of -1 falls through and closes it.
            if (1 == updateInfo.getUpdateType()) {
                if (downloadId != -1) {
                    showProgress();
                    setResult(RESULT_OK);
                    return;
                }
            } else if (updateInfo.getUpdateType() == 0) {
                finish();
            }
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_dialog);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the resolver from calling onChange into a destroyed activity.
        getContentResolver().unregisterContentObserver(downloadObserver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super skips the default back handling, so the dialog
        // stays open during logout prompts and type 1 updates.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (logout || 1 == updateInfo.getUpdateType()) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}

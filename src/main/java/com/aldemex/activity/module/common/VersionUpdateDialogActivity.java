/*
 * Shows an update dialog for a VersionCheckResult passed in the "data" extra and tracks the
 * download it starts. A forced update hides the close button and blocks the back key, and a
 * "KEY_LOGOUT" flag turns confirm into a logout. Confirm is debounced, passes VersionUpdateUtil's
 * permission check, then starts the download and keeps its id. A ContentObserver on the downloads
 * URI re-queries progress on every change and posts it to MyHandler. MyHandler updates the bar and
 * text, closes on success and restores the button on failure. onDestroy unregisters the observer
 * and drops queued messages.
 */
package com.aldemex.activity.module.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.aldemex.activity.common.PopupManager.PopupAction.IPop;
import com.aldemex.activity.common.PopupManager.PopupManager;
import com.aldemex.activity.common.itfc.VsCallback;
import com.aldemex.activity.common.ui.BaseCommonActivity;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.common.utils.download.DownloadManagerPro;
import com.aldemex.activity.common.utils.download.VersionUpdateUtil;
import com.aldemex.activity.model.oldResponse.VersionCheckResult;
import com.aldemex.activity.module.user.UserModel;
import com.aldemex.libvanke.base.BaseAppManager;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * 升级弹窗
 */
public class VersionUpdateDialogActivity extends BaseCommonActivity {

    /**
     * -1 means no download is enqueued. The value comes from VersionUpdateUtil.update and is
     * checked in onConfirm and before removing the download in onCancel.
     */
    public long downloadId = -1;

    /**
     * Null when the extras lack "data"; initView, onConfirm and isForceUpdate each check for null
     * first.
     */
    public VersionCheckResult versionInfo;

    /**
     * Read from the "listener" extra; the close button hands it the popup manager before
     * finishing.
     */
    public IPop.RemoveCallBack removeCallback;

    public final DecimalFormat decimalFormat = new DecimalFormat("0.##");

    @Override
    public int getContentViewLayoutID() {
        return R.layout.act_version_update_popwin;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        initView();
    }

    @Override
    public boolean isUseAnimEnterAndExitXml() {
        return true;
    }

    @Override
    public boolean isStatusBarCustom() {
        return false;
    }

    public TextView updateButton;

    // 升级对话框点击取消不能点击
    public boolean isLogout;

    /**
     * With no extras the method returns before any text, listener, download manager, handler or
     * observer is set, so the null checks in onDestroy skip the teardown.
     */
    private void initView(){
        Bundle bundle = getIntent().getExtras();
        if(bundle == null) return;
        versionInfo = (VersionCheckResult) bundle.getSerializable("data");
        removeCallback = (IPop.RemoveCallBack) bundle.getSerializable("listener");

        TextView titleView = (TextView) findViewById(R.id.big_title_tv);
        titleView.setText(R.string.version_update_dialog_title);

        TextView smallTitleView = (TextView) findViewById(R.id.small_title_tv);
        // A single space fills the version placeholder when no result was passed.
        smallTitleView.setText(
                getResources().getString(
                        R.string.new_version,
                        versionInfo == null?" ":versionInfo.getVersionName()));

        ImageView imageView = (ImageView) findViewById(R.id.imageView);
        TextView contentView = (TextView) findViewById(R.id.update_content_tv);
        //设置文本
        if(versionInfo != null){
            String updateText = versionInfo.getDescription();
            if (StrUtil.isEmpty(updateText)) {
                // An empty description falls back to a default text, chosen by whether the update
                // is forced.
                updateText = isForceUpdate()
                        ? getString(R.string.version_update_dialog_default_force_update_content)
                        : getString(R.string.version_update_dialog_default_common_update_content);
            }
            contentView.setText(updateText);
            //设置图片
            ImageLoaderProxy.getInstance().display(versionInfo.getData().getImageUrl(), imageView);
        } else {
            contentView.setText(getString(R.string.version_update_dialog_default_common_update_content));
        }

        ImageButton closeButton = (ImageButton) findViewById(R.id.close_btn);
        updateButton = (TextView) findViewById(R.id.update_tv);
        updateButton.setText(R.string.version_update_dialog_positive_btn);
        updateButton.setEnabled(true);
        isLogout = bundle.getBoolean("KEY_LOGOUT", false);
        //设置取消按钮样式
        closeButton.setVisibility(isForceUpdate() ? View.GONE : View.VISIBLE);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(removeCallback != null){
                    removeCallback.remove(PopupManager.getInstance());
                }
                finish();
            }
        });
        // The observer is built while handler is still null, so super(handler) gets null and
        // onChange runs on a binder thread. Progress still reaches the views because
        // updateProgress posts through handler, which is assigned on the next line before
        // registration.
        downloadObserver = new DownloadChangeObserver();
        handler = new MyHandler();
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        downloader = new DownloadManagerPro(downloadManager);

        //获取相关view
        progressText = (TextView) findViewById(R.id.progress_tv);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        // The progress views stay hidden until a forced download starts and showDownloadingState
        // swaps them in.
        progressBar.setVisibility(View.GONE);
        progressText.setVisibility(View.GONE);
        updateButton.setVisibility(View.VISIBLE);
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm(v);
            }
        });
        //控制关闭是否显示
        closeButton.setVisibility(isCloseHidden() ? View.GONE : View.VISIBLE);
        try {
            // notifyForDescendants is true, so a change to any download row under the URI triggers
            // onChange. A failure to register shows a toast instead of crashing.
            getContentResolver().registerContentObserver(
                    DownloadManagerPro.DOWNLOADS_URI, true, downloadObserver);
        } catch (Exception e) {
            ToastUtils.getInstance().showText("CONTENT_URI WRONG " + e.toString());
        }
    }
    // ----------------------------------------------------------------------------------------------------------------------//
    public DownloadManager downloadManager;
    public DownloadManagerPro downloader;
    public DownloadChangeObserver downloadObserver;
    public Handler handler;
    public ProgressBar progressBar;
    public TextView progressText;

    private void updateProgress() {
        // Array slots 0, 1 and 2 become arg1, arg2 and obj. handleMessage reads them as downloaded
        // bytes, total bytes and download status.
        int[] bytesAndStatus = downloader.queryProgress(downloadId);
        handler.sendMessage(handler.obtainMessage(0, bytesAndStatus[0], bytesAndStatus[1], bytesAndStatus[2]));
    }

    public long lastClickTime = 0;
    /**
     * 确定
     */
    public void onConfirm(View view) {
        // A two-second debounce counted from the last accepted click. Clicks at 1000 ms and 2500
        // ms differ by 1500, so the second is ignored, while a click at 3200 ms proceeds.
        if (System.currentTimeMillis() - lastClickTime < 2 * 1000) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        // Logout mode closes and logs out without starting any download.
        if (isLogout) {
            finish();
            UserModel.getInstance().logout();
            return;
        }
        VersionUpdateUtil.checkPermission(this, new VsCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean obj) {
                if (versionInfo == null) {
                    finish();
                    return;
                }
                downloadId = VersionUpdateUtil.update(VersionUpdateDialogActivity.this, versionInfo.getPackageUrl());
                // An optional update with no download closes, and an optional update with a
                // download closes with a toast. A forced update with a download stays open showing
                // progress, while a forced update with -1 leaves the dialog unchanged.
                if (!forceUpdateCheck() && downloadId == -1){
                    finish();
                } else if(downloadId != -1 && !forceUpdateCheck()) {
                    finish();
                    ToastUtils.getInstance().showTextWithIcon("正在下载更新", Toast.LENGTH_SHORT);
                } else if (downloadId != -1){
                    showDownloadingState();
                }
            }

            @Override
            public void onFail(Exception throwable) {

            }

        });
    }

    private  boolean forceUpdateCheck(){
        return isForceUpdate();
    }

    private  void refreshProgress(){
        updateProgress();
    }

    /**
     * Logout mode ignores cancel. A forced update removes any enqueued download and finishes all
     * activities through the app manager; then this activity returns RESULT_CANCELED and closes.
     */
    public void onCancel(View view){
        if (isLogout) {
            return;
        }
        if (isForceUpdate()) {
            if (downloadId != -1) {
                downloadManager.remove(downloadId);
            }
            BaseAppManager.getInstance().finishAll();
        }
        VersionUpdateDialogActivity.this.setResult(Activity.RESULT_CANCELED);
        VersionUpdateDialogActivity.this.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //退出前取消监听
        if (downloadObserver != null) {
            getContentResolver().unregisterContentObserver(downloadObserver);
        }
        if (handler != null) {
            // Clearing the queue stops pending progress messages from touching views after
            // destruction.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @SuppressLint("HandlerLeak")
    public class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                switch ((Integer) msg.obj) {
                    case DownloadManager.STATUS_PAUSED:
                    case DownloadManager.STATUS_PENDING:
                    case DownloadManager.STATUS_RUNNING:
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setMax(0);
                        progressBar.setProgress(0);
                        // A negative total marks an unknown size, shown as an indeterminate bar at
                        // 0%.
                        if (msg.arg2 < 0) {
                            progressBar.setIndeterminate(true);
                            progressText.setText(getResources().getString(R.string.update_progress) + "0%");
                        } else {
                            progressBar.setIndeterminate(false);
                            progressBar.setMax(msg.arg2);
                            progressBar.setProgress(msg.arg1);
                            // Downloaded bytes over total bytes as a percentage: 2,500,000 of
                            // 10,000,000 gives 25.0, shown as 25.00%.
                            double result = (double)msg.arg1 / (double)msg.arg2*100.0;
                            NumberFormat nf = new DecimalFormat("0.00");
                            Log.e("download","per :"+nf.format(result*100)+" arg1 "+msg.arg1+" arg2 "+msg.arg2+result);
                            progressText.setText(getResources().getString(R.string.update_progress) + nf.format(result) + "%");
                        }
                        break;
                    case DownloadManager.STATUS_SUCCESSFUL:
                        VersionUpdateDialogActivity.this.finish();
                        break;
                    case DownloadManager.STATUS_FAILED:
                        // A failed download enables and shows the update button again.
                        updateButton.setEnabled(true);
                        updateButton.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }

    }

    public class DownloadChangeObserver extends ContentObserver {
        public DownloadChangeObserver() {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            refreshProgress();
        }
    }

    /**
     * Replaces the update button with the progress bar and text while a forced download runs.
     */
    public void showDownloadingState() {
        progressBar.setVisibility(View.VISIBLE);
        progressText.setVisibility(View.VISIBLE);
        updateButton.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            // Returning false without calling super leaves the back key unhandled, so back cannot
            // dismiss a logout or forced dialog.
            if (isLogout || isForceUpdate()) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public final boolean isForceUpdate() {
        // Forced when the update type is 1 or the nested data says it cannot close; with no result
        // passed it is never forced.
        return (versionInfo != null && versionInfo.getUpdateType() == 1) || ( versionInfo != null && !versionInfo.getData().isCanClose());
    }
    public final boolean isCloseHidden(){
        return isForceUpdate();
    }

}

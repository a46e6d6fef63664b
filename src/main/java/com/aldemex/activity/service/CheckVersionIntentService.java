/*
 * Checks whether a newer build is available and, if so, opens a dialog offering the update.
 * onHandleIntent sends the installed version code through HttpManager. The callback compares the
 * version code that comes back with the installed one and starts DialogActivity only when the
 * returned one is higher. Worked example: installed 12 and returned 13 opens the dialog, while 12
 * against 12 does nothing.
 */
package com.aldemex.activity.service;

import android.app.IntentService;
import android.content.Intent;

import com.aldemex.activity.R;
import com.aldemex.activity.act.DialogActivity;
import com.aldemex.activity.common.utils.AppUtils;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.CheckVersionParams;
import com.aldemex.activity.http.response.CheckVersionResponse;
import com.aldemex.activity.utils.LogUtils;

/**
 * 检测新版本
 */
public class CheckVersionIntentService extends IntentService {

    public CheckVersionIntentService() {
        // The name given to the superclass is used for the IntentService's worker thread, so
        // onHandleIntent runs off the main thread.
        super("CheckVersionIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        CheckVersionParams version = new CheckVersionParams();
        version.setVesion(String.valueOf(AppUtils.getVersionCode(this)));
        // The request carries this build's version code (the older layer's latest-package call).
        HttpManager.getInstance().send(this, version,
                new HttpCallback<CheckVersionResponse>(null, CheckVersionResponse.class) {
                    @Override
                    public void onHttpSuc(int statusCode, int resultCode, Object response) {
                        // The response object is cast straight to CheckVersionResponse, matching
                        // the class handed to the callback's constructor.
                        CheckVersionResponse.Result result = ((CheckVersionResponse) response).getResult();
                        // A response without a result ends the check silently, with no dialog and
                        // no error shown.
                        if (result == null) {
                            return;
                        }
                        // Strictly greater means an equal or older returned version shows nothing.
                        if (result.getVersionCode() > AppUtils.getVersionCode(CheckVersionIntentService.this)) {
                            LogUtils.logDebug("HttpHandler", result.getPackageUrl());
                            Intent dialogIntent = new Intent(CheckVersionIntentService.this, DialogActivity.class);
                            // NEW_TASK is needed because a Service is not an Activity context and
                            // cannot start an activity into an existing task.
                            dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            dialogIntent.putExtra("CANCEL_VISIABLE", true);
                            dialogIntent.putExtra("CONFIRM_VISIABLE", true);
                            dialogIntent.putExtra("TITLE_TEXT", CheckVersionIntentService.this.getString(R.string.dialog_title_check_new));
                            dialogIntent.putExtra("CANCEL_TEXT", "暂不更新");
                            dialogIntent.putExtra("CONFIRM_TEXT", "立即更新");
                            // The whole result is passed along so DialogActivity can act on the
                            // update data when the user confirms.
                            dialogIntent.putExtra("KEY_UPDATE_DATA", result);
                            // An update type of 1 replaces the server description with a fixed
                            // forced-upgrade message. Any other value shows the description as
                            // returned.
                            if (result.getUpdateType() == 1) {
                                //强制升级
                                dialogIntent.putExtra("CONTENT_TEXT", "发现新版本，你必须升级客户端才可以继续使用，是否立即更新？");
                            } else {
                                dialogIntent.putExtra("CONTENT_TEXT", result.getDescription());
                            }
                            startActivity(dialogIntent);
                        }
                    }
                }
        );
    }

}

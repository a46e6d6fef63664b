package com.aldemex.activity.service;

import android.app.IntentService;
import android.content.Intent;

import com.loopj.android.http.a_2;
import com.loopj.android.http.u;
import com.aldemex.activity.R;
import com.aldemex.activity.act.DialogActivity;
import com.aldemex.activity.config.ApiUrls;
import com.aldemex.activity.http.JsonResponseHandler;
import com.aldemex.activity.http.params.VersionParams;
import com.aldemex.activity.http.response.CheckVersionResponse;
import com.aldemex.activity.utils.AppConfig;
import com.aldemex.activity.utils.LogUtils;

/**
 * 检测新版本
 */
public class CheckVersionIntentService extends IntentService {

    /**
     * IntentService runs onHandleIntent on a worker thread. This client is created once for each
     * service instance.
     */
    private final a_2 httpClient;

    public CheckVersionIntentService() {
        super("CheckVersionIntentService");
        this.httpClient = new u();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        VersionParams version = new VersionParams();
        version.setVesion(AppConfig.getVersionCode(this));
        // The query string comes from VersionParams.toString() and carries this build's version
        // code.
        httpClient.a(this, ApiUrls.getCheckVersionUrl() + version.toString(),
                new JsonResponseHandler(CheckVersionResponse.class, null) {
                    @Override
                    protected void onSuccess(int statusCode, int resultCode, Object response) {
                        CheckVersionResponse.Result result = ((CheckVersionResponse) response).getResult();
                        // A response without a result counts as no update, so no dialog is shown.
                        if (result == null) {
                            return;
                        }
                        // Only a strictly higher server version code opens the dialog. Equal or
                        // lower codes are ignored.
                        if (result.getVersionCode() > AppConfig.getVersionCode(CheckVersionIntentService.this)) {
                            LogUtils.logDebug("HttpHandler", result.getPackageUrl());
                            Intent dialogIntent = new Intent(CheckVersionIntentService.this, DialogActivity.class);
                            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started
                            // from a Service context, not from an Activity.
                            dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            dialogIntent.putExtra("CANCEL_VISIABLE", true);
                            dialogIntent.putExtra("CONFIRM_VISIABLE", true);
                            dialogIntent.putExtra("TITLE_TEXT", CheckVersionIntentService.this.getString(R.string.dialog_title_check_new));
                            dialogIntent.putExtra("CANCEL_TEXT", "暂不更新");
                            dialogIntent.putExtra("CONFIRM_TEXT", "立即更新");
                            dialogIntent.putExtra("KEY_UPDATE_DATA", result);
                            // Update type 1 swaps the server description for a fixed forced-update
                            // message. Any other type shows the server's description.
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

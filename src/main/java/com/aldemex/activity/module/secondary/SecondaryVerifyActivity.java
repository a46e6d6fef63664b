/*
 * On a button press it reads both edit fields and stops with a toast if either is empty. Otherwise
 * it sends them in one map to checkIdentity through mRxManager. Only the success callback sets
 * RESULT_OK and closes the screen. On failure the screen stays open with its input kept.
 */
package com.aldemex.activity.module.secondary;

import android.os.Bundle;
import android.text.TextUtils;

import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.SecondaryApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Identity check before publishing a second-hand item (the publish answered -1011): name and ID
 * number go to checkIdentity; once passed the screen returns RESULT_OK and the publish is retried.
 */
public class SecondaryVerifyActivity extends BaseToolbarActivity {
    @Override
    protected void initData(Bundle savedInstanceState) {
        // The listener is set once when data is initialised. Each press runs a fresh validation
        // and request.
        findViewById(R.id.identify_btn).setOnClickListener(v -> verify());
    }

    private void verify() {
        String name = text(R.id.name_edit);
        String identity = text(R.id.identity_edit);
        // text() trims, so input made only of spaces counts as empty and is rejected here.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(identity)) {
            ToastUtils.getInstance().showText("请填写姓名和身份证号");
            return;
        }
        // The keys "name" and "idCard" are the request field names sent to checkIdentity.
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("idCard", identity);
        mRxManager.subscribe(HttpManager.getInstance().create(SecondaryApiService.class).checkIdentity(map),
                new RxSubscriber<HttpResult>(this) {
                    @Override
                    protected void onSuccess(HttpResult result) {
                        // The result must be set before finish(), or the caller does not see
                        // RESULT_OK.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    protected void onFail(Throwable e) {
                    }

                    @Override
                    public int getLoadType() {
                        return 1;
                    }
                });
    }

    private String text(int id) {
        // Casts the view to VsEditText and returns its trimmed text, so the ids passed in must
        // belong to that widget.
        return ((com.aldemex.activity.common.widget.view.VsEditText) findViewById(id)).getText().toString().trim();
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "身份认证";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_secondary_verify;
    }
}

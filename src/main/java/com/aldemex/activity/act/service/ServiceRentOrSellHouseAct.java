/*
 * One screen serves two kinds of posting, a second-hand house sale or a house rental, chosen by
 * the "ACTIVITY_FALG" intent extra. initView sets the title, hint, API path and request id (956
 * for sale, 955 for rent). submitContent uses those values later, so the text goes to whichever
 * endpoint the flag picked. The submit button rejects empty text, then shows the loading view and
 * posts. Both reply handlers hide the loading view and toast by id, and a success also closes the
 * screen.
 */
package com.aldemex.activity.act.service;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.ServiceContentParams;
import com.aldemex.activity.http.response.PostRegistDetailResponse;

/**
 * 物业服务子模块
 * 二手房买卖
 * 房屋出租
 */
public class ServiceRentOrSellHouseAct extends BaseActivity {

    private EditText contentInput;
    /**
     * Set only in initView from the flag. With any other flag value it stays null and requestId
     * stays 0.
     */
    private String apiPath;
    private int requestId;
    private TextView tipsView;

    private void initView() {
        contentInput = (EditText) findViewById(R.id.etServiceRentOrSellHouse);
        tipsView = (TextView) findViewById(R.id.tvServiceRentOrSellHouseTips);

        Intent intent = getIntent();
        // The key is read exactly as "ACTIVITY_FALG", so callers must use that spelling.
        String ACTIVITY_FLAG = intent.getStringExtra("ACTIVITY_FALG");

        // The two checks are separate ifs. Since the strings differ, at most one of them matches.
        if (ACTIVITY_FLAG.equals("SecondHouseBusiness")) {
            setTitle(getString(R.string.service_second_hand_house_sell));
            contentInput.setHint(getString(R.string.service_second_hand_house_sell_hint));
            apiPath = "api/fenvotra/resolds";
            requestId = 956;
        }

        if (ACTIVITY_FLAG.equals("HouseLease")) {
            setTitle(getString(R.string.service_house_rent));
            contentInput.setHint(getString(R.string.service_rent_house_hint));
            apiPath = "api/fenvotra/rentals";
            requestId = 955;
        }

    }

    // 提交信息
    private void submitContent(String content) {
        // 填充参数
        ServiceContentParams params = new ServiceContentParams();
        params.setContent(content);
        // Carries 956 or 955 so the handlers can tell a sale reply from a rental reply.
        params.setRequestId(requestId);
        params.addHeader("Authorization", getHeaderToken());

        HttpCallback<PostRegistDetailResponse> callback = new HttpCallback<>(ServiceRentOrSellHouseAct.this, PostRegistDetailResponse.class);
        HttpManager.getInstance().post(ServiceRentOrSellHouseAct.this, apiPath, params, callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_service_rent_or_sell_house);
        initView();

    }

    @Override
    public void onHttpFail(int statusCode, int requestId, String errorResponse) {
        super.onHttpFail(statusCode, requestId, errorResponse);
        // Cancelled for every failure, matching the show in onRightBtnClick.
        loadingView.cancel();
        switch (requestId) {
            case 956:
                ToastUtils.show(ServiceRentOrSellHouseAct.this, "提交失败");
                break;
            case 955:
                ToastUtils.show(ServiceRentOrSellHouseAct.this, "提交失败");
                break;
            default:
                break;
        }
    }

    @Override
    public void onHttpSuc(int status, int id, Object o) {
        super.onHttpSuc(status, id, o);
        loadingView.cancel();
        switch (id) {
            // Each success shows its own message with an icon and closes the screen. Both failure
            // cases show the same text.
            case 956:
                ToastUtils.showWithIcon(ServiceRentOrSellHouseAct.this, getResources().getString(R.string.service_publish_secondhand_house_info_success), R.mipmap.success_reminder);
                finish();
                break;
            case 955:
                ToastUtils.showWithIcon(ServiceRentOrSellHouseAct.this, getResources().getString(R.string.service_publish_rent_info_success), R.mipmap.success_reminder);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 提交点击事件
     */
    @Override
    public void onRightBtnClick(View v) {
        super.onRightBtnClick(v);
        String content = contentInput.getText().toString();
        // Only zero-length text is rejected. Text made only of spaces passes and is posted.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(this, getString(R.string.please_input_something));
        } else {
            // The loading view is shown here rather than in submitContent, and the reply handlers
            // cancel it.
            loadingView.show();
            submitContent(content);
        }
    }
}

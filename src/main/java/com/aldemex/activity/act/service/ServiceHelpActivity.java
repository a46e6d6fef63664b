/*
 * Sends a help task to the property staff saying the house details are wrong, for the user's
 * current house. onCreate loads the current house from stored preferences and sets up the input
 * box. The submit button takes the typed text, or the hint text if nothing was typed. submitTask
 * then posts that text with the house's project code, code and name. Every reply shows a toast,
 * and a success also returns RESULT_OK and closes the screen.
 */
package com.aldemex.activity.act.service;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.widget.commonview.EditTextWithInputLength;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.ButlerTaskParams;
import com.aldemex.activity.http.response.ButlerPostTaskResponse;
import com.aldemex.activity.http.response.GetMeHouseResponse;
import com.aldemex.activity.utils.LogUtils;

/**
 * 管家任务
 */
public class ServiceHelpActivity extends BaseActivity {

    private EditTextWithInputLength inputView;
    private String inputContent;
    private String TAG = "ButlerHelpAct";
    /**
     * Read once in onCreate. submitTask calls methods on it, so it must be set before the button
     * is pressed.
     */
    public GetMeHouseResponse.Result house;

    private void initView() {
        inputView = (EditTextWithInputLength) findViewById(R.id.etwlHelpInputContent);
    }

    private void setupInput() {
        // The same string serves as the hint and as the fallback content in onRightBtnClick.
        inputView.setEditTextHint(R.string.my_house_num_is_wrong);
        inputView.setMaxInputLength(500);
    }

    private void submitTask() {
        loadingView.show();
        LogUtils.info(TAG, "inputContent:" + inputContent);
        ButlerTaskParams params = new ButlerTaskParams();
        // The task title is fixed. Only the content varies with user input.
        params.setTitle("房屋信息核实");
        params.setContent(inputContent);
        String project_code = house.getProject_code();
        String house_code = house.getCode();
        String address = house.getName();
        LogUtils.info(TAG + "pro,house_code,address:", project_code + "," + house_code + "," + address);
        params.setProject_code(project_code);
        params.setHouse_code(house_code);
        params.setAddress(address);

        params.addHeader("Authorization", getHeaderToken());
        params.setRequestId(994);
        LogUtils.info(TAG, params.toString());
        HttpCallback<ButlerPostTaskResponse> callback = new HttpCallback<>(this, ButlerPostTaskResponse.class);
        HttpManager.getInstance().post(this, "api/fenvotra/tasks", params, callback);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_service_help);
        setTitle(getString(R.string.help_service));
        house = sharedPreferenceDao.getCurrentHouse();

        initView();
        setupInput();
    }

    @Override
    public void onHttpFail(int statusCode, int requestId, String errorResponse) {
        // No request id is checked, so every failure on this screen shows the task-failure toast.
        super.onHttpFail(statusCode, requestId, errorResponse);
        ToastUtils.show(this, this.getString(R.string.butler_task_submit_fail));
    }

    @Override
    public void onHttpSuc(int status, int id, Object o) {
        // Any success is taken to be the task post, since this screen sends no other request.
        super.onHttpSuc(status, id, o);
        ToastUtils.show(this, this.getString(R.string.butler_task_submit_success));
        setResult(RESULT_OK, new Intent());
        finish();
    }


    /**
     * 右侧提交按钮点击
     *
     * @param v
     */
    @Override
    public void onRightBtnClick(View v) {
        inputContent = inputView.getInputContentString();
        // Pressing submit on an empty box still sends a task, using the hint text as its content.
        if (inputContent.equals("")) {
            inputContent = getResources().getString(R.string.my_house_num_is_wrong);
        }
        submitTask();
    }
}

/*
 * Lets the user report wrong house information and sends it as a task for the main house held by
 * the app context. The right toolbar menu reads the text box and submits the task. Once the server
 * accepts it, the screen closes with RESULT_OK. The house is fetched before the menu is wired, and
 * the input view is bound in initViews right after that, so both are in place before the click
 * handler can run.
 */
package com.aldemex.activity.module.property.servicemember;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.aldemex.activity.R;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.widget.commonview.EditTextWithInputLength;
import com.aldemex.activity.model.oldResponse.Task;
import com.aldemex.activity.model.oldResponse.UserHouse;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.keeper.model.apiservice.KeeperApiService;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;

import java.util.HashMap;
import java.util.Map;

public class ServiceHelpActivity extends BaseToolbarActivity {
    private EditTextWithInputLength contentInput;
    private UserHouse house;

    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.act_service_help;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Read once at start; submitTask takes the project code, code and name for the request
        // from this object.
        house = ZZEContext.getInstance().getMainHouse();
        showRightTvMenu("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = contentInput.getInputContentString();
                // Empty input falls back to the same text that is shown as the hint, so a bare tap
                // still submits a report.
                if (TextUtils.isEmpty(content)) {
                    content = getString(R.string.my_house_num_is_wrong);
                }
                submitTask(content);
            }
        });
        initViews();
    }

    private void initViews() {
        contentInput = (EditTextWithInputLength) findViewById(R.id.etwlHelpInputContent);
        contentInput.setEditTextHint(R.string.my_house_num_is_wrong);
        // Caps the report at 500 characters.
        contentInput.setMaxInputLength(500);
    }

    private void submitTask(String content) {
        // Form fields for the task: the title is a fixed label and the address is the house name.
        Map<String, String> params = new HashMap<>();
        params.put("project_code", house.projectCode);
        params.put("house_code", house.code);
        params.put("address", house.name);
        params.put("title", "房屋信息核实");
        params.put("content", content);
        KeeperApiService apiService = HttpManager.getInstance().create(KeeperApiService.class);
        mRxManager.add(apiService.createTask(params), new RxSubscriber<HttpResult<Task>>() {
            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public void onSuccess(HttpResult<Task> data) {
                showToast(getString(R.string.butler_task_submit_success));
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFail(Throwable e) {
            }
        });
    }

    @Override
    public CharSequence getTopTitle() {
        return getString(R.string.help_service);
    }
}

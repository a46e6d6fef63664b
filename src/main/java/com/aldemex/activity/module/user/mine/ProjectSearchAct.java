/*
 * Searches projects by name and lets the user pick one. Each edit to the search field sends a
 * query with the full text, or clears the list when the field is empty. Replies are shown only if
 * they still match the field. Tapping a result follows the project for a logged-in user, or saves
 * guest info and adds a house for the project before starting a RouteCenter flow.
 */
package com.aldemex.activity.module.user.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.apiservice.CommonApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.ui.BaseCommonActivity;
import com.aldemex.activity.model.oldResponse.ProjectListResponse;
import com.aldemex.activity.module.RouteCenter;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.user.UserHouseManager;
import com.aldemex.activity.module.user.UserModel;
import com.aldemex.libvanke.constant.ConstantValue;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于搜索项目的页面
 */
public class ProjectSearchAct extends BaseCommonActivity {

  public EditText searchEdit;
  public TextView cancelView;
  public RecyclerView recyclerView;
  public QuickAdapter<ProjectListResponse.Result> resultAdapter;

  @Override
  public int getContentViewLayoutID() {
    return R.layout.act_project_search;
  }

  @Override
  public View getLoadingTargetView() {
    // recyclerView is assigned in initViewsAndEvents, so this returns null if it is asked for
    // before then.
    return recyclerView;
  }

  @Override
  public void initViewsAndEvents(Bundle savedInstanceState) {
    searchEdit = findViewById(R.id.search_et);
    cancelView = findViewById(R.id.search_cancel_button_tv);
    recyclerView = findViewById(R.id.recycler_view);
    initView();
  }

  private void searchProjects(final String query) {
    CommonApiService service = HttpManager.getInstance().createService(CommonApiService.class);
    mRxManager.subscribe(service.searchProjectList(query),
        new RxSubscriber<HttpResult<List<ProjectListResponse.Result>>>(this) {
          @Override
          public void onSuccess(HttpResult<List<ProjectListResponse.Result>> result) {
            // A reply to an older query than the one now in the field is ignored.
            if (!query.equals(searchEdit.getText().toString())) {
              return;
            }
            List<ProjectListResponse.Result> resultList = result.getData();
            // A null or empty list shows the empty state. The adapter keeps whatever results it
            // last held.
            if (resultList == null || resultList.size() == 0) {
              ProjectSearchAct.this.showEmpty(ProjectSearchAct.this.getString(R.string.no_data),
                  R.mipmap.icon_empty_contentx, null, null);
            } else {
              resultAdapter.setNewData(resultList);
            }
          }

          @Override
          public void onFail(Throwable e) {
          }

          @Override
          public int getLoadType() {
            // Load type 0, while the submit requests in the other screens use 1.
            return 0;
          }
        });
  }

  private void initView() {
    searchEdit.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Each keystroke sends one request. Clearing the field empties the list at once without
        // calling the server.
        if (StrUtil.isEmpty(searchEdit.getText().toString())) {
          resultAdapter.setNewData(null);
        } else {
          searchProjects(searchEdit.getText().toString());
        }
      }
    });
    searchEdit.setFocusable(true);
    cancelView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    resultAdapter = new QuickAdapter<ProjectListResponse.Result>(R.layout.project_item, new ArrayList()) {
      @Override
      public void convert(BaseViewHolder helper, ProjectListResponse.Result result) {
        // The project's stage code is turned into a label by ConstantValue.ProjectStage. The name
        // is trimmed for display.
        String stage = ConstantValue.ProjectStage.getStageName(result.stage);
        helper.setText(R.id.content_tv, result.getName().trim()).setText(R.id.stageTextView, stage);
      }
    };
    resultAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ProjectListResponse.Result item = resultAdapter.getItem(i);
        // Both branches need the project code. A null item or code only shows a toast.
        if (item != null && item.getCode() != null) {
          if (ZZEContext.getInstance().isLoggedIn()) {
            // Logged-in users follow the project, and the flow then goes on to the route resolved
            // for "main_act".
            UserHouseManager.followProject(ProjectSearchAct.this, ProjectSearchAct.this, mRxManager,
                    item.getCode(), 1, RouteDispatch.resolveRoute("main_act"));
          } else {
            //游客账号
            UserModel.getInstance().saveGuestUserInfo();
            // Guests get a local guest profile and a house for this project before the RouteCenter
            // flow starts.
            UserModel.getInstance().addHouseForProject(item.getCode(), item.getName());
            RouteCenter.Builder.create(ProjectSearchAct.this, mRxManager)
                    .withFlowType(2)
                    .withIdentityType(3)
                    .withProgressView(ProjectSearchAct.this)
                    .build()
                    .start();
          }
        } else {
          ToastUtils.getInstance().showText("选择的项目编号为空");
        }
      }
    });
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(resultAdapter);
  }
}

/*
 * Lets a registering user pick their role for a house passed in by start: registered owner,
 * owner's family member or tenant. The chosen code lives in identityType; the list rows read it to
 * draw their check mark, and row taps update it. Submit sends owners to a house verification call
 * and the other two roles to a membership application. Either success leaves through the project
 * presenter's goMainPage, and a failed owner verification opens the wrong-owner page.
 */
package com.aldemex.activity.act.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.act.ProjectCityPresenter;
import com.aldemex.activity.act.registerNew.GetingWrongActivity;
import com.aldemex.activity.common.adapter.BaseMemberAdapter;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.callback.ApiCallback;
import com.aldemex.activity.common.router.RouterManager;
import com.aldemex.activity.common.ui.BaseActivity;
import com.aldemex.activity.model.oldResponse.CommonListResponse;
import com.aldemex.activity.http.response.PostVerifyHouseResponse;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.activity.utils.ViewUtils;
import com.aldemex.libvanke.client.ApiClient;
import com.aldemex.libvanke.util.ToastUtils;
import com.aldemex.libvanke.net.ApiResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 注册流程中角色选择页面
 */

public class UserRoleSelectAct extends BaseActivity {
    private TextView hintTextView;
    private RecyclerView recyclerView;
    private BaseMemberAdapter<CommonListResponse.Result> adapter;

    private String cityName;
    private String projectName;
    private String buildingName;
    private String houseName;
    private String houseCode;
    /**
     * Set to 0 on every entry, so the registered owner row is checked and a submit without a tap
     * goes down the verification path.
     */
    private int identityType; //身份类型 0-业主 1-家属 2-租客


    /**
     * Passes the house location and code as extras under the keys that initViewsAndEvents reads
     * back; a key mismatch would leave that field null.
     */
    public static void start(Context context, String cityName,String projectName,String buildingName,String houseName, String houseCode) {
        Intent intent = new Intent(context, UserRoleSelectAct.class);
        intent.putExtra("city_name", cityName);
        intent.putExtra("project_name", projectName);
        intent.putExtra("building_name", buildingName);
        intent.putExtra("house_name", houseName);
        intent.putExtra("house_code", houseCode);
        context.startActivity(intent);
    }

    @Override
    public CharSequence getToolbarTitle() {
        return getString(R.string.act_user_role_select_title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_recycler_view;
    }

    @Override
    protected void initViewsAndEvents() {
        cityName = getIntent().getStringExtra("city_name");
        projectName = getIntent().getStringExtra("project_name");
        buildingName = getIntent().getStringExtra("building_name");
        houseName = getIntent().getStringExtra("house_name");
        houseCode = getIntent().getStringExtra("house_code");

        identityType = 0;
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // Pull-down refresh and load-more are both switched off on the shared layout, since the
        // list is a fixed set of three roles.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // The header shows the house path above the role rows. It is inflated without a parent and
        // added to the adapter after the click listener is set.
        View headerView = LayoutInflater.from(this).inflate(R.layout.common_header, null);
        hintTextView = (TextView) ViewUtils.findView(headerView, R.id.hintTextView);

        hintTextView.setText(getHouseLocationText());

        List<CommonListResponse.Result> datas = new ArrayList<>();
        // Codes are stored as strings and parsed with StrUtil.toInt whenever they are compared
        // with identityType.
        datas.add(new CommonListResponse.Result(String.valueOf(0), "业主-产权登记人"));
        datas.add(new CommonListResponse.Result(String.valueOf(1), "业主-家属"));
        datas.add(new CommonListResponse.Result(String.valueOf(2), "租客"));

        adapter = new BaseMemberAdapter<CommonListResponse.Result>(R.layout.adapter_common_item_with_checkbox, datas) {
            @Override
            protected void convert(BaseViewHolder viewHolder, CommonListResponse.Result item) {
                viewHolder.setText(R.id.contentTextView, item.getName());
                ImageView statusImageView = (ImageView) viewHolder.getView(R.id.statusImageView);
                // A row shows the selected icon only when its parsed code equals identityType, so
                // exactly one of the three rows is checked at a time.
                statusImageView.setImageResource(identityType == StrUtil.toInt(item.getCode())? R.mipmap.select_selected_24 : R.mipmap.select_unselected_24);
            }
        };

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                CommonListResponse.Result item = (CommonListResponse.Result) baseQuickAdapter.getItem(position);
                // Tapping the row that is already checked does nothing. Tapping another row
                // updates identityType and redraws the list through adapter.refresh.
                if (identityType != StrUtil.toInt(item.getCode())) {
                    identityType = StrUtil.toInt(item.getCode());
                    adapter.refresh();
                }
            }
        });
        adapter.addHeaderView(headerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // The submit button acts on whatever role is checked at the moment it is tapped.
        setRightButton(R.string.submit, R.color.F91, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmitClicked();
            }
        });
    }

    /**
     * Joins the location parts with >, starting at the project when there is no city. For example,
     * city C, project P, building B and house H give C>P>B>H, while an empty city gives P>B>H.
     */
    private String getHouseLocationText() {
        return StrUtil.isEmpty((CharSequence) cityName) ? projectName + ">" + buildingName + ">" + houseName :
                cityName + ">" + projectName + ">" + buildingName + ">" + houseName;
    }


    /**
     * The owner list goes into a Bundle as a Serializable and the house code as a plain extra. The
     * only caller here passes null for the list.
     */
    private void openWrongOwnerPage(String houseCode, List<PostVerifyHouseResponse.Result.OwnerInfro> ownerInfroList){
        Intent intent = new Intent(UserRoleSelectAct.this,GetingWrongActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("OwnerList", (Serializable) ownerInfroList);
        intent.putExtras(bundle);
        intent.putExtra("house_code", houseCode);
        startActivity(intent);
    }

    /**
     * Role 0 must prove ownership through verifyHouse, while roles 1 and 2 apply to join the house
     * instead.
     */
    private void onSubmitClicked() {
        if (identityType == 0) { //业主-产权登记人
            verifyHouse();
        } else {
            applyHouseMember(); //其它
        }
    }

    private void verifyHouse() {
        UserApiService service = ApiClient.getInstance().create(UserApiService.class);

        Map<String, Object> parms = new HashMap<>();
        parms.put("house_code", houseCode);

        mRxManager.add(service.verifyHouse(parms), new ApiCallback(this) {
            @Override
            public void onSuccess(Object response) {
                onSuccess((ApiResponse<PostVerifyHouseResponse.Result>)response);
            }

            @Override
            public int getLoadType() {
                return 1;
            }

            public void onSuccess(ApiResponse<PostVerifyHouseResponse.Result> response) {
                // The presenter is created on each success with a callback bound to this activity
                // and built without a route, unlike the one in applyHouseMember, and it then sends
                // the user to the main page.
                ProjectCityPresenter projectCityPresenter = new ProjectCityPresenter(UserRoleSelectAct.this, mRxManager, new ProjectCityPresenter.LoginPresenterCallback(UserRoleSelectAct.this));
                projectCityPresenter.goMainPage(UserRoleSelectAct.this, true);
            }

            @Override
            public void onFail(Throwable e) {
                // identityType is read when the response arrives. If the user picked another row
                // while the call was pending, the toast is shown instead of the wrong-owner page.
                if (identityType == 0) {
                    openWrongOwnerPage(houseCode,null);
                } else {
                    ToastUtils.getInstance().show("验证房屋失败");
                }
            }
        });
    }

    private void applyHouseMember() {
        UserApiService service = ApiClient.getInstance().create(UserApiService.class);

        Map<String, Object> parms = new HashMap<>();
        parms.put("house_code", houseCode);
        // identity_type is sent as an Integer, which is 1 or 2 on this path because role 0 goes to
        // verifyHouse.
        parms.put("identity_type", identityType);

        mRxManager.add(service.applyHouseMember(parms), new ApiCallback(this) {
            @Override
            public void onSuccess(Object response) {
                onSuccess((ApiResponse) response);
            }

            @Override
            public int getLoadType() {
                return 1;
            }

            public void onSuccess(ApiResponse response) {
                // Unlike the owner path, the callback here carries the user_role_select_finish
                // route of type view before goMainPage is called.
                ProjectCityPresenter projectCityPresenter = new ProjectCityPresenter(UserRoleSelectAct.this, mRxManager, new ProjectCityPresenter.LoginPresenterCallback(UserRoleSelectAct.this, RouterManager.routeOfType("user_role_select_finish", "view")));
                projectCityPresenter.goMainPage(UserRoleSelectAct.this, true);
            }

            @Override
            public void onFail(Throwable e) {
            }
        });
    }
}

/*
 * A screen the user cannot back out of until they pick a main house from a list passed in through
 * the Intent. The starter methods serialize the list to JSON, and initViewsAndEvents parses it
 * back. It builds a RecyclerView with a header hint and a footer, and tracks one selected row.
 * Confirming calls submitMainHouse, which picks an endpoint by loadHouseFrom and, on success,
 * calls loadHouses. loadHouses continues to the project/city request, going through a coupon fetch
 * first when loadHouseFrom is 1.
 */
package com.aldemex.activity.act.mineNew;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.b.a.a.a.b_2;
import com.b.a.a.a.c_2;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.aldemex.activity.R;
import com.aldemex.activity.act.ProjectCityPresenter;
import com.aldemex.activity.act.registerNew.HouseInfoWrongAct;
import com.aldemex.activity.act.shoppingMall.coupon.CouponCallback;
import com.aldemex.activity.common.adapter.BaseMemberAdapter;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.callback.ApiCallback;
import com.aldemex.activity.common.ui.BaseActivity;
import com.aldemex.activity.widget.commonview.CommonToast;
import com.aldemex.activity.identity.IdentityUtils;
import com.aldemex.activity.http.response.GetMeHouseResponse;
import com.aldemex.activity.model.CouponModel;
import com.aldemex.activity.model.UserModel;
import com.aldemex.activity.utils.JsonUtils2;
import com.aldemex.activity.utils.PrefUtils;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.activity.utils.ViewUtils;
import com.aldemex.libvanke.api.ApiClient;
import com.aldemex.libvanke.util.ToastUtils;
import com.aldemex.libvanke.net.ApiResponse;
import com.aldemex.libvanke.net.ApiResponse2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设置主房屋
 *
 * <p>
 */
@NBSInstrumented
public class MainHouseSetAct extends BaseActivity implements CouponCallback, TraceFieldInterface {

    private BaseMemberAdapter<GetMeHouseResponse.Result> adapter;
    private List<GetMeHouseResponse.Result> houseList;
    private String hint;
    /**
     * Chooses the submit path. 1 is the CRM path with the "info wrong" link shown, 4 is the
     * invite-code path, and any other value (start passes 2) is the common path.
     */
    private int loadHouseFrom;
    private TextView hintTextView;
    private Button nextButton;
    private TextView notifyErrorTextView;
    /**
     * Position within houseList of the row marked selected. It starts at 0, so the first house is
     * preselected.
     */
    private int selectedIndex;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * 启动设置主房屋
     */
    public static void start(Context context) {
        // The plain entry point. It uses the user's full house list, the common hint, and mode 2.
        startWithHouseList(context, UserModel.getInstance().getHouseList(null),
                context.getString(R.string.act_main_house_set_hint_for_common), 2);
    }

    /**
     * 启动设置主房屋
     */
    public static void startWithHouseList(Context context, List<GetMeHouseResponse.Result> houseList, String hint, int loadHouseFrom) {

        Intent intent = new Intent(context, MainHouseSetAct.class);

        // The list travels as a JSON string extra. initViewsAndEvents parses it back with a
        // TypeToken so the element type is kept.
        String list = JsonUtils2.toJson(houseList);

        intent.putExtra("houseList", list);
        intent.putExtra("loadHouseFrom", loadHouseFrom);
        intent.putExtra("hint", hint);

        context.startActivity(intent);
    }

    @Override
    protected boolean isBackEnabled() {
        // Together with onKeyDown, this keeps the user on the screen until a house is set.
        return false;
    }

    @Override
    public CharSequence getPageTitle() {
        return getString(R.string.act_main_house_set_title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_main_house_set;
    }

    @Override
    protected void initViewsAndEvents() {
        hint = getIntent().getStringExtra("hint");
        houseList = (List<GetMeHouseResponse.Result>) JsonUtils2.fromJson(getIntent().getStringExtra("houseList"), new TypeToken<List<GetMeHouseResponse.Result>>() {
        }.getType());
        // The default 2 matches what start passes, so a missing extra behaves like the common
        // path.
        loadHouseFrom = getIntent().getIntExtra("loadHouseFrom", 2);
        selectedIndex = 0;

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        final View headerView = LayoutInflater.from(this).inflate(R.layout.common_header, null);
        // Passing recyclerView with attachToRoot false gives the footer its layout params without
        // adding it, and the adapter then adds it.
        final View footerView = LayoutInflater.from(this).inflate(R.layout.act_main_house_set_footer, recyclerView, false);

        hintTextView = (TextView) ViewUtils.findChildView(headerView, R.id.hintTextView);
        nextButton = (Button) ViewUtils.findChildView(footerView, R.id.nextButton);
        notifyErrorTextView = (TextView) ViewUtils.findChildView(footerView, R.id.notifyErrorTextView);

        hintTextView.setText(hint);

        // The link to HouseInfoWrongAct only appears on the CRM path.
        if (loadHouseFrom == 1) {
            notifyErrorTextView.setVisibility(View.VISIBLE);
        } else {
            notifyErrorTextView.setVisibility(View.GONE);
        }

        adapter = new BaseMemberAdapter<GetMeHouseResponse.Result>(R.layout.act_main_house_set_item, houseList) {
            @Override
            protected void a(c_2 helper, GetMeHouseResponse.Result item) {
                // This index is compared with selectedIndex to choose the icon. The click listener
                // stores the index it receives, so both must use the same numbering for the right
                // row to appear selected.
                int index = helper.e() - adapter.m();


                TextView identifyTextView = helper.d(R.id.identifyTextView);

                int identity = item.getIdentity();

                identifyTextView.setText(IdentityUtils.getIdentityText(MainHouseSetAct.this, identity));
                identifyTextView.setTextColor(ContextCompat.getColor(MainHouseSetAct.this, IdentityUtils.getIdentityColor(MainHouseSetAct.this, identity)));
                identifyTextView.setBackgroundResource(IdentityUtils.getIdentityBackground(MainHouseSetAct.this, identity));

                helper.a(R.id.projectTextView, item.getProject_name());
                helper.a(R.id.houseNameTextView, item.getName());

                ImageView statusImageView = helper.d(R.id.statusImageView);
                statusImageView.setImageResource(selectedIndex == index ? R.mipmap.select_selected_24 : R.mipmap.select_unselected_24);
            }
        };

        adapter.a(new b_2.b_3() {
            @Override
            public void a(b_2 baseAdapter, View view, int index) {
                // Tapping the already selected row changes nothing.
                if (selectedIndex != index) {

                    selectedIndex = index;
                    adapter.d();
                }
            }
        });

        adapter.b(headerView);
        adapter.c(footerView);

        recyclerView.setAdapter(adapter);

        // The footer button starts hidden, so the title-bar confirm button is the visible way to
        // submit. Both buttons run submitMainHouse.
        nextButton.setVisibility(View.GONE);
        nextButton.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                submitMainHouse();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        setRightButton(R.string.confirm, R.color.theme, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                submitMainHouse();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        notifyErrorTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                ViewUtils.startActivity(MainHouseSetAct.this, HouseInfoWrongAct.class);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public void onCouponFinished() {
        // Runs after the coupon fetch started by loadHouses on the CRM path, and then makes the
        // same project/city request the other paths make directly.
        new ProjectCityPresenter(this, mRxManager, new ProjectCityPresenter.Callback(this)).request(null, true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        CommonToast.show(this, "请设置主房屋");
        // Every key press shows the reminder toast. Returning false without calling the superclass
        // skips the default key handling.
        return false;
    }

    private void loadHouses() {
        // The invite path removes this stored key before moving on.
        if (loadHouseFrom == 4) {
            PrefUtils.remove("type_register_key");
        }

        // The CRM path passes this activity as the CouponCallback, so the project/city request
        // waits for onCouponFinished.
        if (loadHouseFrom == 1) {
            CouponModel.getInstance(this).getCoupon(null, mRxManager, "1", this);
        } else {
            new ProjectCityPresenter(this, mRxManager, new ProjectCityPresenter.Callback(this)).request(null, true);
        }
    }

    private void submitMainHouse() {
        // With an empty list, confirm does nothing.
        if (houseList.size() == 0) {
            return;
        }

        GetMeHouseResponse.Result selectedHouse = houseList.get(selectedIndex);
        UserApiService apiService = ApiClient.getInstance().create(UserApiService.class);
        // The two callbacks differ only in the response type they cast to. Both reload on success
        // and show the error message on failure.
        ApiCallback crmCallback = new ApiCallback(this) {
            @Override
            public void onSuccess(Object o) {
                onHouseSet((ApiResponse) o);
            }

            protected void onHouseSet(ApiResponse response) {
                loadHouses();
            }

            @Override
            public void onFail(Throwable e) {
                ToastUtils.getInstance().show(e.getMessage());
            }
        };
        ApiCallback inviteCallback = new ApiCallback(this) {
            @Override
            public void onSuccess(Object o) {
                onHouseSet((ApiResponse2) o);
            }

            protected void onHouseSet(ApiResponse2 response) {
                loadHouses();
            }

            @Override
            public void onFail(Throwable e) {
                ToastUtils.getInstance().show(e.getMessage());
            }
        };
        Map<String, Object> params = new HashMap<>();

        // CRM path: sends the selected house's code.
        if (loadHouseFrom == 1) {
            params.put("house_code", selectedHouse.getCode());
            mRxManager.subscribe(apiService.setCRMMainHouse(params), crmCallback);
        } else if (loadHouseFrom == 4) {
            // The invite endpoint is used only when the house type is "invite" and it has a
            // non-empty invite_code. For example, type "invite" with an empty code falls to the
            // else branch, which shows a toast and calls requestWithType(null, false, false, 2).
            if ("invite".equals(selectedHouse.type) && !StrUtil.isEmpty((CharSequence) selectedHouse.invite_code)) {
                params.put("invite_code", selectedHouse.invite_code);
                mRxManager.subscribe(apiService.setInviteMainHouse(params), inviteCallback);
            } else {

                ToastUtils.getInstance().show("邀请码不存在，请主动添加主房屋");
                new ProjectCityPresenter(this, mRxManager, new ProjectCityPresenter.Callback(this)).requestWithType(null, false, false, 2);
            }
        } else {

            // Common path: a virtual house is set by its project_code, and any other house by its
            // house_code.
            if (UserModel.isVirtualHouse(selectedHouse.getCode())) {
                params.put("project_code", selectedHouse.getProject_code());
                mRxManager.subscribe(apiService.setVirtualMainHouse(params), crmCallback);
            } else {
                params.put("house_code", selectedHouse.getCode());
                mRxManager.subscribe(apiService.setCommonMainHouse(params), crmCallback);
            }
        }
    }

    /**
     * The lifecycle overrides report to the tracing agent and otherwise defer to BaseActivity.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}

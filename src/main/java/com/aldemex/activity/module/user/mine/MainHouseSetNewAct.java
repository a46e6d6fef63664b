/*
 * Lets the user choose a main house after registering. start copies the house list, the invited
 * house code and the identity into the intent, and initViewsAndEvents reads them back into houses
 * and preselects the matching row. The adapter draws each row's mark from selectedPosition, and a
 * tap on a row changes it. confirm, reached from both the footer button and the toolbar text,
 * sends the chosen house through requestMainHouse. The static setMainHouse reuses that request
 * with no screen and always picks the first house.
 */
package com.aldemex.activity.module.user.mine;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.constant.Identity;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.model.oldResponse.RegisterHouse;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.user.UserModel;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.ToastUtils;
import com.aldemex.libvanke.varyview.IInteractorView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * After registering: the user picks the main house among the houses the registration brought.
 * The invited house (code and identity kept from the invitation) is preselected.
 */
public class MainHouseSetNewAct extends BaseCoordinatorLayoutActivity {

    public List<RegisterHouse.ResultBean.HousesBean> houses = new ArrayList<>();
    public QuickAdapter<RegisterHouse.ResultBean.HousesBean> adapter;
    public int selectedPosition;

    public static void start(Context context, List<RegisterHouse.ResultBean.HousesBean> houseList, String houseCode, int identity) {
        Intent intent = new Intent(context, MainHouseSetNewAct.class);
        // The list is copied into a new ArrayList so the intent always gets a Serializable list,
        // whatever list type the caller passed.
        intent.putExtra("houses", (Serializable) new ArrayList<>(houseList));
        intent.putExtra("house_code", houseCode);
        intent.putExtra("identity", identity);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Makes the first house of the list the main house, with no screen; the house list is then
     * reloaded.
     */
    public static void setMainHouse(Context context, RxManager rxManager, List<RegisterHouse.ResultBean.HousesBean> houseList) {
        // A null or empty list sends no request and triggers no refresh.
        if (houseList == null || houseList.isEmpty()) {
            return;
        }
        // null is passed as the view because there is no screen. On success the user's house list
        // is reloaded through UserModel with true.
        requestMainHouse(null, rxManager, houseList.get(0), new Runnable() {
            @Override
            public void run() {
                UserModel.getInstance().refreshHousesAsync(true);
            }
        });
    }

    /**
     * Sends only the house's code, as "houseCode". The subscription is added to the caller's
     * RxManager; success runs the given callback and failure toasts the error message.
     */
    public static void requestMainHouse(IInteractorView view, RxManager rxManager, RegisterHouse.ResultBean.HousesBean house, final Runnable onSuccess) {
        UserApiService apiService = HttpManager.getInstance().create(UserApiService.class);
        Map<String, Object> params = new HashMap<>();
        params.put("houseCode", house.code);
        rxManager.add(apiService.setCommonMainHouse(params), new RxSubscriber<HttpResultNew>(view) {
            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public void onSuccess(HttpResultNew result) {
                onSuccess.run();
            }

            @Override
            public void onFail(Throwable e) {
                ToastUtils.getInstance().showToast(e.getMessage());
            }
        });
    }

    @Override
    public boolean containRefreshLayout() {
        return false;
    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.act_main_house_set;
    }

    @Override
    public CharSequence getTopTitle() {
        return getString(R.string.act_main_house_set_title);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initViewsAndEvents(Bundle bundle) {
        List<RegisterHouse.ResultBean.HousesBean> extra = (List<RegisterHouse.ResultBean.HousesBean>) getIntent().getSerializableExtra("houses");
        if (extra != null) {
            houses.addAll(extra);
        }
        String houseCode = getIntent().getStringExtra("house_code");
        // Without an identity extra this falls back to -1, so only a house whose identity is also
        // -1 can match.
        int identity = getIntent().getIntExtra("identity", -1);
        // Falls back to the first row when nothing matches. For example, with houses A, B and C
        // where B has the passed code and identity, selectedPosition becomes 1; if houseCode is
        // null, no code equals it and the selection stays 0.
        selectedPosition = 0;
        for (int i = 0; i < houses.size(); i++) {
            // The null check on each code avoids a NullPointerException. A house matches only if
            // both its code and its identity agree, so the same code under another identity is not
            // preselected.
            if (houses.get(i).code != null && houses.get(i).code.equals(houseCode) && houses.get(i).identity == identity) {
                selectedPosition = i;
                break;
            }
        }

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        View header = LayoutInflater.from(this).inflate(R.layout.common_header, null);
        View footer = LayoutInflater.from(this).inflate(R.layout.act_main_house_set_footer, recyclerView, false);
        TextView tvHint = ActUtil.findViewInView(header, R.id.hintTextView);
        tvHint.setText(R.string.act_main_house_set_hint_for_common);
        Button nextButton = ActUtil.findViewInView(footer, R.id.nextButton);
        nextButton.setOnClickListener(v -> confirm());
        // The footer's error notice is never used on this screen, so it stays hidden.
        ActUtil.findViewInView(footer, R.id.notifyErrorTextView).setVisibility(View.GONE);

        adapter = new QuickAdapter<RegisterHouse.ResultBean.HousesBean>(R.layout.act_main_house_set_item) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, RegisterHouse.ResultBean.HousesBean item) {
                // The row's index in the data list is compared with selectedPosition, so exactly
                // the selected row shows the selected icon.
                int position = adapter.getItemPosition(item);
                QMUIRoundButton tvIdentity = helper.getView(R.id.identifyTextView);
                tvIdentity.setText(Identity.getIdentityLabel(MainHouseSetNewAct.this, item.identity));
                tvIdentity.setTextColor(Identity.getIdentityTextColor(item.identity));
                tvIdentity.setBgData(ColorStateList.valueOf(Identity.getIdentityBgColor(item.identity)));
                helper.setText(R.id.project_tv, item.project_name);
                helper.setText(R.id.houseNameTextView, item.name);
                ImageView statusIv = helper.getView(R.id.status_iv);
                statusIv.setImageResource(selectedPosition == position ? R.mipmap.select_selected_24 : R.mipmap.select_unselected_24);
            }
        };
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            selectedPosition = position;
            // Every row is redrawn so the previously selected row loses its mark.
            adapter.notifyDataSetChanged();
        });
        adapter.addHeaderView(header);
        adapter.addFooterView(footer);
        recyclerView.setAdapter(adapter);
        adapter.setList(houses);
        setRightTextViewButton(R.string.confirm, R.color.theme, v -> confirm());
    }

    /**
     * Sets the chosen house as main, then fetches the user again and opens the main screen.
     */
    public final void confirm() {
        // Guards houses.get(selectedPosition) below, which would throw on an empty list.
        if (houses.isEmpty()) {
            return;
        }
        // Passing this as the view ties the request to this screen. Only after the server accepts
        // is the user fetched again and the main screen opened.
        requestMainHouse(this, mRxManager, houses.get(selectedPosition), new Runnable() {
            @Override
            public void run() {
                ZZEContext.getInstance().fetchUserAndOpenMain(MainHouseSetNewAct.this, MainHouseSetNewAct.this, null);
            }
        });
    }
}

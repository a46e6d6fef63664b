/*
 * Lets the user choose a main house from their house list and then reopens the main screen. It
 * loads the houses with application, follower and profile data included, drops every house already
 * marked as main, sorts the rest by identity value and shows them below a hint header. Tapping a
 * row moves the single selection mark held in selectedPosition. The toolbar confirm button passes
 * houses[selectedPosition] to UserHouseManager.setMainHouse and, on success, fetches the user and
 * opens the main screen. The back key is consumed and shows a prompt to set a main house.
 */
package com.aldemex.activity.module.user.mine;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.constant.Identity;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.model.oldResponse.UserHouse;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.user.UserHouseManager;
import com.aldemex.activity.module.user.register.HouseInfoWrongAct;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/user/house/set")
public class MainHouseSetAct extends BaseCoordinatorLayoutActivity {

    /**
     * Header text; it falls back to the common hint when the extra is missing or empty.
     */
    public String hint;
    public RecyclerView recyclerView;
    /**
     * Null until the load succeeds; it then holds the server list as is when that list is null or
     * empty, and otherwise holds the non-main houses sorted by identity.
     */
    public List<UserHouse> houses;
    public QuickAdapter<UserHouse> adapter;
    /**
     * Index into houses (and the adapter's data) of the row marked as chosen; it starts at 0, so
     * the first house is preselected.
     */
    public int selectedPosition;

    /**
     * Opens the screen with the common hint text.
     */
    public static void startForCommon(Context activity) {
        String hint = activity.getString(R.string.act_main_house_set_hint_for_common);
        startAct(activity, hint);
    }

    /**
     * The hint travels in the "hint" extra, which getBundleExtras reads back.
     */
    public static void startAct(Context activity, String hint) {
        Intent it = new Intent(activity, MainHouseSetAct.class);
        it.putExtra("hint", hint);
        activity.startActivity(it);
    }


    @Override
    public boolean containRefreshLayout() {
        return false;
    }

    @Override
    public void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        hint = getIntent().getStringExtra("hint");
        // StrUtil.isEmpty handles both an absent extra and an empty string, and either leads to
        // the default hint.
        if (StrUtil.isEmpty(hint)) {
            hint = getString(R.string.act_main_house_set_hint_for_common);
        }
    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.act_main_house_set;
    }

    @Override
    public void initViewsAndEvents(Bundle bundle) {
        setLeftButton(0);
        recyclerView = findViewById(R.id.recycler_view);
        selectedPosition = 0;
        //内容
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        View header = LayoutInflater.from(this).inflate(R.layout.common_header, null);
        View footer = LayoutInflater.from(this).inflate(R.layout.act_main_house_set_footer, recyclerView, false);
        //提示
        TextView tvHint = ActUtil.findViewInView(header, R.id.hintTextView);
        Button nextButton = ActUtil.findViewInView(footer, R.id.nextButton);
        TextView notifyErrorTextView = ActUtil.findViewInView(footer, R.id.notifyErrorTextView);

        tvHint.setText(hint);
        // The error link starts hidden.
        notifyErrorTextView.setVisibility(View.GONE);
        // 房屋列表
        adapter = new QuickAdapter<UserHouse>(R.layout.act_main_house_set_item) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, UserHouse item) {
                // The row's position is taken from the item and compared with selectedPosition, so
                // only the matching row gets the selected icon.
                int position = adapter.getItemPosition(item);
                QMUIRoundButton tvIdentity = helper.getView(R.id.identifyTextView);
                int identity = item.identity;
                tvIdentity.setText(Identity.getIdentityLabel(MainHouseSetAct.this,identity));
                tvIdentity.setTextColor(Identity.getIdentityTextColor(identity));
                tvIdentity.setBgData(ColorStateList.valueOf(Identity.getIdentityBgColor(identity)));
                helper.setText(R.id.project_tv, item.projectName);
                helper.setText(R.id.houseNameTextView, item.name);
                ImageView statusIv = helper.getView(R.id.status_iv);
                // With selectedPosition 1, the row at position 1 shows select_selected_24 and
                // every other row shows select_unselected_24.
                statusIv.setImageResource(selectedPosition == position ? R.mipmap.select_selected_24 : R.mipmap.select_unselected_24);
            }
        };

        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onItemSelected(baseQuickAdapter, view, i));

        adapter.addHeaderView(header);
        adapter.addFooterView(footer);
        recyclerView.setAdapter(adapter);

        //下一步
        nextButton.setVisibility(View.GONE);
        nextButton.setOnClickListener(view -> onNextClicked(view));
        setRightTextViewButton(R.string.confirm, R.color.theme, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setMainHouse();
            }
        });
        //后续房屋信息有错误？
        notifyErrorTextView.setOnClickListener(view -> onHouseInfoWrongClicked(view));

        // Load type 0 is handed to the subscriber through getLoadType.
        loadHouses(0);
    }

    public final void onItemSelected(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the row that is already selected changes nothing, so the rebind is skipped.
        if (selectedPosition == position) {
            return;
        }
        selectedPosition = position;
        // A full refresh is needed because two rows change their icon: the previously selected row
        // and the new one.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public CharSequence getTopTitle() {
        return getString(R.string.act_main_house_set_title);
    }

    private void enterHouseSwitch() {
        ZZEContext.getInstance().fetchUserAndOpenMain(MainHouseSetAct.this, this, null);
    }

    private void onNextClicked(View view) {
        setMainHouse();
    }

    /**
     * 设置主房屋
     */
    public final void setMainHouse() {
        // Nothing happens until a non-empty list has loaded.
        if (houses == null || houses.size() == 0) {
            return;
        }
        // selectedPosition must be a valid index; it starts at 0 and changes only through taps on
        // listed rows.
        UserHouse mainHouse = houses.get(selectedPosition);
        UserHouseManager.setMainHouse(MainHouseSetAct.this, MainHouseSetAct.this, mRxManager, mainHouse, new UserHouseManager.SimpleCallback() {
            @Override
            public void onFail(Exception e) {
                ToastUtils.getInstance().showToast(e.getMessage());
            }

            @Override
            public void onSuccess() {
                // Only a successful update moves on to reloading the user and opening the main
                // screen.
                enterHouseSwitch();
            }
        });
    }

    private void onHouseInfoWrongClicked(View view) {
        ActUtil.startActivityByClass(this, HouseInfoWrongAct.class);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so it does not close this screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            ToastUtils.getInstance().showToast("请设置主房屋");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void loadHouses(int loadType) {
        UserApiService apiService = HttpManager.getInstance().createService(UserApiService.class);
        // Each include flag is sent as 1 to ask the server for the extra house details.
        Map<String, Object> map = new HashMap();
        map.put("includeApplication",1);
        map.put("includeFollower",1);
        map.put("includeProfile",1);
        mRxManager.add(apiService.getHouses(map),
                new RxSubscriber<HttpResultNew<List<UserHouse>>>(this) {
                    @Override
                    public int getLoadType() {
                        return loadType;
                    }

                    @Override
                    public void onSuccess(HttpResultNew<List<UserHouse>> data) {
                        List<UserHouse> listData = data.getData();
                        // A null or empty result only stores that value; the adapter is not
                        // updated and restore() is not called on this path.
                        if (listData == null || listData.size() == 0) {
                            houses = listData;
                        } else {
                            houses = new ArrayList<>();
                            for (UserHouse house : listData) {
                                // Houses already marked as main are left out, so only other houses
                                // can be chosen. If every house is main, the list shown is empty
                                // and setMainHouse returns early.
                                if (house.isMain) {
                                    continue;
                                }
                                houses.add(house);
                            }
                            Collections.sort(houses, new Comparator<UserHouse>() {
                                @Override
                                public int compare(UserHouse o1, UserHouse o2) {
                                    // Ascending order by identity value: identities 3, 1, 2 are
                                    // listed as 1, 2, 3.
                                    return o1.identity - o2.identity;
                                }
                            });
                            adapter.setList(houses);
                            MainHouseSetAct.this.restore();
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }
}

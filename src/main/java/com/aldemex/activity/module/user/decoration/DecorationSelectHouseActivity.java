/*
 * Lets the user pick one of the identity houses held by UserModel and return it to the activity
 * that called start. Tapping a row stores that house and marks its position in the adapter. The
 * confirm menu then sends back a label and the house code with RESULT_HOUSE_SELECTED and closes.
 * With no houses, an empty state with a button to add a project is shown instead of the list.
 */
package com.aldemex.activity.module.user.decoration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.model.oldResponse.UserHouse;
import com.aldemex.activity.module.user.UserModel;
import com.aldemex.activity.module.user.decoration.adapter.DecorationHouseAdapter;
import com.aldemex.activity.module.user.mine.ProjectSelectAct;

import java.util.List;

public class DecorationSelectHouseActivity extends BaseCoordinatorLayoutActivity {

    public static int REQUEST_HOUSE_CODE = 1;
    public static int RESULT_HOUSE_SELECTED = 2;

    public RecyclerView houseList;
    public DecorationHouseAdapter adapter;

    public List<UserHouse> houses;

    public UserHouse selectedHouse;

    /**
     * Starts this screen for a result with REQUEST_HOUSE_CODE, so the caller gets the selection in
     * onActivityResult.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, DecorationSelectHouseActivity.class);
        activity.startActivityForResult(intent, REQUEST_HOUSE_CODE);
    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.act_decoration_select_house;
    }

    @Override
    public CharSequence getTopTitle() {
        return "选择装修房屋";
    }

    @Override
    public boolean containRefreshLayout() {
        return false;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        houseList = findViewById(R.id.house_list);

        showRightTvMenu("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm does nothing until a row has been tapped.
                if (null == selectedHouse) {
                    return;
                }

                Intent intent = new Intent();
                // The label joins project name and house name with a space, e.g. "A" and "1-101"
                // give "A 1-101"; the house code goes under "id".
                intent.putExtra("data", selectedHouse.projectName + " " + selectedHouse.name);
                intent.putExtra("id", selectedHouse.code);
                setResult(RESULT_HOUSE_SELECTED, intent);
                finish();
            }
        });
        setRightMenuTvEnable(true);

        adapter = new DecorationHouseAdapter(this);
        houseList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        houseList.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the activity's adapter field, the same adapter the callback reports,
                // and tells it which position to show as selected.
                selectedHouse = (UserHouse) DecorationSelectHouseActivity.this.adapter.getData().get(position);
                DecorationSelectHouseActivity.this.adapter.setSelectedPosition(position);
            }
        });

        loadHouses();
    }

    private void loadHouses() {
        houses = UserModel.getInstance().getIdentityHouses();
        // A null list and an empty list both lead to the empty state.
        if (null == houses || houses.size() == 0) {
            showEmptyHouses();
        } else {
            adapter.setNewData(houses);
            adapter.notifyDataSetChanged();
            restore();
        }
    }

    private void showEmptyHouses() {
        showEmpty("还没有其他房屋", R.mipmap.icon_empty_contentx, "添加新房屋", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty state's button opens project selection.
                readyGo(ProjectSelectAct.class);
            }
        });
    }
}

/*
 * Lets the user pick one of their identity houses or carports and returns the choice to the
 * caller. It first loads car data, then builds one mixed list with houses followed by carports.
 * Tapping a Serializable item puts it in the "data" result extra with RESULT_OK and finishes the
 * activity.
 */
package com.aldemex.activity.module.property.bills;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.model.oldResponse.UserHouse;
import com.aldemex.activity.model.response.CarResponse;
import com.aldemex.activity.module.user.CarModel;
import com.aldemex.activity.module.user.UserModel;
import com.aldemex.libvanke.util.DisplayUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PrepaySelServerActivity extends BaseToolbarActivity {

    public LinearLayout linearLayout;
    public RecyclerView recyclerView;
    /**
     * Holds UserHouse and CarportData items together, which is why its element type is Object.
     */
    public QuickAdapter<Object> adapter;

    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.activity_linear_wrap_recyclerview;
    }

    @Override
    public CharSequence getTopTitle() {
        return "选择房屋或车位";
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        linearLayout = findViewById(R.id.linear_layout);
        recyclerView = findViewById(R.id.recycler_view);

        linearLayout.setBackgroundResource(R.color.default_background);
        int padding = DisplayUtil.dp2px(10.0f);
        linearLayout.setPadding(0, padding, 0, 0);
        recyclerView.setBackgroundResource(R.color.V4_F6);

        adapter = new QuickAdapter<Object>(R.layout.scheme_type_name_layout) {
            @Override
            public void convert(@NotNull BaseViewHolder helper, Object item) {
                helper.setText(R.id.name_tv, getItemName(item));
                // Every row hides its price view, because only names are shown here.
                helper.setGone(R.id.price_tv, true);
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> _adapter, @NonNull View view, int position) {
                // Reads from the adapter field rather than the listener argument.
                Object item = adapter.getItem(position);
                if (item != null) {
                    returnItem(item);
                }
            }
        });

        loadData();
    }

    /**
     * Builds the list only in onDone, so carports come from loaded data. Houses go first: two
     * houses and one carport give houses at positions 0 and 1 and the carport at position 2. A
     * null house list leaves only carports.
     */
    private void loadData() {
        CarModel.getInstance().loadCarData(mRxManager, this, new CarModel.Callback() {
            @Override
            public void onDone() {
                List<UserHouse> houseList = UserModel.getInstance().getIdentityHouses();
                List<CarResponse.CarportData> carportList = CarModel.getInstance().getCarports();

                List<Object> list = new ArrayList<>();
                if (houseList != null) {
                    list.addAll(houseList);
                }
                list.addAll(carportList);
                // Replaces any earlier contents, so a repeated load does not duplicate rows.
                adapter.setNewInstance(list);
            }
        });
    }

    public final String getItemName(Object item) {
        if (item instanceof UserHouse) {
            return ((UserHouse) item).getReadableHouseName();
        } else if (item instanceof CarResponse.CarportData) {
            return ((CarResponse.CarportData) item).parking_name;
        }
        // Item types other than the two handled ones get an empty label.
        return "";
    }

    public final void returnItem(Object item) {
        // A tapped item that is not Serializable is ignored, and the activity stays open; the
        // caller receives either a UserHouse or a CarportData and must check which.
        if (item instanceof Serializable) {
            Intent intent = new Intent();
            intent.putExtra("data", (Serializable) item);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}

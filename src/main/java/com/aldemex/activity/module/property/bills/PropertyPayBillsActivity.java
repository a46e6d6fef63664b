/*
 * Lists bills handed over as a Serializable list in the "data" extra. AllBillsAdapter renders them
 * in a vertical RecyclerView on a white list over a grey window.
 */
package com.aldemex.activity.module.property.bills;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.AllBillsAdapter;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.module.property.model.response.PropertyBillResponse;

import java.util.List;

public class PropertyPayBillsActivity extends BaseCoordinatorLayoutActivity {

    public RecyclerView recyclerView;
    public LinearLayout linearLayout;

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.activity_linear_wrap_recyclerview;
    }

    @Override
    public CharSequence getTopTitle() {
        return "待缴账单";
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.recycler_view);
        linearLayout = findViewById(R.id.linear_layout);
        linearLayout.setBackgroundResource(R.color.bg_window_grey);
        recyclerView.setBackgroundResource(R.color.bg_window_white);
        // The adapter is attached to the RecyclerView before the data arrives, so updateBills can
        // refresh a list that is already bound.
        AllBillsAdapter adapter = new AllBillsAdapter(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.attachRecyclerView(recyclerView);
        Intent intent = getIntent();
        // This is an unchecked cast, so the extra must be a List of BillListItem or a later access
        // fails.
        List<PropertyBillResponse.BillListItem> data = (List<PropertyBillResponse.BillListItem>) intent.getSerializableExtra("data");
        // With no extra, the list stays empty and no placeholder is shown.
        if(data!= null ) {
            adapter.updateBills(data,0);
        }

    }
}

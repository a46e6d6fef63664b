/*
 * Lists the ledger schemes from the "data" balance extra, one name per row, and returns the tapped
 * one to the caller. It reads the same PropertyBalanceResponse that PrepayRechargeActivity
 * forwarded and binds each entry's acct_balance_name. On a tap it puts the BalanceListItem under
 * "data" with RESULT_OK and finishes, which is what the caller reads for request code 1.
 */
package com.aldemex.activity.module.property.bills;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.module.property.model.response.PropertyBalanceResponse;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;

public class PrepaySchemeSelectActivity extends BaseCoordinatorLayoutActivity {

    public RecyclerView recyclerView;

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.activity_prepay_scheme_select;
    }

    @Override
    public CharSequence getTopTitle() {
        return "选择预存账本";
    }

    @Override
    public boolean containRefreshLayout() {
        return false;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(ItemDecorationUtil.createDefaultDecoration(this));

        // Without the extra the method returns before any adapter is attached, leaving an empty
        // list; backing out sends no RESULT_OK, so the caller keeps its current scheme.
        PropertyBalanceResponse data = (PropertyBalanceResponse) getIntent().getSerializableExtra("data");
        if (data == null) {
            return;
        }

        QuickAdapter<PropertyBalanceResponse.BalanceListItem> adapter = new QuickAdapter<PropertyBalanceResponse.BalanceListItem>(R.layout.simple_text_layout, data.balance_list) {
            @Override
            public void convert(BaseViewHolder holder, PropertyBalanceResponse.BalanceListItem item) {
                holder.setText(R.id.name_tv, item.acct_balance_name);
            }
        };
        adapter.attachRecyclerView(recyclerView);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The whole item is read back from the adapter at the clicked position and sent,
                // so the caller also gets its balance, not just the name.
                PropertyBalanceResponse.BalanceListItem item = (PropertyBalanceResponse.BalanceListItem) adapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("data", item);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }
}

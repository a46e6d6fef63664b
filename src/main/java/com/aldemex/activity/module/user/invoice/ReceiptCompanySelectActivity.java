/*
 * Lists the invoice title companies passed in as a serialized list, lets the user pick one by its
 * icon, and returns the pick to the caller. selectedPosition is shared with ReceiptCompanyAdapter
 * and CompanyIconClickListener, which update it and redraw the rows. Tapping a row body instead
 * opens ReceiptCompanyDetailActivity for that company. The toolbar's text action ends the screen
 * with RESULT_OK and puts the chosen index under select_position.
 */
package com.aldemex.activity.module.user.invoice;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.widget.view.BaseLoadMoreView;
import com.aldemex.activity.model.response.ReceiptCompanyInforResponse;
import com.aldemex.baseui.helper.ToolbarHelper;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.baseui.widget.toolbar.OneTextToolbar;

import java.io.Serializable;
import java.util.List;

public class ReceiptCompanySelectActivity extends BaseCoordinatorLayoutActivity {
    public RecyclerView recyclerView;
    public List<ReceiptCompanyInforResponse.ReceiptCompanyInfor> companyList;
    public QuickAdapter<ReceiptCompanyInforResponse.ReceiptCompanyInfor> adapter;
    public OneTextToolbar toolbar;
    /**
     * Index into companyList of the chosen company. Starting at 0 means the first company is
     * preselected, and it is returned if the user confirms without tapping an icon.
     */
    public int selectedPosition = 0;

    private void initAdapter() {
        adapter = new ReceiptCompanyAdapter(this, R.layout.adp_item_receipt_select_company);
        adapter.setLoadMoreView2(new BaseLoadMoreView(getString(R.string.list_footer_no_more_data_receipt_company_list)));
        // A row tap only opens the details. Selection is made through the icon listener set in
        // ReceiptCompanyAdapter.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("company_info", (Serializable) adapter.getData().get(position));
            readyGo(ReceiptCompanyDetailActivity.class, bundle);
        });
        // The whole list comes from the extras, so a no-op load-more listener is attached and
        // paging is then switched off.
        adapter.setLoadMoreListenerFor(() -> { }, recyclerView);
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        recyclerView.addItemDecoration(ItemDecorationUtil.getItemDecoration(this, 15));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(companyList);
        adapter.endLoadMore();
    }

    /**
     * Only the index is returned, not the company object, so the caller has to map it back onto
     * the same list it passed in.
     */
    public final void setResultAndFinish(int position) {
        Intent intent = new Intent();
        intent.putExtra("select_position", position);
        setResult(RESULT_OK, intent);
        finish();
    }

    public final void initToolbar() {
        toolbar = ToolbarHelper.createOneTextToolbar(mToolbar, mCollapsingToolbarLayout);
        toolbar.setTextAction("完成", v -> {
            setResultAndFinish(selectedPosition);
        });
        configureToolbar();
    }

    public final void initList() {
        initAdapter();
    }

    public final void configureToolbar() {
        toolbar.setTextVisibility(0, true);
    }

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The cast checks only that the extra is a List; the element types are not checked here.
        companyList = (List<ReceiptCompanyInforResponse.ReceiptCompanyInfor>) extras.getSerializable("company_list");
    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.activity_linear_recycler_view_dark;
    }

    @Override
    public CharSequence getTopTitle() {
        return "选择企业发票抬头";
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        setRefreshLayoutEnable(false);
        // recyclerView must be set before initList, because initAdapter attaches the decoration,
        // layout manager and adapter to it.
        recyclerView = findViewById(R.id.recycler_view);
        initToolbar();
        initList();
    }

}

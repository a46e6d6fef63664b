/*
 * Shows a parcel's tracking steps as a vertical timeline. The steps come as a serializable list
 * under "logisticsInfo" in the start intent. The app bar is collapsed and pinned at start. After
 * binding, readLogisticsInfo checks the list, and only a non-empty list leads to setupAdapter.
 * That method builds the adapter, sets it on the RecyclerView and loads the list through
 * refreshAdapter.
 */
package com.aldemex.activity.act.home;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.model.response.ExpressDetailResponse;

import java.util.List;

public class ExpressTimeLineActivity extends BaseCoordinatorLayoutActivity {

    @BindView(R.id.rvExpressesTimeline)
    RecyclerView rvExpressesTimeline;

    List<ExpressDetailResponse.LogisticsInfoBean.TracesBean> traces;
    QuickAdapter<ExpressDetailResponse.LogisticsInfoBean.TracesBean> adapter;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Collapses the app bar without animation, and clearing the scroll flags keeps the
        // collapsing toolbar from expanding again on scroll.
        mAppBarLayout.setExpanded(false, false);
        ((com.google.android.material.appbar.AppBarLayout.LayoutParams) mCollapsingToolbarLayout.getLayoutParams()).setScrollFlags(0);
        readLogisticsInfo();
    }

    private void readLogisticsInfo() {
        Bundle bundle = getIntent().getExtras();
        traces = (List<ExpressDetailResponse.LogisticsInfoBean.TracesBean>) bundle.getSerializable("logisticsInfo");
        // A missing list shows a toast, while an empty list returns silently. In both cases no
        // adapter is created, so the timeline stays blank.
        if (traces == null) {
            showToast("物流信息为空");
            return;
        }
        if (traces.size() == 0) {
            return;
        }
        setupAdapter();
    }

    private void setupAdapter() {
        adapter = new QuickAdapter<ExpressDetailResponse.LogisticsInfoBean.TracesBean>(R.layout.item_express_time_line) {
            @Override
            protected void convert(BaseViewHolder helper, ExpressDetailResponse.LogisticsInfoBean.TracesBean item) {
                // Row 0 gets the "already" icon, no line above it and the V4_Z1 colour. Every
                // later row gets the "not yet" icon, a top line and V4_F2.
                if (helper.getAdapterPosition() == 0) {
                    helper.setImageResource(R.id.ivProgress, R.mipmap.progress_already);
                    helper.setVisible(R.id.topLineView, false);
                    helper.setTextColor(R.id.tvProgressDescription, getResources().getColor(R.color.V4_Z1));
                    helper.setTextColor(R.id.tvProgressTime, getResources().getColor(R.color.V4_Z1));
                } else {
                    helper.setImageResource(R.id.ivProgress, R.mipmap.progress_notyet);
                    helper.setVisible(R.id.topLineView, true);
                    helper.setTextColor(R.id.tvProgressDescription, getResources().getColor(R.color.V4_F2));
                    helper.setTextColor(R.id.tvProgressTime, getResources().getColor(R.color.V4_F2));
                }
                // The last row hides its bottom line. This compares against traces because the
                // adapter is given that same list, so for 4 steps only row 3 ends the line.
                if (helper.getAdapterPosition() == traces.size() - 1) {
                    helper.setVisible(R.id.bottomLineView, false);
                } else {
                    helper.setVisible(R.id.bottomLineView, true);
                }
                helper.setText(R.id.tvProgressDescription, item.getAcceptStation());
                helper.setText(R.id.tvProgressTime, item.getAcceptTime());
            }
        };
        rvExpressesTimeline.setLayoutManager(new LinearLayoutManager(ExpressTimeLineActivity.this));
        rvExpressesTimeline.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        refreshAdapter();
    }

    private void refreshAdapter() {
        // Loads the shared traces list into the adapter and redraws all rows.
        adapter.setNewData(traces);
        adapter.notifyDataSetChanged();
    }

    @Override
    public CharSequence getTopTitle() {
        return "快递详情";
    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.activity_express_time_line;
    }
}

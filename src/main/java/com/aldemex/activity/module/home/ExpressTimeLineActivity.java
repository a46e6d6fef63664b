/*
 * Shows a parcel's logistics trace as a vertical timeline, using a list passed in the intent
 * extras under "logisticsInfo" and making no network call. initData reads and checks the list,
 * initView builds the adapter and recycler view, and bindTraces hands the list over. Refresh and
 * load-more are turned off because the list never changes on this screen.
 */
package com.aldemex.activity.module.home;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.model.response.ExpressDetailResponse;

import java.util.List;

/**
 * Registered under this path so the router can open it.
 */
@Route(path = "/app/ExpressTimeLineActivity")
public class ExpressTimeLineActivity extends BaseCoordinatorLayoutActivity {
    public RecyclerView recyclerView;

    public QuickAdapter<ExpressDetailResponse.LogisticsInfoBean.TracesBean> timelineAdapter;

    public List<ExpressDetailResponse.LogisticsInfoBean.TracesBean> traces;

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.activity_express_time_line;
    }

    @Override
    public CharSequence getTopTitle() {
        return "快递详情";
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.rvExpressesTimeline);

        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        initData();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // The cast is unchecked; missing extras or a wrong type end up here, leave traces null and
        // lead to the toast below.
        try {
            traces = (List<ExpressDetailResponse.LogisticsInfoBean.TracesBean>) bundle.getSerializable("logisticsInfo");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (traces == null) {
            showToast("物流信息为空");
            return;
        }

        // An empty list shows a blank screen with no toast and no adapter.
        if (traces.size() == 0) {
            return;
        }

        initView();
    }

    private void initView() {
        timelineAdapter = new QuickAdapter<ExpressDetailResponse.LogisticsInfoBean.TracesBean>(R.layout.item_express_time_line) {

            @Override
            public void convert(BaseViewHolder holder, ExpressDetailResponse.LogisticsInfoBean.TracesBean item) {
                // The first row gets the done icon, Z1 text and no line above it; every other row
                // gets the not-yet icon and F2 text.
                if (holder.getAdapterPosition() == 0) {
                    holder.setImageResource(R.id.ivProgress, R.mipmap.progress_already);
                    holder.setVisible(R.id.topLineView, false);
                    holder.setTextColor(R.id.tvProgressDescription, ExpressTimeLineActivity.this.getResources().getColor(R.color.V4_Z1));
                    holder.setTextColor(R.id.tvProgressTime, ExpressTimeLineActivity.this.getResources().getColor(R.color.V4_Z1));
                } else {
                    holder.setImageResource(R.id.ivProgress, R.mipmap.progress_notyet);
                    holder.setVisible(R.id.topLineView, true);
                    holder.setTextColor(R.id.tvProgressDescription, ExpressTimeLineActivity.this.getResources().getColor(R.color.V4_F2));
                    holder.setTextColor(R.id.tvProgressTime, ExpressTimeLineActivity.this.getResources().getColor(R.color.V4_F2));
                }

                // Compares with traces.size(), so the adapter's data must be traces itself. With 3
                // traces, row 0 hides its top line, row 2 hides its bottom line, and row 1 shows
                // both.
                if (holder.getAdapterPosition() == (traces.size() - 1)) {
                    holder.setVisible(R.id.bottomLineView, false);
                } else {
                    holder.setVisible(R.id.bottomLineView, true);
                }
                holder.setText(R.id.tvProgressDescription, item.getAcceptStation());
                holder.setText(R.id.tvProgressTime, item.getAcceptTime());
            }
        };


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(timelineAdapter);
        timelineAdapter.setOnItemClickListener((adapter, view, position) -> {
        });
        bindTraces();
    }

    public final void bindTraces() {
        // Binds the same list the convert callback measures against.
        timelineAdapter.setNewData(traces);
        timelineAdapter.notifyDataSetChanged();

    }
}

package com.aldemex.activity.module.message;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kyleduo.switchbutton.SwitchButton;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseActivity;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows message notification switches in a list under a header text line.
 */
@NBSInstrumented
public class MessageSettingActivity extends BaseActivity implements TraceFieldInterface {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    BaseQuickAdapter<String, BaseViewHolder> adapter;

    @Override
    protected void initViewsAndEvents() {

        // Five generated rows labelled "item +0" through "item +4".
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            list.add("item +" + i);
        }

        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.message_recycler_setting_item, list) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // Every switch is set on each bind, so a toggled state is reset when the row is
                // rebound.
                helper.setText(R.id.title_tv, item);
                ((SwitchButton) helper.getView(R.id.switch_btn)).setChecked(true);
            }
        };

        TextView tv = (TextView) View.inflate(this, R.layout.sub_title_layout, null);
        tv.setText("你可以设置打开/关闭消息通知");
        // The text view is added as a header, so item positions do not include it.
        adapter.addHeaderView(tv);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(ItemDecorationUtil.createDivider(this, 10));
        // The click listener does nothing; taps on rows have no effect.
        adapter.setOnItemClickListener((a, view, position) -> {
        });
    }

    @Override
    public CharSequence getTitleText() {
        return "消息设置";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    protected boolean isToolbarShown() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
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

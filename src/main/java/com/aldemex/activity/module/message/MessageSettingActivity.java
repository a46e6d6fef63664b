package com.aldemex.activity.module.message;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.b.a.a.a.c_2;
import com.kyleduo.switchbutton.SwitchButton;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.BaseMemberAdapter;
import com.aldemex.activity.common.ui.BaseActivity;
import com.aldemex.activity.widget.itemdecoration.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows message notification switches in a list under a header text line.
 */
@NBSInstrumented
public class MessageSettingActivity extends BaseActivity implements TraceFieldInterface {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    BaseMemberAdapter<String> adapter;

    @Override
    protected void initViewsAndEvents() {

        // Five generated rows labelled "item +0" through "item +4".
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            list.add("item +" + i);
        }

        adapter = new BaseMemberAdapter<String>(R.layout.message_recycler_setting_item, list) {
            @Override
            protected void convert(c_2 helper, String item) {
                // Every switch is set on each bind, so a toggled state is reset when the row is
                // rebound.
                helper.a(R.id.title_tv, item);
                ((SwitchButton) helper.d(R.id.switch_btn)).setChecked(true);
            }
        };

        TextView tv = (TextView) View.inflate(this, R.layout.sub_title_layout, null);
        tv.setText("你可以设置打开/关闭消息通知");
        // The text view is added as a header, so item positions do not include it.
        adapter.b(tv);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.a(DividerDecoration.create(this, 10));
        // The click listener does nothing; taps on rows have no effect.
        adapter.a(new com.b.a.a.a.b_2.b_3() {
            @Override
            public void a(com.b.a.a.a.b_2 adapter, View view, int position) {

            }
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

    /**
     * The toolbar is hidden, while a title is still given for this screen.
     */
    @Override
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

package com.aldemex.activity.module.message;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.rongcloud.im.ui.fragment.ConversationFragmentFactory;

import com.flyco.tablayout.SegmentTabLayout;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseActivity2;
import com.aldemex.activity.events.Events;
import com.aldemex.activity.module.im.ImModel;
import com.aldemex.activity.model.event.MessageNotifyEvent;
import com.aldemex.activity.utils.DensityUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts two tabs in a segmented control in the title bar: the message types fragment and the
 * conversation list at index 1.
 */
@NBSInstrumented
public class MessageListActivity extends BaseActivity2 implements TraceFieldInterface {

    private boolean messageChanged = false;
    SegmentTabLayout tabLayout;

    @Override
    protected void initViewsAndEvents() {
        initTabs();
    }

    private void initTabs() {
        tabLayout = (SegmentTabLayout) LayoutInflater.from(this).inflate(R.layout.message_title_head_layout, mToolbar, false);

        // The tab control is 32dp tall and centred in the title bar, which had its underline
        // hidden just above.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(this, 32.0F));
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        mToolbar.addView(tabLayout, params);
        tabLayout.setTabData(getResources().getStringArray(R.array.array_message_type), this, R.id.frame_layout, createFragments());
        // Sets the conversation tab badge from the current unread count before any event arrives.
        updateTabBadge(ImModel.getInstance().getPrivateConversationUnreadMessageCount());
    }

    /**
     * Order must match R.array.array_message_type, and the conversation fragment must stay at
     * index 1 for the badge.
     */
    private ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        MessageTypeFragment housekeeperFragment = new com.aldemex.activity.module.message.MessageTypeFragment();
        fragments.add(housekeeperFragment);

        Fragment conversationFragment = ConversationFragmentFactory.create(this);
        fragments.add(conversationFragment);
        return fragments;
    }

    @Override
    public CharSequence getTitleText() {
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_frame;
    }

    public void markMessageChanged() {
        this.messageChanged = true;
    }

    @Override
    public void onDestroy() {
        // Posts a count of 0 and type 0 only if a message was opened here, telling listeners to
        // reload their counts.
        if (messageChanged)
            EventBus.getDefault().post(new MessageNotifyEvent(0, 0));

        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.UnreadCountEvent event) {
        updateTabBadge(event.getCount());
    }

    /**
     * Registers the activity on the event bus so onEvent receives unread count updates.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Shows the badge dot on tab 1 for any positive count and hides it for zero or negative
     * counts.
     */
    private void updateTabBadge(int count) {
        if (count > 0) {
            tabLayout.showDot(1);
        } else {
            tabLayout.hideMsg(1);
        }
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

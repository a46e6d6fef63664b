/*
 * Hosts the chat library's conversation list screen. After binding views it sets the title and
 * places a conversation list fragment into the frame container. The lifecycle overrides only
 * report each stage to a tracing engine around the normal superclass calls.
 */
package cn.rongcloud.im.ui.activity;

import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.rongcloud.im.ui.fragment.ConversationFragmentFactory;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.TitleLayout;
import com.aldemex.libvanke.base.BaseActivity;

import io.rong.imkit.fragment.ConversationListFragment;

@NBSInstrumented
public class ConversationListAct extends BaseActivity implements TraceFieldInterface {
    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    private ConversationListFragment conversationListFragment;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Binding must come first because titleLayout and frameLayout stay null until ButterKnife
        // fills them.
        ButterKnife.bind(this);
        titleLayout.setTitle(R.string.act_conversation_list_title);
        // A new fragment is created only when the container holds none. After the activity is
        // recreated, the fragment manager restores the old fragment into frameLayout, so the field
        // stays null and nothing is added twice.
        if (conversationListFragment == null
                && getSupportFragmentManager().findFragmentById(R.id.frameLayout) == null) {
            this.conversationListFragment = ConversationFragmentFactory.create(this);
        }
        // Skips the transaction when no new fragment was made, which leaves a restored one in
        // place.
        if (conversationListFragment != null) {
            FragmentTransaction ts = getSupportFragmentManager().beginTransaction();
            ts.add(R.id.frameLayout, this.conversationListFragment);
            ts.commit();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_conversation_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing starts only after super.onCreate has returned.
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

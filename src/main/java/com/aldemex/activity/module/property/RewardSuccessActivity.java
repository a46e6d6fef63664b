/*
 * Shows the reward amount passed in the "data" extra, using the price_of string resource, with a
 * close-style toolbar. The amount text is exactly what was typed on the reward screen, with no
 * formatting.
 */
package com.aldemex.activity.module.property;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseActivity3;

@NBSInstrumented
public class RewardSuccessActivity extends BaseActivity3 implements TraceFieldInterface {
    @BindView(R.id.price_tv)
    TextView mPriceTv;

    @Override
    protected void initViewsAndEvents() {
        setCloseToolbar();
    }

    @Override
    public CharSequence getTopTitle() {
        return "";
    }

    @Override
    protected int getChildContentViewLayoutID() {
        return R.layout.activity_reward_success;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // This writes to mPriceTv, so the base class must bind views before it delivers the
        // extras. Otherwise this line fails on a null view.
        mPriceTv.setText(getString(R.string.price_of, extras.getString("data")));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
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

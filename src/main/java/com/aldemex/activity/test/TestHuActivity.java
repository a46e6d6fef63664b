package com.aldemex.activity.test;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.aldemex.activity.R;
import com.aldemex.activity.widget.commonview.CommonToast;
import com.aldemex.activity.common.route.RouteManager;
import com.aldemex.activity.common.ui.BaseActivity2;
import com.aldemex.activity.model.CouponModel;
import com.aldemex.activity.act.home.ExpressListNewActivity;

@NBSInstrumented
public class TestHuActivity extends BaseActivity2 implements TraceFieldInterface {

    /**
     * Filled in by the binding class's constructor and nulled again by its unbind, so these are
     * only valid between the two calls.
     */
    @BindView(R.id.etInputURL)
    EditText etInputURL;
    @BindView(R.id.btnGOtoWeb)
    Button btnGOtoWeb;
    @BindView(R.id.btnGetCoupon)
    Button btnGetCoupon;
    /**
     * Overwritten with the current field text on every button click. It is not read between
     * clicks.
     */
    String inputUrl = "";
    @BindView(R.id.btnGo2Activity)
    Button btnGo2Activity;

    @Override
    public CharSequence getTitleText() {
        // Returning null leaves the base class with no title text to show.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test2;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @OnClick(R.id.btnGOtoWeb)
    public void onViewClicked() {
        CommonToast.show(this, "测试跳转");

        // The field text is read fresh on each click, so edits made after the last click take
        // effect.
        inputUrl = etInputURL.getText().toString();
        String url = inputUrl;
        if (inputUrl.equals("") || inputUrl == null) {
            // An empty field falls back to this fixed URL, so the button still routes somewhere
            // when nothing is typed.
            url = "http://203.0.113.10:8080/#/owner?houseCode=0000000000000000000000000000&customerId=00000000000000000000000000000000&mobile=13800000000&isKey=1";
        }
        // Whatever URL was chosen, typed or fallback, is handed to RouteManager to open.
        RouteManager.openUrl(this, url);
    }

    @OnClick(R.id.btnGetCoupon)
    public void onGetCouponClicked() {
        inputUrl = etInputURL.getText().toString();
        // The toast shows "1" for an empty field, otherwise the typed text. For example, typing 3
        // shows 3.
        CommonToast.show(this, "输入的获取优惠券触发类型为：" + ((inputUrl.equals("") || inputUrl == null) ? "1" : inputUrl));
        CouponModel.getInstance(this).newATestObject();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing starts only after super.onCreate has completed.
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

    /**
     * 在此跳转到任意的已在AndroidManifest.xml配置的Activity ， 进行代码测试
     */
    @OnClick(R.id.btnGo2Activity)
    public void go2Activity() {
        // Change the target class here to open a different activity for a manual test.
        startActivity(new Intent(TestHuActivity.this, ExpressListNewActivity.class));
    }
}

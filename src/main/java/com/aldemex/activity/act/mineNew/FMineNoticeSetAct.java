/*
 * Shows the user's notification settings as switches and saves each change to the server. On
 * start, initViewsAndEvents looks up the switches and then loads the saved settings. A successful
 * load becomes cachedSettings, the last state the server confirmed, and applyCachedSettings copies
 * it onto the switches. Tapping one of the first five switches reads every switch and posts all
 * five flags together. A successful post updates the cache, and a failed post puts the switches
 * back to the cache. The bot switch is handled separately through UserModel and is kept in sync by
 * a preferences-changed event.
 */
package com.aldemex.activity.act.mineNew;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.callback.ApiCallback;
import com.aldemex.activity.common.ui.BaseActivity3;
import com.aldemex.activity.model.event.Event;
import com.aldemex.activity.model.oldResponse.BotPref;
import com.aldemex.activity.model.oldResponse.NoticeSetting;
import com.aldemex.activity.module.AppModel;
import com.aldemex.activity.module.user.UserModel;
import com.aldemex.activity.utils.LogUtils;
import com.aldemex.libvanke.api.ApiClient;
import com.aldemex.libvanke.net.HttpResult;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 通知设置
 * <p>
 */
@NBSInstrumented
public class FMineNoticeSetAct extends BaseActivity3 implements View.OnClickListener, TraceFieldInterface {

    /**
     * Filled from the switches by readSwitchStates just before each post: postActivity becomes
     * "post", status becomes "activity", taskDeadline becomes "task", customerChange becomes
     * "customer" and checkCode becomes "visit_code".
     */
    private boolean postActivity;
    private boolean status;
    private boolean taskDeadline;
    private boolean customerChange;
    private boolean customerStatus;
    private boolean checkCode;
    private boolean bot;

    /**
     * Switches 1, 2, 4, 5 and 6 show post, activity, task, customer and visit_code, in that order.
     * Switch 9 shows the bot preference.
     */
    private Switch ivSwiftButton1;
    private Switch ivSwiftButton2;
    private Switch ivSwiftButton4;
    private Switch ivSwiftButton5;
    private Switch ivSwiftButton6;
    private Switch ivSwiftButton9;

    @Override
    protected void initViewsAndEvents() {
        // Must run before the request below, because both callbacks end in setChecked on these
        // switches.
        initView();

        UserApiService apiService = ApiClient.getInstance().create(UserApiService.class);
        // If the first load fails, onFail still calls applyCachedSettings, but cachedSettings is
        // still null then, so the switches keep their layout defaults.
        mRxManager.subscribe(apiService.getNoticeSetting(), new ApiCallback() {
            @Override
            public void onSuccess(Object o) {
                final HttpResult<NoticeSetting> response = (HttpResult<NoticeSetting>) o;
                onNoticeLoaded(response);
            }

            protected void onNoticeLoaded(final HttpResult<NoticeSetting> response) {
                // A null response leaves cachedSettings unchanged, so the switches keep whatever
                // they showed before.
                if (response != null) {
                    cachedSettings = response.getData();
                    applyCachedSettings();
                }
            }

            @Override
            public void onFail(Throwable e) {
                applyCachedSettings();
            }

            @Override
            public void onEnd() {
                super.onEnd();
            }
        });

        ((RelativeLayout) findViewById(R.id.botRelativeLayout)).setVisibility(AppModel.getInstance().isBotReady() ? View.VISIBLE : View.GONE);
    }

    /**
     * 提交数据
     */
    private void submitNoticeSettings() {
        UserApiService apiService = ApiClient.getInstance().create(UserApiService.class);
        // All five flags are sent on every tap, not just the toggled one. For example, turning
        // switch 4 off sends task=false together with the current values of the other four
        // switches.
        final Map<String, Object> params = new HashMap<>();
        params.put("customer", customerChange);
        params.put("task", taskDeadline);
        params.put("visit_code", checkCode);
        params.put("activity", status);
        params.put("post", postActivity);
        mRxManager.subscribe(apiService.postNoticeSetting(params), new ApiCallback(this) {
            @Override
            public void onSuccess(Object o) {
                onSubmitted((HttpResult) o);
            }

            protected void onSubmitted(HttpResult response) {
                // The posted values become the new confirmed state, so a later failed post reverts
                // to this state and not to the one first loaded. The casts work because the map
                // holds boxed booleans.
                if (cachedSettings != null) {
                    cachedSettings.customer = (Boolean) params.get("customer");
                    cachedSettings.task = (Boolean) params.get("task");
                    cachedSettings.visit_code = (Boolean) params.get("visit_code");
                    cachedSettings.activity = (Boolean) params.get("activity");
                    cachedSettings.post = (Boolean) params.get("post");
                }
                showToast("修改成功");
            }

            @Override
            public void onFail(Throwable e) {
                // Undoes the user's toggle on screen. If no load has succeeded yet, cachedSettings
                // is null, nothing is reverted, and the switch keeps its new position.
                showToast("修改失败");
                applyCachedSettings();
            }
        });
    }


    /**
     * A copy of cachedSettings taken by applyCachedSettings, which updateSwitches then pushes onto
     * the switches.
     */
    private boolean cachedCustomer;
    private boolean cachedTask;
    private boolean cachedVisitCode;
    private boolean cachedActivity;
    private boolean cachedPost;
    private NoticeSetting cachedSettings;

    /**
     * 应用缓存信息
     */
    private void applyCachedSettings() {
        if (cachedSettings == null) {
            return;
        }

        LogUtils.log("缓存频道状态", cachedSettings.toString());

        // Copies every flag first and then updates all switches at once, so the screen always
        // matches one snapshot.
        cachedPost = cachedSettings.post;
        cachedActivity = cachedSettings.activity;
        cachedTask = cachedSettings.task;
        cachedCustomer = cachedSettings.customer;
        cachedVisitCode = cachedSettings.visit_code;

        updateSwitches();
    }

    /**
     * 初始化开关控件状态
     */
    private void updateSwitches() {
        ivSwiftButton1.setChecked(cachedPost);
        ivSwiftButton2.setChecked(cachedActivity);
        ivSwiftButton4.setChecked(cachedTask);
        ivSwiftButton5.setChecked(cachedCustomer);
        ivSwiftButton6.setChecked(cachedVisitCode);
        // The bot switch takes its state from the user's bot preference, not from NoticeSetting.
        ivSwiftButton9.setChecked(isBotEnabled());
    }

    /**
     * 初始化控件
     */
    private void initView() {
        ivSwiftButton1 = (Switch) findViewById(R.id.ivSwiftButton1);
        // initView runs before any load, so this always logs cachedPost's default, false.
        LogUtils.log("channel1", cachedPost + "");
        ivSwiftButton1.setOnClickListener(this);
        ivSwiftButton2 = (Switch) findViewById(R.id.ivSwiftButton2);
        ivSwiftButton2.setOnClickListener(this);
        ivSwiftButton4 = (Switch) findViewById(R.id.ivSwiftButton4);
        ivSwiftButton4.setOnClickListener(this);
        ivSwiftButton5 = (Switch) findViewById(R.id.ivSwiftButton5);
        ivSwiftButton5.setOnClickListener(this);
        ivSwiftButton6 = (Switch) findViewById(R.id.ivSwiftButton6);
        ivSwiftButton6.setOnClickListener(this);
        ivSwiftButton9 = (Switch) findViewById(R.id.ivSwiftButton9);
        ivSwiftButton9.setOnClickListener(this);
    }

    /**
     * 是否开启了机器人
     */
    private boolean isBotEnabled() {
        BotPref botPref = UserModel.getInstance().getBotPref();
        return botPref != null && botPref.bot_enabled;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // For switches 1 to 6, each tap reads all switches and starts an async post. The log line
        // after it runs before the server answers.
        switch (v.getId()) {
            case R.id.ivSwiftButton1:
                readSwitchStates();
                submitCurrentStates();
                LogUtils.log("ivSwiftButton1状态", postActivity + "");
                break;
            case R.id.ivSwiftButton2:
                readSwitchStates();
                submitCurrentStates();
                LogUtils.log("ivSwiftButton2状态", status + "");
                break;
            case R.id.ivSwiftButton4:
                readSwitchStates();
                submitCurrentStates();
                LogUtils.log("ivSwiftButton4状态", taskDeadline + "");
                break;
            case R.id.ivSwiftButton5:
                readSwitchStates();
                submitCurrentStates();
                LogUtils.log("ivSwiftButton5状态", customerChange + "");
                break;
            case R.id.ivSwiftButton6:
                readSwitchStates();
                submitCurrentStates();
                LogUtils.log("ivSwiftButton6状态", checkCode + "");
                break;
            case R.id.ivSwiftButton9:
                // The bot switch bypasses submitNoticeSettings. Its new checked state goes to
                // UserModel together with this screen's mRxManager.
                UserModel.getInstance().updateBotPref(null, mRxManager, ivSwiftButton9.isChecked());
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Subscribe
    public void onEvent(Event.OnUserPrefChangedEvent event) {
        // Only a reported change resyncs switch 9, which keeps it in line with the stored bot
        // preference.
        if (event.isChanged()) {
            ivSwiftButton9.setChecked(isBotEnabled());
        }
    }

    /**
     * 从UI读取数据
     */
    private void readSwitchStates() {
        postActivity = ivSwiftButton1.isChecked();
        status = ivSwiftButton2.isChecked();
        taskDeadline = ivSwiftButton4.isChecked();
        customerChange = ivSwiftButton5.isChecked();
        checkCode = ivSwiftButton6.isChecked();
        bot = ivSwiftButton9.isChecked();
    }

    /**
     * 当前数据上传到服务器
     */
    private void submitCurrentStates() {
        // Thin wrapper. Every switch tap except the bot switch reaches the server through this
        // method.
        submitNoticeSettings();
    }


    @Override
    public CharSequence getTopTitle() {
        return "通知设置";
    }

    @Override
    protected int getChildContentViewLayoutID() {
        return R.layout.act_mine_notice_set;
    }

    /**
     * The lifecycle overrides from here down report creation, resume, start and stop to the
     * tracing agent and otherwise defer to the base class.
     */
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

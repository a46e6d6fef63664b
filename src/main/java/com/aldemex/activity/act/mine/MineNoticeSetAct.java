/*
 * Shows five notification switches and a bot switch, loads the notification states from the server
 * and writes every change back. The five notice switches are drawn only from the remote* fields,
 * which are filled only from the ChannelCacheManager copy. A successful fetch saves the server
 * value into that cache first, and a failed fetch or failed update simply rereads it, so the
 * switches are always redrawn from the cache. A click on any notice switch reads all the switches
 * and posts the five notice flags together. The bot switch is handled on its own through UserModel
 * and is resynced when an OnUserPrefChangedEvent arrives.
 */
package com.aldemex.activity.act.mine;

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
import com.aldemex.activity.cache.ChannelCacheManager;
import com.aldemex.activity.model.event.Event;
import com.aldemex.activity.model.oldResponse.BotPref;
import com.aldemex.activity.model.oldResponse.NoticeSetting;
import com.aldemex.activity.module.AppModel;
import com.aldemex.activity.module.user.UserModel;
import com.aldemex.activity.utils.LogUtils;
import com.aldemex.libvanke.client.ApiClient;
import com.aldemex.libvanke.net.HttpResult;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 通知设置页
 */
@Deprecated
@NBSInstrumented
public class MineNoticeSetAct extends BaseActivity3 implements View.OnClickListener, TraceFieldInterface {
    /**
     * Each call to bindSwitches looks these views up again and sets this activity as their click
     * listener, so they stay null until that first call.
     */
    private Switch postSwitch;// 帖子通知切换按钮
    private Switch activitySwitch;// 活动通知切换按钮
    private Switch taskSwitch;// 任务通知切换按钮
    private Switch customerSwitch;// 客户通知切换按钮
    private Switch visitCodeSwitch;// 访客码通知切换按钮
    private Switch botSwitch;// 机器人切换按钮

    //仅用于记录开关状态。
    private boolean postEnabled;
    /**
     * readSwitchStates fills these from the switches just before a post, and postNoticeSetting
     * sends these values, not the remote* ones.
     */
    private boolean activityEnabled;
    private boolean taskEnabled;
    private boolean customerEnabled;
    private boolean visitCodeEnabled;
    private boolean botEnabled;

    /**
     * bindSwitches sets the switches from these values. They stay false until a cached setting is
     * found, so a first visit with no cache and no network shows all five switches off.
     */
    private boolean remotePost;
    private boolean remoteActivity;
    private boolean remoteTask;
    private boolean remoteCustomer;
    private boolean remoteVisitCode;

    /**
     * Holds the data of the last successful fetch.
     */
    private NoticeSetting noticeSetting;

    @Override
    public CharSequence getTopTitle() {
        return "通知设置";
    }

    @Override
    protected int getChildContentViewLayoutID() {
        return R.layout.act_mine_notice_set;
    }

    @Override
    protected void initViewsAndEvents() {
        // Binding first makes the views and listeners exist at once. The switches show the remote*
        // defaults (all false) until the fetch or the cache replaces them.
        bindSwitches();
        //请求网络数据。
        fetchNoticeSetting();

        ((RelativeLayout) findViewById(R.id.botRelativeLayout))
                .setVisibility(AppModel.getInstance().isBotReady() ? View.VISIBLE : View.GONE);
    }

    /**
     * 获取通知设置情报
     */
    private void fetchNoticeSetting() {
        UserApiService apiService = ApiClient.getInstance()
                .create(UserApiService.class);
        // The response is cast to HttpResult<NoticeSetting> without a check. A null response
        // leaves both the cache and the switches as they are.
        mRxManager.subscribe(apiService.getNoticeSetting(), new ApiCallback() {

            @Override
            public void onSuccess(Object response) {
                handleNoticeSetting((HttpResult<NoticeSetting>) response);
            }

            @Override
            public void onFail(Throwable ex) {
                // On failure the switches fall back to whatever an earlier visit cached. With
                // nothing cached they keep their current states.
                restoreCachedSetting();
            }

            @Override
            public void onEnd() {
                super.onEnd();
            }

            protected void handleNoticeSetting(HttpResult<NoticeSetting> response) {
                if (response != null) {
                    noticeSetting = response.getData();
                    //存缓存值。
                    ChannelCacheManager.getInstance(MineNoticeSetAct.this).saveNoticeSetting(noticeSetting);
                    restoreCachedSetting();
                }
            }
        });
    }

    /**
     * 修改通知设置
     */
    private void postNoticeSetting() {
        UserApiService apiService = ApiClient.getInstance()
                .create(UserApiService.class);
        // All five flags are always sent, taken from the last readSwitchStates, so toggling one
        // switch also resubmits the other four. The bot flag is not part of this request.
        final Map<String, Object> params = new HashMap<>();
        params.put("customer", customerEnabled);
        params.put("task", taskEnabled);
        params.put("visit_code", visitCodeEnabled);
        params.put("activity", activityEnabled);
        params.put("post", postEnabled);

        mRxManager.subscribe(apiService.postNoticeSetting(params),
                new ApiCallback(MineNoticeSetAct.this) {
                    @Override
                    public void onSuccess(Object response) {
                        handlePostSuccess((HttpResult<NoticeSetting>) response);
                    }

                    @Override
                    public void onFail(Throwable ex) {
                        MineNoticeSetAct.this.showToast("修改失败");
                        // This reverts the toggled switch, because the switches are redrawn from
                        // the cache, which still holds the last values the server accepted.
                        restoreCachedSetting();
                    }

                    // Only the cache is updated here; the switches already show the new state
                    // because the user toggled them.
                    protected void handlePostSuccess(HttpResult response) {
                        MineNoticeSetAct.this.showToast("修改成功");
                        NoticeSetting saved = ChannelCacheManager.getInstance(MineNoticeSetAct.this)
                                .getNoticeSetting();
                        // If nothing was cached yet, the new values are not stored, and a later
                        // restoreCachedSetting finds nothing to apply.
                        if (saved != null) {
                            saved.post = (Boolean) params.get("post");
                            saved.activity = (Boolean) params.get("activity");
                            saved.task = (Boolean) params.get("task");
                            saved.customer = (Boolean) params.get("customer");
                            saved.visit_code = (Boolean) params.get("visit_code");
                            ChannelCacheManager.getInstance(MineNoticeSetAct.this).saveNoticeSetting(saved);
                        }
                    }
                });
    }

    /**
     * 恢复已缓存的设置。
     */
    private void restoreCachedSetting() {
        //恢复缓存值。
        NoticeSetting settingCache = ChannelCacheManager.getInstance(this)
                .getNoticeSetting();

        // Without a cache entry, no field or switch changes.
        if (settingCache != null) {
            LogUtils.log("缓存频道状态", settingCache.toString());
            remotePost = settingCache.post;
            remoteActivity = settingCache.activity;
            remoteTask = settingCache.task;
            remoteCustomer = settingCache.customer;
            remoteVisitCode = settingCache.visit_code;
            // Rebinding refreshes every switch, including the bot switch from UserModel, and not
            // only the five notice switches.
            bindSwitches();
        }

    }

    /**
     * Finds each switch, checks it from its remote* field and sets this activity as its click
     * listener. setChecked does not fire onClick, so redrawing after a fetch or failure posts
     * nothing back.
     */
    private void bindSwitches() {
        postSwitch = (Switch) findViewById(R.id.ivSwiftButton1);
        LogUtils.log("channel1", "" + remotePost);
        postSwitch.setChecked(remotePost);
        postSwitch.setOnClickListener(this);

        activitySwitch = (Switch) findViewById(R.id.ivSwiftButton2);
        activitySwitch.setChecked(remoteActivity);
        activitySwitch.setOnClickListener(this);

        taskSwitch = (Switch) findViewById(R.id.ivSwiftButton4);
        taskSwitch.setChecked(remoteTask);
        taskSwitch.setOnClickListener(this);

        customerSwitch = (Switch) findViewById(R.id.ivSwiftButton5);
        customerSwitch.setChecked(remoteCustomer);
        customerSwitch.setOnClickListener(this);

        visitCodeSwitch = (Switch) findViewById(R.id.ivSwiftButton6);
        visitCodeSwitch.setChecked(remoteVisitCode);
        visitCodeSwitch.setOnClickListener(this);

        botSwitch = (Switch) findViewById(R.id.ivSwiftButton9);
        botSwitch.setChecked(isBotEnabled());
        botSwitch.setOnClickListener(this);
    }

    /**
     * Returns false when the user has no bot preference yet.
     */
    private boolean isBotEnabled() {
        BotPref botPref = UserModel.getInstance().getBotPref();
        return botPref != null && botPref.bot_enabled;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // By the time onClick runs, the switch has already toggled, so isChecked gives the new
        // value. The five notice cases all run the same read-then-post step and differ only in
        // which flag they log.
        switch (v.getId()) {
            case R.id.ivSwiftButton1:
                //记住，不是提交时更新，是设置时同时更新。
                readSwitchStates();
                submitSwitchStates();
                LogUtils.log("ivSwiftButton1状态", postEnabled + "");
                break;
            case R.id.ivSwiftButton2:
                readSwitchStates();
                submitSwitchStates();
                LogUtils.log("ivSwiftButton2状态", activityEnabled + "");
                break;
            case R.id.ivSwiftButton4:
                readSwitchStates();
                submitSwitchStates();
                LogUtils.log("ivSwiftButton4状态", taskEnabled + "");
                break;
            case R.id.ivSwiftButton5:
                readSwitchStates();
                submitSwitchStates();
                LogUtils.log("ivSwiftButton5状态", customerEnabled + "");
                break;
            case R.id.ivSwiftButton6:
                readSwitchStates();
                submitSwitchStates();
                LogUtils.log("ivSwiftButton6状态", visitCodeEnabled + "");
                break;
            case R.id.ivSwiftButton9:
                // The bot switch bypasses postNoticeSetting. It sends only its own checked state
                // through UserModel, with null as the first argument.
                UserModel.getInstance().updateBotPref(null, mRxManager, botSwitch.isChecked());
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Keeps the bot switch in step when the user preference changes elsewhere; events that report
     * no change are ignored.
     */
    @Subscribe
    public void onEvent(Event.OnUserPrefChangedEvent event) {
        if (event.isChanged()) {
            botSwitch.setChecked(isBotEnabled());
        }
    }

    /**
     * Copies all six switch states, including botEnabled, which postNoticeSetting does not send.
     */
    private void readSwitchStates() {
        postEnabled = postSwitch.isChecked();
        activityEnabled = activitySwitch.isChecked();
        taskEnabled = taskSwitch.isChecked();
        customerEnabled = customerSwitch.isChecked();
        visitCodeEnabled = visitCodeSwitch.isChecked();
        botEnabled = botSwitch.isChecked();
    }

    private void submitSwitchStates() {
        postNoticeSetting();
    }

    /**
     * The lifecycle overrides report this activity to the NBS trace engine and application state
     * monitor around the usual super calls.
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

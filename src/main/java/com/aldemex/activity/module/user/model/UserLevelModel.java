/*
 * Process-wide enum singleton that caches a user's level info and per-task statuses and a pending
 * level tip, and turns those statuses into page tips. loadData fires three independent requests on
 * the app RxManager. The info result is cached and a UserLevelUpdated event is posted. The tip is
 * saved as JSON in shared preferences until getUserLevelTip reads it. The task status list is
 * cached and then drives updatePageTip for the four activity classes mapped in init. doCommonTask
 * reports a task code and calls loadData again on success. Every onFail is empty, so a failed
 * request leaves the cached state as it was.
 */
package com.aldemex.activity.module.user.model;

import com.aldemex.activity.App;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.model.PageTipModel;
import com.aldemex.activity.model.event.Event;
import com.aldemex.activity.model.response.PageTip;
import com.aldemex.activity.module.shoppingMall.NeighborPlanAct;
import com.aldemex.activity.module.user.mine.CarActivity;
import com.aldemex.activity.module.user.mine.HousesActivity;
import com.aldemex.activity.module.user.mine.MineInfoAct;
import com.aldemex.activity.module.user.model.apiservice.UserLevelApiService;
import com.aldemex.activity.module.user.model.response.UserLevelInfo;
import com.aldemex.activity.module.user.model.response.UserLevelTaskStatus;
import com.aldemex.activity.module.user.model.response.UserLevelTip;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.JsonUtil;
import com.aldemex.libvanke.util.VkSPUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public enum UserLevelModel {

    instance;
    /**
     * The concatenation gives the key "UserLevelModeluser_level_tip". loadUserLevelTip writes to
     * this key and getUserLevelTip reads it.
     */
    public static final String KEY_USER_LEVEL_TIP = "UserLevelModel".concat("user_level_tip");

    /**
     * These codes go out as task_code and are compared with UserLevelTaskStatus.getTaskCode().
     * They are not contiguous.
     */
    public static final int TASK_CODE_REGISTER = 1;
    public static final int TASK_CODE_BIND_HOUSE = 2;
    public static final int TASK_CODE_UPDATE_AVATAR = 3;
    public static final int TASK_CODE_COMMUNITY_CREATE = 5;
    public static final int TASK_CODE_SAY_HI_2_NEIGHBOR = 6;
    public static final int TASK_CODE_SAY_HI_2_BUTLER = 7;
    public static final int TASK_CODE_BUTLER_COMMENT = 8;
    public static final int TASK_CODE_NEIBHBOR_PLAN = 9;
    public static final int TASK_CODE_PROPERTY_TOOL = 10;
    public static final int TASK_CODE_ADD_CAR = 11;
    public static final int TASK_CODE_UPDATE_IDENTITY_INFO = 15;

    public static final String TAG = "UserLevelModel";

    private UserLevelInfo mUserLevelInfo;

    /**
     * Filled once in init. Only these classes get page tips from updatePageTip.
     */
    private Map<Class, Integer> mViewTaskIdMap;
    /**
     * Null until the first successful task status load, and replaced as a whole by each later
     * load.
     */
    private List<UserLevelTaskStatus> mUserLevelTaskStatusList;

    /**
     * The enum constant is built once when the enum class initializes, so the map exists before
     * any method can run.
     */
    UserLevelModel() {
        init();
    }

    public static UserLevelModel getInstance() {
        return instance;
    }

    /**
     * A class that is not in the map gives a null code, so the Integer overload returns null.
     */
    private UserLevelTaskStatus getUserLevelTaskStatus(List<UserLevelTaskStatus> userLevelTaskStatuses, Class cla) {
        return getUserLevelTaskStatus(userLevelTaskStatuses, mViewTaskIdMap.get(cla));
    }

    private void init() {
        mViewTaskIdMap = new HashMap<>();

        mViewTaskIdMap.put(MineInfoAct.class, TASK_CODE_UPDATE_AVATAR);
        mViewTaskIdMap.put(CarActivity.class, TASK_CODE_ADD_CAR);
        mViewTaskIdMap.put(HousesActivity.class, TASK_CODE_BIND_HOUSE);
        mViewTaskIdMap.put(NeighborPlanAct.class, TASK_CODE_NEIBHBOR_PLAN);
    }

    /**
     * Each mapped class shows a tip when its task has status 1 and loses its tip otherwise,
     * including when no entry matches. For example, if the list holds code 3 with status 1 and has
     * no code 11, MineInfoAct gets that task's message and route, and CarActivity's tip is
     * removed. A null or empty list skips everything, so existing tips stay.
     */
    private void updatePageTip() {
        if (mUserLevelTaskStatusList != null && !mUserLevelTaskStatusList.isEmpty()) {
            for (Class cls : mViewTaskIdMap.keySet()) {
                UserLevelTaskStatus userLevelTaskStatus = getUserLevelTaskStatus(mUserLevelTaskStatusList, cls);
                if (userLevelTaskStatus != null && userLevelTaskStatus.getStatus() == 1) {
                    PageTipModel.getInstance().updatePageTip(cls, PageTip.obtain(userLevelTaskStatus.getMessage(), userLevelTaskStatus.getRoute()));
                } else {
                    PageTipModel.getInstance().removePageTip(cls);
                }
            }
        }
    }

    /**
     * Sends {"task_code": taskCode}. The reload on success uses the app's RxManager, not the
     * rxManager passed in.
     */
    public void doCommonTask(RxManager rxManager, int taskCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("task_code", taskCode);
        rxManager.add(HttpManager.getInstance().create(UserLevelApiService.class).doCommonTask(params), new RxSubscriber<HttpResultNew>() {
            @Override
            public void onSuccess(HttpResultNew t) {
                loadData();
            }

            @Override
            public void onFail(Throwable error) {

            }
        });
    }

    public UserLevelInfo getUserLevelInfo() {
        return mUserLevelInfo;
    }

    public int getUserLevelNo() {
        // Falls back to level 1 until any info has been stored.
        return mUserLevelInfo != null ? mUserLevelInfo.levelNo : 1;
    }

    // The stored tip is shown once: it is cleared after being read.
    public UserLevelTip getUserLevelTip() {
        String tip = VkSPUtils.getInstance().getString(KEY_USER_LEVEL_TIP);
        UserLevelTip userLevelTip = JsonUtil.fromJson(tip, UserLevelTip.class);
        VkSPUtils.getInstance().put(KEY_USER_LEVEL_TIP, "");
        return userLevelTip;
    }

    /**
     * The three requests are not chained, so they may finish in any order. Each one updates only
     * its own state.
     */
    public void loadData() {
        UserLevelModel.getInstance().loadUserLevelInfo(App.getInstance().getRxManager());
        UserLevelModel.getInstance().loadUserLevelTip(App.getInstance().getRxManager());
        UserLevelModel.getInstance().loadUserLevelTaskStatus(App.getInstance().getRxManager());
    }

    public void loadUserLevelInfo(RxManager rxManager) {
        rxManager.add(HttpManager.getInstance().create(UserLevelApiService.class).getUserLevelInfo(), new RxSubscriber<HttpResultNew<UserLevelInfo>>() {
            @Override
            public void onSuccess(HttpResultNew<UserLevelInfo> t) {
                // A null data payload still reaches updateUserLevelInfo, which makes
                // getUserLevelNo return 1. The event is posted in that case too.
                if (t != null) {
                    updateUserLevelInfo(t.getData());

                    EventBus.getDefault().post(new Event.UserLevelUpdated());
                }
            }

            @Override
            public void onFail(Throwable error) {

            }
        });
    }

    public void loadUserLevelTaskStatus(RxManager rxManager) {
        rxManager.add(HttpManager.getInstance().create(UserLevelApiService.class).getUserLevelTaskStatus(), new RxSubscriber<HttpResultNew<List<UserLevelTaskStatus>>>() {
            @Override
            public void onSuccess(HttpResultNew<List<UserLevelTaskStatus>> t) {
                // Only a non-null list replaces the cache. An empty list is stored, but then
                // updatePageTip changes nothing.
                if (t != null && t.getData() != null) {
                    mUserLevelTaskStatusList = t.getData();

                    updatePageTip();
                }
            }

            @Override
            public void onFail(Throwable error) {

            }
        });
    }

    public void loadUserLevelTip(RxManager rxManager) {
        rxManager
                .add(HttpManager.getInstance().create(UserLevelApiService.class).getUserLevelTip(), new RxSubscriber<HttpResultNew<UserLevelTip>>() {
                    @Override
                    public void onSuccess(HttpResultNew<UserLevelTip> t) {
                        // Overwrites any tip not yet read, so only the latest tip is kept.
                        if (t != null && t.getData() != null) {
                            String tip = JsonUtil.toJson(t.getData());
                            VkSPUtils.getInstance().put(KEY_USER_LEVEL_TIP, tip);
                        }
                    }

                    @Override
                    public boolean isHandleError(Throwable error) {
                        return false;
                    }

                    @Override
                    public void onFail(Throwable error) {
                    }
                });
    }

    /**
     * Replaces the cached info without any check. Null is accepted.
     */
    public void updateUserLevelInfo(UserLevelInfo userLevelInfo) {
        mUserLevelInfo = userLevelInfo;

    }

    /**
     * A linear scan that returns the first entry whose task code equals code, so later duplicates
     * are ignored. A null code or a null or empty list returns null.
     */
    private UserLevelTaskStatus getUserLevelTaskStatus(List<UserLevelTaskStatus> userLevelTaskStatuses, Integer code) {
        if (code != null && userLevelTaskStatuses != null && !userLevelTaskStatuses.isEmpty()) {
            for (UserLevelTaskStatus status : userLevelTaskStatuses) {
                if (status.getTaskCode() == code) {
                    return status;
                }
            }
        }
        return null;
    }

    /**
     * The int is boxed to Integer, which picks the overload above. The result is null before the
     * first status load or when the code is not listed.
     */
    public UserLevelTaskStatus getUserLevelTaskStatus(int code) {
        return getUserLevelTaskStatus(mUserLevelTaskStatusList, code);
    }
}

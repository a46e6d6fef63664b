/*
 * Decides whether rating dialogs for the keeper and for the service may be shown, allowing each at
 * most once per calendar day. Timestamps are stored in the user preferences under keys built from
 * the current house code or the keeper id. The keeper path runs checkKeeperDialog, then
 * loadKeeperScores, which caches the response in keeperResponse and pushes it to PopupManager.
 * showKeeperEvaluate takes such a response and shows KeeperEvaluateDialogFragment, and
 * canShowKeeperEvaluate repeats its checks without side effects. The service path loads FM scores
 * and either shows ServiceEvaluateDialogFragment directly or only reports through
 * ShowDialogCallback.
 */
package com.aldemex.activity.data.manager;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.aldemex.activity.App;
import com.aldemex.activity.act.home.MainActivity;
import com.aldemex.activity.common.PopupManager.PopupManager;
import com.aldemex.activity.common.apiservice.ModuleApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.model.response.ServiceButlerResponse;
import com.aldemex.activity.model.response.ServiceEvaluationResponse;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.property.servicemember.KeeperEvaluateDialogFragment;
import com.aldemex.activity.module.property.servicemember.ServiceEvaluateDialogFragment;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.utils.VkSPUtils;
import com.aldemex.libvanke.base.BaseAppManager;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;

public class EvaluationDialogManager {
    /**
     * Last keeper response loaded with non-null data; read by canShowKeeperEvaluate and kept until
     * the next successful load replaces it.
     */
    private static ServiceButlerResponse keeperResponse;

    /**
     * A keeper dialog already on screen counts as shown, so no request is made.
     */
    public static void checkKeeperDialog(ShowDialogCallback callback) {
        if (isKeeperDialogShowing()) {
            invokeCallback(callback, true);
        } else {
            loadKeeperScores(callback);
        }
    }

    /**
     * Finds the dialog by its tag, the simple class name, in the current activity's support
     * fragment manager. A current activity that is not a FragmentActivity, or a fragment that is
     * not visible, gives false.
     */
    public static boolean isKeeperDialogShowing() {
        Activity activity = BaseAppManager.getInstance().currentActivity();
        if (activity instanceof FragmentActivity) {
            Fragment fragment = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(KeeperEvaluateDialogFragment.class.getSimpleName());
            return fragment != null && fragment.isVisible();
        } else {
            return false;
        }
    }

    private static void invokeCallback(ShowDialogCallback callback, boolean result) {
        if (callback != null) {
            callback.showDialog(result);
        }
    }

    /**
     * Skips the request and reports false when the keeper check already ran today for this house.
     * When data arrives, the callback is not called here; the response goes to PopupManager
     * instead. A failure saves the check time, so a failed load is not retried until the next day.
     */
    private static void loadKeeperScores(final ShowDialogCallback callback) {
        if (!isCheckDue(keeperCheckKey())) {
            invokeCallback(callback, false);
            return;
        }

        ModuleApiService moduleApiService = HttpManager.getInstance().createService(ModuleApiService.class);
        App.getInstance().getRxManager().subscribe(moduleApiService.getKeeperScores(), new RxSubscriber() {
            @Override
            protected void onSuccess(Object o) {
                handleKeeperScores((HttpResultNew<ServiceButlerResponse>) o);
            }

            protected void handleKeeperScores(HttpResultNew<ServiceButlerResponse> result) {
                if (result.getData() != null) {
                    EvaluationDialogManager.keeperResponse = result.getData();
                    PopupManager.getInstance().push(result.getData());
                } else {
                    invokeCallback(callback, false);
                }
            }

            @Override
            public boolean isHandleError(Throwable e) {
                return false;
            }

            @Override
            public boolean isShowToast() {
                return false;
            }

            @Override
            protected void onFail(Throwable e) {
                saveCheckTime(keeperCheckKey());
                invokeCallback(callback, false);
            }
        });
    }

    //弹出专属管家的评分
    public static void showKeeperEvaluate(ServiceButlerResponse response, ShowDialogCallback callback) {
        // The house's daily check is recorded before anything else, so even a response without a
        // keeper uses up today's check.
        saveCheckTime(keeperCheckKey());

        if (response.keeper == null) {
            invokeCallback(callback, false);
            return;
        }

        // Shows only for an uncommented keeper (is_commented 0) who was not prompted today, and
        // only over MainActivity. The keeper's own date is saved after showing, so another house
        // with the same keeper also skips it today.
        if (response.keeper.is_commented == 0 && isCheckDue(keeperEvaluateKey(response.keeper.id))) {
            Activity activity = BaseAppManager.getInstance().currentActivity();
            if (activity instanceof MainActivity) {
                KeeperEvaluateDialogFragment.showDialog(((MainActivity) activity).getSupportFragmentManager(), response.keeper);
                invokeCallback(callback, true);
                saveCheckTime(keeperEvaluateKey(response.keeper.id));
            } else {
                invokeCallback(callback, false);
            }
        } else {
            invokeCallback(callback, false);
        }

    }

    /**
     * Repeats the loadKeeperScores and showKeeperEvaluate conditions against the cached response
     * without saving anything. Returns false when nothing is cached, the house check ran today,
     * there is no keeper, the keeper is commented, the keeper was prompted today, or MainActivity
     * is not current.
     */
    public static boolean canShowKeeperEvaluate() {
        if (keeperResponse == null || !isCheckDue(keeperCheckKey())) {
            return false;
        }
        if (keeperResponse.keeper == null || keeperResponse.keeper.is_commented != 0 || !isCheckDue(keeperEvaluateKey(keeperResponse.keeper.id))) {
            return false;
        }
        return BaseAppManager.getInstance().currentActivity() instanceof MainActivity;
    }

    public static void checkFmEvaluate(FragmentActivity activity) {
        loadFmScores(activity, null, 0);
    }

    /**
     * Runs only when the preference sp_has_show_guide is true; otherwise nothing is requested and
     * the callback is not called.
     */
    public static void checkGuideEvaluate(FragmentActivity activity, ShowDialogCallback callback) {
        if (VkSPUtils.getDefault().getBoolean("sp_has_show_guide", false)) {
            loadFmScores(activity, callback, 1);
        }
    }

    /**
     * type 0 comes from checkFmEvaluate and 1 from checkGuideEvaluate, and it picks the daily key
     * in showFmEvaluate. Failures and null data report false.
     */
    private static void loadFmScores(FragmentActivity activity, ShowDialogCallback callback, int type) {
        ModuleApiService moduleApiService = HttpManager.getInstance().createService(ModuleApiService.class);
        App.getInstance().getRxManager().subscribe(moduleApiService.getFMScores(), new RxSubscriber() {
            @Override
            protected void onSuccess(Object o) {
                handleFmScores((HttpResultNew<ServiceEvaluationResponse.ServiceEvaluationData>) o);
            }

            protected void handleFmScores(HttpResultNew<ServiceEvaluationResponse.ServiceEvaluationData> result) {
                // A null data result reports that no dialog is due.
                if (result.getData() != null) {
                    showFmEvaluate(activity, result.getData(), callback, type);
                } else {
                    invokeCallback(callback, false);
                }
            }

            @Override
            public boolean isHandleError(Throwable e) {
                return false;
            }

            @Override
            public boolean isShowToast() {
                return false;
            }

            @Override
            protected void onFail(Throwable e) {
                invokeCallback(callback, false);
            }
        });
    }

    /**
     * Due only when is_scored is 0 and the key for from (0 gives the service key, otherwise the
     * service-home key) was not saved today. With no callback, the dialog is shown and the day
     * recorded. With a callback, the dialog is not shown and nothing is saved; the caller is only
     * told true.
     */
    private static void showFmEvaluate(FragmentActivity activity, ServiceEvaluationResponse.ServiceEvaluationData data, ShowDialogCallback callback, int from) {
        if (data.is_scored == 0) {
            if (isCheckDue(from == 0 ? serviceCheckKey() : serviceHomeCheckKey())) {
                if (callback == null) {
                    ServiceEvaluateDialogFragment.showDialog(activity.getSupportFragmentManager());
                    saveCheckTime(from == 0 ? serviceCheckKey() : serviceHomeCheckKey());
                } else {
                    invokeCallback(callback, true);
                }
            } else {
                invokeCallback(callback, false);
            }
        } else {
            invokeCallback(callback, false);
        }
    }

    /**
     * Keyed per house; for example, house code H1 gives last_check_time_keeper_H1.
     */
    private static String keeperCheckKey() {
        return "last_check_time_keeper_" + ZZEContext.getInstance().getCurrentHouseCode();
    }

    /**
     * Keyed per keeper id, independent of the house.
     */
    private static String keeperEvaluateKey(String keeperId) {
        return "last_evaluate_time_keeper_" + keeperId;
    }

    private static String serviceCheckKey() {
        return "last_check_time_service_" + ZZEContext.getInstance().getCurrentHouseCode();
    }

    public static String serviceHomeCheckKey() {
        return "last_check_time_service_home_" + ZZEContext.getInstance().getCurrentHouseCode();
    }

    /**
     * -1 counts as never checked. Otherwise the check is due once TimeUtil.isSameDay says the
     * saved time is not today; for example, a save at 09:00 blocks checks until the next day.
     */
    private static boolean isCheckDue(String checkKey) {
        long lastTime = VkSPUtils.getUserInstance().getLong(checkKey);
        return lastTime == -1 || !TimeUtil.isSameDay(lastTime, System.currentTimeMillis());
    }

    /**
     * Stores the current time in milliseconds, which isCheckDue compares by day.
     */
    public static void saveCheckTime(String checkKey) {
        VkSPUtils.getUserInstance().putLong(checkKey, System.currentTimeMillis());
    }

    /**
     * Receives true when a dialog is showing or may be shown, false otherwise.
     */
    public interface ShowDialogCallback {
        void showDialog(boolean show);
    }
}

/*
 * Decides whether the keeper evaluation popup and the FM service evaluation dialog should appear,
 * using a shared static response, per-day timestamps kept in shared preferences, and the current
 * foreground activity. checkEvaluation either reports an already visible keeper dialog or calls
 * requestKeeperEvaluation, which fetches keeper scores under the "Evaluation" popup lock, stores
 * the data with setResponse and pushes it to PopupManager; shouldKeeperDialogShow and
 * showKeeperEvaluate later read that data. requestFmEvaluation fetches FM scores and hands them to
 * showServiceEvaluateDialog, which checks is_scored, a daily key chosen by type and, when a
 * callback is given, the day-of-month window. Decisions go back through ShowDialogCallback via
 * dispatchCallback.
 */
package com.aldemex.activity.module.property;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.aldemex.activity.common.PopupManager.PopupAction.IPop;
import com.aldemex.activity.common.PopupManager.PopupManager;
import com.aldemex.activity.common.apiservice.ModuleApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.model.response.ServiceButlerResponse;
import com.aldemex.activity.model.response.ServiceEvaluationResponse;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.main.NewMainActivity;
import com.aldemex.activity.module.property.servicemember.KeeperEvaluateDialogFragment;
import com.aldemex.activity.module.property.servicemember.KeeperEvaluateDialogView;
import com.aldemex.activity.module.property.servicemember.ServiceEvaluateDialogFragment;
import com.aldemex.libvanke.base.BaseAppManager;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.VkSPUtils;

import io.reactivex.Observable;

import java.util.Calendar;

/**
 * 处理各种评价
 */

public class EvaluationDialogManager {
    /**
     * Last keeper-score data stored by a successful requestKeeperEvaluation; read by
     * shouldKeeperDialogShow, null until the first such response and never cleared here.
     */
    public static ServiceButlerResponse response;

    public static void setResponse(ServiceButlerResponse serviceButlerResponse) {
        response = serviceButlerResponse;
    }

    /**
     * A null callback is ignored, so every caller may pass null.
     */
    public static void dispatchCallback(ShowDialogCallback callback, boolean showDialog) {
        if (callback != null) {
            callback.showDialog(showDialog);
        }
    }

    public static String currentKeeperCheckKey() {
        return getKeeperCheckKey();
    }

    public static void showServiceEvaluate(FragmentActivity activity, ServiceEvaluationResponse.ServiceEvaluationData data, ShowDialogCallback callback, int type) {
        showServiceEvaluateDialog(activity, data, callback, type);
    }

    public interface ShowDialogCallback {
        /**
         * 是否弹框
         */
        void showDialog(boolean show);
    }

    /**
     * True from the 20th of the month to its end, in the device's default time zone: the 19th
     * gives false, the 20th true. DAY_OF_MONTH never exceeds 31, so only the lower bound matters.
     */
    public static boolean isBetweenCheckTime() {
        final Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_MONTH);
        if (day >= 20 && day <= 31) {
            return true;
        }
        return false;
    }

    /**
     * A visible keeper fragment answers true at once with no network request; otherwise the answer
     * arrives asynchronously from the request.
     */
    public static void checkEvaluation(final RxManager mRxManager, final ShowDialogCallback callback) {
        //首页管家评价
        if (isKeeperDialogShowing()) {
            //正在展示管家评价
            dispatchCallback(callback, true);
        } else {
            requestKeeperEvaluation(mRxManager, callback);
        }
    }

    public static void requestFmEvaluation(RxManager mRxManager, final FragmentActivity activity) {
        requestFmEvaluation(mRxManager, activity, null, 0);
    }

    /**
     * Due when the stored value is -1, treated as never checked, or when TimeUtil.isSameDay says
     * the stored time and now are not the same day.
     */
    public static boolean isCheckDue(String key) {
        long lastCheckTime = VkSPUtils.getInstance().getLong(key);
        if (lastCheckTime == -1 || !TimeUtil.isSameDay(lastCheckTime, System.currentTimeMillis())) {
            return true;
        }
        return false;
    }

    /**
     * A null activity falls back to the foreground activity; finishing or non-FragmentActivity
     * screens are skipped, and only a visible fragment found by its class simple-name tag is
     * dismissed.
     */
    public static void dismissKeeperDialog(Activity activity) {
        if (null == activity) {
            activity = BaseAppManager.getInstance().getCurrentActivity();
        }
        if (activity != null && !activity.isFinishing() && activity instanceof FragmentActivity) {
            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            KeeperEvaluateDialogFragment fragment = (KeeperEvaluateDialogFragment) fragmentManager.findFragmentByTag(KeeperEvaluateDialogFragment.class.getSimpleName());
            if (fragment != null && fragment.isVisible()) {
                fragment.dismiss();
            }
        }
    }

    /**
     * Includes the project code, so each project has its own daily keeper check.
     */
    public static String getKeeperCheckKey() {
        String projectId = ZZEContext.getInstance().getProjectCode();
        return "last_check_time_keeper_" + projectId;
    }

    /**
     * Keyed by keeper id only, without the project code, so the stamp for one keeper applies
     * whichever project is current.
     */
    public static String getKeeperEvaluateKey(String id) {
        return "last_evaluate_time_keeper_" + id;
    }

    public static String getServiceHomeCheckKey() {
        String projectId = ZZEContext.getInstance().getProjectCode();
        return "last_check_time_service_home_" + projectId;
    }

    public static String getServiceCheckKey() {
        String projectId = ZZEContext.getInstance().getProjectCode();
        return "last_check_time_service_" + projectId;
    }

    /**
     * Four gates in order: data present, daily project check due, keeper not yet commented, daily
     * per-keeper check due, then the home screen in front; any failed gate returns false.
     */
    public static boolean shouldKeeperDialogShow() {
        if (response == null) {
            return false;
        }
        //1.判断24h内是否弹框
        String keeperKey = getKeeperCheckKey();
        if (isCheckDue(keeperKey)) {
            //2.判断账号是否评价
            if (response.keeper != null && response.keeper.is_commented == 0) {
                //3.判断该管家id24h内是否评价过
                String keeperId = response.keeper.id;
                String evaluateKey = getKeeperEvaluateKey(keeperId);
                if (isCheckDue(evaluateKey)) {
                    //4.当前页面为首页
                    Activity activity = BaseAppManager.getInstance().getCurrentActivity();
                    // instanceof is false when there is no current activity.
                    return activity instanceof NewMainActivity;
                }
            }
        }
        return false;
    }

    /**
     * Same tag lookup as dismissKeeperDialog, but it checks only the foreground activity.
     */
    public static boolean isKeeperDialogShowing() {
        Activity activity = BaseAppManager.getInstance().getCurrentActivity();
        if (activity instanceof FragmentActivity) {
            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            Fragment fragment = fragmentManager.findFragmentByTag(KeeperEvaluateDialogFragment.class.getSimpleName());
            return fragment != null && fragment.isVisible();
        }
        return false;
    }

    public static void requestKeeperEvaluation(final RxManager mRxManager, final ShowDialogCallback callback) {
        // Returns without invoking the callback, so the caller gets no answer in this case.
        if (mRxManager == null) {
            return;
        }
        Observable<HttpResultNew<ServiceButlerResponse>> observable = HttpManager.getInstance()
                .create(ModuleApiService.class)
                .getKeeperScores().compose(PopupManager.getInstance().lock("Evaluation"));
        mRxManager.add(observable, new RxSubscriber<HttpResultNew<ServiceButlerResponse>>() {
            @Override
            public boolean isShowToast() {
                return false;
            }

            @Override
            public boolean isHandleError(Throwable e) {
                return false;
            }

            @Override
            public void onSuccess(HttpResultNew<ServiceButlerResponse> response) {
                // The data is stored before the push, so response already holds it when the queue
                // receives it; the callback is not invoked in this branch.
                if (response.getData() != null) {
                    //加入队列
                    EvaluationDialogManager.setResponse(response.getData());
                    PopupManager.getInstance().push(response.getData());
                } else {
                    //设置为当前不用弹框
                    dispatchCallback(callback, false);
                }
                PopupManager.getInstance().unLock("Evaluation");
            }

            @Override
            public void onFail(Throwable e) {
                // Stamping the project check key makes isCheckDue false for that key for the rest
                // of the day, so shouldKeeperDialogShow returns false until then.
                PopupManager.getInstance().unLock("Evaluation");
                //设置24小时不再检测
                saveCheckTime(getKeeperCheckKey());
                //设置为当前不用弹框
                dispatchCallback(callback, false);
            }
        });
    }

    /**
     * Unlike requestKeeperEvaluation, this takes no popup lock and stores nothing; type 0 later
     * selects the service check key, any other value the home key.
     */
    public static void requestFmEvaluation(final RxManager mRxManager, final FragmentActivity activity, final ShowDialogCallback showDialogCallback, final int type) {
        Observable<HttpResultNew<ServiceEvaluationResponse.ServiceEvaluationData>> call = HttpManager.getInstance()
                .create(ModuleApiService.class)
                .getFMScores();
        mRxManager.add(call, new RxSubscriber<HttpResultNew<ServiceEvaluationResponse.ServiceEvaluationData>>() {
            @Override
            public boolean isShowToast() {
                return false;
            }

            @Override
            public boolean isHandleError(Throwable e) {
                return false;
            }

            @Override
            public void onSuccess(HttpResultNew<ServiceEvaluationResponse.ServiceEvaluationData> response) {
                // Null data reports that no dialog is due.
                if (response.getData() != null) {
                    showServiceEvaluate(activity, response.getData(), showDialogCallback, type);
                } else {
                    dispatchCallback(showDialogCallback, false);
                }
            }

            @Override
            public void onFail(Throwable e) {
                // No check time is saved on failure, so the next call retries the request.
                dispatchCallback(showDialogCallback, false);
            }
        });
    }

    /**
     * Records now as the last check for key, which isCheckDue compares against.
     */
    public static void saveCheckTime(String key) {
        VkSPUtils.getInstance().putLong(key, System.currentTimeMillis());
    }

    /**
     * Reports true only when the keeper is uncommented and the home screen is in front, after
     * adding the view to container; only the per-keeper key is stamped here, not the project check
     * key.
     */
    public static void showKeeperEvaluate(ServiceButlerResponse response, ViewGroup container, ShowDialogCallback callback, IPop.RemoveCallBack removeCallBack) {
        if (response.keeper == null || response.keeper.is_commented != 0) {
            //回调补充
            dispatchCallback(callback, false);
        } else {
            //再次判断一次
            if (BaseAppManager.getInstance().getCurrentActivity() instanceof NewMainActivity) {
                KeeperEvaluateDialogView.show(container, response.keeper, removeCallBack);
                dispatchCallback(callback, true);
                //设置为24小时管家维度评价
                saveCheckTime(EvaluationDialogManager.getKeeperEvaluateKey(response.keeper.id));
            } else {
                dispatchCallback(callback, false);
            }
        }
    }

    /**
     * Example: is_scored 0, type 1, callback given, home key not stamped today, date the 15th:
     * checkDue is true but the window fails, so the callback is not invoked and nothing is
     * stamped.
     */
    public static void showServiceEvaluateDialog(FragmentActivity activity, ServiceEvaluationResponse.ServiceEvaluationData data, ShowDialogCallback callback, int type) {
        //未评价
        if (data.is_scored == 0) {
            boolean checkDue;
            if (type == 0) {
                checkDue = isCheckDue(getServiceCheckKey());
            } else {
                checkDue = isCheckDue(getServiceHomeCheckKey());
            }
            //大于24小时会返回TRUE
            if (checkDue) {
                //无回调时不需要判断月末
                if (callback == null) {
                    // Without a callback the dialog is shown directly and the key picked by type
                    // is stamped, whatever the date.
                    ServiceEvaluateDialogFragment.show(activity.getSupportFragmentManager());
                    saveCheckTime(type == 0 ? getServiceCheckKey() : getServiceHomeCheckKey());
                } else {
                    // With a callback nothing is shown or stamped here; the callback receives true
                    // only inside the window.
                    if (isBetweenCheckTime()) {
                        dispatchCallback(callback, true);
                    }
                }
            } else {
                //24小时内已检测
                dispatchCallback(callback, false);
            }
        } else {
            //已评价
            dispatchCallback(callback, false);
        }
    }
}

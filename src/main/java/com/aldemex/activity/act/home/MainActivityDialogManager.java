/*
 * Queues the home screen's startup popups through static calls and holds no state of its own.
 * showAll runs, in order, the identity-change prompt, the request for the server-configured home
 * popup, and the satisfaction survey check. The home popup request works with PopupManager's
 * "Home" lock, so PopupManager decides when queued popups show. The identity prompt relies on a
 * stored first-guide flag and the user model's changed flag.
 */
package com.aldemex.activity.act.home;

import android.util.Log;

import com.aldemex.activity.common.PopupManager.PopupManager;
import com.aldemex.activity.common.PopupManager.PopupModel.CommonPopModel;
import com.aldemex.activity.common.apiservice.CommonApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.data.manager.EvaluationDialogManager;
import com.aldemex.activity.model.response.HomePopResponse;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.home.HomeFragment;
import com.aldemex.activity.module.user.UserModel;
import com.aldemex.activity.module.user.account.UserIdentityDialogAct;
import com.aldemex.activity.utils.VkSPUtils;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.Logger;

public class MainActivityDialogManager {

    /**
     * 功能: 展示所有弹框
     *
     * @param rxManager rxManager
     */
    public static void showAll(RxManager rxManager) {
        // Only the home popup step uses rxManager, so its request is tied to the caller's
        // subscriptions.
        showUserIdentityPrompt();
        loadHomePopup(rxManager);
        showEvaluationDialog();
    }

    /**
     * 功能: 显示满意度调查的dialog.
     */
    public static void showEvaluationDialog() {
        // No callback is passed, so the caller gets no report of whether the survey dialog was
        // shown.
        EvaluationDialogManager.checkKeeperDialog((EvaluationDialogManager.ShowDialogCallback) null);
    }

    /**
     * 功能: 请求首页弹窗配置并加入弹窗队列
     */
    public static void loadHomePopup(RxManager rxManager) {
        // Without a current house there is no code to request with, so no request is made and the
        // lock is not taken.
        if (!ZZEContext.getInstance().hasHouse()) {
            return;
        }
        rxManager.subscribe(HttpManager.getInstance()
                .create(CommonApiService.class).getApiDialog(ZZEContext.getInstance().getCurrentHouse().code)
                .a(PopupManager.getInstance().lock("Home")), new RxSubscriber<HttpResultNew<HomePopResponse>>() {
            @Override
            public void onSuccess(HttpResultNew<HomePopResponse> data) {
                Log.e("dialog", String.valueOf(data.getData()));
                HomePopResponse response = data.getData();
                if (response != null) {
                    if (response.getData() == null && response.getConfig() == null && response.getExtra() == null) {
                        PopupManager.getInstance().unLock("Home");
                    }
                    if (response.getConfig() != null) {
                        // The config's time value becomes the manager's per-day display limit.
                        PopupManager.getInstance().setTimesPerDay(response.getConfig().getTime());
                    }
                    if (response.getData() != null) {
                        // The popup id is turned into a string. Priority, count, UI type, kind and
                        // the time window are copied as they are from the response data, and the
                        // whole response is kept on the model.
                        final CommonPopModel model = new CommonPopModel(String.valueOf(response.getData().getId()),
                                response.getData().getPriority(), response.getData().getCount(), 2,
                                response.getData().getUi_type(), response.getData().getKind(),
                                response.getData().getStart_time(), response.getData().getEnd_time(),
                                response);
                        model.setHouseCode(ZZEContext.getInstance().getCurrentHouse().code);
                        // The model is queued under the response class name and the current user
                        // id.
                        PopupManager.getInstance().push(model,
                                HomePopResponse.class.getName(), ZZEContext.getInstance().getCurrentUserId());
                    }
                } else {
                    PopupManager.getInstance().unLock("Home");
                }
            }

            @Override
            public boolean isHandleError(Throwable e) {
                // Returns false for every error.
                return false;
            }

            @Override
            public void onFail(Throwable e) {
                PopupManager.getInstance().unLock("Home");
                Logger.debug(e.toString());
            }
        });
    }

    /**
     * 功能: 用户身份发生变化后在弹窗中给出提示
     */
    public static void showUserIdentityPrompt() {
        // The prompt is considered only while the HomeFragment first-guide preference is false.
        if (!VkSPUtils.getDefault().getBoolean(HomeFragment.class.getSimpleName() + "first_guide")) {
            if (UserModel.getInstance().isIdentityChanged() && UserIdentityDialogAct.canShow()) {
                PopupManager.getInstance().pushUserIdentityChanged();
            }
            // The changed flag is cleared whether or not the popup was pushed, so each identity
            // change is checked for a prompt at most once.
            UserModel.getInstance().setIdentityChanged(false);//标记已经对用户身份变化进行提示
        }
    }


}

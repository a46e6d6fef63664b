/*
 * Static entry points for the dialogs on the main screen. The evaluation dialog is delegated to
 * EvaluationDialogManager, and onResume only triggers that check. showHomePopup asks PopupManager
 * to show its queued popups, and each popup callback whose table type is an item id is reported
 * back as read through dialogHasRead.
 */
package com.aldemex.activity.module.home;

import android.content.Context;

import com.aldemex.activity.common.PopupManager.PopupAction.IPop;
import com.aldemex.activity.common.PopupManager.PopupManager;
import com.aldemex.activity.common.apiservice.CommonApiService;
import com.aldemex.activity.module.property.EvaluationDialogManager;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.util.Logger;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MainActivityDialogManager {
    /**
     * 测评弹窗
     */
    public static void showEvaluationDialog(RxManager rxManager) {
        EvaluationDialogManager.checkEvaluation(rxManager, null);
    }

    /**
     * 获得弹窗
     */
    public static void showHomePopup(Context context, final RxManager rxManager) {
        // With a null context or RxManager the method returns at once and nothing is popped.
        if (context == null || rxManager == null) {
            return;
        }
        PopupManager.getInstance().pop(context, new IPop.PopCallBack() {
            /**
             * @param tableType "Version"、"Evaluation"、"user" 不做已读处理，其余值为 item 的 id，用于已读
             */
            @Override
            public void popCallBack(boolean completed, String tableType) {
                CommonApiService moduleApiService = HttpManager.getInstance().createService(CommonApiService.class);
                ArrayList<Integer> idList = new ArrayList<>();
                Map<String, Object> params = new HashMap<>();
                // Null and the three named table types are not reported. Any other value must
                // parse as an integer, or Integer.valueOf throws NumberFormatException; for
                // example, "12" is sent as read_list [12].
                if (tableType == null
                        || tableType.equals("Version")
                        || tableType.equals("Evaluation")
                        || tableType.equals("user")) {
                    return;
                } else {
                    idList.add(Integer.valueOf(tableType));
                    params.put("read_list", idList);
                    // The observer callbacks are empty, so the read report's result and any error
                    // are ignored.
                    rxManager.subscribeObserver(moduleApiService.dialogHasRead(params), new DisposableObserver<HttpResult>() {
                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(HttpResult httpResult) {


                        }
                    });
                }

            }
        });
    }

    /**
     * Only the evaluation dialog is checked on resume; the home popup is not requested from here.
     */
    public static void onResume(RxManager rxManager) {
        Logger.logMessage("PopUpList", "showOnResume");
        showEvaluationDialog(rxManager);
    }
}

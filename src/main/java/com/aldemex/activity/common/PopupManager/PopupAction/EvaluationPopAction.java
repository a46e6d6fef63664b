/*
 * Shows the keeper evaluation dialog, but only after a shared LiveData supplies the anchor view
 * the dialog is drawn against. pop registers a one-shot observer bound to the activity's
 * lifecycle. The first value builds the dialog from the stored EvaluationPopModel, and the
 * observer then unregisters itself. Success is reported only when the dialog manager says the
 * dialog was shown.
 */
package com.aldemex.activity.common.PopupManager.PopupAction;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.aldemex.activity.common.PopupManager.PopupModel.EvaluationPopModel;
import com.aldemex.activity.model.liveEvent.isEvalDialogShow;
import com.aldemex.activity.module.plus.config.UserContext;
import com.aldemex.activity.module.property.EvaluationDialogManager;

public class EvaluationPopAction implements IPop<EvaluationPopModel> {
    private String mId;
    private EvaluationPopModel data;

    @Override
    public void dismiss(Context context) {
        // A context that is not an Activity is passed on as null.
        EvaluationDialogManager.dismissKeeperDialog(context instanceof Activity ? (Activity) context : null);
    }

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public void pop(Context context, PopCallBack callBack, RemoveCallBack removeCallBack) {
        // Observing needs a LifecycleOwner, so with any other context pop does nothing and reports
        // nothing.
        if (context instanceof AppCompatActivity){
            // If the LiveData already holds a value, it is delivered once the activity is at least
            // started; otherwise the dialog waits for the next posted value. The lifecycle binding
            // drops the observer if the activity is destroyed first.
            UserContext.INSTANCE.getEvalDialogShowLiveData().observe((AppCompatActivity)context, new Observer<isEvalDialogShow>() {
                @Override
                public void onChanged(isEvalDialogShow isEvalDialogShow) {
                    EvaluationDialogManager.showKeeperEvaluate(data.getData(),isEvalDialogShow.getAnchorView(), new EvaluationDialogManager.ShowDialogCallback() {
                        @Override
                        public void showDialog(boolean isShown) {
                            // Reports success only when the dialog was actually shown.
                            if (isShown) {
                                callBack.popCallBack(true, mId);
                            }
                        }
                    }, removeCallBack);
                    // Removing this observer after the first value keeps later posts from showing
                    // the dialog again.
                    UserContext.INSTANCE.getEvalDialogShowLiveData().removeObserver(this);
                }
            });
        }
    }

    @Override
    public void setId(String id) {
        mId = id;
    }

    @Override
    public void setData(EvaluationPopModel object) {
        data = object;
    }

}

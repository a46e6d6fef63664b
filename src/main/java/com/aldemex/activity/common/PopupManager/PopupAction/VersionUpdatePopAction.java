/*
 * Opens the version update dialog activity when the VersionCheckResult held in the model names a
 * newer version than the installed one. setData must come before pop. The result and the
 * removeCallBack go to the activity as extras, and dismiss finishes that activity by class.
 */
package com.aldemex.activity.common.PopupManager.PopupAction;

import android.content.Context;
import android.content.Intent;

import com.aldemex.activity.common.PopupManager.PopupModel.VersionUpdatePopModel;
import com.aldemex.activity.common.utils.AppUtils;
import com.aldemex.activity.model.oldResponse.VersionCheckResult;
import com.aldemex.activity.module.common.VersionUpdateDialogActivity;
import com.aldemex.libvanke.base.BaseAppManager;

public class VersionUpdatePopAction implements IPop<VersionUpdatePopModel> {
    private String mId;
    private VersionUpdatePopModel data;

    @Override
    public void dismiss(Context context) {
        BaseAppManager.getInstance().finishActivity(VersionUpdateDialogActivity.class);
    }

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public void pop(Context context, PopCallBack callBack, final RemoveCallBack removeCallBack) {
        VersionCheckResult result = data.getData();
        // The comparison is strictly greater. A server version of 120 against an installed 118
        // shows the dialog, while 118 against 118 does nothing and never calls the callback.
        if(result.getVersionCode() > AppUtils.getVersionCode(context)) {
            Intent intent = new Intent(context, VersionUpdateDialogActivity.class);
            // SINGLE_TOP reuses the dialog activity if it is already on top, instead of stacking a
            // second copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("data", result);
            intent.putExtra("listener", removeCallBack);
            context.startActivity(intent);
            callBack.popCallBack(true, mId);
        }
    }

    @Override
    public void setId(String id) {
        mId = id;
    }

    @Override
    public void setData(VersionUpdatePopModel object) {
        data = object;
    }
}

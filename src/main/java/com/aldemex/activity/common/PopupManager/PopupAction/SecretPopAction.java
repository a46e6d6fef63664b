/*
 * Shows the secret agreement dialog through DialogUtil and reports success at once, with no
 * condition. The action needs no model, so setData discards its argument.
 */
package com.aldemex.activity.common.PopupManager.PopupAction;

import android.content.Context;

import com.aldemex.activity.common.PopupManager.PopupModel.BasePopModel;
import com.aldemex.activity.common.widget.view.DialogUtil;
import com.aldemex.activity.common.widget.view.dialog.CommonDialogActivity;
import com.aldemex.libvanke.base.BaseAppManager;

public class SecretPopAction implements IPop<BasePopModel> {
    private String mId;

    @Override
    public void dismiss(Context context) {
        // Finishes CommonDialogActivity, the same class CommonPopAction finishes, so the dismiss
        // of either action targets the same activity class.
        BaseAppManager.getInstance().finishActivity(CommonDialogActivity.class);
    }

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public void pop(Context context, PopCallBack popCallBack, final RemoveCallBack removeCallBack) {
        DialogUtil.showSecretAgreement(context);
        popCallBack.popCallBack(true, mId);
    }

    @Override
    public void setData(BasePopModel object) {}

    @Override
    public void setId(String id) {
        mId = id;
    }
}

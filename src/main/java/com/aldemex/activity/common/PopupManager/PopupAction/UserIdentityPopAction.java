/*
 * Launches UserIdentityDialogAct as the popup and finishes it by class on dismiss. No model is
 * needed, so setData ignores its argument.
 */
package com.aldemex.activity.common.PopupManager.PopupAction;

import android.content.Context;
import android.content.Intent;

import com.aldemex.activity.common.PopupManager.PopupModel.BasePopModel;
import com.aldemex.activity.module.user.account.UserIdentityDialogAct;
import com.aldemex.libvanke.base.BaseAppManager;

public class UserIdentityPopAction implements IPop<BasePopModel> {

    private String mId;

    @Override
    public void dismiss(Context context) {
        BaseAppManager.getInstance().finishActivity(UserIdentityDialogAct.class);
    }

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public void pop(Context context, PopCallBack callBack, final RemoveCallBack removeCallBack) {
        Intent intent = new Intent(context, UserIdentityDialogAct.class);
        // The removeCallBack is passed as a Serializable extra under the key listener, for the
        // launched activity to use when it removes this popup.
        intent.putExtra("listener", removeCallBack);
        context.startActivity(intent);
        // Success is reported as soon as startActivity returns, before the activity has appeared.
        callBack.popCallBack(true, mId);
    }

    @Override
    public void setId(String id) {
        mId = id;
    }

    @Override
    public void setData(BasePopModel object) {}
}

/*
 * Shows a home-page popup from a CommonPopModel, choosing the dialog by the response's ui_type,
 * and finishes CommonDialogActivity on dismiss. setData must run before pop, because pop reads the
 * stored model with no null check. setId supplies the id that is echoed back through the
 * PopCallBack.
 */
package com.aldemex.activity.common.PopupManager.PopupAction;

import android.content.Context;

import com.aldemex.activity.common.PopupManager.PopupModel.CommonPopModel;
import com.aldemex.activity.common.widget.view.DialogUtil;
import com.aldemex.activity.common.widget.view.dialog.CommonDialogActivity;
import com.aldemex.activity.model.response.HomePopResponse;
import com.aldemex.libvanke.base.BaseAppManager;

public class CommonPopAction implements IPop<CommonPopModel> {

    private String mId;
    private CommonPopModel mCommonPopModel;

    @Override
    public void dismiss(Context context) {
        // Finishes by activity class through the app-wide manager, so the context argument plays
        // no part.
        BaseAppManager.getInstance().finishActivity(CommonDialogActivity.class);
    }

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public void pop(Context context, PopCallBack popCallBack, final RemoveCallBack removeCallBack) {

        HomePopResponse data = mCommonPopModel.getData();
        int ui_type = data.getData().getUi_type();
        // Codes 101 and 106 share the notice dialog and 102 uses the points dialog. Any other
        // ui_type shows nothing and never calls popCallBack, so the caller gets no success report.
        // The removeCallBack is handed to the dialog, which decides when this popup is removed.
        switch (ui_type){
            case 101:
            case 106:
                DialogUtil.showNoticePopup(data.getData(), removeCallBack);
                popCallBack.popCallBack(true, mId);
                break;
            case 102:
                DialogUtil.showPointsPopup(data.getData(), removeCallBack);
                popCallBack.popCallBack(true, mId);
                break;
        }

    }

    @Override
    public void setId(String id) {
        mId = id;
    }

    @Override
    public void setData(CommonPopModel data) {
        mCommonPopModel = data;
    }
}

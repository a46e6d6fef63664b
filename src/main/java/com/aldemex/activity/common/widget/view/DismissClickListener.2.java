package com.aldemex.activity.common.widget.view;

import com.aldemex.baseui.helper.VkDialogHelper;
import com.aldemex.baseui.widget.dialog.CustomDialog;

/**
 * Button handler that only closes the dialog.
 */
class DismissClickListener implements VkDialogHelper.onActionClick {
    @Override
    public void onClick(CustomDialog dialog, int which) {
        dialog.dismiss();
    }

    public DismissClickListener() {
    }
}

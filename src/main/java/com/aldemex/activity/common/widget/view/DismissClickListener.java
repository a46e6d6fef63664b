/*
 * Shared dismiss handler: as a click listener it closes the header's filter popup, and as a dialog
 * action it closes the dialog whichever button was pressed.
 */
package com.aldemex.activity.common.widget.view;

import android.view.View;

import com.aldemex.activity.widget.view.CommunityFilterHeadLayout;
import com.aldemex.baseui.helper.VkDialogHelper;
import com.aldemex.baseui.widget.dialog.CustomDialog;

class DismissClickListener implements View.OnClickListener, VkDialogHelper.onActionClick {

	public CommunityFilterHeadLayout headLayout;

	@Override
	public void onClick(View v) {
		// headLayout must be set before a click arrives.
		headLayout.popupWindow.dismiss();
	}

    @Override
    public void onAction(CustomDialog dialog, int which) {
        dialog.dismiss();
    }

    public DismissClickListener() {
    }
}

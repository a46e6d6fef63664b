package com.aldemex.activity.common.widget.view;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

	public CommunityFilterHeadLayout headLayout;

	@Override
	public void onClick(View v) {
		// Closes the header's filter popup. headLayout must be set before the first click.
		headLayout.popupWindow.dismiss();
	}
}

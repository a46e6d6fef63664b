/*
 * Removes one account from the house after the user types a reason, sending the signed-in user as
 * owner and the target userId read from the launching intent. Submitting dispatches a remove
 * request through HouseRemoveHandler. toNextActivity and toastWrongMsg close the loading dialog,
 * show a success or failure toast, and finish the screen.
 */
package com.fenvotra.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.comm.threads.HouseUserRemoveSource;
import com.fenvotra.handler.HouseRemoveHandler;
import com.fenvotra.model.http.HouseUserRemoveReq;
import com.fenvotra.model.http.HouseUserRemoveRsp;
import com.fenvotra.util.StringUtil;

public class AccountRemoveActivity extends BaseActivity {
	
	private EditText reasonET;
	
	private String userId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_remove_account);
		initView();
	}
	
	private void initView() {
		reasonET = (EditText)findViewById(R.id.et_remove_reason);
		// The intent must carry extras holding "userId", or this line throws.
		userId = this.getIntent().getExtras().getString("userId");
	}

	public void onSubmitClick(View v) {
		String reason = reasonET.getText().toString();
		// A blank reason only shows a prompt and sends nothing.
		if (StringUtil.isBlank(reason)) {
			Toast.makeText(this, R.string.please_input_remove_reason,
					Toast.LENGTH_SHORT).show();
		} else {
			String ownerUserId = getUserID();
			loadingDialog.showDialog();
			HouseUserRemoveReq mReq = new HouseUserRemoveReq(ownerUserId,
					userId, reason);
			HouseUserRemoveSource mRemoveSource = new HouseUserRemoveSource(
					new HouseRemoveHandler(this), getRequestID(), mReq);
			FenvotraApp.Instance().dispatch(mRemoveSource);
		}
	}
	
	public void toNextActivity(HouseUserRemoveRsp mRsp) {
		loadingDialog.closeDialog();
		Toast.makeText(this, R.string.remove_account_successfully,
				Toast.LENGTH_SHORT).show();
		finish();
	}
	
	public void toastWrongMsg(HouseUserRemoveRsp mRsp) {
		loadingDialog.closeDialog();
		Toast.makeText(
				this,
				getResources().getString(
						R.string.remove_account_failed)
						+ (mRsp == null ? "" : mRsp.getHead().getDescribe()),
				Toast.LENGTH_SHORT).show();
		// The screen closes on failure too, returning to the list, which reloads in onResume.
		finish();
	}
	
	public void onBackClick(View v) {
		finish();
	}

}

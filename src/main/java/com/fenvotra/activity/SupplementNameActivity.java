/*
 * Asks the user for a name and saves it. Tapping save checks that the text isn't blank, shows the
 * loading dialog and dispatches a SupplementUserSource with SupplementNameHandler.
 * toastSuccessInfo and toastFailedInfo each close the dialog and finish the page. On success the
 * name is written to preferences and to the app's user info, and two SystemConfig refresh flags
 * are raised.
 */
package com.fenvotra.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.comm.threads.SupplementUserSource;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.handler.SupplementNameHandler;
import com.fenvotra.model.http.SupplementUserReq;
import com.fenvotra.model.http.SupplementUserRsp;
import com.fenvotra.util.SharePreferenceUtil;
import com.fenvotra.util.StringUtil;

/**
 * 补充姓名
 *
 */
public class SupplementNameActivity extends BaseActivity{

	private EditText nameET;
	private ImageButton saveBtn;
	private SupplementNameHandler mhandler;
	/**
	 * Hides the spInfo inherited from the base class; this page uses its own instance, made in
	 * onCreate.
	 */
	private SharePreferenceUtil spInfo;
	private String nameStr;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_supplement_name);
		spInfo = new SharePreferenceUtil(this);
		mhandler = new SupplementNameHandler(this);
		initView();
		setListeners();
	}
	
	private void initView(){
		saveBtn = (ImageButton)findViewById(R.id.ib_save);
		nameET = (EditText)findViewById(R.id.et_supplement_name);
	}

	private void setListeners(){

		saveBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(checkNameInput()){
					loadingDialog.showDialog();
					 SupplementUserReq mReq = new SupplementUserReq(getUserID(), nameStr);
					 
					 SupplementUserSource mSource = new SupplementUserSource(mhandler, getRequestID(), mReq);
					 FenvotraApp.Instance().dispatch(mSource);
				}
			}
		});
	}
	
	private boolean checkNameInput(){
		boolean valid = false;
		// Stored in nameStr so the success handler saves the exact name that was sent, even if the
		// field changes meanwhile.
		nameStr = nameET.getText().toString();
		if (StringUtil.isBlank(nameStr)) {//姓名
			Toast.makeText(this, R.string.empty_name_hint, Toast.LENGTH_SHORT).show();
		}else{
			valid = true;
		}
		
		return valid;
	}

	public void toastSuccessInfo(){
		loadingDialog.closeDialog();
		Toast.makeText(this, R.string.supplement_name_successfully, Toast.LENGTH_SHORT).show();
		//更新用户信息中的姓名
		spInfo.setCustName(nameStr);
		FenvotraApp.Instance().getUserInfo().setUserName(nameStr);
		spInfo.setUserName(nameStr);
		SystemConfig.userCenterRefresh = true;
		SystemConfig.userSetRefresh = true;
		finish();
	}
	
	public void toastFailedInfo(SupplementUserRsp mRsp){
		loadingDialog.closeDialog();
		// The message is the failure text followed by the server's description; mRsp must not be
		// null. The page finishes on failure as well.
		Toast.makeText(this, getResources().getString(R.string.supplement_name_failed)+mRsp.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
		finish();
	}
	
	public void onBackClick(View view){
		finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key only finishes the page and reports the event as handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
}

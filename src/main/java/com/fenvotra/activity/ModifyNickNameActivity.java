/*
 * Edits the user's nickname. Save checks that the field is not blank, dispatches a user update
 * that fills only the nickname, and shows a loading dialog. ModifyNickNameHandler then calls
 * toastSuccessInfo or toastFailedInfo. On success the name is stored in preferences and in the
 * app's user info, and SystemConfig refresh flags are raised so other screens reload.
 */
package com.fenvotra.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.comm.threads.ModifyUserSource;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.handler.ModifyNickNameHandler;
import com.fenvotra.model.http.ModifyUserReq;
import com.fenvotra.model.http.ModifyUserRsp;
import com.fenvotra.util.SharePreferenceUtil;
import com.fenvotra.util.StringUtil;

public class ModifyNickNameActivity extends BaseActivity {
	/**
	 * Declared here and created in onCreate, so this class writes through its own instance.
	 */
	private SharePreferenceUtil spInfo;
	private ImageButton saveBtn;
	private EditText nickNameET;
	private String nickNameStr;
	private ModifyNickNameHandler mhandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_nick_name);
		spInfo = new SharePreferenceUtil(this);
		// The handler must exist before setListeners, because the save click passes it to the
		// request.
		mhandler = new ModifyNickNameHandler(this);
		initView();
		setListeners();
	}

	public void onBackClick(View view) {
		finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes at once, with no prompt about discarding the input.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			finish();
			return true;
		}else{
			return super.onKeyDown(keyCode, event);
		}
	}
	
	private void initView(){
		saveBtn = (ImageButton) findViewById(R.id.ib_save);
		nickNameET = (EditText) findViewById(R.id.et_nick_name);
	}
	
	public void setListeners(){
		saveBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(checkInfoInput()){
					// The nickname is the tenth argument; all other fields are empty strings.
					ModifyUserReq mReq = new ModifyUserReq(getUserID(), "", "", 
							"", "", "", "", "", "", nickNameStr, "", "", "");
					ModifyUserSource mSource = new ModifyUserSource(mReq, getRequestID(), mhandler);
					FenvotraApp.Instance().dispatch(mSource);
					// The dialog is shown after dispatch, and both result callbacks dismiss it.
					loadingDialog.showDialog();
				}
			}
		});
	}
	
	private boolean checkInfoInput(){
		boolean flag = false;
		nickNameStr = nickNameET.getText().toString();
		if(StringUtil.isBlank(nickNameStr)){
			Toast.makeText(this, R.string.empty_nick_name_hint, Toast.LENGTH_SHORT).show();
		}else{
			flag = true;
		}
		return flag;
	}
	
	public void toastSuccessInfo(){
		loadingDialog.dismiss();
		
		Toast.makeText(this, R.string.modify_nick_name_successfully, Toast.LENGTH_SHORT).show();
		spInfo.setNickName(nickNameStr);
		FenvotraApp.Instance().getUserInfo().setNickName(nickNameStr);
		// 刷新页面
		SystemConfig.first = true;
		SystemConfig.second = true;
		SystemConfig.third = true;
		SystemConfig.fourth = true;
		SystemConfig.userCenterRefresh = true;
		SystemConfig.userSetRefresh = true;
		finish();
	}
	
	public void toastFailedInfo(ModifyUserRsp mRsp){
		// On failure the screen stays open with the input kept, and the server's description is
		// appended to the message.
		loadingDialog.dismiss();
		
		Toast.makeText(this, getResources().getString(R.string.modify_nick_name_failed) + mRsp.getHead().getDescribe(),
				Toast.LENGTH_SHORT).show();
	}

}

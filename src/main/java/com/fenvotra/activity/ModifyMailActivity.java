/*
 * Changes the user's email address after checking a code sent to it. Asking for a code generates a
 * random code on the device, dispatches a send-email request carrying it, and starts a 90-second
 * countdown on the button. Save compares the typed code with the stored one; on a match it
 * dispatches a user update that fills only the mail field, and ModifyMailHandler then calls
 * toastSuccessInfo or toastFailedInfo. Back with unsaved input asks for confirmation.
 */
package com.fenvotra.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.comm.threads.ModifyUserSource;
import com.fenvotra.comm.threads.SendEmailSource;
import com.fenvotra.handler.ModifyMailHandler;
import com.fenvotra.model.http.ModifyUserReq;
import com.fenvotra.model.http.ModifyUserRsp;
import com.fenvotra.model.http.SendEmailReq;
import com.fenvotra.util.StringUtil;

public class ModifyMailActivity extends BaseActivity {
	private EditText mailET;
	private EditText veriCodeET;
	private Button getVeriCodeBtn;
	private ImageButton saveBtn;
	
	/**
	 * The address is captured when a code is requested, so editing the field afterwards does not
	 * change what is saved.
	 */
	private String mailStr;
	
	private VericodeCount mVericodeCount;
	private String veriCodeInput;
	/**
	 * Replaced by each new request, so only the latest code matches.
	 */
	private String veriCodeGen = "";
	private ModifyMailHandler mhandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_mail);
		init();
		setListeners();
	}

	private void init() {
		mhandler = new ModifyMailHandler(this);

		mailET = (EditText) findViewById(R.id.et_mail_address);
		mailET.setSelectAllOnFocus(true);
		
		veriCodeET = (EditText) findViewById(R.id.et_vericode);
		veriCodeET.setSelectAllOnFocus(true);
		
		getVeriCodeBtn = (Button) findViewById(R.id.btn_get_vericode);
		saveBtn = (ImageButton) findViewById(R.id.ib_save);
	}
	
	private void setListeners(){
		getVeriCodeBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mailStr = mailET.getText().toString();
				if(checkMail(mailStr)){
					veriCodeGen = StringUtil.getRandomVeriCode();
					
					SendEmailSource mSendEmailSource = new SendEmailSource(new Handler(), getRequestID(), 
							new SendEmailReq(getString(R.string.verify_mail_address_code), 
							veriCodeGen, mailStr));
					FenvotraApp.Instance().dispatch(mSendEmailSource);
					
					// One timer is created lazily and reused: 90000 ms with 1000 ms ticks, keeping
					// the button disabled for 90 seconds.
					if(null == mVericodeCount){
						mVericodeCount = new VericodeCount(90000, 1000);
					}
					mVericodeCount.start();
				}
			}
		});
		saveBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(checkVeriCode()){
					// Only the mail argument carries data; every other field is an empty string.
					ModifyUserReq mReq = new ModifyUserReq(getUserID(), "", mailStr, 
							"", "", "", "", "", "", "", "", "", "");
					ModifyUserSource mSource = new ModifyUserSource(mReq, getRequestID(), mhandler);
					FenvotraApp.Instance().dispatch(mSource);
				}
			}
		});
	}
	
	private boolean checkMail(String mail){
		boolean flag = false;
		if(StringUtil.isEmail(mail)){
			flag = true;
		}else {
			Toast.makeText(this, R.string.mailAd_format_wrong, Toast.LENGTH_SHORT).show();
		}
		return flag;
	}
	
	/**
	 * The blank check comes first, so an empty input is reported as missing rather than as wrong;
	 * the comparison is an exact equals.
	 */
	private boolean checkVeriCode(){
		boolean flag = false;
		// 校验输入的验证码是否与生成的验证码一致
		veriCodeInput = veriCodeET.getText().toString();
		if(StringUtil.isBlank(veriCodeInput)){
			Toast.makeText(this, R.string.please_input_vericode, Toast.LENGTH_SHORT).show();
			veriCodeET.requestFocus();
		}else if(!veriCodeGen.equals(veriCodeInput)){
			Toast.makeText(this, R.string.wrong_vericode, Toast.LENGTH_SHORT).show();
			veriCodeET.requestFocus();
		}else{
			flag = true;
		}
		return flag;
	}
	
	/**
	 * Updates both the in-memory user info and the stored preferences before closing, so either
	 * source shows the new address.
	 */
	public void toastSuccessInfo(){
		FenvotraApp.Instance().getUserInfo().setMail(mailStr);
		spInfo.setMail(mailStr);
		Toast.makeText(this, R.string.verify_mail_successfully, Toast.LENGTH_LONG).show();
		finish();
	}
	
	public void toastFailedInfo(ModifyUserRsp mRsp){
		Toast.makeText(this, getResources().getString(R.string.verify_mail_failed) + mRsp.getHead().getDescribe(),
				Toast.LENGTH_SHORT).show();;
	}
	
	/**
	 * 返回按钮监听
	 * @param view
	 */
	public void onBackClick(View view){
		// The screen closes directly only when both fields are blank; otherwise a confirm dialog
		// decides.
		if(StringUtil.isBlank(mailET.getText().toString()) && StringUtil.isBlank(veriCodeET.getText().toString())){
			finish();
		}else{
			simpleDialog.setMessage(getResources().getString(R.string.discard_this_edit));
			simpleDialog.setOnPositiveListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					simpleDialog.dismiss();
					finish();
				}
			});
			simpleDialog.setOnNegativeListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					simpleDialog.dismiss();
				}
			});
			simpleDialog.show();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Hardware back uses the same rule as onBackClick, and returning true consumes the key.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			if(StringUtil.isBlank(mailET.getText().toString()) && StringUtil.isBlank(veriCodeET.getText().toString())){
				finish();
			}else{
				simpleDialog.setMessage(getResources().getString(R.string.discard_this_edit));
				simpleDialog.setOnPositiveListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						simpleDialog.dismiss();
						finish();
					}
				});
				simpleDialog.setOnNegativeListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						simpleDialog.dismiss();
					}
				});
				simpleDialog.show();
			}
			return true;
		}else{
			return super.onKeyDown(keyCode, event);
		}
	}


	@Override
	protected void onDestroy() {
		// Cancelling stops further ticks from updating the button after the activity is destroyed.
		if(null != mVericodeCount){
			mVericodeCount.cancel();
		}
		super.onDestroy();
	}

	/**
	 * 发送验证码计时类
	 * 
	 * 
	 */
	class VericodeCount extends CountDownTimer {
		public VericodeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			getVeriCodeBtn.setEnabled(true);
			getVeriCodeBtn.setBackgroundResource(R.drawable.bg_vericode_red);
			getVeriCodeBtn.setText(getResources().getString(R.string.get_code_txt));
		}

		@Override
		public void onTick(long millisUntilFinished) {
			getVeriCodeBtn.setEnabled(false);
			getVeriCodeBtn.setBackgroundResource(R.drawable.bg_vericode_gray);
			// Integer division shows whole seconds, for example 45300 ms left displays as 45.
			getVeriCodeBtn.setText(getResources().getString(R.string.recapture) + millisUntilFinished / 1000 + getResources().getString(R.string.second));
		}
	}
	
}

/*
 * Runs the last registration screen, which collects a nickname, password, password confirmation
 * and mobile number and can also check an SMS verification code. Codes are made on the device by
 * sendCode, kept per mobile number in veriCodeHashMap and sent by SMS. checkVeriCode matches them
 * only while the code panel veriCodeFL is visible, and that same visibility sets the validateType
 * sent in the RegisterReq. The house location comes from the launch extras. After a successful
 * register, toNextActivity copies the returned account into global flags, the app's user info and
 * shared preferences, then opens RegistrationInviteActivity.
 */
package com.fenvotra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.baidu.android.pushservice.PushManager;
import com.baidu.mobstat.StatService;
import com.aldemex.activity.R;
import com.fenvotra.adapter.item.UserInfoBean;
import com.fenvotra.comm.threads.RegisterUserSource;
import com.fenvotra.comm.threads.SendSMSSource;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.handler.RegisterUserHandler;
import com.fenvotra.model.http.RegisterReq;
import com.fenvotra.model.http.RegisterRsp;
import com.fenvotra.model.http.SendSMSReq;
import com.fenvotra.util.AppManagerUtil;
import com.fenvotra.util.MD5Util;
import com.fenvotra.util.SharePreferenceUtil;
import com.fenvotra.util.StringUtil;
import com.fenvotra.util.Util;
import com.fenvotra.view.ScoreMsgBox;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 注册, 填昵称, 密码, 验证码
 */
public class RegistrationAccountActivity extends BaseActivity {
	
	/**
	 * Launch extras, read twice: once at creation for the house location and again at submit time
	 * for role and relation.
	 */
	private Bundle bundle;
	
	/**
	 * House location, copied from the extras keys cityId, residentialId, buildId and houseId and
	 * passed unchanged into the RegisterReq.
	 */
	private String region;
	private String projectCode;
	private String buildingCode;
	private String houseCode;
	
	/**
	 * Given to RegisterUserSource with this activity, so the register result is routed back here.
	 */
	private RegisterUserHandler mhandler;
	
	private EditText nickNameET;
	private String nickNameInput;
	
	private EditText pwdET;
	private String pwdInput;
	
	private EditText confirmPwdET;
	private String confirmPwdInput;
	
	private EditText mobileET;
	private String mobile;
	
	private EditText veriCodeET;
	/**
	 * Overwritten by checkVeriCode only while the code panel is visible.
	 */
	private String veriCodeInput = "";

	private FrameLayout veriCodeFL;
	
	private Button getVerificationCodeBtn;
	private Button ignoreBtn;
	private SharePreferenceUtil spInfo;
	
	/**
	 * Maps each mobile number to every code generated for it on this screen, so an earlier code
	 * still matches after a resend. Two sends to one number give a list of two codes, and input
	 * equal to either one passes.
	 */
	private HashMap<String, List<String>> veriCodeHashMap;
	/**
	 * Created on the first send and reused after that; cancelled in onDestroy.
	 */
	private VericodeCount mVericodeCount;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registration_account);
		
		// Created before init so that sendCode and checkIsCodeIn always find a map.
		veriCodeHashMap = new HashMap<String, List<String>>();
		
		bundle = getIntent().getExtras();
		
		AppManagerUtil.getAppManager().addActivity(this);
		
		initData();
		init();
	}
	
	@Override
	protected void onDestroy() {
		// Stops the countdown so onTick and onFinish no longer touch this screen's buttons once it
		// is gone.
		if (mVericodeCount != null) {
			mVericodeCount.cancel();
		}
		super.onDestroy();
	}
	
	private void initData(){
		region = bundle.getString("cityId");
		projectCode = bundle.getString("residentialId");
		buildingCode = bundle.getString("buildId");
		houseCode = bundle.getString("houseId");
	}
	
	private void init(){
		spInfo = new SharePreferenceUtil(this);
		
		mhandler = new RegisterUserHandler(this);
		
		nickNameET = (EditText) findViewById(R.id.nickName);
		pwdET = (EditText) findViewById(R.id.pwdEdit);
		confirmPwdET = (EditText) findViewById(R.id.confirmEdit);
		mobileET = (EditText) findViewById(R.id.et_mobile);
		veriCodeET = (EditText) findViewById(R.id.et_code);
		getVerificationCodeBtn = (Button) findViewById(R.id.btn_get_code);
		ignoreBtn = (Button) findViewById(R.id.btn_ignore);
		veriCodeFL = (FrameLayout) findViewById(R.id.fl_verif_skip);
		// Hides the skip button while the code field has text and shows it again when the field is
		// emptied. The countdown also hides it on each tick and shows it on finish, whatever the
		// field holds.
		veriCodeET.addTextChangedListener(new TextWatcher() {
			
			private CharSequence temp;
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Keeps the latest text so afterTextChanged can test its length.
				this.temp = s;
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if (temp.length() > 0) {
					ignoreBtn.setVisibility(View.GONE);
				} else {
					ignoreBtn.setVisibility(View.VISIBLE);
				}
			}
		});
	}
	
	/***
	 * R.id.ll_nick_name
	 * R.id.ll_pwd
	 * R.id.ll_confirm_pwd
	 * @param v
	 */
	public void onClick(View v){
		// Tapping a row container moves focus to that row's field; any other id does nothing.
		switch (v.getId()) {
		case R.id.ll_nick_name:
			nickNameET.requestFocus();
			break;

		case R.id.ll_pwd:
			pwdET.requestFocus();
			break;

		case R.id.ll_confirm_pwd:
			confirmPwdET.requestFocus();
			break;

		default:
			break;
		}
	}
	
	/**
	 * @param v
	 */
	public void onBackClick(View v){
		//判断本页面内容是否为空
		if (StringUtil.isBlank(nickNameET.getText().toString()) && StringUtil.isBlank(pwdET.getText().toString())
				&& StringUtil.isBlank(confirmPwdET.getText().toString())) {
			// Only the nickname and the two password fields are checked, so a screen with just a
			// mobile number or code closes without asking.
			finish();
		} else {
			// Asks before discarding. Positive closes the screen; negative only dismisses the
			// dialog.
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
		// The hardware back key follows the same rule as onBackClick. Returning true stops the
		// default handling from also finishing the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) { 
			if (StringUtil.isBlank(nickNameET.getText().toString()) && StringUtil.isBlank(pwdET.getText().toString())
					&& StringUtil.isBlank(confirmPwdET.getText().toString())) {
				finish();
			} else {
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
		} else{
			return super.onKeyDown(keyCode, event);
		}
	}
	
	
	/**
	 * 点击确认, 请求注册接口
	 * @param v
	 */
	public void onSureBtnClick(View v){
		// checkInfo also fills nickNameInput, pwdInput and mobile, which the request below reads.
		if (checkInfo()) {
			String role = bundle.getString("role");
			String ownerRole = bundle.getString("relation");
			String validateType;
			// "0" when the code panel is hidden (never opened or skipped), "1" when shown, in
			// which case checkInfo has already matched the code.
			if (veriCodeFL.getVisibility() == View.GONE) {
				validateType = "0";
			} else {
				validateType = "1";
			}
			// The password goes out as its MD5Util digest, and the same digest is later saved as
			// the stored password.
			RegisterReq mReq = new RegisterReq(nickNameInput, MD5Util.getMD5Str(pwdInput), "", mobile,
					region, projectCode, buildingCode, houseCode, "", "", ownerRole, role, validateType);
			RegisterUserSource mRegisterSource = new RegisterUserSource(mReq, getRequestID(), mhandler);
			FenvotraApp.Instance().dispatch(mRegisterSource);
			// Stays open until toNextActivity or toastWrongMsg closes it.
			loadingDialog.showDialog();
			//百度统计
			StatService.onEvent(this, "register", "注册用户");
		}
	}
	
	/**
	 * 处理注册成功的回调
	 * 设置全局变量,sp
	 * 设置比对变量
	 * 跳转邀请页面
	 * @param mRsp
	 */
	public void toNextActivity(final RegisterRsp mRsp){
		// Raises the refresh flags so screens that read them reload for the new account.
		SystemConfig.needRefresh = true;
		SystemConfig.first = true;
		SystemConfig.second = true;
		SystemConfig.third = true;
		SystemConfig.fourth = true;
		HouseFragment.isNeedRefresh = true;
		RelationshipFragment.isNeedRefresh = true;		
		SystemConfig.userCenterRefresh = true;
		SystemConfig.userSetRefresh = true;
		
		FenvotraApp.Instance().setVisitor(false);
		
		RegisterRsp.registerRspBean data = mRsp.getData();
		// Updates the app-wide user info object in place instead of replacing it.
		UserInfoBean tmpUserInfo = FenvotraApp.Instance().getUserInfo();
		tmpUserInfo.setUserId(data.getUserId());
		tmpUserInfo.setResidentialId(data.getProjectCode());
		tmpUserInfo.setNickName(data.getNickName());
		tmpUserInfo.setMobile(data.getMobile());
		tmpUserInfo.setSex(data.getSex());
		tmpUserInfo.setUserName(data.getUserName());
		tmpUserInfo.setRelation("");
		tmpUserInfo.setValidateType(data.getValidateType());
		// The open status is applied only when the response carries one.
		if (data.getOpenStatus()!=null)
		{
			Util.setStatus(this, data.getOpenStatus());
		}
		
		FenvotraApp.Instance().setUserId(data.getUserId());
		FenvotraApp.Instance().setSessionId(data.getSessionId());
		
		spInfo.setUserId(data.getUserId());
		spInfo.setResidentialId(data.getProjectCode());
		spInfo.setHouseId(data.getHouseCode());
		spInfo.setNickName(data.getNickName());
		spInfo.setMobile(data.getMobile());
		spInfo.setSex(data.getSex());
		spInfo.setIsFirstLogin(false);
		// The login account saved is the mobile typed here, not the mobile returned by the server.
		spInfo.setLoginAccount(mobile);
		spInfo.setPassword(MD5Util.getMD5Str(pwdInput));
		spInfo.setUserName(data.getUserName());
		// A missing customer code is stored as an empty string.
		spInfo.setCustCode(data.getCustCode() == null? "" : data.getCustCode());
		spInfo.setRelation("");
		spInfo.setValidateType(data.getValidateType());
		
		//绑定tag
		List<String> tags = new ArrayList<String>();
		// Registers two push tags: getRegion() and the city id held in preferences.
		tags.add(getRegion());
		tags.add(this.spInfo.getCityId());
		PushManager.setTags(this.getApplicationContext(), tags);
		
		loadingDialog.closeDialog();
		
		// With a positive score, a popup such as "积分  +5" shows and navigation waits 1000 ms on a
		// Timer; otherwise it happens at once.
		int score = mRsp.getScore();
		if(score > 0)
		{
			ScoreMsgBox smb = new ScoreMsgBox(this); 
			smb.show("积分  +" + score);
			final Timer timer = new Timer();
			TimerTask task = new TimerTask() {
				
				@Override
				public void run() {
					// Cancelling inside the one-shot task ends the timer's thread after this
					// single run.
					timer.cancel();
					FenvotraApp.Instance().exit();					
					Intent intent = new Intent(RegistrationAccountActivity.this, RegistrationInviteActivity.class);
					intent.putExtra("houseCode", mRsp.getData().getHouseCode());
					intent.putExtra("source", "register");
					RegistrationAccountActivity.this.startActivity(intent);
				}
			};		
			timer.schedule(task, 1000);
		}
		else
		{
			FenvotraApp.Instance().exit();					
			Intent intent = new Intent(this, RegistrationInviteActivity.class);
			intent.putExtra("houseCode", mRsp.getData().getHouseCode());
			intent.putExtra("source", "register");
			startActivity(intent);
		}
	}
	
	
	/**
	 * 处理注册失败的提示
	 * @param mRsp
	 */
	public void toastWrongMsg(RegisterRsp mRsp){
		// Closes the loading dialog and shows the server's head description after the failure
		// prefix.
		loadingDialog.closeDialog();
		Toast.makeText(this, "注册失败:"+mRsp.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * 检查昵称, 密码是否为空, 是否规范
	 * @return
	 */
	public boolean checkInfo(){
		// The verification code is checked first. If it fails, its toast is already shown and the
		// field checks are skipped. Field checks stop at the first failure, show a toast and focus
		// the field at fault; for example, a five-character password such as "abc12" gives
		// short_password.
		boolean result = false;
		
		nickNameInput = nickNameET.getText().toString();
		pwdInput = pwdET.getText().toString();
		confirmPwdInput = confirmPwdET.getText().toString();
		mobile = mobileET.getText().toString();
		
		if(checkVeriCode()){
			if (StringUtil.isBlank(nickNameInput)) {
				Toast.makeText(this, R.string.please_input_nick_name, Toast.LENGTH_SHORT).show();
				nickNameET.requestFocus();
			} else if (StringUtil.isBlank(pwdInput)) {
				Toast.makeText(this, R.string.please_input_pwd, Toast.LENGTH_SHORT).show();
				pwdET.requestFocus();
			} else if (pwdInput.length() < 6) {
				Toast.makeText(this, R.string.short_password, Toast.LENGTH_SHORT).show();
				pwdET.requestFocus();
			} else if (StringUtil.isBlank(confirmPwdInput)) {
				Toast.makeText(this, R.string.please_input_confirm_pwd, Toast.LENGTH_SHORT).show();
				confirmPwdET.requestFocus();
			} else if (confirmPwdInput.length() < 6) {
				Toast.makeText(this, R.string.short_confirm_pwd, Toast.LENGTH_SHORT).show();
				confirmPwdET.requestFocus();
			} else if (!pwdInput.equals(confirmPwdInput)) {
				Toast.makeText(this, R.string.please_input_the_same_pwd, Toast.LENGTH_SHORT).show();
				pwdET.requestFocus();
			} else {
				result = true;
			}
		}
		return result;
	}
	
	/**
	 * The panel opens even when checkPhone rejects the number, so the code field can show although
	 * no code was sent.
	 */
	public void onVeriCodeClick(View v){
		sendCode();
		findViewById(R.id.v_below_phone).setVisibility(View.VISIBLE);
		veriCodeFL.setVisibility(View.VISIBLE);
	}
	
	private void sendCode(){
		if (checkPhone()) {
			// Each new code is added to the number's list rather than replacing older ones.
			String veriCode = StringUtil.getRandomVeriCode();
			
			List<String> tmpList = veriCodeHashMap.get(mobile);
			if (tmpList == null || tmpList.size() == 0) {
				List<String> codeList = new ArrayList<String>();
				codeList.add(veriCode);
				veriCodeHashMap.put(mobile, codeList);
			} else {
				tmpList.add(veriCode);
				veriCodeHashMap.put(mobile, tmpList);
			}
			
			// A plain new Handler receives the send result, so this screen does not react to it.
			SendSMSSource mSendSMSSource = new SendSMSSource(new Handler(), 2, new SendSMSReq(mobile, veriCode, "1"));
			FenvotraApp.Instance().dispatch(mSendSMSSource);
			// 90000 ms with a tick every 1000 ms; the button is disabled during the ticks, so a
			// restart can only follow onFinish.
			if (mVericodeCount == null) {
				mVericodeCount = new VericodeCount(90000, 1000);
			}
			mVericodeCount.start();
		}
	}
	
	/**
	 * Looks up the list under the current mobile field, so a code sent to another number fails if
	 * the number was edited after sending.
	 */
	private boolean checkIsCodeIn(String code){
		boolean result = false;
		List<String> veriCodeList = veriCodeHashMap.get(mobile);
		if (veriCodeList != null && veriCodeList.size() != 0) {
			for (String s : veriCodeList) {
				if (code.equals(s)) {
					result = true;
					break;
				} else {
					result = false;
				}
			}
		} 
		return result;
	}
	
	private boolean checkVeriCode(){
		boolean result = false;
		
		// With the panel hidden there is nothing to match, and registration goes on without a
		// code.
		if (veriCodeFL.getVisibility() == View.VISIBLE) {
			veriCodeInput = veriCodeET.getText().toString();
			if (!checkIsCodeIn(veriCodeInput)) {
				Toast.makeText(this, R.string.wrong_vericode, Toast.LENGTH_SHORT).show();
			} else {
				result = true;
			}
		} else {
			result = true;
		}
		
		return result;
	}
	
	private boolean checkPhone(){
		boolean result = false;
		// Reads the field afresh so the code is stored under the number as typed now.
		mobile = mobileET.getText().toString();
		
		// Blank input and bad format get different toasts; only a number that passes
		// StringUtil.checkIsPhoneNum is accepted.
		if (StringUtil.isBlank(mobile)) {
			Toast.makeText(this, R.string.please_edit_phone, Toast.LENGTH_SHORT).show();
		} else if (!StringUtil.checkIsPhoneNum(mobile)) {
			Toast.makeText(this, R.string.format_wrong, Toast.LENGTH_SHORT).show();
		} else {
			result = true;
		}
		return result;
	}
	
	public void onIgnoreClick(View v){
		// Skipping hides the panel, so submit sends validateType "0". Stored codes stay and match
		// again if the panel is reopened.
		findViewById(R.id.v_below_phone).setVisibility(View.GONE);
		veriCodeFL.setVisibility(View.GONE);
	}
	
	/**
	 * Countdown that locks the get-code button between sends and restores it when time runs out.
	 */
	class VericodeCount extends CountDownTimer{
		public VericodeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			getVerificationCodeBtn.setEnabled(true);
			getVerificationCodeBtn.setBackgroundResource(R.drawable.bg_vericode_red);
			getVerificationCodeBtn.setText(getResources().getString(R.string.get_code_txt));
			getVerificationCodeBtn.setPadding(0, 3, 5, 3);
			
			ignoreBtn.setVisibility(View.VISIBLE);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			ignoreBtn.setVisibility(View.GONE);
			getVerificationCodeBtn.setEnabled(false);
			getVerificationCodeBtn.setBackgroundResource(R.drawable.bg_vericode_gray);
			// Seconds left are integer-divided, so 45500 ms remaining shows 45.
			getVerificationCodeBtn.setText(getResources().getString(R.string.recapture) + millisUntilFinished / 1000 + getResources().getString(R.string.second));
			getVerificationCodeBtn.setPadding(0, 3, 5, 3);
		}
	}
}

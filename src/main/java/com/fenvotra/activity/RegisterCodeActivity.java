/*
 * Runs a registration screen that takes a mobile number, nickname and password, and can optionally
 * verify the number by SMS. The launching intent's extras give the house location, invitation
 * code, relation and role, and these go into the RegisterReq. When a code is requested, a random
 * code is made locally, stored under the number and sent through SendSMSSource; on submit, the
 * typed code is checked against the stored codes. The register request is dispatched through
 * FenvotraApp, and its reply reaches registerHandler. On success the new user and session are
 * written to app state and preferences, then the app restarts into MainActivity; otherwise the
 * server's message is shown. Whether the code frame is visible decides both whether a code is
 * checked and the validateType that is sent.
 */
package com.fenvotra.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.baidu.android.pushservice.PushManager;
import com.baidu.mobstat.StatService;
import com.aldemex.activity.R;
import com.fenvotra.adapter.item.UserInfoBean;
import com.fenvotra.comm.threads.RegisterUserSource;
import com.fenvotra.comm.threads.SendSMSSource;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.model.http.RegisterReq;
import com.fenvotra.model.http.RegisterRsp;
import com.fenvotra.model.http.SendSMSReq;
import com.fenvotra.util.MD5Util;
import com.fenvotra.util.StringUtil;
import com.fenvotra.util.Util;
import com.fenvotra.view.ScoreMsgBox;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @description 注册页面
 **/
public class RegisterCodeActivity extends BaseActivity {
	private EditText mobileET ;
	private EditText nickNameET ;
	private EditText pwdET ;
	private EditText confirmPwdET ;
	private LinearLayout mobileLL;
	private LinearLayout nickNameLL ;
	private LinearLayout pwdLL ;
	private LinearLayout confirmPwdLL ;
	private FrameLayout veriCodeFL ;
	private CheckBox clauseCheckBox ;
	private Button getVerificationCodeBtn ;		
	private Button ignoreBtn;
	private EditText veriCodeET ;
	private VericodeCount mVericodeCount ;
	/**
	 * Extras from the launching intent, kept because relation and role are read again at submit
	 * and after a successful registration.
	 */
	private Bundle bundle ;
	private String regionCode = "";
	private String projectCode = "";
	private String buildingCode = "";
	private String houseCode = "";
	/**
	 * Overwritten by both checkPhone and onSureClick, so it holds the number currently in the
	 * field. It is the key into veriCodeHashMap and is later saved as the login account.
	 */
	private String mobile = "";
	/**
	 * Plain input captured at submit; it is hashed with MD5Util both for the request and when
	 * saved to spInfo.
	 */
	private String password = "";
	private String invitationCode = "";
	/**
	 * Every code sent to a number is appended under that number, so earlier codes still match. For
	 * example, requesting twice for the same mobile stores two codes, and either one passes
	 * checkIsCodeIn.
	 */
	private HashMap<String ,  List<String> > veriCodeHashMap ;
	private String veriCodeInput = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_code);
		// Created before any click handler can call sendCode or checkIsCodeIn.
		veriCodeHashMap = new HashMap<String, List<String>>() ;
		// setListeners depends on the views that initView looks up, so this order must be kept.
		initData();	
		initView();	
		setListeners() ;
	}

	@Override
	protected void onDestroy() {
		// Stops the countdown so onTick and onFinish do not touch this screen's buttons after it
		// is destroyed.
		if (mVericodeCount != null) {
			mVericodeCount.cancel();
		}
		super.onDestroy();
	}

	private void initData() {
		// The launching intent must carry extras, because every following line reads from this
		// bundle.
		bundle = getIntent().getExtras() ;
		regionCode = bundle.getString("regionCode");
		projectCode = bundle.getString("projectCode");
		buildingCode = bundle.getString("buildingCode");
		houseCode = bundle.getString("houseCode");
		invitationCode = bundle.getString("invitationCode") ;
	}

	/**
	 * @description 初始化页面控件
	 */
	
	private void initView() {
		mobileET = (EditText) findViewById(R.id.et_mobile);
		nickNameET = (EditText) findViewById(R.id.et_nick_name);
		pwdET = (EditText) findViewById(R.id.et_password);
		confirmPwdET = (EditText) findViewById(R.id.et_confirm_pwd);
		mobileLL = (LinearLayout) findViewById(R.id.ll_mobile);
		nickNameLL = (LinearLayout) findViewById(R.id.ll_nick_name) ;
		pwdLL = (LinearLayout) findViewById(R.id.ll_pwd);
		confirmPwdLL = (LinearLayout)findViewById(R.id.ll_confirm_pwd);
		clauseCheckBox = (CheckBox) findViewById(R.id.cb_clause) ;
		veriCodeET = (EditText) findViewById(R.id.et_code);
		getVerificationCodeBtn = (Button) findViewById(R.id.btn_get_code);
		ignoreBtn = (Button) findViewById(R.id.btn_ignore);
		veriCodeFL = (FrameLayout) findViewById(R.id.fl_verif_skip);
	}
	
	
	private void setListeners() {
		// Tapping anywhere on a row moves focus into that row's field.
		mobileLL.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mobileET.requestFocus() ;
			}
		});
		
		nickNameLL.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				nickNameET.requestFocus() ;
			}
		});
		
		pwdLL.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				pwdET.requestFocus() ;
			}
		});
		
		confirmPwdLL.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				confirmPwdET.requestFocus() ;				
			}
		});
		
	}

	/**
	 * back
	 * @param view
	 */
	public void onBackClick(View view) {
		finish();
	}
	
	/**
	 * 确认
	 * @param view
	 */
	public void onSureClick(View view){
		mobile = mobileET.getText().toString();
		String nickName = nickNameET.getText().toString();
		password = pwdET.getText().toString();
		String confirmPwd = confirmPwdET.getText().toString();
		// The code check runs first; when the code frame is shown and the code is wrong, none of
		// the other fields are checked.
		if(checkVeriCode()){
			if (StringUtil.isBlank(nickName)) {
				Toast.makeText(RegisterCodeActivity.this, R.string.please_input_nick_name, Toast.LENGTH_SHORT).show();
				nickNameET.requestFocus();
			}else if (StringUtil.isBlank(password)) {
				Toast.makeText(RegisterCodeActivity.this, R.string.please_input_pwd, Toast.LENGTH_SHORT).show();
				pwdET.requestFocus();
			}else if (password.length() < 6) {
				Toast.makeText(RegisterCodeActivity.this, R.string.short_password, Toast.LENGTH_SHORT).show();
				pwdET.requestFocus();
			}else if (StringUtil.isBlank(confirmPwd)) {
				Toast.makeText(RegisterCodeActivity.this, R.string.please_input_confirm_pwd, Toast.LENGTH_SHORT).show();
				confirmPwdET.requestFocus();
			}else if (confirmPwd.length() < 6) {
				Toast.makeText(RegisterCodeActivity.this, R.string.short_confirm_pwd, Toast.LENGTH_SHORT).show();
				confirmPwdET.requestFocus();
			}else if (!password.equals(confirmPwd)) {
				Toast.makeText(RegisterCodeActivity.this, R.string.please_input_the_same_pwd, Toast.LENGTH_SHORT).show();
				pwdET.requestFocus();
			}else if(!clauseCheckBox.isChecked()){
				Toast.makeText(RegisterCodeActivity.this, R.string.clause_hint, Toast.LENGTH_SHORT).show();
			}else{				
				String validateType ;
				// "0" means verification was skipped because the frame is hidden; "1" means the
				// code frame is shown and a code was checked.
				if (veriCodeFL.getVisibility() == LinearLayout.GONE) {
					validateType = "0";
				}else{
					validateType = "1";
				}
				// Relation and role come straight from the extras; the two empty strings fill
				// fixed argument positions.
				RegisterReq mReq = new RegisterReq(nickName, MD5Util.getMD5Str(password), "", mobile, regionCode, projectCode, buildingCode, houseCode, "", invitationCode, bundle.getString("relation"), bundle.getString("role"), validateType) ;
				// The reply is posted to registerHandler, which also closes the loading dialog
				// shown below on either outcome.
				RegisterUserSource mSource = new RegisterUserSource(mReq, getRequestID(), registerHandler);
				FenvotraApp.Instance().dispatch(mSource);
					
				loadingDialog.showDialog();
				
				//统计-注册用户总数
				StatService.onEvent(this, "register", "注册用户");
			}
		}
		
		
		
	}
	
	/**
	 * 服务协议
	 * @param view
	 */
	public void showClause(View view) {
		Intent intent = new Intent(RegisterCodeActivity.this, ShowClauseActivity.class);
		startActivity(intent);
	}




	@SuppressLint("HandlerLeak")
	private Handler registerHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// msg.obj is cast to RegisterRsp; a head code of "000" means success, and any other
			// code shows the server's describe text.
			RegisterRsp mRsp = (RegisterRsp)msg.obj;
			
			if(mRsp.getHead().getCode().equals("000")){
				loadingDialog.closeDialog();//关闭数据加载中状态标识
				toNextActivity(mRsp);
			}else{
				loadingDialog.closeDialog();//关闭数据加载中状态标识
				//注册失败，提示错误信息
				toastWrongMsg(mRsp);
			}
		};
	};
	
	/**
	 * Sets refresh flags for other screens and leaves visitor mode. It then copies the response
	 * into the in-memory user and the saved preferences and sets push tags. Finally it exits the
	 * app's activities and opens MainActivity.
	 */
	public void toNextActivity(RegisterRsp mRsp){
		SystemConfig.needRefresh = true;
		SystemConfig.first = true;
		SystemConfig.second = true;
		SystemConfig.third = true;
		SystemConfig.fourth = true;
		//通知房屋刷新
		HouseFragment.isNeedRefresh = true;
		//通知关系人刷新
		RelationshipFragment.isNeedRefresh = true;
		//通知我的刷新
		SystemConfig.userCenterRefresh = true;
		//通知设置页面刷新
		SystemConfig.userSetRefresh = true;
		FenvotraApp.Instance().setVisitor(false);
		//注册成功
		RegisterRsp.registerRspBean data = mRsp.getData();
		UserInfoBean tmpUserInfo = FenvotraApp.Instance().getUserInfo();
//		当前登陆用户状态更新
		tmpUserInfo.setUserId(data.getUserId());
		tmpUserInfo.setResidentialId(data.getProjectCode());
		tmpUserInfo.setNickName(data.getNickName());
		tmpUserInfo.setMobile(data.getMobile());
		tmpUserInfo.setSex(data.getSex());
		tmpUserInfo.setUserName(data.getUserName());
		// The in-memory user takes the relation from the extras, while spInfo below stores an
		// empty relation.
		tmpUserInfo.setRelation(bundle.getString("relation"));
		tmpUserInfo.setValidateType(data.getValidateType());
		
		if(data.getOpenStatus() != null){
			Util.setStatus(this, data.getOpenStatus());
		}
		
//		系统
		 FenvotraApp.Instance().setUserId(data.getUserId()) ;
		 FenvotraApp.Instance().setSessionId(data.getSessionId());
//		保存用户信息
		spInfo.setUserId(data.getUserId()) ;
		spInfo.setResidentialId(data.getProjectCode());
		spInfo.setHouseId(data.getHouseCode());
		spInfo.setNickName(data.getNickName()) ;
		spInfo.setMobile(data.getMobile());
		spInfo.setSex(data.getSex());
		spInfo.setIsFirstLogin(false);
		spInfo.setLoginAccount(mobile) ;
		// Saved as the same MD5 hash that was sent in the request, not as the typed text.
		spInfo.setPassword(MD5Util.getMD5Str(password)) ;
		spInfo.setUserName(data.getUserName());
		spInfo.setRelation("");
		spInfo.setValidateType(data.getValidateType()) ;
		// Push tags are the region and the saved city id, in that order.
		List<String> tags = new ArrayList<String>() ;
		tags.add(getRegion()) ;
		tags.add(spInfo.getCityId());
		PushManager.setTags(getApplicationContext(),tags);
		loadingDialog.closeDialog();//关闭加载框
		
		// When the reply grants points, the points box is shown for 1000 ms before the app exits
		// and MainActivity opens; with zero or negative points this happens at once.
		int score = mRsp.getScore();
		if(score > 0){
			final ScoreMsgBox smb = new ScoreMsgBox(this);
			smb.show("积分  +" + score);
			final Timer timer = new Timer();
			TimerTask task = new TimerTask() {       
				@Override     
			    public void run() {    
					// The TimerTask runs on the Timer's own thread; cancelling here ends the timer
					// after this single run.
					timer.cancel();
					FenvotraApp.Instance().exit();
					Intent intent = new Intent(RegisterCodeActivity.this, MainActivity.class);
					startActivity(intent);
				} 
			 }; 
			timer.schedule(task, 1000l);
		}else{
			FenvotraApp.Instance().exit();
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
		}
	}

	public void toastWrongMsg(RegisterRsp Rsp) {
		Toast.makeText(this,"注册失败:" +  Rsp.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
	}
	
	
	/**
	 * The code frame and its separator are shown even when checkPhone rejects the number and no
	 * code is sent.
	 */
	public void onVeriCodeClick(View view){
		sendCode(); 
		findViewById(R.id.v_below_phone).setVisibility(View.VISIBLE);
		veriCodeFL.setVisibility(LinearLayout.VISIBLE);
	}

	private void sendCode() {
		if(checkPhone()){
				
				// The code is made on the device and kept in veriCodeHashMap, so the later check
				// needs no server call.
				String code = StringUtil.getRandomVeriCode() ;			
				
				List<String>tmpList = veriCodeHashMap.get(mobile);
				
				// An absent or empty list starts a new one; otherwise the new code is appended.
				if(tmpList==null||tmpList.size()==0){
					List<String> codeList = new ArrayList<String>() ;
					codeList.add(code);
					veriCodeHashMap.put(mobile, codeList);
				} else{
					tmpList.add(code);
					veriCodeHashMap.put(mobile, tmpList);
				}
				//发送短信给用户
				
				SendSMSSource mSendSMSSource = new SendSMSSource(new Handler(), 2, new SendSMSReq(mobile, code, "1"));
				FenvotraApp.Instance().dispatch(mSendSMSSource);
				// One timer is reused. start() restarts a 90000 ms countdown with 1000 ms ticks,
				// so the button stays disabled for about 90 seconds.
				if (mVericodeCount == null) {
					mVericodeCount = new VericodeCount(90000, 1000);
				}
				mVericodeCount.start();
			}
	}
	
	
	/**
	 * Also refreshes the mobile field as a side effect, so sendCode stores the code under the
	 * number just checked.
	 */
	private boolean checkPhone() {
		boolean result = false ;
		mobile = mobileET.getText().toString() ;
		if(StringUtil.isBlank(mobile)){
			Toast.makeText(RegisterCodeActivity.this, R.string.please_edit_phone, Toast.LENGTH_SHORT).show() ;
			mobileET.requestFocus() ;
		}else if(!StringUtil.checkIsPhoneNum(mobile)){
			Toast.makeText(RegisterCodeActivity.this, R.string.format_wrong, Toast.LENGTH_SHORT).show() ;
			mobileET.requestFocus() ;
		} else {
			result = true ;
		}
		return result ;
	}
	
	/**
	 * Looks up codes for the current mobile field. If the number was edited after sending, the
	 * codes stored under the old number no longer match, and the result is false.
	 */
	private boolean checkIsCodeIn(String codeStr) {
		boolean result = false ;
		List<String> veriCodeList = veriCodeHashMap.get(mobile) ;
		if(veriCodeList == null||veriCodeList.size()==0){
			
		}else{		
			// Every stored code is compared; a match anywhere makes the result true.
			for(String code : veriCodeList){
				if(codeStr.equals(code)){
					result =  true ;								
				}
			}
		}
		return result ;		
	}
	
	/**
	 * 计时器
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
			// Integer division drops the remainder, so 89500 ms remaining shows 89.
			getVerificationCodeBtn.setText(getResources().getString(R.string.recapture)+millisUntilFinished/1000+getResources().getString(R.string.second));
			getVerificationCodeBtn.setPadding(0, 3, 5, 3);
			
		}
		
	}
	/**
	 * A code is required only while the code frame is visible. When the frame is hidden,
	 * registration proceeds without one and validateType is "0".
	 */
	private boolean checkVeriCode() {
		boolean result = false;
		if(veriCodeFL.getVisibility()==View.VISIBLE){
			 veriCodeInput = veriCodeET.getText().toString();
			 if(checkIsCodeIn(veriCodeInput)){
				 result = true;
			 }else {
				 Toast.makeText(RegisterCodeActivity.this, R.string.wrong_vericode, Toast.LENGTH_SHORT).show();
			 }
		}else{
			result = true;
		}
		
		return result ;
	}
	
	/**
	 * 忽略手机验证
	 * @param view
	 */
	public void onIgnoreClick(View view){
		// Hiding the frame makes checkVeriCode pass without a code, and onSureClick sends
		// validateType "0".
		findViewById(R.id.v_below_phone).setVisibility(View.GONE);
		veriCodeFL.setVisibility(LinearLayout.GONE);
	}
}

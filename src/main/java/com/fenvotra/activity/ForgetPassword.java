/*
 * Lets the user ask for a password-reset code by phone or by email, with one page for each inside
 * a ViewPager and two tab labels kept in step with the current page. Each page checks its input,
 * then sends an account check to the server. If the check returns code "000" and a non-blank user
 * id, the page greys out its button for 90 seconds, makes a random code and sends it by SMS or
 * email. When sending succeeds, ResetPasswordActivity starts with the code, the account and a
 * type, and this screen closes. The fields veriCode, phone and mail are shared between the click
 * listeners and the response handlers that run later.
 */
package com.fenvotra.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.adapter.PostalViewPagerAdapter;
import com.fenvotra.comm.threads.CheckAccountSource;
import com.fenvotra.comm.threads.SendEmailSource;
import com.fenvotra.comm.threads.SendSMSSource;
import com.fenvotra.model.http.CheckAccountReq;
import com.fenvotra.model.http.CheckAccountRsp;
import com.fenvotra.model.http.SendEmailReq;
import com.fenvotra.model.http.SendEmailRsp;
import com.fenvotra.model.http.SendSMSReq;
import com.fenvotra.model.http.SendSMSRsp;
import com.fenvotra.util.AppManagerUtil;
import com.fenvotra.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Several fields are anonymous Handler subclasses that use the activity's views, so the lint
 * warning about leaking handlers is switched off.
 */
@SuppressLint("HandlerLeak")
public class ForgetPassword extends BaseActivity
{
	/** 
	 * 重置密码界面 
	*/  
	
	/** 通过手机重置密码方式 */
	private TextView resetByPhoneTV;
	/** 通过邮件重置密码方式 */
	private TextView resetByMailTV;
	/** 重置密码方式界面切换 */
	private ViewPager resetPswVP;
	/** 支持滑动的界面 */
	private List<View> viewList;
	/** 手机重置界面 */
	private View resetByPhoneView;
	/** 邮件重置界面 */
	private View resetByMailView;
	/** 验证码 */
	private Button getVeriCodeBtn;
	/** 确认 */
	private Button sureBtn;
	/** 手机号输入框 */
	private EditText phoneET;
	/** 邮箱地址 */
	private EditText mailET;

	/** 验证码 */
	private String veriCode = "";
	/** 手机号码 */
	private String phone = "";
	/** 邮箱 */
	private String mail = "";
	
	/**
	 * Registers this screen with AppManagerUtil before building the views.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_get_back_password);
		AppManagerUtil.getAppManager().addActivity(this);

		// Must run before setOnClickListeners, because the listeners use the view fields that
		// initView assigns.
		initView();
		setOnClickListeners();
	}

	private void initView()
	{
		resetByPhoneTV = (TextView) findViewById(R.id.tv_reset_by_phone);
		resetByMailTV = (TextView) findViewById(R.id.tv_reset_by_mail);
		resetPswVP = (ViewPager) findViewById(R.id.vp_reset_password);

		/*
		 *初始化重置密码的页面
		 */
		getLayoutInflater();
		// Inflated with no parent so that PostalViewPagerAdapter can attach the page itself.
		resetByPhoneView = View.inflate(this, R.layout.reset_password_by_phone, null);
		phoneET = (EditText) resetByPhoneView.findViewById(R.id.et_phone);
		getVeriCodeBtn = (Button) resetByPhoneView.findViewById(R.id.btn_get_code);

		resetByMailView = View.inflate(this, R.layout.reset_password_by_mail, null);
		mailET = (EditText) resetByMailView.findViewById(R.id.et_mail);
		sureBtn = (Button) resetByMailView.findViewById(R.id.btn_sure);

		// The order of this list sets the page indexes: 0 is the phone page and 1 is the mail
		// page. The tab listeners and onPageSelected depend on these numbers.
		viewList = new ArrayList<View>();
		viewList.add(resetByPhoneView);
		viewList.add(resetByMailView);
		resetPswVP.setAdapter(new PostalViewPagerAdapter(viewList));
	}

	private void setOnClickListeners()
	{
		// Styles the mail tab as selected and jumps to page 1. The page change then fires
		// onPageSelected, which applies the same styles again.
		resetByMailTV.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				resetByMailTV.setBackgroundResource(R.drawable.right_filled);
				resetByMailTV.setTextColor(getResources().getColor(R.color.white));
				resetByPhoneTV.setBackgroundResource(R.drawable.left_empty);
				resetByPhoneTV.setTextColor(getResources().getColor(R.color.text_normal_gray));
				resetPswVP.setCurrentItem(1);
			}
		});
		
		resetByPhoneTV.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				resetByMailTV.setBackgroundResource(R.drawable.right_empty);
				resetByMailTV.setTextColor(getResources().getColor(R.color.text_normal_gray));
				resetByPhoneTV.setBackgroundResource(R.drawable.left_filled);
				resetByPhoneTV.setTextColor(getResources().getColor(R.color.white));
				resetPswVP.setCurrentItem(0);
			}
		});
		
		getVeriCodeBtn.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// The field is read again when the server replies. If the text is edited and the
				// button pressed again first, the SMS and the extra use the newer number.
				phone = phoneET.getText().toString();
				CheckPhone(phone);
			}
		});
		
		// Only a mail address that passes checkMail starts an account check, and its reply goes to
		// myMailHandler.
		sureBtn.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				mail = mailET.getText().toString();
				
				if(checkMail(mail))
				{
					CheckAccountReq req = new CheckAccountReq(mail);
					CheckAccountSource mSource = new CheckAccountSource(req, myMailHandler,getRequestID()); 
					FenvotraApp.Instance().dispatch(mSource);
				}
			}
		});

		// Keeps the tab styles in step when the user swipes. Any page other than 0 counts as the
		// mail page.
		resetPswVP.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{

			@Override
			public void onPageSelected(int arg0)
			{
				if (arg0 == 0)
				{
					resetByMailTV.setBackgroundResource(R.drawable.right_empty);
					resetByMailTV.setTextColor(getResources().getColor(R.color.text_normal_gray));
					resetByPhoneTV.setBackgroundResource(R.drawable.left_filled);
					resetByPhoneTV.setTextColor(getResources().getColor(R.color.white));
				}
				else
				{
					resetByMailTV.setBackgroundResource(R.drawable.right_filled);
					resetByMailTV.setTextColor(getResources().getColor(R.color.white));
					resetByPhoneTV.setBackgroundResource(R.drawable.left_empty);
					resetByPhoneTV.setTextColor(getResources().getColor(R.color.text_normal_gray));
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2)
			{
			}

			@Override
			public void onPageScrollStateChanged(int arg0)
			{
			}
		});

	}
	
	/**
	 * Returns false after a toast when the input is blank or not an email address. Blank is
	 * checked first, so empty input asks for an address instead of reporting a bad format.
	 */
	private boolean checkMail(String mail)
	{
		if (StringUtil.isBlank(mail))
		{
			Toast.makeText(ForgetPassword.this, R.string.please_input_mail, Toast.LENGTH_SHORT).show();
			return false;
		}

		if (!StringUtil.isEmail(mail))
		{
			Toast.makeText(ForgetPassword.this, R.string.mailAd_format_wrong, Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;

	}
	
	/**
	 * Same checks as checkMail, but it sends the account check itself instead of returning a
	 * result. The reply goes to myPhoneHanler.
	 */
	private void CheckPhone(String phone)
	{
		
		if (StringUtil.isBlank(phone))
		{
			Toast.makeText(ForgetPassword.this, R.string.please_edit_phone, Toast.LENGTH_SHORT).show();
			return;
		}

		if (!StringUtil.checkIsPhoneNum(phone))
		{
			Toast.makeText(ForgetPassword.this, R.string.format_wrong, Toast.LENGTH_SHORT).show();
			return;
		}

		CheckAccountReq req = new CheckAccountReq(phone);
		CheckAccountSource mAccountSource = new CheckAccountSource(req, myPhoneHanler,getRequestID()); 
		FenvotraApp.Instance().dispatch(mAccountSource);
	}

	public void onBackClick(View view)
	{
		finish();
	}

	/**
	 * 通过是手机重置密码Handler
	 */
	private Handler myPhoneHanler = new Handler()
	{
		// msg.obj is cast straight to CheckAccountRsp. A head code of "000" counts as success, and
		// any other code is shown with the server's description.
		public void handleMessage(Message msg)
		{
			CheckAccountRsp mRsp = (CheckAccountRsp) msg.obj;
			if (!mRsp.getHead().getCode().equals("000"))
			{
				Toast.makeText(ForgetPassword.this, 
						getResources().getString(R.string.failed_to_verify_user) + mRsp.getHead().getDescribe()
						, Toast.LENGTH_SHORT).show();

				return;
			}

			// A successful reply can still carry a blank user id, which is treated as no such
			// account.
			if (StringUtil.isBlank(mRsp.getData().getUserId()))
			{
				Toast.makeText(ForgetPassword.this, R.string.user_not_exit, Toast.LENGTH_SHORT).show();
				return;
			}

			// The button is disabled before the SMS request goes out, so repeated taps cannot send
			// more codes. mobileHandler turns it back on after 90 × 1000 = 90000 ms.
			getVeriCodeBtn.setEnabled(false);
			getVeriCodeBtn.setBackgroundResource(R.drawable.btn_common_gray);
			mobileHandler.sendEmptyMessageDelayed(0, 90 * 1000);

			// The same code goes into both the SMS request and the intent extra, so the next
			// screen gets the value that was sent to the phone.
			veriCode = StringUtil.getRandomVeriCode();
			SendSMSSource mSendSMSSource = new SendSMSSource(new Handler()
			{
				public void handleMessage(Message msg)
				{
					SendSMSRsp mRsp = (SendSMSRsp) msg.obj;
					if (mRsp.getHead().getCode().equals("000"))
					{
						Toast.makeText(ForgetPassword.this, R.string.vericode_sended_to_phone, Toast.LENGTH_SHORT).show();
						Intent intent = new Intent(ForgetPassword.this, ResetPasswordActivity.class);
						intent.putExtra("vericode", veriCode);
						intent.putExtra("account", phone);
						// Type "1" marks a phone reset, and the mail path uses "2".
						intent.putExtra("type", "1");
						startActivity(intent);
						// Closing here means Back from the next screen does not come back to this
						// one.
						finish();

					}
					else
					{
						Toast.makeText(ForgetPassword.this, 
								getResources().getString(R.string.get_code_failure) + mRsp.getHead().getDescribe()
								, Toast.LENGTH_SHORT).show();
					}
				}
			}, 2, new SendSMSReq(phone, veriCode, "1"));

			FenvotraApp.Instance().dispatch(mSendSMSSource);

		};
	};

	/**
	 * 通过是邮件重置密码Handler
	 */
	private Handler myMailHandler = new Handler()
	{
		// Same checks as the phone handler, but on success it sends an email instead of an SMS.
		public void handleMessage(Message msg)
		{
			CheckAccountRsp mRsp = (CheckAccountRsp)msg.obj;
			if (!mRsp.getHead().getCode().equals("000"))
			{
				Toast.makeText(ForgetPassword.this, 
						getResources().getString(R.string.failed_to_verify_user)+ mRsp.getHead().getDescribe()
						, Toast.LENGTH_SHORT).show();
				return;
			}
			
			if(StringUtil.isBlank(mRsp.getData().getUserId()))
			{
				Toast.makeText(ForgetPassword.this, R.string.user_not_exit, Toast.LENGTH_SHORT).show();
				return;
			}
			
			sureBtn.setEnabled(false);
			sureBtn.setBackgroundResource(R.drawable.btn_common_gray);
			// Unlike the phone path, this posts a runnable, and the runnable then sends message 0
			// to mailHandler. The button is still turned back on after 90 seconds.
			mailHandler.postDelayed(mailBtnRunnable, 90 * 1000);
			veriCode = StringUtil.getRandomVeriCode();
			SendEmailSource mSendEmailSource = new SendEmailSource(new Handler()
			{
				public void handleMessage(Message msg)
				{
					SendEmailRsp mRsp = (SendEmailRsp) msg.obj;
					if (mRsp.getHead().getCode().equals("000"))
					{
						Toast.makeText(ForgetPassword.this, R.string.vericode_sended_to_mail, Toast.LENGTH_SHORT).show();
						Intent intent = new Intent(ForgetPassword.this, ResetPasswordActivity.class);
						intent.putExtra("vericode", veriCode);
						// mail holds the address as it was when the button was last pressed, not
						// when the request was sent.
						intent.putExtra("account", mail);
						intent.putExtra("type", "2");
						startActivity(intent);
						finish();
					}
					else
					{
						Toast.makeText(ForgetPassword.this, 
								getResources().getString(R.string.get_code_failure) + mRsp.getHead().getDescribe()
								, Toast.LENGTH_SHORT).show();
					}
				}
			}, 2, new SendEmailReq(getString(R.string.reset_password_vericode), veriCode, mail));
			FenvotraApp.Instance().dispatch(mSendEmailSource);

		};
	};
	
	/** 修改按钮 */
	private Runnable mailBtnRunnable = new Runnable()
	{

		// Passes the timeout on to mailHandler, which restores the button.
		@Override
		public void run()
		{
			mailHandler.sendEmptyMessage(0);
		}
	};

	/** 修改按钮状态 */
	private Handler mailHandler = new Handler()
	{
		// Only message 0 is handled: it turns the mail confirm button back on and restores its
		// normal background.
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			switch (msg.what)
			{
				case 0:
					sureBtn.setEnabled(true);
					sureBtn.setBackgroundResource(R.drawable.btn_common);
					break;
			}
		}
	};

	private Handler mobileHandler = new Handler()
	{
		// Only message 0 is handled: it turns the get-code button back on after the delay set in
		// myPhoneHanler.
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			switch (msg.what)
			{
				case 0:
					getVeriCodeBtn.setEnabled(true);
					getVeriCodeBtn.setBackgroundResource(R.drawable.btn_common);
					break;
			}
		};
	};
	
	/**
	 * The Back key closes the screen and returns true to consume the event. All other keys go to
	 * the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_BACK:
				finish();
				return true;
			default:
				return super.onKeyDown(keyCode, event);
		}
	}
}

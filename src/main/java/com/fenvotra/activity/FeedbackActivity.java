/*
 * A single-form feedback screen: submitting non-blank text dispatches a FeedBackReq through
 * FenvotraApp with a FeedBackHandler and shows the loading dialog. toastSuccessInfo closes the
 * screen, while toastFailedInfo keeps it open. The toolbar back button and the hardware back key
 * behave the same way: blank input leaves at once, otherwise a dialog asks before discarding the
 * text.
 */
package com.fenvotra.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.comm.threads.FeedBackSource;
import com.fenvotra.handler.FeedBackHandler;
import com.fenvotra.model.http.FeedBackReq;
import com.fenvotra.util.StringUtil;

/**
 * 反馈Activity
 */
public class FeedbackActivity extends BaseActivity {

	private Button commitBtn;				// 提交按钮
	
	private FeedBackHandler mhandler;		// 自定义Handler
	
	private EditText feedBackET;			// 反馈输入框
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		init();
		setListener();
	}
	
	/**
	 * 返回按钮响应
	 * @param view
	 */
	public void onBackClick(View view) {
		// Whitespace-only input counts as blank, so it is discarded without asking.
		if (StringUtil.isBlank(feedBackET.getText().toString())) {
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
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// The back key is consumed in both branches by returning true, so default handling cannot
		// finish the screen behind the dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (StringUtil.isBlank(feedBackET.getText().toString())) {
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
			result = true;
		} else {
			// Every other key keeps the default handling.
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	
	/**
	 * 初始化控件及其他变量
	 */
	private void init() {
		mhandler = new FeedBackHandler(this);
		feedBackET = (EditText)findViewById(R.id.et_feed_back);
		commitBtn = (Button)findViewById(R.id.btn_commit);
	}
	
	/**
	 * 设置控件监听器
	 */
	private void setListener() {
		commitBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String feedBackInput = feedBackET.getText().toString();
				if (StringUtil.isBlank(feedBackInput)) {
					Toast.makeText(FeedbackActivity.this, R.string.toast_empty_feedback_input, Toast.LENGTH_SHORT).show();
					feedBackET.requestFocus();
				} else {
					// The dialog opened here is closed by toastSuccessInfo or toastFailedInfo.
					loadingDialog.showDialog();
					FeedBackReq mReq = new FeedBackReq(getUserID(), feedBackInput);
					FeedBackSource mSource = new FeedBackSource(mReq, mhandler, getRequestID());
					FenvotraApp.Instance().dispatch(mSource);				
				}
			}
		});
	}

	/**
	 * 用于处理反馈成功后回调
	 */
	public void toastSuccessInfo() {
		Toast.makeText(this,R.string.feedback_successfully,Toast.LENGTH_SHORT).show();
		loadingDialog.closeDialog();
		finish();

	}
	
	/**
	 * 用于处理反馈失败后界面弹出提示
	 */
	public void toastFailedInfo() {
		Toast.makeText(this,R.string.feedback_failed,Toast.LENGTH_SHORT).show();
		loadingDialog.closeDialog();
		// The screen stays open on failure, so the user can retry with what they typed.
		feedBackET.requestFocus();
	}
}

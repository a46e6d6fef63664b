/*
 * Collects report text for a topic and submits it through ReportSource, along with the user id and
 * the "topicid" and "style" intent extras. A TextWatcher recomputes the remaining-character
 * counter, measured against MAX_COUNT (200), after every edit. The request result reaches
 * myHandler as message 0, which passes it to onReportCompleted. That method closes the loading
 * dialog and either finishes on success or shows the server's message.
 */
package com.fenvotra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.comm.threads.ReportSource;
import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.ReportReq;
import com.fenvotra.view.SuperEmojiconEditText;

public class ReportActivity extends BaseActivity {

	private TextView tv_text_num;
	private SuperEmojiconEditText et_content;
	private static final int MAX_COUNT = 200;
	private String topicID = null;
	/**
	 * The default "T" is overwritten in initData by the "style" extra, which is null when that
	 * extra is missing.
	 */
	private String style = "T";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report);
		initView();
		initData();
	}

	private void initView() {
		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("举报");
		tv_text_num = (TextView) findViewById(R.id.tv_text_num);
		et_content = (SuperEmojiconEditText) findViewById(R.id.et_content);
		et_content.addTextChangedListener(mTextWatcher);
	}

	private void initData() {
		Intent intent = getIntent();
		topicID = intent.getStringExtra("topicid");
		style = intent.getStringExtra("style");
	}

	public void onBackClick(View v) {
		finish();
	}

	private TextWatcher mTextWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			setLeftCount();
		}
	};

	private void setLeftCount() {
		// The counter shows 200 minus the text length. An empty field gives 200 and hides the
		// counter. 190 characters leave 10, shown in red; 189 leave 11, shown in gray.
		int num = MAX_COUNT - et_content.getText().toString().length();
		if (num == MAX_COUNT) {
			tv_text_num.setVisibility(View.GONE);
		} else {
			tv_text_num.setVisibility(View.VISIBLE);
		}
		tv_text_num.setText(num + "");
		if (num > 10) {
			tv_text_num.setTextColor(getResources().getColor(R.color.text_normal_gray));
		} else {
			tv_text_num.setTextColor(getResources().getColor(R.color.red));
		}
	}

	public void onSubmitClick(View v) {
		String content = et_content.getText().toString();
		// Any non-empty text is accepted, including text made only of spaces, since it is not
		// trimmed.
		if (null != content && content.length() >= 1) {
			// The dialog shown here is closed in onReportCompleted once myHandler receives the
			// result.
			loadingDialog.showDialog();
			ReportReq reportReq = new ReportReq(getUserID(), topicID, style, content);
			FenvotraApp.Instance().dispatch(new ReportSource(myHandler, reportReq));
		} else {
			Toast.makeText(this, "请输入举报内容！", Toast.LENGTH_SHORT).show();
		}
	}

	/***********************************
	 * handler回调方法
	 **************************************************/
	private android.os.Handler myHandler = new android.os.Handler() {
		public void handleMessage(Message msg) {

			super.handleMessage(msg);
			// Only message what 0 is handled; it carries the BaseRspModel for the report request.
			switch (msg.what) {
			case 0: {
				onReportCompleted((BaseRspModel) msg.obj);
				break;
			}
			default:
				break;
			}
		}
	};

	/**
	 * 举报完成
	 * 
	 * */
	public void onReportCompleted(BaseRspModel rspModel) {
		loadingDialog.closeDialog();
		// A null response only closes the dialog, with no toast; a non-"000" code shows the
		// server's describe text and keeps the screen open.
		if (null != rspModel && rspModel.getHead().getCode().equals("000")) {
			Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
			finish();
		} else if (null != rspModel) {
			Toast.makeText(this, rspModel.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
		}
	}
}

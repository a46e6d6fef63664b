/*
 * Builds its form in code. submit checks both fields, shows the loading dialog and dispatches an
 * ActivityCreateSource through the app instance, and the reply comes back as a Message to handler.
 * The handler closes the dialog, then either flags a refresh and closes the page or shows the
 * error.
 */
package com.fenvotra.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvotra.comm.threads.ActivityCreateSource;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.model.http.ActivityCreateReq;
import com.fenvotra.model.http.ActivityCreateRsp;
import com.fenvotra.util.StringUtil;

/**
 * Starts a community activity (the activity list's "add" entry): a title and a description are
 * sent; "000" closes the page and the list refreshes on return.
 */
public class CreateActivity extends BaseActivity {

	private EditText titleET;
	private EditText contentET;

	/**
	 * Created with the activity on the main thread, so replies are handled there. msg.obj is an
	 * ActivityCreateRsp, and a null one is shown as a network failure.
	 */
	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Closed first, so every outcome, success or error, ends the loading state.
			loadingDialog.closeDialog();
			ActivityCreateRsp rsp = (ActivityCreateRsp) msg.obj;
			if (rsp != null && rsp.getHead().getCode().equals("000")) {
				Toast.makeText(CreateActivity.this, "发起成功", Toast.LENGTH_SHORT).show();
				// Set before finish so the flag is in place when the previous screen resumes.
				SystemConfig.needRefresh = true;
				finish();
			} else {
				Toast.makeText(CreateActivity.this, rsp == null ? "网络连接失败" : rsp.getHead().getDescribe(),
						Toast.LENGTH_SHORT).show();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int pad = (int) (16 * getResources().getDisplayMetrics().density);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(pad, pad, pad, pad);
		TextView title = new TextView(this);
		title.setText("发起活动");
		title.setTextSize(20);
		root.addView(title);
		titleET = new EditText(this);
		titleET.setHint("活动标题");
		root.addView(titleET);
		contentET = new EditText(this);
		contentET.setHint("活动内容");
		contentET.setMinLines(4);
		root.addView(contentET);
		Button submit = new Button(this);
		submit.setText("提交");
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
		root.addView(submit);
		setContentView(root);
	}

	private void submit() {
		// Trimmed first, so input of only spaces counts as blank and is rejected below.
		String t = titleET.getText().toString().trim();
		String c = contentET.getText().toString().trim();
		if (StringUtil.isBlank(t) || StringUtil.isBlank(c)) {
			Toast.makeText(this, "请填写活动标题和内容", Toast.LENGTH_SHORT).show();
			return;
		}
		// Shown before dispatch; the handler is what closes it.
		loadingDialog.showDialog();
		FenvotraApp.Instance().dispatch(new ActivityCreateSource(handler, getRequestID(),
				new ActivityCreateReq(getUserID(), getRegion(), t, c)));
	}
}

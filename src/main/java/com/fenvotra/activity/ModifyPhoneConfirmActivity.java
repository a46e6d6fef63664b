/*
 * Builds a page in code with a back button that finishes, a title and a note that the original
 * number must be verified with the login password first. It has no input field and sends nothing.
 */
package com.fenvotra.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * First step of changing the phone number from the user info screen.
 */
public class ModifyPhoneConfirmActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 16dp in pixels, e.g. 48px at density 3, reused for the padding and the gap above the
		// note.
		int pad = (int) (16 * getResources().getDisplayMetrics().density);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(pad, pad, pad, pad);
		Button back = new Button(this);
		back.setText("返回");
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		root.addView(back);
		TextView title = new TextView(this);
		title.setText("修改手机号");
		title.setTextSize(20);
		root.addView(title);
		TextView text = new TextView(this);
		text.setText("更换手机号需验证原手机号，请先输入登录密码。");
		text.setPadding(0, pad, 0, 0);
		root.addView(text);
		setContentView(root);
	}
}

/*
 * Shows the terms as one fixed paragraph under a title, with a back button that finishes the page;
 * the layout is built in code and nothing is loaded.
 */
package com.fenvotra.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows the service terms the user agrees to when adding a property.
 */
public class ShowClauseActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 16dp in pixels (48px at density 3), used for the outer padding and the space above the
		// terms text.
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
		title.setText("服务条款");
		title.setTextSize(20);
		root.addView(title);
		TextView text = new TextView(this);
		text.setText("使用本应用即表示您同意物业服务中心的用户服务条款。");
		text.setPadding(0, pad, 0, 0);
		root.addView(text);
		setContentView(root);
	}
}

/*
 * Builds a static info page in code, with a back button that closes the page, a title and a text
 * on how helpers are registered; it sends no request.
 */
package com.fenvotra.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tells how to become a community helper (the user center's "become a helper" entry): helpers are registered by the property office.
 */
public class CommunityMasterRegisterActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 16dp converted to pixels, e.g. 48px at density 3, used for the outer padding and the gap
		// above the text.
		int pad = (int) (16 * getResources().getDisplayMetrics().density);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(pad, pad, pad, pad);
		Button back = new Button(this);
		back.setText("返回");
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only closes this page; no result is set.
				finish();
			}
		});
		root.addView(back);
		TextView title = new TextView(this);
		title.setText("成为社区能手");
		title.setTextSize(20);
		root.addView(title);
		TextView text = new TextView(this);
		text.setText("社区能手由物业服务中心审核登记，请携带身份证明到物业服务中心申请。");
		text.setPadding(0, pad, 0, 0);
		root.addView(text);
		setContentView(root);
	}
}

/*
 * Static help page built in code, with a back button that finishes, a title and one paragraph
 * about labels; nothing is loaded or sent.
 */
package com.fenvotra.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Explains the user's labels (the tag screen's help entry).
 */
public class LabelDescriptionActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 16dp in pixels, e.g. 32px at density 2, shared by the outer padding and the gap above
		// the paragraph.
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
		title.setText("标签说明");
		title.setTextSize(20);
		root.addView(title);
		TextView text = new TextView(this);
		text.setText("标签表示您在社区中的身份与贡献：参与话题、评价和活动可获得积分与标签。");
		text.setPadding(0, pad, 0, 0);
		root.addView(text);
		setContentView(root);
	}
}

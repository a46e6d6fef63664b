package com.fenvotra.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The "loading" box shown while a request runs.
 */
public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
		LinearLayout box = new LinearLayout(context);
		box.setOrientation(LinearLayout.VERTICAL);
		box.setGravity(Gravity.CENTER);
		int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
		box.setPadding(pad, pad, pad, pad);
		box.addView(new ProgressBar(context));
		TextView text = new TextView(context);
		text.setText("加载中…");
		text.setTextColor(0xFFFFFFFF);
		box.addView(text);
		setContentView(box);
	}

	/** Shows the box unless it is showing already. */
	public void showDialog() {
		if (!isShowing()) {
			show();
		}
	}

	/** Hides the box if it is showing. */
	public void closeDialog() {
		if (isShowing()) {
			dismiss();
		}
	}
}

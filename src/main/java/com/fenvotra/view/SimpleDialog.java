/*
 * Builds its layout in code: a message over a row of two equal-width buttons, negative on the left
 * and positive on the right. Both buttons dismiss the dialog until a listener is set; the setters
 * replace that default, so a listener set must close the dialog itself.
 */
package com.fenvotra.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A question with a positive ("确定") and a negative ("取消") button; each button runs the
 * listener its owner set (the owner dismisses the dialog there).
 */
public class SimpleDialog extends Dialog {

	private final TextView message;
	private final Button positive;
	private final Button negative;

	public SimpleDialog(Context context) {
		super(context);
		// Window features must be requested before setContentView below, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 16 dp in pixels, e.g. 48 px at density 3.
		int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(pad, pad, pad, pad);
		message = new TextView(context);
		message.setPadding(0, 0, 0, pad);
		root.addView(message);
		LinearLayout buttons = new LinearLayout(context);
		negative = new Button(context);
		negative.setText("取消");
		positive = new Button(context);
		positive.setText("确定");
		// Zero width with weight 1 for both buttons splits the row's width evenly between them.
		buttons.addView(negative, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		buttons.addView(positive, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		root.addView(buttons);
		setContentView(root);
		View.OnClickListener dismiss = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		};
		// Default only: setOnPositiveListener and setOnNegativeListener overwrite this listener
		// rather than add to it.
		positive.setOnClickListener(dismiss);
		negative.setOnClickListener(dismiss);
	}

	public void setMessage(String text) {
		message.setText(text);
	}

	public void setHtmlMessage(String html) {
		// The message is parsed as HTML, so tags in the text are rendered instead of shown.
		message.setText(Html.fromHtml(html));
	}

	public void setPositiveText(String text) {
		positive.setText(text);
	}

	public void setNegativeText(String text) {
		negative.setText(text);
	}

	public void setOnPositiveListener(View.OnClickListener listener) {
		positive.setOnClickListener(listener);
	}

	public void setOnNegativeListener(View.OnClickListener listener) {
		negative.setOnClickListener(listener);
	}
}

/*
 * Shows a centered dialog built from the info_dialog layout, holding a message text and a confirm
 * text. Callers fill the message with setMessage and wire the confirm action with
 * setOnPositiveListener. Every constructor inflates the content first, so both text views exist
 * before those setters run.
 */
package com.fenvotra.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.fenvotra.barcode.capture.CaptureActivity;

public class InfoDialog extends Dialog {

	private TextView messageTV, sureTV;

	public InfoDialog(Context context) {
		super(context, R.style.SelectDialogStyleCenter);
		setCustomView();
		setListeners();
	}

	public InfoDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener, final CaptureActivity activity) {
		super(context, R.style.SelectDialogStyleCenter);
		setCancelable(cancelable);
		setOnCancelListener(cancelListener);
		setCustomView();
		setListeners();
	}

	/**
	 * Applies the same fixed SelectDialogStyleCenter style as the other constructors, whatever
	 * theme is passed.
	 */
	public InfoDialog(Context context, int theme) {
		super(context, R.style.SelectDialogStyleCenter);
		setCustomView();
	}

	public void setCustomView() {
		View mView = LayoutInflater.from(getContext()).inflate(
				R.layout.info_dialog, null);
		messageTV = (TextView) mView.findViewById(R.id.tv_message);
		sureTV = (TextView) mView.findViewById(R.id.tv_sure);
		super.setContentView(mView);
	}

	private void setListeners() {
	}

	/**
	 * The empty body means a title set by resource id never appears.
	 */
	@Override
	public void setTitle(int titleId) {

	}

	public void setMessage(String content) {
		messageTV.setText(content);
	}

	public void setOnPositiveListener(View.OnClickListener listener) {
		sureTV.setOnClickListener(listener);
	}

}

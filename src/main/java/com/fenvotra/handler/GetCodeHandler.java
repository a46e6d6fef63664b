/*
 * Closes the loading dialog when a mail verification code request finishes and, on failure, asks
 * the user through an alert whether to retry. The loading dialog and the context for the alert are
 * given at construction and kept as strong references.
 */
package com.fenvotra.handler;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.aldemex.activity.R;
import com.fenvotra.view.LoadingDialog;

public class GetCodeHandler extends Handler {
	/**
	 * 获取邮件验证码
	 * 
	 * 发送失败
	 */
	public static final int ERROR = 100;
	/**
	 * 获取邮件验证码
	 * 
	 * 发送成功
	 */
	public static final int SUCCESS = 101;

	/**
	 * 关闭等待框
	 */
	private LoadingDialog dialog;

	/**
	 * Activty
	 */
	private Context context;

	public GetCodeHandler(LoadingDialog dialog, Context context) {
		this.dialog = dialog;
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		// A message is only handled while the loading dialog is showing. If the dialog is null or
		// already dismissed, the result is ignored.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
			// what 1 just closes the dialog, 0 shows the code-failure alert and ERROR the
			// network-error alert; any other value shows nothing.
			if (msg.what != 1) {
				if (msg.what == 0) {
					// 获取邮件验证失败
					new AlertDialog.Builder(context)
							.setTitle(R.string.prompt)
							.setMessage(R.string.get_code_failure)
							.setPositiveButton(R.string.retry, new RetryCodeQuery())
							.setNegativeButton(R.string.cancel, null).create()
							.show();
				} else if (msg.what == ERROR) {
					// 请求失败
					new AlertDialog.Builder(context)
							.setTitle(R.string.prompt)
							.setMessage(R.string.network_error)
							.setPositiveButton(R.string.retry, new RetryCodeQuery())
							.setNegativeButton(R.string.cancel, null).create()
							.show();
				}
			}
		}
	}

	public class RetryCodeQuery implements DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {
		}

	}
}

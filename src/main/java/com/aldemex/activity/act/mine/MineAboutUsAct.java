/*
 * Shows the installed version name, opens web pages for the privacy policy and the open-source
 * licence when their rows are tapped, and starts an update check on creation. The check's reply is
 * handled in onHttpSuc under id 1024. It opens a download prompt only when the server's version
 * code is higher than the installed one.
 */
package com.aldemex.activity.act.mine;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.http.response.CheckVersionResponse;
import com.aldemex.activity.utils.AppUtils2;
import com.aldemex.activity.common.utils.download.VersionUpdateUtil;

/**
 * 关于我们页面
 */
public class MineAboutUsAct extends BaseActivity implements View.OnClickListener {
	private TextView versionText;// 版本信息
	private RelativeLayout privacyPolicyLayout;// 隐私政策布局
	private RelativeLayout openSourceLayout;// 开源协议布局

	/**
	 * 初始化view
	 */
	private void initViews() {
		setTitle(getString(R.string.mine_about_us));
		setRightBtnColor(R.color.transparent);
		versionText = (TextView) findViewById(R.id.tvMineAboutUsAppVersion);
		// Prefixes the installed version name with "V " for display.
		versionText.setText("V " + AppUtils2.getVersionName(this));
		privacyPolicyLayout = (RelativeLayout) findViewById(R.id.rlMineAboutUsPrivacyPolicy);
		openSourceLayout = (RelativeLayout) findViewById(R.id.rlMineAboutUsOpenSourceLicense);
		privacyPolicyLayout.setOnClickListener(this);
		openSourceLayout.setOnClickListener(this);
	}

	/**
	 * 弹出新版本更新提示框
	 */
	private void showUpdateDialog(final CheckVersionResponse.Result result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
		// 设置dialog标题
		builder.setTitle(R.string.dialog_title_check_new);
		// 设置message
		builder.setMessage(result.getDescription());
		builder.setNegativeButton(R.string.cancel, null);
		// Cancel has a null listener, so it only closes the dialog; the update button hands the
		// package URL from the server reply to VersionUpdateUtil.download, with this activity as
		// context.
		builder.setPositiveButton(R.string.btn_update, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				VersionUpdateUtil.download(MineAboutUsAct.this, result.getPackageUrl());
			}
		});
		builder.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rlMineAboutUsPrivacyPolicy:
			gotoWeb(getString(R.string.agreement),
					getString(R.string.mine_about_us_privacy_policy));
			break;
		case R.id.rlMineAboutUsOpenSourceLicense:
			gotoWeb(getString(R.string.opensource),
					getString(R.string.mine_about_us_open_source_license));
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_mine_about_us);
		initViews();
		// Starts the check on every creation; its reply comes back through onHttpSuc.
		checkUpdateFromAldemex();
	}

	@Override
	public void onHttpSuc(int type, int id, Object response) {
		super.onHttpSuc(type, id, response);
		switch (id) {
		// 检查更新的返回
		case 1024:
			// The reply for id 1024 is cast to CheckVersionResponse; a null result skips the
			// prompt.
			final CheckVersionResponse.Result result = ((CheckVersionResponse) response)
					.getResult();
			if (result != null) {
				// Only a strictly newer build prompts: a server code of 12 against an installed 11
				// shows the dialog, while 11 against 11 does nothing.
				if (result.getVersionCode() > AppUtils2.getVersionCode(this)) {
					showUpdateDialog(result);
				}
			}
			break;

		default:
			break;
		}
	}
}

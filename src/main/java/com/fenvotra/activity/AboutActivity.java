/*
 * Shows the installed app version and, on request, asks a background source for the latest
 * version, then offers an optional or a mandatory upgrade dialog. checkLatestVersion measures the
 * screen, dispatches a VersionSource bound to myHandler and shows the loading dialog. The reply
 * arrives on myHandler, which closes that dialog and passes a VersionRsp to checkVersion.
 * checkVersion stores the download address in apkURL, which the positive button of either upgrade
 * dialog later opens through an ACTION_VIEW intent.
 */
package com.fenvotra.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.comm.threads.VersionSource;
import com.fenvotra.model.http.VersionRsp;

public class AboutActivity extends BaseActivity {

	TextView tvVersion;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		
		// initView must run before showVersion, because showVersion writes into tvVersion.
		initView();
		showVersion();
	}

	private void initView() {
		tvVersion = (TextView) findViewById(R.id.tv_version_num);
		// 隐藏构建版本控件
		findViewById(R.id.ll_build_version).setVisibility(View.GONE);


	}

	public void onBackClick(View view) {
		finish();
	}

	private void showVersion() {
		try {
			PackageManager manager = getPackageManager();
			// Reads versionName for this app's own package; if the lookup fails, the stack trace
			// is printed and the label keeps its layout text.
			PackageInfo info = manager.getPackageInfo(getApplication()
					.getPackageName(), 0);
			String version = info.versionName;
			tvVersion.setText(version);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 检查最新版本
	 * @param view
	 */
	public void checkLatestVersion(View view) {
		getVersion();
		initVersion();
	}

	private void initVersion() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Builds a "widthxheight" string in pixels, so a 1080 by 1920 display gives "1080x1920";
		// it is sent with the version request.
		String resolution = new StringBuilder(String.valueOf(dm.widthPixels)).append("x").append(dm.heightPixels).toString();
		FenvotraApp.Instance().dispatch(new VersionSource(myHandler, resolution, 1));
		// The dialog is shown after the dispatch, and myHandler closes it for whatever message
		// code arrives.
		loadingDialog.showDialog();
	}

	private void checkVersion(final VersionRsp result) {

		// Proceeds only when the reply exists, its head code is "000", and data and version are
		// present; anything else toasts the latest-version text and dismisses simpleDialog if it
		// is open.
		if (result != null && result.getHead().getCode().equals("000") && result.getData() != null
				&&result.getData().getVersion() != null) {

			String currentVersion = getVersion();
			int updateType = result.getData().getUpdateType();
			// apkURL is stored before the dialog choice, so either upgrade dialog can open it.
			apkURL = result.getData().getVersionUrl();
			// The check is plain string equality, so any difference from the local version counts
			// as new, not only a higher one.
			if (!result.getData().getVersion().equals(currentVersion)) {

				// updateType 2 gets the dialog worded as optional; every other value gets the
				// mandatory wording.
				if (updateType == 2) {
					showVersionDialog();
				} else {
					showStrongVersionDialog();
				}
			} else {
				simpleDialog.setMessage(getResources().getString(R.string.latest_version_currently));
				simpleDialog.setOnPositiveListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						simpleDialog.dismiss();
					}
				});

				simpleDialog.setOnNegativeListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						simpleDialog.dismiss();
					}
				});

				simpleDialog.show();
			}
		} else {
			Toast.makeText(AboutActivity.this,
					getResources().getString(R.string.latest_version_currently),
					Toast.LENGTH_SHORT).show();

			if (simpleDialog.isShowing()) {
				simpleDialog.dismiss();
			}
		
		}
	}

	protected void showVersionDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(AboutActivity.this);
		// Not cancelable, so back press or an outside touch cannot close it; only its two buttons
		// do.
		builder.setCancelable(false);
		builder.setMessage("发现新版本，是否立即升级？");
		builder.setTitle("提示");
	
		builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				Log.e("下载更新", apkURL);
				// apkURL is parsed into a URI and handed to whichever activity handles ACTION_VIEW
				// for it.
				Uri appUrl = Uri.parse(apkURL);
				intent.setData(appUrl);
				startActivity(intent);
				dialog.cancel();
			}
		});
		builder.setNegativeButton("否",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

	protected void showStrongVersionDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(AboutActivity.this);
		builder.setCancelable(false);
		builder.setMessage("发现新版本，您必须升级客户端可以继续使用！");
		builder.setTitle("提示");
		builder.setPositiveButton("升级", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				Log.e("下载更新", apkURL);
				Uri appUrl = Uri.parse(apkURL);
				intent.setData(appUrl);
				startActivity(intent);
				dialog.cancel();
			}
		});
		builder.setNegativeButton("不升级",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}
	
	public void showClause(View view) {
		Intent intent = new Intent(this, ShowClauseActivity.class);
		startActivity(intent);
	}
	
	@SuppressLint("HandlerLeak")
	private Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			loadingDialog.closeDialog();
			// what 0 shows the latest-version dialog and carries no reply object; what 1 carries a
			// VersionRsp in obj; any other code only closes the loading dialog.
			switch (msg.what) {
			case 0:
				// 当前已是最新版本
				simpleDialog.setMessage(getResources().getString(R.string.latest_version_currently));
				simpleDialog.setOnPositiveListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						simpleDialog.dismiss();
					}
				});

				simpleDialog.setOnNegativeListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						simpleDialog.dismiss();
					}
				});

				simpleDialog.show();
				break;
			case 1:
				VersionRsp verRsp = (VersionRsp)msg.obj;
				checkVersion(verRsp);
				break;
			}

		}
	};
	/**
	 * Download address from the last accepted version reply; null until checkVersion has run.
	 */
	private String apkURL;
}

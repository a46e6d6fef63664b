/*
 * Runs a shake-to-open door screen. On resume it starts the app-wide shake service, then reacts to
 * broadcasts by switching among four views: the shake hint, a looping connecting animation with
 * sound, a door-open animation, or a failure panel. The success and failure panels go back to the
 * shake hint after 2 seconds through taskHandler, and that reset also restarts the shake listener.
 * Result broadcasts that carry a comma-separated door ID become open-door log requests, dispatched
 * through FenvotraApp. A single MediaPlayer field is shared by every sound, and it is replaced
 * before each new clip.
 */
package com.fenvotra.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.Time;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.aldemex.activity.R;
import com.aldemex.utility.MyRoot;
import com.fenvotra.comm.threads.AddOpenDoorLogSource;
import com.fenvotra.handler.AddOpenDoorHandler;
import com.fenvotra.model.http.AddOpenDoorLogReq;
import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.util.LogUtil;
import com.fenvotra.util.StringUtil;

import java.io.IOException;

public class OpenDoorActivity extends BaseActivity {
	private ImageView doorIV, statusIV;
	private TextView shakeHintTV, failedTV, connectingTV, failedReasonTV;
	private LinearLayout openSuccessfullyLL, openFailedLL;
	private Receiver br;
	private MyRoot myApp;
	private AnimationDrawable connectingAnimation, openDoorAniamtion;
	private MediaPlayer player; // 链接音效,和其他音效
	/**
	 * Runs the delayed view resets. onDestroy clears it so that no pending resetViews runs after
	 * the player, shake listener and receiver have been torn down.
	 */
	private Handler taskHandler;
	private final String TAG = "BLUETOOTH";
	private final int TYPE_DISCONNECTED = 1;// 设备未连接
	private final int TYPE_OVER_LIMITED = 2;// 超出开门最大次数

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_open_door);
		initView();
		initData();
		// The handler is created after the receiver is registered. This is safe because onReceive
		// runs on the main thread, and so cannot run until onCreate returns.
		taskHandler = new Handler();
	}

	@Override
	protected void onResume() {
		// onPause releases the player and sets it to null, so each resume starts from a fresh,
		// idle player before the shake service starts.
		player = new MediaPlayer();
		myApp.startShakeService();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		Log.e(TAG, "the application is stop!");
		// Cancels any reset still waiting from a success or failure panel.
		taskHandler.removeCallbacksAndMessages(null);
		if (player != null) {
			player.stop();
			player.release();
		}
		player = null;
		myApp.stopShakeService();
		myApp.shakeListener.stop();
		// Pairs with the registration in initData; leaving this out would leak the receiver.
		unregisterReceiver(br);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		if (player != null) {
			player.stop();
			player.release();
		}
		player = null;
		myApp.stopShakeService();
		myApp.shakeListener.stop();
		// Only pause closes Bluetooth, so the connection is dropped every time the screen leaves
		// the foreground.
		myApp.closeBT();
		super.onPause();
	}

	private void initView() {
		shakeHintTV = (TextView) findViewById(R.id.tv_shake_hint);
		connectingTV = (TextView) findViewById(R.id.tv_connecting);
		failedTV = (TextView) findViewById(R.id.tv_failed);
		failedReasonTV = (TextView) findViewById(R.id.tv_failed_reason);
		openSuccessfullyLL = (LinearLayout) findViewById(R.id.ll_door_active);
		openFailedLL = (LinearLayout) findViewById(R.id.ll_door_failed);
		doorIV = (ImageView) findViewById(R.id.iv_door);
		statusIV = (ImageView) findViewById(R.id.iv_connecting);
		// Both layout images must hold AnimationDrawable resources, otherwise these casts throw
		// ClassCastException.
		connectingAnimation = (AnimationDrawable) statusIV.getDrawable();
		openDoorAniamtion = (AnimationDrawable) doorIV.getDrawable();
		// Holds the door animation still until a successful open starts it.
		openDoorAniamtion.stop();
	}

	/**
	 * Releases the old player and loads the connecting clip into a new one. The clip loops until a
	 * door result or resetViews stops it. If the asset fails to open, the error is only logged and
	 * the new player is left unprepared.
	 */
	private void playConnectSound() {
		if (player != null) {
			player.release();
		}
		player = new MediaPlayer();
		AssetManager am = getAssets();
		try {
			AssetFileDescriptor afd = am
					.openFd("proximity_connection.wav");
			player.setDataSource(afd.getFileDescriptor(),
					afd.getStartOffset(), afd.getLength());
			player.setLooping(true);
			player.prepare();
			player.start();
		} catch (IOException e) {
			LogUtil.e("shakevoiceIOException");
		}
	}

	/**
	 * Plays the unlock clip once. The previous player is stopped and released first, which also
	 * ends the looping connect sound.
	 */
	private void playDoorOpenSound() {
		if (player != null) {
			player.stop();
			player.release();
		}
		player = new MediaPlayer();
		AssetManager am = getAssets();
		try {
			AssetFileDescriptor afd = am.openFd("windows_unlock.wav");
			player.setDataSource(afd.getFileDescriptor(),
					afd.getStartOffset(), afd.getLength());
			player.prepare();
			player.start();
		} catch (IOException e) {
			LogUtil.e("shakevoiceIOException");
		}

	}

	/**
	 * Same replacement pattern as the unlock sound, using the error clip for the failure panel.
	 */
	private void playDoorFailedSound() {
		if (player != null) {
			player.stop();
			player.release();
		}
		player = new MediaPlayer();
		AssetManager am = getAssets();
		try {
			AssetFileDescriptor afd = am.openFd("program_error.wav");
			player.setDataSource(afd.getFileDescriptor(),
					afd.getStartOffset(), afd.getLength());
			player.prepare();
			player.start();
		} catch (IOException e) {
			LogUtil.e("shakevoiceIOException");
		}

	}

	private void initData() {
		// Reuses the MyRoot singleton and only builds a new one from the application context when
		// none exists.
		myApp = MyRoot.getIns();
		if (myApp == null)
			myApp = new MyRoot(getApplicationContext());

		// Hands the stored region, building, house and user to MyRoot before any shake can start
		// an open attempt.
		myApp.setStayHereParam(getRegion(), spInfo.getBuildId(),
				spInfo.getBuildName(), spInfo.getHouseId(),
				spInfo.getHouseName(), spInfo.getUserId());
		br = new Receiver();
		IntentFilter iFilter = new IntentFilter();
		iFilter.addAction("com.aldemex.openDoor.over_limited");
		iFilter.addAction("com.aldemex.openDoor.result_successed");
		iFilter.addAction("com.aldemex.openDoor.result_failed");

		iFilter.addAction("com.aldemex.openDoor.shaked_anim");
		iFilter.addAction("com.aldemex.openDoor.act_OnShaked");
		iFilter.addAction("com.aldemex.openDoor.act_OnDoorOpenSuccess");
		iFilter.addAction("com.aldemex.openDoor.act_OnDoorOpenFailed");
		iFilter.addAction("com.aldemex.openDoor_vBTDev.act_OnDoorOpenFailed_Inded");
		iFilter.addAction("com.aldemex.openDoor.shaked_recover");
		// Registered as not exported, so broadcasts from other apps do not reach this receiver.
		ContextCompat.registerReceiver(this, br, iFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
	}

	/**
	 * Returns to the shake hint. It restarts the shake listener that onReceive stopped when the
	 * shake was detected, so another shake is accepted from here on. The player is stopped here
	 * but not released.
	 */
	private void resetViews() {
		if (player != null)
			player.stop();
		// 重新startShakeListener
		myApp.shakeListener.start();
		shakeHintTV.setVisibility(View.VISIBLE);
		connectingTV.setVisibility(View.GONE);
		openSuccessfullyLL.setVisibility(View.GONE);
		openFailedLL.setVisibility(View.GONE);
		statusIV.setVisibility(View.GONE);
	}

	/**
	 * 开始连接动画
	 */
	public void startConnectAnimation() {
		playConnectSound();
		connectingTV.setVisibility(View.VISIBLE);
		statusIV.setVisibility(View.VISIBLE);
		openSuccessfullyLL.setVisibility(View.GONE);
		shakeHintTV.setVisibility(View.GONE);
		openFailedLL.setVisibility(View.GONE);
		// AnimationDrawable.start does nothing while the animation is already running, so stopping
		// first makes each shake replay it from the first frame.
		connectingAnimation.stop();
		connectingAnimation.start();
	}

	/**
	 * 开门成功后的开门动画
	 */
	public void startOpenDoorAnimation() {
		playDoorOpenSound();
		openSuccessfullyLL.setVisibility(View.VISIBLE);
		openFailedLL.setVisibility(View.GONE);
		shakeHintTV.setVisibility(View.GONE);
		connectingTV.setVisibility(View.GONE);
		statusIV.setVisibility(View.GONE);
		connectingAnimation.stop();
		openDoorAniamtion.stop();
		openDoorAniamtion.start();
		// After 2000 ms the success panel gives way to the shake hint.
		taskHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				resetViews();
			}
		}, 2000);
	}

	/**
	 * 显示开门失败的错误信息面板
	 * 
	 * @param type
	 *            错误类型
	 */
	public void showWrongMsg(int type) {
		// Any type other than TYPE_DISCONNECTED shows the over-limit text.
		if (type == TYPE_DISCONNECTED) {
			failedTV.setText(R.string.can_not_connect_to_device);
			failedReasonTV.setText(R.string.please_walk_closely);
		} else {
			failedTV.setText(R.string.over_limited);
			failedReasonTV.setText(R.string.more_than_50);
		}
		playDoorFailedSound();
		openFailedLL.setVisibility(View.VISIBLE);
		openSuccessfullyLL.setVisibility(View.GONE);
		shakeHintTV.setVisibility(View.GONE);
		connectingTV.setVisibility(View.GONE);
		statusIV.setVisibility(View.GONE);
		// The failure panel is also cleared after 2000 ms.
		taskHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				resetViews();
			}
		}, 2000);
	}

	public void onBackClick(View v) {
		// Closes Bluetooth and stops any sound before leaving. The back key does the same below.
		myApp.m_btHelper.closeBT();
		if (player != null) {
			if (player.isPlaying()) {
				player.stop();
			}
		}
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			myApp.m_btHelper.closeBT();
			if (player != null) {
				if (player.isPlaying()) {
					player.stop();
				}
			}
			finish();
			// Returning true consumes the back key, so the default back handling does not run a
			// second time.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 隐藏加载框
	 */
	public void closeDialog() {
		loadingDialog.closeDialog();
	}

	/**
	 * 当手机记录开门记录失败时显示错误信息
	 * 
	 * @param mRsp
	 *            返回的码和信息
	 */
	public void toastWrongMsg(BaseRspModel mRsp) {
		// Closes the loading dialog before the toast, which shows the server's head description.
		loadingDialog.closeDialog();
		Toast.makeText(this, "记录失败：" + mRsp.getHead().getDescribe(),
				Toast.LENGTH_SHORT).show();
	}

	/**
	 * Sorts broadcasts by action string; an action with no matching branch is ignored.
	 */
	public class Receiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String act = intent.getAction();
			if ("com.aldemex.openDoor.over_limited".equals(act)) {// 开门超过最大次数
				showWrongMsg(TYPE_OVER_LIMITED);
			} else if ("com.aldemex.openDoor.act_OnShaked".equals(act)) {// 被晃动了
				Log.e(TAG, "Receiver------->shaked anim!");
				startConnectAnimation();
				// Stops listening after the first shake so further shakes are ignored until
				// resetViews restarts the listener.
				myApp.shakeListener.stop();
			} else if ("com.aldemex.openDoor.shaked_recover".equals(act)) {// 重置
				Log.e(TAG, "Receiver the opendoor recover!");
			} else if ("com.aldemex.openDoor.act_OnDoorOpenSuccess".equals(act)) {// 开门成功
				Log.e(TAG, "Receiver" + "open door success!");
				Time t = new Time();
				t.setToNow(); // 取得系统时间。
				SharedPreferences sp = getSharedPreferences("door_record", Context.MODE_PRIVATE);
				// Keeps a per-day open counter in the "door_record" preferences. The key joins
				// "door", the year and the zero-based day of the year with no separator. commit
				// writes synchronously before the animation starts.
				int times = sp.getInt("door" + t.year + t.yearDay, 0);
				sp.edit().putInt("door" + t.year + t.yearDay, times + 1)
						.commit();
				startOpenDoorAnimation();
			} else if ("com.aldemex.openDoor_vBTDev.act_OnDoorOpenFailed_Inded".equals(act)) {// 开门失败
				Log.e(TAG, "Receiver" + "open door failed!");
				showWrongMsg(TYPE_DISCONNECTED);
			} else if ("com.aldemex.openDoor.result_successed".equals(act)) {
				String doorID = intent.getStringExtra("doorID");
				if (!StringUtil.isBlank(doorID)) {
					String[] tmp = doorID.split(",");
					// The door ID needs at least three comma fields and a non-empty first field. A
					// blank ID, or one shorter than this, sends nothing.
					if (tmp.length < 3 || tmp[0].length() == 0) {
						return;
					}
					String blCode = tmp[0];
					String interfaceCode = tmp[1];
					String deviceCode = tmp[2];
					// Only the last character of the first field is sent, so "AB3,x,y" sends "3".
					// The "1" marks a successful open.
					AddOpenDoorLogReq req = new AddOpenDoorLogReq(getUserID(),
							getRegion(), blCode.substring(
									blCode.length() - 1, blCode.length()), "1",
							interfaceCode, deviceCode);
					AddOpenDoorLogSource mSource = new AddOpenDoorLogSource(req,
							new AddOpenDoorHandler(OpenDoorActivity.this),
							OpenDoorActivity.this.getRequestID());
					FenvotraApp.Instance().dispatch(mSource);
				}

			} else if ("com.aldemex.openDoor.result_failed".equals(act)) {
				String doorID = intent.getStringExtra("doorID");
				if (!StringUtil.isBlank(doorID)) {
					String[] tmp = doorID.split(",");
					if (tmp.length < 3 || tmp[0].length() == 0) {
						return;
					}
					String blCode = tmp[0];
					String interfaceCode = tmp[1];
					String deviceCode = tmp[2];
					// Same parsing as the success branch, but "2" marks the attempt as failed.
					AddOpenDoorLogReq req = new AddOpenDoorLogReq(getUserID(),
							getRegion(), blCode.substring(
									blCode.length() - 1, blCode.length()), "2",
							interfaceCode, deviceCode);
					AddOpenDoorLogSource mSource = new AddOpenDoorLogSource(req,
							new AddOpenDoorHandler(OpenDoorActivity.this),
							OpenDoorActivity.this.getRequestID());
					FenvotraApp.Instance().dispatch(mSource);
				}
			}
		}
	}
}

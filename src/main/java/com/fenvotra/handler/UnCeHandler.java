/*
 * Catches uncaught exceptions for the app, shows a short toast and schedules InterludeActivity to
 * start one second later before calling the application's restart. Only a null throwable with a
 * previous default handler present is passed on to that handler.
 */
package com.fenvotra.handler;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.fenvotra.activity.InterludeActivity;
import com.fenvotra.activity.FenvotraApp;

/**
 * Keeps the application to reach its context, system services and restart method.
 */
public class UnCeHandler implements Thread.UncaughtExceptionHandler {
	public static final String TAG = "CatchExcep";
	FenvotraApp application;
	// 系统默认的UncaughtException处理类
	private Thread.UncaughtExceptionHandler mDefaultHandler;

	/**
	 * Captures whatever default handler exists at construction, so the fallback is the one
	 * installed before this instance.
	 */
	public UnCeHandler(FenvotraApp application) {
		// 获取系统默认的UncaughtException处理器
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		this.application = application;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// handleException returns false only for a null throwable, so the fallback runs only then
		// and only if a previous handler existed; all other cases take the restart path.
		if (!handleException(ex) && mDefaultHandler != null) {
			// 如果用户没有处理则让系统默认的异常处理器来处理
			mDefaultHandler.uncaughtException(thread, ex);
		} else {
			try {
				// The one-second pause gives the toast thread time to show its message before the
				// app restarts.
				Thread.sleep(1000);
				Log.e("FENVOTRA", "error :" + ex.getMessage(), ex);
			} catch (InterruptedException e) {
				Log.e(TAG, "error :" + e.getMessage(), e);
			}
					Intent intent = new Intent(application
							.getApplicationContext(), InterludeActivity.class);
			// Needed because the activity is started from the application context rather than from
			// an activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// Request code 0 with FLAG_IMMUTABLE; the alarm fires it at wall-clock now plus 1000
			// ms.
			PendingIntent restartIntent = PendingIntent.getActivity(
					application.getApplicationContext(), 0, intent,
					PendingIntent.FLAG_IMMUTABLE);

			// AlarmManager是专门管理闹钟的
			AlarmManager mgr = (AlarmManager) application
					.getSystemService(Context.ALARM_SERVICE);
			// 1秒后重启应用
			mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000,
					restartIntent);
			// Called after the alarm is set, so the scheduled start is in place before the
			// restart.
			application.restart();
		}

	}

	/**
	 * 自定义错误处理，弹出提示即将重启
	 * 
	 * @param ex
	 * @return true:如果处理了该异常信息;否则返回false
	 */
	private boolean handleException(Throwable ex) {

		if (ex == null) {
			return false;
		}
		// The toast runs on a new thread with its own Looper, since Toast needs a prepared Looper;
		// loop() then keeps that thread alive to display it.
		new Thread() {
			@Override
			public void run() {
				Looper.prepare();
				Toast.makeText(application.getApplicationContext(),
						"很抱歉,住这儿出现了异常,即将重启.", Toast.LENGTH_SHORT).show();
				Looper.loop();
			}
		}.start();

		return true;
	}

}

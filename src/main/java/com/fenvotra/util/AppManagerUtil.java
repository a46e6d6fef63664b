package com.fenvotra.util;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps the screens of one flow (adding a property, registering, resetting a password).
 */
public class AppManagerUtil {

	private static AppManagerUtil instance;
	private final Stack<Activity> activityStack = new Stack<Activity>();

	public static synchronized AppManagerUtil getAppManager() {
		if (instance == null) {
			instance = new AppManagerUtil();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activityStack.add(activity);
	}
}

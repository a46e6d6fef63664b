package com.fenvotra.config;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;

import com.fenvotra.util.SharePreferenceUtil;
import com.fenvotra.util.StringUtil;

import java.lang.ref.WeakReference;

/**
 * App-wide state of the old app: storage paths, screen size, device facts, the refresh flags the
 * tabs read on resume, and the signed-in user's facts as stored by SharePreferenceUtil.
 */
public class SystemConfig {

	private static final String ROOT = Environment.getExternalStorageDirectory().getPath() + "/fenvotra/";
	public static final String FILE_IMG_SAVE_PATH = ROOT + "img/";
	public static final String FILE_IMG_CASH_PATH = ROOT + "cache/";
	public static final String FILE_DATA_SAVE_PATH = ROOT + "data/";

	public static int screenWidth;
	public static int screenHeight;
	public static String VERSION = "";
	public static String DEVICE_MODEL = "";
	public static String DEVICE_RELEASE = "";
	/** Last server time seen ("yyyy-MM-dd HH:mm:ss"). */
	public static String ServerTime = "";

	/** The activity in front, for replies that must lead back to the login screen. */
	public static Activity activity;
	public static WeakReference<Handler> systemHandler;

	// Refresh flags: set when data changed, read and cleared by the screens on resume.
	public static boolean first = true;
	public static boolean second = true;
	public static boolean third = true;
	public static boolean fourth = true;
	public static boolean userCenterRefresh = true;
	public static boolean userSetRefresh = true;
	public static boolean needRefresh;
	public static boolean commentRefresh;

	public static String getUserID(Context context) {
		return new SharePreferenceUtil(context).getUserId();
	}

	/** The selected residential area (project) id. */
	public static String getRegion(Context context) {
		return new SharePreferenceUtil(context).getResidentialId();
	}

	/** A user whose phone was checked by an SMS code at sign-up has validate type "1". */
	public static boolean isPhoneVerified(Context context) {
		return "1".equals(new SharePreferenceUtil(context).getValidateType());
	}

	/** An owner has a customer code and the relation "owner". */
	public static boolean checkIsOwner(Context context) {
		SharePreferenceUtil sp = new SharePreferenceUtil(context);
		String relation = sp.getRelation();
		return !StringUtil.isBlank(relation) && !StringUtil.isBlank(sp.getCustCode()) && relation.equals("owner");
	}
}

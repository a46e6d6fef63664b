/*
 * Static helpers for runtime permissions, soft keyboard timing, package, network and version
 * queries, and a user UUID kept in preferences. The dialog-based permission flows keep only ten
 * known dangerous permissions, drop those already granted, and collapse read/write and coarse/fine
 * pairs to one entry. They then show DialogUtil's explanation dialog, and the actual RxPermissions
 * request runs only in the Runnable passed as realCallback after the user confirms, or at once
 * when nothing is left to explain. The activity-based entry points return silently, with no
 * callback, when the activity is null or its fragment manager has already saved state. The user
 * UUID is stored under "user_uuid" in the "user_uuid" preferences, and the device id is used when
 * that entry is empty.
 */
package com.aldemex.activity.common.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.aldemex.activity.App;
import com.aldemex.activity.R;
import com.aldemex.activity.common.itfc.VsCallback;
import com.aldemex.activity.common.location.LocationResult;
import com.aldemex.activity.common.location.LocationUtil;
import com.aldemex.activity.common.widget.view.DialogUtil;
import com.aldemex.libvanke.permission.PermissionAction;
import com.aldemex.libvanke.permission.PermissionBooleanAction;
import com.aldemex.libvanke.util.ToastUtils;
import com.aldemex.libvanke.util.VkSPUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AppUtils {
    /**
     * Public and not final, so any caller can change this shared array for every later user.
     */
    public static String[] storagePermissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    public static String cachedValue = null;

    public AppUtils() {
    }

    /**
     * getOrCreateUserUuid calls exactly one of these methods on each call, and only when a
     * non-null callback is given.
     */
    public interface Callback {
        void onUuidCreated(String uuid);

        void onUuidExisting(String uuid);
    }

    public abstract interface InstallAppCallback {
    }

    public static void requestPermissionsWithBooleanListener(final Activity activity, String[] permissionsArray, final PermissionBooleanAction.PermissionResultListener resultListener) {
        // RxPermissions.request emits a single boolean that is true only if every permission is
        // granted. The cast throws ClassCastException for an Activity that is not a
        // FragmentActivity.
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
        rxPermissions.request(permissionsArray).subscribe(new PermissionBooleanAction(activity, resultListener));
    }

    public static void requestPermissionsWithBooleanCallback(final Activity activity, String[] permissionsArray, final PermissionBooleanAction.PermissionResultListener resultListener) {
        // Behaves the same as requestPermissionsWithBooleanListener: one all-or-nothing boolean is
        // delivered to PermissionBooleanAction.
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
        rxPermissions.request(permissionsArray).subscribe(new PermissionBooleanAction(activity, resultListener));
    }

    public static void requestPermissionsForFragment(Fragment fragment, String[] permissionsArray, final PermissionAction.ApplyPermissionResultListener resultListener) {
        // requestEachCombined merges all results into one Permission emission, so the listener is
        // called once for the whole set, not once per name.
        RxPermissions rxPermissions = new RxPermissions(fragment);
        rxPermissions.requestEachCombined(permissionsArray).subscribe(new PermissionAction(fragment.getContext(), resultListener));
    }

    public static void requestPermissionsForActivity(Activity activity, String[] permissionsArray, final PermissionAction.ApplyPermissionResultListener resultListener) {
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
        rxPermissions.requestEachCombined(permissionsArray).subscribe(new PermissionAction(activity, resultListener));
    }

    /**
     * 重启app
     */
    public static void restartAppViaScheme(final Context context) {
        // startActivity has to come before killProcess, because nothing after killProcess runs.
        // FLAG_ACTIVITY_NEW_TASK lets the scheme intent start from any Context.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("zze://app.example/launchApp"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static void toggleSoftInput(final Context context) {
        // Runs once after 200 ms on the Timer's own background thread. Calling cancel inside run
        // ends that thread after this single task. toggleSoftInput shows the keyboard if it is
        // hidden and hides it if it is shown.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }, 200);
    }

    public static void showSoftInputDelayed(final Context context, final View target) {
        // Waits 500 ms, presumably so the target view can become focusable first. A null target or
        // a missing input service skips the call silently.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (null != imm && target != null) {
                    imm.showSoftInput(target, 0);
                }
            }
        }, 500);
    }

    /**
     * 申请多个单次权限
     */
    public static void requestPermissionsWithDialogBoolean(final Activity context, final PermissionBooleanAction.PermissionResultListener resultListener, final String[] permissions, final Runnable realCallback) {

        // Only these ten permission names survive the filter, and every other name is dropped. If
        // none match, the list is empty and realCallback runs at once without any dialog.
        final ArrayList<String> reqPermissions = new ArrayList<>();
        for (String permission : permissions) {
            switch (permission) {
                case "android.permission.CAMERA":
                case "android.permission.RECORD_AUDIO":
                case "android.permission.ACCESS_COARSE_LOCATION":
                case "android.permission.ACCESS_FINE_LOCATION":
                case "android.permission.WRITE_EXTERNAL_STORAGE":
                case "android.permission.READ_EXTERNAL_STORAGE":
                case "android.permission.CALL_PHONE":
                case "android.permission.READ_PHONE_STATE":
                case "android.permission.READ_CALENDAR":
                case "android.permission.WRITE_CALENDAR":
                    reqPermissions.add(permission);
                    break;
                default:
                    break;
            }
        }

        //判断是否都有权限
        try {
            // The loop walks backwards, so remove(i) never shifts an index that is still to be
            // visited. Any exception, such as the FragmentActivity cast in isPermissionGranted
            // failing, reports onExplainSure and returns without running realCallback.
            for (int i = reqPermissions.size() - 1; i >= 0; i--) {
                boolean permissionGranted = isPermissionGranted(context, reqPermissions.get(i));
                if (permissionGranted) {
                    reqPermissions.remove(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (resultListener != null) {
                resultListener.onExplainSure();
            }
            return;
        }

        //同组权限只保留一个
        for (int i = reqPermissions.size() - 1; i >= 0; i--) {
            // Of each read/write or coarse/fine pair, the entry appearing earlier in the list is
            // kept. For example, with [READ_EXTERNAL, WRITE_EXTERNAL], i=1 is WRITE and READ is
            // present, so index 1 is removed. At i=0 no rule matches, which leaves
            // [READ_EXTERNAL]. Only the dialog list is reduced this way, and realCallback still
            // requests the full permissions array.
            if (reqPermissions.contains("android.permission.WRITE_EXTERNAL_STORAGE") && reqPermissions.get(i).equals("android.permission.READ_EXTERNAL_STORAGE")) {
                reqPermissions.remove(i);
            } else if (reqPermissions.contains("android.permission.READ_EXTERNAL_STORAGE") && reqPermissions.get(i).equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
                reqPermissions.remove(i);
            } else if (reqPermissions.contains("android.permission.ACCESS_COARSE_LOCATION") && reqPermissions.get(i).equals("android.permission.ACCESS_FINE_LOCATION")) {
                reqPermissions.remove(i);
            } else if (reqPermissions.contains("android.permission.ACCESS_FINE_LOCATION") && reqPermissions.get(i).equals("android.permission.ACCESS_COARSE_LOCATION")) {
                reqPermissions.remove(i);
            }else if (reqPermissions.contains("android.permission.READ_CALENDAR") && reqPermissions.get(i).equals("android.permission.WRITE_CALENDAR")) {
                reqPermissions.remove(i);
            }else if (reqPermissions.contains("android.permission.WRITE_CALENDAR") && reqPermissions.get(i).equals("android.permission.READ_CALENDAR")) {
                reqPermissions.remove(i);
            }
        }

        // Every listed permission is already granted, so there is nothing to explain. The listener
        // is told the explanation was accepted, and the real request runs directly.
        if (reqPermissions.isEmpty()) {
            if (resultListener != null) {
                resultListener.onExplainSure();
            }
            realCallback.run();
            return;
        }

        // Cancel only notifies onExplainCancel, and no system request is made. Confirm notifies
        // onExplainSure and then runs realCallback. The permission argument passed to onConfirm is
        // not read.
        DialogUtil.requestPermissions(context, reqPermissions, new DialogUtil.Callback() {
            @Override
            public void onCancel() {
                if (resultListener != null) {
                    resultListener.onExplainCancel();
                }
            }

            @Override
            public void onConfirm(String permission) {
                if (resultListener != null) {
                    resultListener.onExplainSure();
                }
                realCallback.run();
            }
        });
    }

    /**
     * 申请多个单次权限
     */
    public static void requestPermissionsWithDialog(final Activity context, final PermissionAction.ApplyPermissionResultListener resultListener, final String[] permissions, final Runnable realCallback) {
        // Runs the same filter, grant check, pair collapsing and dialog as
        // requestPermissionsWithDialogBoolean, but reports to an ApplyPermissionResultListener.
        final ArrayList<String> reqPermissions = new ArrayList<>();
        for (String permission : permissions) {
            switch (permission) {
                case "android.permission.CAMERA":
                case "android.permission.RECORD_AUDIO":
                case "android.permission.ACCESS_COARSE_LOCATION":
                case "android.permission.ACCESS_FINE_LOCATION":
                case "android.permission.WRITE_EXTERNAL_STORAGE":
                case "android.permission.READ_EXTERNAL_STORAGE":
                case "android.permission.CALL_PHONE":
                case "android.permission.READ_PHONE_STATE":
                case "android.permission.READ_CALENDAR":
                case "android.permission.WRITE_CALENDAR":
                    reqPermissions.add(permission);
                    break;
                default:
                    break;
            }
        }

        //判断是否都有权限
        try {
            // Backward removal of granted permissions. An exception reports onExplainSure and
            // skips realCallback.
            for (int i = reqPermissions.size() - 1; i >= 0; i--) {
                boolean permissionGranted = isPermissionGranted(context, reqPermissions.get(i));
                if (permissionGranted) {
                    reqPermissions.remove(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (resultListener != null) {
                resultListener.onExplainSure();
            }
            return;
        }

        //同组权限只保留一个
        for (int i = reqPermissions.size() - 1; i >= 0; i--) {
            if (reqPermissions.contains("android.permission.WRITE_EXTERNAL_STORAGE") && reqPermissions.get(i).equals("android.permission.READ_EXTERNAL_STORAGE")) {
                reqPermissions.remove(i);
            } else if (reqPermissions.contains("android.permission.READ_EXTERNAL_STORAGE") && reqPermissions.get(i).equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
                reqPermissions.remove(i);
            } else if (reqPermissions.contains("android.permission.ACCESS_COARSE_LOCATION") && reqPermissions.get(i).equals("android.permission.ACCESS_FINE_LOCATION")) {
                reqPermissions.remove(i);
            } else if (reqPermissions.contains("android.permission.ACCESS_FINE_LOCATION") && reqPermissions.get(i).equals("android.permission.ACCESS_COARSE_LOCATION")) {
                reqPermissions.remove(i);
            }else if (reqPermissions.contains("android.permission.READ_CALENDAR") && reqPermissions.get(i).equals("android.permission.WRITE_CALENDAR")) {
                reqPermissions.remove(i);
            }else if (reqPermissions.contains("android.permission.WRITE_CALENDAR") && reqPermissions.get(i).equals("android.permission.READ_CALENDAR")) {
                reqPermissions.remove(i);
            }
        }

        if (reqPermissions.isEmpty()) {
            if (resultListener != null) {
                resultListener.onExplainSure();
            }
            realCallback.run();
            return;
        }

        // A cancelled dialog never reaches realCallback, so no system permission prompt appears.
        DialogUtil.requestPermissions(context, reqPermissions, new DialogUtil.Callback() {
            @Override
            public void onCancel() {
                if (resultListener != null) {
                    resultListener.onExplainCancel();
                }
            }

            @Override
            public void onConfirm(String permission) {
                if (resultListener != null) {
                    resultListener.onExplainSure();
                }
                realCallback.run();
            }
        });
    }

    /**
     * 震动
     */
    public static void vibrate2(Context context, long millisecond) {
        // Vibrates once for millisecond ms. The app needs the VIBRATE permission for this call.
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(millisecond);
    }

    @Deprecated
    @Keep
    public static void checkPermission(Activity activity, PermissionBooleanAction.PermissionResultListener resultListener, String... permissionsArray) {
        // No saved-state guard here, unlike the ApplyPermissionResultListener overload. After the
        // explanation step, the boolean request reports one all-or-nothing result.
        requestPermissionsWithDialogBoolean(activity, resultListener, permissionsArray, () ->
                AppUtils.requestPermissionsWithBooleanCallback(activity, permissionsArray, resultListener));
    }

    @Keep
    public static void checkPermission(Activity activity, PermissionAction.ApplyPermissionResultListener resultListener, String... permissionsArray) {
        // RxPermissions attaches a headless fragment, and committing fragments after the state is
        // saved throws IllegalStateException. isStateSaved exists only from API 26, so older
        // versions check only for null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (activity == null || activity.getFragmentManager() == null || activity.getFragmentManager().isStateSaved()) {
                return;
            }
        } else {
            if (activity == null || activity.getFragmentManager() == null) {
                return;
            }
        }

        // Once the explanation is confirmed, requestPermissionsDirect uses requestEach, so the
        // listener gets one result per permission.
        requestPermissionsWithDialog(activity, resultListener, permissionsArray, () ->
                AppUtils.requestPermissionsDirect(activity, permissionsArray, resultListener));
    }

    @Keep
    public static void checkPermissionWithOutDialog(Activity activity, PermissionAction.ApplyPermissionResultListener resultListener, String... permissionsArray) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (activity == null || activity.getFragmentManager() == null || activity.getFragmentManager().isStateSaved()) {
                return;
            }
        } else {
            if (activity == null || activity.getFragmentManager() == null) {
                return;
            }
        }
        // Skips the explanation dialog and the filtering, and asks for every name in
        // permissionsArray with one result per permission.
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
        rxPermissions.requestEach(permissionsArray).subscribe(new PermissionAction(activity, resultListener));
    }

    @Keep
    public static void checkPermissions(Activity activity, Consumer<Permission> resultConsumer, String... permissionsArray) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (activity == null || activity.getFragmentManager() == null || activity.getFragmentManager().isStateSaved()) {
                return;
            }
        } else {
            if (activity == null || activity.getFragmentManager() == null) {
                return;

            }
        }
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
        // resultConsumer receives each Permission separately, including ones that are already
        // granted.
        rxPermissions.requestEach(permissionsArray).subscribe(resultConsumer);
    }

    /**
     * Whether the permission may still be asked for: granted, or not yet refused for good (a
     * refusal without rationale is kept under "<permission>_ask").
     */
    public static boolean canRequestPermission(Fragment fragment, String permission) {
        // An actual grant wins first. Otherwise the answer comes from the stored flag: for
        // example, true under "android.permission.CAMERA_ask" makes this return false. With a null
        // context, only the flag decides.
        Context context = fragment.getContext();
        if (context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return !VkSPUtils.getDefaultInstance().getBoolean(permission + "_ask");
    }

    @Keep
    public static void checkPermissionsWithOutDialog(Activity activity, Consumer<Permission> resultConsumer, String... permissionsArray) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (activity == null || activity.getFragmentManager() == null || activity.getFragmentManager().isStateSaved()) {
                return;
            }
        } else {
            if (activity == null || activity.getFragmentManager() == null) {
                return;
            }
        }
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
        rxPermissions.requestEach(permissionsArray).subscribe(resultConsumer);
    }

    /**
     * ACTION_CALL dials immediately and needs CALL_PHONE. Without that permission a
     * SecurityException is thrown and shown as a toast. Other failures, such as no activity
     * handling the intent, are not caught here.
     */
    public static void dialPhoneNumber(Context context, String mobile) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + mobile));
            context.startActivity(intent);
        } catch (SecurityException e) {
            ToastUtils.getInstance().showText(context.getString(R.string.permission_tips_dial));
        }
    }

    /**
     * 检查网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        // Any non-null active network counts, even one that is not yet connected.
        // isNetworkConnecting applies the stricter check.
        ConnectivityManager connectivityMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityMgr.getActiveNetworkInfo() != null;
    }

    @Deprecated
    @Keep
    public static void checkPermission(Fragment fragment, PermissionBooleanAction.PermissionResultListener resultListener, String... permissionsArray) {
        // One combined guard. isStateSaved is consulted only on API 26 and later, and it
        // short-circuits before that call on older versions.
        if (fragment == null || fragment.getActivity() == null
                || fragment.getActivity().getFragmentManager() == null
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && fragment.getActivity().getFragmentManager().isStateSaved())) {
            return;
        }
        Activity activity = fragment.getActivity();
        requestPermissionsWithDialogBoolean(activity, resultListener, permissionsArray, () -> {
            AppUtils.requestPermissionsWithBooleanListener(activity, permissionsArray, resultListener);
        });
    }

    /**
     * Locates once when the permissions are granted; complete gets the fix, or onFail with the
     * reason.
     */
    public static void requestLocation(Fragment fragment, final LocationUtil.OnLocationComplete complete, String... permissionsArray) {
        // This goes through the dialog flow and then the combined request, so onResult arrives
        // once for all the permissions. If the fragment has no activity, checkPermissions returns
        // early and complete is never called.
        checkPermissions(fragment.getActivity(), new PermissionAction.ApplyPermissionResultListener() {
            @Override
            public void onResult(boolean granted, String permission) {
                if (!granted) {
                    // Permission denial is reported through onFail with a fixed message, and no
                    // location attempt is made.
                    complete.onFail("获取定位权限失败");
                    return;
                }
                // A new LocationUtil is started for each granted request. Its exception is reduced
                // to getMessage(), which can be null.
                new LocationUtil().start(new VsCallback<LocationResult>() {
                    @Override
                    public void onSuccess(LocationResult data) {
                        complete.onComplete(data);
                    }

                    @Override
                    public void onFail(Exception e) {
                        complete.onFail(e.getMessage());
                    }
                });
            }
        }, permissionsArray);
    }

    @Keep
    public static void checkPermissions(Activity activity, PermissionAction.ApplyPermissionResultListener resultListener, String... permissionsArray) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (activity == null || activity.getFragmentManager() == null || activity.getFragmentManager().isStateSaved()) {
                return;
            }
        } else {
            if (activity == null || activity.getFragmentManager() == null) {
                return;
            }
        }
        // After confirmation, requestPermissionsForActivity uses requestEachCombined, so a single
        // merged result reaches the listener.
        requestPermissionsWithDialog(activity, resultListener, permissionsArray, () ->
                AppUtils.requestPermissionsForActivity(activity, permissionsArray, resultListener));
    }

    @Keep
    public static void checkPermissionsWithOutDialog(Fragment fragment, Consumer<Permission> resultConsumer, String... permissionsArray) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (fragment == null || fragment.getActivity() == null
                    || fragment.getActivity().getFragmentManager() == null || fragment.getActivity().getFragmentManager().isStateSaved()) {
                return;
            }
        } else {
            if (fragment == null || fragment.getActivity() == null
                    || fragment.getActivity().getFragmentManager() == null) {
                return;
            }
        }
        // Binding RxPermissions to the fragment ties the request to the fragment's lifecycle.
        // Results are combined into one Permission.
        RxPermissions rxPermissions = new RxPermissions(fragment);
        rxPermissions.requestEachCombined(permissionsArray).subscribe(resultConsumer);
    }

    public static void requestPermissionsForFragmentWithDialog(Fragment fragment, final PermissionAction.ApplyPermissionResultListener resultListener, String... permissionsArray) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and later, the child fragment manager's saved state is checked only while
            // the fragment has a host. A detached fragment passes this guard and is then stopped
            // by the null-activity check below.
            if (fragment == null || (fragment.getHost() != null && fragment.getChildFragmentManager().isStateSaved())) {
                return;
            }
        } else {
            if (fragment == null) {
                return;
            }
        }
        FragmentActivity activity = fragment.getActivity();
        if (null == activity) return;
        requestPermissionsWithDialog(activity, resultListener, permissionsArray,
                () -> AppUtils.requestPermissionsForFragment(fragment, permissionsArray, resultListener));
    }

    /**
     * 没有则创建用户uuid
     */
    public static void getOrCreateUserUuid(final Activity activity, final Callback callback) {
        // When the stored UUID is empty, the device id is used instead and persisted, so later
        // calls take the onUuidExisting branch with the same value.
        String uuid = VkSPUtils.getInstance("user_uuid").getString("user_uuid");
        if (TextUtils.isEmpty(uuid)) {
            String userUuid = CommonUtil.getDeviceId();
            VkSPUtils.getInstance("user_uuid").putString2("user_uuid", userUuid, true);
            if (callback != null) callback.onUuidCreated(userUuid);
        } else {
            if (callback != null) callback.onUuidExisting(uuid);
        }
    }

    public static String getMetaDataString(Context context, String key) {
        String value = null;
        // Returns null for a null context, an empty key, a missing package (its stack trace is
        // printed), absent metadata, or a key that is not in the metadata.
        if (context != null && !TextUtils.isEmpty(key)) {
            try {
                PackageManager pm = context.getPackageManager();
                if (pm != null) {
                    ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                    if (ai != null && ai.metaData != null) {
                        value = ai.metaData.getString(key);
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    public static String getUserUuid() {
        return getUserUuidWithContext(App.getInstance());
    }

    synchronized public static String getUserUuidWithContext(Context context) {
        // Synchronized on the AppUtils class. Unlike getOrCreateUserUuid, the device-id fallback
        // is returned without being stored.
        String value = VkSPUtils.getInstance("user_uuid").getString("user_uuid");
        return TextUtils.isEmpty(value) ? CommonUtil.getDeviceId() : value;
    }

    /**
     * The id this device is reported under (push registration): the user UUID, else the device id.
     */
    public static String getDeviceToken(Context context) {
        return getUserUuidWithContext(context);
    }

    /**
     * 获取当前版本号
     */
    public static int getVersionCode(Context context) {
        // Any failure is printed and leaves the result at 0, so callers cannot tell an error from
        // a real versionCode of 0.
        int versionCode = 0;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * get version name
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package cannot be found, the localized "unknown" string resource is returned
            // instead of null.
            return context.getString(R.string.version_code_unknown);
        }
    }

    public static boolean isPackageInstalled(Context context, String pkgName) {
        if (context == null || pkgName == null) {
            return false;
        }

        try {
            // Only whether getPackageInfo succeeds matters here; the GET_GIDS data is not read.
            // NameNotFoundException means the package is not installed, or not visible to this
            // app.
            context.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_GIDS);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    public static boolean isPermissionGranted(Activity activity, String permission) {
        // Below Android 6.0, RxPermissions reports every permission as granted. The cast fails for
        // an Activity that is not a FragmentActivity, and the dialog flows catch that failure.
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
        boolean granted = rxPermissions.isGranted(permission);
        return granted;
    }

    public static boolean isPermissionGrantedForFragment(Fragment fragment, String permission) {
        boolean granted = ContextCompat.checkSelfPermission(fragment.getContext(),
                permission) == PackageManager.PERMISSION_GRANTED;
        return granted;
    }

    public static void hideSoftInput(Activity activity) {
        // Does nothing when no view in the window has focus, because no window token is available.
        if (activity.getCurrentFocus() != null) {
            hideSoftInputFromWindow(activity, activity.getCurrentFocus().getWindowToken());
        }
    }

    public static void hideSoftInputFromWindow(Context context, IBinder token) {
        InputMethodManager imm = ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
        if (imm != null) {
            imm.hideSoftInputFromWindow(token, 0);
        }
    }

    /**
     * 判断app是否已安装，或者支持打开App
     *
     * @param pkgName 包名
     * @return 已安装或可打开返回true，否则返回false
     */
    public static boolean isAppInstalledOrShareAvailable(Context context, String pkgName) {
        // The package "com.tencent.mm" counts as available once ShareUtils reports its share API
        // as ready and supported, even if the install lookup would fail. Every other name falls
        // back to the install check.
        if ("com.tencent.mm".equals(pkgName)
                && ShareUtils.getInstance().isWeChatApiReady() && ShareUtils.getInstance().isWeChatSupported()) {
            return true;
        }
        return isPackageInstalled(context, pkgName);
    }

    public static boolean isAnyPackageInstalled(Context context, String[] pkgNames) {
        // Scans every installed package against every name and compares them case-insensitively.
        // An empty pkgNames array or a null list returns false. The list contains only packages
        // visible to this app.
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (PackageInfo info : pinfo) {
                for (String name : pkgNames) {
                    if (info.packageName.equalsIgnoreCase(name)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean isBluetoothEnabled() {
        // getDefaultAdapter returns null on devices without Bluetooth, and that case reports
        // false.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    public static boolean isSoftInputActive(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive(view) is true only while view is the current input target of the input method.
        return imm != null && imm.isActive(view);
    }

    public static boolean isNetworkConnecting(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or active network reports false. A network that is still
        // connecting counts as true.
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnectedOrConnecting();
    }

    public static boolean isWeChatInstalled(Context context) {
        return isAppInstalledOrShareAvailable(context, "com.tencent.mm");
    }

    public static void requestPermissionsDirect(final Activity activity, String[] array, final PermissionAction.ApplyPermissionResultListener resultListener) {
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
        // requestEach emits one Permission per requested name, and PermissionAction forwards each
        // one to resultListener.
        rxPermissions
                .requestEach(array)
                .subscribe(new PermissionAction(activity, resultListener));
    }
}

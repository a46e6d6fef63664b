/*
 * Tracks activity lifecycle across the app in static counters, to tell whether any activity is
 * started or resumed. The first start after all activities have stopped is treated as the app
 * coming back to the foreground: it may reopen the splash screen and logs a start event. The last
 * stop records the stop time and logs how long the app was visible. Creation checks whether the
 * first activity is an allowed entry point; any other first activity restarts the app through the
 * splash screen. The counters are static and shared, but splashIntent, the timestamps and
 * shouldRestart belong to the registered callback instance.
 */
package com.aldemex.activity.common.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.aldemex.activity.App;
import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.common.dataManager.UmengPageHelper;
import com.aldemex.activity.common.extension.KtWorkerHelperKt;
import com.aldemex.activity.module.main.FileIntentActivity;
import com.aldemex.activity.six.activity.MainActivity;
import com.aldemex.activity.six.activity.home.SplashActivity;
import com.aldemex.activity.wxapi.WXEntryActivity;
import com.aldemex.libvanke.base.BaseAppManager;
import com.aldemex.libvanke.util.Logger;
import com.wg.honorpusher.HonorPushClickActivity;
import com.wg.vivopusher.VIVOClickActivity;
import com.sylanor.pusher.PushClickActivity;

import java.util.HashMap;
import java.util.Map;

public class GlobalLifecycleCallback implements Application.ActivityLifecycleCallbacks {

    /**
     * Resumed and paused activities both change resumedCount, up and down; pausedCount is only
     * read by the log in isResumed.
     */
    public static int resumedCount = 0;
    public static int pausedCount = 0;

    public static int startedCount = 0;
    public static int createdCount = 0;
    public static int destroyedCount = 0;
    /**
     * A one-shot flag: the next onAppStarted consumes it and resets it to false.
     */
    public static boolean skipStartCheck;
    /** Set for a launch (e.g. a push click) that goes past the splash ad; SplashActivity resets it. */
    public static boolean skipSplashAd;

    public Intent splashIntent;
    public long startTime = 0;
    public long stoppedTime;
    /**
     * Starts true and is only ever cleared, once an allowed entry activity is created first or as
     * task root; after that no creation triggers a restart.
     */
    public boolean shouldRestart = true;

    public static boolean hasActivities() {
        Activity currentActivity = BaseAppManager.getInstance().currentActivity();
        if (currentActivity instanceof WXEntryActivity) {
        }
        // Counts the activities BaseAppManager holds, not the lifecycle counters of this class.
        return BaseAppManager.getInstance().getActivityCount() > 0;
    }

    public static boolean isResumed() {
        Logger.logArgs("--- mResumedCount:" + resumedCount + " mPausedCount:" + pausedCount);
        // True while at least one activity sits between onResume and onPause.
        return resumedCount > 0;
    }

    public static boolean isAppVisible() {
        // True while at least one activity sits between onStart and onStop.
        return startedCount > 0;
    }

    public static void reportAppStart(final Activity act) {
        // The logging runs inside a lambda handed to invokeInDefault; returning null gives the
        // lambda its required result.
        KtWorkerHelperKt.invokeInDefault((scope, continuation) -> {
            UmengManager.logEventByName(act, "71");
            return null;
        });
    }

    public static void restartApp(Activity act) {
        if (act == null) return;

        Logger.logArgs("--- restart activity is " + act);
        Intent splashIntent = new Intent(act, SplashActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so the splash screen
        // becomes the only one, with no transition animation.
        splashIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        act.startActivity(splashIntent);
        act.overridePendingTransition(0, 0);
        act.finish();
    }

    public int getStartedCount() {
        return startedCount;
    }

    public final void onAppStarted(Activity act) {
        LogUtils.d("GlobalLifecycleCallback", "---- onAppStarted");
        if (skipStartCheck) {
            skipStartCheck = false;
            return;
        }

        // The splash screen itself never triggers a second splash.
        if ( act instanceof SplashActivity ) return;

        if (!isSessionExpired()) return;

        // The intent is built once and reused on each later return to the foreground, carrying
        // START_TYPE set to START_HOT.
        if (splashIntent == null) {
            splashIntent = new Intent(act, SplashActivity.class);
            splashIntent.putExtra("START_TYPE", "START_HOT");
        }
        act.startActivity(splashIntent);
        Logger.logWithTagFormat("GlobalLifecycleCallback", "onAppStarted start splashAct");
    }

    public final void onAppStopped() {
        LogUtils.d("GlobalLifecycleCallback", "---- onAppStopped");
        stoppedTime = System.currentTimeMillis();
    }

    public final boolean isSessionExpired() {
        Logger.logMessage("asd", "stoppedTime " + stoppedTime + " " + 60 * 5 * 1000 + " " + System.currentTimeMillis());
        // A stoppedTime of 0 means the app has not gone to the background yet. The limit is 300000
        // ms: stopped at T, returning at T+200000 keeps the session, while T+300001 counts as
        // expired.
        return stoppedTime != 0 && stoppedTime + 60 * 5 * 1000 < System.currentTimeMillis();
    }

    @Override
    public void onActivityCreated(@NonNull Activity act, @Nullable Bundle bundle) {
        // MainActivity counts as an entry point only when it starts fresh (no saved state) with a
        // non-empty route extra.
        if( (act instanceof FileIntentActivity
                || act instanceof SplashActivity
                || act instanceof WXEntryActivity
                || act instanceof PushClickActivity
                || act instanceof HonorPushClickActivity
                || act instanceof VIVOClickActivity
                || (act instanceof MainActivity && bundle == null && !TextUtils.isEmpty(act.getIntent().getStringExtra("route")))) ) {
            // An entry activity clears the restart only if it is the first activity created or the
            // root of its task.
            if (createdCount == 0 || act.isTaskRoot()) {
                shouldRestart = false;
            }
        }

        if (shouldRestart) {
            restartApp(act);
        }

        // Counted after the restart check, so the very first activity is seen with createdCount 0.
        createdCount++;
    }

    @Override
    public void onActivityStarted(@NonNull Activity act) {
        // Only the transition from zero started activities runs the foreground checks;
        // onAppStarted reads the previous stoppedTime before startTime is reset.
        if (startedCount == 0) {
            onAppStarted(act);

            startTime = System.currentTimeMillis();

            reportAppStart(act);
        }
        startedCount++;

        // Each started activity becomes the app's current activity, including when returning from
        // another one.
        App.getInstance().currentActivity = act;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        resumedCount++;
        UmengPageHelper.onPageStart(activity);
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity act) {
        startedCount--;
        // Reaching zero means no activity is visible. The event records the visible time in ms as
        // a string: started at 10000 and stopped at 70000 logs "60000".
        if (startedCount == 0) {
            onAppStopped();

            long endTime = System.currentTimeMillis();
            long activityTime = endTime - startTime;

            Map<String, String> params = new HashMap<>();
            params.put("time", String.valueOf(activityTime));
            UmengManager.logEventNameWithParams(act, "72", params);
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // Paired with onActivityResumed, so resumedCount counts activities that are resumed right
        // now.
        resumedCount--;
        UmengPageHelper.onPageEnd(activity);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity act) {
        // Only counts and logs; the lifecycle counters above are not changed here.
        destroyedCount++;
        Logger.logArgs("---- onActivityDestroyed isForeground:" + GlobalLifecycleCallback.isAppVisible() + " count:" + startedCount + " activity:" + act);
    }

}

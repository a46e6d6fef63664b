/*
 * Finds or creates the EventFragment for a given event class and host. Activities and fragments
 * get a hidden tagged fragment attached to their FragmentManager, and the EventFragment joins that
 * fragment's lifecycle. Application contexts and background-thread calls get one tied to an
 * always-started lifecycle. Created EventFragments are cached in EventPool keyed by host and event
 * class, so repeat calls can return the same instance. Two maps, cleared through the main-thread
 * handler, cover the window between committing the hidden fragment and it becoming findable by
 * tag.
 */
package com.sylanor.fragmentevent.lifemanager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import com.sylanor.fragmentevent.EventObject;
import com.sylanor.fragmentevent.EventPool;
import com.sylanor.fragmentevent.util.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 用于管理当前生命周期存活状态
 */
public class EventLifeManager implements Handler.Callback{
    /**
     * Hidden fragments that are committed but possibly not yet findable by tag, one per framework
     * FragmentManager; handleMessage removes the entries.
     */
    @VisibleForTesting
    public final Map<FragmentManager, RequestManagerFragment> requestManagerFragments = new HashMap<>();
    /**
     * Same pending map for androidx FragmentManagers.
     */
    @VisibleForTesting
    public final Map<androidx.fragment.app.FragmentManager, SupportRequestManagerFragment>
            supportRequestManagerFragments = new HashMap<>();
    public final Bundle bundle = new Bundle();
    private static final String FRAGMENT_TAG = "com.sylanor.life.manager";
    private static final int ID_REMOVE_FRAGMENT_MANAGER = 1;
    private static final int ID_REMOVE_SUPPORT_FRAGMENT_MANAGER = 2;
    /**
     * Runs on the main looper with this object as callback, so removal messages are handled by
     * handleMessage on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), this);

    @Deprecated
    @NonNull
    public final <T extends EventFragment, K extends EventObject> T getEventFragment(@NonNull Context context,
                                                                                @NonNull FragmentManager fragmentManager,
                                                                                @Nullable Fragment parentHint,
                                                                                boolean isParentVisible,
                                                                                Class<K> eventObjectClass) {
        // The cache is keyed by the hidden fragment and the event class. On a miss the new
        // EventFragment is built on that fragment's lifecycle and stored, so a later call with the
        // same manager and class can get it from the pool.
        RequestManagerFragment current = getRequestManagerFragment(fragmentManager, parentHint, isParentVisible);
        T t = (T) EventPool.getInstance().get(current, eventObjectClass);
        if (t != null) {
            return t;
        }
        t = (T) Utils.createEventFragment(Utils.getEventFragmentClass(eventObjectClass), context, current.getActivityFragmentLifecycle());
        EventPool.getInstance().put(current, eventObjectClass, t);
        return t;
    }

    @NonNull
    public final RequestManagerFragment getRequestManagerFragment(@NonNull FragmentManager fm,
                                                                             @Nullable Fragment parentHint, boolean isParentVisible) {
        // Lookup order is the tag first, then the pending map, and only then a new fragment.
        RequestManagerFragment current = (RequestManagerFragment)fm.findFragmentByTag(FRAGMENT_TAG);
        if (current == null) {
            current = this.requestManagerFragments.get(fm);
            if (current == null) {
                current = new RequestManagerFragment();//将一个空的fragment监听，完成持久化
                // Starting the lifecycle now means EventFragments added before the fragment's own
                // onStart are told onStart, not onStop.
                if (isParentVisible) {
                    current.getActivityFragmentLifecycle().start();
                }
                this.requestManagerFragments.put(fm, current);
                // A commit does not add the fragment synchronously, so findFragmentByTag can miss
                // it for a while; the map entry answers in that gap.
                fm.beginTransaction().add(current, FRAGMENT_TAG).commitAllowingStateLoss();
                // This message is queued on the main looper after the transaction, so the pending
                // entry is removed after the transaction has had its turn to run.
                this.handler.obtainMessage(ID_REMOVE_FRAGMENT_MANAGER, fm).sendToTarget();
            }
        }
        return current;
    }

    /**
     * 通过activity的方式获取当前EventFragment实体
     */
    @NonNull
    public <T extends EventFragment,K extends EventObject> T getEventFragmentForActivity(@NonNull Activity activity,Class<K> eventObjectClass) {
        // Off the main thread no FragmentManager is touched; the application context is used
        // instead, and getEventFragmentForContext sends it to the application path.
        if (Utils.isOnBackgroundThread()) {
            return this.getEventFragmentForContext(activity.getApplicationContext(),eventObjectClass);
        } else {
            assertNotDestroyed(activity);
            FragmentManager fm = activity.getFragmentManager();
            // A finishing activity is treated as not visible, so its hidden fragment's lifecycle
            // is not started up front.
            return this.getEventFragment(activity, fm, null, isNotFinishing(activity),eventObjectClass);
        }
    }

    /**
     * 通过 androidx 的FragmentActivity 的方式获取当前EventFragment实体
     * @see #getEventFragmentForActivity(Activity, Class)
     */
    @NonNull
    public  <T extends EventFragment,K extends EventObject> T getEventFragmentForSupportActivity(@NonNull FragmentActivity activity,Class<K> eventObjectClass) {
        if (Utils.isOnBackgroundThread()) {
            return this.getEventFragmentForContext(activity.getApplicationContext(),eventObjectClass);
        } else {
            assertNotDestroyed(activity);
            androidx.fragment.app.FragmentManager fm = activity.getSupportFragmentManager();
            return this.getEventFragmentForSupportManager(activity, fm, null, isNotFinishing(activity),eventObjectClass);
        }
    }

    public static boolean isNotFinishing(Activity activity) {
        return !activity.isFinishing();
    }

    @NonNull
    public <T extends EventFragment,K extends EventObject> T getEventFragmentForContext(@NonNull Context context,Class<K> eventObjectClass) {
        if (context == null) {
            throw new IllegalArgumentException("You cannot start a load on a null Context");
        } else if (Utils.isOnMainThread() && !(context instanceof Application)) {
            if (context instanceof FragmentActivity) {
                return this.getEventFragmentForSupportActivity((FragmentActivity)context,eventObjectClass);
            } else if (context instanceof Activity) {
                return this.getEventFragmentForActivity((Activity)context,eventObjectClass);
            } else {
                return context instanceof ContextWrapper ? this.getEventFragmentForContext(((ContextWrapper)context).getBaseContext(),eventObjectClass)
                        : this.getEventFragmentForApplication(context,eventObjectClass);
            }
        } else {
            // Background threads and Application contexts both end here.
            return this.getEventFragmentForApplication(context,eventObjectClass);
        }
    }

    @NonNull
    public <T extends EventFragment,K extends EventObject> T getEventFragmentForFragment(@NonNull androidx.fragment.app.Fragment fragment,Class<K> eventObjectClass) {
        if (Utils.isOnBackgroundThread()) {
            return this.getEventFragmentForContext(fragment.getActivity().getApplicationContext(),eventObjectClass);
        } else {
            // Uses the fragment's child manager, so each fragment gets its own hidden fragment,
            // which is started up front only if the fragment is visible.
            androidx.fragment.app.FragmentManager fm = fragment.getChildFragmentManager();
            return this.getEventFragmentForSupportManager(fragment.getActivity(), fm, fragment, fragment.isVisible(),eventObjectClass);
        }
    }

    @TargetApi(17)
    public static void assertNotDestroyed(@NonNull Activity activity) {
        // Activity.isDestroyed exists from API 17, hence the target annotation.
        if (activity.isDestroyed()) {
            throw new IllegalArgumentException("You cannot start a load for a destroyed activity");
        }
    }

    @NonNull
    public final <T extends EventFragment,K extends EventObject> T getEventFragmentForApplication(@NonNull Context context,Class<K> eventObjectClass) {
        // Keyed by the context object itself, so each distinct context passed in gets its own
        // EventFragment per event class. The ApplicationLifecycle starts it at once and never
        // stops or destroys it.
        T t = (T) EventPool.getInstance().get(context,eventObjectClass);
        if (t == null) {
            t = (T) Utils.createEventFragment(Utils.getEventFragmentClass(eventObjectClass),context,new ApplicationLifecycle());
            EventPool.getInstance().put(context,eventObjectClass,t);
        }
        return t;
    }

    @Override
    public boolean handleMessage(Message message) {
        Object removed = null;
        Object key = null;
        boolean handled = true;
        // Each message carries the FragmentManager whose pending entry should go; unknown codes
        // return false, which lets the Handler's own handleMessage run.
        int i = message.what;
        switch (i) {
            case ID_REMOVE_FRAGMENT_MANAGER:
                key = (FragmentManager)message.obj;
                removed = this.requestManagerFragments.remove(key);
                break;
            case ID_REMOVE_SUPPORT_FRAGMENT_MANAGER:
                key = (androidx.fragment.app.FragmentManager)message.obj;
                removed = this.supportRequestManagerFragments.remove(key);
                break;
            default:
                handled = false;
        }

        // Finding no entry is not treated as an error; it is only logged, and only when the
        // RMRetriever tag allows warnings.
        if (handled && removed == null && Log.isLoggable("RMRetriever", Log.WARN)) {
            Log.w("RMRetriever", "Failed to remove expected request manager fragment, manager: " + key);
        }
        return handled;
    }

    @NonNull
    public final SupportRequestManagerFragment getSupportRequestManagerFragment(
            @NonNull androidx.fragment.app.FragmentManager fm, @Nullable androidx.fragment.app.Fragment parentHint, boolean isParentVisible) {
        // Same lookup, pending map and removal message as the framework version, using the
        // androidx map and message code.
        SupportRequestManagerFragment current = (SupportRequestManagerFragment)fm.findFragmentByTag(FRAGMENT_TAG);
        if (current == null) {
            current = this.supportRequestManagerFragments.get(fm);
            if (current == null) {
                current = new SupportRequestManagerFragment();
                if (isParentVisible) {
                    current.getActivityFragmentLifecycle().start();
                }

                this.supportRequestManagerFragments.put(fm, current);
                fm.beginTransaction().add(current, FRAGMENT_TAG).commitAllowingStateLoss();
                this.handler.obtainMessage(ID_REMOVE_SUPPORT_FRAGMENT_MANAGER, fm).sendToTarget();
            }
        }

        return current;
    }

    @NonNull
    public final <T extends EventFragment,K extends EventObject> T getEventFragmentForSupportManager(@NonNull Context context,@NonNull androidx.fragment.app.FragmentManager fragmentManager, @Nullable androidx.fragment.app.Fragment parentHint, boolean isParentVisible, Class<K> eventObjectClass) {
        // Same cache-then-create step as getEventFragment, keyed by the androidx hidden fragment.
        SupportRequestManagerFragment current = this.getSupportRequestManagerFragment(fragmentManager, parentHint, isParentVisible);
        T t = (T) EventPool.getInstance().get(current, eventObjectClass);
        if (t != null) {
            return t;
        }
        t = (T) Utils.createEventFragment(Utils.getEventFragmentClass(eventObjectClass), context, current.getActivityFragmentLifecycle());
        EventPool.getInstance().put(current, eventObjectClass, t);
        return t;
    }
}

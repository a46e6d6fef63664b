/*
 * Singleton stack of live activities, filled through the lifecycle callbacks that
 * LibApplication.init registers: created activities are pushed and destroyed ones removed. Lookups
 * and finishing calls are synchronized on the same instance. Only creation and destruction are
 * tracked, so the top is the most recently created live Activity, not necessarily the one in the
 * foreground.
 */
package com.aldemex.libvanke.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Stack;

/**
 * 应用内 Activity 栈：创建时入栈，销毁时出栈（LibApplication.init 时注册）
 */
public class BaseAppManager implements Application.ActivityLifecycleCallbacks {

    private static final BaseAppManager INSTANCE = new BaseAppManager();

    private final Stack<Activity> activityStack = new Stack<>();

    private BaseAppManager() {
    }

    public static BaseAppManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        // A null or already present Activity is ignored, so the stack holds no duplicates.
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 栈顶（最近创建）的 Activity，栈为空时为 null
     */
    public synchronized Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    public Activity getCurrentActivity() {
        return currentActivity();
    }

    public Activity getTopActivity() {
        return currentActivity();
    }

    /**
     * 按入栈顺序取第 index 个，越界时为 null
     */
    public synchronized Activity getActivity(int index) {
        // Index 0 is the oldest live Activity.
        return index >= 0 && index < activityStack.size() ? activityStack.get(index) : null;
    }

    public synchronized int getActivityCount() {
        return activityStack.size();
    }

    /**
     * Returns the stack itself, not a copy.
     */
    public Stack<Activity> getActivityStack() {
        return activityStack;
    }

    public synchronized boolean containsActivity(String className) {
        for (Activity activity : activityStack) {
            // Compares the full class name, e.g. "com.example.MainActivity"; subclasses do not
            // match.
            if (activity.getClass().getName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 结束栈中所有该类的 Activity
     */
    public synchronized void finishActivity(Class<?> cls) {
        // Iterates over a copy so removing from the stack inside the loop does not throw
        // ConcurrentModificationException; matching uses exact class equality.
        for (Activity activity : new java.util.ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }

    public synchronized void finishAll() {
        for (Activity activity : activityStack) {
            activity.finish();
        }
        // Cleared here, so the later onActivityDestroyed calls find nothing to remove.
        activityStack.clear();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Entry point for the stack: every Activity created after registration is pushed here.
        addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Keeps the stack to activities that are still alive.
        removeActivity(activity);
    }
}

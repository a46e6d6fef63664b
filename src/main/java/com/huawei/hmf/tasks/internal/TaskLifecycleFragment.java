/*
 * Keeps weak references to ExecuteResult callbacks, cancels each one still reachable when the
 * fragment stops, and then clears the list. The static map holds fragments weakly, keyed by
 * activity.
 */
package com.huawei.hmf.tasks.internal;

import android.app.Activity;
import android.app.Fragment;

import com.huawei.hmf.tasks.ExecuteResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class TaskLifecycleFragment extends Fragment {

    public static final WeakHashMap<Activity, WeakReference<TaskLifecycleFragment>> fragmentsByActivity =
            new WeakHashMap<Activity, WeakReference<TaskLifecycleFragment>>();

    public final List<WeakReference<ExecuteResult<?>>> results =
            new ArrayList<WeakReference<ExecuteResult<?>>>();

    @Override
    public void onStop() {
        super.onStop();
        synchronized (results) {
            // Callbacks already garbage-collected give null and are skipped; for the ExecuteResult
            // types shown, cancel() clears the wrapped listener so that pending runs call nothing.
            for (WeakReference<ExecuteResult<?>> weakReference : results) {
                ExecuteResult<?> callback = weakReference.get();
                if (callback != null) {
                    callback.cancel();
                }
            }
            results.clear();
        }
    }
}

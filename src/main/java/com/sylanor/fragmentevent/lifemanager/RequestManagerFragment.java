/*
 * A headless platform Fragment that relays its own start, stop and destroy callbacks to an
 * ActivityFragmentLifecycle, so listeners registered there follow the host's lifecycle. On destroy
 * it first tears down that lifecycle and then removes itself from the EventPool singleton.
 * getParentFragmentOrHint prefers the real parent fragment and falls back to parentFragmentHint,
 * which is cleared on detach.
 */
package com.sylanor.fragmentevent.lifemanager;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import android.app.Fragment;

import com.sylanor.fragmentevent.EventPool;

import java.util.HashSet;
import java.util.Set;

/**
 * @Description 以空的平台 Fragment 监听宿主的生命周期，并转发给 ActivityFragmentLifecycle；销毁时从 EventPool 中移除
 */
public class RequestManagerFragment extends Fragment{
    public final ActivityFragmentLifecycle activityFragmentLifecycle;
    public final Set<RequestManagerFragment> childRequestManagerFragments;
    @Nullable
    public Fragment parentFragmentHint;

    public RequestManagerFragment() {
        this(new ActivityFragmentLifecycle());
    }

    /**
     * The platform recreates fragments through the no-argument constructor; this one lets a test
     * pass in its own lifecycle.
     */
    @SuppressLint({"ValidFragment"})
    @VisibleForTesting
    public RequestManagerFragment(@NonNull ActivityFragmentLifecycle activityFragmentLifecycle) {
        this.childRequestManagerFragments = new HashSet<>();
        this.activityFragmentLifecycle = activityFragmentLifecycle;
    }

    @NonNull
    public ActivityFragmentLifecycle getActivityFragmentLifecycle() {
        return activityFragmentLifecycle;
    }

    @Nullable
    public final Fragment getParentFragmentOrHint() {
        Fragment fragment = getParentFragment();

        return (fragment == null?this.parentFragmentHint:fragment);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying the lifecycle before leaving EventPool means its listeners run while the pool
        // still holds this fragment.
        this.activityFragmentLifecycle.destroy();
        EventPool.getInstance().remove(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the hint keeps a detached fragment from holding its former parent.
        this.parentFragmentHint = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        this.activityFragmentLifecycle.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.activityFragmentLifecycle.stop();
    }

    @NonNull
    @Override
    public String toString() {
        return super.toString() + "{parent=" + this.getParentFragmentOrHint() + "}";
    }
}

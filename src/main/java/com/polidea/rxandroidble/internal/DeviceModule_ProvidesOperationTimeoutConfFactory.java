/*
 * Supplies a TimeoutConfiguration for the dependency graph by passing a Scheduler to the static
 * DeviceModule.providesOperationTimeoutConf. Each get() asks the scheduler provider again and
 * builds a new configuration, with nothing cached here.
 */
package com.polidea.rxandroidble.internal;

import com.polidea.rxandroidble.internal.operations.TimeoutConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class DeviceModule_ProvidesOperationTimeoutConfFactory implements Factory<TimeoutConfiguration> {
    private static final boolean $assertionsDisabled;

    static {
        // With this flag fixed at true, the constructor's null guard is always skipped and the
        // provider is stored unchecked.
        $assertionsDisabled = true;
    }

    private final Provider<Scheduler> scheduler;

    public DeviceModule_ProvidesOperationTimeoutConfFactory(Provider<Scheduler> scheduler) {
        if (!$assertionsDisabled && scheduler == null) {
            throw new AssertionError();
        } else {
            this.scheduler = scheduler;
        }
    }

    @Override
    public TimeoutConfiguration get() {
        // A null configuration from the module method throws NullPointerException with this
        // message instead of entering the graph.
        return Preconditions.checkNotNull(DeviceModule.providesOperationTimeoutConf(scheduler.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TimeoutConfiguration> create(Provider<Scheduler> scheduler) {
        return new DeviceModule_ProvidesOperationTimeoutConfFactory(scheduler);
    }
}

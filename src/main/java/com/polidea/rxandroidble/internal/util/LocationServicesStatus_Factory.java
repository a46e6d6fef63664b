/*
 * Builds LocationServicesStatus objects for the dependency graph from five providers: two
 * checkers, a minimum and maximum API level, and a location-required flag. The constructor stores
 * them and each get() reads all five again to construct a new instance, so changed provider values
 * take effect on the next call.
 */
package com.polidea.rxandroidble.internal.util;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationServicesStatus_Factory implements Factory<LocationServicesStatus> {
    private static final boolean $assertionsDisabled;

    static {
        // Because this flag is fixed at true, every null guard in the constructor is skipped and
        // all five providers are stored unchecked.
        $assertionsDisabled = true;
    }

    private final Provider<CheckerLocationProvider> locationProviderChecker;
    private final Provider<CheckerLocationPermission> locationPermissionChecker;
    private final Provider<Integer> minApiLevel;
    private final Provider<Integer> maxApiLevel;
    private final Provider<Boolean> locationRequired;

    /**
     * Each guard is nested inside the previous one's else branch, so the providers are stored in
     * parameter order.
     */
    public LocationServicesStatus_Factory(Provider<CheckerLocationProvider> locationProviderChecker,
                                          Provider<CheckerLocationPermission> locationPermissionChecker,
                                          Provider<Integer> minApiLevel, Provider<Integer> maxApiLevel,
                                          Provider<Boolean> locationRequired) {
        if (!$assertionsDisabled && locationProviderChecker == null) {
            throw new AssertionError();
        } else {
            this.locationProviderChecker = locationProviderChecker;
            if (!$assertionsDisabled && locationPermissionChecker == null) {
                throw new AssertionError();
            } else {
                this.locationPermissionChecker = locationPermissionChecker;
                if (!$assertionsDisabled && minApiLevel == null) {
                    throw new AssertionError();
                } else {
                    this.minApiLevel = minApiLevel;
                    if (!$assertionsDisabled && maxApiLevel == null) {
                        throw new AssertionError();
                    } else {
                        this.maxApiLevel = maxApiLevel;
                        if (!$assertionsDisabled && locationRequired == null) {
                            throw new AssertionError();
                        } else {
                            this.locationRequired = locationRequired;
                        }
                    }
                }
            }
        }
    }

    @Override
    public LocationServicesStatus get() {
        // Arguments are passed in the order the constructor expects, with the minimum level before
        // the maximum. The Integer and Boolean values are unboxed, so a provider that returns null
        // throws NullPointerException here.
        return new LocationServicesStatus(locationProviderChecker.get(), locationPermissionChecker.get(),
                minApiLevel.get().intValue(), maxApiLevel.get().intValue(), locationRequired.get().booleanValue());
    }

    /**
     * Static entry point that simply calls the constructor, with the same argument order.
     */
    public static Factory<LocationServicesStatus> create(Provider<CheckerLocationProvider> locationProviderChecker,
                                                         Provider<CheckerLocationPermission> locationPermissionChecker,
                                                         Provider<Integer> minApiLevel, Provider<Integer> maxApiLevel,
                                                         Provider<Boolean> locationRequired) {
        return new LocationServicesStatus_Factory(locationProviderChecker, locationPermissionChecker, minApiLevel, maxApiLevel,
                locationRequired);
    }
}

/*
 * Extends Glide's RequestOptions so that each option setter returns GlideOptions and chained calls
 * keep the subclass type. Each method in the first region forwards to the matching superclass call
 * and casts the result. A few use names that differ from the call they wrap: overrideSize wraps
 * override, resourceClass wraps decode, decodeFormat wraps format, and cloneOptions wraps clone.
 * The second region adds short-named methods with the same arguments, each forwarding to a
 * first-region method and, apart from clone, returning the result typed as BaseRequestOptions.
 */
package com.aldemex.activity.common.dataManager;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The {@link com.bumptech.glide.request.RequestOptions} implementation used by applications using Glide.
 *
 * <p>This class exists to allow applications to extend RequestOptions.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
    //region  Glide extension Object
    @CheckResult
    @NonNull
    public GlideOptions sizeMultiplier(@FloatRange float sizeMultiplier) {
        // The annotation sets no bounds, so any range check on sizeMultiplier is left to the
        // superclass. The cast relies on the superclass returning an object whose runtime type is
        // GlideOptions and would throw ClassCastException otherwise. Every setter in this region
        // follows the same cast pattern.
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    public GlideOptions skipMemoryCache(boolean skip) {
        return (GlideOptions) super.skipMemoryCache(skip);
    }

    @CheckResult
    @NonNull
    public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (GlideOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    public GlideOptions priority(@NonNull Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @CheckResult
    @NonNull
    public GlideOptions placeholder(@Nullable Drawable drawable) {
        // Unlike every other argument in this class, the drawable may be null, as its annotation
        // allows.
        return (GlideOptions) super.placeholder(drawable);
    }

    @CheckResult
    @NonNull
    public GlideOptions placeholder(@DrawableRes int resourceId) {
        return (GlideOptions) super.placeholder(resourceId);
    }

    @CheckResult
    @NonNull
    public GlideOptions fallback(@DrawableRes int resourceId) {
        return (GlideOptions) super.fallback(resourceId);
    }

    @CheckResult
    @NonNull
    public GlideOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (GlideOptions) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    @CheckResult
    @NonNull
    public GlideOptions overrideSize(int width, int height) {
        // Passes width first and height second, in the order they are received.
        return (GlideOptions) super.override(width, height);
    }

    @CheckResult
    @NonNull
    public GlideOptions signature(@NonNull Key signature) {
        return (GlideOptions) super.signature(signature);
    }

    @CheckResult
    public GlideOptions cloneOptions() {
        // Calls super.clone rather than clone, because clone is overridden below to return
        // cloneOptions and would otherwise recurse without end.
        return (GlideOptions) super.clone();
    }

    @CheckResult
    @NonNull
    public <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        // The shared type parameter Y ties the value to the option's declared type, so a
        // mismatched pair fails to compile.
        return (GlideOptions) super.set(option, value);
    }

    @CheckResult
    @NonNull
    public GlideOptions resourceClass(@NonNull Class<?> resourceClass) {
        // Forwards to the superclass decode method under a different name.
        return (GlideOptions) super.decode(resourceClass);
    }

    @CheckResult
    @NonNull
    public GlideOptions decodeFormat(@NonNull DecodeFormat decodeFormat) {
        // Forwards to the superclass format method under a different name.
        return (GlideOptions) super.format(decodeFormat);
    }

    @CheckResult
    @NonNull
    public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    @CheckResult
    @NonNull
    public GlideOptions centerCrop() {
        return (GlideOptions) super.centerCrop();
    }

    @CheckResult
    @NonNull
    public GlideOptions centerInside() {
        return (GlideOptions) super.centerInside();
    }

    @CheckResult
    @NonNull
    public GlideOptions fitCenter() {
        return (GlideOptions) super.fitCenter();
    }

    @CheckResult
    @NonNull
    public GlideOptions circleCrop() {
        return (GlideOptions) super.circleCrop();
    }

    @CheckResult
    @NonNull
    public GlideOptions dontAnimate() {
        return (GlideOptions) super.dontAnimate();
    }

    @CheckResult
    @NonNull
    public GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }


    @CheckResult
    @NonNull
    public GlideOptions dontTransform() {
        return (GlideOptions) super.dontTransform();
    }

    @CheckResult
    @NonNull
    public GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    @CheckResult
    @NonNull
    public GlideOptions apply(@NonNull BaseRequestOptions<?> other) {
        // Merges the given options into this one through the superclass apply. GlideRequests
        // relies on this method to copy plain RequestOptions into a fresh GlideOptions.
        return (GlideOptions) super.apply(other);
    }

    @NonNull
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @NonNull
    public GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }
    //endregion

    //region  Glide RequestOption Adapter
    @CheckResult
    @NonNull
    public BaseRequestOptions b(@FloatRange float f) {
        // From here on, each short-named method forwards to the first-region method that takes the
        // same arguments. At run time the result is still the GlideOptions returned by that
        // method, widened to BaseRequestOptions.
        return sizeMultiplier(f);
    }

    @CheckResult
    @NonNull
    public BaseRequestOptions a(boolean b) {
        // a(boolean) sets skipMemoryCache, while b(boolean) further down sets
        // onlyRetrieveFromCache. Because both take a boolean, swapping the letters silently
        // changes which flag is set.
        return skipMemoryCache(b);
    }

    @CheckResult
    @NonNull
    public BaseRequestOptions a(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return diskCacheStrategy(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    public BaseRequestOptions a(@NonNull Priority priority) {
        return priority(priority);
    }

    @CheckResult
    @NonNull
    public BaseRequestOptions a(@Nullable Drawable drawable) {
        return placeholder(drawable);
    }

    @CheckResult
    @NonNull
    public BaseRequestOptions a(@DrawableRes int i) {
        // a(int) sets a placeholder, while b(int) below sets a fallback, even though both take a
        // drawable resource id.
        return placeholder(i);
    }

    @CheckResult
    @NonNull
    public BaseRequestOptions b(@DrawableRes int i) {
        return fallback(i);
    }

    @CheckResult
    @NonNull
    public BaseRequestOptions b(boolean b) {
        return onlyRetrieveFromCache(b);
    }

    @CheckResult
    @NonNull
    public BaseRequestOptions d(int i, int i1) {
        // The first int becomes the width and i1 becomes the height, passed to overrideSize in
        // that order.
        return overrideSize(i, i1);
    }

    @CheckResult
    @NonNull
    public BaseRequestOptions a(@NonNull Key key) {
        return signature(key);
    }

    @Override
    @CheckResult
    public GlideOptions clone() {
        // The covariant return type lets callers of clone get a GlideOptions without casting. The
        // copy itself comes from cloneOptions.
        return cloneOptions();
    }

    @CheckResult
    public BaseRequestOptions d() {
        // Produces the same copy as clone, typed as BaseRequestOptions.
        return cloneOptions();
    }

    @CheckResult
    @NonNull
    public <Y> BaseRequestOptions a(@NonNull Option<Y> option, @NonNull Y y) {
        // Generic in the same way as set, so the option and the value must still agree in type at
        // compile time.
        return set(option, y);
    }

    @CheckResult
    @NonNull
    public BaseRequestOptions a(@NonNull Class<?> aClass) {
        return resourceClass(aClass);
    }

    @CheckResult
    @NonNull
    public BaseRequestOptions a(@NonNull DecodeFormat decodeFormat) {
        return decodeFormat(decodeFormat);
    }

    @CheckResult
    @NonNull
    public BaseRequestOptions a(@NonNull DownsampleStrategy downsampleStrategy) {
        return downsample(downsampleStrategy);
    }

    @CheckResult
    @NonNull
    public BaseRequestOptions g() {
        return centerCrop();
    }

    @CheckResult
    @NonNull
    public BaseRequestOptions h() {
        return centerInside();
    }

    @CheckResult
    @NonNull
    public BaseRequestOptions i() {
        return fitCenter();
    }

    @CheckResult
    @NonNull
    public BaseRequestOptions j() {
        return circleCrop();
    }

    @CheckResult
    @NonNull
    public BaseRequestOptions k() {
        return dontAnimate();
    }

    @CheckResult
    @NonNull
    public BaseRequestOptions a(@NonNull Transformation<Bitmap> transformation) {
        return transform(transformation);
    }

    @CheckResult
    @NonNull
    public BaseRequestOptions l() {
        return dontTransform();
    }

    @CheckResult
    @NonNull
    public BaseRequestOptions m() {
        return optionalCenterCrop();
    }

    @CheckResult
    @NonNull
    public BaseRequestOptions b(@NonNull BaseRequestOptions<?> baseRequestOptions) {
        // Routes to apply above, so the given options are merged in by the superclass.
        return apply(baseRequestOptions);
    }

    @NonNull
    public BaseRequestOptions n() {
        return optionalCenterInside();
    }

    @NonNull
    public BaseRequestOptions o() {
        // Like the other adapters, it adds no logic beyond forwarding to optionalFitCenter.
        return optionalFitCenter();
    }
    //endregion
}

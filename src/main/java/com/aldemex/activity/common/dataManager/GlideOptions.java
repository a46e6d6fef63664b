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
        // Every typed method here must call super, never the same-named override below. The
        // override forwards back to the typed method, so calling through this would recurse
        // without end.
        return (GlideOptions) super.b(sizeMultiplier);
    }

    /**
     * The cast to GlideOptions succeeds only if the parent returns an object whose runtime type is
     * GlideOptions; anything else throws ClassCastException.
     */
    @CheckResult
    @NonNull
    public GlideOptions skipMemoryCache(boolean skip) {
        return (GlideOptions) super.a(skip);
    }

    @CheckResult
    @NonNull
    public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (GlideOptions) super.a(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    public GlideOptions priority(@NonNull Priority priority) {
        return (GlideOptions) super.a(priority);
    }

    @CheckResult
    @NonNull
    public GlideOptions placeholder(@Nullable Drawable drawable) {
        // The drawable may be null, as the annotation allows, and is passed on unchanged.
        return (GlideOptions) super.a(drawable);
    }

    @CheckResult
    @NonNull
    public GlideOptions placeholder(@DrawableRes int resourceId) {
        return (GlideOptions) super.a(resourceId);
    }

    @CheckResult
    @NonNull
    public GlideOptions fallback(@DrawableRes int resourceId) {
        return (GlideOptions) super.b(resourceId);
    }

    @CheckResult
    @NonNull
    public GlideOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (GlideOptions) super.b(onlyRetrieveFromCache);
    }

    @CheckResult
    @NonNull
    public GlideOptions overrideSize(int width, int height) {
        // Width and height are handed on as given; no range check is done in this class.
        return (GlideOptions) super.d(width, height);
    }

    @CheckResult
    @NonNull
    public GlideOptions signature(@NonNull Key signature) {
        return (GlideOptions) super.a(signature);
    }

    /**
     * No NonNull annotation here, unlike the other builders. Both clone() and d() route to this
     * method, so all three copying paths share one implementation.
     */
    @CheckResult
    public GlideOptions cloneOptions() {
        return (GlideOptions) super.d();
    }

    /**
     * The generic Y ties the value's type to the option's type at compile time; the override below
     * loses that check by taking raw types.
     */
    @CheckResult
    @NonNull
    public <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideOptions) super.a(option, value);
    }

    @CheckResult
    @NonNull
    public GlideOptions resourceClass(@NonNull Class<?> resourceClass) {
        return (GlideOptions) super.a(resourceClass);
    }

    @CheckResult
    @NonNull
    public GlideOptions decodeFormat(@NonNull DecodeFormat decodeFormat) {
        return (GlideOptions) super.a(decodeFormat);
    }

    @CheckResult
    @NonNull
    public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideOptions) super.a(strategy);
    }

    @CheckResult
    @NonNull
    public GlideOptions centerCrop() {
        return (GlideOptions) super.g();
    }

    @CheckResult
    @NonNull
    public GlideOptions centerInside() {
        return (GlideOptions) super.h();
    }

    @CheckResult
    @NonNull
    public GlideOptions fitCenter() {
        return (GlideOptions) super.i();
    }

    @CheckResult
    @NonNull
    public GlideOptions circleCrop() {
        return (GlideOptions) super.j();
    }

    @CheckResult
    @NonNull
    public GlideOptions dontAnimate() {
        return (GlideOptions) super.k();
    }

    @CheckResult
    @NonNull
    public GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.a(transformation);
    }


    @CheckResult
    @NonNull
    public GlideOptions dontTransform() {
        return (GlideOptions) super.l();
    }

    @CheckResult
    @NonNull
    public GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.m();
    }

    /**
     * Routes to the parent's b(BaseRequestOptions), not a(...), and the matching override further
     * down forwards back here.
     */
    @CheckResult
    @NonNull
    public GlideOptions apply(@NonNull BaseRequestOptions<?> other) {
        return (GlideOptions) super.b(other);
    }

    /**
     * No CheckResult annotation, unlike the other builders, so an ignored return value gives no
     * lint warning.
     */
    @NonNull
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.n();
    }

    @NonNull
    public GlideOptions optionalFitCenter() {
        return (GlideOptions) super.o();
    }
    //endregion

    //region  Glide RequestOption Adapter
    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions b(@FloatRange float f) {
        // Forwards to sizeMultiplier, which calls super.b; this pairing is what keeps the call
        // from looping.
        return sizeMultiplier(f);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions a(boolean b) {
        return skipMemoryCache(b);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions a(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions a(@NonNull Priority priority) {
        return priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions a(@Nullable Drawable drawable) {
        return placeholder(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions a(@DrawableRes int i) {
        return placeholder(i);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions b(@DrawableRes int i) {
        return fallback(i);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions b(boolean b) {
        return onlyRetrieveFromCache(b);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions d(int i, int i1) {
        return overrideSize(i, i1);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions a(@NonNull Key key) {
        return signature(key);
    }

    /**
     * The declared CloneNotSupportedException is never thrown, since this body only calls
     * cloneOptions.
     */
    @Override
    @CheckResult
    public Object clone() throws CloneNotSupportedException {
        return cloneOptions();
    }

    @Override
    @CheckResult
    public BaseRequestOptions d() {
        // Shares cloneOptions with clone(), so both copy paths return GlideOptions.
        return cloneOptions();
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> BaseRequestOptions a(@NonNull Option<Y> option, @NonNull Y y) {
        return set(option, y);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions a(@NonNull Class<?> aClass) {
        return resourceClass(aClass);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions a(@NonNull DecodeFormat decodeFormat) {
        return decodeFormat(decodeFormat);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions a(@NonNull DownsampleStrategy downsampleStrategy) {
        return downsample(downsampleStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions g() {
        return centerCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions h() {
        return centerInside();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions i() {
        return fitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions j() {
        return circleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions k() {
        return dontAnimate();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions a(@NonNull Transformation<Bitmap> transformation) {
        return transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions l() {
        return dontTransform();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions m() {
        return optionalCenterCrop();
    }

    /**
     * Overrides the parent's b(BaseRequestOptions) so that merging in other options also returns
     * GlideOptions.
     */
    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions b(@NonNull BaseRequestOptions<?> baseRequestOptions) {
        return apply(baseRequestOptions);
    }

    @Override
    @NonNull
    public BaseRequestOptions n() {
        return optionalCenterInside();
    }

    @Override
    @NonNull
    public BaseRequestOptions o() {
        return optionalFitCenter();
    }
    //endregion
}

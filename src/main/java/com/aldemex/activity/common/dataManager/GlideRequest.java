/*
 * A Glide request builder whose option setters, load methods and listener methods return
 * GlideRequest, so chained calls keep this type. The first region wraps superclass calls and casts
 * their results. overrideSize2 passes the builder to CommonGlideExtension. The last region adds
 * short-named methods that forward to those typed methods and return RequestBuilder or
 * BaseRequestOptions. GlideRequests.as creates instances with the four-argument constructor, while
 * createFileRequest uses the copy constructor to turn a request into a File request. Copies are
 * made by cloneRequest, which clone, d and a() all reach.
 */
package com.aldemex.activity.common.dataManager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.aldemex.activity.common.utils.CommonGlideExtension;

import java.io.File;

/**
 * A {@link com.bumptech.glide.RequestBuilder} whose option methods return {@code GlideRequest}.
 *
 * @param <TranscodeType> the type the request resolves to.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    //region Glide Extension Object
    GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        // Builds a new builder that takes over the other builder's state but resolves to
        // transcodeClass. createFileRequest uses it to switch to File.
        super(transcodeClass, other);
    }

    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
                          @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        // Creates a fresh builder tied to the given Glide instance, request manager and context.
        super(glide, requestManager, transcodeClass, context);
    }

    // Copies this request as a File request with the builder's download options applied.
    @CheckResult
    @NonNull
    protected GlideRequest<File> createFileRequest() {
        // apply runs after the copy, so the download-only options are merged on top of whatever
        // was copied from this request.
        return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> sizeMultiplier(@FloatRange float sizeMultiplier) {
        // Each cast in this region relies on the superclass returning an object whose runtime type
        // is GlideRequest; any other type would throw ClassCastException.
        return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(skip);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.placeholder(drawable);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> fallback(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.fallback(resourceId);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> overrideSize(int width, int height) {
        // Forwards to override, with width first and height second.
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> signature(@NonNull Key signature) {
        return (GlideRequest<TranscodeType>) super.signature(signature);
    }

    @CheckResult
    @NonNull
    public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value) {
        // The shared type parameter Y ties the value to the option's type at compile time.
        return (GlideRequest<TranscodeType>) super.set(option, value);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> resourceClass(@NonNull Class<?> resourceClass) {
        // Forwards to the superclass decode method under a different name.
        return (GlideRequest<TranscodeType>) super.decode(resourceClass);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> decodeFormat(@NonNull DecodeFormat format) {
        // Forwards to the superclass format method under a different name.
        return (GlideRequest<TranscodeType>) super.format(format);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> centerCrop() {
        return (GlideRequest<TranscodeType>) super.centerCrop();
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> centerInside() {
        return (GlideRequest<TranscodeType>) super.centerInside();
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> fitCenter() {
        return (GlideRequest<TranscodeType>) super.fitCenter();
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> circleCrop() {
        return (GlideRequest<TranscodeType>) super.circleCrop();
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> dontAnimate() {
        return (GlideRequest<TranscodeType>) super.dontAnimate();
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.transform(transformation);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> dontTransform() {
        return (GlideRequest<TranscodeType>) super.dontTransform();
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> other) {
        // Calls super.apply(BaseRequestOptions), while GlideOptions.apply calls b; both adapter
        // overrides a and b below route here.
        return (GlideRequest<TranscodeType>) super.apply(other);
    }

    @NonNull
    public GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> builder) {
        return (GlideRequest<TranscodeType>) super.thumbnail(builder);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> thumbnailMultiplier(float f) {
        // Forwards to the float overload of thumbnail, so the number is a size multiplier rather
        // than a separate request.
        return (GlideRequest<TranscodeType>) super.thumbnail(f);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable Object object) {
        // The argument has type Object, so this reaches the general superclass load overload. The
        // typed variants below choose a more specific overload.
        return (GlideRequest<TranscodeType>) super.load(object);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> loadString(@Nullable String string) {
        // The static type String selects the superclass load(String) overload rather than
        // load(Object).
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> loadUri(@Nullable Uri uri) {
        // The static type Uri selects the load(Uri) overload.
        return (GlideRequest<TranscodeType>) super.load(uri);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> loadResource(
            @DrawableRes @Nullable @RawRes Integer resourceId) {
        // The boxed Integer may be null, and the argument is annotated as either a drawable or a
        // raw resource id.
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    @CheckResult
    @NonNull
    protected RequestBuilder c() {
        // Returns the File request from createFileRequest, typed as a plain RequestBuilder.
        return createFileRequest();
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> listener(
            @Nullable RequestListener<TranscodeType> requestListener) {
        // Passes a single listener through the superclass listener call, which replaces any
        // listeners already set; addListener below adds to them instead.
        return (GlideRequest<TranscodeType>) super.listener(requestListener);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> addListener(
            @Nullable RequestListener<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.addListener(requestListener);
    }

    @CheckResult
    public GlideRequest<TranscodeType> cloneRequest() {
        // Uses super.clone rather than clone, because clone is overridden below to call this
        // method and would otherwise recurse.
        return (GlideRequest<TranscodeType>) super.clone();
    }
    //endregion

    //region Glide Extension Method
    /**
     * @see CommonGlideExtension#overrideSize2
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> overrideSize2(int width, int height) {
        // Hands this builder and the size to CommonGlideExtension and casts whatever it returns.
        // The cast holds only if that result is a GlideRequest.
        return (GlideRequest<TranscodeType>) CommonGlideExtension.overrideSize2(this, width, height);
    }
    //endregion

    //region  Adapter for Object
    @CheckResult
    @NonNull
    public BaseRequestOptions b(@FloatRange float f) {
        // Each adapter below forwards to a typed method above. Here b(float) sets sizeMultiplier,
        // whereas a(float) near the end sets a thumbnail multiplier.
        return sizeMultiplier(f);
    }

    @CheckResult
    @NonNull
    public BaseRequestOptions a(boolean b) {
        // a(boolean) skips the memory cache, while b(boolean) restricts loading to the cache, even
        // though both take a boolean.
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
        // a(int) sets a placeholder, while b(int) below sets a fallback, for the same kind of
        // resource id.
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
        // i becomes the width and i1 the height.
        return overrideSize(i, i1);
    }

    @CheckResult
    @NonNull
    public BaseRequestOptions a(@NonNull Key key) {
        return signature(key);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> clone() {
        // The covariant return type gives callers a GlideRequest without a cast. The copy comes
        // from cloneRequest.
        return cloneRequest();
    }

    @CheckResult
    public BaseRequestOptions d() {
        return cloneRequest();
    }

    @CheckResult
    @NonNull
    public BaseRequestOptions a(@NonNull Option option, @NonNull Object o) {
        // Takes a raw Option and an Object value, so unlike the generic set above, the compiler
        // does not check that the two agree.
        return set(option, o);
    }

    @CheckResult
    @NonNull
    public BaseRequestOptions a(@NonNull Class aClass) {
        // Takes a raw Class and forwards it to resourceClass, which calls decode.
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
        // Both b(BaseRequestOptions) and a(BaseRequestOptions) below route to the same apply
        // method.
        return apply(baseRequestOptions);
    }

    @CheckResult
    @NonNull
    public RequestBuilder a(@NonNull BaseRequestOptions baseRequestOptions) {
        return apply(baseRequestOptions);
    }

    @CheckResult
    @NonNull
    public RequestBuilder b(@Nullable RequestListener requestListener) {
        // b(RequestListener) adds a listener through addListener, while a(RequestListener) at the
        // end replaces them through listener, even though both take the same type.
        return addListener(requestListener);
    }

    @NonNull
    public RequestBuilder a(@Nullable RequestBuilder builder) {
        return thumbnail(builder);
    }

    @CheckResult
    @NonNull
    public RequestBuilder a(float f) {
        // Forwards the float to thumbnailMultiplier, not sizeMultiplier; compare b(float) above.
        return thumbnailMultiplier(f);
    }

    @CheckResult
    @NonNull
    public RequestBuilder a(@Nullable Object o) {
        // a(Object), a(String), a(Uri) and a(Integer) each forward to the matching typed load
        // method, so the compile-time type of the argument decides which superclass overload runs.
        return load(o);
    }

    @CheckResult
    @NonNull
    public RequestBuilder a(@Nullable String s) {
        return loadString(s);
    }

    @CheckResult
    @NonNull
    public RequestBuilder a(@Nullable Uri uri) {
        return loadUri(uri);
    }

    @CheckResult
    @NonNull
    public RequestBuilder a(@DrawableRes @Nullable @RawRes Integer integer) {
        return loadResource(integer);
    }

    @CheckResult
    public RequestBuilder a() {
        // Returns the same copy as clone, typed as RequestBuilder.
        return cloneRequest();
    }

    @CheckResult
    @NonNull
    public RequestBuilder a(@Nullable RequestListener requestListener) {
        // Forwards to listener, which replaces existing listeners instead of adding to them.
        return listener(requestListener);
    }
    //endregion
}

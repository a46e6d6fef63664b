/*
 * A Glide RequestManager that hands out GlideRequest builders and keeps its default request
 * options as GlideOptions. The as method builds GlideRequest objects directly. The asBitmap,
 * asGif, asDrawable, asFile and loadString methods cast what the superclass returns. The
 * short-named methods at the end forward to those typed methods.
 */
package com.aldemex.activity.common.dataManager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * A {@link com.bumptech.glide.RequestManager} that hands out {@link GlideRequest} builders.
 */
public class GlideRequests extends RequestManager {

    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                           @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    // Wraps plain RequestOptions in GlideOptions before handing them to the manager.
    @Override
    protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
        // An object that is already a GlideOptions is stored as it is, without copying.
        if (requestOptions instanceof GlideOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            // Any other RequestOptions is merged into a new GlideOptions. The argument is only
            // read, and the stored options are always of the subclass type.
            super.setRequestOptions(new GlideOptions().apply(requestOptions));
        }
    }

    @CheckResult
    @NonNull
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Builds the request directly with the manager's glide and context and this manager, so
        // the result is a GlideRequest from the start.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Bitmap> asBitmap() {
        // The cast holds only if the superclass builds this request through as, which this class
        // overrides to return GlideRequest; asGif, asDrawable and asFile rely on the same path.
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @CheckResult
    @NonNull
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    /**
     * Loads the given string as a Drawable request.
     */
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> loadString(@Nullable String string) {
        // Forwards to the superclass load(String), which yields a Drawable request, hence the cast
        // to GlideRequest<Drawable>.
        return (GlideRequest<Drawable>) super.load(string);
    }

    @CheckResult
    @NonNull
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }

    @CheckResult
    @NonNull
    public RequestBuilder a(@NonNull Class resourceClass) {
        // Takes a raw Class, so the resource type of the returned builder is not checked by the
        // compiler.
        return as(resourceClass);
    }

    @CheckResult
    @NonNull
    public RequestBuilder a(@Nullable String s) {
        return loadString(s);
    }

    @CheckResult
    @NonNull
    public RequestBuilder g() {
        return asBitmap();
    }

    @CheckResult
    @NonNull
    public RequestBuilder h() {
        return asGif();
    }

    @CheckResult
    @NonNull
    public RequestBuilder i() {
        return asDrawable();
    }

    @CheckResult
    @NonNull
    public RequestBuilder j() {
        // Like the other short-named methods, it only forwards, here to asFile.
        return asFile();
    }
}

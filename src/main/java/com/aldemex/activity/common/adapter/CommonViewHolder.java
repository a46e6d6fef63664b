/*
 * ViewHolder for quick adapters that adds static setters for checkbox and progress views by id,
 * plus chainable image loading through the shared ImageLoaderProxy. The static setters cast the
 * found view, so the id must point to a CheckBox or a ProgressBar respectively.
 */
package com.aldemex.activity.common.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.IdRes;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;

/**
 * @Description 通用 ViewHolder
 */
public class CommonViewHolder extends BaseViewHolder {

    public CommonViewHolder(View view) {
        super(view);
    }

    /**
     * @param holder      {@link BaseViewHolder}
     * @param viewId      控件id{@link androidx.annotation.IdRes}
     * @param isChecked   是否选中
     */
    public static void setChecked(BaseViewHolder holder, int viewId, boolean isChecked) {
        ((CheckBox) holder.getView(viewId)).setChecked(isChecked);
    }

    /**
     * @param holder    {@link BaseViewHolder}
     * @param viewId    控件id{@link androidx.annotation.IdRes}
     * @param progress  进度
     */
    public static void setProgress(BaseViewHolder holder, int viewId, int progress) {
        ((ProgressBar) holder.getView(viewId)).setProgress(progress);
    }

    /**
     * Looks up the ImageView by id and delegates to the next overload, returning this so the call
     * can be chained with other setters.
     */
    public CommonViewHolder displayImage(@IdRes int viewId, String url) {
        ImageView imageView = getView(viewId);
        return displayImage(imageView, url);
    }

    /**
     * Loads the image through the proxy's display call with no placeholder supplied.
     */
    public CommonViewHolder displayImage(ImageView imageView, String url) {
        ImageLoaderProxy.getInstance().display(url, imageView);
        return this;
    }

    /**
     * errorId is passed to loadPlaceholder as the drawable to use as a placeholder.
     */
    public CommonViewHolder displayImage(ImageView imageView, String url, int errorId) {
        ImageLoaderProxy.getInstance().loadPlaceholder(url, imageView, errorId);
        return this;
    }

}

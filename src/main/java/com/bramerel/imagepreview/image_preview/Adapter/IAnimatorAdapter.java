/*
 * Declares how an image preview is opened from a source view of type T; the setters return the
 * adapter, so fit, style, status and container can be chained before open.
 */
package com.bramerel.imagepreview.image_preview.Adapter;

import android.app.Activity;
import android.view.View;

import com.bramerel.imagepreview.image_preview.IPreview;

import java.util.List;

/**
 * AnimatorAdapter
 *
 * @param <T> RecyclerView;ViewGroup
 */
public interface IAnimatorAdapter<T extends View> {
    /**
     * Opens the preview on the images list, starting at the page index position.
     */
    void open(Activity activity, List<String> images, int position);

    /**
     * 设置FIT 模式
     */
    IAnimatorAdapter setFit(IPreview.Fit fit);

    /**
     * 设置样式
     */
    IAnimatorAdapter setStyle(int style);

    /**
     * 预览模式
     *
     * @param status {@link com.bramerel.imagepreview.image_preview.IPreview.STATUS}
     */
    IAnimatorAdapter setStatus(IPreview.STATUS status);

    /**
     * 设置容器视图,动画过程中在其中查找背景视图
     */
    IAnimatorAdapter setContainer(View view);
}

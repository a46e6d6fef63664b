/*
 * Manages the loading, empty and error views for one root view. The Builder collects layout ids,
 * which default to the library layouts, plus optional prebuilt views; the manager then wraps the
 * root in a ReplaceLayoutHelper that swaps the state views in. Each state view is inflated from
 * its layout id the first time it is requested and then cached, so the getters and show methods
 * share one instance per state. restore puts the root back through the same helper.
 */
package com.aldemex.libvanke.varyview;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.CheckResult;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.aldemex.activity.R;

/**
 * 描述：替换页面错误、空数据页面
 *
 */
public class StatusLayoutManager {

    public static final @LayoutRes
    int DEFAULT_LOADING_LAYOUT = R.layout.layout_loading_view;
    public static final @LayoutRes
    int DEFAULT_EMPTY_LAYOUT = R.layout.layout_empty_view;
    public static final @LayoutRes
    int DEFAULT_ERROR_LAYOUT = R.layout.layout_error_view;

    public @LayoutRes
    int loadingLayoutId;
    public @LayoutRes
    int errorLayoutId;
    public @LayoutRes
    int emptyLayoutId;

    /**
     * The content view whose slot the state views take; it also supplies the Context used for
     * inflation.
     */
    public View rootView;
    public View loadingView;
    public View errorView;
    public View emptyView;

    //重置layout（所有状态的 layout） helper
    public IStatusLayoutHelper layoutHelper;

    /**
     * Created from rootView's context on the first inflation and reused after that.
     */
    public LayoutInflater inflater;

    private StatusLayoutManager(Builder builder) {
        this.rootView = builder.getRootView();
        this.loadingLayoutId = builder.getLoadingLayoutId();
        this.loadingView = builder.getLoadingView();
        this.emptyLayoutId = builder.getEmptyLayoutId();
        this.emptyView = builder.getEmptyView();
        this.errorLayoutId = builder.getErrorLayoutId();
        this.errorView = builder.getErrorView();
        // The helper records the root's parent and position now, so the root should already sit
        // where it is to be replaced.
        this.layoutHelper = new ReplaceLayoutHelper(this.rootView);
    }

    /**
     * A view supplied through the builder takes precedence; the layout id is used only while the
     * field is null.
     */
    public final void ensureLoadingView() {
        if (loadingView == null) {
            loadingView = inflateLayout(loadingLayoutId);
        }
    }

    public final void ensureErrorView() {
        if (errorView == null) {
            errorView = inflateLayout(errorLayoutId);
        }
    }

    public final void ensureEmptyView() {
        if (emptyView == null) {
            emptyView = inflateLayout(emptyLayoutId);
        }
    }

    /**
     * Getters inflate on demand, which lets callers fill a state view before showing it.
     */
    public View getLoadingView() {
        ensureLoadingView();
        return loadingView;
    }

    public View getErrorView() {
        ensureErrorView();
        return errorView;
    }

    public View getEmptyView() {
        ensureEmptyView();
        return emptyView;
    }

    public final View inflateLayout(@LayoutRes int layoutId) {
        if (inflater == null) {
            inflater = LayoutInflater.from(rootView.getContext());
        }
        // Inflated with a null parent, so the XML root's layout params are not applied; the helper
        // gives the view the root's params when it swaps it in.
        return inflater.inflate(layoutId, null);
    }

    public void restore() {
        layoutHelper.restoreView();
    }

    public void showLoading() {
        ensureLoadingView();
        layoutHelper.showView(loadingView);
    }

    public void showError() {
        ensureErrorView();
        layoutHelper.showView(errorView);
    }

    public void showEmpty() {
        ensureEmptyView();
        layoutHelper.showView(emptyView);
    }

    /**
     * Any view can be swapped in; the helper first detaches it from its current parent.
     */
    public void showView(@NonNull View customView) {
        layoutHelper.showView(customView);
    }

    public static int getDefaultLoadingLayout() {
        return DEFAULT_LOADING_LAYOUT;
    }

    public static int getDefaultEmptyLayout() {
        return DEFAULT_EMPTY_LAYOUT;
    }

    public static int getDefaultErrorLayout() {
        return DEFAULT_ERROR_LAYOUT;
    }

    /**
     * Only the loading layout, the empty layout and the empty view have setters. The error layout
     * and the loading and error views keep their defaults unless their public fields are assigned
     * directly.
     */
    public static final class Builder {
        public @LayoutRes
        int loadingLayoutId;
        public @LayoutRes
        int errorLayoutId;
        public @LayoutRes
        int emptyLayoutId;

        public View rootView;
        public View loadingView;
        public View errorView;
        public View emptyView;

        /**
         * Starts from the three default layouts, so build works without any setter.
         */
        public Builder(@NonNull View root) {
            rootView = root;
            loadingLayoutId = getDefaultLoadingLayout();
            emptyLayoutId = getDefaultEmptyLayout();
            errorLayoutId = getDefaultErrorLayout();
        }

        public Builder setLoadingLayoutId(@LayoutRes int id) {
            loadingLayoutId = id;
            return this;
        }

        public Builder setEmptyLayoutId(@LayoutRes int id) {
            emptyLayoutId = id;
            return this;
        }

        public Builder setEmptyView(@NonNull View customEmptyView) {
            emptyView = customEmptyView;
            return this;
        }

        private @LayoutRes
        int getLoadingLayoutId() {
            return loadingLayoutId;
        }

        private @LayoutRes
        int getEmptyLayoutId() {
            return emptyLayoutId;
        }

        private @LayoutRes
        int getErrorLayoutId() {
            return errorLayoutId;
        }

        private View getRootView() {
            return rootView;
        }

        private View getLoadingView() {
            return loadingView;
        }

        private View getEmptyView() {
            return emptyView;
        }

        private View getErrorView() {
            return errorView;
        }

        /**
         * Each call creates a new manager and a new ReplaceLayoutHelper for the same root.
         */
        @CheckResult
        @NonNull
        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}

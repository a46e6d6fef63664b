/*
 * A frame layout that keeps its first child as content and shows one state at a time: loading,
 * empty, error or content. State layouts are inflated from their resource ids the first time they
 * are shown, then cached by id and added as children. When empty or error layouts are first
 * inflated, their listener is told, so callers can fill the new view. After XML inflation,
 * children beyond the first are removed and loading is shown at once.
 */
package com.aldemex.libvanke.varyview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 *  集合了不同的状态布局
 */
public class StatusLayout extends FrameLayout {

    /**
     * State views are keyed by layout resource id, and the content by the content view's own id.
     */
    @SuppressLint("UseSparseArrays")
    Map<Integer, View> layoutViews = new HashMap<>();
    LayoutInflater layoutInflater;

    int emptyLayoutId;
    int loadingLayoutId;
    int errorLayoutId;
    int contentLayoutId;

    View.OnClickListener clickListener;

    OnInflateListener emptyInflateListener;
    OnInflateListener errorInflateListener;

    public interface OnInflateListener {
        void onInflate(View inflated);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        if (getChildCount() == 0) {
            return;
        }

        if (getChildCount() > 1) {
            removeViews(1, getChildCount() - 1);
        }

        View view = getChildAt(0);
        setContentView(view);

        showLoading();
    }

    private void setContentView(View view) {
        contentLayoutId = view.getId();
        layoutViews.put(contentLayoutId, view);
    }

    public void showLoading() {
        showLayoutById(loadingLayoutId);
    }

    public void showEmpty() {
        showLayoutById(emptyLayoutId);
    }

    public void showError() {
        showLayoutById(errorLayoutId);
    }

    public void showContent() {
        showLayoutById(contentLayoutId);
    }

    private void showLayoutById(int layoutId) {
        // Hides every cached view first, so only the requested view stays visible.
        for (View view : layoutViews.values()) {
            view.setVisibility(View.GONE);
        }

        View view = inflateLayout(layoutId);
        view.setVisibility(View.VISIBLE);
    }

    private View inflateLayout(int layoutId) {
        if (layoutViews.containsKey(layoutId)) {
            return layoutViews.get(layoutId);
        }

        // Inflated against this layout so its layout attributes resolve, but attached only by
        // addView. It starts gone so nothing appears before showLayoutById makes it visible.
        View layout = layoutInflater.inflate(layoutId, this, false);
        layout.setVisibility(GONE);
        addView(layout);
        layoutViews.put(layoutId, layout);

        // Listeners run only on this first inflation; later shows reuse the cached view without
        // calling them.
        if (layoutId == emptyLayoutId) {
            if (emptyInflateListener != null) {
                emptyInflateListener.onInflate(layout);
            }
        } else if (layoutId == errorLayoutId) {
            if (errorInflateListener != null) {
                errorInflateListener.onInflate(layout);
            }
        }
        return layout;
    }

    protected StatusLayout() {
        super(null);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutInflater = LayoutInflater.from(context);
    }
}

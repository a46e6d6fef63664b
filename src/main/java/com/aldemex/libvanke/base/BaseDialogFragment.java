/*
 * Gives dialog fragments a shared setup: the view is inflated from the subclass's layout id, then
 * an RxManager is activated and a CommonInteractorView is built over the loading target or the
 * whole view, before the subclass wires its views. The IInteractorView methods forward to that
 * wrapper, so the fragment itself can be handed to requests as their view. The RxManager is
 * activated in each onViewCreated and disposed in onDestroyView, so its lifetime follows the view
 * rather than the fragment.
 */
package com.aldemex.libvanke.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.util.ToastUtils;
import com.aldemex.libvanke.varyview.CommonInteractorView;
import com.aldemex.libvanke.varyview.IInteractorView;

/**
 * DialogFragment 基类：布局来自 getContentViewLayoutID()，视图创建后回调 initViewsAndEvents()；
 * 加载与错误状态作用在 getLoadingTargetView()（为空时是整个视图）上，也作为 IInteractorView 交给请求
 */
public abstract class BaseDialogFragment extends DialogFragment implements IInteractorView {

    public RxManager mRxManager = new RxManager();
    protected IInteractorView mInteractorView;

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents();

    protected View getLoadingTargetView() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getContentViewLayoutID();
        // A layout id of 0 falls back to the DialogFragment default instead of inflating;
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return layoutId != 0 ? inflater.inflate(layoutId, container, false) : super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRxManager.activate();
        View target = getLoadingTargetView();
        // Built only once the view exists, so the target may be a child of it; a new wrapper
        // replaces the old one each time a view is created.
        mInteractorView = new CommonInteractorView(getContext(), target != null ? target : view);
        // Runs last, when mInteractorView is already set, so subclasses may show loading or errors
        // from inside it.
        initViewsAndEvents();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mRxManager.dispose();
    }

    @Override
    public void showLoading(String text) {
        // mInteractorView stays null until onViewCreated, so calls made before then are ignored.
        if (mInteractorView != null) {
            mInteractorView.showLoading(text);
        }
    }

    @Override
    public void showEmpty(String text, int iconResId, String buttonText, View.OnClickListener listener) {
        if (mInteractorView != null) {
            mInteractorView.showEmpty(text, iconResId, buttonText, listener);
        }
    }

    @Override
    public void showError(String text, int iconResId, String retryText, View.OnClickListener onRetryClickListener) {
        if (mInteractorView != null) {
            mInteractorView.showError(text, iconResId, retryText, onRetryClickListener);
        }
    }

    @Override
    public void restore() {
        if (mInteractorView != null) {
            mInteractorView.restore();
        }
    }

    @Override
    public void showProgressDialog() {
        if (mInteractorView != null) {
            mInteractorView.showProgressDialog();
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (mInteractorView != null) {
            mInteractorView.dismissProgressDialog();
        }
    }

    @Override
    public void showToast(String text) {
        // Goes straight to ToastUtils without the null check, so it does not wait for the view.
        ToastUtils.getInstance().showText(text);
    }
}

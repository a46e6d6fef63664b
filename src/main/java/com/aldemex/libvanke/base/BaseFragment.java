/*
 * Gives fragments a shared lifecycle: onAttach keeps the context, onCreateView inflates
 * getLayoutId(), and onViewCreated activates the RxManager, optionally registers with the default
 * EventBus, calls initViews, builds the interactor wrapper, then calls initListeners and initData
 * in that order. onResume and onPause turn the lifecycle into visibility hooks, and the
 * firstVisible flag picks the first-time path or the repeat path. onDestroyView undoes the
 * EventBus registration and disposes the RxManager, so both last as long as one view.
 */
package com.aldemex.libvanke.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.util.ToastUtils;
import com.aldemex.libvanke.varyview.CommonInteractorView;
import com.aldemex.libvanke.varyview.IInteractorView;

/**
 * Fragment 基类：布局来自 getLayoutId()，视图创建后依次回调 initViews()、initListeners()、
 * initData()。第一次可见时回调 onFirstUserVisible() 与 loadData()，之后每次可见回调
 * onUserVisible()，每次可见/不可见都回调 onVisible()/onInvisible()。
 * 加载、空、错误状态交给作用在 getLoadingTargetView()（为空时是整个视图）上的界面。
 */
public abstract class BaseFragment extends Fragment implements IInteractorView {

    protected Context mContext;
    public RxManager mRxManager = new RxManager();
    protected IInteractorView mInteractorView;
    /**
     * Reset to true in every onViewCreated, so a fragment whose view is rebuilt, for example when
     * it comes back from the back stack, runs onFirstUserVisible and loadData again on its next
     * resume.
     */
    private boolean firstVisible = true;

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    protected void initListeners() {
    }

    protected void initData() {
    }

    protected void loadData() {
    }

    protected void onFirstUserVisible() {
    }

    protected void onUserVisible() {
    }

    protected void onUserInvisible() {
    }

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    protected View getLoadingTargetView() {
        return null;
    }

    /** True: the fragment takes EventBus events while its view exists. */
    protected boolean isBindEventBus() {
        // Read in both onViewCreated and onDestroyView, so it must return the same value each time
        // for register and unregister to stay paired.
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        // A layout id of 0 falls back to the Fragment default instead of inflating; attachToRoot
        // is false because the fragment manager attaches the view itself.
        return layoutId != 0 ? inflater.inflate(layoutId, container, false) : super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRxManager.activate();
        firstVisible = true;
        if (isBindEventBus()) {
            // Registered before initViews, so events can arrive as early as initViews; EventBus
            // throws on register if the class declares no @Subscribe method.
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        initViews();
        // the loading target is often a view that initViews binds
        View target = getLoadingTargetView();
        // Built between initViews and initListeners, so the show and restore calls work in
        // initListeners and initData but are ignored inside initViews.
        mInteractorView = new CommonInteractorView(getContext(), target != null ? target : view);
        initListeners();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: the first resume after a view is created calls onFirstUserVisible, loadData,
        // then onVisible; every later resume calls onUserVisible, then onVisible.
        if (firstVisible) {
            firstVisible = false;
            onFirstUserVisible();
            loadData();
        } else {
            onUserVisible();
        }
        onVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every pause fires both hooks; there is no first-time branch here, unlike onResume.
        onUserInvisible();
        onInvisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isBindEventBus()) {
            // Guarded by the same check as in onViewCreated, so unregister runs only where
            // register ran.
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        mRxManager.dispose();
    }

    @Override
    public void showLoading(String text) {
        // mInteractorView stays null until onViewCreated, so these calls are ignored before then.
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
        ToastUtils.getInstance().showText(text);
    }
}

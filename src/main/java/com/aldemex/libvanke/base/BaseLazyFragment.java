/*
 * Base fragment that builds its view from a layout ID or a supplied View, wires an IInteractorView
 * for loading, error and empty states, and turns lifecycle and visibility-hint calls into
 * onUserVisible and onUserInvisible callbacks. The constructor takes an RxManager from
 * RxManagerPool, and onDestroy hands it back. onViewCreated builds the interactor view before the
 * subclass init hooks run, and optional EventBus registration made there is undone in
 * onDestroyView. The first onUserVisible(true) waits on two calls to initPrepare, one from
 * onActivityCreated and one from the first visible hint, and fires on whichever of them comes
 * second.
 */
package com.aldemex.libvanke.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.umeng.analytics.MobclickAgent;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.data.RxManagerPool;
import com.aldemex.libvanke.varyview.CommonInteractorView;
import com.aldemex.libvanke.varyview.IInteractorView;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseLazyFragment extends Fragment implements IInteractorView {

    protected Context mContext = null;
    /**
     * Because TAG_LOG is static, it holds the simple name of whichever subclass instance ran
     * onCreate most recently.
     */
    protected static String TAG_LOG;

    protected IInteractorView mInteractorView;

    /**
     * The first initPrepare call sets this; a later call sees it true and reports the first
     * visibility. Nothing in this class resets it.
     */
    protected boolean isPrepared;

    protected RxManager mRxManager;

    private static int NORMAL_MODE = 0;

    private static int ADAPTER_MODE = 1;

    private boolean isFirstResume = true;

    /**
     * This sends the first visible hint to initPrepare, and isFirstInvisible marks the first
     * invisible hint with true.
     */
    private boolean isFirstVisible = true;

    private boolean isFirstInvisible = true;

    private boolean hasShow = false;

    private int MODE = NORMAL_MODE;

    public BaseLazyFragment() {
        // The manager is taken at construction, before any lifecycle call, and goes back to the
        // pool in onDestroy; subclasses use it for subscriptions made between those points.
        mRxManager = RxManagerPool.getInstance().obtainManager();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG_LOG = this.getClass().getSimpleName();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //获取当前Fragment的布局文件资源ID
        int contentViewLayoutId = getContentViewLayoutID();
        // A nonzero layout ID wins. With 0, a View from getContentViewLayout is used, and if that
        // is null the Fragment default view is returned.
        if (contentViewLayoutId != 0) {
            return inflater.inflate(contentViewLayoutId, container, false);
        } else {
            View view=getContentViewLayout();
            if(view!=null){
                return view;
            }
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This is built before the hooks below so that initViewsAndEvents can already call
        // showLoading and the other state methods, which do nothing until it is set.
        mInteractorView = getInteractorView(getLoadingTargetView());
        onBeforeInitView();
        initViewsAndEvents();
        // Registration follows view setup. onDestroyView unregisters only if isBindEventBusHere
        // still returns true, so that method should return a fixed value.
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }
    }

    public void onBeforeInitView(){

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This is the second half of the lazy start: if the first visible hint already arrived,
        // this call triggers onUserVisible(true). A later onActivityCreated, for example after the
        // view is recreated, triggers it again.
        initPrepare();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Analytics page timing is keyed by the canonical class name and closed with the same key
        // in onPause.
        MobclickAgent.onPageStart(this.getClass().getCanonicalName());
        if (isFirstResume) {
            isFirstResume = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getCanonicalName());
    }

    /**
     * 设置Fragment要显示的布局
     *
     * @return 布局的layoutId
     */
    public abstract int getContentViewLayoutID();

    public View getContentViewLayout(){
        return null;
    }

    public abstract void initViewsAndEvents();

    /**
     * 是否使用EventBus默认为不使用
     *
     * @return true绑定
     */
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The manager is disposed and offered back to the pool, where another fragment may receive
        // it.
        RxManagerPool.getInstance().recycleManager(mRxManager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * In a pager, setUserVisibleHint(true) can arrive before onActivityCreated: the hint then sets
     * isPrepared, and onActivityCreated calls onUserVisible(true). With no visibility hint, only
     * onActivityCreated calls this, so onUserVisible(true) is not raised from here.
     */
    private synchronized void initPrepare() {
        if (isPrepared) {
            onUserVisible(true);
        } else {
            isPrepared = true;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Any visibility hint switches the fragment to adapter mode.
        MODE = ADAPTER_MODE;
        // The first visible hint goes through initPrepare, and later visible hints call
        // onUserVisible(false). Invisible hints pass true only the first time, and that can come
        // before the first visible hint.
        if (isVisibleToUser) {
            if (isFirstVisible) {
                isFirstVisible = false;
                initPrepare();
            } else {
                onUserVisible(false);
            }
        } else {
            onUserInvisible(isFirstInvisible);
            if (isFirstInvisible) {
                isFirstInvisible = false;
            }
        }
    }

    /**
     * 当界面可见的时候执行
     */
    public abstract void onUserVisible(boolean firstVisible);

    /**
     * 当界面对用户不可见的时候执行
     */
    public abstract void onUserInvisible(boolean firstInvisible);

    public void readyGo(Class<?> clazz) {
        // When the fragment is not attached, this returns without starting anything.
        if (getContext() == null) {
            return;
        }
        Intent intent = new Intent(getContext(), clazz);
        startActivity(intent);
    }

    /**
     * Unlike readyGo, this builds the intent from getActivity with no attached check first.
     */
    public void readyGoForResult(Class<?> clazz, int requestCode) {
        Intent intent = new Intent(getActivity(), clazz);
        startActivityForResult(intent, requestCode);
    }


    public void readyGo(Class<?> clazz, Bundle bundle) {
        if (getContext() == null) {
            return;
        }
        Intent intent = new Intent(getContext(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public abstract View getLoadingTargetView();

    /**
     * This factory can be overridden; by default it binds a CommonInteractorView to the host
     * activity and to the view from getLoadingTargetView.
     */
    public IInteractorView getInteractorView(View view) {
        return new CommonInteractorView(getActivity(), view);
    }

    @Override
    public void showLoading(String msg) {
        // Each state method forwards to mInteractorView and does nothing before onViewCreated has
        // set it.
        if (mInteractorView != null) {
            mInteractorView.showLoading(msg);
        }
    }

    @Override
    public void restore() {
        if (mInteractorView != null) {
            mInteractorView.restore();
        }
    }

    @Override
    public void showError(String text, int imageId, String btnText, View.OnClickListener onClickListener) {
        if (mInteractorView != null) {
            mInteractorView.showError(text, imageId, btnText, onClickListener);
        }
    }

    @Override
    public void showEmpty(String text, int imageId, String btnText, View.OnClickListener onClickListener) {
        if (mInteractorView != null) {
            mInteractorView.showEmpty(text, imageId, btnText, onClickListener);
        }
    }

    public void showEmpty(String text) {
        // Shorthand that passes image ID 0, empty button text and no click listener.
        showEmpty(text, 0, "", null);
    }

    @Override
    public void showToast(String text) {
        if (mInteractorView != null) {
            mInteractorView.showToast(text);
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
}

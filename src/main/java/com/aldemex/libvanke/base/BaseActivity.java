/*
 * Base Activity that runs one fixed setup order in onCreate: ARouter injection, Intent extras,
 * content view, default status bar, EventBus registration, then the interactor view and
 * initViewsAndEvents. The interactor view normally wraps the loading target before
 * initViewsAndEvents runs, and after it when asking for the target throws. The IInteractorView
 * methods forward to that view once it exists. onDestroy disposes the RxManager's subscriptions
 * and unregisters EventBus under the same flag.
 */
package com.aldemex.libvanke.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.util.ToastUtils;
import com.aldemex.libvanke.util.statusbar.StatusBarFontHelper;
import com.aldemex.libvanke.varyview.CommonInteractorView;
import com.aldemex.libvanke.varyview.IInteractorView;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity 基类：布局来自 getContentViewLayout() 或 getContentViewLayoutID()，之后回调
 * initViewsAndEvents()。加载、空、错误状态与进度框交给 getInteractorView() 给出的界面，
 * 默认作用在 getLoadingTargetView()（为空时是整个内容）上；订阅在销毁时释放。
 */
public abstract class BaseActivity extends AppCompatActivity implements IInteractorView {

    protected Context mContext;
    protected static String TAG_LOG;
    public RxManager mRxManager = new RxManager();
    /**
     * Null until onCreate sets it; the forwarding methods check for this.
     */
    protected IInteractorView mInteractorView;

    /**
     * Returning 0 sets no layout unless getContentViewLayout gives a view.
     */
    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents(Bundle savedInstanceState);

    /**
     * 直接给出整个内容视图时覆写；为 null 时用 getContentViewLayoutID()
     */
    protected View getContentViewLayout() {
        return null;
    }

    /**
     * 在设置布局前读取 Intent 参数
     */
    protected void handleExtra() {
        // Extras are read before the layout is set, so fields filled here are ready for
        // initViewsAndEvents.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }
    }

    /**
     * 由 handleExtra() 在设置布局前传入 Intent 的 extras（有时才调用）
     */
    protected void getBundleExtras(Bundle extras) {
    }

    /**
     * 界面含敏感数字（密码、验证码）时覆写返回 true
     */
    public boolean hasSenseDigit() {
        return false;
    }

    /**
     * Read in both onCreate and onDestroy, so it must return the same value both times for
     * register and unregister to pair.
     */
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * When true, ARouter fills the annotated fields before handleExtra runs.
     */
    protected boolean isARouterParamInjectHere() {
        return false;
    }

    /**
     * 返回 true 时不设置默认的白底深色字状态栏
     */
    protected boolean isStatusBarCustom() {
        return false;
    }

    public RxManager getRxManager() {
        return mRxManager;
    }

    /**
     * 返回 false 时返回键不关闭界面
     */
    public boolean canBack() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Returning false from canBack swallows the back press entirely.
        if (canBack()) {
            super.onBackPressed();
        }
    }

    /**
     * 弹窗式界面覆写返回 true：进出场动画用主题里 xml 定义的窗口动画
     */
    public boolean isUseAnimEnterAndExitXml() {
        return false;
    }

    /**
     * 显示加载、空、错误状态的视图；为 null 时用整个内容视图
     */
    protected View getLoadingTargetView() {
        return null;
    }

    protected IInteractorView getInteractorView(View contentView) {
        return new CommonInteractorView(this, contentView);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG_LOG = this.getClass().getSimpleName();
        mContext = this;
        if (isARouterParamInjectHere()) {
            ARouter.getInstance().inject(this);
        }
        handleExtra();
        // A view from getContentViewLayout wins; with neither that view nor a layout id, no
        // content is set.
        View contentView = getContentViewLayout();
        if (contentView != null) {
            setContentView(contentView);
        } else if (getContentViewLayoutID() != 0) {
            setContentView(getContentViewLayoutID());
        }
        // Default white status bar with dark icons unless the subclass opts out.
        if (!isStatusBarCustom()) {
            StatusBarFontHelper.setStatusBarDarkFont(this, true);
            StatusBarFontHelper.setStatusBarColor(this, Color.WHITE, 0);
        }
        if (isBindEventBusHere()) {
            // Registered before initViewsAndEvents, so events posted during setup reach this
            // screen.
            EventBus.getDefault().register(this);
        }
        View target;
        try {
            target = getLoadingTargetView();
        } catch (RuntimeException notYet) {
            // a target that initViewsAndEvents finds (HousesActivity's lateinit pager): asked for after it
            initViewsAndEvents(savedInstanceState);
            mInteractorView = getInteractorView(loadingTarget(getLoadingTargetView()));
            return;
        }
        // Normal path: the interactor view exists before initViewsAndEvents, so setup code can
        // already show loading.
        mInteractorView = getInteractorView(loadingTarget(target));
        initViewsAndEvents(savedInstanceState);
    }

    /**
     * A null target falls back to the first child of android.R.id.content, which is the root of
     * the set layout, or null when no content was set.
     */
    private View loadingTarget(View target) {
        if (target == null) {
            ViewGroup content = findViewById(android.R.id.content);
            target = content != null && content.getChildCount() > 0 ? content.getChildAt(0) : null;
        }
        return target;
    }

    @Override
    protected void onDestroy() {
        // The RxManager's subscriptions are disposed after the platform's teardown.
        super.onDestroy();
        mRxManager.dispose();
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    /**
     * A null bundle adds no extras.
     */
    public void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void readyGoThenKill(Class<?> clazz) {
        readyGoThenKill(clazz, null);
    }

    public void readyGoThenKill(Class<?> clazz, Bundle bundle) {
        // Starts the next screen before finishing this one.
        readyGo(clazz, bundle);
        finish();
    }

    public void readyGoForResult(Class<?> clazz, int requestCode) {
        readyGoForResult(clazz, requestCode, null);
    }

    public void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void showLoading(String text) {
        // Does nothing if called before onCreate has built the interactor view.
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
        // Toasts go through ToastUtils and do not need the interactor view.
        ToastUtils.getInstance().showText(text);
    }
}

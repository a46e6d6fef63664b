/*
 * Toolbar activity base that also serves older screens. getContentViewLayout builds the same
 * toolbar frame as the other toolbar bases, plus a round right-hand button, and
 * getChildContentViewLayoutID and getTopTitle fall back to the getLayoutId and getToolbarTitle
 * hooks. initViewsAndEvents binds ButterKnife fields and then calls initData. showTips shows a
 * message in the shared tip view and schedules one auto-dismiss through tipsRunnable, and
 * updatePageData hands paged list results to mCommonView.
 */
package com.aldemex.activity.common.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.adapter.QuickMultiAdapter;
import com.aldemex.activity.common.component.LottieInteractorView;
import com.aldemex.activity.common.utils.AppUtils;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.varyview.IInteractorView;

import java.util.List;

/**
 * 根据Toolbar要求实现的Activity基类
 */
public abstract class BaseToolbarActivity extends BaseCommonActivity implements ICommonView {
    protected Toolbar mToolbar;
    protected TextView mRightMenuTv;
    protected ImageView mRightMenuImg;
    protected QMUIRoundButton mRightMenuButton;
    // 状态控制弹框
    private View mTipView;
    private RelativeLayout mRootView;
    protected RelativeLayout mWholeRl;
    protected CommonViewImpl mCommonView = new CommonViewImpl();
    // The older screens' name for mRxManager
    protected RxManager rxManager = mRxManager;

    @Override
    public void handleExtra() {
        super.handleExtra();
    }

    /**
     * 获取Content View布局
     */
    @Override
    public View getContentViewLayout() {
        // The root must be a RelativeLayout for the cast; the frame is inflated without a parent.
        mRootView = (RelativeLayout) View.inflate(this, R.layout.activity_base_toolbar, null);
        mWholeRl = mRootView.findViewById(R.id.whole_layout_ll);
        mToolbar = mRootView.findViewById(R.id.toolbar);
        // With the default hooks, getTopTitle returns null, so the toolbar gets an empty title.
        if (getTopTitle() == null) {
            mToolbar.setTitle("");
        } else {
            mToolbar.setTitle(getTopTitle());
        }
        mToolbar.setNavigationIcon(R.mipmap.img_topbar_back_normal);
        // Added before the lookups below, which find the right menu text, image and button inside
        // the toolbar.
        addMenuLayout();
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mRightMenuTv = mToolbar.findViewById(R.id.right_menu_tv);
        mRightMenuImg = mToolbar.findViewById(R.id.right_menu_img);
        mRightMenuButton = mToolbar.findViewById(R.id.right_menu_button);
        // Back-arrow clicks go through onBackPressed, so the keyboard is hidden first.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        int childLayoutId = getChildContentViewLayoutID();
        // With the default getLayoutId of 0, no child content is added.
        if (childLayoutId > 0) {
            View childContentView = LayoutInflater.from(this).inflate(childLayoutId, mRootView, false);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.toolbar);
            childContentView.setLayoutParams(layoutParams);
            // Index 1 places the full-size content, pinned below the toolbar, after the frame's
            // first child; the frame must already hold one child.
            mRootView.addView(childContentView, 1);
        }
        mTipView = mRootView.findViewById(R.id.tip_view);
        PageTipUtil.showPageTip(this.getClass(), mTipView);
        return mRootView;
    }

    public void initRefresh(SmartRefreshLayout smartRefreshLayout) {
        if (mCommonView != null) {
            mCommonView.initRefreshLayout(smartRefreshLayout);
        }
    }

    public void setCloseToolbar() {
        // Only the icon changes; a click still calls onBackPressed.
        mToolbar.setNavigationIcon(R.mipmap.topbar_close_black);
    }

    public void setNullToolbar() {
        // Clearing the listener as well leaves the navigation area with no back action.
        mToolbar.setNavigationIcon(null);
        mToolbar.setNavigationOnClickListener(null);
    }

    private void addMenuLayout() {
        View menuView = LayoutInflater.from(this).inflate(R.layout.tool_bar_content, mToolbar, false);
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(DisplayUtil.dp2px(this, 150f), Toolbar.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.RIGHT;
        mToolbar.addView(menuView, layoutParams);
    }

    public void setMenuEnable(boolean enable) {
        mRightMenuTv.setEnabled(enable);
        // The text color follows the enabled state: V4_Z1 when enabled, V4_F2 when disabled.
        mRightMenuTv.setTextColor(ContextCompat.getColor(this, enable ? R.color.V4_Z1 : R.color.V4_F2));
    }

    public void showRightImgMenu(@DrawableRes int imgRes, View.OnClickListener onClickListener) {
        mRightMenuImg.setVisibility(View.VISIBLE);
        mRightMenuImg.setImageResource(imgRes);
        mRightMenuImg.setOnClickListener(onClickListener);
    }

    public void showRightTvMenu(String text, View.OnClickListener onClickListener) {
        mRightMenuTv.setVisibility(View.VISIBLE);
        mRightMenuTv.setText(text);
        mRightMenuTv.setOnClickListener(onClickListener);
    }

    public void showRightTvMenu(@StringRes int textId, @ColorRes int colorRes, View.OnClickListener onClickListener) {
        mRightMenuTv.setVisibility(View.VISIBLE);
        mRightMenuTv.setText(textId);
        // 设置颜色
        mRightMenuTv.setTextColor(ContextCompat.getColor(this, colorRes));
        mRightMenuTv.setOnClickListener(onClickListener);
    }

    public void setRightMenuButton(@StringRes int textId, View.OnClickListener onClickListener) {
        // A textId of 0 hides the button, and a null listener keeps whatever listener was set
        // before.
        if (textId != 0) {
            mRightMenuButton.setVisibility(View.VISIBLE);
            mRightMenuButton.setText(textId);
        } else {
            mRightMenuButton.setVisibility(View.GONE);
        }
        if (onClickListener != null) {
            mRightMenuButton.setOnClickListener(onClickListener);
        }
    }

    public void setRightMenuButtonEnable(boolean enable) {
        if (mRightMenuTv != null) {
            mRightMenuButton.setEnabled(enable);
        }
    }

    /**
     * The content below the toolbar; the older screens name it getLayoutId.
     */
    protected int getChildContentViewLayoutID() {
        // The default getLayoutId returns 0, which leaves only the toolbar frame.
        return getLayoutId();
    }

    /**
     * The toolbar title; the older screens name it getToolbarTitle.
     */
    public CharSequence getTopTitle() {
        return getToolbarTitle();
    }

    protected int getLayoutId() {
        return 0;
    }

    public CharSequence getToolbarTitle() {
        return null;
    }

    /**
     * The older screens set themselves up in initData once the content is in place.
     */
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // their @BindView fields, through the generated <Screen>_ViewBinding
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind, so the bound fields are already set when initData starts.
        initData(savedInstanceState);
    }

    protected void initData(Bundle savedInstanceState) {
    }

    public void launchActivity(Class<?> clazz, Bundle bundle) {
        readyGo(clazz, bundle);
    }

    @Override
    public int getContentViewLayoutID() {
        return 0;
    }


    @Override
    public IInteractorView getInteractorView(View contentView) {
        return new LottieInteractorView(this, contentView);
    }

    public void setTitleCenter() {
        // getTopTitle must not be null here, or toString throws; with the default getToolbarTitle
        // it is null.
        String temp = getTopTitle().toString();
        CharSequence orgTitle = mToolbar.getTitle();
        // The title is set to the plain string so its TextView can be found by text. For the title
        // "Orders", the child TextView showing "Orders" gets centered gravity and WRAP_CONTENT by
        // MATCH_PARENT params.
        mToolbar.setTitle(temp);
        for (int i = 0; i < mToolbar.getChildCount(); i++) {
            View childView = mToolbar.getChildAt(i);
            if (childView instanceof TextView) {
                TextView titleTextView = (TextView) childView;
                if (temp.equals(titleTextView.getText())) {
                    titleTextView.setGravity(Gravity.CENTER);
                    Toolbar.LayoutParams params = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    params.gravity = Gravity.CENTER;
                    titleTextView.setLayoutParams(params);
                }
            }
            // Puts back the title that was set before, so the displayed text does not change.
            mToolbar.setTitle(orgTitle);
        }
    }

    @Override
    public void onBackPressed() {
        AppUtils.hideSoftInput(this);
        super.onBackPressed();
    }

    /**
     * Passes one page of results with its index, size and total to mCommonView; the next overload
     * does the same for a multi-type adapter.
     */
    public <T> void updatePageData(SmartRefreshLayout smartRefreshLayout, QuickAdapter<T> quickAdapter, List<T> list, int pageIndex, int pageSize, int total) {
        if (mCommonView != null) {
            mCommonView.updateListPage(smartRefreshLayout, quickAdapter, list, pageIndex, pageSize, total);
        }
    }

    public <T> void updatePageData(SmartRefreshLayout smartRefreshLayout, QuickMultiAdapter<T> quickAdapter, List<T> list, int pageIndex, int pageSize, int total) {
        if (mCommonView != null) {
            mCommonView.updateMultiListPage(smartRefreshLayout, quickAdapter, list, pageIndex, pageSize, total);
        }
    }

    /**
     * Kept in a field so the same instance can be removed before each repost and again in
     * onDestroy.
     */
    private Runnable tipsRunnable = this::dismissWarningView;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        com.aldemex.libvanke.util.AppUtils.removeCallbacks(tipsRunnable);
    }

    public void showTips(String message) {
        showWarningView(message);
        // Removing first keeps only one pending dismiss: two showTips calls 1 second apart hide
        // the tip 3 seconds after the second call.
        com.aldemex.libvanke.util.AppUtils.removeCallbacks(tipsRunnable);
        com.aldemex.libvanke.util.AppUtils.postDelayed(tipsRunnable, 3 * 1000L);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Bound after super, so commonView sees the content view that was just set.
        mCommonView.setInteractorView(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        mCommonView.setInteractorView(this);
    }

    public void showWarningView(String message) {
        // mTipView is set only in getContentViewLayout, so tips need that frame to exist.
        PageTipUtil.showTip(mTipView, message);
    }

    public void dismissWarningView() {
        PageTipUtil.hide(mTipView);
    }
}

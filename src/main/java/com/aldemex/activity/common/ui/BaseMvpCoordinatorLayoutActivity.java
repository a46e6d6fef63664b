/*
 * MVP counterpart of the collapsing-toolbar base, with the presenter type taken from the generic
 * parameter of BaseMVPActivity. getContentViewLayout builds the shell, title, toolbar, right-menu
 * views and child content in the same steps as BaseCoordinatorLayoutActivity. It exposes the views
 * as public fields but offers no menu, subtitle or tip setters. The CommonViewImpl helper is bound
 * on each setContentView call. It is set up for refresh through initRefresh when the shell has a
 * refresh layout.
 */
package com.aldemex.activity.common.ui;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.aldemex.activity.R;
import com.aldemex.activity.common.component.LottieInteractorView;
import com.aldemex.libvanke.mvp.BaseMVPActivity;
import com.aldemex.libvanke.mvp.BasePresenter;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.varyview.IInteractorView;

public abstract class BaseMvpCoordinatorLayoutActivity<P extends BasePresenter> extends BaseMVPActivity<P> implements ICommonView {

    public LinearLayout mContentLayout;
    public CoordinatorLayout mCoordinatorLayout;
    public AppBarLayout mAppBarLayout;
    public CollapsingToolbarLayout mCollapsingToolbarLayout;
    public Toolbar mToolbar;
    public TextView mSubTitleTv;
    public TextView mSmallTv;
    public SmartRefreshLayout mRefreshLayout;

    public TextView mRightMenuTv;
    public ImageView mRightMenuImg;
    public ImageView mRightMenuImgTwo;
    public QMUIRoundButton mRightMenuButton;
    public FrameLayout mRightMenuLayoutTwo;
    public ImageView mToolbarBg;

    public View mTipView;

    public CommonViewImpl mCommonView = new CommonViewImpl();

    /**
     * Return false to put the child layout into content_constraint instead of the refresh layout.
     * It is read twice while the shell is built, so it should return the same value both times.
     */
    public boolean containRefreshLayout() {
        return true;
    }

    @Override
    public View getContentViewLayout() {
        int layoutId = containRefreshLayout() ? R.layout.activity_base_coordinator_with_refresh_layout : R.layout.activity_base_coordinator_layout;
        // The parent is null, so the shell root is built standalone and returned at the end.
        mContentLayout = (LinearLayout) LayoutInflater.from(this).inflate(layoutId, null);
        mTipView = mContentLayout.findViewById(R.id.tip_view);
        mCoordinatorLayout = (CoordinatorLayout) mContentLayout.findViewById(R.id.coordinator_layout);

        mAppBarLayout = (AppBarLayout) mCoordinatorLayout.findViewById(R.id.app_bar_layout);
        mCollapsingToolbarLayout = (CollapsingToolbarLayout) mCoordinatorLayout.findViewById(R.id.collapsing_toolbar_layout);

        mCollapsingToolbarLayout.setExpandedTitleTypeface(Typeface.DEFAULT_BOLD);
        mCollapsingToolbarLayout.setCollapsedTitleTypeface(Typeface.DEFAULT_BOLD);
        mCollapsingToolbarLayout.setExpandedTitleColor(ContextCompat.getColor(this, R.color.V4_F1));
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(this, R.color.V4_F1));

        mToolbar = (Toolbar) mCoordinatorLayout.findViewById(R.id.toolbar);
        mToolbarBg = mCollapsingToolbarLayout.findViewById(R.id.toolbar_bg);

        // Default back icon; the navigation click set below calls onBackPressed.
        mToolbar.setNavigationIcon(R.mipmap.img_topbar_back_normal);
        mSmallTv = mCoordinatorLayout.findViewById(R.id.small_title_tv);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Must come before the right-menu lookups, which only find views inside the layout this
        // call adds.
        addMenuLayout();

        mRightMenuTv = mToolbar.findViewById(R.id.right_menu_tv);
        mRightMenuImg = mToolbar.findViewById(R.id.right_menu_img);
        mRightMenuButton = mToolbar.findViewById(R.id.right_menu_button);

        mRightMenuLayoutTwo = mToolbar.findViewById(R.id.right_menu_layout_second);
        mRightMenuImgTwo = mToolbar.findViewById(R.id.right_menu_img_second);

        mSubTitleTv = (TextView) mCoordinatorLayout.findViewById(R.id.sub_title_tv);
        mRefreshLayout = (SmartRefreshLayout) mCoordinatorLayout.findViewById(R.id.refresh_layout);

        CharSequence topTitle = getTopTitle();
        if (!TextUtils.isEmpty(topTitle)) {
            mCollapsingToolbarLayout.setTitle(topTitle);
        }

        int contentLayoutId = getChildContentViewLayoutId();
        // An id of zero or less skips the child layout, leaving only the shell.
        if (contentLayoutId > 0) {
            if (containRefreshLayout()) {
                LayoutInflater.from(this).inflate(contentLayoutId, mRefreshLayout, true);
            } else {
                ConstraintLayout constraintLayout = mContentLayout.findViewById(R.id.content_constraint);
                // Inflated without attaching and given MATCH_PARENT constraint params, then added
                // at index 0 beneath any existing children of content_constraint.
                View contentView = LayoutInflater.from(this).inflate(contentLayoutId, constraintLayout, false);
                ConstraintLayout.LayoutParams layoutParams2 = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                contentView.setLayoutParams(layoutParams2);
                constraintLayout.addView(contentView, 0);
            }
        }
        // Shows the page tip for the concrete subclass's class.
        PageTipUtil.showPageTip(getClass(), mTipView);
        if (mRefreshLayout != null) {
            initRefresh(mRefreshLayout);
        }
        return mContentLayout;
    }

    /**
     * Adds tool_bar_content to the right of the toolbar at full height, with a width of 150
     * converted through DisplayUtil.dp2px; no id is set on the added view.
     */
    private void addMenuLayout() {
        int frameHeight = ViewGroup.LayoutParams.MATCH_PARENT;
        int frameWidth = 150;
        View rightMenuLayout = LayoutInflater.from(this).inflate(R.layout.tool_bar_content, mToolbar, false);
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(DisplayUtil.dp2px(this, frameWidth), frameHeight);
        params.gravity = Gravity.RIGHT;
        mToolbar.addView(rightMenuLayout, params);
    }

    /**
     * The content comes from getContentViewLayout; subclasses give their layout through
     * getChildContentViewLayoutId.
     */
    @Override
    public int getContentViewLayoutID() {
        return 0;
    }

    @Override
    public void handleExtra() {
        super.handleExtra();
    }

    /**
     * contentview 在初始化之前会调用此方法，返回要显示的子contentview
     */
    public abstract int getChildContentViewLayoutId();

    /**
     * 顶部标题
     */
    public abstract CharSequence getTopTitle();

    /**
     * Called from getContentViewLayout only when refresh_layout was found; override it to change
     * the refresh setup.
     */
    public void initRefresh(SmartRefreshLayout refreshLayout) {
        mCommonView.initRefreshLayout(refreshLayout);
    }

    @Override
    public IInteractorView getInteractorView(View contentView) {
        return new LottieInteractorView(this, contentView);
    }

    /**
     * Both overloads rebind the helper to this activity after the superclass has set the view.
     */
    @Override
    public void setContentView(View root) {
        super.setContentView(root);
        mCommonView.setInteractorView(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        mCommonView.setInteractorView(this);
    }
}

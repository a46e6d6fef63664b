/*
 * Activity base that builds a collapsing-toolbar page in code. getContentViewLayout inflates one
 * of two shell layouts and wires up the app bar, toolbar, right-hand menu and subtitle views. It
 * then inflates the subclass layout from getChildContentViewLayoutId into either the refresh
 * layout or a constraint container. Subclasses pick the shell by overriding containRefreshLayout
 * and supply the title through getTopTitle. The view fields cached during that build back the
 * title, subtitle, menu, tip and toolbar-background setters, so those setters only work after
 * getContentViewLayout has run. Paging goes through a CommonViewImpl that is bound to this
 * activity whenever setContentView runs.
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

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.adapter.QuickMultiAdapter;
import com.aldemex.activity.common.component.LottieInteractorView;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.common.widget.view.NoMoreFooterView;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.varyview.IInteractorView;

import java.util.List;

public abstract class BaseCoordinatorLayoutActivity extends BaseCommonActivity implements ICommonView {

    /**
     * Root of the inflated shell; getContentViewLayout returns it and searches it for the tip view
     * and the constraint container.
     */
    protected LinearLayout mContentLayout;
    protected CoordinatorLayout mCoordinatorLayout;
    protected AppBarLayout mAppBarLayout;
    protected CollapsingToolbarLayout mCollapsingToolbarLayout;
    protected Toolbar mToolbar;
    protected TextView mSubTitleTv;
    protected TextView mSmallTv;
    /**
     * Null if the inflated shell has no refresh_layout view; the null check before initRefresh in
     * getContentViewLayout allows for that.
     */
    protected SmartRefreshLayout mRefreshLayout;

    /**
     * The right-hand menu views live in tool_bar_content, which addMenuLayout adds to the toolbar,
     * so they can only be found after that call.
     */
    protected TextView mRightMenuTv;
    protected ImageView mRightMenuImg;
    protected ImageView mRightMenuImgTwo;
    protected QMUIRoundButton mRightMenuButton;
    protected FrameLayout mRightMenuLayoutTwo;
    /**
     * Background image inside the collapsing toolbar; setToolBarBg fills it and
     * setToolBarBgInVisible shows or hides it.
     */
    private ImageView mToolbarBg;

    /**
     * Paging and refresh helper: both setContentView overloads bind it to this activity, and
     * initRefresh and updatePageData delegate to it.
     */
    protected CommonViewImpl mCommonView = new CommonViewImpl();

    /**
     * Tip view taken from the shell and passed to PageTipUtil for the page tip, warnings and
     * centered messages.
     */
    private View mTipView;

    /**
     * Override to return false for the shell without a refresh layout, which puts the child layout
     * into content_constraint. getContentViewLayout reads this twice, once to pick the shell and
     * once to pick the child's parent, so it should return the same value both times.
     */
    public boolean containRefreshLayout() {
        return true;
    }

    @Override
    public View getContentViewLayout() {
        // The shell is inflated with a null parent, so it is built standalone and returned at the
        // end for the caller to attach.
        int layoutId = containRefreshLayout() ? R.layout.activity_base_coordinator_with_refresh_layout : R.layout.activity_base_coordinator_layout;
        mContentLayout = (LinearLayout) LayoutInflater.from(this).inflate(layoutId, null);
        mTipView = mContentLayout.findViewById(R.id.tip_view);

        mCoordinatorLayout = (CoordinatorLayout) mContentLayout.findViewById(R.id.coordinator_layout);

        mAppBarLayout = (AppBarLayout) mCoordinatorLayout.findViewById(R.id.app_bar_layout);
        mCollapsingToolbarLayout = (CollapsingToolbarLayout) mCoordinatorLayout.findViewById(R.id.collapsing_toolbar_layout);

        // Expanded and collapsed titles both use bold type and the V4_F1 color, so the title keeps
        // the same look as the bar collapses.
        mCollapsingToolbarLayout.setExpandedTitleTypeface(Typeface.DEFAULT_BOLD);
        mCollapsingToolbarLayout.setCollapsedTitleTypeface(Typeface.DEFAULT_BOLD);
        mCollapsingToolbarLayout.setExpandedTitleColor(ContextCompat.getColor(this, R.color.V4_F1));
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(this, R.color.V4_F1));

        mToolbar = (Toolbar) mCoordinatorLayout.findViewById(R.id.toolbar);
        // Looked up inside the collapsing toolbar rather than the coordinator layout.
        mToolbarBg = mCollapsingToolbarLayout.findViewById(R.id.toolbar_bg);

        mToolbar.setNavigationIcon(R.mipmap.img_topbar_back_normal);
        mSmallTv = mCoordinatorLayout.findViewById(R.id.small_title_tv);
        // The toolbar becomes the support action bar; the null check guards getSupportActionBar
        // before the up arrow is turned on.
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The default navigation click calls onBackPressed; setLeftButton replaces this listener,
        // and passing null there leaves the icon with no click action.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Must run before the right-menu lookups below, because those views exist only in the
        // layout this call adds to the toolbar.
        addMenuLayout();
        mRightMenuTv = mToolbar.findViewById(R.id.right_menu_tv);
        mRightMenuImg = mToolbar.findViewById(R.id.right_menu_img);
        mRightMenuButton = mToolbar.findViewById(R.id.right_menu_button);

        mRightMenuLayoutTwo = mToolbar.findViewById(R.id.right_menu_layout_second);
        mRightMenuImgTwo = mToolbar.findViewById(R.id.right_menu_img_second);

        mSubTitleTv = (TextView) mCoordinatorLayout.findViewById(R.id.sub_title_tv);
        mRefreshLayout = (SmartRefreshLayout) mCoordinatorLayout.findViewById(R.id.refresh_layout);

        // A null or empty title leaves the collapsing toolbar title unset.
        CharSequence topTitle = getTopTitle();
        if (!TextUtils.isEmpty(topTitle)) {
            mCollapsingToolbarLayout.setTitle(topTitle);
        }

        // An id of zero or less means the subclass adds no child layout, and only the shell is
        // shown.
        int contentLayoutId = getChildContentViewLayoutId();
        if (contentLayoutId > 0) {
            if (containRefreshLayout()) {
                // Attached directly as a child of the refresh layout.
                LayoutInflater.from(this).inflate(contentLayoutId, mRefreshLayout, true);
            } else {
                ConstraintLayout constraintLayout = mContentLayout.findViewById(R.id.content_constraint);
                // Inflated without attaching so that fresh MATCH_PARENT constraint params can
                // replace the child root's own ones. It is then inserted at index 0, so it is
                // drawn beneath any views already in content_constraint.
                View contentView = LayoutInflater.from(this).inflate(contentLayoutId, constraintLayout, false);
                ConstraintLayout.LayoutParams contentParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                contentView.setLayoutParams(contentParams);
                constraintLayout.addView(contentView, 0);
            }
        }
        // Passes the concrete subclass's class rather than this base class, together with the tip
        // view.
        PageTipUtil.showPageTip(getClass(), mTipView);
        // Refresh setup runs last, after the child content has been placed.
        if (mRefreshLayout != null) {
            initRefresh(mRefreshLayout);
        }
        return mContentLayout;
    }

    /**
     * Adds tool_bar_content to the toolbar, right-aligned at full toolbar height, with a width of
     * 150 converted through DisplayUtil.dp2px. The added layout is given the base_toolbar_menu id.
     */
    private void addMenuLayout() {
        int frameHeight = ViewGroup.LayoutParams.MATCH_PARENT;
        int frameWidth = 150;
        // Inflated against the toolbar without attaching, so Toolbar.LayoutParams with right
        // gravity can be applied in addView.
        View rightMenuLayout = LayoutInflater.from(this).inflate(R.layout.tool_bar_content, mToolbar, false);
        rightMenuLayout.setId(R.id.base_toolbar_menu);
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(DisplayUtil.dp2px(this, frameWidth), frameHeight);
        params.gravity = Gravity.RIGHT;
        mToolbar.addView(rightMenuLayout, params);
    }

    /**
     * The content is built in getContentViewLayout; subclasses give their layout through
     * getChildContentViewLayoutId, not here.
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
     * Called from getContentViewLayout only when a refresh layout was found; override it to set up
     * the refresh layout differently.
     */
    public void initRefresh(SmartRefreshLayout refreshLayout) {
        mCommonView.initRefreshLayout(refreshLayout);
    }

    /**
     * The overload is chosen by adapter type: QuickMultiAdapter goes to updateMultiListPage and
     * QuickAdapter goes to updateListPage.
     */
    public <T> void updatePageData(SmartRefreshLayout refreshLayout, QuickMultiAdapter<T> adapter, List<T> dataList, int page,
                                   int pageSize, int totalCount) {
        if (mCommonView != null) {
            mCommonView.updateMultiListPage(refreshLayout, adapter, dataList, page, pageSize, totalCount);
        }
    }

    public <T> void updatePageData(SmartRefreshLayout refreshLayout, QuickAdapter<T> adapter, List<T> dataList, int page,
                                   int pageSize, int totalCount) {
        mCommonView.updateListPage(refreshLayout, adapter, dataList, page, pageSize, totalCount);
    }

    @Override
    public IInteractorView getInteractorView(View contentView) {
        return new LottieInteractorView(this, contentView);
    }

    /**
     * Shows the subtitle and raises the expanded title's bottom margin to 36 dp to leave room for
     * it. A null or empty subtitle hides the view and puts the margin back to 24 dp.
     */
    private void updateSubTitleLayout(CharSequence subTitle) {
        if (!TextUtils.isEmpty(subTitle)) {
            mSubTitleTv.setVisibility(View.VISIBLE);
            mSubTitleTv.setText(subTitle);
            mCollapsingToolbarLayout.setExpandedTitleMarginBottom(DisplayUtil.dp2px(this, 36f));
        } else {
            mSubTitleTv.setVisibility(View.GONE);
            mCollapsingToolbarLayout.setExpandedTitleMarginBottom(DisplayUtil.dp2px(this, 24f));
        }
    }

    /**
     * Works like updateSubTitleLayout but sets a 50 dp margin when a subtitle is shown, leaving
     * more room below the expanded title.
     */
    private void updateTopSubTitleLayout(CharSequence subTitle) {
        if (!TextUtils.isEmpty(subTitle)) {
            mSubTitleTv.setVisibility(View.VISIBLE);
            mSubTitleTv.setText(subTitle);
            mCollapsingToolbarLayout.setExpandedTitleMarginBottom(DisplayUtil.dp2px(this, 50f));
        } else {
            mSubTitleTv.setVisibility(View.GONE);
            mCollapsingToolbarLayout.setExpandedTitleMarginBottom(DisplayUtil.dp2px(this, 24f));
        }
    }

    /**
     * contentview 在初始化之前会调用此方法，返回要显示的子contentview
     */
    public abstract int getChildContentViewLayoutId();

    /**
     * 顶部标题，可能会在调用setTitle 更新
     */
    public abstract CharSequence getTopTitle();

    /**
     * A null or empty title is ignored, so this cannot clear the current title.
     */
    public void setTopTitle(CharSequence topTitle) {
        if (!TextUtils.isEmpty(topTitle)) {
            mCollapsingToolbarLayout.setTitle(topTitle);
        }
    }

    public void setSubTitle(CharSequence subTitle) {
        updateSubTitleLayout(subTitle);
    }

    public void setTopSubTitle(CharSequence subTitle) {
        updateTopSubTitleLayout(subTitle);
    }

    /**
     * The listener passed on is null, which removes the back action that getContentViewLayout
     * installed.
     */
    public void setLeftButton(@DrawableRes int highlightResourceID) {
        setLeftButton(highlightResourceID, null);
    }

    /**
     * A zero resource removes the navigation icon. The listener is always replaced, even when it
     * is null.
     */
    public void setLeftButton(@DrawableRes int highlightResourceID, View.OnClickListener listener) {
        if (highlightResourceID == 0)
            mToolbar.setNavigationIcon(null);
        else
            mToolbar.setNavigationIcon(highlightResourceID);
        mToolbar.setNavigationOnClickListener(listener);
    }

    /**
     * Image-only form: text id 0 hides the text menu.
     */
    public void setRightButton(@DrawableRes int highlightResourceID, View.OnClickListener listener) {
        setRightButton(0, 0, highlightResourceID, listener);
    }

    /**
     * Image-only form for the second image slot; text id 0 hides the shared text menu.
     */
    public void setRightButtonTwo(@DrawableRes int highlightResourceID, View.OnClickListener listener) {
        setRightButtonTwo(0, 0, highlightResourceID, listener);
    }

    /**
     * Text-only form: drawable 0 hides the first image menu.
     */
    public void setRightTextViewButton(@StringRes int idResource, @ColorRes int idColor, View.OnClickListener listener) {
        setRightButton(idResource, idColor, 0, listener);
    }

    /**
     * All ids are zero and the listener is null, so both the text and the image are hidden while
     * their earlier click listeners stay attached.
     */
    public void setRightTextViewButtonInvisible() {
        setRightButton(0, 0, 0, null);
    }

    /**
     * Each view is shown only when its resource id is non-zero and hidden otherwise, and a color
     * of 0 keeps the current text color. The one listener goes on both the text and the image, and
     * a null listener leaves the previous listeners in place. Example: setRightButton(0, 0, icon,
     * l) hides the text, shows the icon and sets l on both views.
     */
    public void setRightButton(@StringRes int idResource, @ColorRes int idColor, @DrawableRes int highlightResourceID, View.OnClickListener listener) {
        if (idResource != 0) {
            mRightMenuTv.setVisibility(View.VISIBLE);
            mRightMenuTv.setText(idResource);
            if (idColor != 0) {
                mRightMenuTv.setTextColor(ContextCompat.getColor(this, idColor));
            }
        } else {
            mRightMenuTv.setVisibility(View.GONE);
        }
        if (highlightResourceID != 0) {
            mRightMenuImg.setVisibility(View.VISIBLE);
            mRightMenuImg.setImageResource(highlightResourceID);
        } else {
            mRightMenuImg.setVisibility(View.GONE);
        }
        if (listener != null) {
            mRightMenuImg.setOnClickListener(listener);
            mRightMenuTv.setOnClickListener(listener);
        }
    }

    /**
     * Like setRightButton, but it drives the second image and its frame instead of the first
     * image. The text menu is shared with setRightButton, so a zero text id here also hides text
     * set there.
     */
    public void setRightButtonTwo(@StringRes int idResource, @ColorRes int idColor, @DrawableRes int highlightResourceID, View.OnClickListener listener) {
        if (idResource != 0) {
            mRightMenuTv.setVisibility(View.VISIBLE);
            mRightMenuTv.setText(idResource);
            if (idColor != 0) {
                mRightMenuTv.setTextColor(ContextCompat.getColor(this, idColor));
            }
        } else {
            mRightMenuTv.setVisibility(View.GONE);
        }
        if (highlightResourceID != 0) {
            mRightMenuLayoutTwo.setVisibility(View.VISIBLE);
            mRightMenuImgTwo.setVisibility(View.VISIBLE);
            mRightMenuImgTwo.setImageResource(highlightResourceID);
        } else {
            mRightMenuLayoutTwo.setVisibility(View.GONE);
            mRightMenuImgTwo.setVisibility(View.GONE);
        }
        if (listener != null) {
            mRightMenuImgTwo.setOnClickListener(listener);
            mRightMenuTv.setOnClickListener(listener);
        }
    }

    /**
     * Enabled text is colored V4_Z1 and disabled text V4_F3, which overrides any color given
     * through setRightButton.
     */
    public void setRightMenuTvEnable(boolean isEnable) {
        if (mRightMenuTv != null) {
            mRightMenuTv.setEnabled(isEnable);
            if (isEnable) {
                mRightMenuTv.setTextColor(ContextCompat.getColor(this, R.color.V4_Z1));
            } else {
                mRightMenuTv.setTextColor(ContextCompat.getColor(this, R.color.V4_F3));
            }
        }
    }

    public void setRightMenuButtonEnable(boolean isEnable) {
        if (mRightMenuTv != null) {
            mRightMenuButton.setEnabled(isEnable);
        }
    }

    /**
     * A zero id hides the round button; a null listener keeps the previous one.
     */
    public void setRightMenuButton(@StringRes int idResource, View.OnClickListener listener) {
        if (idResource != 0) {
            mRightMenuButton.setVisibility(View.VISIBLE);
            mRightMenuButton.setText(idResource);
        } else {
            mRightMenuButton.setVisibility(View.GONE);
        }
        if (listener != null) {
            mRightMenuButton.setOnClickListener(listener);
        }
    }

    /**
     * Both overloads bind the helper to this activity after the superclass has set the view, so
     * paging calls work whichever overload is used.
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

    /**
     * All footers are cleared first; when load-more is off, a NoMoreFooterView is then added. Any
     * other footer the adapter had is therefore dropped in both cases.
     */
    public void setEnableLoadMore(QuickAdapter adapter, boolean isEnable) {
        NoMoreFooterView footer = new NoMoreFooterView(this);
        adapter.removeAllFooterView();
        if (!isEnable) {
            adapter.addFooterView(footer);
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableLoadMore(isEnable);
        }
    }

    /**
     * Turns pull-to-refresh and load-more on or off together. mRefreshLayout is used without a
     * null check, so this needs the refresh shell.
     */
    public void setRefreshLayoutEnable(boolean enabled) {
        mRefreshLayout.setEnableRefresh(enabled);
        mRefreshLayout.setEnableLoadMore(enabled);
    }

    /**
     * The three tip methods act on the shell's tip view: show a warning, hide it, or show a
     * centered message.
     */
    public void showWarningView(String warning) {
        PageTipUtil.showTip(mTipView, warning);
    }

    public void dismissWarningView() {
        PageTipUtil.hide(mTipView);
    }

    public void showNormalView(String info) {
        PageTipUtil.showCenterTip(mTipView, info);
    }

    /**
     * Unlike setRightButton, this takes a plain string and always sets the listener, even when it
     * is null.
     */
    public void showRightTvMenu(String str, View.OnClickListener listener) {
        mRightMenuTv.setVisibility(View.VISIBLE);
        mRightMenuTv.setText(str);
        mRightMenuTv.setOnClickListener(listener);
    }

    /**
     * Takes a raw drawable id and always sets the listener, even when it is null.
     */
    public void showRightImgMenu(int id, View.OnClickListener listener) {
        mRightMenuImg.setVisibility(View.VISIBLE);
        mRightMenuImg.setImageResource(id);
        mRightMenuImg.setOnClickListener(listener);
    }

    /**
     * Loads the image at imgPath into the toolbar background through the shared ImageLoaderProxy
     * instance.
     */
    public void setToolBarBg(String imgPath) {
        ImageLoaderProxy.getInstance().loadImage(imgPath, mToolbarBg);
    }

    /**
     * True makes the background visible; false sets it to GONE, so it no longer takes part in
     * layout.
     */
    public void setToolBarBgInVisible(boolean isVisible) {
        mToolbarBg.setVisibility(isVisible?View.VISIBLE:View.GONE);
    }
}

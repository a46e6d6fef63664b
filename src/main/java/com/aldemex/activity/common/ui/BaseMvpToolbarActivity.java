/*
 * Builds an activity screen around a shared toolbar frame. getContentViewLayout inflates that
 * frame, wires the back arrow and a right-hand menu area into the toolbar, and then places the
 * subclass's layout below the toolbar. It also shows any page tip for the concrete class.
 * Subclasses supply the title and child layout through the two abstract methods, and the public
 * view fields stay null until getContentViewLayout has run. Each setContentView overload binds
 * commonView to this activity.
 */
package com.aldemex.activity.common.ui;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.Toolbar;

import com.aldemex.activity.R;
import com.aldemex.activity.common.component.LottieInteractorView;
import com.aldemex.activity.common.utils.AppUtils;
import com.aldemex.libvanke.mvp.BaseMVPActivity;
import com.aldemex.libvanke.mvp.BasePresenter;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.varyview.IInteractorView;

/**
 * 根据Toolbar要求实现的Activity基类
 */
public abstract class BaseMvpToolbarActivity<P extends BasePresenter> extends BaseMVPActivity<P> implements ICommonView {
    public Toolbar toolbar;
    public TextView rightMenuTv;
    public ImageView rightMenuImg;
    // 状态控制弹框
    public View tipView;
    public RelativeLayout rootView;
    public RelativeLayout wholeLayout;
    public CommonViewImpl commonView = new CommonViewImpl();

    @Override
    public void handleExtra() {
        super.handleExtra();
    }

    /**
     * 获取Content View布局
     */
    @Override
    public View getContentViewLayout() {
        // The cast requires the layout's root to be a RelativeLayout; it is inflated with no
        // parent and returned as the whole screen.
        rootView = (RelativeLayout) View.inflate(this, R.layout.activity_base_toolbar, null);
        wholeLayout = rootView.findViewById(R.id.whole_layout_ll);
        toolbar = rootView.findViewById(R.id.toolbar);
        // A null title becomes an empty string, so the toolbar shows no text.
        if (getTopTitle() == null) {
            toolbar.setTitle("");
        } else {
            toolbar.setTitle(getTopTitle());
        }
        toolbar.setNavigationIcon(R.mipmap.img_topbar_back_normal);
        // The menu area goes into the toolbar first, because the right menu lookups below search
        // the toolbar's own children.
        addMenuLayout();
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // Up is enabled only when an action bar is present; navigation clicks go through
            // onBackPressed, so the soft keyboard is hidden first.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        rightMenuTv = toolbar.findViewById(R.id.right_menu_tv);
        rightMenuImg = toolbar.findViewById(R.id.right_menu_img);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        int childLayoutId = getChildContentViewLayoutID();
        // An ID of zero or less means no child layout, which leaves just the frame.
        if (childLayoutId > 0) {
            // Inflating against rootView without attaching gives the view RelativeLayout params,
            // which are then replaced by full-size params pinned below the toolbar.
            View childContentView = LayoutInflater.from(this).inflate(childLayoutId, rootView, false);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.toolbar);
            childContentView.setLayoutParams(layoutParams);
            // Index 1 puts the content after the frame's first child; rootView must already hold
            // one child, or addView throws.
            rootView.addView(childContentView, 1);
        }
        tipView = rootView.findViewById(R.id.tip_view);
        // The tip is chosen per concrete class, so each subclass gets its own page tip.
        PageTipUtil.showPageTip(this.getClass(), tipView);
        return rootView;
    }

    private void addMenuLayout() {
        View menuView = LayoutInflater.from(this).inflate(R.layout.tool_bar_content, toolbar, false);
        // The menu area is 150dp wide and as tall as the toolbar, and it is held at the right
        // edge.
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(DisplayUtil.dp2px(this, 150f), Toolbar.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.RIGHT;
        toolbar.addView(menuView, layoutParams);
    }

    public void showRightImgMenu(@DrawableRes int imgRes, View.OnClickListener onClickListener) {
        rightMenuImg.setVisibility(View.VISIBLE);
        rightMenuImg.setImageResource(imgRes);
        rightMenuImg.setOnClickListener(onClickListener);
    }

    public abstract int getChildContentViewLayoutID();

    public abstract CharSequence getTopTitle();

    @Override
    public int getContentViewLayoutID() {
        return 0;
    }


    @Override
    public IInteractorView getInteractorView(View contentView) {
        return new LottieInteractorView(this, contentView);
    }

    @Override
    public void onBackPressed() {
        AppUtils.hideSoftInput(this);
        super.onBackPressed();
    }

    public Runnable tipsRunnable = this::dismissWarningView;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending dismiss, so it cannot run against tipView after destroy.
        com.aldemex.libvanke.util.AppUtils.removeCallbacks(tipsRunnable);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Binding comes after super, so the content view is in place when commonView takes this
        // activity.
        commonView.setInteractorView(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        commonView.setInteractorView(this);
    }


    public void dismissWarningView() {
        PageTipUtil.hide(tipView);
    }
}

/*
 * Toolbar activity base whose header can also show a main title, a subtitle, a round title image
 * and a user avatar. getContentViewLayout inflates a LinearLayout frame, looks up these header
 * views, sets up the toolbar and its right menu area, and inserts the subclass layout after the
 * frame's first child. Each show method makes its header view visible and fills it, so it needs
 * getContentViewLayout to have run first. Each setContentView overload binds commonView to this
 * activity.
 */
package com.aldemex.activity.common.ui;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.Toolbar;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.aldemex.activity.R;
import com.aldemex.activity.common.utils.AppUtils;
import com.aldemex.activity.common.utils.DefaultImageUtil;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.common.widget.commonview.ZZEAvatarView;
import com.aldemex.activity.model.oldResponse.User;
import com.aldemex.libvanke.util.DisplayUtil;

/**
 * 根据Toolbar要求实现的Activity基类
 */
public abstract class BaseToolbarWithIconActivity extends BaseCommonActivity implements ICommonView {
    public Toolbar toolbar;

    public TextView rightMenuTv;
    public ImageView rightMenuImg;

    public QMUIRadiusImageView2 titleImage;

    public ZZEAvatarView avatarView;

    public TextView mainTitleTv;
    public TextView subtitleTv;

    public LinearLayout wholeLayout;

    public CommonViewImpl commonView = new CommonViewImpl();

    public void showMainTitle(String title) {
        mainTitleTv.setVisibility(View.VISIBLE);
        mainTitleTv.setText(title);
    }

    public void showSubtitle(String title) {
        subtitleTv.setVisibility(View.VISIBLE);
        subtitleTv.setText(title);
    }

    public void showTitleImage(String url, String placeKey) {
        titleImage.setVisibility(View.VISIBLE);
        // The placeholder comes from placeKey through DefaultImageUtil and is passed to the loader
        // along with url.
        ImageLoaderProxy.getInstance().loadPlaceholder(url, titleImage, DefaultImageUtil.getDefaultImageRes(placeKey));
    }

    public void showAvatar(User user) {
        avatarView.setVisibility(View.VISIBLE);
        avatarView.setUser(user);
    }

    public void initRefresh(SmartRefreshLayout smartRefreshLayout) {
        if (commonView != null) {
            commonView.initRefreshLayout(smartRefreshLayout);
        }
    }

    @Override
    public void handleExtra() {
        super.handleExtra();
    }

    @Override
    public View getContentViewLayout() {
        // Unlike the other toolbar bases, the root is a LinearLayout, so child content is placed
        // by order rather than by a below rule.
        LinearLayout rootView = (LinearLayout) View.inflate(this, R.layout.activity_base_toolbar_with_icon, null);

        wholeLayout = rootView.findViewById(R.id.whole_layout_ll);
        toolbar = rootView.findViewById(R.id.toolbar);

        titleImage = rootView.findViewById(R.id.title_riv);
        avatarView = rootView.findViewById(R.id.avatar_riv);
        mainTitleTv = rootView.findViewById(R.id.main_title_tv);
        subtitleTv = rootView.findViewById(R.id.subtitle_tv);

        // A null title becomes an empty string, so no text shows.
        if (getTopTitle() == null) {
            toolbar.setTitle("");
        } else {
            toolbar.setTitle(getTopTitle());
        }
        toolbar.setNavigationIcon(R.mipmap.img_topbar_back_normal);
        // The menu is added before the lookups below, which search the toolbar's children for the
        // right menu views.
        addMenuLayout();
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        rightMenuTv = toolbar.findViewById(R.id.right_menu_tv);
        rightMenuImg = toolbar.findViewById(R.id.right_menu_img);
        // Navigation clicks go through onBackPressed, so the keyboard is hidden before going back.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        int childLayoutId = getChildContentViewLayoutID();
        if (childLayoutId > 0) {
            // Inflated against the LinearLayout without attaching, the view keeps the size given
            // in its XML and needs no extra params.
            View childContentView = LayoutInflater.from(this).inflate(childLayoutId, rootView, false);

            // Index 1 puts it after the frame's first child, so the frame must already hold one
            // child.
            rootView.addView(childContentView, 1);
        }

        return rootView;
    }

    /**
     * Declared final, so subclasses cannot change how the 150dp right-aligned menu area is added;
     * getContentViewLayout calls it before setting the action bar.
     */
    public final void addMenuLayout() {
        View menuView = LayoutInflater.from(this).inflate(R.layout.tool_bar_content, toolbar, false);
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
    public void onBackPressed() {
        AppUtils.hideSoftInput(this);
        super.onBackPressed();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        commonView.setInteractorView(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        commonView.setInteractorView(this);
    }

}

/*
 * Builds each screen's view tree in code instead of from a single layout ID: getContentViewLayout
 * inflates a root holding a top bar and a content container. It can wrap the page in a refresh
 * layout, then inflates the subclass layout and adds the right-side menu, the title and a back
 * button. Subclasses supply getChildContentViewLayoutID and getTopTitle, and can turn on the
 * refresh wrapper through containRefreshLayout. Paging and empty-state work go to the shared
 * commonView, which receives this activity as its interactor view each time setContentView runs.
 * The menu, title and close-button fields stay null until getContentViewLayout has run, so the
 * helper methods below depend on it running first.
 */
package com.aldemex.activity.common.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.component.LottieInteractorView;
import com.aldemex.activity.common.utils.AppUtils;
import com.aldemex.activity.common.widget.ShakeSmartRefreshLayout;
import com.aldemex.baseui.helper.TopBarHelper;
import com.aldemex.baseui.widget.ThemeUtils;
import com.aldemex.libvanke.varyview.IInteractorView;

import java.util.List;

public abstract class BaseTopBarActivity extends BaseCommonActivity
        implements ICommonView {

    /**
     * Set only when containRefreshLayout returns true; otherwise it stays null.
     */
    public SmartRefreshLayout refreshLayout;
    /**
     * Created with the object, so the default CommonViewImpl constructor reads its empty-state
     * string from App.getInstance() before any lifecycle method runs.
     */
    public CommonViewImpl commonView = new CommonViewImpl();

    public QMUIWindowInsetLayout rootLayout;
    public RelativeLayout contentContainer;
    public QMUITopBarLayout topBarLayout;
    public QMUIAlphaImageButton closeButton;
    public QMUIQQFaceView titleView;
    public TextView rightMenuText;
    public QMUIRoundButton rightMenuButton;
    public ImageView rightMenuImage;
    public QMUIRoundButton bottomButton;
    public TopBarHelper topBarHelper;

    @Override
    public int getContentViewLayoutID() {
        // Reports no layout ID (0); the view tree is built in getContentViewLayout instead.
        return 0;
    }

    public abstract int getChildContentViewLayoutID();

    @Override
    public IInteractorView getInteractorView(View view) {
        return new LottieInteractorView(this, view);
    }

    @Override
    public void handleExtra() {
        super.handleExtra();
    }

    /**
     * Subclasses override this to return true when the page content should sit inside a
     * pull-to-refresh layout.
     */
    public boolean containRefreshLayout() {
        return false;
    }

    @Override
    public View getContentViewLayout() {
        // Inflated with no parent, so the root's own layout params come from the later
        // setContentView call and not from this inflate.
        rootLayout = (QMUIWindowInsetLayout) View.inflate(this, R.layout.activity_center_toolbar_layout, null);
        contentContainer = rootLayout.findViewById(R.id.container);
        topBarLayout = rootLayout.findViewById(R.id.topbar);
        topBarHelper = new TopBarHelper(topBarLayout);

        // Child content goes into this container: the plain content container by default, or the
        // refresh layout when one is made.
        ViewGroup rootContainer = contentContainer;
        if (containRefreshLayout()) {
            refreshLayout = new ShakeSmartRefreshLayout(this);
            // initRefresh runs right after this, and the default path through
            // CommonViewImpl.initRefreshLayout turns load-more back off and installs the header
            // and footer.
            refreshLayout.setEnableLoadMore(true);
            rootContainer = refreshLayout;
            contentContainer.addView(rootContainer, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            initRefresh(refreshLayout);
        }
        //设置标题
        titleView = topBarHelper.getTitleView();
        // Caps the title at 150 dp and cuts overflow with a trailing ellipsis, so a long title
        // stays narrow.
        titleView.setMaxWidth(ConvertUtils.dp2px(150));
        titleView.setEllipsize(TextUtils.TruncateAt.END);

        int layoutId = getChildContentViewLayoutID();
        // A subclass that returns 0 or a negative ID gets a page with no inflated content.
        if (layoutId > 0) {
            // Passing the container with attachToRoot false resolves the layout against it without
            // adding it; the params are then replaced with match-parent RelativeLayout params.
            View contentView = LayoutInflater.from(this).inflate(layoutId, rootContainer, false);
            contentView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Index 0 puts the page content first, so views added to the same container later,
            // such as the bottom button, draw above it.
            rootContainer.addView(contentView, 0);
        }

        addMenuLayout();

        // A null title from getTopTitle is passed through as null rather than as the text "null".
        topBarLayout.setTitle(getTopTitle() != null ? getTopTitle().toString() : null);
        titleView.setTextColor(ThemeUtils.getAttrColor(this, R.attr.text_primary));

        // Added after the menu and title; setCloseToolbar later swaps this button's icon.
        closeButton = topBarHelper.addBackButton(this, R.mipmap.img_topbar_back_normal, R.id.top_bar_close_view);
        return rootLayout;
    }

    private void addMenuLayout() {
        // Inflated with no parent, so its layout params are set by hand: content width, full
        // top-bar height.
        View menuView = LayoutInflater.from(this).inflate(R.layout.topbar_right_layout, null, false);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        menuView.setId(R.id.right_menu);
        menuView.setLayoutParams(layoutParams);

        rightMenuText = menuView.findViewById(R.id.right_menu_tv);
        rightMenuImage = menuView.findViewById(R.id.right_menu_img);
        rightMenuButton = menuView.findViewById(R.id.right_menu_button);

        // The text, image and button looked up above all live in this one view, so each right-menu
        // helper shows only the child it uses.
        topBarHelper.addRightView(menuView, R.id.top_bar_right_view);
    }

    public void setTopBarTitle(String title) {
        topBarLayout.setTitle(title);
    }

    /**
     * Besides toggling enabled state, swaps the background between the theme's primary colour and
     * a gray attribute, so the disabled look comes from this colour and not from a drawable state.
     */
    public void setRightButtonEnabled(boolean enabled) {
        rightMenuButton.setEnabled(enabled);
        int id = enabled ? R.attr.ui_primary : R.attr.solid_gray_5;
        rightMenuButton.setBackgroundColor(ThemeUtils.getAttrColor(this, id));
    }

    /**
     * 获取标题内容
     */
    public abstract CharSequence getTopTitle();


    /**
     * Subclasses can override this to set up the refresh layout differently; the default hands it
     * to commonView.
     */
    public void initRefresh(SmartRefreshLayout refreshLayout) {
        if (commonView != null) {
            commonView.initRefreshLayout(refreshLayout);
        }
    }

    @Override
    public void onBackPressed() {
        // Hides the soft keyboard before the default back handling closes the screen.
        AppUtils.hideSoftInput(this);
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Both setContentView overloads register this activity as commonView's interactor view,
        // which the empty and restore calls in CommonViewImpl then use.
        commonView.setInteractorView(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        commonView.setInteractorView(this);
    }

    public void setCloseToolbar() {
        closeButton.setImageResource(R.mipmap.topbar_close_black);
    }

    /** A wide button along the bottom of the page (made on first use). */
    public void showBottomButton(String text, View.OnClickListener onClickListener) {
        // The button is created and pinned to the bottom of contentContainer only on the first
        // call; later calls only replace its text and click listener.
        if (bottomButton == null) {
            bottomButton = new QMUIRoundButton(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            contentContainer.addView(bottomButton, params);
        }
        bottomButton.setText(text);
        bottomButton.setOnClickListener(onClickListener);
    }

    public void setBottomButtonVisible(boolean visible) {
        // Does nothing until showBottomButton has created the button.
        if (bottomButton != null) {
            bottomButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Takes a string resource ID; setRightButtonText below does the same with a plain string.
     */
    public void setRightButtonRes(int titleId, View.OnClickListener onClickListener) {
        rightMenuButton.setVisibility(View.VISIBLE);
        rightMenuButton.setOnClickListener(onClickListener);
        rightMenuButton.setText(titleId);
    }

    /**
     * 菜单
     */
    public void setRightButtonText(String titleId, View.OnClickListener onClickListener) {
        rightMenuButton.setVisibility(View.VISIBLE);
        rightMenuButton.setOnClickListener(onClickListener);
        rightMenuButton.setText(titleId);
    }

    /**
     * The color argument is a color resource ID, resolved through ContextCompat, not a packed ARGB
     * value.
     */
    public void showRightTvMenu(int resId, int color, View.OnClickListener onClickListener) {
        rightMenuText.setVisibility(View.VISIBLE);
        rightMenuText.setText(resId);
        rightMenuText.setTextColor(ContextCompat.getColor(this, color));
        rightMenuText.setOnClickListener(onClickListener);
    }

    /**
     * Passes the page straight to commonView.updateListPage; the paging rules live there.
     */
    public <T> void updatePageData(SmartRefreshLayout refreshLayout, QuickAdapter<T> adapter, List<T> data, int totalRecord, int pageSize, int pageIndex) {
        if (commonView != null) {
            commonView.updateListPage(refreshLayout, adapter, data, totalRecord, pageSize, pageIndex);
        }
    }

}

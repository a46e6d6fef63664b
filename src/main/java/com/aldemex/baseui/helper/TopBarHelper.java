/*
 * Wraps a QMUITopBarLayout and its inner QMUITopBar to add behavior their public API lacks,
 * reaching private members through reflection. The constructor fails fast on a null layout or top
 * bar and caches accessible handles to the bar's private left and right view lists, which
 * addRightView later reads to choose a margin. The set methods return the helper so calls can be
 * chained. The back button and the loading spinner are created once and kept in fields, so
 * repeated calls reuse them instead of adding duplicates.
 */
package com.aldemex.baseui.helper;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.RequiresApi;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.aldemex.activity.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * 对Topbar进行二次处理的操作类
 */
public class TopBarHelper {
    /**
     * Cached by addBackButton; while non-null, further addBackButton calls return it instead of
     * adding another button.
     */
    public QMUIAlphaImageButton backButton;
    public QMUITopBarLayout topBarLayout;
    public QMUITopBar topBar;
    /**
     * Accessible handles to QMUITopBar's private mLeftViewList and mRightViewList; either stays
     * null when its lookup throws.
     */
    public Field leftViewListField, rightViewListField;

    public TopBarHelper(QMUITopBarLayout topBarLayout) {
        if(topBarLayout == null){
            throw new IllegalArgumentException("QMUITopBarLayout could not be null");
        }

        this.topBarLayout = topBarLayout;
        this.topBar = topBarLayout.getTopBar();

        if(topBar == null){
            throw new IllegalArgumentException("QMUITopBar could not be null");
        }

        // 通过反射读取 QMUITopBar 私有的左右视图列表
        try {
            // getDeclaredField throws rather than returning null, so a failed first lookup skips
            // the second and leaves both handles null; the lookup runs on the runtime class, and a
            // subclass of QMUITopBar does not declare these fields itself.
            leftViewListField = topBar.getClass().getDeclaredField("mLeftViewList");
            if(leftViewListField != null){
                leftViewListField.setAccessible(true);
            }

            rightViewListField = topBar.getClass().getDeclaredField("mRightViewList");
            if(rightViewListField != null){
                rightViewListField.setAccessible(true);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows or hides a loading spinner at the right of the top bar (added on first show).
     */
    public TopBarHelper setLoadingVisible(boolean visible) {
        // Hiding before any show returns early without creating the view.
        if (loadingView == null) {
            if (!visible) {
                return this;
            }
            loadingView = new android.widget.ProgressBar(topBar.getContext());
            // dp2px converts to pixels for both width and height, e.g. 20 dp at density 3 gives a
            // 60 by 60 px spinner.
            int size = QMUIDisplayHelper.dp2px(topBar.getContext(), 20);
            topBar.addRightView(loadingView, View.generateViewId(), new RelativeLayout.LayoutParams(size, size));
        }
        loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Null until the first setLoadingVisible(true); then reused for every later show or hide.
     */
    private View loadingView;

    /**
     * 添加到右边
     */
    public void addRightView(View rightView, int index){
        // A null view silently does nothing.
        if(rightView == null || topBarLayout == null || topBar == null){
            return;
        }

        // The view must already carry RelativeLayout.LayoutParams or this cast throws; the same
        // params object is mutated and handed on, unchanged if the list cannot be read.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rightView.getLayoutParams();
        if(rightViewListField != null){
            try {
                ArrayList<View> rightViewList = (ArrayList<View>) rightViewListField.get(topBar);
                // An empty list means this becomes the first right view and gets a 20 dp right
                // margin; each later one gets 15 dp. A null list leaves the margin as it was.
                if(rightViewList != null && rightViewList.size() == 0){
                    layoutParams.rightMargin = QMUIDisplayHelper.dp2px(topBarLayout.getContext(), 20);

                }else if(rightViewList != null){
                    layoutParams.rightMargin = QMUIDisplayHelper.dp2px(topBarLayout.getContext(), 15);
                }

            } catch (Exception e){
                // Reflection failures are only logged; the view is still added below.
                e.printStackTrace();
            }
        }

        topBarLayout.addRightView(rightView, index, layoutParams);
    }

    /**
     * Calls QMUITopBar's private ensureTitleView through reflection (QMUI 2.0.1's public
     * getTitleView gives null until a title is set). Returns null when topBar is null or the call
     * fails for any reason, so callers must check for null.
     */
    public QMUIQQFaceView getTitleView(){
        if(topBar != null){
            try {
                Class topbarCls = topBar.getClass();

                Method getTitleView = topbarCls.getDeclaredMethod("ensureTitleView");
                getTitleView.setAccessible(true);
                return (QMUIQQFaceView) getTitleView.invoke(topBar);
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        return null;
    }

    public QMUITopBarLayout getTopBarLayout(){
        return topBarLayout;
    }

    /**
     * GONE removes the bar from layout, not just from sight.
     */
    public TopBarHelper setTopBarVisible(boolean visible){
        topBarLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Shows or hides the divider under the top bar.
     */
    public TopBarHelper setDividerVisible(boolean visible){
        // 255 is fully opaque and 0 fully transparent.
        topBarLayout.setBottomDividerAlpha(visible ? 255 : 0);
        return this;
    }

    public TopBarHelper setTopBarPadding(boolean withStatusBarPadding){
        // Resolves the theme attribute topBarDividerColor into tv.data, which becomes the divider
        // color; both branches pass zero left and right insets and a dp2px(0) height.
        TypedValue tv = new TypedValue();
        topBarLayout.getContext()
                .getTheme()
                .resolveAttribute(R.attr.topBarDividerColor, tv, true);

        if(withStatusBarPadding){
            topBarLayout.updateBottomDivider(
                    0,
                    0,
                    QMUIDisplayHelper.dp2px(topBarLayout.getContext(), 0),
                    tv.data);

        } else {
            topBarLayout.updateBottomDivider(
                    0,
                    0,
                    QMUIDisplayHelper.dp2px(topBarLayout.getContext(), 0),
                    tv.data);
        }

        return this;
    }

    public QMUIAlphaImageButton addBackButton(
            Activity activity,
            @DrawableRes int restId,
            int id){
        // Once a button exists, the drawable and id of later calls are ignored.
        if(backButton != null){
            return backButton;
        }

        backButton = topBarLayout.addLeftImageButton(restId, id);
        // The listener keeps a reference to the Activity and forwards each tap to its
        // onBackPressed.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onBackPressed();
            }
        });

        return backButton;
    }

    @RequiresApi(api = 23)
    public TopBarHelper setTitle(CharSequence title){
        // Calling toString means a null title throws NullPointerException.
        topBarLayout.setTitle(title.toString());
        return this;
    }

}

/*
 * Keeps the tab entities and the selected index, and draws every tab from them in updateTabs.
 * setTabData rebuilds one child view per entity, and each tab's click goes through onTabClick.
 * Every setter that changes the selection, colours or boldness calls updateTabs again, so the
 * children reflect the current fields. Titles, icons and message tips are reached by position
 * through the child views, so a position must index a tab created by the last setTabData call.
 */
package com.aldemex.activity.common.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.utils.UnreadMsgUtils;
import com.flyco.tablayout.widget.MsgView;

import java.util.ArrayList;

/**
 * Bottom tab bar: one equal-width tab per entity (icon over title). Tapping a tab selects it and
 * tells the listener (onTabReselect when it was already selected).
 */
public class LottieTabLayout extends LinearLayout {

    /**
     * A tab's data; image URLs, when present, are shown instead of the drawable resources.
     */
    public interface LottieTabEntity extends CustomTabEntity {
        String getTabSelectedIconUrl();

        String getTabUnselectedIconUrl();

        int getIconSize();

        int getIconPadding();

        int getViewId();
    }

    /**
     * The list passed to setTabData is kept, not copied. Entries added to it later get no tab
     * until setTabData runs again.
     */
    private ArrayList<LottieTabEntity> tabData = new ArrayList<>();
    private int currentTab;
    private int textSelectColor = Color.parseColor("#3F4244");
    private int textUnselectColor = Color.parseColor("#9D9E9F");
    private int textBold;
    private OnTabSelectListener listener;

    public LottieTabLayout(Context context) {
        this(context, null);
    }

    public LottieTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public ArrayList<LottieTabEntity> getTabData() {
        return tabData;
    }

    public void setTabData(ArrayList<LottieTabEntity> data) {
        // Null data empties the bar.
        tabData = data == null ? new ArrayList<LottieTabEntity>() : data;
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < tabData.size(); i++) {
            LottieTabEntity entity = tabData.get(i);
            // Inflated without attaching so that addView can give each tab width 0 and weight 1,
            // sharing the bar's width equally.
            View tab = inflater.inflate(R.layout.lottie_tab_layout, this, false);
            // An id of 0 keeps whatever id the layout gives the tab.
            if (entity.getViewId() != 0) {
                tab.setId(entity.getViewId());
            }
            final int position = i;
            tab.setOnClickListener(v -> onTabClick(position));
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        // The selection survives new data while it is still in range. For example, tab 3 selected
        // with two new entities resets the selection to 0.
        if (currentTab >= tabData.size()) {
            currentTab = 0;
        }
        updateTabs();
    }

    private void onTabClick(int position) {
        // Reselecting only tells the listener; nothing is redrawn.
        if (position == currentTab) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
            return;
        }
        // The selection is stored and drawn before onTabSelect, so the listener already sees the
        // new getCurrentTab.
        setCurrentTab(position);
        if (listener != null) {
            listener.onTabSelect(position);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int currentTab) {
        // No range check: an index with no tab leaves every tab drawn as unselected.
        this.currentTab = currentTab;
        updateTabs();
    }

    public int getTextSelectColor() {
        return textSelectColor;
    }

    public void setTextSelectColor(int textSelectColor) {
        this.textSelectColor = textSelectColor;
        updateTabs();
    }

    public int getTextUnselectColor() {
        return textUnselectColor;
    }

    public void setTextUnselectColor(int textUnselectColor) {
        this.textUnselectColor = textUnselectColor;
        updateTabs();
    }

    /**
     * 0: never bold, 1: the selected title is bold, 2: every title is bold.
     */
    public void setTextBold(int textBold) {
        this.textBold = textBold;
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public TextView getTitleView(int position) {
        return getChildAt(position).findViewById(R.id.tv_tab_title);
    }

    public int getTabCount() {
        return getChildCount();
    }

    public View getTabView(int position) {
        return getChildAt(position);
    }

    public MsgView getMsgView(int position) {
        return getChildAt(position).findViewById(R.id.rtv_msg_tip);
    }

    public void showMsg(int position, int num) {
        MsgView tip = getChildAt(position).findViewById(R.id.rtv_msg_tip);
        UnreadMsgUtils.show(tip, num);
    }

    public void hideMsg(int position) {
        getChildAt(position).findViewById(R.id.rtv_msg_tip).setVisibility(GONE);
    }

    private void updateTabs() {
        // Bounded by both the child count and the data size, so only tabs that have both a view
        // and an entity are drawn.
        for (int i = 0; i < getChildCount() && i < tabData.size(); i++) {
            LottieTabEntity entity = tabData.get(i);
            View tab = getChildAt(i);
            boolean selected = i == currentTab;
            TextView title = tab.findViewById(R.id.tv_tab_title);
            title.setText(entity.getTabTitle());
            // A null or empty title hides the title view.
            title.setVisibility(TextUtils.isEmpty(entity.getTabTitle()) ? GONE : VISIBLE);
            title.setTextColor(selected ? textSelectColor : textUnselectColor);
            // Any textBold other than 1 or 2 draws plain text. With 1, only the selected tab's
            // title is bold.
            boolean bold = textBold == 2 || (textBold == 1 && selected);
            title.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

            ImageView icon = tab.findViewById(R.id.iv_tab_icon);
            // The icon size is applied as given, in pixels; 0 or less keeps the layout's size.
            if (entity.getIconSize() > 0) {
                ViewGroup.LayoutParams lp = icon.getLayoutParams();
                lp.width = entity.getIconSize();
                lp.height = entity.getIconSize();
                icon.setLayoutParams(lp);
            }
            int padding = entity.getIconPadding();
            // Padding is always set, so a padding of 0 clears any earlier padding.
            icon.setPadding(padding, padding, padding, padding);
            String url = selected ? entity.getTabSelectedIconUrl() : entity.getTabUnselectedIconUrl();
            int res = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            // A URL for the current state wins over the drawable resource. With neither, the icon
            // is cleared so the other state's image does not linger.
            if (!TextUtils.isEmpty(url)) {
                ImageLoaderProxy.getInstance().displayImage(url, icon);
            } else if (res > 0) {
                icon.setImageResource(res);
            } else {
                icon.setImageDrawable(null);
            }
        }
    }
}

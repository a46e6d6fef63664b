/*
 * An immutable value that LottieTabLayout reads through its tab-entity interface. Each of the
 * three public constructors passes into the one private constructor that sets every field, leaving
 * the ones it does not take at null or 0. The first makes resource-icon tabs, the second adds URLs
 * and a view id, and the third makes URL tabs with an icon size and padding.
 */
package com.aldemex.activity.common.adapter;

import com.aldemex.activity.common.widget.view.LottieTabLayout;

/**
 * One bottom tab: a title and its selected/unselected icon, given as drawable resources or as
 * image URLs (a URL, when present, is shown instead of the resource).
 */
public class TabEntity implements LottieTabLayout.LottieTabEntity {

    private final String title;
    private final String selectedIconUrl;
    private final String unselectedIconUrl;
    private final int selectedIcon;
    private final int unselectedIcon;
    private final int iconSize;
    private final int iconPadding;
    private final int viewId;

    public TabEntity(String title, int selectedIcon, int unselectedIcon) {
        // A resource-only tab: no URLs, and viewId 0.
        this(title, null, selectedIcon, unselectedIcon, null, 0);
    }

    /**
     * The argument order here differs from the private constructor's, since the selected URL comes
     * before the resource ids and the unselected URL after them. The two icon ids share a type, so
     * passing them swapped still compiles.
     */
    public TabEntity(String title, String selectedIconUrl, int selectedIcon, int unselectedIcon,
                     String unselectedIconUrl, int viewId) {
        this(title, selectedIconUrl, unselectedIconUrl, selectedIcon, unselectedIcon, 0, 0, viewId);
    }

    /**
     * A URL tab: both resource ids and viewId are 0. Only this constructor sets the icon size and
     * padding; the others leave them at 0.
     */
    public TabEntity(String title, String selectedIconUrl, String unselectedIconUrl, int iconSize, int iconPadding) {
        this(title, selectedIconUrl, unselectedIconUrl, 0, 0, iconSize, iconPadding, 0);
    }

    private TabEntity(String title, String selectedIconUrl, String unselectedIconUrl, int selectedIcon,
                      int unselectedIcon, int iconSize, int iconPadding, int viewId) {
        this.title = title;
        this.selectedIconUrl = selectedIconUrl;
        this.unselectedIconUrl = unselectedIconUrl;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
        this.iconSize = iconSize;
        this.iconPadding = iconPadding;
        this.viewId = viewId;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }

    @Override
    public String getTabSelectedIconUrl() {
        return selectedIconUrl;
    }

    @Override
    public String getTabUnselectedIconUrl() {
        return unselectedIconUrl;
    }

    @Override
    public int getIconSize() {
        return iconSize;
    }

    @Override
    public int getIconPadding() {
        return iconPadding;
    }

    @Override
    public int getViewId() {
        return viewId;
    }
}

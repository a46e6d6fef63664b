/*
 * Holds the data for one row of the custom bottom sheet list: public fields that
 * VkQMUIBottomSheetListItemView reads when binding, plus chainable setters for the icon resources.
 */
package com.aldemex.baseui.widget.bottomsheet;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetListItemModel;

public class VKQMUIBottomSheetListItemModel extends QMUIBottomSheetListItemModel {



    public CharSequence title;
    public String subtitle;
    public Drawable icon = null;
    public int iconResId = 0;
    public int iconTintAttr = 0;
    public int iconAttr = 0;
    public Typeface typeface;
    public int textColorAttr = 0;
    public boolean showDivider = false;
    public boolean checked = false;



    /**
     * Used only when the row is bound as selected and selectedIcon or selectedIconResId is set;
     * otherwise the normal icon fields apply, and selectedIconAttr alone does not switch icons.
     */
    public Drawable selectedIcon = null;
    public int selectedIconResId = 0;
    public int selectedIconTintAttr = 0;
    public int selectedIconAttr = 0;

    public VKQMUIBottomSheetListItemModel(CharSequence title , String subTitle) {
        super(title, subTitle);
        this.title = title;
        this.subtitle = subTitle;
    }

    public VKQMUIBottomSheetListItemModel setIconResId(int iconResId){
        this.iconResId = iconResId;
        return this;
    }

    public VKQMUIBottomSheetListItemModel setSelectedIconResId(int selectedIconResId){
        this.selectedIconResId = selectedIconResId;
        return this;
    }

}

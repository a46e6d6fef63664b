/*
 * Builds and binds one row of the bottom sheet list: an icon, a title, a small divider block and
 * either a right image or a right text, laid out in a ConstraintLayout. The constructor creates
 * the child views from theme attributes, registers QMUI skin values so they restyle with the skin,
 * and chains icon, title and divider horizontally, left-aligned or centered.
 * VkQMUIBottomSheetListAdapter calls bindModel for each item row, and it resets every field it
 * touches because a recycled view may still show a previous model; applyIcon picks the icon
 * source. onMeasure fixes the row height.
 */
package com.aldemex.baseui.widget.bottomsheet;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.qmuiteam.qmui.skin.defaultAttr.QMUISkinSimpleDefaultAttrProvider;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.aldemex.activity.R;

public class VkQMUIBottomSheetListItemView extends QMUIConstraintLayout {

    public AppCompatImageView iconView;
    public QMUISpanTouchFixTextView titleView;
    public AppCompatImageView rightImageView = null;
    public QMUISpanTouchFixTextView rightTextView = null;
    public QMUIFrameLayout dividerView;

    public int itemHeight;

    /**
     * Captured after assignTextViewWithAttr styles the title, so rows whose model has no typeface
     * go back to this one instead of keeping a typeface from a recycled row.
     */
    private Typeface mDefaultTitleTypeface;

    public VkQMUIBottomSheetListItemView(Context context, boolean hasRightImage, boolean centered) {
        super(context);
        setBackground(QMUIResHelper.getAttrDrawable(context, R.attr.j));
        int paddingHorizontal = QMUIResHelper.getAttrDimen(context, R.attr.i);
        setPadding(paddingHorizontal, 0, paddingHorizontal, 0);

        // The pooled builder is cleared after each view's values are set so they do not carry over
        // to the next view, and released once construction is done.
        QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
        builder.background(R.attr.j);
        QMUISkinHelper.setSkinValue(this, builder);
        builder.clear();

        iconView = new AppCompatImageView(context);
        iconView.setId(View.generateViewId());
        iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        titleView = new QMUISpanTouchFixTextView(context);
        titleView.setId(View.generateViewId());
        QMUISkinSimpleDefaultAttrProvider provider = new QMUISkinSimpleDefaultAttrProvider();
        provider.setDefaultSkinAttr("textColor", R.attr.k);
        QMUIResHelper.assignTextViewWithAttr(titleView, R.attr.g);
        mDefaultTitleTypeface = titleView.getTypeface();
        QMUISkinHelper.setSkinDefaultProvider(titleView, provider);

        dividerView = new QMUIFrameLayout(context);
        dividerView.setId(View.generateViewId());
        dividerView.setBackgroundColor(QMUIResHelper.getAttrColor(context, R.attr.m));
        builder.background(R.attr.m);
        QMUISkinHelper.setSkinValue(dividerView, builder);
        builder.clear();

        // Only one of rightImageView and rightTextView is created; the other stays null, which
        // bindModel uses to tell which mode the row is in.
        if (hasRightImage) {
            rightImageView = new AppCompatImageView(context);
            rightImageView.setId(View.generateViewId());
            rightImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            rightImageView.setImageDrawable(QMUIResHelper.getAttrDrawable(context, R.attr.l));
            builder.src(R.attr.l);
            QMUISkinHelper.setSkinValue(rightImageView, builder);
        } else {
            rightTextView = new QMUISpanTouchFixTextView(context);
            rightTextView.setId(View.generateViewId());
            QMUISkinSimpleDefaultAttrProvider rightTextProvider = new QMUISkinSimpleDefaultAttrProvider();
            rightTextProvider.setDefaultSkinAttr("textColor", R.attr.t);
            QMUIResHelper.assignTextViewWithAttr(rightTextView, R.attr.s);
            QMUISkinHelper.setSkinDefaultProvider(rightTextView, rightTextProvider);
        }

        builder.release();

        int iconSize = QMUIResHelper.getAttrDimen(context, R.attr.d);
        LayoutParams iconParams = new LayoutParams(iconSize, iconSize);
        iconParams.leftToLeft = LayoutParams.PARENT_ID;
        iconParams.topToTop = LayoutParams.PARENT_ID;
        // Icon, title and divider link to one another left and right to form a packed horizontal
        // chain; bias 0.0 pushes the group left and 0.5 centers it between the parent's left edge
        // and the right view.
        iconParams.rightToLeft = titleView.getId();
        iconParams.bottomToBottom = LayoutParams.PARENT_ID;
        iconParams.horizontalChainStyle = LayoutParams.CHAIN_PACKED;
        iconParams.horizontalBias = centered? (float) 0.5: (float) 0.0;
        addView(iconView, iconParams);

        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.leftToRight = iconView.getId();
        titleParams.rightToLeft = dividerView.getId();
        titleParams.topToTop = LayoutParams.PARENT_ID;
        titleParams.bottomToBottom = LayoutParams.PARENT_ID;
        titleParams.horizontalChainStyle = LayoutParams.CHAIN_PACKED;
        titleParams.horizontalBias = centered ? (float) 0.5 : (float) 0.0;
        titleParams.leftMargin = QMUIResHelper.getAttrDimen(context, R.attr.c);
        // When applyIcon hides the icon with GONE, the title drops its left margin so it starts at
        // the padding edge.
        titleParams.goneLeftMargin = 0;
        addView(titleView, titleParams);

        int separatorSize = QMUIResHelper.getAttrDimen(context, R.attr.f);
        // The divider is a square of the separator size, shown only when the model asks for it.
        LayoutParams dividerParams = new LayoutParams(separatorSize, separatorSize);
        dividerParams.leftToRight = titleView.getId();
        if(hasRightImage) {
            dividerParams.rightToLeft = rightImageView.getId();
            dividerParams.rightMargin = QMUIResHelper.getAttrDimen(context, R.attr.e);
        } else {
            dividerParams.rightToLeft = rightTextView.getId();
            dividerParams.rightMargin = QMUIResHelper.getAttrDimen(context, R.attr.e);
        }
        dividerParams.topToTop = LayoutParams.PARENT_ID;
        dividerParams.bottomToBottom = LayoutParams.PARENT_ID;
        dividerParams.horizontalChainStyle = LayoutParams.CHAIN_PACKED;
        dividerParams.horizontalBias = centered ?(float) 0.5 : (float) 0.0;
        dividerParams.leftMargin = QMUIResHelper.getAttrDimen(context, R.attr.h);
        addView(dividerView, dividerParams);

        if(hasRightImage) {
            // The right view is pinned only to the parent's right edge and is not part of the
            // chain, so it stays at the end whatever the chain's bias.
            LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            rightParams.rightToRight = LayoutParams.PARENT_ID;
            rightParams.topToTop = LayoutParams.PARENT_ID;
            rightParams.bottomToBottom = LayoutParams.PARENT_ID;
            addView(rightImageView, rightParams);
        } else {
            LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            rightParams.rightToRight = LayoutParams.PARENT_ID;
            rightParams.topToTop = LayoutParams.PARENT_ID;
            rightParams.bottomToBottom = LayoutParams.PARENT_ID;
            addView(rightTextView, rightParams);
        }

        itemHeight = QMUIResHelper.getAttrDimen(context, R.attr.b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is replaced, so every row measures exactly itemHeight tall
        // whatever the RecyclerView offers.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
    }

    public void bindModel(@NonNull VKQMUIBottomSheetListItemModel model, boolean selected) {
        QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
        // Unselected rows use the normal icon; selected rows use the selected icon only when a
        // selected drawable or resource id exists, and otherwise fall back to the normal one.
        if (!selected) {
            applyIcon(model, builder, model.iconAttr, model.icon, model.iconResId, model.iconTintAttr);
        } else if (model.selectedIcon != null || model.selectedIconResId != 0) {
            applyIcon(model, builder, model.selectedIconAttr, model.selectedIcon, model.selectedIconResId, model.selectedIconTintAttr);
        } else {
            applyIcon(model, builder, model.iconAttr, model.icon, model.iconResId, model.iconTintAttr);
        }
        // applyIcon may have left src or tint values in the builder; clearing keeps them off the
        // title's skin value below.
        builder.clear();

        titleView.setText(model.title);
        if (model.typeface != null) {
            titleView.setTypeface(model.typeface);
        } else {
            titleView.setTypeface(mDefaultTitleTypeface);
        }
        if (model.textColorAttr != 0) {
            builder.textColor(model.textColorAttr);
            QMUISkinHelper.setSkinValue(titleView, builder);
            // Besides registering the skin value, the current color for the attribute is looked up
            // and applied directly; a null result leaves the text color as it was.
            ColorStateList textColor = QMUISkinHelper.getSkinColorStateList(titleView, model.textColorAttr);
            if (textColor != null) {
                titleView.setTextColor(textColor);
            }
        } else {
            // An empty skin value drops any text color attribute left by an earlier model bound to
            // this recycled view.
            QMUISkinHelper.setSkinValue(titleView, "");
        }
        dividerView.setVisibility(model.showDivider ? VISIBLE : GONE);
        if(rightImageView != null){
            // INVISIBLE rather than GONE keeps the right image's space, so the divider constrained
            // to it does not shift when selection moves.
            rightImageView.setVisibility(selected ? VISIBLE : INVISIBLE);
        }else if(rightTextView != null){
            rightTextView.setText(model.subtitle);
            rightTextView.setVisibility(VISIBLE);
        }
        builder.release();


    }

    public final void applyIcon(@NonNull VKQMUIBottomSheetListItemModel model, QMUISkinValueBuilder builder, int iconAttr, Drawable icon, int iconResId, int iconTintAttr) {
        // Icon source precedence is a theme attribute first, then the given drawable, then the
        // resource id; with none of them the icon is GONE.
        if(iconAttr != 0){
            builder.src(iconAttr);
            QMUISkinHelper.setSkinValue(iconView, builder);
            iconView.setImageDrawable(QMUISkinHelper.getSkinDrawable(this, iconAttr));
            iconView.setVisibility(VISIBLE);
        } else {
            Drawable iconDrawable = icon;
            if (iconDrawable == null && iconResId != 0) {
                iconDrawable = ContextCompat.getDrawable(getContext(), iconResId);
            }
            if (iconDrawable != null) {
                // mutate gives this drawable its own state, so tinting it does not change other
                // drawables loaded from the same resource.
                iconDrawable.mutate();
                iconView.setImageDrawable(iconDrawable);
                iconView.setVisibility(VISIBLE);
                if (iconTintAttr != 0) {
                    builder.tintColor(iconTintAttr);
                    QMUISkinHelper.setSkinValue(iconView, builder);
                } else {
                    // Clears a tint skin value left from a previous binding.
                    QMUISkinHelper.setSkinValue(iconView, "");
                }
            } else {
                iconView.setVisibility(GONE);
            }
        }
    }


}

/*
 * Shows a row of up to maxCount images, by default avatars, inside a horizontal LinearLayout. The
 * constructor reads size, border, corner and spacing attributes once through initAttributes.
 * setImageUrls wraps plain URLs as ImageBean objects and hands them to setImageBeans, which
 * replaces any earlier content with a new RecyclerView. Each item is bound in the adapter's
 * convert, which reads the public style fields and clickListener at bind time, so a change to
 * those fields applies to items bound after it.
 */
package com.aldemex.activity.common.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.baseui.widget.itemdecoration.VerticalDividerItemDecoration;
import com.aldemex.libvanke.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class LinearImageLayout extends LinearLayout {

    public int borderColor = Color.GRAY;
    public float borderWidth;
    public int cornerRadius;
    /**
     * Upper bound on shown images; setImageBeans drops everything past it, e.g. 8 beans with the
     * default 5 keep only the first 5.
     */
    public int maxCount = 5;
    public int avatarWidth;
    public int avatarHeight;
    public int spacing;
    /**
     * Shared by every avatar view and by the layout itself; it is set through setOnClickListener.
     */
    public View.OnClickListener clickListener;

    public LinearImageLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public static class ImageBean {

        public String url;
        @DrawableRes
        public int placeholderRes;

        /**
         * Gives a bean with placeholderRes 0, which is not a valid resource id.
         */
        public static ImageBean fromUrl(String url) {
            return create(url, 0);
        }

        public static ImageBean create(String url, int placeholderRes) {
            ImageBean imageBean = new ImageBean();
            imageBean.url = url;
            imageBean.placeholderRes = placeholderRes;
            return imageBean;
        }
    }

    public void setImageUrls(List<String> imageUrls) {
        // Keeps the order of imageUrls; each URL becomes a bean without a placeholder.
        List<ImageBean> imageBeanData = new ArrayList<>(imageUrls.size());
        for (String imageUrl : imageUrls) {
            imageBeanData.add(ImageBean.fromUrl(imageUrl));
        }
        setImageBeans(imageBeanData);
    }


    public void setImageBeans(List<ImageBean> imageBeanData) {
        // A null list leaves the current children in place, while any other list, even an empty
        // one, removes them first.
        if (imageBeanData == null) {
            return;
        }
        removeAllViews();
        // Truncation uses List.subList, which is backed by the caller's list.
        if (imageBeanData.size() > maxCount) {
            imageBeanData = imageBeanData.subList(0, maxCount);
        }
        List<ImageBean> finalImageBeanData = imageBeanData;

        RecyclerView recyclerView = new RecyclerView(getContext());
        // Horizontal with reverseLayout true, so the first bean is placed at the end side and
        // later beans follow toward the start.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true));
        QuickAdapter<ImageBean> avatarQuickAdapter = new QuickAdapter<ImageBean>(R.layout.avatar_item_layout, finalImageBeanData) {
            @Override
            public void convert(BaseViewHolder helper, ImageBean item) {
                QMUIRadiusImageView2 avatarView = helper.getView(R.id.avatar_riv);
                ViewGroup.LayoutParams layoutParams = avatarView.getLayoutParams();
                // Size, border and corner come from the fields at bind time; borderWidth is
                // truncated to int.
                layoutParams.height = avatarHeight;
                layoutParams.width = avatarWidth;
                avatarView.setLayoutParams(layoutParams);
                avatarView.setBorderColor(borderColor);
                avatarView.setBorderWidth((int) borderWidth);
                avatarView.setCornerRadius(cornerRadius);
                ImageLoaderProxy.getInstance().loadPlaceholder(item.url, avatarView, item.placeholderRes);
                avatarView.setOnClickListener(clickListener);
            }
        };
        // The divider is transparent and its size is the negated spacing, e.g. the pixel value of
        // -6dp with the default spacing.
        recyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(getContext()).color(ContextCompat.getColor(getContext(), R.color.transparent)).size(-spacing).build());
        recyclerView.setAdapter(avatarQuickAdapter);
        // Each call adds a new RecyclerView; the previous one was already dropped by
        // removeAllViews above.
        addView(recyclerView);
    }

    /**
     * Called from the constructor, and sets horizontal orientation and vertical centring before
     * reading attributes. Values are read by index from the LinearImageLayout styleable, each with
     * a dp default converted to pixels: spacing 6, avatar height and width 36, border width 1,
     * corner radius 18, and gray as the border colour.
     */
    public final void initAttributes(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LinearImageLayout, defStyleAttr, 0);
        spacing = typedArray.getDimensionPixelSize(4, DisplayUtil.dp2px(context, 6));
        avatarHeight = typedArray.getDimensionPixelSize(3, DisplayUtil.dp2px(context, 36));
        avatarWidth = typedArray.getDimensionPixelSize(5, DisplayUtil.dp2px(context, 36));
        borderWidth = typedArray.getDimensionPixelSize(1, DisplayUtil.dp2px(context, 1));
        borderColor = typedArray.getColor(0, Color.GRAY);
        cornerRadius = typedArray.getDimensionPixelSize(2, DisplayUtil.dp2px(context, 18));
        // Recycling returns the TypedArray, so no read may follow it.
        typedArray.recycle();
    }

    /**
     * Takes effect on the next setImageBeans call; the list already shown is not trimmed again.
     */
    public void setMaxCount(int count) {
        this.maxCount = count;
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(l);
        this.clickListener = l;
    }
}

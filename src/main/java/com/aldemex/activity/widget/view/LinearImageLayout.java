/*
 * Shows a row of up to maxCount rounded images loaded by URL. Their size, border and corner radius
 * come from XML attributes read once at construction. showImages replaces all children with a
 * freshly built horizontal RecyclerView whose adapter applies those stored values and the click
 * listener to each item as it binds. A change to maxCount takes effect on the next showImages
 * call. The click listener is read at bind time, so it reaches only items bound after it is set.
 */
package com.aldemex.activity.widget.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.common.widget.itemdecoration.VerticalDividerItemDecoration;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.view.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class LinearImageLayout extends LinearLayout {
    // 边框宽度
    private float borderWidth;
    // 边框颜色
    private ColorStateList borderColor = ColorStateList.valueOf(Color.WHITE);
    // 默认最大显示5个
    private int maxCount = 5;
    /**
     * Pixel sizes forced onto each image's layout params at bind time.
     */
    private int imageWidth;
    private int imageHeight;

    /**
     * Passed negated to the divider between items.
     */
    private int imageSpacing;
    private int cornerRadius;

    /**
     * The same listener set on this container, copied to every image.
     */
    private OnClickListener itemClickListener;

    public LinearImageLayout(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public LinearImageLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public LinearImageLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    private void initAttributes(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LinearImageLayout,
                defStyleAttr, 0);
        // Indexes are positions in the LinearImageLayout styleable array; each value falls back to
        // a dp default converted to pixels.
        imageSpacing = ta.getDimensionPixelSize(4, DisplayUtil.dip2px(context, 6));
        imageHeight = ta.getDimensionPixelSize(3, DisplayUtil.dip2px(context, 36));
        imageWidth = ta.getDimensionPixelSize(5, DisplayUtil.dip2px(context, 36));

        // Read as whole pixels but stored as a float for the image's border setter.
        borderWidth = ta.getDimensionPixelSize(1, DisplayUtil.dip2px(context, 1));
        // Null when the attribute is absent, which the check below turns back into white.
        borderColor = ta.getColorStateList(0);
        if (borderColor == null) {
            // default white color
            borderColor = ColorStateList.valueOf(Color.WHITE);
        }
        cornerRadius = ta.getDimensionPixelSize(2, DisplayUtil.dip2px(context, 18));

        ta.recycle();
    }

    public void setMaxCount(int count) {
        maxCount = count;
    }

    public void setImageUrls(List<String> imageUrls) {
        // imageUrls must not be null. Each URL gets placeholder 0 through ImageBean.create(url).
        final List<ImageBean> images = new ArrayList<>(imageUrls.size());
        for (String url : imageUrls) {
            images.add(ImageBean.create(url));
        }
        showImages(images);
    }

    public void showImages(List<ImageBean> images) {
        // Null leaves the images already shown in place.
        if (images == null) {
            return;
        }
        // The previous RecyclerView is thrown away on every call.
        removeAllViews();

        // 判断最大显示数量
        List<ImageBean> showImages = images;
        // For example, 8 images with maxCount 5 shows the first 5. subList is a view over the
        // caller's list, not a copy.
        if (images.size() > maxCount) {
            showImages = images.subList(0, maxCount);
        }
        // 最终展示图片的布局
        final RecyclerView recyclerView = new RecyclerView(getContext());
        // The third argument reverses the layout, so items are placed starting from the end of the
        // row.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true));
        final QuickAdapter adapter = new QuickAdapter<ImageBean>(R.layout.avatar_item_layout, showImages) {
            @Override
            protected void convert(BaseViewHolder helper, ImageBean item) {
                bindImage(helper, item);
            }

            protected void bindImage(BaseViewHolder holder, ImageBean data) {
                final RoundedImageView img = holder.getView(R.id.avatar_riv);
                final ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
                // Overwrites the item layout's own size on every bind.
                layoutParams.height = imageHeight;
                layoutParams.width = imageWidth;
                img.setLayoutParams(layoutParams);

                img.setBorderColor(borderColor);
                img.setBorderWidth(borderWidth);
                img.setCornerRadii(cornerRadius);
                // placeholderRes is 0 for beans made by create(url).
                ImageLoaderProxy.getInstance().displayImage(data.url, img, data.placeholderRes);
                // Read at bind time, so items bound before setOnClickListener keep the earlier
                // listener.
                img.setOnClickListener(itemClickListener);
            }
        };
        // The divider is transparent, so it draws nothing and only its size matters.
        final VerticalDividerItemDecoration itemDecoration = new VerticalDividerItemDecoration.Builder(getContext())
                .color(ContextCompat.getColor(getContext(),R.color.transparent))
                .size(-imageSpacing)
                .build();
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
        addView(recyclerView);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        // Stored so images bound later get the same listener as the container.
        itemClickListener = l;
    }

    public static class ImageBean {
        public String url;
        public int placeholderRes;

        public static ImageBean create(String url) {
            return create(url, 0);
        }

        /**
         * Plain holder filled field by field; nothing is validated.
         */
        public static ImageBean create(String url, int placeholderRes) {
            ImageBean imageBean = new ImageBean();
            imageBean.url = url;
            imageBean.placeholderRes = placeholderRes;
            return imageBean;
        }
    }
}

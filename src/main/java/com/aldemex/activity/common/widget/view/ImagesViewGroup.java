/*
 * Shows one to three image URLs in a fixed grid with an overflow label, and opens a full-screen
 * preview when an image is tapped. setImagesData stores the data and calls populate. populate
 * clears the old children and picks the two-image layout for exactly two URLs, or the multi layout
 * otherwise. Each setup method inflates its layout, collects the tappable image views in
 * imageViews, loads the URLs, builds a Preview and wires clicks through bindPreview. The
 * background and gap setters reuse the same count rule, so they only work after setImagesData has
 * built the views.
 */
package com.aldemex.activity.common.widget.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bramerel.imagepreview.image_preview.IPreview;
import com.bramerel.imagepreview.image_preview.Preview;
import com.bramerel.imagepreview.image_preview.PreviewBuilder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.baseui.widget.RoundedImageView;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 多图展示控件
 */

public class ImagesViewGroup extends FrameLayout {

    /**
     * Source of URLs; both layout selection and preview read from it, so it must be set before
     * populate runs.
     */
    public ImagesData imagesData;
    /**
     * Image views in URL order; a view's index here is the position passed to the preview when
     * that view is tapped.
     */
    public List<View> imageViews;
    public LinearLayout multiLayout, twoLayout;
    public RoundedImageView leftImage, rightTopImage, rightBottomImage, twoLeftImage, twoRightImage;
    public LinearLayout rightPartLayout;
    public TextView restCountView, restOneCountView;
    public RelativeLayout rightBottomLayout;
    public View wholeView;

    /**
     * Builds the side-by-side layout; it reads URLs 0 and 1, so it is only called when the count
     * is exactly 2.
     */
    public final void setupTwoImages() {
        imageViews.clear();

        wholeView = LayoutInflater.from(getContext()).inflate(R.layout.images_viewgroup_two, this);
        twoLayout = wholeView.findViewById(R.id.whole_ll_d);
        twoLeftImage = wholeView.findViewById(R.id.left_img);
        restOneCountView = wholeView.findViewById(R.id.rest_one_pic_tv);
        restOneCountView.setVisibility(View.VISIBLE);
        twoRightImage = wholeView.findViewById(R.id.right_img);

        imageViews.add(twoLeftImage);
        imageViews.add(twoRightImage);
        ImageLoaderProxy.getInstance().loadImage(imagesData.get(0), twoLeftImage, R.drawable.bg_place_holder);
        ImageLoaderProxy.getInstance().loadImage(imagesData.get(1), twoRightImage, R.drawable.bg_place_holder);

        // The preview builder and bindPreview both cast the view context to Activity, so this view
        // must be inflated with an Activity context.
        Preview preview = new PreviewBuilder().with(imageViews, (Activity) getContext())
                .status(IPreview.STATUS.VIEW).fit(IPreview.Fit.HORIZONTAL)
                .gravity(Gravity.CENTER).build();

        bindPreview(preview, (Activity) getContext(), imageViews);
    }

    /**
     * Builds the left-plus-right-column layout; applyLayoutForCount decides which right-hand parts
     * are shown and which URLs are loaded.
     */
    public final void setupMultiImages(int count) {
        imageViews.clear();
        wholeView = LayoutInflater.from(getContext()).inflate(R.layout.images_viewgroup_multi, this);
        multiLayout = wholeView.findViewById(R.id.whole_ll_m);
        rightPartLayout = wholeView.findViewById(R.id.right_part_ll);
        restCountView = wholeView.findViewById(R.id.rest_pic_count_tv);
        leftImage = wholeView.findViewById(R.id.left_img);
        rightTopImage = wholeView.findViewById(R.id.right_top_img);
        rightBottomLayout = wholeView.findViewById(R.id.right_bottom_rl);
        rightBottomImage = wholeView.findViewById(R.id.right_bottom_img);

        imageViews.add(leftImage);
        imageViews.add(rightTopImage);
        imageViews.add(rightBottomImage);

        applyLayoutForCount(count, rightPartLayout, restCountView);

        Preview preview = new PreviewBuilder().with(imageViews, (Activity) getContext())
                .status(IPreview.STATUS.VIEW).fit(IPreview.Fit.HORIZONTAL)
                .gravity(Gravity.CENTER).build();
        bindPreview(preview, (Activity) getContext(), imageViews);

    }

    /**
     * imageViews is recreated on every call, but an empty list returns before removeAllViews, so
     * any previously inflated images stay on screen.
     */
    public final void populate() {
        int count = imagesData.getCount();
        imageViews = new ArrayList<>();
        if (count == 0) return;

        removeAllViews();
        // Example: 2 URLs give the two-image layout; 1, 3 or 7 URLs give the multi layout.
        if (count != 2) {
            setupMultiImages(count);
        } else {
            setupTwoImages();
        }
    }

    /**
     * 为每张图片绑定点击预览
     *
     * @param preview
     * @param activity
     */
    public final void bindPreview(final Preview preview, final Activity activity, List<View> imageViews) {
        // Each listener captures its own index, so tapping the third view opens the preview at
        // position 2. The URL list is read at tap time.
        for (int i = 0; i < imageViews.size(); i++) {
            final int position = i;
            View view = imageViews.get(i);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    preview.show(activity, imagesData.getDetailUrls(), position);
                }
            });
        }
    }

    /**
     * Reads URLs 0 to 2, so callers must have at least three.
     */
    public final void loadMultiImages(){
        ImageLoaderProxy.getInstance().loadImage(imagesData.get(0), leftImage, R.drawable.bg_place_holder);
        ImageLoaderProxy.getInstance().loadImage(imagesData.get(1), rightTopImage, R.drawable.bg_place_holder);
        ImageLoaderProxy.getInstance().loadImage(imagesData.get(2), rightBottomImage, R.drawable.bg_place_holder);
    }

    /**
     * The label is the fixed text 3+ whatever the count, and the right column is shown.
     */
    public final void showOverflowCount(int count, LinearLayout container, TextView restCountView) {
        container.setVisibility(VISIBLE);
        restCountView.setVisibility(VISIBLE);
        restCountView.setText("3+");
    }

    /**
     * Example: with 1 URL the right column is hidden and the left image gets 8dp corners. With 3
     * URLs the column shows and the overflow label is hidden. With 5 URLs the label shows 3+ and
     * only the first three load.
     */
    public final void applyLayoutForCount(int count, LinearLayout container, TextView restCountView) {
        // If the multi layout lacks either view, no image is loaded at all.
        if (container == null || restCountView == null) {
            return;
        }

        switch (count) {
            case 1:
                container.setVisibility(GONE);
                ImageLoaderProxy.getInstance().loadImage(imagesData.get(0), leftImage, R.drawable.bg_place_holder);
                leftImage.setCornerRadiiDP(8.0F);
                break;
            case 3:
                container.setVisibility(VISIBLE);
                restCountView.setVisibility(GONE);
                loadMultiImages();
                break;
            default:
                showOverflowCount(count, container, restCountView);
                loadMultiImages();
                break;
        }
    }

    public ImagesViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImagesData(ImagesData imagesData) {
        this.imagesData = imagesData;
        populate();
    }

    /**
     * Uses the same count rule as populate to colour whichever layout was inflated.
     */
    public void setViewGroupBackGroundColor(int backgroundColor) {
        if (imagesData.getCount() == 0) {
            Logger.log("图片数量为空");
            return;
        }
        if (imagesData.getCount() == 2) {
            twoLayout.setBackgroundColor(backgroundColor);
        } else {
            multiLayout.setBackgroundColor(backgroundColor);
        }
    }

    /**
     * gapWidth is in dp. For example, 4 becomes 4dp in pixels, set as the left margin of the
     * right-hand image or column.
     */
    public void setViewGroupGapWidth(int gapWidth) {
        if (imagesData.getCount() == 0) {
            Logger.log("图片数量为空");
            return;
        }
        int px = DisplayUtil.dp2px(getContext(), gapWidth);

        if (imagesData.getCount() == 2) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) twoRightImage.getLayoutParams();
            params.setMargins(px, 0, 0, 0);
            twoRightImage.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rightPartLayout.getLayoutParams();
            params.setMargins(px, 0, 0, 0);
            rightPartLayout.setLayoutParams(params);
        }

        // Only layouts with a visible right column, meaning 3 or more URLs, also get a top gap
        // above the bottom-right cell.
        if (imagesData.getCount() != 2 && imagesData.getCount() != 1) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rightBottomLayout.getLayoutParams();
            params.setMargins(0, px, 0, 0);
            rightBottomLayout.setLayoutParams(params);
        }

    }

    /**
     * Wraps the URL list; a null list becomes an empty one so getCount returns 0 instead of
     * failing.
     */
    public static class ImagesData {
        protected List<String> mImageUrls;

        public ImagesData(List<String> urls) {
            // The caller's list is stored as is, so later changes to it show up here.
            mImageUrls = urls;
            if (mImageUrls == null) {
                mImageUrls = new ArrayList<>();
            }
        }

        public String get(int position) {
            return mImageUrls.get(position);
        }


        public int getCount() {
            return mImageUrls.size();
        }

        public List<String> getDetailUrls() {
            return mImageUrls;
        }

        /**
         * Returns the same list as getDetailUrls; thumbnails and previews share the URLs.
         */
        public List<String> getThumbnailUrls() {
            return mImageUrls;
        }
    }
}

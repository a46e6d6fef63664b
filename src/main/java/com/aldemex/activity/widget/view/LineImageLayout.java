/*
 * Lays out a single horizontal strip of images, centred vertically, each loaded from its string
 * through the shared image loader. Each showImages or setData call replaces the strip with a new
 * RecyclerView over at most the first five entries, using a reversed horizontal layout and a
 * transparent negative-width divider. A null list leaves whatever strip is already shown.
 */
package com.aldemex.activity.widget.view;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.BaseMemberAdapter;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.baseui.widget.itemdecoration.VerticalDividerItemDecoration;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 一行显示的图片列表
 */
public class LineImageLayout extends LinearLayout {

    private int itemHeight = 38;

    public LineImageLayout(Context context) {
        super(context);
        initViews();
    }

    public LineImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public LineImageLayout(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    public void showImages(List<String> imgList) {
        if (imgList != null) {
            // The old strip is removed before a new one is added, so repeated calls never stack
            // RecyclerViews.
            removeAllViews();
            // show at most five images
            if (imgList.size() > 5) {
                // subList is a view backed by the caller's list, not a copy; a list of eight keeps
                // entries 0 to 4.
                imgList = imgList.subList(0, 5);
            }
            RecyclerView recyclerView = new RecyclerView(getContext());
            // With reverseLayout true the first image sits at the end edge and later ones extend
            // toward the start.
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true);
            recyclerView.setLayoutManager(layoutManager);

            BaseMemberAdapter topImageAdapter = new BaseMemberAdapter<String>(R.layout.avatar_item_layout, imgList) {

                @Override
                protected void convert(BaseViewHolder viewHolder, String item) {
                    ImageView potImg = (ImageView) viewHolder.getView(R.id.avatar_riv);
                    // Item views are recycled, so each bind loads the current item's image into
                    // the reused view.
                    ImageLoaderProxy.getInstance().loadImage(item, potImg);
                }
            };

            // negative size makes the avatars overlap
            recyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(getContext())
                    .color(ContextCompat.getColor(getContext(), R.color.transparent))
                    .size(-DisplayUtil.dip2px(getContext(), 6))
                    .build());
            recyclerView.setAdapter(topImageAdapter);
            addView(recyclerView);
        }
    }

    public void setData(List<String> list) {
        // Same as showImages, including leaving the strip unchanged on a null list.
        showImages(list);
    }



}

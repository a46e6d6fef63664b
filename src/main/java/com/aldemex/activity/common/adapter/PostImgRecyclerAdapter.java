/*
 * Shows a post's image URLs as thumbnails in a RecyclerView, and a tap opens a full-screen preview
 * of the whole list starting at the tapped image. Each setup method sets the layout manager and
 * item decoration, attaches this adapter and builds one Preview bound to that RecyclerView. It
 * then handles taps either through the adapter's item click listener or through a
 * BlankOnItemTouchListener. setupPreview also stores imageSize, which convert reads to size every
 * thumbnail, and setupDetailPreview reads the post field set by setPost to choose which post a
 * blank-area tap opens.
 */
package com.aldemex.activity.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bramerel.imagepreview.image_preview.IPreview;
import com.bramerel.imagepreview.image_preview.Preview;
import com.bramerel.imagepreview.image_preview.PreviewBuilder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.common.widget.view.BlankOnItemTouchListener;
import com.aldemex.activity.model.oldResponse.Post;
import com.aldemex.activity.module.community.CommunityPostDetailActivity;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.libvanke.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class PostImgRecyclerAdapter extends QuickAdapter<String> {

    /**
     * Edge length of the square thumbnail in dp; -1, or any value of zero or less, keeps the size
     * from the item layout.
     */
    public int imageSize = -1;
    public Post post;

    public PostImgRecyclerAdapter(@Nullable List<String> data) {
        super(R.layout.post_img_recycler_item, data);

    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        ImageView img = helper.getView(R.id.img);
        if (imageSize > 0) {
            ViewGroup.LayoutParams params = img.getLayoutParams();
            // Converts the dp edge to pixels, so an imageSize of 80 gives 80dp for both width and
            // height.
            params.height = DisplayUtil.dpToPx(imageSize);
            params.width = DisplayUtil.dpToPx(imageSize);
            img.setLayoutParams(params);
        }
        ImageLoaderProxy.getInstance().loadImage(item, img);
    }

    @Override
    public void bindRecyclerView(RecyclerView recyclerView) {
        LinearLayoutManager manager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(ItemDecorationUtil.horizontalDivider(recyclerView.getContext(),
                R.color.V4_F6, 6));
        recyclerView.setAdapter(this);
        // The Preview is built once per setup and captured by the listener. The casts require the
        // RecyclerView's context to be an Activity; otherwise they throw ClassCastException.
        final Preview preview = new PreviewBuilder().with(recyclerView, (Activity) recyclerView.getContext())
                .status(IPreview.STATUS.VIEW)
                .fit(IPreview.Fit.HORIZONTAL)
                .gravity(Gravity.CENTER)
                .build();
        recyclerView.addOnItemTouchListener(new BlankOnItemTouchListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                final int position = holder.getAdapterPosition();
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while a holder is being
                // removed or laid out again, so such taps are dropped.
                if (position >= 0) {
                    preview.show((Activity) recyclerView.getContext(), (ArrayList<String>) PostImgRecyclerAdapter.this.getData(), position);
                }
            }

            @Override
            public void onBlankClick(RecyclerView recyclerView) {

            }
        });
    }

    /**
     * 动态设置布局
     */
    public void setupImageGrid(Context context, RecyclerView recyclerView, Post post) {
        // Grid variant with three columns, except that exactly four images get two columns and so
        // form a 2x2 block; the only thing read from post is the size of its images list.
        int size = post.images.size();
        GridLayoutManager manager = new GridLayoutManager(recyclerView.getContext(), 3);
        if (size == 4) {
            //如果为4张图片,则变为2列显示
            manager.setSpanCount(2);
        }
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(ItemDecorationUtil.gridDecoration(context));
        recyclerView.setAdapter(this);
        final Preview preview = new PreviewBuilder().with(recyclerView, (Activity) recyclerView.getContext())
                .status(IPreview.STATUS.VIEW)
                .fit(IPreview.Fit.HORIZONTAL)
                .gravity(Gravity.CENTER)
                .build();
        // Uses the adapter's own item click listener, so only taps on image cells open the
        // preview.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                preview.show((Activity) recyclerView.getContext(), (java.util.ArrayList<String>) getData(), position);
            }
        });
    }


    /**
     * Works like bindRecyclerView, except that a tap on empty space in the strip opens
     * CommunityPostDetailActivity.
     */
    public void setupDetailPreview(RecyclerView recyclerView, final Post post) {
        LinearLayoutManager manager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(ItemDecorationUtil.horizontalDivider(recyclerView.getContext(),
                R.color.V4_F6, 6));
        recyclerView.setAdapter(this);
        final Preview preview = new PreviewBuilder().with(recyclerView, (Activity) recyclerView.getContext())
                .status(IPreview.STATUS.VIEW)
                .fit(IPreview.Fit.HORIZONTAL)
                .gravity(Gravity.CENTER)
                .build();
        recyclerView.addOnItemTouchListener(new BlankOnItemTouchListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                final int position = holder.getAdapterPosition();
                if (position >= 0) {
                    preview.show((Activity) recyclerView.getContext(), (ArrayList<String>) PostImgRecyclerAdapter.this.getData(), position);
                }
            }

            @Override
            public void onBlankClick(RecyclerView recyclerView) {
                Intent intent = new Intent(recyclerView.getContext(), CommunityPostDetailActivity.class);
                // A post set through setPost takes precedence over the post passed in here, so
                // calling setPost later changes which post opens without rebuilding the listener;
                // the extra is keyed "id".
                if (PostImgRecyclerAdapter.this.post != null) {
                    intent.putExtra("id", PostImgRecyclerAdapter.this.post.id);
                } else {
                    intent.putExtra("id", post.id);
                }
                recyclerView.getContext().startActivity(intent);
            }
        });
    }

    public void setupPreview(RecyclerView rvImg, int imageSize) {
        // Stored before the adapter is attached, so the first convert already applies the size.
        this.imageSize = imageSize;
        LinearLayoutManager manager = new LinearLayoutManager(rvImg.getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvImg.setLayoutManager(manager);

        rvImg.addItemDecoration(ItemDecorationUtil.horizontalDivider(rvImg.getContext(),
                R.color.V4_F6, 6));
        rvImg.setAdapter(this);
        final Preview preview = new PreviewBuilder().with(rvImg, (Activity) rvImg.getContext())
                .status(IPreview.STATUS.VIEW)
                .fit(IPreview.Fit.HORIZONTAL)
                .gravity(Gravity.CENTER)
                .build();
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                preview.show((Activity) rvImg.getContext(), (ArrayList<String>) getData(), position);
            }
        });
    }

    /**
     * Only the blank-area tap set up by setupDetailPreview reads this field.
     */
    public void setPost(Post post) {
        this.post = post;
    }
}

/*
 * Shows image URLs in a horizontal strip. setupRecyclerView attaches a horizontal layout, a colour
 * divider and this adapter to the list. Tapping an image opens a preview screen over all current
 * images, starting at the tapped position.
 */
package com.aldemex.activity.common.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.common.utils.ImagePickAndPreViewUtil;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 横向图片列表
 */
public class ImgRecyclerAdapter extends QuickAdapter<String> {

    public ImgRecyclerAdapter(List<String> data) {
        super(R.layout.img_recycler_item, data);
    }

    @Override
    public void bindRecyclerView(RecyclerView recyclerView) {
        // Binding with null data keeps whatever list the constructor received.
        setupRecyclerView(recyclerView, null);
    }

    public void setupRecyclerView(final RecyclerView recyclerView, List<String> data) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),
                RecyclerView.HORIZONTAL, false));
        recyclerView.addItemDecoration(ItemDecorationUtil.createColorDivider(recyclerView.getContext(),
                R.color.V4_F6, 10));
        recyclerView.setAdapter(this);
        // The click handler reads the recycler view's context and copies the data at click time,
        // so the preview reflects any later data changes.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A negative position is ignored and opens nothing.
                if (position >= 0) {
                    Intent intent = ImagePickAndPreViewUtil.getPreviewIntent(recyclerView.getContext(), position, new ArrayList<>(getData()));
                    recyclerView.getContext().startActivity(intent);

                }
            }
        });
        // Non-null data replaces the adapter's list after the adapter has been attached.
        if (data != null) {
            setNewData(data);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.img);
        // Each URL is loaded with bg_place_holder passed to the loader as the placeholder
        // drawable.
        ImageLoaderProxy.getInstance().loadPlaceholder(item, imageView, R.drawable.bg_place_holder);
    }
}

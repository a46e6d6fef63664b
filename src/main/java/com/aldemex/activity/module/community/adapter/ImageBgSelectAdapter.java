/*
 * Binds selectable background thumbnails where at most one item is selected. Tapping an item
 * clears every other selection, toggles the tapped item, reports its position and large image URL
 * to the listener, and refreshes the whole list. clear resets all selections. When the adapter
 * receives a partial-update payload, the bind only updates the check mark and does not reload the
 * thumbnail.
 */
package com.aldemex.activity.module.community.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.module.community.model.ImageBean;

import java.util.List;

public class ImageBgSelectAdapter extends QuickAdapter<ImageBean.BackgroundBean> {
    public Context context;
    public int selectionLimit = 1;

    public OnClickListener clickListener;

    public ImageBgSelectAdapter(Context context) {
        super(R.layout.img_bg_select_item);
        this.context = context;
    }

    /**
     * An empty or null list leaves everything unchanged, with no refresh.
     */
    public void clear() {
        List<ImageBean.BackgroundBean> data = getData();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setSelected(false);
            }
            notifyDataSetChanged();
        }

    }

    @Override
    public void convert(BaseViewHolder helper, ImageBean.BackgroundBean item) {
        // The position is computed at bind time and captured by the click handler. It stays
        // correct because every click triggers a full rebind.
        int position = getData().indexOf(item);
        ImageView imageView = helper.getView(R.id.img_iv);
        ImageLoaderProxy.getInstance().display(item.getThumbnail(), imageView);

        if (!item.isSelected()) {
            helper.getView(R.id.select_iv).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.select_iv).setVisibility(View.VISIBLE);
        }

        FrameLayout container = helper.getView(R.id.container);
        container.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the others before the toggle means tapping an unselected item makes it
                // the only selection, and tapping the selected item leaves nothing selected.
                deselectOthers(position);
                if (item.isSelected()) {
                    item.setSelected(false);
                } else {
                    item.setSelected(true);
                }
                if (clickListener != null) {
                    // The listener is called on both select and deselect, so it cannot tell them
                    // apart from the arguments alone.
                    clickListener.onItemClick(getData().indexOf(item), item.getLarge());
                }
                // A full refresh rebinds every row, which redraws the cleared check marks and
                // recaptures positions.
                notifyDataSetChanged();
            }
        });

    }

    //取消除 position 以外所有项的选中状态
    public final void deselectOthers(int position) {

        List<ImageBean.BackgroundBean> data = getData();
        for (int i = 0; i < data.size(); i++) {
            if (i != position) {
                data.get(i).setSelected(false);
            }

        }
    }

    public void setItemClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // Any non-empty payload only toggles select_iv from the bean's current state. An empty
        // payload falls back to the full bind through convert, which reloads the image.
        if (!payloads.isEmpty()) {
            ImageBean.BackgroundBean bean = getData().get(position);
            if (!bean.isSelected()) {
                holder.getView(R.id.select_iv).setVisibility(View.INVISIBLE);
            } else {
                holder.getView(R.id.select_iv).setVisibility(View.VISIBLE);
            }
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    public interface OnClickListener {
        void onItemClick(int position, String url);
    }
}

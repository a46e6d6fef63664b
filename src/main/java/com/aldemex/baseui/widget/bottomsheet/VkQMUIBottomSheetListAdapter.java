/*
 * Adapts a list of VKQMUIBottomSheetListItemModel rows, plus an optional header view and footer
 * view, to a RecyclerView. Adapter positions run header first, then items, then footer, and
 * getItemViewType tags them 1, 2 and 3 for header, footer and item; onBindViewHolder and the click
 * handler both subtract one for the header to turn an adapter position into an item index.
 * selectedPosition is held as an item index, and each change rebinds every row.
 */
package com.aldemex.baseui.widget.bottomsheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class VkQMUIBottomSheetListAdapter extends RecyclerView.Adapter<VkQMUIBottomSheetListAdapter.VH> {

    public interface OnItemClickListener {
        void onItemClick(VH holder, int position, VKQMUIBottomSheetListItemModel model);
    }

    public static class VH extends RecyclerView.ViewHolder {

        public VH(@NonNull View itemView) {
            super(itemView);
        }
    }

    public OnItemClickListener itemClickListener;

    public final boolean hasRightImage;
    public final boolean centered;

    public VkQMUIBottomSheetListAdapter(boolean hasRightImage, boolean centered){
        super();
        this.hasRightImage = hasRightImage;
        this.centered = centered;
    }

    @Nullable
    public View headerView;

    @Nullable
    public View footerView;

    public List<VKQMUIBottomSheetListItemModel> items = new ArrayList<>();

    public int selectedPosition = -1;

    public void setData(@Nullable View headerView, @Nullable View footerView, List<VKQMUIBottomSheetListItemModel> items){
        this.headerView = headerView;
        this.footerView = footerView;
        // The adapter keeps its own copy, so later changes to the caller's list are not seen until
        // setData runs again; null leaves the list empty.
        this.items.clear();
        if(items != null){
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position){
        this.selectedPosition = position;
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Header and footer views arrive already built; only item rows (type 3) take model data.
        if(holder.getItemViewType() != 3){
            return;
        }

        if(headerView != null){
            position--;
        }

        VKQMUIBottomSheetListItemModel model = items.get(position);
        VkQMUIBottomSheetListItemView v = (VkQMUIBottomSheetListItemView) holder.itemView;
        v.bindModel(model, position == selectedPosition);

    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if(viewType == 1){
            // The single header view is wrapped directly, which works because getItemViewType
            // gives type 1 to position 0 alone.
            return new VH(headerView);

        }else if(viewType == 2){
            return new VH(footerView);

        }else {
            final VH holder = new VH(new VkQMUIBottomSheetListItemView(viewGroup.getContext(), hasRightImage, centered));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemClickListener != null){
                        int position = holder.getAdapterPosition();
                        // NO_POSITION means the row is being removed or is not yet laid out, so
                        // the click is dropped.
                        if(position == RecyclerView.NO_POSITION){
                            return;
                        }
                        if(headerView != null){
                            position = position-1;
                        }
                        itemClickListener.onItemClick(holder, position, items.get(position));
                    }
                }
            });
            return holder;
        }
    }

    @Override
    public int getItemCount() {
        return items.size() + (headerView != null ? 1 : 0) + (footerView != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if(headerView != null && position == 0){
            return 1;
        }
        // Example: a header, three items and a footer give a count of 5, so position 4 is the
        // footer and position 2 is item index 1.
        if(position == getItemCount() - 1 && footerView != null){
            return 2;
        }
        return 3;
    }
}

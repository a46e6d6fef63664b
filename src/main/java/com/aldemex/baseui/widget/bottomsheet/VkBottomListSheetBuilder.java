/*
 * Builds a bottom sheet whose content is a RecyclerView list of VKQMUIBottomSheetListItemModel
 * rows, optionally wrapped by header and footer views. Callers fill items, selectedPosition,
 * centered, hasRightImage and the listener through the fluent setters or public fields, then
 * QMUIBottomSheet calls onCreateContentView to build the list. That method wires a
 * VkQMUIBottomSheetListAdapter, stacks the header and footer views into one vertical LinearLayout
 * each, hands them and the items to the adapter and scrolls to the selected row.
 */
package com.aldemex.baseui.widget.bottomsheet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetListItemDecoration;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetRootLayout;

import java.util.ArrayList;
import java.util.List;

public class VkBottomListSheetBuilder extends QMUIBottomSheet.BottomListSheetBuilder {

    /**
     * Index into items, not an adapter position; -1 means no row starts selected.
     */
    public int selectedPosition = -1;
    public OnSheetItemClickListener itemClickListener;
    public boolean centered = false;

    public List<VKQMUIBottomSheetListItemModel> items = new ArrayList<>();
    public List<View> headerViews;
    public List<View> footerViews;
    /**
     * Chooses between a right-side image shown only on the selected row and a right-side text
     * showing each row's subtitle; it is fixed when the adapter and its row views are created.
     */
    public boolean hasRightImage = false;

    public VkBottomListSheetBuilder(Context context) {
        super(context);
    }

    @Nullable
    @Override
    public View onCreateContentView(final @NonNull QMUIBottomSheet dialog, @NonNull QMUIBottomSheetRootLayout rootLayout, @NonNull Context context) {

        RecyclerView rv = new RecyclerView(context);
        rv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        final VkQMUIBottomSheetListAdapter adapter = new VkQMUIBottomSheetListAdapter(hasRightImage, centered);
        rv.setAdapter(adapter);
        // LinearLayoutManager's default params wrap content in both directions; overriding them
        // makes rows without their own params span the full width.
        rv.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });
        adapter.setOnItemClickListener(new VkQMUIBottomSheetListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(VkQMUIBottomSheetListAdapter.VH holder, int position, VKQMUIBottomSheetListItemModel model) {
                // The tapped row becomes selected before the listener runs; the listener gets the
                // model's subtitle, which addItem fills with the caller's tag.
                adapter.setSelectedPosition(position);
                if (itemClickListener != null) {
                    itemClickListener.onClick(dialog, holder.itemView, position, model.subtitle);
                }
            }
        });
        rv.addItemDecoration(new QMUIBottomSheetListItemDecoration(context));

        LinearLayout headerLayout = null;
        LinearLayout footerLayout = null;
        if (headerViews != null && headerViews.size() > 0) {
            headerLayout = new LinearLayout(context);
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            for (View headerView : headerViews) {
                // A view can have only one parent, so a header kept from an earlier build is
                // detached first; adding it while still attached would throw.
                if (headerView.getParent() != null) {
                    ((ViewGroup)headerView.getParent()).removeView(headerView);
                }
                headerLayout.addView(headerView, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                ));
            }
        }
        if (footerViews != null && footerViews.size() > 0) {
            footerLayout = new LinearLayout(context);
            footerLayout.setOrientation(LinearLayout.VERTICAL);
            for (View footerView : footerViews) {
                if (footerView.getParent() != null) {
                    ((ViewGroup)footerView.getParent()).removeView(footerView);
                }
                footerLayout.addView(footerView, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                ));
            }
        }
        // The adapter copies the list, so items added after this call do not reach a sheet already
        // built.
        adapter.setData(headerLayout, footerLayout, items);

        adapter.setSelectedPosition(selectedPosition);
        // Adapter positions count the header as row 0, so with a header and selectedPosition 2 the
        // list scrolls to position 3.
        rv.scrollToPosition(selectedPosition + (headerLayout == null ? 0 : 1));
        return rv;
    }

    /**
     * @param iconResId         左侧 icon 的资源 id
     * @param selectedIconResId 左侧 icon 的资源 id（当该 item 被选中时）
     * @param mText             文字
     * @param tag               item 的 tag，在 OnSheetItemClickListener 方法出回调
     */
    public VkBottomListSheetBuilder addItem(@DrawableRes int iconResId, @DrawableRes int selectedIconResId, String mText, String tag) {
        // The text becomes the row title and the tag its subtitle, which the click callback hands
        // back.
        items.add(new VKQMUIBottomSheetListItemModel(mText, tag).setIconResId(iconResId).setSelectedIconResId(selectedIconResId));
        return this;
    }

    /**
     * 添加一个 Item
     *
     * @param tag Item 的 tag，在 OnSheetItemClickListener 方法出回调
     */
    @Override
    public VkBottomListSheetBuilder addItem(String tag) {
        // The tag doubles as the row title, so it is also the visible text.
        items.add(new VKQMUIBottomSheetListItemModel(tag, tag));
        return this;
    }

    /**
     * 设置初始选中第几个 item
     */
    @Override
    public VkBottomListSheetBuilder setCheckedIndex(int position) {
        selectedPosition = position;
        return this;
    }

    /**
     * 设置是否居中显示
     */
    @Override
    public VkBottomListSheetBuilder setGravityCenter(boolean centered) {
        this.centered = centered;
        return this;
    }

    /**
     * 设置点击事件
     *
     * @param listener 设置点击事件
     */
    @Override
    public VkBottomListSheetBuilder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }
}

/*
 * Builds a QMUIBottomSheet that holds a titled ListView of tagged text items, with a close button
 * and optional header views. Callers chain the setters and addItem, then call build(). build()
 * creates the sheet before inflating the content, so the close handler, show listener and row
 * clicks can all reach the bottomSheet field. The selected position is shared state: it decides
 * which row shows the selected icon, it changes on each click, and it is the scroll target when
 * the list is capped at half the screen height. A row click passes the item's tag to the listener
 * and then dismisses the sheet.
 */
package com.aldemex.activity.common.widget.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUILangHelper;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.aldemex.activity.R;
import com.aldemex.libvanke.adapter.CommonAdapter;
import com.aldemex.libvanke.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BottomListSheetBuilder {

    private String title;
    private List<BottomSheetListItemData> items;
    private List<View> headerViews;
    private OnSheetItemClickListener itemClickListener;
    private DialogInterface.OnDismissListener dismissListener;
    private Context context;
    /**
     * Index into items whose row shows the selected icon. It defaults to 0, so the first item is
     * marked unless this is set.
     */
    private int selectedPosition;
    private boolean fullHeight;
    private TextView titleView;
    private BaseAdapter adapter;
    private QMUIBottomSheet bottomSheet;
    private ListView listView;

    public BottomListSheetBuilder(Context context) {
        this(context, false);
    }

    public BottomListSheetBuilder(Context context, boolean fullHeight) {
        this.context = context;
        this.items = new ArrayList();
        this.headerViews = new ArrayList();
        this.fullHeight = fullHeight;
    }

    /**
     * Also called by the row click handler, which then refreshes the adapter so the icon moves to
     * the clicked row.
     */
    public BottomListSheetBuilder setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        return this;
    }

    /**
     * Items appear in call order, and that order gives the position reported to the click
     * listener.
     */
    public BottomListSheetBuilder addItem(String title, String tag) {
        BottomListSheetBuilder.BottomSheetListItemData data = new BottomListSheetBuilder.BottomSheetListItemData(title, tag);
        this.items.add(data);
        return this;
    }

    public BottomListSheetBuilder setItemClickListener(BottomListSheetBuilder.OnSheetItemClickListener mItemClickListener) {
        this.itemClickListener = mItemClickListener;
        return this;
    }

    public BottomListSheetBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Content is built from the current title and items here, so those setters must run first. The
     * sheet is assigned before createContentView because that method registers a show listener on
     * it. Each call creates a new sheet.
     */
    public QMUIBottomSheet build() {
        this.bottomSheet = new QMUIBottomSheet(this.context);
        View contentView = this.createContentView();
        this.bottomSheet.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (this.dismissListener != null) {
            this.bottomSheet.setOnDismissListener(this.dismissListener);
        }

        return this.bottomSheet;
    }

    private View createContentView() {
        View contentView = View.inflate(this.context, this.getLayoutResId(), null);
        this.titleView = (TextView) contentView.findViewById(R.id.title_tv);
        this.listView = (ListView) contentView.findViewById(R.id.list_view);
        // A null or empty title hides the title row.
        if (this.title != null && this.title.length() != 0) {
            this.titleView.setVisibility(View.VISIBLE);
            this.titleView.setText(this.title);
        } else {
            this.titleView.setVisibility(View.GONE);
        }

        contentView.findViewById(R.id.close_img).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BottomListSheetBuilder.this.bottomSheet.dismiss();
            }
        });
        Iterator iterator;
        View headerView;
        // Header views are added before setAdapter is called further down.
        if (this.headerViews.size() > 0) {
            iterator = this.headerViews.iterator();

            while (iterator.hasNext()) {
                headerView = (View) iterator.next();
                this.listView.addHeaderView(headerView);
            }
        }

        // When the estimated height exceeds half the screen, the list height is fixed at that cap
        // so it scrolls, and once the sheet is shown it jumps to the selected row. Shorter lists
        // keep their own height and get no scroll.
        if (this.isContentTooTall()) {
            this.listView.getLayoutParams().height = this.getMaxSheetHeight();
            this.bottomSheet.setOnBottomSheetShowListener(() -> {
                this.scrollToSelection();
            });
        }

        this.adapter = this.createAdapter();
        this.listView.setAdapter(this.adapter);
        return contentView;
    }

    private void scrollToSelection() {
        this.listView.setSelection(this.selectedPosition);
    }

    /**
     * Estimates the height without a layout pass: the item-height attribute times the item count,
     * plus each header's measured height, plus the title height when a title is shown. Example: 10
     * items of 56 px and no title give 560, which counts as too tall on a 1000 px screen whose cap
     * is 500.
     */
    private boolean isContentTooTall() {
        int h = QMUIResHelper.getAttrDimen(this.context, R.attr.qmui_bottom_sheet_list_item_height);
        h *= this.items.size();
        int height;
        View headerView;
        if (this.headerViews.size() > 0) {
            for (Iterator iterator = this.headerViews.iterator(); iterator.hasNext(); h += height) {
                headerView = (View) iterator.next();
                height = headerView.getMeasuredHeight();
                // A zero height means the header has not been measured yet. measure(0, 0) measures
                // it with both dimensions unconstrained.
                if (height == 0) {
                    headerView.measure(0, 0);
                    height = headerView.getMeasuredHeight();
                }
            }
        }

        if (this.titleView != null && !QMUILangHelper.isNullOrEmpty(this.title)) {
            h += QMUIResHelper.getAttrDimen(this.context, R.attr.qmui_bottom_sheet_title_height);
        }

        return h > this.getMaxSheetHeight();
    }

    /**
     * Half the screen height, truncated to int; it is protected so a subclass can change the cap.
     */
    protected int getMaxSheetHeight() {
        return (int) (QMUIDisplayHelper.getScreenHeight(this.context) * 0.5D);
    }

    private BaseAdapter createAdapter() {
        return new CommonAdapter<BottomListSheetBuilder.BottomSheetListItemData>(this.context, R.layout.bottom_sheet_list_item, this.items) {
            @Override
            protected void convert(ViewHolder holder, final BottomListSheetBuilder.BottomSheetListItemData item, final int position) {
                // Each row shows the selected icon only when its position equals selectedPosition,
                // and the point view is visible only when showPoint is set.
                holder.setImageResource(R.id.bottom_dialog_list_item_img, selectedPosition == position ? R.mipmap.select_selected_24 : R.mipmap.select_unselected_24);
                holder.setText(R.id.bottom_dialog_list_item_title, item.title);
                holder.setText(R.id.tag_tv, item.tag);
                holder.setVisible(R.id.bottom_dialog_list_item_point, item.showPoint);
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The selection and redraw happen on every click, but the sheet is
                        // dismissed only when a listener is set, so without a listener the sheet
                        // stays open showing the new selection.
                        BottomListSheetBuilder.this.setSelectedPosition(position);
                        notifyDataSetChanged();
                        if (itemClickListener != null) {
                            itemClickListener.onClick(bottomSheet, v, position, item.tag);
                            bottomSheet.dismiss();
                        }
                    }
                });
            }
        };
    }

    private int getLayoutResId() {
        return R.layout.bottom_sheet_list;
    }

    public interface OnSheetItemClickListener {
        void onClick(QMUIBottomSheet sheet, View itemView, int position, String tag);
    }

    public static class BottomSheetListItemData {
        Drawable icon = null;
        String title;
        String tag = "";
        boolean showPoint = false;
        boolean visible = false;

        public BottomSheetListItemData(String title, String tag) {
            this.title = title;
            this.tag = tag;
        }
    }
}

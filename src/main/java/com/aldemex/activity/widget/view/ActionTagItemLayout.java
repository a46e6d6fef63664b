/*
 * Shows a titled group of selectable tags, one per SelectionItem, inside a FlowTagLayout set to
 * single selection. setData stores the caller's item list and gives the tag layout a new
 * TagAdapter filled from it, so the positions the layout reports index both lists. Tag changes
 * come back through onTagSelect, which turns the first selected position into an item and notifies
 * the listener passed to the constructor, and getSelItem reads the same selection on demand. Both
 * need setData to have run first, because items is null until then.
 */
package com.aldemex.activity.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.model.oldResponse.GetComuActivityDetailResponse;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.activity.common.widget.view.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

public class ActionTagItemLayout extends LinearLayout implements FlowTagLayout.OnTagSelectListener {
    private TextView nameView;
    private FlowTagLayout tagLayout;
    private List<GetComuActivityDetailResponse.Result.SelectionItem> items;
    /**
     * Fixed at construction; when it is null, selection changes are not reported.
     */
    private ActionApplyItemLayout.OnSelectionItemChangeListener listener;

    public ActionTagItemLayout(Context context, ActionApplyItemLayout.OnSelectionItemChangeListener listener) {
        super(context);
        this.listener = listener;
        initView(context);
    }

    private void initView(Context context) {
        // 20 dp of vertical padding, converted to pixels for this device.
        int padding = DisplayUtil.dp2px(context, 20f);
        this.setPadding(0, padding, 0, padding);

        setBackgroundResource(R.drawable.bg_bottom_side);
        setOrientation(LinearLayout.VERTICAL);
        View.inflate(context, R.layout.action_tag_item_layout, this);

        nameView = (TextView) this.findViewById(R.id.name_tv);
        tagLayout = (FlowTagLayout) this.findViewById(R.id.tag_group);

        // single selection
        tagLayout.setTagCheckedMode(1);

    }

    /**
     * 设置数据
     */
    public void setData(String name, List<GetComuActivityDetailResponse.Result.SelectionItem> items) {
        // The caller's list is kept as is while the adapter copies it, so if the caller changes
        // the list later, the reported indices can point at different items.
        this.items = items;
        nameView.setText(name);
        // A new adapter is made on every call, so items from an earlier setData are not shown
        // twice.
        TagAdapter<GetComuActivityDetailResponse.Result.SelectionItem> adapter = new TagAdapter<>(getContext());
        tagLayout.setAdapter(adapter);
        tagLayout.setOnTagSelectListener(this);
        adapter.addItems(items);
    }

    /**
     * 返回选中项
     */
    public GetComuActivityDetailResponse.Result.SelectionItem getSelItem() {
        // Only the first index is used; a null or empty list means nothing is selected, giving
        // null.
        List<Integer> list = tagLayout.getSelect();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return items.get(list.get(0));
    }

    @Override
    public void onTagSelect(FlowTagLayout parent, List<Integer> selIntList) {
        // Stays null when the reported list is null or empty, so the listener receives null for no
        // selection.
        GetComuActivityDetailResponse.Result.SelectionItem selItem = null;
        if (selIntList != null && !selIntList.isEmpty()) {
            Integer index = selIntList.get(0);
            selItem = items.get(index);
        }
        if (listener != null) {
            // Cleared is sent for every change, and only when this view's id is ticket_selection
            // is the chosen item (or null) also reported.
            listener.onSelectionCleared();
            switch (getId()) {
                case R.id.ticket_selection:
                    listener.onTagSelected(selItem);
                    break;
            }
        }
    }


    /**
     * Adapters 适配器
     */
    public class TagAdapter<T> extends BaseAdapter implements FlowTagLayout.OnInitSelectedPosition {

        private final Context context;
        /**
         * The adapter owns this list, which addItems fills with the given items, so getCount and
         * getView read this list and not the outer field.
         */
        private final List<T> items;

        TagAdapter(Context context) {
            this.context = context;
            this.items = new ArrayList<>();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new view is inflated for each position and convertView is ignored; the label is
            // the item's toString().
            View v = LayoutInflater.from(context).inflate(R.layout.tag_item, parent, false);
            TextView tv = (TextView) v.findViewById(R.id.tv);
            tv.setText(items.get(position).toString());
            return v;
        }

        /**
         * 添加数据
         */
        void addItems(List<T> list) {
            // Appends and then refreshes the tag layout; calling it twice on the same adapter
            // would list the items twice.
            items.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public boolean isInitiallySelected(int position) {
            // No tag starts selected, so getSelItem returns null until the user picks one.
            return false;
        }
    }

}

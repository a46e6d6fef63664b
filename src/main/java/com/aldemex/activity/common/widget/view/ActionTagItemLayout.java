/*
 * Shows a titled group of single-choice tags for one selectable activity option, built from
 * SelectionItem values. bindData stores the items and gives the FlowTagLayout a new TagAdapter
 * holding them in the same order, so a selected tag position is also an index into selectionItems.
 * It also registers this view as the tag listener. Selection changes go to the listener passed to
 * the constructor, while getSelItem reads the current choice on demand.
 */
package com.aldemex.activity.common.widget.view;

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

import java.util.ArrayList;
import java.util.List;

/**
 * 活动可填写项布局
 */
public class ActionTagItemLayout extends LinearLayout implements FlowTagLayout.OnTagSelectListener {

    public TextView nameTv;
    public FlowTagLayout tagGroup;
    public List<GetComuActivityDetailResponse.Result.SelectionItem> selectionItems;
    public ActionApplyItemLayout.OnSelectionItemChangeListener listener;


    public ActionTagItemLayout(Context context, ActionApplyItemLayout.OnSelectionItemChangeListener listener) {
        super(context);
        this.listener = listener;
        initView(context);
    }

    @Override
    public void onTagSelect(FlowTagLayout parent, List<Integer> selectedList) {
        GetComuActivityDetailResponse.Result.SelectionItem selectItem = null;
        if (selectedList != null && !selectedList.isEmpty()) {
            Integer select = selectedList.get(0);
            selectItem = selectionItems.get(select);
        }
        if (listener != null) {
            listener.onItemRemoved();
            if (getId() == R.id.ticket_selection)
                listener.onTicketSelected(selectItem);
        }
    }

    public final void initView(Context context) {
        int padding = DisplayUtil.dp2px(context, 20f);
        setPadding(0, padding, 0, padding);
        setBackgroundResource(R.drawable.bg_bottom_side);
        setOrientation(VERTICAL);
        inflate(context, R.layout.action_tag_item_layout, this);
        nameTv = (TextView) findViewById(R.id.name_tv);
        tagGroup = (FlowTagLayout) findViewById(R.id.tag_group);
        // single selection mode
        tagGroup.setTagCheckedMode(1);

    }

    /**
     * selectionItems must not be null, since addItems copies it with addAll. Each call builds a
     * fresh adapter, so rebinding replaces the tags instead of adding to them.
     */
    public void bindData(String name, List<GetComuActivityDetailResponse.Result.SelectionItem> selectionItems) {
        this.selectionItems = selectionItems;
        nameTv.setText(name);
        TagAdapter tagAdapter = new TagAdapter(getContext());
        tagGroup.setAdapter(tagAdapter);
        tagGroup.setOnTagSelectListener(this);
        tagAdapter.addItems(selectionItems);
    }

    /**
     * Reads the selection from the tag group itself, so it works even when no listener is set, and
     * maps it the same way onTagSelect does. Returns null when nothing is selected.
     */
    public GetComuActivityDetailResponse.Result.SelectionItem getSelItem() {
        List<Integer> selectedList = tagGroup.getSelect();
        GetComuActivityDetailResponse.Result.SelectionItem selectItem = null;
        if (selectedList != null && !selectedList.isEmpty()) {
            Integer select = selectedList.get(0);
            selectItem = selectionItems.get(select);
        }
        return selectItem;
    }

    /**
     * Never preselects a tag, because isInitiallySelected is always false.
     */
    public class TagAdapter<T> extends BaseAdapter implements FlowTagLayout.OnInitSelectedPosition {

        public final List<T> items;
        public final Context context;

        public TagAdapter(Context context) {
            super();
            this.context = context;
            this.items = new ArrayList<T>();
        }

        @Override
        public boolean isInitiallySelected(int position) {
            return false;
        }

        /**
         * Appends to the items already held and refreshes the tag group.
         */
        public void addItems(List<T> list) {
            this.items.addAll(list);
            this.notifyDataSetChanged();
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
            // Positions double as ids.
            return position;
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new tag view is inflated on every call and convertView is not reused. Each tag
            // shows its item's toString().
            View v = LayoutInflater.from(context).inflate(R.layout.tag_item, parent, false);
            TextView tv = v.findViewById(R.id.tv);
            tv.setText(items.get(position).toString());
            return v;
        }
    }

}

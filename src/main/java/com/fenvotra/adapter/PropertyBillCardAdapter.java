/*
 * Feeds a two-level expandable list. Each group row shows one PropertyBillCardItem's year, month
 * and card-pay text. Its children are that item's child entries, each showing a name, a date and a
 * time both taken from the first value, and the second value. setData copies items into the
 * adapter's own list, and every getter reads that list by position. Rows are recycled through
 * holders kept in each view's tag, so each bind sets every field, and the first child of a group
 * also gets a freshly inflated header.
 */
package com.fenvotra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.fenvotra.adapter.item.PropertyBillCardItem;
import com.fenvotra.util.DateTimeUtil;

import java.util.ArrayList;
import java.util.List;

public class PropertyBillCardAdapter extends BaseExpandableListAdapter {
	/**
	 * Owned by the adapter and only refilled through setData. Groups index straight into it, so a
	 * position past its size throws.
	 */
	private List<PropertyBillCardItem> data;
	private LayoutInflater inflater;

	public PropertyBillCardAdapter(Context context) {
		data = new ArrayList<PropertyBillCardItem>();
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Clears before copying, so the adapter keeps its own snapshot and later changes to the
	 * caller's list show only after another setData call. A null argument throws from addAll.
	 */
	public void setData(List<PropertyBillCardItem> mData) {
		data.clear();
		data.addAll(mData);
		notifyDataSetChanged();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return data.get(groupPosition).getChild().get(childPosition);
	}

	/**
	 * Ids are plain positions, and hasStableIds returns false, so the list does not treat them as
	 * lasting identities across data changes.
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ChildItemHolder holder;
		// A row is inflated only when no recycled view is offered. The holder then caches its
		// subviews so later binds skip findViewById.
		if (convertView == null) {
			holder = new ChildItemHolder();
			convertView = inflater.inflate(R.layout.layout_property_bill_child_item_card, null);
			holder.titleLayout = (RelativeLayout) convertView.findViewById(R.id.rl_child_item_title);
			holder.itemName = (TextView) convertView.findViewById(R.id.tv_child_item_name);
			holder.tvDate = (TextView) convertView.findViewById(R.id.tv_child_date);
			holder.tvTime = (TextView) convertView.findViewById(R.id.tv_child_time);
			holder.secondValue = (TextView) convertView.findViewById(R.id.tv_child_second_value);
			convertView.setTag(holder);
		} else {
			holder = (ChildItemHolder) convertView.getTag();
		}

		List<PropertyBillCardItem.ChildPropertyBillCardItem> cItems = data.get(groupPosition).getChild();
		PropertyBillCardItem.ChildPropertyBillCardItem child = cItems.get(childPosition);

		if (childPosition == 0) {
			// The title area is emptied before a fresh header is added, so a recycled first-child
			// row never stacks a second header.
			holder.titleLayout.removeAllViews();
			holder.titleLayout.addView(inflater.inflate(R.layout.layout_property_bill_child_item_card_title, null));
			holder.titleLayout.setVisibility(View.VISIBLE);
		} else {
			// Hiding must be explicit, because a recycled view that last served as a first child
			// would otherwise keep its header visible.
			holder.titleLayout.setVisibility(View.GONE);
		}

		holder.itemName.setText(child.getItemName());
		// Date and time both come from the same first value, each part taken out by DateTimeUtil.
		holder.tvDate.setText(DateTimeUtil.getDatePart(child.getFirstValue()));
		holder.tvTime.setText(DateTimeUtil.getTimePart(child.getFirstValue()));
		holder.secondValue.setText(child.getSecondValue());
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return data.get(groupPosition).getChild().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return data.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return data.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		GroupItemHolder holder;
		if (convertView == null) {
			holder = new GroupItemHolder();
			convertView = inflater.inflate(R.layout.layout_property_bill_group_item_card, null);
			holder.month = (TextView) convertView.findViewById(R.id.tv_group_month);
			holder.year = (TextView) convertView.findViewById(R.id.tv_group_year);
			holder.cardPay = (TextView) convertView.findViewById(R.id.tv_group_card_pay);
			convertView.setTag(holder);
		} else {
			holder = (GroupItemHolder) convertView.getTag();
		}

		PropertyBillCardItem group = data.get(groupPosition);
		holder.year.setText(group.getYear());
		holder.month.setText(group.getMonth());
		holder.cardPay.setText(group.getCardPay());

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	private static class GroupItemHolder {
		private TextView year;
		private TextView month;
		private TextView cardPay;
	}

	private static class ChildItemHolder {
		private RelativeLayout titleLayout;
		private TextView itemName;
		private TextView tvDate;
		private TextView tvTime;
		private TextView secondValue;
	}
}

/*
 * Feeds a two-level expandable list of card spending. Each group is a CardMonthSumBean showing
 * month, year and total amount. Its children are the CardTransactionsBean entries held for that
 * group index, each with place, date, time and amount. Group and child data are kept apart:
 * setMonthData refills the group list, while setChildData swaps in the transaction list for one
 * group index, so children can arrive group by group after the months. Both setters redraw the
 * list, and rows are recycled through holders stored in view tags.
 */
package com.fenvotra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.fenvotra.model.common.CardMonthSumBean;
import com.fenvotra.model.common.CardTransactionsBean;

import java.util.ArrayList;
import java.util.List;

public class ProperyBillCardAdapter_E extends BaseExpandableListAdapter {
	private LayoutInflater inflater;
	private Context context;
	private List<CardMonthSumBean> parentDataList;
	/**
	 * Indexed by group position, in step with parentDataList. A group shows children only once its
	 * slot has been filled.
	 */
	private List<List<CardTransactionsBean>> childrenDataList;

	public ProperyBillCardAdapter_E(Context context) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		parentDataList = new ArrayList<CardMonthSumBean>();
		childrenDataList = new ArrayList<List<CardTransactionsBean>>();
		// 初始化二级数据
		for (int i = 0; i < 12; i++) {
			List<CardTransactionsBean> bean = new ArrayList<CardTransactionsBean>();
			childrenDataList.add(bean);
		}
	}

	public List<CardMonthSumBean> getParentDataList() {
		return parentDataList;
	}

	/**
	 * Keeps the caller's list itself, not a copy, so a later setMonthData clears and refills that
	 * same list.
	 */
	public void setParentDataList(List<CardMonthSumBean> parentDataList) {
		this.parentDataList = parentDataList;
	}

	public List<List<CardTransactionsBean>> getChildrenDataList() {
		return childrenDataList;
	}

	public void setChildrenDataList(
			List<List<CardTransactionsBean>> childrenDataList) {
		this.childrenDataList = childrenDataList;
	}

	public void setMonthData(List<CardMonthSumBean> data) {
		parentDataList.clear();
		parentDataList.addAll(data);
		notifyDataSetChanged();
	}

	/**
	 * Replaces the whole slot at positon rather than appending. positon must be below the size of
	 * childrenDataList.
	 */
	public void setChildData(int positon, List<CardTransactionsBean> data) {
		childrenDataList.set(positon, data);
		notifyDataSetChanged();
	}

	@Override
	public int getGroupCount() {
		return parentDataList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return childrenDataList.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return parentDataList.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return childrenDataList.get(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupItemHolder holder;
		if (convertView == null) {
			holder = new GroupItemHolder();
			convertView = View.inflate(context,
					R.layout.layout_property_card_group_ex, null);
			holder.month = (TextView) convertView
					.findViewById(R.id.tv_group_month);
			holder.year = (TextView) convertView.findViewById(R.id.tv_group_year);
			holder.totalCost = (TextView) convertView
					.findViewById(R.id.tv_total_cost);
			convertView.setTag(holder);
		} else {
			holder = (GroupItemHolder) convertView.getTag();
		}

		// The month is the last two characters of the date text and the year the first four. For
		// example, "abcdef" shows month "ef" and year "abcd". A text shorter than four characters
		// throws.
		String time = parentDataList.get(groupPosition).getTranDate();
		holder.month.setText(time.substring(time.length() - 2));
		holder.year.setText(time.substring(0, 4));
		holder.totalCost.setText(parentDataList.get(groupPosition)
				.getTranAmt() + "元");

		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ChildItemHolder holder;
		if (convertView == null) {
			holder = new ChildItemHolder();
			convertView = View.inflate(context,
					R.layout.layout_propery_card_child_item, null);
			holder.titleLL = (LinearLayout) convertView
					.findViewById(R.id.ll_title);
			holder.locationTV = (TextView) convertView
					.findViewById(R.id.tv_location);
			holder.dateTV = (TextView) convertView.findViewById(R.id.tv_date);
			holder.timeTV = (TextView) convertView.findViewById(R.id.tv_time);
			holder.moneyTV = (TextView) convertView
					.findViewById(R.id.tv_money);
			convertView.setTag(holder);
		} else {
			holder = (ChildItemHolder) convertView.getTag();
		}

		CardTransactionsBean bean = childrenDataList.get(groupPosition).get(
				childPosition);
		// Only the first child shows the column titles. Both branches set visibility because
		// recycled rows keep their last state.
		if (childPosition == 0) {
			holder.titleLL.setVisibility(View.VISIBLE);
		} else {
			holder.titleLL.setVisibility(View.GONE);
		}
		// A null transaction shows an empty row.
		if (bean == null) {
			holder.locationTV.setText("");
			holder.dateTV.setText("");
			holder.timeTV.setText("");
			holder.moneyTV.setText("");
		} else {
			holder.locationTV.setText(bean.getTranAdd());// 地点
			String time = bean.getTranTime();
			// The date is the first ten characters and the time the last eight, so the transaction
			// time must be at least ten characters long.
			holder.dateTV.setText(time.substring(0, 10));// 日期
			holder.timeTV.setText(time.substring(time.length() - 8));// 时间
			holder.moneyTV.setText(bean.getTranAmt() + "元");
		}

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	private static class GroupItemHolder {
		private TextView month;
		private TextView year;
		private TextView totalCost;
	}

	// 显示的子项
	private static class ChildItemHolder {
		private TextView dateTV;
		private TextView locationTV;
		private TextView timeTV;
		private TextView moneyTV;
		private LinearLayout titleLL;
	}

}

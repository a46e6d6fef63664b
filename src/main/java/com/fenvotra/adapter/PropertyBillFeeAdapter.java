/*
 * Feeds a two-level expandable fee list. Each group is one PropertyBillFeeItem showing year,
 * month, fee total and amount paid. Its children are the item's fee lines, each with a name and
 * two values. setData copies items into the adapter's own list, and all getters read that list by
 * position. Groups and children both pass their two amounts to isAllPaid, which picks the color of
 * the paid text: red unless it finds them equal, otherwise gray for children and green for groups.
 * Rows are recycled with holders kept in view tags.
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
import com.fenvotra.adapter.item.PropertyBillFeeItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PropertyBillFeeAdapter extends BaseExpandableListAdapter {
	private List<PropertyBillFeeItem> data;
	private LayoutInflater inflater;
	/**
	 * Kept to look up color resources while binding rows.
	 */
	private Context mContext = null;

	public PropertyBillFeeAdapter(Context context) {
		data = new ArrayList<PropertyBillFeeItem>();
		inflater = LayoutInflater.from(context);
		this.mContext = context;
	}

	/**
	 * Copies the items into the adapter's own list, so the caller's list can change afterwards
	 * without affecting the rows until the next call.
	 */
	public void setData(List<PropertyBillFeeItem> mData) {
		data.clear();
		data.addAll(mData);
		notifyDataSetChanged();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return data.get(groupPosition).getChild().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	//显示子项
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ChildItemHolder holder;
		if (convertView == null) {
			holder = new ChildItemHolder();
			convertView = inflater.inflate(R.layout.layout_property_bill_child_item_fee, null);	//单个显示row
			holder.titleLayout = (RelativeLayout) convertView.findViewById(R.id.rl_child_item_title);
			holder.itemName = (TextView) convertView.findViewById(R.id.tv_child_item_name);
			holder.firstValue = (TextView) convertView.findViewById(R.id.tv_child_first_value);
			holder.secondValue = (TextView) convertView.findViewById(R.id.tv_child_second_value);
			convertView.setTag(holder);
		} else {
			holder = (ChildItemHolder) convertView.getTag();
		}

		List<PropertyBillFeeItem.ChildPropertyBillFeeItem> cItems = data.get(groupPosition).getChild();	//data.get(groupPosition):一个月
		PropertyBillFeeItem.ChildPropertyBillFeeItem child = cItems.get(childPosition);	//每个月的信息：手机费、物业费等

		// Only the first child of a group carries the title header. The old header is removed
		// first, so a recycled row never holds two.
		if (childPosition == 0) {
			holder.titleLayout.removeAllViews();
			holder.titleLayout.addView(inflater.inflate(R.layout.layout_property_bill_child_item_fee_title, null));
			holder.titleLayout.setVisibility(View.VISIBLE);
		} else {
			holder.titleLayout.setVisibility(View.GONE);
		}

		holder.itemName.setText(child.getItemName());
		holder.firstValue.setText(child.getFirstValue());
		holder.secondValue.setText(child.getSecondValue());
		// For a fee line, the first value is compared as the total and the second as the paid
		// amount. The color is set in both branches because a recycled view keeps the color of its
		// last row.
		if(!isAllPaid(child.getFirstValue(),child.getSecondValue())){
			holder.secondValue.setTextColor(mContext.getResources().getColor(R.color.red));
		}else{
			holder.secondValue.setTextColor(mContext.getResources().getColor(R.color.gray));
		}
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
			convertView = inflater.inflate(R.layout.layout_property_bill_group_item_fee, null);
			holder.month = (TextView) convertView.findViewById(R.id.tv_group_month);
			holder.year = (TextView) convertView.findViewById(R.id.tv_group_year);
			holder.feeTotal = (TextView) convertView.findViewById(R.id.tv_group_fee_total);
			holder.feePay = (TextView) convertView.findViewById(R.id.tv_group_fee_pay);
			convertView.setTag(holder);
		} else {
			holder = (GroupItemHolder) convertView.getTag();
		}

		PropertyBillFeeItem group = data.get(groupPosition);	//group为一月中各项信息：手机费、物业费等
		holder.year.setText(group.getYear());
		holder.month.setText(group.getMonth());
		holder.feeTotal.setText(group.getFeeTotal());	//总价
		holder.feePay.setText(group.getFeePay());		//已付款
		// Compares total against paid by numeric value: "100" and "100.00" count as paid, and a null
		// total throws.
		if(!(isAllPaid(group.getFeeTotal(),group.getFeePay()))){
			holder.feePay.setTextColor(mContext.getResources().getColor(R.color.red));
		}else{
			holder.feePay.setTextColor(mContext.getResources().getColor(R.color.text_light_green));
		}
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
	
	/**总价和已付款比较*/
	private boolean isAllPaid(String total,String paid){
		// Equal strings or equal numeric values count as paid; a null total throws, a null paid
		// gives false.
		boolean rell = true;
		// String equality is checked first, so two equal non-numeric texts still count as paid.
		// Otherwise both are parsed: "abc" against "abd" fails to parse and gives false, while
		// "1E+2" against "100" compares equal.
		if(total.equals(paid)){
			rell = true;
		}else if(paid == null){
			rell = false;
		}else{
			try {
				// compareTo ignores scale, unlike BigDecimal.equals, which would treat "5.0" and
				// "5" as different.
				rell = new BigDecimal(total).compareTo(new BigDecimal(paid)) == 0;
			} catch (NumberFormatException e) {
				rell = false;
			}
		}
		return rell;
	}

	/**
	 * Caches the group row's subviews so rebinding a recycled view skips findViewById.
	 */
	private static class GroupItemHolder {
		private TextView year;
		private TextView month;
		private TextView feeTotal;
		private TextView feePay;
	}

	private static class ChildItemHolder {
		private RelativeLayout titleLayout;
		private TextView itemName;
		private TextView firstValue;
		private TextView secondValue;
	}
}

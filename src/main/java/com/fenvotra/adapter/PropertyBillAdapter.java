/*
 * Shows property bills in an expandable list: each group is one month with total and unpaid
 * amounts, and its children are that month's fee lines. setData copies the given months into the
 * adapter's own list. The group and child views read that list by position through recycled
 * holders. Fee amounts arrive as strings and are parsed and shown with two decimals. Color and
 * icon state is set in both branches because views are recycled.
 */
package com.fenvotra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.fenvotra.model.http.PropertyBillListItem;
import com.fenvotra.model.http.PropertyBillMonthItem;
import com.fenvotra.util.DateTimeUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 物业费账单列表适配器
 */
public class PropertyBillAdapter extends BaseExpandableListAdapter {
	private LayoutInflater inflater;
	private Context mContext = null;
	/**
	 * Owned by the adapter; setData copies references into it, so later changes to the caller's
	 * list do not show until setData is called again.
	 */
	private List<PropertyBillMonthItem> data = new ArrayList<PropertyBillMonthItem>();

	/**
	 * 物业费月账单数据列表适配器构造方法
	 */
	public PropertyBillAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		mContext = context;
	}

	/**
	 * 设置月账单数据
	 */
	public void setData(List<PropertyBillMonthItem> tempData) {
		data.clear();
		data.addAll(tempData);
		notifyDataSetChanged();
	}

	/*
	 * 获取组数
	 */
	@Override
	public int getGroupCount() {
		return data.size();
	}

	/*
	 * 获取月账单下，item数
	 */
	@Override
	public int getChildrenCount(int groupPosition) {
		// Each month must carry a non-null bill list.
		return data.get(groupPosition).getBillList().size();
	}

	/*
	 * 获取组数据
	 */
	@Override
	public Object getGroup(int groupPosition) {
		return data.get(groupPosition);
	}

	/*
	 * 获取子项数据
	 */
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return data.get(groupPosition).getBillList().get(childPosition);
	}

	/*
	 * 获取当前组ID
	 */
	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions, in line with hasStableIds returning false.
		return groupPosition;
	}

	/*
	 * 获取当前组item ID
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/*
	 * 
	 * @see android.widget.ExpandableListAdapter#hasStableIds()
	 */
	@Override
	public boolean hasStableIds() {
		return false;
	}

	/*
	 * 获取组视图
	 */
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		GroupItemHolder holder;
		if (convertView == null) {
			holder = new GroupItemHolder();
			convertView = inflater.inflate(R.layout.layout_property_bill_group_item, null);
			holder.tvMonth = (TextView) convertView.findViewById(R.id.tv_group_month);
			holder.tvYear = (TextView) convertView.findViewById(R.id.tv_group_year);
			holder.tvTotalFee = (TextView) convertView.findViewById(R.id.tv_group_fee_total);
			holder.tvTotalArrearage = (TextView) convertView.findViewById(R.id.tv_group_fee_pay);
			holder.tvStatus = (ImageView) convertView.findViewById(R.id.iv_status);
			convertView.setTag(holder);
		} else {
			holder = (GroupItemHolder) convertView.getTag();
		}

		// 当前位置月账单项
		PropertyBillMonthItem group = data.get(groupPosition);

		// 以 年月 格式 display
		holder.tvYear.setText("/" + DateTimeUtil.getYearFromYM(group.getMth()));
		holder.tvMonth.setText(DateTimeUtil.getMonthFromYM(group.getMth()));

		// 保留两位小数。
		Float tmpresult = Float.valueOf(group.getTotalExpenses());
		DecimalFormat fnum = new DecimalFormat("##0.00");
		String result = fnum.format(tmpresult);

		holder.tvTotalFee.setText(result);

		// 保留两位小数。
		Float tmpresult2 = Float.valueOf(group.getTotalUnpaid());
		DecimalFormat fnum2 = new DecimalFormat("##0.00");
		String result2 = fnum2.format(tmpresult2);

		holder.tvTotalArrearage.setText(result2);
		// A positive unpaid total shows in red with the unpaid icon; zero or less shows in gray
		// with the icon hidden.
		if (Float.parseFloat(group.getTotalUnpaid()) > 0) {// 当前月总欠费大于0为红色，否则为灰色
			holder.tvTotalArrearage.setTextColor(mContext.getResources().getColor(R.color.red));
			holder.tvStatus.setVisibility(View.VISIBLE);// 显示未支付图标
		} else {
			holder.tvTotalArrearage.setTextColor(mContext.getResources().getColor(R.color.text_normal_gray));
			holder.tvStatus.setVisibility(View.GONE);// 不显示未支付图标
		}
		return convertView;
	}

	/*
	 * 获取子View视图
	 */
	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		ChildItemHolder holder;
		if (convertView == null) {
			holder = new ChildItemHolder();
			convertView = inflater.inflate(R.layout.layout_property_bill_child_item, null);
			holder.titleLayout = (RelativeLayout) convertView.findViewById(R.id.rl_child_item_title);
			holder.tvItemName = (TextView) convertView.findViewById(R.id.tv_child_item_name);
			holder.tvItemPay = (TextView) convertView.findViewById(R.id.tv_child_fee);
			holder.tvItemStatus = (TextView) convertView.findViewById(R.id.tv_child_status);
			convertView.setTag(holder);
		} else {
			holder = (ChildItemHolder) convertView.getTag();
		}

		List<PropertyBillListItem> cItems = data.get(groupPosition).getBillList();
		PropertyBillListItem child = cItems.get(childPosition);

		// Only the first child of each month shows the column header. removeAllViews stops a
		// recycled view from stacking a second header.
		if (childPosition == 0) {
			holder.titleLayout.removeAllViews();
			holder.titleLayout.addView(inflater.inflate(R.layout.layout_property_bill_child_item_fee_title, null));
			holder.titleLayout.setVisibility(View.VISIBLE);
		} else {
			holder.titleLayout.setVisibility(View.GONE);
		}

		holder.tvItemName.setText(child.getExpenseName());

		// 保留两位小数。
		Float tmpresult = Float.valueOf(child.getExpenses());
		DecimalFormat fnum = new DecimalFormat("##0.00");
		String result = fnum.format(tmpresult);

		holder.tvItemPay.setText(result);
		// A missing status or "1" shows the delivered text in gray; any other value shows the
		// non-delivery text in red.
		if (child.getStatus() == null || child.getStatus().equals("1")) {
			holder.tvItemStatus.setText(mContext.getResources().getString(R.string.propertybill_status_delivered));
			holder.tvItemStatus.setTextColor(mContext.getResources().getColor(R.color.gray));
		} else {
			holder.tvItemStatus.setText(mContext.getResources().getString(R.string.propertybill_status_nondelivery));
			holder.tvItemStatus.setTextColor(mContext.getResources().getColor(R.color.red));
		}
		return convertView;
	}

	/*
	 * 获取子项可选状态
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Fee lines cannot be selected, so taps on children do nothing.
		return false;
	}

	/**
	 * 月账单（收费项）梯队组对象
	 */
	private static class GroupItemHolder {
		/**
		 * Filled once per inflated group view and stored as its tag.
		 */
		private TextView tvMonth, tvYear;
		/** 总费用，总欠费 */
		private TextView tvTotalFee, tvTotalArrearage;
		/** 欠款图标 */
		private ImageView tvStatus;
	}

	/**
	 * 子View数据对象
	 */
	private static class ChildItemHolder {
		/** 标题，费用名，费用，费用状态 */
		private RelativeLayout titleLayout;
		/**
		 * Filled once per inflated child view and stored as its tag; titleLayout holds the header
		 * only on the first child.
		 */
		private TextView tvItemName, tvItemPay, tvItemStatus;
	}

}

/*
 * Drives an expandable list in which each group is a bill month and each child one of its costs.
 * It is also the list's child-click listener. Checked months live in paidBills, and setBills
 * replaces the months and clears the checks. A group's check box and a child click both call
 * toggle, which rebuilds paidBills in the order of bills, redraws, and tells the listener. Group
 * rows show the unpaid total and 未缴; child rows show each cost's name, amount and paid status.
 */
package com.aldemex.activity.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.http.response.GetServicePropertyBillResponse;
import com.aldemex.activity.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The unpaid months of the older bill list: each group a month (checked to pay it), each child one
 * of its costs. A tap on a month's box or on one of its costs checks or unchecks the month; the
 * checked months are getPaidBills, and the listener hears of each change.
 */
public class UnpaidBillAdapter extends BaseExpandableListAdapter implements ExpandableListView.OnChildClickListener {

    /**
     * Carries no data, so a listener that needs the checked months reads getPaidBills.
     */
    public interface BillAdapterListener {
        void notifyBillsAvailable();
    }

    private final Context context;
    private List<GetServicePropertyBillResponse.Result.BIS> bills;
    /**
     * Holds the same objects as bills, and checks are found through contains, which uses the BIS
     * equals method.
     */
    private final List<GetServicePropertyBillResponse.Result.BIS> paidBills = new ArrayList<>();
    private BillAdapterListener listener;

    public UnpaidBillAdapter(Context context) {
        this.context = context;
    }

    public void setBillAdapterListener(BillAdapterListener listener) {
        this.listener = listener;
    }

    public void setBills(List<GetServicePropertyBillResponse.Result.BIS> bills) {
        this.bills = bills;
        // The checks are cleared because they refer to objects from the old list.
        paidBills.clear();
        notifyDataSetChanged();
    }

    public List<GetServicePropertyBillResponse.Result.BIS> getBills() {
        return bills;
    }

    /** The months checked to pay, in the list's order. */
    public List<GetServicePropertyBillResponse.Result.BIS> getPaidBills() {
        // Returns the live list, not a copy. toggle and setBills clear and refill it in place, so
        // a caller holding it sees later changes.
        return paidBills;
    }

    /**
     * Flips one month's check and rebuilds the checked list in the order of bills. For example,
     * with bills [Jan, Feb, Mar] and Mar checked, toggling Jan gives [Jan, Mar], not [Mar, Jan].
     */
    private void toggle(int groupPosition) {
        GetServicePropertyBillResponse.Result.BIS bill = getGroup(groupPosition);
        boolean checked = paidBills.contains(bill);
        List<GetServicePropertyBillResponse.Result.BIS> now = new ArrayList<>();
        for (GetServicePropertyBillResponse.Result.BIS b : bills) {
            // The toggled bill, matched by identity, takes its flipped state; every other bill
            // keeps its current state, looked up with contains.
            if (b == bill ? !checked : paidBills.contains(b)) {
                now.add(b);
            }
        }
        paidBills.clear();
        paidBills.addAll(now);
        notifyDataSetChanged();
        if (listener != null) {
            listener.notifyBillsAvailable();
        }
    }

    @Override
    public int getGroupCount() {
        // Before setBills, bills is null and counts as zero groups.
        return bills == null ? 0 : bills.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A month whose costs list is null has no children.
        List<?> costs = getGroup(groupPosition).getCosts();
        return costs == null ? 0 : costs.size();
    }

    @Override
    public GetServicePropertyBillResponse.Result.BIS getGroup(int groupPosition) {
        return bills.get(groupPosition);
    }

    @Override
    public GetServicePropertyBillResponse.Result.BIS.Cost getChild(int groupPosition, int childPosition) {
        return getGroup(groupPosition).getCosts().get(childPosition);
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
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.month_bill_expand_list_group_item, parent, false);
        GetServicePropertyBillResponse.Result.BIS bill = getGroup(groupPosition);
        ((TextView) row.findViewById(R.id.name_tv)).setText(DateUtils.convertFormat(bill.getMth(), "yyyy-MM", "yyyy年MM月"));
        ((TextView) row.findViewById(R.id.amount_tv)).setText(bill.getTotalUnpaid());
        ((TextView) row.findViewById(R.id.status_tv)).setText("未缴");
        CheckBox box = row.findViewById(R.id.check_box);
        // The box state is set from paidBills on every bind, because convertView may be a recycled
        // row that showed another month.
        box.setChecked(paidBills.contains(bill));
        // The new listener replaces any earlier one, so a recycled box toggles the month it shows
        // now. The box flips itself on click, and the redraw in toggle then sets it from
        // paidBills.
        box.setOnClickListener(v -> toggle(groupPosition));
        return row;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.bill_expand_list_cost_item, parent, false);
        GetServicePropertyBillResponse.Result.BIS.Cost cost = getChild(groupPosition, childPosition);
        ((TextView) row.findViewById(R.id.name_tv)).setText(cost.getExpenseName());
        ((TextView) row.findViewById(R.id.price_tv)).setText(cost.getExpenses());
        ((TextView) row.findViewById(R.id.status_tv)).setText(cost.getStatus() == 0 ? "未缴" : "已缴");
        return row;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Must return true for child clicks to reach onChildClick.
        return true;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        toggle(groupPosition);
        // Returning true marks the click as handled.
        return true;
    }
}

/*
 * Backs an ExpandableListView of monthly property bills, where each group is a BillListItem and
 * each child is one entry of its bill_pay_item_list. setBillList sorts the groups and their
 * children, preselects every group whose should_pay_amount is positive, redraws the list and
 * notifies the selection listener. Taps on a group's check box or row toggle that group in
 * selectedItems. That list drives every check box and is read back through getSelectedItems.
 * Groups with a positive order_id are drawn as one row with an amount and report no children.
 */
package com.aldemex.activity.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.module.property.bills.OnSelDataChangeListener;
import com.aldemex.activity.module.property.model.response.PropertyBillResponse;
import com.aldemex.libvanke.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The adapter also implements the child and group click callbacks, but they only take effect once
 * it is registered as the list's listener.
 */
public class MonthBillExpandListAdapter extends BaseExpandableListAdapter implements ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener {

    public Context context;

    /**
     * Sorted in place by setBillList, so the list object the caller passed in is reordered as
     * well.
     */
    public List<PropertyBillResponse.BillListItem> billList;

    /**
     * Membership is tested with List.contains and List.remove, so matching follows BillListItem's
     * equals.
     */
    public List<PropertyBillResponse.BillListItem> selectedItems;

    /**
     * Optional; it is called after every toggleSelection and after setBillList.
     */
    public OnSelDataChangeListener selDataChangeListener;

    public MonthBillExpandListAdapter(Context context) {
        this.context = context;
        selectedItems = new ArrayList<>();
    }

    @Override
    public int getGroupCount() {
        // A null list yields zero groups, so the adapter can be attached before any data arrives.
        return billList != null ? billList.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        PropertyBillResponse.BillListItem billListItem = getGroup(groupPosition);
        // Bills with a positive order_id never expand; their first pay item is shown in the group
        // row instead.
        if(DigitalUtil.isPositive(billListItem.order_id)) {
            return 0;
        }
        return billListItem.bill_pay_item_list != null ? billListItem.bill_pay_item_list.size() : 0;
    }

    @Override
    public PropertyBillResponse.BillListItem getGroup(int groupPosition) {
        // Requires a non-null billList; only getGroupCount guards against null.
        return billList.get(groupPosition);
    }

    @Override
    public PropertyBillResponse.BillPayItemListItem getChild(int groupPosition, int childPosition) {
        // Assumes bill_pay_item_list is non-null, which holds whenever getChildrenCount reported
        // more than zero children.
        return getGroup(groupPosition).bill_pay_item_list.get(childPosition);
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
        // Ids are plain positions, so they stay valid only while the order is unchanged;
        // setBillList sorts before it calls notifyDataSetChanged.
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.month_bill_expand_list_group_item, groupPosition);
        PropertyBillResponse.BillListItem billItem = getGroup(groupPosition);
        List<PropertyBillResponse.BillPayItemListItem> billList = billItem.bill_pay_item_list;
        boolean canPay = DigitalUtil.isPositive(billItem.should_pay_amount);
        // Ordered bills show the amount row and the first pay item's name, while other bills show
        // a fixed name and info_tv.
        if(DigitalUtil.isPositive(billItem.order_id)) {
            holder.setVisible(R.id.amount_layout, true);
            holder.setVisible(R.id.info_tv, false);
            if (billList != null && !billList.isEmpty()) {
                holder.setText(R.id.name_tv, billList.get(0).acct_item_type_name);
            }
            // The amount is should_pay_amount when it is positive, otherwise bill_charge:
            // should_pay "0" with bill_charge "1500" displays the bill_charge value.
            holder.setText(R.id.amount_tv,
                    context.getString(R.string.price_of, DigitalUtil.stringCentsToYuan(canPay ? billItem.should_pay_amount : billItem.bill_charge)));
        } else {
            holder.setVisible(R.id.amount_layout, false);
            holder.setVisible(R.id.info_tv, true);
            holder.setText(R.id.name_tv, "物业服务费");
        }
        CheckBox checkBox = (CheckBox) holder.getView(R.id.check_box);
        // The listener is replaced on every bind, because a recycled view would otherwise toggle
        // the group it showed before.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSelection(billItem);
            }
        });
        // Bills with nothing to pay are greyed out and cannot be ticked by the user.
        if(!canPay) {
            holder.setTextColor(R.id.name_tv, R.color.V4_F3)
                    .setTextColor(R.id.info_tv, R.color.V4_F3)
                    .setTextColor(R.id.amount_tv, R.color.V4_F3);
            // The checked state follows the selection on a disabled box too; unpayable bills are
            // never auto-selected by selectPayableItems.
            checkBox.setEnabled(false);
            checkBox.setChecked(selectedItems.contains(billItem));
            holder.setVisible(R.id.status_tv, false);
        } else {
            holder.setTextColor(R.id.name_tv, R.color.V4_F1)
                    .setTextColor(R.id.info_tv, R.color.V4_F2)
                    .setTextColor(R.id.amount_tv, R.color.V4_F1);
            checkBox.setEnabled(true);
            // The checked state is re-derived from selectedItems on each bind rather than kept in
            // the view.
            checkBox.setChecked(selectedItems.contains(billItem));
            holder.setVisible(R.id.status_tv, true);
        }
        return holder.getConvertView();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.month_expand_list_child_item, childPosition);
        PropertyBillResponse.BillPayItemListItem billItem = getChild(groupPosition, childPosition);
        holder.setText(R.id.name_tv, " · " + billItem.acct_item_type_name);
        // The month comes from the parent group's billing_cycle_id, converted from the yyyyMM
        // pattern to the yyyy年MM月 pattern.
        holder.setText(R.id.time_tv, TimeUtil.convertDateFormat(getGroup(groupPosition).billing_cycle_id, "yyyyMM", "yyyy年MM月"));
        if(!TextUtils.isEmpty(billItem.status_cd)) {
            // Status "2" is highlighted with a status label, "1" is greyed without a label, any
            // other code shows status_desc, and an empty code is greyed like "1".
            switch (billItem.status_cd) {
                case "2":
                    holder.setTextColor(R.id.name_tv, R.color.V4_F1)
                            .setTextColor(R.id.status_tv, R.color.V4_Z1)
                            .setTextColor(R.id.amount_tv, R.color.V4_F1);
                    holder.setVisible(R.id.status_tv, true);
                    // This is a string comparison, so "1000" and "1000.00" count as different and
                    // produce the amount-plus-"待缴" label.
                    if(TextUtils.equals(billItem.bill_charge, billItem.should_pay_amount)) {
                        holder.setText(R.id.status_tv, "待缴");
                    } else {
                        holder.setText(R.id.status_tv, context.getString(R.string.price_of, DigitalUtil.stringCentsToYuan(billItem.should_pay_amount)) + "待缴 ");
                    }
                    holder.setText(R.id.amount_tv, context.getString(R.string.price_of, DigitalUtil.stringCentsToYuan(billItem.bill_charge)));
                    break;
                case "1":
                    holder.setTextColor(R.id.name_tv, R.color.V4_F3)
                            .setTextColor(R.id.status_tv, R.color.V4_F3)
                            .setTextColor(R.id.amount_tv, R.color.V4_F3);
                    holder.setVisible(R.id.status_tv, false);
                    holder.setText(R.id.amount_tv, context.getString(R.string.price_of, DigitalUtil.stringCentsToYuan(billItem.bill_charge)));
                    break;
                default:
                    holder.setTextColor(R.id.name_tv, R.color.V4_F2)
                            .setTextColor(R.id.status_tv, R.color.V4_F2)
                            .setTextColor(R.id.amount_tv, R.color.V4_F2);
                    holder.setVisible(R.id.status_tv, true);
                    holder.setText(R.id.status_tv, billItem.status_desc);
                    holder.setText(R.id.amount_tv, context.getString(R.string.price_of, DigitalUtil.stringCentsToYuan(billItem.bill_charge)));
            }
        } else {
            holder.setTextColor(R.id.name_tv, R.color.V4_F3)
                    .setTextColor(R.id.status_tv, R.color.V4_F3)
                    .setTextColor(R.id.amount_tv, R.color.V4_F3);
            holder.setVisible(R.id.status_tv, false);
            holder.setText(R.id.amount_tv, context.getString(R.string.price_of, DigitalUtil.stringCentsToYuan(billItem.bill_charge)));
        }

        return holder.getConvertView();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Returning true consumes child taps, so selecting a child does nothing.
        return true;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        PropertyBillResponse.BillListItem billItem = getGroup(groupPosition);
        // Only groups with a positive should_pay_amount toggle. Returning true also stops the list
        // from expanding or collapsing on the tap.
        if(DigitalUtil.isPositive(billItem.should_pay_amount)) {
            toggleSelection(billItem);
        }
        return true;
    }

    public void setBillList(List<PropertyBillResponse.BillListItem> billList) {
        this.billList = billList;
        // The sort runs before the selection is rebuilt and before the redraw, so group positions
        // and ids match the drawn order.
        sortBills(this.billList);
        // If billList is null, this returns early and the previous selection is kept.
        selectPayableItems(this.billList);
        notifyDataSetChanged();
        if(selDataChangeListener != null) {
            selDataChangeListener.onSelDataChanged();
        }
    }

    public void setSelDataChangeListener(OnSelDataChangeListener selDataChangeListener) {
        this.selDataChangeListener = selDataChangeListener;
    }

    public final void sortBills(List<PropertyBillResponse.BillListItem> billList) {
        if(billList == null) {
            return;
        }

        Collections.sort(billList, new Comparator<PropertyBillResponse.BillListItem>() {

            @Override
            public int compare(PropertyBillResponse.BillListItem o1, PropertyBillResponse.BillListItem o2) {
                // Payability for ordering comes from unpaid_amount, while selection and check
                // boxes use should_pay_amount.
                boolean canPay1 = DigitalUtil.isPositive(o1.unpaid_amount);
                boolean canPay2 = DigitalUtil.isPositive(o2.unpaid_amount);

                if(canPay1 && !canPay2) {
                    return -1;
                } else if(!canPay1 && canPay2){
                    return 1;
                }

                // Within the same payability, groups run by ascending order_id parsed as a
                // decimal, so "5" comes before "12".
                return DigitalUtil.parseDecimalSafe(o1.order_id).compareTo(DigitalUtil.parseDecimalSafe(o2.order_id));
            }
        });
        for(PropertyBillResponse.BillListItem billListItem : billList) {
            // Children of ordered bills are never displayed, so they are left unsorted.
            if(DigitalUtil.isPositive(billListItem.order_id)) {
                continue;
            }
            List<PropertyBillResponse.BillPayItemListItem> pays = billListItem.bill_pay_item_list;
            if(pays != null) {
                Collections.sort(pays, new Comparator<PropertyBillResponse.BillPayItemListItem>() {

                    @Override
                    public int compare(PropertyBillResponse.BillPayItemListItem o1, PropertyBillResponse.BillPayItemListItem o2) {
                        int rank1 = getStatusRank(o1.status_cd);
                        int rank2 = getStatusRank(o2.status_cd);
                        if(rank1 != rank2) {
                            // Ranks sort in descending order. Codes "2", "3", "1" and "" have
                            // ranks 99, 3, 1 and 0 and end up in that order.
                            return rank2 - rank1;
                        }
                        // Ties fall back to the larger unpaid_charge first.
                        return DigitalUtil.parseDecimalSafe(o2.unpaid_charge).compareTo(
                                DigitalUtil.parseDecimalSafe(o1.unpaid_charge));

                    }
                });
            }
        }
    }
    
    // Higher rank sorts first; "2" always ranks highest
    public final int getStatusRank(String status_cd) {
        if(!TextUtils.isEmpty(status_cd)) {
            switch (status_cd) {
                case "1":
                    return 1;
                case "2":
                    return 99;
                default:
                    // Codes other than "1" and "2" rank by their integer value from parseIntSafe.
                    return DigitalUtil.parseIntSafe(status_cd);
            }
        } else {
            return 0;
        }
    }

    public final void toggleSelection(PropertyBillResponse.BillListItem billItem) {
        if(selectedItems.contains(billItem)) {
            selectedItems.remove(billItem);
        } else {
            selectedItems.add(billItem);
        }
        // The whole list is redrawn so every check box reflects the new selection before the
        // listener reads it.
        notifyDataSetChanged();
        if(selDataChangeListener != null) {
            selDataChangeListener.onSelDataChanged();
        }
    }

    public final void selectPayableItems(List<PropertyBillResponse.BillListItem> billList) {
        if(billList == null) {
            return;
        }
        // The selection is rebuilt from scratch, dropping any manual choices.
        selectedItems.clear();
        for(PropertyBillResponse.BillListItem item : billList) {
            if(DigitalUtil.isPositive(item.should_pay_amount)) {
                selectedItems.add(item);
            }
        }
    }

    public List<PropertyBillResponse.BillListItem> getSelectedItems() {
        // Returns the live list, so a caller changing it alters the selection without a redraw or
        // a listener call.
        return selectedItems;
    }
}

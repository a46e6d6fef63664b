/*
 * Shows one row per billing cycle, given as a "yyyyMM" string, grouping bill items from paged
 * responses by cycle and summing each cycle's charge and amount still to pay. In edit mode the
 * user can tick cycles for payment. updateBills is the entry point: it sorts a page, merges it
 * into billsByCycle through appendBills, and rebuilds the row list from the map's keys. checkedMap
 * holds per-cycle selections that survive page reloads, and new cycles with something to pay
 * default to checked. convert renders each row from both maps, getSelectedBills and hasChecked
 * read them back, and dataChangeListener is told after each load or tick.
 */
package com.aldemex.activity.common.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.module.property.bills.OnSelDataChangeListener;
import com.aldemex.activity.module.property.bills.PropertyBillHelper;
import com.aldemex.activity.module.property.model.response.PropertyBillResponse;
import com.aldemex.libvanke.LibApplication;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @Description 所有账单适配器
 */
public class AllBillsAdapter extends QuickAdapter<String> {

    /**
     * When true, the row's main amount is the outstanding sum with a "待缴" suffix, and the separate
     * unpaid label and the arrow are hidden.
     */
    public boolean unpaidOnly; // 是否显示未缴账单
    public boolean editMode = false;
    /**
     * Maps a cycle id to its bill items in order of first appearance; its key set is the adapter's
     * row data.
     */
    public LinkedHashMap<String, List<PropertyBillResponse.BillListItem>> billsByCycle;
    /**
     * Maps a cycle id to TRUE or FALSE; a missing key renders as unchecked.
     */
    public Map<String, Boolean> checkedMap;
    public OnSelDataChangeListener dataChangeListener;

    public AllBillsAdapter() {
        this(false);
    }

    public AllBillsAdapter(boolean unpaidOnly) {
        super(R.layout.all_bills_item);
        this.unpaidOnly = unpaidOnly;
        billsByCycle = new LinkedHashMap<>();
        checkedMap = new HashMap<>();
    }

    @Override
    public void convert(BaseViewHolder holder, final String cycle) {
        final TextView labelView = holder.getView(R.id.label_tv);
        final View divideView = holder.getView(R.id.divide_view);
        final Calendar calendar = TimeUtil.parseCalendar(cycle, "yyyyMM");
        final int year = calendar.get(Calendar.YEAR);
        final int pos = holder.getLayoutPosition();
        // A year header shows on the first row and wherever the year differs from the previous
        // row; for rows 202312 then 202401, the second row shows "2024年".
        if (pos == 0) {
            labelView.setVisibility(View.VISIBLE);
            labelView.setText(calendar.get(Calendar.YEAR) + "年");
        } else {
            Calendar preCal = TimeUtil.parseCalendar(getItem(pos - 1), "yyyyMM");
            int preYear = preCal.get(Calendar.YEAR);
            if (preYear != year) {
                labelView.setVisibility(View.VISIBLE);
                labelView.setText(year + "年");
            } else {
                labelView.setVisibility(View.GONE);
            }
        }
        // The divider below a row is hidden only when the next row starts a new year, so the
        // header begins a fresh group; the last row always keeps its divider.
        if (pos < getDefItemCount() - 1) {
            Calendar nextCal = TimeUtil.parseCalendar(getItem(pos + 1), "yyyyMM");
            int nextYear = nextCal.get(Calendar.YEAR);
            if (nextYear == year) {
                divideView.setVisibility(View.VISIBLE);
            } else {
                divideView.setVisibility(View.INVISIBLE);
            }
        } else {
            divideView.setVisibility(View.VISIBLE);
        }
        final CheckBox checkBox = holder.getView(R.id.check_box);
        holder.setText(R.id.time_tv, (calendar.get(Calendar.MONTH) + 1) + "月账单");
        holder.setText(R.id.amount_tv, labelView.getContext().getString(R.string.price_of,
                DigitalUtil.bigDecimalCentsToYuan(sumBillCharge(cycle))));

        // Outstanding amount for the cycle; a positive value drives the unpaid label, the checkbox
        // visibility and the colours below.
        BigDecimal shouldPay = sumShouldPay(cycle);
        if (unpaidOnly) {
            holder.setText(R.id.amount_tv, labelView.getContext().getString(R.string.price_of,
                    DigitalUtil.bigDecimalCentsToYuan(shouldPay)) + " 待缴");
            holder.setVisible(R.id.unpaid_tv, false);
        } else {
            holder.setText(R.id.amount_tv, labelView.getContext().getString(R.string.price_of,
                    DigitalUtil.bigDecimalCentsToYuan(sumBillCharge(cycle))));
            if (shouldPay.compareTo(BigDecimal.ZERO) > 0) {
                holder.setVisible(R.id.unpaid_tv, true);
                holder.setText(R.id.unpaid_tv, labelView.getContext().getString(R.string.price_of,
                        DigitalUtil.bigDecimalCentsToYuan(shouldPay)) + " 待缴");
            } else {
                holder.setVisible(R.id.unpaid_tv, false);
            }
        }

        int disableColor = ContextCompat.getColor(labelView.getContext(), R.color.V4_F3);
        // In edit mode only cycles with something to pay are selectable; the others keep their
        // space with an invisible checkbox and greyed text, so rows stay aligned.
        if (editMode) {
            if (shouldPay.compareTo(BigDecimal.ZERO) > 0) {
                checkBox.setVisibility(View.VISIBLE);
                holder.setTextColor(R.id.time_tv, resolveColor(R.color.V4_F1))
                        .setTextColor(R.id.amount_tv, resolveColor(R.color.V4_F2))
                        .setTextColor(R.id.unpaid_tv, resolveColor(R.color.V4_Z1));
            } else {
                checkBox.setVisibility(View.INVISIBLE);
                holder.setTextColor(R.id.time_tv, disableColor)
                        .setTextColor(R.id.amount_tv, disableColor)
                        .setTextColor(R.id.unpaid_tv, disableColor);
            }
            holder.setVisible(R.id.arrow_img, false);
        } else {
            // Outside edit mode the checkbox is removed from the layout entirely, and the arrow
            // shows only in the full list.
            holder.setVisible(R.id.arrow_img, !unpaidOnly);
            checkBox.setVisibility(View.GONE);
            holder.setTextColor(R.id.time_tv, resolveColor(R.color.V4_F1))
                    .setTextColor(R.id.amount_tv, resolveColor(unpaidOnly ? R.color.V4_Z1 : R.color.V4_F2))
                    .setTextColor(R.id.unpaid_tv, resolveColor(R.color.V4_Z1));
        }
        // The checkbox state is restored from checkedMap on every bind because a recycled view
        // keeps the previous row's state.
        boolean isChecked = false;
        if (checkedMap.containsKey(cycle)) {
            isChecked = checkedMap.get(cycle).booleanValue();
        }
        checkBox.setChecked(isChecked);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the state after the click has toggled it, records it for this cycle, and
                // lets the listener recompute totals.
                if (checkBox.isChecked()) {
                    checkedMap.put(cycle, Boolean.TRUE);
                } else {
                    checkedMap.put(cycle, Boolean.FALSE);
                }
                if (dataChangeListener != null)
                    dataChangeListener.onSelDataChanged();
            }
        });
    }

    /**
     * 解析颜色
     *
     * @param resColorId 颜色资源id
     * @return int
     */
    public final int resolveColor(int resColorId) {
        // Uses the application context, so colour lookup does not depend on a row view.
        return ContextCompat.getColor(LibApplication.getAppContext(), resColorId);
    }

    /**
     * Collects only payable items, those with a positive should_pay_amount, from ticked cycles
     * still present in billsByCycle. The result is then sorted by billing cycle because the hash
     * map iterates cycles in no fixed order.
     */
    public List<PropertyBillResponse.BillListItem> getSelectedBills() {
        List<PropertyBillResponse.BillListItem> bills = new ArrayList<>();
        Set<String> cycles = checkedMap.keySet();
        for (String cycle : cycles) {
            // Values are only ever TRUE or FALSE as put by this class, so unboxing does not meet
            // null here.
            if (!checkedMap.get(cycle)) continue;
            if (!billsByCycle.containsKey(cycle)) continue;
            List<PropertyBillResponse.BillListItem> items = billsByCycle.get(cycle);
            for (PropertyBillResponse.BillListItem item : items) {
                if (DigitalUtil.isPositive(item.should_pay_amount)) {
                    bills.add(item);
                }
            }
        }
        PropertyBillHelper.sortByBillingCycle(bills);
        return bills;
    }

    /*
     * 一个账单周期可能有多张账单，需要把这几张账单求和
     * */
    public final BigDecimal sumBillCharge(final String cycle) {
        // A cycle absent from the map sums to zero; for items with charges 1000 and 500 the result
        // is 1500, which the row converts for display with bigDecimalCentsToYuan.
        BigDecimal amount = BigDecimal.ZERO;
        List<PropertyBillResponse.BillListItem> items = billsByCycle.get(cycle);
        if (items != null) {
            for (PropertyBillResponse.BillListItem i : items) {
                amount = amount.add(DigitalUtil.parseDecimalSafe(i.bill_charge));
            }
        }
        return amount;
    }

    /*
     * 一个账单周期可能有多张账单，需要把这几张账单求和
     * */
    public final BigDecimal sumShouldPay(final String cycle) {
        // Works like sumBillCharge but over should_pay_amount; a cycle whose items are all paid
        // sums to zero and is treated as not payable.
        BigDecimal amount = BigDecimal.ZERO;
        List<PropertyBillResponse.BillListItem> items = billsByCycle.get(cycle);
        if (items != null) {
            for (PropertyBillResponse.BillListItem i : items) {
                amount = amount.add(DigitalUtil.parseDecimalSafe(i.should_pay_amount));
            }
        }
        return amount;
    }

    public final void appendBills(List<PropertyBillResponse.BillListItem> bills, int index) {
        // Page index 0 starts over and drops earlier groups; checkedMap is kept, so earlier ticks
        // return if the same cycles reload.
        if (index == 0) {
            billsByCycle.clear();
        }
        if (bills == null) return;
        for (PropertyBillResponse.BillListItem item : bills) {
            // Items of a cycle already seen, even on an earlier page, join that cycle's list, so
            // each cycle appears as only one row.
            if (billsByCycle.containsKey(item.billing_cycle_id)) {
                List<PropertyBillResponse.BillListItem> items = billsByCycle.get(item.billing_cycle_id);
                if (items != null) {
                    items.add(item);
                }
            } else {
                List<PropertyBillResponse.BillListItem> items = new ArrayList<>();
                items.add(item);
                billsByCycle.put(item.billing_cycle_id, items);
            }
        }
        // Newly payable cycles default to checked, while a cycle already in checkedMap keeps the
        // user's choice.
        Set<String> cycles = billsByCycle.keySet();
        for (String cycle : cycles) {
            BigDecimal shouldPay = sumShouldPay(cycle);
            if ((shouldPay.compareTo(BigDecimal.ZERO) > 0) && !checkedMap.containsKey(cycle)) {
                checkedMap.put(cycle, Boolean.TRUE);
            }
        }
    }

    /**
     * Returns true as soon as one ticked, still-loaded cycle has any payable item; it uses the
     * same filter as getSelectedBills without building the list.
     */
    public boolean hasChecked() {
        Set<String> cycles = checkedMap.keySet();
        for (String cycle : cycles) {
            if (!checkedMap.get(cycle) || !billsByCycle.containsKey(cycle)) continue;
            for (PropertyBillResponse.BillListItem item : billsByCycle.get(cycle)) {
                if (DigitalUtil.isPositive(item.should_pay_amount)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isEditMode() {
        return this.editMode;
    }

    public void updateBills(List<PropertyBillResponse.BillListItem> bills, int page) {
        // Sorting before grouping makes first-appearance order within the page, and so the row
        // order, follow PropertyBillHelper's billing cycle order.
        sortBills(bills);
        appendBills(bills, page);
        // The keys are copied into a new list, so later changes to the map do not alter the
        // adapter data until the next update.
        setNewData(new ArrayList<>(billsByCycle.keySet()));
        if (dataChangeListener != null)
            dataChangeListener.onSelDataChanged();
    }

    public void setDataChangeListener(OnSelDataChangeListener listener) {
        this.dataChangeListener = listener;
    }

    public void setEditMode(boolean editMode) {
        // A full rebind is needed because every visible row changes its checkbox visibility and
        // colours.
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public final void sortBills(List<PropertyBillResponse.BillListItem> bills) {
        // A null page is ignored here and in appendBills, which still clears the groups when the
        // page index is 0.
        if (bills == null) {
            return;
        }
        PropertyBillHelper.sortByBillingCycle(bills);
    }


}

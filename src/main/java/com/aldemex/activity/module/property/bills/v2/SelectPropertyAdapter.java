/*
 * Lists property bills for selection, either one row per bill or grouped by quarter, half year or
 * year. Grouping happens when data loads: applyData turns each bill's cycle id into a period key
 * with getPeriodLabel. flattenGroups then puts a header row, a PropertyData built from key and
 * label, before each group's bills. groupedData keeps key to bills, so convert can enable a
 * header's checkbox only when its group still has an amount owed. Rows with a non-empty label are
 * headers and the rest are bills. setDisplayMode must be called before setData or appendData,
 * because rows already loaded are not regrouped.
 */
package com.aldemex.activity.module.property.bills.v2;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.App;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.module.property.model.response.PropertyData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SelectPropertyAdapter extends QuickAdapter<PropertyData> {

    // 1: by month, 3: by quarter, 6: by half year, 12: by year
    public int displayMode = 1;
    /**
     * Period key to its bills, kept in insertion order. Appends merge into it, so a key repeated
     * across pages keeps the bills of every page; a fresh load replaces the lists of its keys.
     */
    public final Map<String, List<PropertyData>> groupedData = new LinkedHashMap<>();

    public SelectPropertyAdapter() {
        super(R.layout.select_property_item_layout);
        // Taps on the checkbox and on the date text arrive as child clicks rather than whole-row
        // clicks.
        addChildClickViewIds(R.id.check_box, R.id.date_tv);
    }

    @Override
    public void convert(BaseViewHolder helper, PropertyData item) {
        TextView billDateTv = helper.getView(R.id.date_tv);
        CheckBox checkBox = helper.getView(R.id.check_box);
        // By month every row is a bill, so the checkbox can be used exactly when getMayAmount is
        // positive, and the owed amount is hidden otherwise.
        if (displayMode == 1) {
            billDateTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            helper.setText(R.id.date_tv, formatBillingMonth(item.getBillData().billingCycleId));
            checkBox.setEnabled(item.getMayAmount() > 0);
            helper.setGone(R.id.amount_tv, item.getMayAmount() <= 0);
            helper.setGone(R.id.total_tv, false);
        } else {
            // In grouped modes a header shows its period label in bold with both amounts hidden.
            // It is checkable only if hasPayableAmount finds a bill in its group with a positive
            // amount; bill rows are never checkable here, so selection is per period.
            final boolean hasLabel = !TextUtils.isEmpty(item.label);
            billDateTv.setTypeface(Typeface.defaultFromStyle(hasLabel ? Typeface.BOLD : Typeface.NORMAL));
            helper.setText(R.id.date_tv, hasLabel ? item.label :
                    formatBillingMonth(item.getBillData().billingCycleId));
            checkBox.setEnabled(hasLabel && hasPayableAmount(item.key));
            helper.setGone(R.id.amount_tv, hasLabel || item.getMayAmount() <= 0);
            helper.setGone(R.id.total_tv, hasLabel);
        }

        ListView listView = helper.getView(R.id.list_view);
        hideListView(listView, item);

        // The arrow shows on headers only; the amount texts are filled for bill rows and blanked
        // for headers, so a reused row view never keeps a previous row's text.
        helper.setGone(R.id.arrow_img, !TextUtils.isEmpty(item.label));
        checkBox.setChecked(item.isCheck);
        helper.setText(R.id.total_tv, TextUtils.isEmpty(item.label) ?
                formatBillCharge(item) : "");
        helper.setText(R.id.amount_tv, TextUtils.isEmpty(item.label) ?
                formatMayAmount(item) + " 待缴" : "");
    }


    public final void hideListView(ListView listView, PropertyData item) {
        listView.setVisibility(View.GONE);
    }

    /**
     * An unknown key gives false, as does a group whose bills all have zero or negative amounts.
     */
    public final boolean hasPayableAmount(String key) {
        final List<PropertyData> propertyData = groupedData.get(key);
        if (propertyData == null) {
            return false;
        }
        for (PropertyData data : propertyData) {
            if (data.getMayAmount() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null item gives an empty string; otherwise the owed amount goes through
     * DigitalUtil.intCentsToYuan into the price_of resource, and formatBillCharge does the same
     * with getBillCharge.
     */
    public final String formatMayAmount(PropertyData item) {
        if (item == null) {
            return "";
        }
        return App.getInstance().getString(R.string.price_of,
                DigitalUtil.intCentsToYuan(item.getMayAmount()));
    }

    public final String formatBillCharge(PropertyData item) {
        if (item == null) {
            return "";
        }
        return App.getInstance().getString(R.string.price_of,
                DigitalUtil.intCentsToYuan(item.getBillCharge()));
    }

    /**
     * Emits each key's header followed by that key's bills, in map order; a null map gives an
     * empty list and a null group gives a lone header.
     */
    public final List<PropertyData> flattenGroups(Map<String, List<PropertyData>> grouped) {
        List<PropertyData> items = new ArrayList<>();
        if (grouped == null) {
            return items;
        }
        for (String key : grouped.keySet()) {
            // keys start with the 4-digit year
            String label = key.substring(4);
            PropertyData topData = new PropertyData(key, label);
            List<PropertyData> bottomData = grouped.get(key);
            items.add(topData);
            if (bottomData != null) {
                items.addAll(bottomData);
            }
        }
        return items;
    }


    /**
     * Reformats a yyyyMM cycle id with the pattern yyyy年MM月, so 202305 becomes 2023年05月.
     */
    public final String formatBillingMonth(String billingMonthId) {
        return TimeUtil.formatDate(TimeUtil.parseDateTime(billingMonthId, "yyyyMM"), "yyyy年MM月");
    }


    /**
     * Calendar months count from zero, so for 202305 m is 4 and month is 5: mode 3 gives 2023第二季度,
     * mode 6 gives 2023上半年 and mode 12 gives 2023全年.
     */
    public final String getPeriodLabel(String billingMonthId) {
        Calendar calendar = TimeUtil.parseCalendar(billingMonthId, "yyyyMM");
        final int year = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH);
        final int month = m + 1;
        String label = null;
        if (displayMode == 3) {
            label = getQuarterLabel(m);
        } else if (displayMode == 6) {
            label = month > 6 ? "下半年" : "上半年";
        } else if (displayMode == 12) {
            label = "全年";
        }
        return year + label;
    }


    public final String getQuarterLabel(int m) {
        // Integer division maps zero-based months 0-2, 3-5, 6-8 and 9-11 to periods 1 to 4; any
        // other input falls through to an empty string.
        final int period = (m / 3) + 1;
        switch (period) {
            case 1:
                return "第一季度";
            case 2:
                return "第二季度";
            case 3:
                return "第三季度";
            case 4:
                return "第四季度";
        }
        return "";
    }

    public final void applyData(List<PropertyData> data, boolean append) {
        // Null or empty input changes nothing, even on a fresh load, so the rows shown before
        // stay.
        if (data != null && !data.isEmpty()) {
            if (displayMode != 1) {
                // Groups keep the order in which their first bill arrives.
                Map<String, List<PropertyData>> grouped = new LinkedHashMap<>();
                for (PropertyData propertyData : data) {
                    String periodLabel = getPeriodLabel(propertyData.getBillData().billingCycleId);
                    if (!TextUtils.isEmpty(periodLabel)) {
                        List<PropertyData> billData = grouped.get(periodLabel);
                        if (billData == null) {
                            billData = new ArrayList<>();
                            billData.add(propertyData);
                            grouped.put(periodLabel, billData);
                        } else {
                            billData.add(propertyData);
                        }
                    }
                }

                List<PropertyData> items = flattenGroups(grouped);
                if (append) {
                    // When pages are appended, a period split across two pages gets a second
                    // header row in the list, while groupedData merges both pages under one key.
                    addData(items);
                } else {
                    setNewData(items);
                }
                // groupedData is never cleared; a fresh load replaces the lists of the keys it brings.
                for (Map.Entry<String, List<PropertyData>> entry : grouped.entrySet()) {
                    List<PropertyData> existing = append ? groupedData.get(entry.getKey()) : null;
                    if (existing == null) {
                        groupedData.put(entry.getKey(), entry.getValue());
                    } else {
                        existing.addAll(entry.getValue());
                    }
                }
            } else {
                // By month the bills go in as given and groupedData is left untouched.
                if (append) {
                    addData(data);
                } else {
                    setNewData(data);
                }
            }
        }
    }

    public void appendData(List<PropertyData> data) {
        applyData(data, true);
    }

    public void setData(List<PropertyData> data) {
        applyData(data, false);
    }

    /**
     * Only stores the mode: convert reads it at the next bind, while grouping waits for the next
     * load.
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }
}

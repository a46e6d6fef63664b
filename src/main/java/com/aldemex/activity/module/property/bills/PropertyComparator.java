/*
 * Orders bills by billingCycleId parsed as integers, largest first, so a sorted list starts with
 * the latest cycle: 202403 sorts before 202402.
 */
package com.aldemex.activity.module.property.bills;

import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.module.property.model.response.BillData;

import java.util.Comparator;

public class PropertyComparator implements Comparator<BillData> {
    @Override
    public int compare(final BillData data1, final BillData data2) {
        Integer a = DigitalUtil.parseIntSafe(data1.billingCycleId);
        Integer b = DigitalUtil.parseIntSafe(data2.billingCycleId);
        return b.compareTo(a);
    }
}

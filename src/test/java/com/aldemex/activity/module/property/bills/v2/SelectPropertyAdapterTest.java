/*
 * Calls the adapter's label methods directly, with a plain Application and no views.
 * setDisplayMode sets the grouping span in months, and getPeriodLabel and formatBillingMonth turn
 * a yyyyMM cycle into text.
 */
package com.aldemex.activity.module.property.bills.v2;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J31: the bill picker groups yyyyMM billing cycles by the chosen period and names the month. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelectPropertyAdapterTest {

    @Test
    public void groupsCyclesByQuarterOrHalfYear() {
        SelectPropertyAdapter adapter = new SelectPropertyAdapter();
        adapter.setDisplayMode(3);
        // With a span of 3, month 08 falls in the third quarter and month 12 in the fourth.
        assertEquals("2023第三季度", adapter.getPeriodLabel("202308"));
        assertEquals("2023第四季度", adapter.getPeriodLabel("202312"));
        adapter.setDisplayMode(6);
        // With a span of 6, month 06 is still in the first half.
        assertEquals("2023上半年", adapter.getPeriodLabel("202306"));
        // formatBillingMonth keeps the two-digit month: 202303 becomes 2023年03月.
        assertEquals("2023年03月", adapter.formatBillingMonth("202303"));
    }
}

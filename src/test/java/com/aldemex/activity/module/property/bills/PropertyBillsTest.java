/*
 * Checks two pieces of bill logic with no Android screen and no backend: PropertyComparator orders
 * BillData by billingCycleId, and PropertyData decides from a bill's cycle and the current cycle
 * whether the bill starts checked, and sums the charges of bills added to it.
 */
package com.aldemex.activity.module.property.bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.aldemex.activity.module.property.model.response.BillData;
import com.aldemex.activity.module.property.model.response.PropertyData;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

/** J31: property bills list the newest cycle first; bills due by the current cycle start selected. */
public class PropertyBillsTest {
  @Test
  public void newestCycleFirst() {
    List<BillData> bills = new ArrayList<>();
    for (String cycle : new String[] {"202402", "202403", "202312"}) {
      BillData bill = new BillData();
      bill.billingCycleId = cycle;
      bills.add(bill);
    }
    // Sorting gives 202403, 202402, 202312, so the test also checks that the cycle from the
    // earlier year comes last.
    Collections.sort(bills, new PropertyComparator());
    assertEquals("202403", bills.get(0).billingCycleId);
    assertEquals("202312", bills.get(2).billingCycleId);
  }

  @Test
  public void billsDueByCurrentCycleStartSelectedAndAddUp() {
    BillData due = new BillData();
    due.billingCycleId = "202401";
    due.billCharge = 1200;
    BillData future = new BillData();
    future.billingCycleId = "202403";
    // 202401 is before the current cycle 202402, so it starts checked; 202403 is after it, so it
    // does not.
    assertTrue(new PropertyData(due, "202402").isCheck);
    assertFalse(new PropertyData(future, "202402").isCheck);

    PropertyData group = new PropertyData(due, "202402");
    future.billCharge = 300;
    group.addBillData(future);
    // 1200 from the first bill plus the 300 added gives 1500.
    assertEquals(1500, group.getBillCharge());
  }
}

package com.aldemex.activity.module.property.bills;

import static org.junit.Assert.assertEquals;

import com.aldemex.activity.module.property.model.response.BillData;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

/** J31: property bills list the newest billing cycle first. */
public class PropertyComparatorTest {
  @Test
  public void newestCycleFirst() {
    List<BillData> bills = new ArrayList<>();
    for (String cycle : new String[] {"202402", "202403", "202312"}) {
      BillData bill = new BillData();
      bill.billingCycleId = cycle;
      bills.add(bill);
    }
    Collections.sort(bills, new PropertyComparator());
    assertEquals("202403", bills.get(0).billingCycleId);
    assertEquals("202312", bills.get(2).billingCycleId);
  }
}

/*
 * Logs in to the shared backend and opens the newer bills screen. It waits until the screen shows
 * the arrears total and the December line, then presses pay and checks that the confirm screen is
 * started with the yyyyMM cycle of that month. The amounts shown are in yuan with two decimals.
 */
package com.aldemex.activity.module.property.bills.v2;

import static com.aldemex.activity.module.property.bills.PayBillsTest.await;
import static com.aldemex.activity.module.property.bills.PayBillsTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.aldemex.activity.R;
import com.aldemex.activity.module.property.bills.PayBillsTest;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J31 on the newer bills screen: the house's unpaid total (fen summed, shown in yuan) and 支付 to the confirm screen. */
@RunWith(RobolectricTestRunner.class)
public class PropertyBillsNewTest {
  @BeforeClass
  public static void start() throws Exception {
    PayBillsTest.startBackend();
  }

  @AfterClass
  public static void stop() throws Exception {
    PayBillsTest.stopBackend();
  }

  @Test
  public void unpaidTotalIsShownAndPaid() throws Exception {
    new PayBillsTest().logIn();
    PropertyBillsNewActivity bills = Robolectric.buildActivity(PropertyBillsNewActivity.class).setup().get();
    // Both texts are awaited in one condition, so the press below happens only after the bills
    // have loaded.
    await(() -> text(bills, "已欠费：301.50元") && text(bills, "12月份 ￥286.50"));
    bills.findViewById(R.id.pay_btn).performClick();
    await(() -> shadowOf(bills).peekNextStartedActivity() != null);
    Intent next = shadowOf(bills).getNextStartedActivity();
    assertEquals(PropertyConfirmBillsV2Activity.class.getName(), next.getComponent().getClassName());
    // The month extra is the cycle 202612 behind the 12月份 line, not the label shown on screen.
    assertEquals("202612", next.getStringExtra("month"));
  }
}

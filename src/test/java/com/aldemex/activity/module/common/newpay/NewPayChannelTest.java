package com.aldemex.activity.module.common.newpay;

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
import org.robolectric.RuntimeEnvironment;

/** J35: an H5 page's order at the payment gateway's cashier (newChannelPay): its ways come from the backend, the chosen one goes to the pay app. */
@RunWith(RobolectricTestRunner.class)
public class NewPayChannelTest {
  @BeforeClass
  public static void start() throws Exception {
    PayBillsTest.startBackend();
  }

  @AfterClass
  public static void stop() throws Exception {
    PayBillsTest.stopBackend();
  }

  @Test
  public void gatewayOrderOffersItsWaysAndHandsTheChosenOneToThePayApp() throws Exception {
    new PayBillsTest().logIn();
    // the intent the bridge handler builds for the page's order number
    NewPayChannelActivity cashier = Robolectric.buildActivity(NewPayChannelActivity.class,
        NewPayChannelActivity.getIntent(RuntimeEnvironment.getApplication(), "HS2026121501")).setup().get();
    await(() -> cashier.getViewModel().getChannelLiveData().getValue() != null && text(cashier, "120.00"));
    assertEquals("微信支付", cashier.getViewModel().getChannelLiveData().getValue().getPayChannelWays().get(1).getPayCategoryName());
    // the first way is chosen; confirm asks the gateway for the payment and opens the pay app with its code
    cashier.findViewById(R.id.confirm_btn).performClick();
    await(() -> shadowOf(cashier).peekNextStartedActivity() != null);
    Intent payApp = shadowOf(cashier).getNextStartedActivity();
    assertEquals("alipays://platformapi/startapp?saId=10000007&qrcode=https%3A%2F%2Fqr.alipay.example%2FPF2026121501",
        payApp.getDataString());
    assertEquals("alipay", PayBillsTest.kept("gatewayOrders").get(0).get("payWayCode"));
  }
}

/*
 * Runs the prepay flow against the shared test backend that PayBillsTest starts once for the
 * class. The flow logs in, picks the general account on the scheme choice screen, enters an
 * amount, ticks the protocol and submits, then follows the order into the cashier. The helpers
 * general and schemes pass the scheme screen's result back to the prepay screen by hand, because
 * each screen is built on its own. The backend's kept prepayOrders list is read to check the
 * amount in fen, and the paid notice sent after the cashier's success comes before the final
 * balance check. A second test covers the older prepay screen for a number with no house.
 */
package com.aldemex.activity.module.property.bills;

import static com.aldemex.activity.module.property.bills.PayBillsTest.await;
import static com.aldemex.activity.module.property.bills.PayBillsTest.click;
import static com.aldemex.activity.module.property.bills.PayBillsTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import com.aldemex.activity.R;
import com.aldemex.activity.module.common.pay.NewPayActivity;
import com.alipay.sdk.app.PayTask;
import java.util.List;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J32: a prepay into a carport's general account (amount checked by the app), paid through the order cashier. */
@RunWith(RobolectricTestRunner.class)
public class PrepayTest {
  /**
   * One backend serves every test in the class; it is started before the first and stopped after
   * the last.
   */
  @BeforeClass
  public static void start() throws Exception {
    PayBillsTest.startBackend();
  }

  @AfterClass
  public static void stop() throws Exception {
    PayBillsTest.stopBackend();
  }

  @Test
  public void prepayIsPaidAndItsBalanceShows() throws Exception {
    new PayBillsTest().logIn();
    // the route /property/bill/prepay?code=<carport> as a carport's bill page or an H5 page opens it
    Intent route = new Intent().putExtra("code", "PK-001-A012");
    PrepaySelRechargeActivity prepay = general(route);
    ((TextView) prepay.findViewById(R.id.amount_edit)).setText("300000");
    assertEquals("单笔预缴款上限为200,000元。", PayBillsTest.toast());
    assertEquals(false, prepay.findViewById(R.id.recharge_btn).isEnabled());
    ((TextView) prepay.findViewById(R.id.amount_edit)).setText("300");
    // The protocol is ticked before recharge is pressed, here and in the second prepay below.
    prepay.findViewById(R.id.protocol_img).performClick();
    prepay.findViewById(R.id.recharge_btn).performClick();
    // Submitting first asks about a discount in a dialog; the test waits until that dialog shows
    // 不使用优惠 and then declines.
    await(() -> ShadowDialog.getLatestDialog() != null
        && PayBillsTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不使用优惠") != null);
    click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不使用优惠");
    // After the discount is declined, the cashier is started once the order exists, so the wait
    // covers that round trip.
    await(() -> shadowOf(prepay).peekNextStartedActivity() != null);
    Intent pay = shadowOf(prepay).getNextStartedActivity();
    assertEquals(NewPayActivity.class.getName(), pay.getComponent().getClassName());
    // 300 yuan is kept as pay_amount 30000, the amount in fen (300 × 100).
    List<Map<String, Object>> orders = PayBillsTest.kept("prepayOrders");
    assertEquals(30000L, ((Number) orders.get(0).get("pay_amount")).longValue());

    // another prepay while that order is open offers it first (asked of the backend); 去支付 goes on with it
    PrepaySelRechargeActivity second = general(route);
    ((TextView) second.findViewById(R.id.amount_edit)).setText("150");
    second.findViewById(R.id.protocol_img).performClick();
    second.findViewById(R.id.recharge_btn).performClick();
    // The dialogs come one after the other: first the discount question, then the offer of the
    // open order, whose 去支付 carries on with that order rather than making a new one for 150.
    for (String answer : new String[] {"不使用优惠", "去支付"}) {
      await(() -> PayBillsTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), answer) != null);
      click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), answer);
    }
    await(() -> shadowOf(second).peekNextStartedActivity() != null);
    // The same order_id shows that the cashier opened again for the first order.
    assertEquals(pay.getStringExtra("order_id"), shadowOf(second).getNextStartedActivity().getStringExtra("order_id"));

    // paid: the provider's answer and notice, which only a test gives
    NewPayActivity cashier = Robolectric.buildActivity(NewPayActivity.class, pay).setup().get();
    await(() -> text(cashier, "300.00") && text(cashier, "支付宝"));
    // PayTask is primed with 9000 before confirm is pressed; the test then waits for 支付成功.
    PayTask.answerNext("9000");
    cashier.findViewById(R.id.confirm_btn).performClick();
    await(() -> text(cashier, "支付成功"));
    // The order is marked paid on the backend through the notice, using the order id the cashier
    // was started with.
    PayBillsTest.paidNotice(pay.getStringExtra("order_id"));

    // Reopening the same route shows the general account's balance at ￥300.00, where it was ￥0.00
    // before the payment.
    PrepaySelRechargeActivity again = Robolectric.buildActivity(PrepaySelRechargeActivity.class, route).setup().get();
    schemes(again, "￥300.00");
  }

  /** The prepay screen of that target with its general account chosen (balance ￥0.00), ready for an amount. */
  private static PrepaySelRechargeActivity general(Intent route) throws Exception {
    PrepaySelRechargeActivity prepay = Robolectric.buildActivity(PrepaySelRechargeActivity.class, route).setup().get();
    // schemes only peeks at the started intent, so getNextStartedActivity below can still take it
    // as the request this result answers.
    Activity scheme = schemes(prepay, "￥0.00");
    click(scheme.getWindow().getDecorView(), "通用预缴");
    // Activities built separately do not pass results to each other, so the scheme screen's result
    // intent is delivered to the prepay screen with RESULT_OK by hand.
    shadowOf(prepay).receiveResult(shadowOf(prepay).getNextStartedActivity(), Activity.RESULT_OK,
        shadowOf(scheme).getResultIntent());
    // The amount field is awaited before returning, because callers type into it straight away.
    await(() -> prepay.findViewById(R.id.amount_edit) != null);
    return prepay;
  }

  /** The account choice the prepay screen opens, showing that balance. */
  private static Activity schemes(Activity prepay, String balance) throws Exception {
    // Waits until the prepay screen has started its choice screen, then builds that screen from
    // the same intent so it gets the same extras.
    await(() -> shadowOf(prepay).peekNextStartedActivity() != null);
    Activity scheme = Robolectric.buildActivity(PrepaySelSchemeActivity.class,
        shadowOf(prepay).peekNextStartedActivity()).setup().get();
    await(() -> text(scheme, balance));
    return scheme;
  }

  @Test
  public void schemePrepayOfAUserWithoutHouseAsksToConfirm() throws Exception {
    // a new number, with no house yet
    new PayBillsTest().logIn("13900000078");
    // The data extra is an empty balance response; the account is handed in below instead.
    Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PrepayRechargeActivity.class)
        .putExtra("data", new com.aldemex.activity.module.property.model.response.PropertyBalanceResponse());
    PrepayRechargeActivity prepay = Robolectric.buildActivity(PrepayRechargeActivity.class, open).setup().get();
    com.aldemex.activity.module.property.model.response.PropertyBalanceResponse.BalanceListItem scheme =
        new com.aldemex.activity.module.property.model.response.PropertyBalanceResponse.BalanceListItem();
    scheme.acct_balance_name = "通用预缴";
    scheme.balance = "0";
    // The general account with balance 0 is handed in through onActivityResult with request code
    // 1, as the choice screen would return it.
    prepay.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("data", scheme));
    ((TextView) prepay.findViewById(R.id.count_edit)).setText("100");
    prepay.findViewById(R.id.protocol_img).performClick();
    prepay.findViewById(R.id.recharge_btn).performClick();
    // On this new number with no house, submitting 100 opens a dialog asking to confirm the house
    // information first.
    assertEquals(true, PayBillsTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请确认缴费房屋信息") != null);
  }
}

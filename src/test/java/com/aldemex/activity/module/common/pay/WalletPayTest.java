/*
 * Pays a prepay order through the cashier's wallet channel against PayBillsTest's shared backend.
 * The test sets payment password 123456 and creates the order with postPrepayV3, as the prepay
 * screen would. It opens NewPayActivity on the returned order number and picks the wallet by
 * calling dispatchPayType directly. The password screen the cashier starts is then built from the
 * intent it sent. A wrong password must show the error and a right one must finish the screen and
 * mark the order paid.
 */
package com.aldemex.activity.module.common.pay;

import static com.aldemex.activity.module.property.bills.PayBillsTest.await;
import static com.aldemex.activity.module.property.bills.PayBillsTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import com.aldemex.activity.R;
import com.aldemex.activity.model.requestBody.PrepayBody;
import com.aldemex.activity.module.plus.setting.SetPayPwdAct;
import com.aldemex.activity.module.property.bills.PayBillsTest;
import com.aldemex.activity.module.property.model.apiservice.PropertyApiService;
import com.aldemex.libvanke.data.HttpManager;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J35/J36: the cashier's wallet channel asks for the payment password; a wrong one gives the app's error, the right one pays. */
@RunWith(RobolectricTestRunner.class)
public class WalletPayTest {
  @BeforeClass
  public static void start() throws Exception {
    PayBillsTest.startBackend();
  }

  @AfterClass
  public static void stop() throws Exception {
    PayBillsTest.stopBackend();
  }

  @Test
  public void walletPaysWithThePassword() throws Exception {
    new PayBillsTest().logIn();
    SetPayPwdAct set = Robolectric.buildActivity(SetPayPwdAct.class).setup().get();
    await(() -> text(set, "设置交易密码"));
    ((TextView) set.findViewById(R.id.edit_solid)).setText("123456");
    // The password must exist before the wallet can verify it.
    await(set::isFinishing);
    // a prepay order of the carport's general account, as the prepay screen submits it
    PrepayBody body = new PrepayBody();
    // In cents: 30000 shows as 300.00 on both screens.
    body.pay_amount = 30000;
    body.pay_info = new PrepayBody.PayInfo();
    body.pay_info.servCode = "PK-001-A012";
    body.pay_info.acctBalanceId = "AB-PK-001-A012-1";
    // blockingFirst waits for the server; mainOrderNo becomes the cashier's order_id extra.
    String order = HttpManager.getInstance().create(PropertyApiService.class).postPrepayV3(body)
        .blockingFirst().getData().orderResult.mainOrderNo;

    NewPayActivity cashier = Robolectric.buildActivity(NewPayActivity.class, new Intent().putExtra("order_id", order)).setup().get();
    await(() -> text(cashier, "300.00") && text(cashier, "支付宝"));
    // the wallet row chosen (the list's third row, below the test window's fold), as PayFragment hands it on
    com.aldemex.activity.module.common.model.response.PayChannelData.PayChannelItem wallet =
        new com.aldemex.activity.module.common.model.response.PayChannelData.PayChannelItem();
    // This pay type is what makes dispatchPayType start the password check.
    wallet.setPayType("hundsun_cmbc");
    cashier.dispatchPayType(wallet);
    // The check is started for a result, so peek waits without consuming the intent, which is
    // taken on the next line.
    await(() -> shadowOf(cashier).peekNextStartedActivityForResult() != null);
    Intent ask = shadowOf(cashier).getNextStartedActivityForResult().intent;
    CheckPasswordActivity check = Robolectric.buildActivity(CheckPasswordActivity.class, ask).setup().get();
    assertEquals(true, text(check, "300.00"));
    ((TextView) check.findViewById(R.id.separated_edit)).setText("654321");
    // After a wrong password the screen stays open and shows the error, so the right password can
    // still be typed.
    await(() -> text(check, "支付密码错误"));
    ((TextView) check.findViewById(R.id.separated_edit)).setText("123456");
    await(check::isFinishing);
    // Status 1 on the kept prepay order shows that the server recorded the payment.
    assertEquals(1, ((Number) PayBillsTest.kept("prepayOrders").get(0).get("status")).intValue());
    // The default -1 tells a missing extra apart from the 0 expected.
    assertEquals(0, shadowOf(check).getResultIntent().getIntExtra("data", -1));
  }
}

/*
 * Tests the QR payment page against PayBillsTest's shared backend. A payment password is set first
 * through SetPayPwdAct, then the page must show the first bound card while the backend holds a
 * code for card 8001. An outside call then simulates a merchant scan of that code. The test opens
 * the password check the way the page would, enters a wrong password and then the right one.
 * Backend order state is read through PayBillsTest.keptMap between steps.
 */
package com.aldemex.activity.module.common.pay;

import static com.aldemex.activity.module.property.bills.PayBillsTest.await;
import static com.aldemex.activity.module.property.bills.PayBillsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import com.aldemex.activity.R;
import com.aldemex.activity.module.plus.setting.SetPayPwdAct;
import com.aldemex.activity.module.property.bills.PayBillsTest;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J36: the UnionPay code of the first bound card; after a merchant's scan a wrong password is refused, the right one pays. */
@RunWith(RobolectricTestRunner.class)
public class UnionPayQrcodeTest {
  /**
   * One backend per class; each test logs in again.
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
  public void merchantScanIsPaidWithThePassword() throws Exception {
    new PayBillsTest().logIn();
    SetPayPwdAct set = Robolectric.buildActivity(SetPayPwdAct.class).setup().get();
    await(() -> text(set, "设置交易密码"));
    ((TextView) set.findViewById(R.id.edit_solid)).setText("123456");
    // Six digits complete the entry, and the screen finishes once the password is saved.
    await(set::isFinishing);

    org.robolectric.android.controller.ActivityController<UnionPayQrcodeActivity> shown = Robolectric.buildActivity(UnionPayQrcodeActivity.class).setup();
    UnionPayQrcodeActivity page = shown.get();
    await(() -> text(page, "工商银行（3445）"));
    Map<String, Object> codes = PayBillsTest.keptMap("unionQrcodes");
    // Takes the first kept code; the page issued it when it opened.
    String qrNo = codes.keySet().iterator().next();
    assertEquals("8001", ((Map<?, ?>) codes.get(qrNo)).get("bankCardId"));

    // txnAmt is in cents, so 1250 becomes the 12.50 the check screen must show.
    PayBillsTest.outsideCall("server.Wallet", "merchantScan", Map.of("qrNo", qrNo, "merName", "滨海花园便利店", "txnAmt", "1250"));
    // the page's order poll (result/info) now answers the scanned order; the page asks for the password as verifyUnionPassword does
    com.aldemex.activity.common.apiservice.WalletApiService wallet = com.aldemex.libvanke.data.HttpManager.getInstance()
        .getApi(com.aldemex.activity.common.apiservice.WalletApiService.class);
    assertTrue(wallet.checkOrderResultInfo(Map.of("qrNo", qrNo)).blockingFirst().getData().getOrderStatus());
    // Started from the page so the check's result returns to it.
    CheckUnionPasswordActivity.Companion.start(page, qrNo, "滨海花园便利店", 1250);
    Intent ask = shadowOf(page).getNextStartedActivityForResult().intent;
    CheckUnionPasswordActivity check = Robolectric.buildActivity(CheckUnionPasswordActivity.class, ask).setup().get();
    assertTrue(text(check, "12.50"));
    ((TextView) check.findViewById(R.id.separated_edit)).setText("654321");
    // The wrong entry is settled once the server counts one failed try, and the order stays
    // unpaid.
    await(() -> "1".equals(wallet.checkSetTransactionPwd().blockingFirst().getData().getCount()));
    assertTrue(!check.isFinishing());
    assertEquals("new", ((Map<?, ?>) codes.get(qrNo)).get("state"));
    ((TextView) check.findViewById(R.id.separated_edit)).setText("123456");
    await(check::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
    assertEquals("paid", ((Map<?, ?>) codes.get(qrNo)).get("state"));
    assertTrue(wallet.checkOrderResultInfo(Map.of("qrNo", qrNo)).blockingFirst().getData().getDealStatus());
    // Destroying the page stops its order polling before the next test.
    shown.destroy();
  }
}

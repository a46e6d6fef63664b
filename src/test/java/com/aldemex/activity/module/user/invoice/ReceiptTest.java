package com.aldemex.activity.module.user.invoice;

import static com.aldemex.activity.module.property.bills.PayBillsTest.await;
import static com.aldemex.activity.module.property.bills.PayBillsTest.click;
import static com.aldemex.activity.module.property.bills.PayBillsTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import com.aldemex.activity.R;
import com.aldemex.activity.common.dataManager.ConfigDataManager;
import com.aldemex.activity.module.property.bills.PayBillsTest;
import com.aldemex.activity.module.property.bills.PropertyBillsActivity;
import com.aldemex.activity.six.viewmodel.UserStore;
import java.util.List;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J34: from the bills screen's 开发票 (the project's config loaded with the user's data), invoices for two paid bills (a person's title with the e-mail checked by the app, a company's) are kept and listed. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptTest {
  @BeforeClass
  public static void start() throws Exception {
    PayBillsTest.startBackend();
  }

  @AfterClass
  public static void stop() throws Exception {
    PayBillsTest.stopBackend();
  }

  @Test
  public void invoiceForPaidBillIsKeptAndListed() throws Exception {
    new PayBillsTest().logIn();
    // the user's data loaded as the main screen does after login brings the project's config (CONFIG:INVOICE)
    UserStore.INSTANCE.loadOldData();
    await(() -> ConfigDataManager.getInstance().isInvoiceEnabled());
    PropertyBillsActivity bills = Robolectric.buildActivity(PropertyBillsActivity.class).setup().get();
    await(() -> text(bills, "共 价格：301.50待缴")); // the loading view has given way to the bills and the toolbar
    bills.findViewById(R.id.right_menu_img).performClick();
    await(() -> ShadowDialog.getLatestDialog() != null);
    click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "开发票");
    ReceiptListActivity paid = Robolectric.buildActivity(ReceiptListActivity.class,
        shadowOf(bills).getNextStartedActivity()).setup().get();
    await(() -> text(paid, "币种元250.00"));
    paid.findViewById(R.id.check_box).performClick();
    paid.findViewById(R.id.make_receipt_btn).performClick();
    Intent make = shadowOf(paid).getNextStartedActivity();
    ReceiptMakeActivity form = Robolectric.buildActivity(ReceiptMakeActivity.class, make).setup().get();
    ((TextView) form.findViewById(R.id.receipt_title_et)).setText("林住户");
    ((TextView) form.findViewById(R.id.receipt_email_et)).setText("lin-at-example");
    click(form.getWindow().getDecorView(), "提交");
    assertEquals("邮箱格式错误", PayBillsTest.toast());
    ((TextView) form.findViewById(R.id.receipt_email_et)).setText("lin@example.com");
    click(form.getWindow().getDecorView(), "提交");
    await(() -> ShadowDialog.getLatestDialog() != null
        && PayBillsTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是否确认提交？") != null);
    click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    await(() -> {
      try {
        return PayBillsTest.kept("invoices").size() == 2; // the seeded, issued one and this
      } catch (Exception e) {
        throw new AssertionError(e);
      }
    });
    List<Map<String, Object>> invoices = PayBillsTest.kept("invoices");
    assertEquals("林住户", invoices.get(0).get("custcre_name"));
    assertEquals("26500", invoices.get(0).get("total_amt"));

    ReceiptRecordListActivity records = Robolectric.buildActivity(ReceiptRecordListActivity.class).setup().get();
    await(() -> text(records, "开票中"));

    // the other bill to a company: the title is one of the office's companies, sent with its tax number
    ReceiptListActivity rest = Robolectric.buildActivity(ReceiptListActivity.class).setup().get();
    await(() -> text(rest, "币种元250.00") && !text(rest, "币种元265.00"));
    rest.findViewById(R.id.check_box).performClick();
    rest.findViewById(R.id.make_receipt_btn).performClick();
    ReceiptMakeActivity company = Robolectric.buildActivity(ReceiptMakeActivity.class,
        shadowOf(rest).getNextStartedActivity()).setup().get();
    await(() -> !company.companyList.isEmpty()); // the office's companies have come (the option is enabled before)
    company.companyRadio.performClick();
    assertEquals("深圳市滨海科技有限公司", company.titleEdit.getText().toString());
    click(company.getWindow().getDecorView(), "提交");
    click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    await(() -> {
      try {
        return PayBillsTest.kept("invoices").get(0).get("custcre_code").equals("91440300MA5F000001");
      } catch (Exception e) {
        throw new AssertionError(e);
      }
    });
    assertEquals("25000", PayBillsTest.kept("invoices").get(0).get("total_amt"));
  }
}

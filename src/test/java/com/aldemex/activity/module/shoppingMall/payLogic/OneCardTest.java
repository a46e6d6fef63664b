package com.aldemex.activity.module.shoppingMall.payLogic;

import static com.aldemex.activity.module.property.bills.PayBillsTest.await;
import static com.aldemex.activity.module.property.bills.PayBillsTest.click;
import static com.aldemex.activity.module.property.bills.PayBillsTest.text;
import static org.robolectric.Shadows.shadowOf;

import com.aldemex.activity.module.property.bills.PayBillsTest;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J37: the resident's one-card with its balance (fen shown in yuan), and its records in and out. */
@RunWith(RobolectricTestRunner.class)
public class OneCardTest {
  @BeforeClass
  public static void start() throws Exception {
    PayBillsTest.startBackend();
  }

  @AfterClass
  public static void stop() throws Exception {
    PayBillsTest.stopBackend();
  }

  @Test
  public void cardAndItsRecordsAreListed() throws Exception {
    new PayBillsTest().logIn();
    UnitCardActivity cards = Robolectric.buildActivity(UnitCardActivity.class).setup().get();
    await(() -> text(cards, "****  ****  ****  1234") && text(cards, "币种：86.50"));
    click(cards.getWindow().getDecorView(), "详情");
    FuCardDetailActivity detail = Robolectric.buildActivity(FuCardDetailActivity.class,
        shadowOf(cards).getNextStartedActivity()).setup().get();
    await(() -> text(detail, "+100.00") && text(detail, "-12.50"));
  }
}

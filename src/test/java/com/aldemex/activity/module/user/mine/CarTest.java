package com.aldemex.activity.module.user.mine;

import static com.aldemex.activity.module.property.bills.PayBillsTest.await;
import static com.aldemex.activity.module.property.bills.PayBillsTest.click;
import static com.aldemex.activity.module.property.bills.PayBillsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.aldemex.activity.R;
import com.aldemex.activity.model.response.Car;
import com.aldemex.activity.module.common.pay.NewPayActivity;
import com.aldemex.activity.module.property.bills.CarportPaySuccessActivity;
import com.aldemex.activity.module.property.bills.CarportStoreActivity;
import com.aldemex.activity.module.property.bills.PayBillsTest;
import com.alipay.sdk.app.PayTask;
import java.util.List;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J33: a second carport bound, the cars and the carport bill listed, a car's monthly card renewed through the cashier. */
@RunWith(RobolectricTestRunner.class)
public class CarTest {
  @BeforeClass
  public static void start() throws Exception {
    PayBillsTest.startBackend();
  }

  @AfterClass
  public static void stop() throws Exception {
    PayBillsTest.stopBackend();
  }

  @Test
  @SuppressWarnings("unchecked")
  public void carportIsBoundAndMonthlyCardRenewed() throws Exception {
    new PayBillsTest().logIn();
    // the door SDK's start (AccessDataManager.init, as the door screen runs it) gives the BLE utils their context
    com.aldemex.rxbluetooth.utils.RxBleUtils.init(org.robolectric.RuntimeEnvironment.getApplication());
    CarActivity cars = Robolectric.buildActivity(CarActivity.class).setup().get();
    await(() -> text(cars, "粤B·12345") && text(cars, "粤B·6789X") && text(cars, "¥80.00") && text(cars, "续费"));
    // 车位账单缴费 (CarBusinessTypeAct): the carports registered to the resident's mobile, one is bound
    CarportAddActivity add = Robolectric.buildActivity(CarportAddActivity.class).setup().get();
    await(() -> text(add, "地下车库A013"));
    click(add.getWindow().getDecorView(), "地下车库A013");
    await(() -> "车位已添加".equals(PayBillsTest.toast()));
    Map<String, Object> bound = PayBillsTest.keptMap("boundCarports");
    assertEquals(List.of("PK-001-A012", "PK-001-A013"), bound.get("13800000001"));

    click(cars.getWindow().getDecorView(), "续费");
    Intent fee = started(cars, CarMonthCardActivity.class);
    CarMonthCardActivity card = Robolectric.buildActivity(CarMonthCardActivity.class, fee).setup().get();
    await(() -> text(card, "900元"));
    click(card.getWindow().getDecorView(), "3个月");
    assertTrue(text(card, "2027年03月31日"));
    card.findViewById(R.id.pay_btn).performClick();
    Intent pay = started(card, NewPayActivity.class);

    // paid: the provider's answer and notice, which only a test gives
    NewPayActivity cashier = Robolectric.buildActivity(NewPayActivity.class, pay).setup().get();
    await(() -> text(cashier, "900.00"));
    PayTask.answerNext("9000");
    cashier.findViewById(R.id.confirm_btn).performClick();
    await(cashier::isFinishing);
    PayBillsTest.paidNotice(pay.getStringExtra("order_id"));
    shadowOf(card).receiveResult(pay, Activity.RESULT_OK, shadowOf(cashier).getResultIntent());
    started(card, CarportPaySuccessActivity.class);
    Map<String, Object> cards = PayBillsTest.keptMap("monthlyCards");
    assertEquals("2027-03-31", ((Map<String, Object>) cards.get("601")).get("end_date"));
  }

  @Test
  @SuppressWarnings("unchecked")
  public void carIsAddedByPlateAndParkingBalanceToppedUp() throws Exception {
    new PayBillsTest().logIn();
    CarActivity cars = Robolectric.buildActivity(CarActivity.class).setup().get();
    await(() -> text(cars, "粤B·6789X"));
    // the add icon (with cars listed) offers 添加车辆 / 添加车位
    cars.findViewById(R.id.right_menu_img_second).performClick();
    await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
    assertTrue(click(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "添加车辆"));
    CarAddActivity add = Robolectric.buildActivity(CarAddActivity.class, started(cars, CarAddActivity.class)).setup().get();
    // the project's region prefills 粤 B; the plate keyboard fills the other boxes
    await(() -> "B".equals(add.plateInput2.getText().toString()) && add.keyboardUtil != null);
    add.findViewById(R.id.right_menu_tv).performClick();
    assertEquals("请检查输入的车牌号长度是否正确", PayBillsTest.toast());
    type(add, "6789X");
    add.findViewById(R.id.right_menu_tv).performClick();
    // an icon toast (the app reuses one, so its own view holds the text)
    android.view.View icon = org.robolectric.shadows.ShadowToast.getLatestToast().getView();
    assertEquals("此车牌已添加", ((android.widget.TextView) icon.findViewById(R.id.tv_toast_message)).getText().toString());
    type(add, "2468E");
    add.findViewById(R.id.right_menu_tv).performClick();
    started(add, CarAddSuccessAct.class);
    List<Map<String, Object>> mine = (List<Map<String, Object>>) PayBillsTest.keptMap("cars").get("13800000001");
    assertEquals("粤B2468E", mine.get(2).get("number"));
    await(() -> text(cars, "粤B·2468E"));

    // the stored-value car's balance (15.00) is topped up by 300 through the cashier
    // the list renders its rows again as each car's bills arrive: the button is tapped once they are all in
    await(() -> {
      shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
      return click(cars.getWindow().getDecorView(), "前往商店") && shadowOf(cars).peekNextStartedActivity() != null;
    });
    CarportStoreActivity store = Robolectric.buildActivity(CarportStoreActivity.class, started(cars, CarportStoreActivity.class)).setup().get();
    await(() -> text(store, "300元"));
    click(store.getWindow().getDecorView(), "300元");
    store.findViewById(R.id.pay_btn).performClick();
    Intent pay = started(store, NewPayActivity.class);
    NewPayActivity cashier = Robolectric.buildActivity(NewPayActivity.class, pay).setup().get();
    await(() -> text(cashier, "300.00"));
    PayTask.answerNext("9000");
    cashier.findViewById(R.id.confirm_btn).performClick();
    await(cashier::isFinishing);
    PayBillsTest.paidNotice(pay.getStringExtra("order_id"));
    Map<String, Object> stores = PayBillsTest.keptMap("carStores");
    assertEquals(31500L, ((Map<String, Object>) stores.get("602")).get("balance"));
  }

  /** With no car or carport, the list's 点击添加 offers the payment types; 车位账单缴费 goes on to the carports. */
  @Test
  public void emptyCarListAddsThroughThePaymentTypes() throws Exception {
    new PayBillsTest().logIn("13900000151");
    CarActivity cars = Robolectric.buildActivity(CarActivity.class).setup().get();
    await(() -> text(cars, "点击添加"));
    click(cars.getWindow().getDecorView(), "点击添加");
    CarBusinessTypeAct types = Robolectric.buildActivity(CarBusinessTypeAct.class, started(cars, CarBusinessTypeAct.class)).setup().get();
    assertTrue(click(types.getWindow().getDecorView(), "车位账单缴费"));
    started(types, CarportAddActivity.class);
  }

  /** A car's parking fee: its pay button opens the cashier for the fee's order. */
  @Test
  public void parkingFeeIsPaidThroughTheCashier() throws Exception {
    new PayBillsTest().logIn();
    Car car = new Car("粤B12345");
    car.setId(601);
    Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CarParkingFeeActivity.class).putExtra("car_data", car);
    CarParkingFeeActivity fee = Robolectric.buildActivity(CarParkingFeeActivity.class, intent).setup().get();
    // a fee bound as the screen's load binds one (the backend keeps no parking fees)
    fee.showPayFeeBlock();
    fee.bindParkingFee(new com.google.gson.Gson().fromJson(
        "{\"fee\":1500,\"car_number\":\"粤B12345\",\"parking_name\":\"滨海花园地下车库\",\"order_no\":\"TMP601001\"}",
        com.aldemex.activity.model.response.CarParkingFee.class));
    fee.payFeeButton.performClick();
    assertEquals("TMP601001", started(fee, NewPayActivity.class).getStringExtra("order_id"));
  }

  /** Types the rest of the plate after the prefilled region, one character a box. */
  private static void type(CarAddActivity add, String rest) {
    for (int i = 0; i < 6; i++) {
      add.plateInputs[i + 2].setText(i < rest.length() ? String.valueOf(rest.charAt(i)) : "");
    }
  }

  /** The next screen of that class started (other screens started meanwhile, such as the car list again, are passed over). */
  private static Intent started(Activity from, Class<?> screen) throws Exception {
    Intent[] found = new Intent[1];
    await(() -> {
      for (Intent i = shadowOf(from).getNextStartedActivity(); i != null && found[0] == null; i = shadowOf(from).getNextStartedActivity()) {
        found[0] = screen.getName().equals(i.getComponent().getClassName()) ? i : null;
      }
      return found[0] != null;
    });
    return found[0];
  }
}

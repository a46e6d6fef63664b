/*
 * Drives the property-bills screens against an in-process backend that is started once per class
 * and reached only through reflection. Each test logs in first, builds activities with
 * Robolectric, waits for text to appear by pumping the main looper, and taps views by their
 * visible text. It then follows the started-activity intents from the bills list through
 * confirmation to the cashier and the result page. Static helpers read the backend's seed map and
 * invoke backend handlers directly to simulate a provider's paid notice. One backend instance
 * serves every test in the class.
 */
package com.aldemex.activity.module.property.bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.aldemex.activity.R;
import com.aldemex.activity.TestBackend;
import com.aldemex.activity.module.common.pay.PayActivity;
import com.aldemex.activity.module.property.servicemember.ServicePaySuccessAct;
import com.alipay.sdk.app.PayTask;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Map;
import java.util.Objects;
import java.util.function.BooleanSupplier;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J31, J35: the house's bills from the backend, totalled, ordered and paid through the cashier. */
@RunWith(RobolectricTestRunner.class)
public class PayBillsTest {
  /**
   * Typed as Object, so every use goes through reflection; it is set before the first test and
   * stopped after the last.
   */
  private static Object backend;

  @BeforeClass
  public static void startBackend() throws Exception {
    backend = com.aldemex.activity.TestBackend.start();
  }

  @AfterClass
  public static void stopBackend() throws Exception {
    backend.getClass().getMethod("stop").invoke(backend);
  }

  /** The backend's kept list under that key (what the app's calls wrote). */
  @SuppressWarnings("unchecked")
  public static java.util.List<Map<String, Object>> kept(String key) throws Exception {
    // The private field "seed" maps keys to stored data. A missing key returns null, and the
    // unchecked cast only fails later, when an element is used as a map.
    java.lang.reflect.Field seed = backend.getClass().getDeclaredField("seed");
    seed.setAccessible(true);
    return (java.util.List<Map<String, Object>>) ((Map<String, Object>) seed.get(backend)).get(key);
  }

  /** The backend's kept map under that key. */
  @SuppressWarnings("unchecked")
  public static Map<String, Object> keptMap(String key) throws Exception {
    java.lang.reflect.Field seed = backend.getClass().getDeclaredField("seed");
    seed.setAccessible(true);
    return (Map<String, Object>) ((Map<String, Object>) seed.get(backend)).get(key);
  }

  @Test
  public void paymentStillProcessingShowsAsProcessingOnTheResultPage() throws Exception {
    // The result page reads pay_result; -3 is the code expected to render the processing status
    // checked below, and an empty PayResponse is enough for the page to set up.
    Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.aldemex.activity.module.common.pay.CommonPaySuccessActivity.class)
        .putExtra("data", new com.aldemex.activity.module.common.model.response.PayResponse()).putExtra("pay_result", -3);
    Activity page = Robolectric.buildActivity(com.aldemex.activity.module.common.pay.CommonPaySuccessActivity.class, intent).setup().get();
    assertEquals("支付处理中", ((TextView) page.findViewById(R.id.pay_status_tv)).getText().toString());
  }

  /** Logged in as the seeded resident (a token the backend issued), as after the login screen. */
  @Before
  public void logIn() throws Exception {
    logIn("13800000001");
  }

  /** Logged in as that number (the backend registers a new one), as after the login screen. */
  public void logIn(String mobile) throws Exception {
    // the app was entered through its start screen (which clears the cold-start restart)
    com.aldemex.activity.App app = (com.aldemex.activity.App) org.robolectric.RuntimeEnvironment.getApplication();
    // The callback can be null, so the flag is only cleared when one is registered.
    if (app.getLifecycleCallback() != null) {
      app.getLifecycleCallback().shouldRestart = false;
    }
    // Runs before the profile request below, so that request is made as this user.
    TestBackend.logIn(backend, mobile);
    // the user and main house, fetched from the backend and kept as after a login
    com.aldemex.activity.model.oldResponse.UserInfo me = com.aldemex.libvanke.data.HttpManager.getInstance()
        .create(com.aldemex.activity.common.apiservice.UserApiService.class).getMeDetail().blockingFirst().getData();
    com.aldemex.activity.module.ZZEContext.getInstance().setUserInfo(me);
    com.aldemex.activity.module.ZZEContext.getInstance().setMainHouse(me.getMainHouse());
  }

  @Test
  public void unpaidBillsOfTwoMonthsArePaidThroughTheCashier() throws Exception {
    PropertyBillsActivity bills = Robolectric.buildActivity(PropertyBillsActivity.class).setup().get();
    // Bills load asynchronously, so this waits for the exact label text, including the 301.50
    // total.
    await(() -> text(bills, "共 价格：301.50待缴"));
    bills.findViewById(R.id.pay_btn).performClick();
    // last month's unpaid bill is offered with this month's
    await(() -> ShadowDialog.getLatestDialog() != null
        && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是,去缴费") != null);
    assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是,去缴费"));
    // Robolectric records started activities rather than launching them, so the confirm screen is
    // built from this consumed intent.
    Intent confirm = shadowOf(bills).getNextStartedActivity();
    assertEquals(PropertyConfirmBillsActivity.class.getName(), confirm.getComponent().getClassName());

    PropertyConfirmBillsActivity sure = Robolectric.buildActivity(PropertyConfirmBillsActivity.class, confirm).setup().get();
    assertTrue(text(sure, "2026年12月/2026年11月"));
    sure.findViewById(R.id.pay_btn).performClick();
    // peek leaves the intent queued so the next line can take it.
    await(() -> shadowOf(sure).peekNextStartedActivity() != null);
    Intent pay = shadowOf(sure).getNextStartedActivity();
    assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
    assertEquals("301.50", pay.getStringExtra("amount"));

    // the cashier lists the channels of the backend; Alipay's stand-in answers "cancelled"
    PayActivity cashier = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
    await(() -> text(cashier, "支付宝"));
    click(cashier.getWindow().getDecorView(), "支付宝");
    await(cashier::isFinishing);
    // A cancelled payment finishes the cashier with data -2; the paid case below returns 0.
    assertEquals(-2, shadowOf(cashier).getResultIntent().getIntExtra("data", 0));

    // paid: the provider's answer and notice, which only a test gives
    PayTask.answerNext("9000");
    // Built from the same pay intent, so the same order is paid again.
    PayActivity again = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
    await(() -> text(again, "支付宝"));
    click(again.getWindow().getDecorView(), "支付宝");
    await(again::isFinishing);
    assertEquals(0, shadowOf(again).getResultIntent().getIntExtra("data", -1));
    // The order number comes from the JSON the confirm screen put in the pay intent's "extra".
    String order = new com.google.gson.JsonParser().parse(pay.getStringExtra("extra"))
        .getAsJsonObject().get("main_order_no").getAsString();
    // Sent before the result is delivered and the list is rebuilt, so the backend already records
    // the order as paid.
    paidNotice(order);
    // Delivers the cashier's result to the confirm screen as onActivityResult would; code 0 leads
    // it to start ServicePaySuccessAct.
    shadowOf(sure).receiveResult(pay, Activity.RESULT_OK, shadowOf(again).getResultIntent());
    assertEquals(ServicePaySuccessAct.class.getName(), shadowOf(sure).getNextStartedActivity().getComponent().getClassName());

    PropertyBillsActivity after = Robolectric.buildActivity(PropertyBillsActivity.class).setup().get();
    // A freshly built list reloads from the backend, so this text shows the backend state changed.
    await(() -> text(after, "本月已缴清"));
  }

  @Test
  public void orderInPaymentIsPaidOnForItsPayAmount() throws Exception {
    PropertyBillsActivity bills = Robolectric.buildActivity(PropertyBillsActivity.class).setup().get();
    // an order in payment (status 11) whose subtotal is 0: 继续支付 pays its pay amount
    com.aldemex.activity.model.response.BillOrderResponse.BillOrderData order =
        new com.aldemex.activity.model.response.BillOrderResponse.BillOrderData();
    order.mainOrderNo = "MAS010110010001";
    // The amount is in cents: 30150 becomes "301.50" on the pay intent, as asserted below.
    order.payAmount = 30150;
    order.status = 11;
    // Called directly with a local order, so no backend order has to exist.
    bills.showUnfinishedOrderDialog(order);
    assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续支付"));
    Intent pay = shadowOf(bills).getNextStartedActivity();
    assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
    assertEquals("301.50", pay.getStringExtra("amount"));
  }

  /** The pay provider's notice that the order was paid (POST gin/v2/pay/notify), which only a test sends. */
  public static void paidNotice(String order) throws Exception {
    // Resolves to the static handler notifyPaid in server.Bills, with the order number as the
    // body.
    outsideCall("server.Bills", "notifyPaid", Map.of("main_order_no", order));
  }

  /** A call to the backend from outside the app (a provider's notice), with that body. */
  public static void outsideCall(String part, String method, Map<String, Object> body) throws Exception {
    // Classes are loaded through the backend's own class loader so the parameter types match the
    // handler's signature (Backend, Backend$Call).
    Method notice = backend.getClass().getClassLoader().loadClass(part)
        .getDeclaredMethod(method, backend.getClass(), backend.getClass().getClassLoader().loadClass("server.Backend$Call"));
    notice.setAccessible(true);
    // The receiver is null because the handler is static.
    notice.invoke(null, backend, callWith(body));
  }

  /**
   * Builds a Call through its no-argument constructor and sets only its body. The HashMap copy
   * gives the call a mutable map, since Map.of results are immutable.
   */
  private static Object callWith(Map<String, Object> body) throws Exception {
    Class<?> cls = backend.getClass().getClassLoader().loadClass("server.Backend$Call");
    java.lang.reflect.Constructor<?> make = cls.getDeclaredConstructor();
    make.setAccessible(true);
    Object call = make.newInstance();
    java.lang.reflect.Field f = cls.getDeclaredField("body");
    f.setAccessible(true);
    f.set(call, new java.util.HashMap<>(body));
    return call;
  }

  /** The latest toast's text (the app's toasts may draw their text in their own view). */
  public static String toast() {
    android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
    String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    // Falls back to the toast's view when Robolectric reports no text: it reads the standard
    // message view first, otherwise the first TextView found.
    if ((text == null || text.isEmpty()) && toast != null && toast.getView() != null) {
      View found = toast.getView().findViewById(android.R.id.message);
      text = found instanceof TextView ? ((TextView) found).getText().toString() : firstText(toast.getView());
    }
    return text;
  }

  /**
   * Depth-first, pre-order search. It returns the first TextView's text even when empty, and null
   * when there is no TextView.
   */
  private static String firstText(View view) {
    if (view instanceof TextView) {
      return ((TextView) view).getText().toString();
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      String t = firstText(((ViewGroup) view).getChildAt(i));
      if (t != null) {
        return t;
      }
    }
    return null;
  }

  public static boolean text(Activity activity, String text) {
    return find(activity.getWindow().getDecorView(), text) != null;
  }

  public static View find(View view, String text) {
    // Matches only the whole text exactly, and only on a view that is shown, so hidden copies are
    // skipped.
    if (view instanceof TextView && Objects.equals(text, ((TextView) view).getText().toString()) && view.isShown()) {
      return view;
    }
    // The instanceof test in the loop condition makes leaf views skip the loop and return null.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = find(((ViewGroup) view).getChildAt(i), text);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /** Taps the view showing that text (or its clickable parent; a list row through its list). */
  public static boolean click(View root, String text) {
    View view = find(root, text);
    // Climbs to the nearest clickable ancestor. A row inside an AdapterView is clicked through the
    // list's item click with its position, because rows are usually not clickable themselves.
    while (view != null && !view.isClickable() && view.getParent() instanceof View) {
      View parent = (View) view.getParent();
      if (parent instanceof android.widget.AdapterView) {
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) parent;
        int position = list.getPositionForView(view);
        return list.performItemClick(view, position, list.getItemIdAtPosition(position));
      }
      view = parent;
    }
    // Returns false when the text is not found or the reached view does not handle the click.
    return view != null && view.performClick();
  }

  public static void await(BooleanSupplier done) throws InterruptedException {
    // Waits up to 20 seconds of real time. Each round advances the main looper by 100 ms of
    // virtual time and sleeps 50 ms so work on other threads can post its results.
    long end = System.currentTimeMillis() + 20_000;
    while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(50);
    }
    // Checks once more after the loop, so a condition met in the final round still passes;
    // otherwise the test fails with this message.
    assertTrue("not reached in time", done.getAsBoolean());
  }
}

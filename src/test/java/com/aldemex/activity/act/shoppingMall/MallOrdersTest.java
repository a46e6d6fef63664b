/*
 * Drives the mall order, after-sales, pay and card screens in Robolectric against a test backend
 * that is started afresh for each test. Each test opens a screen with open(), acts on it with
 * tap() or a dialog's positive button, and waits with settle() or next(). It then checks the
 * screen's visible texts and also the order as the backend stored it, read back over HTTP by
 * call(). Login state, the privacy mark and the loaded main house are set up before each test and
 * cleared after it, so every test starts from the same user state.
 */
package com.aldemex.activity.act.shoppingMall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.aldemex.activity.App;
import com.aldemex.activity.R;
import com.aldemex.activity.module.plus.guide.GuideHelper;
import com.aldemex.activity.six.bean.TokenData;
import com.aldemex.activity.six.viewmodel.UserStore;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The older mall order screens (my orders, order detail, after-sales) against the stand-in shop, as 13800000001. */
@RunWith(RobolectricTestRunner.class)
public class MallOrdersTest {
  /**
   * Held only as Object and stopped by reflection in stop(), so the only method relied on is
   * "stop".
   */
  private Object backend;
  /**
   * Access token of the logged-in user, read right after login. call() sends it as the bearer, and
   * two tests also copy it under "TOKEN" for screens that read SharedPreferenceDao.
   */
  private String token;

  @Before
  public void logIn() throws Exception {
    backend = com.aldemex.activity.TestBackend.start();
    com.aldemex.activity.TestBackend.logIn(backend, "13800000001");
    // Must come after logIn, because UserStore holds the token only once login has finished.
    token = UserStore.INSTANCE.getTokenData().getAccessToken();
    App app = (App) RuntimeEnvironment.getApplication();
    GuideHelper.INSTANCE.markPrivacyAgreed(app);
    app.initTasks();
    app.getLifecycleCallback().shouldRestart = false; // the launcher has run
    // Fetches the user info asynchronously. The loop below polls settle() until ZZEContext has a
    // main house, and it has no limit, so it keeps looping for as long as no house arrives.
    com.aldemex.activity.module.user.UserModel.getInstance()
        .refreshUserInfo(null, new com.aldemex.libvanke.data.RxManager(), true); // as the home does
    while (com.aldemex.activity.module.ZZEContext.getInstance().getMainHouse() == null) {
      settle();
    }
  }

  @After
  public void stop() throws Exception {
    // Logout runs first and the main looper is idled so that work posted by the logout finishes
    // before the backend goes away.
    UserStore.INSTANCE.clearUserData(null, false);
    shadowOf(Looper.getMainLooper()).idle();
    // Removes the agreement that markPrivacyAgreed stored, because VkSPUtils storage outlives a
    // single test.
    com.aldemex.libvanke.util.VkSPUtils.getInstance().remove("key_privacy_mark");
    backend.getClass().getMethod("stop").invoke(backend);
  }

  @Test
  public void ordersAreListedAndReceiptIsConfirmed() throws Exception {
    // The list must show both products and the awaiting-receipt status. Tapping the first row
    // opens the detail, and confirming receipt there must move the backend order to status 4.
    Activity orders = open(new Intent(), NewOrderListAct.class);
    List<String> shown = texts(orders);
    assertTrue(shown.toString(), shown.contains("云南蓝莓 4盒") && shown.contains("海南金煌芒 5斤装") && shown.contains("待收货"));
    ListView list = orders.findViewById(R.id.list_view);
    // A row view built fresh for position 0 goes through the list's item listener as a real tap
    // would, and next() picks up the detail screen it starts.
    list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
    OrderDetailAct detail = open(next(orders), OrderDetailAct.class);
    assertTrue(texts(detail).toString(), texts(detail).contains("SF1234567890(顺丰速运)"));
    // The button only opens an AlertDialog. The request is sent by its positive button, and
    // settle() gives the reply and the toast time to arrive.
    tap(detail, "确认收货");
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    settle();
    assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
    // Reads the order straight from the backend, so the check covers the stored status and not
    // just the toast.
    assertTrue(call("mall/orders/SO2026031401").contains("\"order_status\":4"));
  }

  @Test
  public void closedOrderShowsClosedWithoutThePayButton() throws Exception {
    // Opened by order_id alone. The last check is against whole texts, so it asserts that no
    // visible TextView's entire text equals the pay label.
    OrderDetailAct detail = open(new Intent().putExtra("order_id", "SO2026031501"), OrderDetailAct.class);
    tap(detail, "关闭订单");
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    settle();
    assertEquals("关闭订单成功", ShadowToast.getTextOfLatestToast());
    assertTrue(texts(detail).toString(), texts(detail).contains("已关闭") && !texts(detail).contains("支付"));
  }

  @Test
  public void afterSalesNeedsAReasonAndIsKept() throws Exception {
    AfterSalesAct form = open(new Intent().putExtra("order_id", "SO2026031401"), AfterSalesAct.class);
    // The first submit has no content and must stop at the please_input_something toast. After
    // text is entered, the second submit must start AfterSalesSuccessAct.
    form.submitButton.performClick();
    assertEquals(form.getString(R.string.please_input_something), ShadowToast.getTextOfLatestToast());
    form.contentEditText.setText("有两盒压坏了");
    form.submitButton.performClick();
    assertEquals(AfterSalesSuccessAct.class.getName(), next(form).getComponent().getClassName());
    String order = call("mall/orders/SO2026031401");
    // The backend must keep both the after-sales flag and a time for it.
    assertTrue(order, order.contains("\"after_sales\":1") && order.contains("after_sales_time"));
  }

  /** Pay modes -> WeChat pay -> the pay platform's notice -> WeChat's answer -> the pay-success page's figures. */
  @Test
  public void unpaidOrderIsPaidThroughThePayModes() throws Exception {
    // PayModeActivity takes its token from SharedPreferenceDao rather than from UserStore, so the
    // token is copied there first.
    com.aldemex.activity.dao.SharedPreferenceDao.getInstance(RuntimeEnvironment.getApplication()).putString("TOKEN", token);
    Activity modes = open(new Intent().putExtra("now_orderId", "SO2026031501").putExtra("now_pay_order_money", "39.90"),
        com.aldemex.activity.act.shoppingMall.payLogic.PayModeActivity.class);
    assertTrue(texts(modes).toString(), texts(modes).containsAll(List.of("订单金额：39.90", "微信支付", "银联卡支付", "一卡通支付")));
    tap(modes, "微信支付");
    // The same pay intent is used to open WXPayEntryActivity twice: once for the cancelled attempt
    // and once for the paid one.
    Intent pay = next(modes);
    com.aldemex.activity.wxapi.WXPayEntryActivity entry = open(pay, com.aldemex.activity.wxapi.WXPayEntryActivity.class);
    com.tencent.mm.opensdk.modelpay.PayResp resp = new com.tencent.mm.opensdk.modelpay.PayResp();
    // -2 is the WeChat SDK's user-cancel code. It must raise the cancel toast and leave the order
    // at status 1.
    resp.errCode = -2;
    entry.onResp(resp);
    assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
    assertTrue(call("mall/orders/SO2026031501").contains("\"order_status\":1"));
    entry = open(pay, com.aldemex.activity.wxapi.WXPayEntryActivity.class);
    // The greedy regex keeps only the pay_info value. If the body has no pay_info, replaceAll
    // returns the whole body and that is what gets posted.
    String payInfo = call("mall/orders/SO2026031501").replaceAll(".*\"pay_info\":\"([^\"]+)\".*", "$1");
    // The platform notice is posted before the client's success answer, so the backend already
    // holds the order as paid when the success page loads its figures.
    call("payment/notify", "{\"pay_info\":\"" + payInfo + "\",\"pay_mode\":\"wechat\"}");
    resp.errCode = 0;
    entry.onResp(resp);
    // The success answer must start PayShareAct, whose count and amount fields are compared with
    // the backend's figures.
    Activity done = open(next(entry), PayShareAct.class);
    assertEquals("2", ((TextView) done.findViewById(R.id.tv_raise_num)).getText().toString());
    assertEquals("88.90", ((TextView) done.findViewById(R.id.tv_raise_amount)).getText().toString());
    assertTrue(call("mall/orders/SO2026031501").contains("\"order_status\":2"));
  }

  /** The older one-card list: the card with its balance; unbinding asks first, and the card leaves the list. */
  @Test
  public void olderCardListUnbindsTheCard() throws Exception {
    com.aldemex.activity.dao.SharedPreferenceDao.getInstance(RuntimeEnvironment.getApplication()).putString("TOKEN", token);
    // The list must show the card's masked number and its balance line.
    Activity cards = open(new Intent(), com.aldemex.activity.act.shoppingMall.payLogic.MineUnitCardNewActivity.class);
    assertTrue(texts(cards).toString(), texts(cards).containsAll(List.of("币种：86.50", "6200 **** **** 1234")));
    tap(cards, "解除绑定");
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Confirming the unbind dialog sends the request. After settle(), the empty view must be
    // showing.
    settle();
    assertTrue(cards.findViewById(R.id.rlEmptyView).isShown());
    // The regex keeps the data array. "[]" means the backend holds no cards for this user; a body
    // without a data array would come back whole and fail the check.
    assertEquals("[]", call("api/fenvotra/users/me/fucards").replaceAll(".*\"data\":(\\[[^]]*]).*", "$1"));
  }

  private String call(String path) throws Exception {
    return call(path, null);
  }

  /**
   * No body gives the default GET. With a body, the JSON is POSTed. Responses of 400 or above are
   * read from the error stream, so the backend's error body is returned as a string.
   */
  private String call(String path, String body) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL("https://shop.example/" + path).openConnection();
    c.setRequestProperty("Authorization", "Bearer " + token);
    if (body != null) {
      c.setRequestMethod("POST");
      c.setRequestProperty("Content-Type", "application/json");
      c.setDoOutput(true);
      c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
    }
    try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

  /**
   * Each round runs one settle(). After up to 100 rounds with nothing started, the result is null.
   */
  private static Intent next(Activity from) throws InterruptedException {
    Intent next = null;
    for (int i = 0; i < 100 && next == null; i++) {
      settle();
      next = shadowOf(from).getNextStartedActivity();
    }
    return next;
  }

  private static <T extends Activity> T open(Intent intent, Class<T> screen) throws Exception {
    // Naming the component makes the intent explicit for the screen under test. setup() takes the
    // activity through create, start and resume before settling.
    intent.setClassName(RuntimeEnvironment.getApplication(), screen.getName());
    T activity = Robolectric.buildActivity(screen, intent).setup().get();
    settle();
    return activity;
  }

  /**
   * Forty steps advance the main looper 4 s in total and sleep 1.6 s of real time, which lets the
   * backend's replies from other threads land and get posted.
   */
  private static void settle() throws InterruptedException {
    for (int i = 0; i < 40; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(40);
    }
  }

  /**
   * Taps the first visible TextView whose whole text equals text. get(0) throws if none matches.
   * The climb stops at the first ancestor with a click listener, or at the top of the tree.
   */
  private static void tap(Activity activity, String text) {
    List<View> views = new ArrayList<>();
    find(activity.getWindow().getDecorView(), text, views);
    View v = views.get(0);
    while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
      v = (View) v.getParent(); // a list row takes the tap
    }
    v.performClick();
  }

  /**
   * Depth-first and in tree order, so tap()'s first match is the earliest one in the layout.
   * Buttons and EditTexts count, since they are TextViews. A null text collects every shown
   * TextView.
   */
  private static void find(View view, String text, List<View> r) {
    if (view instanceof TextView && view.isShown() && (text == null || text.contentEquals(((TextView) view).getText()))) {
      r.add(view);
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        find(((ViewGroup) view).getChildAt(i), text, r);
      }
    }
  }

  /**
   * Every visible TextView's text, in tree order. The tests' contains checks compare whole texts,
   * not substrings.
   */
  private static List<String> texts(Activity activity) {
    List<String> r = new ArrayList<>();
    List<View> views = new ArrayList<>();
    find(activity.getWindow().getDecorView(), null, views);
    for (View v : views) {
      r.add(((TextView) v).getText().toString());
    }
    return r;
  }
}

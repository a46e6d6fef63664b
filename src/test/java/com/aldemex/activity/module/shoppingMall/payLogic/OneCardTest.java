/*
 * Exercises the one-card screen on the shared backend: it waits for the masked card number and
 * balance, then opens the detail screen for the records. It then follows 充值 to the issuer's web
 * page, reports a charge to the backend from outside the app and closes the page through its
 * JavaScript bridge. The list, paused while the page was open, is resumed and awaited for the new
 * balance. A second test unbinds a card that the backend refuses and reads the app's custom toast.
 */
package com.aldemex.activity.module.shoppingMall.payLogic;

import static com.aldemex.activity.module.property.bills.PayBillsTest.await;
import static com.aldemex.activity.module.property.bills.PayBillsTest.click;
import static com.aldemex.activity.module.property.bills.PayBillsTest.text;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.aldemex.activity.module.property.bills.PayBillsTest;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J37: the resident's one-card with its balance (fen shown in yuan), its records in and out, and a recharge on the issuer's page. */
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
  public void cardRecordsAndRechargeOnTheIssuersPage() throws Exception {
    new PayBillsTest().logIn();
    org.robolectric.android.controller.ActivityController<UnitCardActivity> list = Robolectric.buildActivity(UnitCardActivity.class).setup();
    UnitCardActivity cards = list.get();
    await(() -> text(cards, "****  ****  ****  1234") && text(cards, "币种：86.50"));
    // 详情 starts the detail screen, which is built here from the intent the list started.
    click(cards.getWindow().getDecorView(), "详情");
    FuCardDetailActivity detail = Robolectric.buildActivity(FuCardDetailActivity.class,
        shadowOf(cards).getNextStartedActivity()).setup().get();
    // Records carry their sign: +100.00 coming in, -12.50 going out.
    await(() -> text(detail, "+100.00") && text(detail, "-12.50"));

    // recharge: the issuer's H5 page for the card
    click(cards.getWindow().getDecorView(), "充值");
    await(() -> shadowOf(cards).peekNextStartedActivity() != null);
    android.content.Intent page = shadowOf(cards).getNextStartedActivity();
    // The page address with the card id is somewhere in the extras, so the whole extras text is
    // searched for it.
    assertTrue(String.valueOf(page.getExtras()).contains("https://h5.fuxunpay.com/fucard/charge?card_sign_id=FC-1001"));
    // The list is paused while the page is in front and resumed after the page closes, the order a
    // real return to the list would follow.
    list.pause();
    android.app.Activity web = Robolectric.buildActivity(
        Class.forName(page.getComponent().getClassName()).asSubclass(android.app.Activity.class), page).setup().get();
    // An amount of 5000 fen is 50.00 yuan, which takes the balance from 86.50 to the 136.50
    // awaited below.
    PayBillsTest.outsideCall("server.Bills", "fucardCharged", java.util.Map.of("card_sign_id", "FC-1001", "amount", "5000"));
    // the issuer's page closes itself through the bridge when it is done
    android.webkit.WebView view = find(web.getWindow().getDecorView());
    Object bridge = shadowOf(view).getJavascriptInterface("AldemexBridge");
    java.lang.reflect.Method send = bridge.getClass().getMethod("send", String.class);
    // setAccessible lets invoke go through even if the bridge's class is not public.
    send.setAccessible(true);
    // The message names the closeWebView handler with null data, the call the page makes to finish
    // itself.
    send.invoke(bridge, "{\"handlerName\":\"closeWebView\",\"data\":null}");
    await(web::isFinishing);
    list.resume();
    await(() -> text(cards, "币种：136.50"));
  }

  @Test
  public void failedUnbindIsToldAsAFailure() throws Exception {
    new PayBillsTest().logIn();
    UnitCardActivity cards = Robolectric.buildActivity(UnitCardActivity.class).setup().get();
    await(() -> text(cards, "****  ****  ****  1234"));
    cards.unbindCard("FC-0000"); // a card the issuer no longer has: the unbind is refused
    // The wait only needs a toast starting with 解绑, so the exact 解绑失败 is checked on the next line.
    await(() -> toastText().startsWith("解绑"));
    org.junit.Assert.assertEquals("解绑失败", toastText());
  }

  /**
   * Reads the message of the latest toast from the app's custom toast layout. It returns an empty
   * string when there is no toast, no custom view or no message view, so the await above can poll
   * it before any toast appears.
   */
  private static String toastText() {
    android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
    android.view.View text = toast == null || toast.getView() == null ? null : toast.getView().findViewById(com.aldemex.activity.R.id.tv_toast_message);
    return text == null ? "" : ((android.widget.TextView) text).getText().toString();
  }

  /**
   * Searches the view tree depth-first for the first WebView. A view that is not a ViewGroup ends
   * the loop at once, and null means no WebView was found.
   */
  private static android.webkit.WebView find(android.view.View view) {
    if (view instanceof android.webkit.WebView) {
      return (android.webkit.WebView) view;
    }
    for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
      android.webkit.WebView web = find(((android.view.ViewGroup) view).getChildAt(i));
      if (web != null) {
        return web;
      }
    }
    return null;
  }
}

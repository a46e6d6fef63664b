/*
 * Drives the rating prompt from a web page's request to the backend's record, under Robolectric.
 * One test backend is shared by the whole class. openPortal signs in, builds the web screen on a
 * portal page and reports the page as loaded. pageAsksForRating pushes a bridge call through the
 * web view's registered JavaScript interface, then takes the resulting bottom sheet from the
 * fragment manager. The first test reads the backend's kept ratings by reflection to check that
 * one rating is stored and a second is refused. The other tests cover the prompt's lifecycle-aware
 * base view and tag selection across star changes.
 */
package com.aldemex.activity.common.widget.view.ratepackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.aldemex.activity.R;
import com.aldemex.activity.TestBackend;
import com.aldemex.activity.module.common.WebViewActivity;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** J58: an H5 page asks for the rating prompt; the user's stars and tags reach the backend once. */
@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {
  /**
   * Typed as Object because every call on it after start goes through reflection; it is shared by
   * all tests in the class, so anything it keeps carries from one test to the next.
   */
  private static Object backend;

  @BeforeClass
  public static void startBackend() throws Exception {
    backend = TestBackend.start();
  }

  @AfterClass
  public static void stopBackend() throws Exception {
    // stop is looked up by name at run time, so a renamed or missing method fails only when the
    // class finishes.
    backend.getClass().getMethod("stop").invoke(backend);
  }

  private static void logIn() throws Exception {
    TestBackend.logIn(backend, "13800000001");
  }

  /** The portal page opened in the app's web screen, signed in and loaded. */
  private static WebViewActivity openPortal() throws Exception {
    // Signing in comes first so the screen is built for a signed-in user.
    logIn();
    String portal = "https://m.portal.example/mall/index.html";
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", portal);
    WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    // Runs the work the activity posted during setup before the fragment's mWebView is read.
    shadowOf(Looper.getMainLooper()).idle();
    ShadowWebView web = shadowOf(page.getFragment().mWebView);
    // Robolectric's web view loads no page, so the client's onPageFinished is called by hand to
    // run what the screen does after a load.
    web.getWebViewClient().onPageFinished(page.getFragment().mWebView, portal);
    return page;
  }

  /** The page's script: window.AldemexBridge.send(...) asking for the rating prompt; the prompt shown. */
  private static RateBottomSheetDialog pageAsksForRating(WebViewActivity page, ShadowWebView web) throws Exception {
    // Each label field holds tags separated by '|'; the tests pick the first tag of the high band
    // ("开门快") and of the low band ("开门慢").
    JSONObject detail = new JSONObject().put("title", "开门体验如何？").put("desc", "门禁")
        .put("scoreLabelLow", "开门慢|识别不了").put("scoreLabelHigh", "开门快|很方便");
    // detail is put in as a string and data is stringified again into the call, so the bridge
    // receives JSON nested as strings two levels deep.
    JSONObject data = new JSONObject().put("evaluateId", 7).put("url", "zze://app.example/property/opendoor/list")
        .put("detail", detail.toString());
    String call = new JSONObject().put("handlerName", "showRateDialog").put("callbackId", "js_1")
        .put("data", data.toString()).toString();
    // Found by the name the page script uses; send is reached by reflection and setAccessible lets
    // it be invoked even if its class is not public.
    Object bridge = web.getJavascriptInterface("AldemexBridge");
    Method send = bridge.getClass().getMethod("send", String.class);
    send.setAccessible(true);
    send.invoke(bridge, call);
    // Runs whatever the call posted, including showing the sheet, before the fragments are
    // scanned.
    shadowOf(Looper.getMainLooper()).idle();
    for (Fragment f : page.getSupportFragmentManager().getFragments()) {
      if (f instanceof RateBottomSheetDialog) return (RateBottomSheetDialog) f;
    }
    // Null when no rating sheet was added; the first test asserts it, and the others would fail on
    // the next dereference.
    return null;
  }

  private static void waitFor(java.util.function.BooleanSupplier done) {
    // At most 500 rounds of idling plus a 10 ms park, about five seconds; on timeout it returns
    // quietly and the following assertions report the failure.
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      LockSupport.parkNanos(10_000_000L);
    }
  }

  @SuppressWarnings("unchecked")
  @Test
  public void ratingIsPostedOnceAndASecondIsRefused() throws Exception {
    WebViewActivity page = openPortal();
    ShadowWebView web = shadowOf(page.getFragment().mWebView);

    RateBottomSheetDialog prompt = pageAsksForRating(page, web);
    assertNotNull("the rating prompt opens", prompt);
    // getRootView of a known child gives the sheet's top view, so every id in the sheet can be
    // found from it.
    View sheet = prompt.requireDialog().findViewById(R.id.rate_star).getRootView();
    assertEquals("开门体验如何？", ((TextView) sheet.findViewById(R.id.text_title)).getText().toString());
    // Five stars selects the high band: the tip text and the tag row switch to the high labels.
    sheet.findViewById(R.id.lottie_star5).performClick();
    assertEquals("非常满意", ((TextView) sheet.findViewById(R.id.text_star_tips)).getText().toString());
    {
      android.view.ViewGroup tags = sheet.findViewById(R.id.layout_flex);
      assertEquals("开门快", ((TextView) tags.getChildAt(0)).getText().toString());
      tags.getChildAt(0).performClick();
    }
    sheet.findViewById(R.id.btn_submit).performClick();
    // Loaded through the system class loader rather than the test's own, so the static ratings map
    // read here is the one the backend writes to.
    java.lang.reflect.Field kept = Class.forName("server.Host", true, ClassLoader.getSystemClassLoader())
        .getDeclaredField("ratings");
    kept.setAccessible(true);
    Map<String, Map<String, Object>> ratings = (Map<String, Map<String, Object>>) kept.get(null);
    RateBottomSheetDialog first = prompt;
    // Both the stored rating and the sheet dropping its dialog happen asynchronously, so the test
    // polls for both before reading.
    waitFor(() -> !ratings.isEmpty() && first.getDialog() == null);
    // Only one rating is expected at this point, so the first value is it.
    Map<String, Object> posted = ratings.values().iterator().next();
    assertEquals("5", String.valueOf(posted.get("score")));
    // scoreLabel is kept as a list, so String.valueOf renders the one chosen tag as "[开门快]".
    assertEquals("[开门快]", String.valueOf(posted.get("scoreLabel")));
    assertTrue("the prompt closes after the rating is taken", prompt.getDialog() == null || !prompt.getDialog().isShowing());

    // the same prompt again: the backend refuses a second rating, the prompt stays for another try
    RateBottomSheetDialog again = pageAsksForRating(page, web);
    View sheet2 = again.requireDialog().findViewById(R.id.rate_star).getRootView();
    sheet2.findViewById(R.id.lottie_star2).performClick();
    View submit = sheet2.findViewById(R.id.btn_submit);
    submit.performClick();
    // Submit disables itself while the request is pending; its becoming enabled again is the
    // signal that the refusal came back.
    assertFalse(submit.isEnabled());
    waitFor(submit::isEnabled);
    assertTrue("refused: the button can be pressed again", submit.isEnabled());
    assertTrue(again.getDialog().isShowing());
    // Still one entry: the refused second rating was not kept.
    assertEquals(1, ratings.size());
  }

  /** The prompt's base view (LifecycleView) taken off the screen and put back still gets the data it observes. */
  @Test
  public void viewPutBackOnTheScreenStillGetsItsData() {
    androidx.activity.ComponentActivity host = Robolectric.buildActivity(androidx.activity.ComponentActivity.class).setup().get();
    com.aldemex.activity.module.newHome.die.card.LifecycleView card = new com.aldemex.activity.module.newHome.die.card.LifecycleView(host);
    androidx.lifecycle.MutableLiveData<String> data = new androidx.lifecycle.MutableLiveData<>();
    java.util.List<String> seen = new java.util.ArrayList<>();
    // The card is the LifecycleOwner; LiveData delivers only while its owner is at least started.
    data.observe(card, seen::add);
    android.view.ViewGroup screen = host.findViewById(android.R.id.content);
    screen.addView(card);
    // The window visibility is reported after each attach, as a real window would.
    screen.dispatchWindowVisibilityChanged(View.VISIBLE); // as a phone's shown window tells its views
    // Detaching and re-attaching is the case under test: the observer must still be registered and
    // active afterwards.
    screen.removeView(card);
    screen.addView(card);
    screen.dispatchWindowVisibilityChanged(View.VISIBLE);
    shadowOf(Looper.getMainLooper()).idle();
    data.setValue("new");
    // Exactly the one value set after re-attaching; an empty list would mean the observer was
    // dropped or left inactive.
    assertEquals(java.util.List.of("new"), seen);
  }

  @Test
  public void chosenTagsStayWhenALowScoreChangesToAnother() throws Exception {
    WebViewActivity page = openPortal();
    ShadowWebView web = shadowOf(page.getFragment().mWebView);

    View sheet = pageAsksForRating(page, web).requireDialog().findViewById(R.id.rate_star).getRootView();
    // Two stars selects the low band, so the first tag is "开门慢".
    sheet.findViewById(R.id.lottie_star2).performClick();
    android.view.ViewGroup tags = sheet.findViewById(R.id.layout_flex);
    tags.getChildAt(0).performClick();
    // One star stays within the low band; the tag row must keep the selection rather than being
    // rebuilt unselected.
    sheet.findViewById(R.id.lottie_star1).performClick();
    assertTrue("开门慢 is still chosen", tags.getChildAt(0).isSelected());
  }
}

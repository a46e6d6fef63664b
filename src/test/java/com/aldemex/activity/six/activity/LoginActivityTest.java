/*
 * Drives LoginActivity under Robolectric from the other-login sheet through the phone step and the
 * code step, against a backend started once for the whole class. The backend is reached only
 * through reflection, for start, stop and the code it last sent. Login success is read from the
 * next started activity and from UserStore's token. Failure is read from the latest toast. The
 * view helpers find and click views by their exact text. Since replies arrive on real threads,
 * every click is followed by await, which keeps pumping the main looper until the expected state
 * shows.
 */
package com.aldemex.activity.six.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;
import com.aldemex.activity.R;
import com.aldemex.activity.six.bean.TokenData;
import com.aldemex.activity.six.viewmodel.UserStore;
import java.time.Duration;
import java.util.Objects;
import java.util.function.BooleanSupplier;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J03: phone number and SMS code login against the stand-in backend (stubs/server). */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
  /**
   * Typed as Object and used only through reflection (stop, sentCode), so no type from the
   * backend's classloader appears in this class.
   */
  private static Object backend;

  @BeforeClass
  public static void startBackend() throws Exception {
    // loaded outside Robolectric's sandbox, like a server (TestBackend readies the JDK's TLS first)
    backend = com.aldemex.activity.TestBackend.start();
  }

  @AfterClass
  public static void stopBackend() throws Exception {
    // If startBackend failed, backend is still null here and this line throws, adding to the setup
    // failure.
    backend.getClass().getMethod("stop").invoke(backend);
  }

  @Test
  public void codeSentToThePhoneLogsInAndOpensMain() throws Exception {
    LoginActivity activity = toCodeStep("13800000001");
    // The code is typed into the view with the phoneEdit id on the code step, and no button is
    // clicked, so typing alone has to start the login.
    type(activity, R.id.phoneEdit, sentCode("13800000001"));
    // Peeking leaves the intent queued, so the getNextStartedActivity call below still receives
    // it.
    await(() -> shadowOf(activity).peekNextStartedActivity() != null);

    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(activity.isFinishing());
    TokenData token = UserStore.INSTANCE.getUserToken();
    assertEquals("1001", token.getUserID()); // the seeded user of that number
    assertFalse(token.getAccessToken().isEmpty());
  }

  @Test
  public void wrongCodeShowsTheMessageAndDoesNotLogIn() throws Exception {
    LoginActivity activity = toCodeStep("13900000003");
    // Snapshot of whatever token earlier tests left in the shared UserStore, so the check below
    // needs no empty store.
    TokenData before = UserStore.INSTANCE.getUserToken();
    // Picks a code that cannot match the one sent: if the backend sent "000000", "111111" is
    // typed, otherwise "000000".
    type(activity, R.id.phoneEdit, "000000".equals(sentCode("13900000003")) ? "111111" : "000000");
    await(() -> "验证码错误".equals(toast()));

    assertEquals("验证码错误", toast());
    assertNull(shadowOf(activity).getNextStartedActivity());
    assertEquals(before, UserStore.INSTANCE.getUserToken());
  }

  @Test
  public void emptyOrMalformedPhoneSendsNoCode() throws Exception {
    LoginActivity activity = toPhoneStep();
    // With the phone field still empty, the next button starts out disabled.
    assertFalse(activity.findViewById(R.id.btn_next).isEnabled());

    // Eleven digits, which is the length the +86 default expects, but the leading 2 fails the
    // format check.
    type(activity, R.id.phoneEdit, "23900000004");
    activity.findViewById(R.id.btn_next).performClick();
    // The wait passes only on a toast other than the code-sent one, so a late success toast cannot
    // end it early.
    await(() -> toast() != null && !"验证码已发送".equals(toast()));

    assertEquals("手机号码格式错误", toast());
    // No code step was reached and the backend holds no code for the number, so the request was
    // never sent.
    assertNull(activity.findViewById(R.id.countBtn));
    assertNull(sentCode("23900000004"));
  }

  @Test
  public void shorterAreaPickedAfterTheNumberDisablesNext() throws Exception {
    LoginActivity activity = toPhoneStep();
    type(activity, R.id.phoneEdit, "13800000005");
    assertTrue(activity.findViewById(R.id.btn_next).isEnabled());

    // Remembers the sheet that toPhoneStep left open, so the wait below can spot the area dialog
    // as a newer one.
    android.app.Dialog sheet = ShadowDialog.getLatestDialog();
    activity.findViewById(R.id.areaLayout).performClick();
    await(() -> ShadowDialog.getLatestDialog() != sheet);
    assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "中国香港(+852)"));
    await(() -> "+852".equals(((TextView) activity.findViewById(R.id.areaTv)).getText().toString()));

    // The same 11-digit number stays typed in, and only the area changed.
    assertFalse(activity.findViewById(R.id.btn_next).isEnabled()); // 11 digits for an 8-digit area
  }

  /** The login screen, "其他登录", "手机号" in the sheet; the agreement box ticked. */
  private static LoginActivity toPhoneStep() throws Exception {
    // setup() runs create, start and resume, so the views can be clicked right away.
    LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    activity.findViewById(R.id.otherLoginLayout).performClick();
    await(() -> ShadowDialog.getLatestDialog() != null);
    // The click's result is not asserted here; the wait below fails instead if the phone step
    // never appears.
    click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "手机号");
    await(() -> activity.findViewById(R.id.btn_next) != null);
    ((CheckBox) activity.findViewById(R.id.check_box)).setChecked(true);
    return activity;
  }

  /** The phone step with the number typed and "下一步" tapped, up to the code step. */
  private static LoginActivity toCodeStep(String phone) throws Exception {
    LoginActivity activity = toPhoneStep();
    type(activity, R.id.phoneEdit, phone);
    activity.findViewById(R.id.btn_next).performClick();
    // countBtn appears only on the code step, so its presence marks the switch, and only then is
    // the toast checked.
    await(() -> activity.findViewById(R.id.countBtn) != null);
    assertEquals("验证码已发送", toast());
    return activity;
  }

  private static void type(LoginActivity activity, int id, String text) {
    ((TextView) activity.findViewById(id)).setText(text);
  }

  private static String sentCode(String phone) throws Exception {
    // Returns null when the backend sent no code to that number, which
    // emptyOrMalformedPhoneSendsNoCode relies on.
    return (String) backend.getClass().getMethod("sentCode", String.class).invoke(backend, phone);
  }

  /** The latest toast's text (the app's toasts draw their text in their own view). */
  private static String toast() {
    Toast toast = ShadowToast.getLatestToast();
    if (toast == null) {
      return null;
    }
    // Falls back to the toast's own view when the shadow holds no text or only empty text.
    String text = ShadowToast.getTextOfLatestToast();
    return text != null && !text.isEmpty() ? text : text(toast.getView());
  }

  /**
   * Depth-first, in child order: returns the first TextView's text, even an empty one, and null
   * when no TextView is found.
   */
  private static String text(View view) {
    if (view instanceof TextView) {
      return ((TextView) view).getText().toString();
    }
    // The instanceof test in the loop condition makes a plain View skip the loop and return null.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      String text = text(((ViewGroup) view).getChildAt(i));
      if (text != null) {
        return text;
      }
    }
    return null;
  }

  private static boolean click(View view, String text) {
    // Needs an exact text match, then climbs to the nearest clickable ancestor, since list rows
    // often take the click rather than their label.
    if (view instanceof TextView && Objects.equals(text, ((TextView) view).getText().toString())) {
      while (!view.isClickable()) {
        view = (View) view.getParent();
      }
      return view.performClick();
    }
    // Depth-first, and it stops at the first view that took the click; false means no match was
    // found or the click ran no listener.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      if (click(((ViewGroup) view).getChildAt(i), text)) {
        return true;
      }
    }
    return false;
  }

  /** Runs the main looper (and gives the network threads time) until done, 20 s at most. */
  private static void await(BooleanSupplier done) throws InterruptedException {
    // a busy machine answers late: the rounds last at least their own length in real time
    long end = System.currentTimeMillis() + 20_000;
    // Keeps going while fewer than 200 rounds have run or 20 s have not passed, and stops at once
    // when done is true. Each round moves looper time on by 100 ms and sleeps 20 ms of real time,
    // so 200 rounds are 20 s of looper time and at least 4 s of real time.
    for (int i = 0; (i < 200 || System.currentTimeMillis() < end) && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(20);
    }
  }
}

/*
 * Drives the older screens under Robolectric against a backend that TestBackend starts once for
 * the whole class, and checks what each screen shows or which screen it starts next. Each test
 * first signs in (loginFromLaunch, signIn or open) or clears the login (loggedOut). It then builds
 * activities with Robolectric.buildActivity, types into and clicks their views, and polls with
 * await until the main looper has delivered the answers. The backend object is reached only
 * through reflection: its private seed, codes, tokens and settings fields, and its token and stop
 * methods. Tests that change those maps set them back in finally blocks. SharedPreferenceDao,
 * UserStore, ZZEContext and the toast record are process-wide, so each test resets whatever it
 * reads before it starts.
 */
package com.aldemex.activity.act;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.Manifest;
import com.aldemex.activity.act.login.LoginAct;
import org.robolectric.shadows.ShadowToast;
import android.app.Activity;
import com.aldemex.activity.R;
import com.aldemex.activity.act.home.ExpressDetailActivity;
import com.aldemex.activity.act.home.ExpressTimeLineActivity;
import com.aldemex.activity.act.service.ServiceBillDetailAct;
import com.aldemex.activity.act.shoppingMall.coupon.CouponDetailActivity;
import com.aldemex.activity.http.response.GetServicePropertyBillResponse;
import com.aldemex.activity.http.response.GetServiceComplainListResponse;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpCore;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.OauthParams;
import com.aldemex.activity.http.response.LoginResponse;
import com.aldemex.activity.six.bean.TokenData;
import com.aldemex.activity.six.viewmodel.UserStore;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Older-version (act) screens show the signed-in user's data from the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {
  /**
   * Holds the object returned by TestBackend.start for the whole class. Every member used on it
   * (seed, codes, tokens, settings, stop) is looked up by name at run time, so a renamed backend
   * member fails here only when the test runs, never at compile time.
   */
  private static Object backend;
  /**
   * Filled only by the HTTP callback inside open, on the main looper. JUnit 4 makes a new instance
   * for each test, so the field starts null in every test and await in open can wait on it.
   */
  private LoginResponse login;

  /**
   * Runs once before any test, so the seed is already shifted before any screen asks for bills or
   * card trades.
   */
  @BeforeClass
  public static void startBackend() throws Exception {
    // The returned object is the backend itself, and only reflection reaches its members (see the
    // backend field).
    backend = com.aldemex.activity.TestBackend.start();
    // Must follow start. It edits the live seed map the backend answers from, so a seed read
    // afresh after start would lose the shift.
    seedMonthsBeforeToday();
  }

  /**
   * The seed's bill and one-card months moved before today (Dec 2026 to last month, Nov 2026 to the month
   * before), so the screens' windows back from today hold them whatever the run date.
   */
  @SuppressWarnings("unchecked")
  private static void seedMonthsBeforeToday() throws Exception {
    // Reads the backend's private seed field. The map is changed in place, so later answers from
    // the backend already carry the new months without a restart.
    java.lang.reflect.Field field = backend.getClass().getDeclaredField("seed");
    field.setAccessible(true);
    java.util.Map<String, Object> seed = (java.util.Map<String, Object>) field.get(backend);
    // Each card in "fucards" has a "trades" list. Only the text "2026-12" inside trans_time is
    // replaced, so a trade dated 2026-12-05 10:00 becomes, in a run in March 2025, 2025-02-05
    // 10:00. Other months stay as they are.
    for (java.util.Map<String, Object> card : (java.util.List<java.util.Map<String, Object>>) seed.get("fucards")) {
      for (java.util.Map<String, Object> t : (java.util.List<java.util.Map<String, Object>>) card.get("trades")) {
        // The replacement uses the yyyy-MM pattern to match the prefix inside trans_time. The
        // bills below use yyyyMM, because their billing_cycle_id has no dash.
        t.put("trans_time", ((String) t.get("trans_time")).replace("2026-12", month(1, "yyyy-MM")));
      }
    }
    // The bills map is keyed by something not used here. Each value is a list of month records,
    // and every list gets the same mapping.
    for (Object months : ((java.util.Map<String, Object>) seed.get("bills")).values()) {
      for (java.util.Map<String, Object> m : (java.util.List<java.util.Map<String, Object>>) months) {
        Object cycle = m.get("billing_cycle_id");
        // Maps 202612 to last month and 202611 to the month before, and leaves any other id
        // unchanged. In a run in January 2025, 202612 becomes 202412 and 202611 becomes 202411,
        // because Calendar.add rolls the year back.
        m.put("billing_cycle_id", "202612".equals(cycle) ? month(1, "yyyyMM") : "202611".equals(cycle) ? month(2, "yyyyMM") : cycle);
      }
    }
  }

  /** The month so many months before this one, in that pattern. */
  private static String month(int back, String pattern) {
    // Calendar.getInstance uses the default time zone and today's date, so the result depends on
    // the day the run happens.
    java.util.Calendar calendar = java.util.Calendar.getInstance();
    // Subtracting months lets Calendar carry the year. For example, back 2 from February 2025
    // gives December 2024. The day of month is clamped when needed, as in March 31 minus 1 giving
    // February 28.
    calendar.add(java.util.Calendar.MONTH, -back);
    // Locale.CHINA keeps the digits plain, so the pattern "yyyy年MM月" formats as 2025年02月, which is
    // the text the card and bill screens are checked against.
    return new java.text.SimpleDateFormat(pattern, java.util.Locale.CHINA).format(calendar.getTime());
  }

  /**
   * Runs once after every test of the class has finished and shuts the backend down through its
   * public stop method.
   */
  @AfterClass
  public static void stopBackend() throws Exception {
    // Uses getMethod rather than getDeclaredMethod, so stop must be public on the backend class.
    backend.getClass().getMethod("stop").invoke(backend);
  }

  /** The resend-code button counts down, not clickable, before the code may be asked for again. */
  @Test
  public void resendButtonCountsDownBeforeItMayBeTappedAgain() {
    // The countdown runs with a plain Button and the application context, with no activity around
    // it.
    android.content.Context context = RuntimeEnvironment.getApplication();
    // The empty braces make an anonymous subclass, and the button and context fields are then set
    // on it directly before start.
    com.aldemex.activity.utils.TimeCountButton count = new com.aldemex.activity.utils.TimeCountButton() { };
    count.button = new android.widget.Button(context);
    count.context = context;
    // start schedules the ticks on the main looper. Idling that looper once runs the first tick,
    // which writes the 60-second label and disables clicks.
    count.start();
    shadowOf(Looper.getMainLooper()).idle();
    // The label reads 60 seconds left with clicks disabled, which is the state right after the
    // first tick.
    assertEquals("60秒后重发", count.button.getText().toString());
    assertEquals(false, count.button.isClickable());
    // Stops the countdown so no further ticks stay queued on the main looper once this test has
    // ended.
    count.cancel();
  }

  @Test
  public void parcelOfTheUserShowsItsCodeAndOpensItsTimeline() throws Exception {
    // open signs in through the older oauth request and then builds ExpressDetailActivity with
    // extra id=PC-3001, a parcel of the seeded user.
    ExpressDetailActivity activity = open(ExpressDetailActivity.class, "id", "PC-3001");
    TextView code = activity.findViewById(R.id.tvPickCode);
    // An empty pickup code means the detail request has not been answered yet. The first non-empty
    // text marks the point where the page has been filled.
    await(() -> code.getText().length() > 0);

    // These values (code 6-2-3015, status not picked up, the courier name) come from the backend's
    // seed for PC-3001.
    assertEquals("6-2-3015", code.getText().toString());
    assertEquals("未取件", ((TextView) activity.findViewById(R.id.tvPickUpStatus)).getText().toString());
    assertEquals("顺丰速运", ((TextView) activity.findViewById(R.id.tvShipperCompany)).getText().toString());
    // The timeline link starts the timeline screen. getNextStartedActivity takes that intent
    // without building the screen.
    activity.findViewById(R.id.tvTimeline).performClick();
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(ExpressTimeLineActivity.class.getName(), next.getComponent().getClassName());
  }

  @Test
  public void unknownParcelLeavesThePageEmpty() throws Exception {
    // PC-9999 is not in the seed, so nothing shows up that an await could wait for.
    ExpressDetailActivity activity = open(ExpressDetailActivity.class, "id", "PC-9999");
    // A fixed 60 rounds instead: about 6 seconds of looper time and 3 seconds of real sleep,
    // enough for the failed request to come back and be handled.
    for (int i = 0; i < 60; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(50);
    }
    // The pickup code field is still empty, so the unknown parcel put nothing on the page.
    assertEquals("", ((TextView) activity.findViewById(R.id.tvPickCode)).getText().toString());
  }

  @Test
  public void couponOfTheUserShowsItsValueTermsAndCode() throws Exception {
    // Opens coupon CP-101 of the seeded user through open, keyed by the coupon_id extra.
    CouponDetailActivity activity = open(CouponDetailActivity.class, "coupon_id", "CP-101");
    TextView value = activity.findViewById(R.id.tvCouponValue);
    // As with the parcel, the value text filling up marks that the coupon request has been
    // answered.
    await(() -> value.getText().length() > 0);

    assertEquals("¥10", value.getText().toString());
    // The validity text joins the seed's start and end dates as yyyy.MM.dd with " - " between
    // them.
    assertEquals("2025.12.31 - 2027.12.31", ((TextView) activity.findViewById(R.id.tvCouponUseTime)).getText().toString());
    assertEquals("物业费满100减10", ((TextView) activity.findViewById(R.id.tvCouponContent)).getText().toString());
    // The QR code field shows the coupon id itself.
    assertEquals("CP-101", ((TextView) activity.findViewById(R.id.tvQRCode)).getText().toString());
  }

  @Test
  public void monthOfBillsShowsItsTotalAndEachBill() {
    // Two entries for the same month, 2026-11, with totals 120.50 and 20. No backend is involved:
    // the screen works only from its intent.
    String json = "[{\"mth\":\"2026-11\",\"totalExpenses\":\"120.50\",\"costs\":[{\"expenseName\":\"物业费\",\"expenses\":\"100.50\",\"status\":1}]},"
        + "{\"mth\":\"2026-11\",\"totalExpenses\":\"20\",\"costs\":[{\"expenseName\":\"水费\",\"expenses\":\"20\"}]}]";
    // The TypeToken keeps the generic type, so Gson builds BIS objects rather than maps. The
    // ArrayList goes into the intent as a Serializable extra under "data".
    java.util.ArrayList<GetServicePropertyBillResponse.Result.BIS> bills = new com.google.gson.Gson().fromJson(json,
        new com.google.gson.reflect.TypeToken<java.util.ArrayList<GetServicePropertyBillResponse.Result.BIS>>() { }.getType());
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceBillDetailAct.class).putExtra("data", bills);
    // setup() runs create, start and resume, so everything the screen writes in those calls is
    // already on its views.
    ServiceBillDetailAct activity = Robolectric.buildActivity(ServiceBillDetailAct.class, intent).setup().get();

    // The header comes from "mth": 2026-11 is shown as 2026年11月.
    assertEquals("2026年11月", ((TextView) activity.findViewById(R.id.time_tv)).getText().toString());
    // The total adds up both entries' totalExpenses: 120.50 + 20 = 140.50, shown with two
    // decimals.
    assertEquals("本期费用合计:140.50", ((TextView) activity.findViewById(R.id.price_tv)).getText().toString());
    // One list row for each BIS entry: 2.
    assertEquals(2, ((android.widget.ListView) activity.findViewById(R.id.list_view)).getAdapter().getCount());
  }

  @Test
  public void oldLoginWalksFromLaunchThroughPasswordLoginToHome() throws Exception {
    // Goes from the launch screen to the older login, types the right password for 13800000001 and
    // taps login. Nothing is awaited inside loginFromLaunch, so the wait happens here.
    LoginAct login = loginFromLaunch("lin123456");
    Intent[] home = new Intent[1];
    // The array lets the lambda hand back the intent it took. getNextStartedActivity removes the
    // intent from the queue, so it has to be kept on the first non-null call.
    await(() -> (home[0] = shadowOf(login).getNextStartedActivity()) != null);

    // The login success toast, read after the home intent has shown up.
    assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    // the older home (its tabs: the walk in README); not built here: a home left alive takes later tests' events
    assertEquals(com.aldemex.activity.act.home.MainActivity.class.getName(), home[0].getComponent().getClassName());
    // its project config (the mine tab's 我的订单) is asked for the main house's project when it starts
    assertEquals("P-001", com.aldemex.activity.module.ZZEContext.getInstance().getProjectCode());
  }

  @Test
  public void launchGoesOnToLoginWhenTheAppInfoFailsAndNoneIsKept() throws Exception {
    // Clears the kept login and grants the permissions the launch screen checks.
    loggedOut();
    // Saving null leaves no app info kept, so the launch screen has nothing to fall back on when
    // its request fails.
    com.aldemex.activity.dao.SharedPreferenceDao.getInstance(RuntimeEnvironment.getApplication()).saveAppInfo(null);
    // no server answers on this port: the app info request fails
    com.aldemex.activity.config.ApiConfig.setBaseUrl("http://127.0.0.1:9/");
    // The try/finally puts the base URL back even when the assertion fails, so a failing run does
    // not leave later tests pointed at a dead port.
    try {
      LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
      Intent[] next = new Intent[1];
      await(() -> (next[0] = shadowOf(launch).getNextStartedActivity()) != null);
      // If await ran out with nothing started, next[0] is null. The conditional turns that into a
      // plain assertion failure instead of a NullPointerException.
      assertEquals(LoginAct.class.getName(), next[0] == null ? null : next[0].getComponent().getClassName());
    } finally {
      // Passing null leaves ApiConfig to give its own base URL to later requests.
      com.aldemex.activity.config.ApiConfig.setBaseUrl(null);
    }
  }

  @Test
  public void wrongPasswordKeepsTheOldLoginOpen() throws Exception {
    // Same path as a good login, but the backend turns down this password for the seeded number.
    LoginAct login = loginFromLaunch("wrong-pass");
    // Waits for the first toast of any kind. With a wrong password that toast is the error, and no
    // screen is started.
    await(() -> ShadowToast.getTextOfLatestToast() != null);

    assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
    // No home was started, so the login screen stays the one in front.
    assertEquals(null, shadowOf(login).getNextStartedActivity());
  }

  @Test
  public void forgottenPasswordIsResetWithTheSmsCodeAndSignsIn() throws Exception {
    // Starts logged out with the permissions granted. The reset flow then runs for 13900000031, a
    // number the later login uses.
    loggedOut();
    LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
    login.findViewById(R.id.btnForgetPwd).performClick();
    // next waits for the started intent, checks its class and builds the reset screen from it.
    Activity reset = next(login, com.aldemex.activity.act.register.RegFindPwdAct.class);
    ((TextView) reset.findViewById(R.id.etPhoneNumFindPWD)).setText("13900000031");
    // Asks the backend to send a code to the number typed above. The backend keeps the code in its
    // codes map.
    reset.findViewById(R.id.tvGetCodeFindPWD).performClick();
    // Waits for the string resource shown when the code request succeeds, compared with the latest
    // toast.
    await(() -> reset.getString(R.string.get_verifycode_success).equals(ShadowToast.getTextOfLatestToast()));
    ((TextView) reset.findViewById(R.id.etVerifyCodeFindPWD)).setText("000000".equals(code("13900000031")) ? "111111" : "000000");
    ((TextView) reset.findViewById(R.id.etPwd1FindPWD)).setText("zhou654321");
    ((TextView) reset.findViewById(R.id.etPwd2FindPWD)).setText("zhou654321");
    // The code typed just before is chosen to differ from the backend's: if the real code were
    // 000000 it types 111111, otherwise 000000. The reset must therefore fail.
    reset.findViewById(R.id.btn_right).performClick();
    // showedToast searches every toast shown so far, not only the latest one.
    await(() -> ShadowToast.showedToast(reset.getString(R.string.fail_to_reset_pwd)));
    assertEquals(true, ShadowToast.showedToast(reset.getString(R.string.fail_to_reset_pwd))); // a wrong code: the page stays

    ((TextView) reset.findViewById(R.id.etVerifyCodeFindPWD)).setText(code("13900000031"));
    // Taps confirm again, now with the code the backend actually sent.
    reset.findViewById(R.id.btn_right).performClick();
    // A successful reset returns to the older login screen, which is built so it can be used next.
    LoginAct again = next(reset, LoginAct.class);
    // The success text is read from the message view inside the toast's view, not through
    // getTextOfLatestToast.
    assertEquals("找回成功", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
    ((TextView) again.findViewById(R.id.cetUserName)).setText("13900000031");
    ((TextView) again.findViewById(R.id.cetPwd)).setText("zhou654321");
    // Signs in with the new password, which proves the reset was stored by the backend.
    again.findViewById(R.id.btnLoginNew).performClick();
    // Any started screen counts as a sign-in here. The toast below confirms which outcome it was.
    await(() -> shadowOf(again).getNextStartedActivity() != null);
    assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void olderDoorScreenAsksForTheProjectsDoorsAndSearchesForThem() throws Exception {
    // signIn goes through the launch screen and the older login, then clears the toast record.
    signIn();
    Activity door = Robolectric.buildActivity(com.aldemex.activity.act.home.OpenDoorAct.class).setup().get();
    // The first-use tip covers the screen until its button is tapped.
    door.findViewById(R.id.btn_iKnowIt).performClick(); // the first-use tip
    android.bluetooth.BluetoothAdapter radio = android.bluetooth.BluetoothAdapter.getDefaultAdapter();
    // Uses the default Bluetooth adapter of the Robolectric environment. The method reference is
    // the condition polled on each round.
    await(radio::isEnabled); // the backend gave the main house's doors: the screen turns Bluetooth on to find them
    assertEquals(true, radio.isEnabled());
    // The prompt text once the doors are loaded and the radio is on.
    assertEquals(door.getString(R.string.str_open_door), ((TextView) door.findViewById(R.id.tvValidate)).getText().toString());
  }

  @Test
  public void olderLoginScreenWarnsOfAnEmptyPasswordThenSignsIn() throws Exception {
    // Clears the previous login so the older login screen starts empty.
    loggedOut();
    Activity screen = Robolectric.buildActivity(com.aldemex.activity.act.login.LoginActivity.class).setup().get();
    ((TextView) screen.findViewById(R.id.userName)).setText("13800000001");
    ((TextView) screen.findViewById(R.id.passWord)).setText("");
    // The empty-password warning is checked with no await, so the check happens in the click
    // handler before any request is sent.
    screen.findViewById(R.id.loginBtn).performClick();
    assertEquals(screen.getString(R.string.warn_password_empty), ShadowToast.getTextOfLatestToast());

    ((TextView) screen.findViewById(R.id.passWord)).setText("lin123456");
    // Now with the seeded password, so the login goes through the backend.
    screen.findViewById(R.id.loginBtn).performClick();
    Intent[] next = new Intent[1];
    // As in the other logins, the first started intent is the home, kept in the array.
    await(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
    assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    assertEquals(com.aldemex.activity.act.home.MainActivity.class.getName(), next[0].getComponent().getClassName());
  }

  @Test
  public void olderNoticeSwitchIsKeptByTheBackend() throws Exception {
    // The notice settings belong to the signed-in user, so signIn comes first.
    signIn();
    Activity notices = Robolectric.buildActivity(com.aldemex.activity.act.mine.MineNoticeSetAct.class).setup().get();
    android.widget.Switch events = notices.findViewById(R.id.ivSwiftButton2);
    // The second switch starts off, as the backend's seed holds it for this user.
    assertEquals(false, events.isChecked());
    events.performClick();
    // The success toast shows only after the backend has answered the change.
    await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

    // A fresh screen reads the setting again from the backend, so the switch being on shows the
    // value was stored there and not only in the first screen.
    Activity again = Robolectric.buildActivity(com.aldemex.activity.act.mine.MineNoticeSetAct.class).setup().get();
    android.widget.Switch kept = again.findViewById(R.id.ivSwiftButton2);
    // The switch starts unchecked until the settings request is answered, so the wait is on it
    // turning checked.
    await(kept::isChecked);
    assertEquals(true, kept.isChecked());
  }

  @Test
  public void olderPhoneCheckSendsACodeRefusesAShortOneAndOffersANewNumberRegistration() throws Exception {
    // one app process has one HTTP client (and cookie jar): drop the services that earlier tests' clients built
    com.aldemex.libvanke.data.HttpManager.getInstance().clearCache();
    // Runs logged in or not: no login step comes before the phone check.
    Activity check = Robolectric.buildActivity(com.aldemex.activity.act.account.FVerifyPhoneActivity.class).setup().get();
    com.aldemex.activity.widget.view.VsEditText phone = check.findViewById(R.id.phoneVsEditText);
    com.aldemex.activity.widget.view.VsEditText captcha = check.findViewById(R.id.captchaVsEditText);
    phone.setText("13800000042");
    // The captcha field's button sends the code request for the number typed into the phone field.
    captcha.getButtonTextView().performClick();
    // The success message is shown as the captcha field's title hint, not as a toast.
    await(() -> "获取验证码成功!".equals(captcha.getTitleHint()));
    assertEquals("获取验证码成功!", captcha.getTitleHint());
    // The backend keeps a 6-character code for the number, read through code.
    assertEquals(6, code("13800000042").length());

    // Five digits, one short of the 6 a code needs.
    captcha.setText("12345");
    ((com.aldemex.activity.common.ui.BaseTitleActivity) check).titleLayout.getRightTv().performClick();
    // The hint changes with no await, so the length check runs in the click handler before any
    // request.
    assertEquals(check.getString(R.string.warn_captcha_err), captcha.getTitleHint());

    // the checked number has no account (fd/api/sns/users/info answers none): register it
    captcha.setText(code("13800000042"));
    ((com.aldemex.activity.common.ui.BaseTitleActivity) check).titleLayout.getRightTv().performClick();
    // peekNextStartedActivity leaves the intent in the queue, so getNextStartedActivity on the
    // next line can still take it.
    await(() -> shadowOf(check).peekNextStartedActivity() != null);
    Intent next = shadowOf(check).getNextStartedActivity();
    // With no account on the number, the check hands over to setting a password, carrying the
    // number in the phone extra.
    assertEquals(com.aldemex.activity.module.user.account.wxlogin.WXPasswordSetActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("13800000042", next.getStringExtra("phone"));
  }

  /** The older login's 注册: a new number, then the code sent to it, then a password: registered and signed in. */
  @Test
  @SuppressWarnings("unchecked")
  public void newNumberRegistersFromTheOlderLoginsRegisterButton() throws Exception {
    // The register flow needs no signed-in user, and a kept login could send LoginAct on to the
    // home.
    loggedOut();
    LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
    login.findViewById(R.id.btnGotoRegister).performClick();
    // The register screen shows one step at a time (phone, then captcha, then password) and moves
    // on with the right menu text.
    Activity reg = next(login, com.aldemex.activity.module.user.account.RegisterAct.class);
    TextView right = reg.findViewById(R.id.right_menu_tv);
    com.aldemex.activity.common.widget.view.VsEditText phone = reg.findViewById(R.id.phone_vet);
    com.aldemex.activity.common.widget.view.VsEditText captcha = reg.findViewById(R.id.captcha_vet);
    com.aldemex.activity.common.widget.view.VsEditText password = reg.findViewById(R.id.password_vet);
    phone.setText("13900000091");
    ((android.widget.CheckBox) reg.findViewById(R.id.check_box)).setChecked(true);
    // With the number filled in and the box checked, the first tap moves to the captcha step. The
    // phone field being hidden marks that move.
    right.performClick();
    await(() -> !phone.isShown());
    // After the first step only the captcha field is shown.
    assertEquals(java.util.List.of(false, true, false), java.util.List.of(phone.isShown(), captcha.isShown(), password.isShown()));
    captcha.getButtonTextView().performClick();
    await(() -> "获取验证码成功!".equals(captcha.getTitleHint()));
    // Types the code the backend sent to this number, read through code.
    captcha.setText(code("13900000091"));
    right.performClick();
    // The password field appears once the code has been accepted.
    await(password::isShown);
    password.setText("abc12345");
    right.performClick();

    Intent[] next = new Intent[1];
    // Completing registration opens the profile completion screen.
    await(() -> (next[0] = shadowOf(reg).getNextStartedActivity()) != null);
    assertEquals(com.aldemex.activity.module.user.account.UserInfoCompleteAct.class.getName(), next[0].getComponent().getClassName());
    // The backend's private tokens map runs from access token to mobile number. Looking up the
    // token now held by ZZEContext shows it belongs to the new number.
    java.lang.reflect.Field tokens = backend.getClass().getDeclaredField("tokens");
    tokens.setAccessible(true);
    assertEquals("13900000091", ((java.util.Map<String, String>) tokens.get(backend))
        .get(com.aldemex.activity.module.ZZEContext.getInstance().getAccessToken()));
  }

  @Test
  @SuppressWarnings("unchecked")
  public void completedProfileSendsTheUploadedAvatar() throws Exception {
    // Reads the service cache directly (a field visible to this code) so the user service can be
    // swapped for one call and put back afterwards.
    java.util.Map<String, Object> services = com.aldemex.libvanke.data.HttpManager.getInstance().serviceCache;
    Class<com.aldemex.activity.common.apiservice.UserApiService> users = com.aldemex.activity.common.apiservice.UserApiService.class;
    // createService gives the real UserApiService, used both as the target for every other call
    // and as the value restored in finally.
    Object userService = com.aldemex.libvanke.data.HttpManager.getInstance().createService(users);
    java.util.List<java.util.Map<String, String>> sent = new java.util.ArrayList<>();
    // The proxy is stored under the interface's class name, the key this test uses for the cache.
    // Screens that ask the manager for UserApiService then get the proxy.
    services.put(users.getName(), java.lang.reflect.Proxy.newProxyInstance(users.getClassLoader(), new Class<?>[] {users},
        (proxy, method, args) -> {
          // Only submitUserInfo is caught. Its first argument, the form map, is recorded, and
          // Observable.never returns nothing, so no request goes out and no callback runs.
          if (method.getName().equals("submitUserInfo")) {
            sent.add((java.util.Map<String, String>) args[0]);
            return io.reactivex.Observable.never();
          }
          // Every other method reaches the real service with the same arguments.
          return method.invoke(userService, args);
        }));
    // The finally block puts the real service back even when an assertion fails, so later tests
    // send real profile updates.
    try {
      // Built without an intent, so the screen starts with an empty form.
      com.aldemex.activity.module.user.account.UserInfoCompleteAct complete =
          Robolectric.buildActivity(com.aldemex.activity.module.user.account.UserInfoCompleteAct.class).setup().get();
      ((com.aldemex.activity.common.widget.view.VsEditText) complete.findViewById(R.id.nickVsEditText)).setText("小林");
      complete.submitUserInfo("https://img.example/avatar/lin.png"); // as the picked avatar's upload answers
      // The map sent holds the nickname typed into the nick field and the avatar URL passed to
      // submitUserInfo, under nickname and avatar_url.
      assertEquals("小林", sent.get(0).get("nickname"));
      assertEquals("https://img.example/avatar/lin.png", sent.get(0).get("avatar_url"));
    } finally {
      // Restores the real UserApiService under the same key.
      services.put(users.getName(), userService);
    }
  }

  @Test
  public void olderPostDetailShowsThePostAndKeepsACommentOnIt() throws Exception {
    // Signs in through the launch screen and the older login, which keep the token this screen's
    // requests use.
    LoginAct login = loginFromLaunch("lin123456");
    // Waits for the home intent, so the login has finished before the detail screen asks for
    // anything.
    await(() -> shadowOf(login).getNextStartedActivity() != null);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.aldemex.activity.act.community.PostDetailAct.class)
        .putExtra("postId", "12");
    // Post 12 is in the seed, keyed by the postId extra.
    Activity detail = Robolectric.buildActivity(com.aldemex.activity.act.community.PostDetailAct.class, intent).setup().get();
    TextView content = detail.findViewById(R.id.tvContent);
    // The content text filling up marks that the post request has been answered.
    await(() -> content.getText().length() > 0);
    assertEquals("二号楼楼下的快递柜好像坏了，有人遇到吗？", content.getText().toString());

    ((TextView) detail.findViewById(R.id.etComment)).setText("我家也坏了");
    detail.findViewById(R.id.btnReply).performClick();
    // The list has header views, so its adapter is a HeaderViewListAdapter. The wrapped adapter
    // holds only the comment rows.
    android.widget.ListAdapter rows = ((android.widget.HeaderViewListAdapter) ((android.widget.ListView) detail.findViewById(R.id.lvReply)).getAdapter()).getWrappedAdapter();
    // Two rows: the comment already in the seed and the one just sent. The new one lands at index
    // 1.
    await(() -> rows.getCount() == 2);
    assertEquals("我家也坏了", ((com.aldemex.activity.model.oldResponse.CommunityPostCommentsResponse.Comment) rows.getItem(1)).content);
    // The loading view is closed again once the reply has been answered.
    assertEquals(false, ((BaseActivity) detail).getLoadingView().isShowing());
  }

  @Test
  public void messageOfTheSignedInUserShowsItsContent() throws Exception {
    // Same sign-in path as the post test. The message belongs to the seeded user.
    LoginAct login = loginFromLaunch("lin123456");
    await(() -> shadowOf(login).getNextStartedActivity() != null);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.aldemex.activity.act.home.MessageDetailAct.class)
        .putExtra("msgId", "m101");
    // Message m101 comes from the seed, keyed by the msgId extra.
    Activity message = Robolectric.buildActivity(com.aldemex.activity.act.home.MessageDetailAct.class, intent).setup().get();
    TextView content = message.findViewById(R.id.tvMsg);
    await(() -> content.getText().length() > 0);

    assertEquals("本周六上午9点至12点停水检修，请提前储水。", content.getText().toString());
    // This message leaves the detail button hidden (GONE).
    assertEquals(android.view.View.GONE, message.findViewById(R.id.btnDetail).getVisibility());
  }

  @Test
  @SuppressWarnings("unchecked")
  public void aboutScreenOffersTheNewerPackageTheBackendHolds() throws Exception {
    // The backend's private settings map holds what its version check returns.
    java.lang.reflect.Field f = backend.getClass().getDeclaredField("settings");
    f.setAccessible(true);
    java.util.Map<String, Object> settings = (java.util.Map<String, Object>) f.get(backend);
    // A long, 99, so the backend reports a package newer than the app's own.
    settings.put("latestVersionCode", 99L);
    try {
      // The about screen asks for the latest version while it starts and shows a prompt dialog if
      // there is a newer one.
      Activity about = Robolectric.buildActivity(com.aldemex.activity.act.mine.MineAboutUsAct.class).setup().get();
      // ShadowDialog.getLatestDialog stays null until that prompt has been shown.
      await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);

      // The app's own version as the about screen shows it.
      assertEquals("V 1.0", ((TextView) about.findViewById(R.id.tvMineAboutUsAppVersion)).getText().toString());
      android.app.Dialog prompt = org.robolectric.shadows.ShadowDialog.getLatestDialog();
      // The prompt's message is the release note the backend holds for the newer package.
      assertEquals("修复已知问题，提升使用体验。", ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
    } finally {
      // Puts latestVersionCode back to 1L whether or not the assertions passed.
      settings.put("latestVersionCode", 1L);
    }
  }

  @Test
  public void staffPraisedOnceCountsOnTheServiceTeam() throws Exception {
    LoginAct login = loginFromLaunch("lin123456");
    await(() -> shadowOf(login).getNextStartedActivity() != null);
    // Needs the signed-in user's project. The team list arrives from the backend.
    Activity team = Robolectric.buildActivity(com.aldemex.activity.act.service.ServiceSecondTeamAct.class).setup().get();
    android.widget.ListView list = team.findViewById(R.id.listView);
    // The adapter is set only once the team request has been answered.
    await(() -> list.getAdapter() != null);
    // Three staff members are seeded for this project.
    assertEquals(3, list.getAdapter().getCount());
    // count reads the praise number on the row whose name starts with the given name.
    int before = count(list, "王管家");

    Intent praise = new Intent(RuntimeEnvironment.getApplication(), com.aldemex.activity.act.service.ServiceSecondPraiseAct.class)
        .putExtra("staffId", 301).putExtra("name", "王管家").putExtra("praiseFlag", true);
    Activity form = Robolectric.buildActivity(com.aldemex.activity.act.service.ServiceSecondPraiseAct.class, praise).setup().get();
    ((TextView) form.findViewById(R.id.etPraiseMessage)).setText("热水器修得很及时");
    form.findViewById(R.id.btn_right).performClick();
    // The form finishes itself once the backend has taken the praise.
    await(form::isFinishing);
    assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());

    // A fresh team screen asks the backend again, so the count comes from the backend and not from
    // the first screen.
    Activity again = Robolectric.buildActivity(com.aldemex.activity.act.service.ServiceSecondTeamAct.class).setup().get();
    android.widget.ListView after = again.findViewById(R.id.listView);
    await(() -> after.getAdapter() != null);
    // One praise adds exactly one to that staff member's count.
    assertEquals(before + 1, count(after, "王管家"));
  }

  @Test
  public void residentInvitedAsFamilyGetsACodeForTheHouse() throws Exception {
    LoginAct login = loginFromLaunch("lin123456");
    await(() -> shadowOf(login).getNextStartedActivity() != null);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.aldemex.activity.act.mine.MineInviteResidentAct.class)
        .putExtra("house_code_select", "H-0101-1001").putExtra("house_name_select", "1栋1单元1001");
    Activity invite = Robolectric.buildActivity(com.aldemex.activity.act.mine.MineInviteResidentAct.class, intent).setup().get();
    // Clears the toast record so the await below sees only the toast from this click.
    ShadowToast.reset();
    // No identity has been picked yet, so submitting stops with a prompt.
    invite.findViewById(R.id.btn_right).performClick();
    await(() -> ShadowToast.getTextOfLatestToast() != null);
    assertEquals("请选择被邀请人身份", ShadowToast.getTextOfLatestToast());

    // Picks family as the invitee's identity.
    invite.findViewById(R.id.rbRelatives).performClick();
    invite.findViewById(R.id.btn_right).performClick();
    Intent[] code = new Intent[1];
    // The invite request returns a code, and the code screen's intent is what the screen starts.
    await(() -> (code[0] = shadowOf(invite).getNextStartedActivity()) != null);
    // The code screen is built from that intent to check what it shows.
    Activity shown = Robolectric.buildActivity(com.aldemex.activity.act.mine.MineInviteCodeAct.class, code[0]).setup().get();
    assertEquals("1栋1单元1001", ((TextView) shown.findViewById(R.id.tvInviteCodeHouseName)).getText().toString());
    // The identity is shown with the label for family.
    assertEquals("家属", ((TextView) shown.findViewById(R.id.tvInviteeIdentity)).getText().toString());
  }

  @Test
  public void inviteeScansTheOwnersCodeAndRegistersWithTheInvitedIdentity() throws Exception {
    LoginAct login = loginFromLaunch("lin123456");
    await(() -> shadowOf(login).getNextStartedActivity() != null);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.aldemex.activity.act.mine.MineInviteResidentAct.class)
        .putExtra("house_code_select", "H-0101-1001").putExtra("house_name_select", "1栋1单元1001");
    // Same invite as the test above, done here only to get a real code from the backend.
    Activity invite = Robolectric.buildActivity(com.aldemex.activity.act.mine.MineInviteResidentAct.class, intent).setup().get();
    invite.findViewById(R.id.rbRelatives).performClick();
    invite.findViewById(R.id.btn_right).performClick();
    Intent[] shown = new Intent[1];
    await(() -> (shown[0] = shadowOf(invite).getNextStartedActivity()) != null);
    // The intent carries the backend's answer as a Serializable extra under InviteCodeResource,
    // and the code is read from it.
    String code = ((com.aldemex.activity.http.response.PostMineInviteResidentResponse.Result)
        shown[0].getSerializableExtra("InviteCodeResource")).getCode();

    // The invitee has no account yet, so the owner's login is cleared.
    loggedOut();
    Activity reg = Robolectric.buildActivity(com.aldemex.activity.act.register.RegisterActivity.class).setup().get();
    // Tapping the invite code link starts the scanner.
    reg.findViewById(R.id.tvInviteRegistCode).performClick();
    Intent scan = shadowOf(reg).getNextStartedActivity(); // the scanner's answer, as the system hands it back
    // Hands back the scanner's result for that same intent. The screen reads the code from the
    // "input" extra.
    shadowOf(reg).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("input", code));
    // A valid code opens the screen showing the house and role the invite carries.
    Activity role = next(reg, com.aldemex.activity.act.register.RegInvitedHaveRoleAct.class);
    // The house name joins the project name with the house, as the backend answers for the code.
    assertEquals("邀请你入住滨海花园1栋1单元1001", ((TextView) role.findViewById(R.id.tvHouseName)).getText().toString());
    assertEquals("家属", ((TextView) role.findViewById(R.id.tvRole)).getText().toString());
    role.findViewById(R.id.btn_right).performClick();
    Activity phone = next(role, com.aldemex.activity.act.register.RegOnlyVeriPhoneNumAct.class);
    // Clears the toast record so the code request's toast is the one awaited next.
    ShadowToast.reset();
    ((TextView) phone.findViewById(R.id.etPhoneNum)).setText("13800000097");
    phone.findViewById(R.id.tvGetCode).performClick();
    await(() -> "获取手机验证码成功".equals(ShadowToast.getTextOfLatestToast()));
    ((TextView) phone.findViewById(R.id.etVeriCode)).setText(code("13800000097"));
    phone.findViewById(R.id.btn_right).performClick();
    // A verified number opens the details form for an invited registration.
    Activity detail = next(phone, com.aldemex.activity.act.register.RegistDetailInvitedRegistAct.class);
    ((TextView) detail.findViewById(R.id.etFamilyName)).setText("周");
    ((TextView) detail.findViewById(R.id.etNickName)).setText("小周");
    ((TextView) detail.findViewById(R.id.etPwd1)).setText("zhou1234");
    ((TextView) detail.findViewById(R.id.etPwd2)).setText("zhou1234");
    detail.findViewById(R.id.btn_right).performClick();
    // Waits past the two toasts the earlier steps can leave (code sent, phone verified) for the
    // form's own answer.
    await(() -> ShadowToast.getTextOfLatestToast() != null && !"获取手机验证码成功".equals(ShadowToast.getTextOfLatestToast())
        && !"手机验证成功".equals(ShadowToast.getTextOfLatestToast()));
    // No sex was picked, so the form asks for it before anything is sent.
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.please_select_your_sex), ShadowToast.getTextOfLatestToast());
    // One tap on the sex button picks a sex. The next submit registers the account.
    detail.findViewById(R.id.ivSexButton).performClick();
    detail.findViewById(R.id.btn_right).performClick();
    // next asserts the house binding screen is the one started, and builds it.
    next(detail, com.aldemex.activity.act.register.RegHouseInforAct.class); // registered, no house yet: the house binding
  }

  @Test
  public void invitedRegistrationFormOpensAgreedAfterAnEarlierFormWasSwitchedOff() throws Exception {
    loggedOut();
    // No intent is needed, since the form starts empty.
    Activity earlier = Robolectric.buildActivity(com.aldemex.activity.act.register.RegistDetailInvitedRegistAct.class).setup().get();
    // Turns the agreement off.
    earlier.findViewById(R.id.ivAgreeOrNot).performClick(); // switched off, then the form is left
    // finish closes the first form, so the next one is built fresh.
    earlier.finish();
    Activity form = Robolectric.buildActivity(com.aldemex.activity.act.register.RegistDetailInvitedRegistAct.class).setup().get();
    ((TextView) form.findViewById(R.id.etFamilyName)).setText("周");
    ((TextView) form.findViewById(R.id.etNickName)).setText("小周");
    // Picks a sex, so the only thing left for the form to refuse is the empty password.
    form.findViewById(R.id.ivSexButton).performClick();
    // Submitting goes through the form's checks in order. The toast shows which check stopped it.
    form.findViewById(R.id.btn_right).performClick();
    // the form goes on past the agreement to the (empty) password
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.please_input_the_right_format), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void complaintsMadeOnTheOlderScreensListNewestFirst() throws Exception {
    // Complaints are filed as the signed-in user, and the list below reads that user's complaints.
    signIn();
    // The empty text comes first and must be refused. The two real texts are then sent in order.
    for (String text : new String[] {"", "楼道灯坏了三天没人修", "电梯噪音很大"}) {
      // Clears the toast record so each round's await waits for that round's own toast.
      ShadowToast.reset();
      // A new complaint screen for each round, since a successful submit may finish the screen.
      Activity complain = Robolectric.buildActivity(com.aldemex.activity.act.service.ServiceComplainAct.class).setup().get();
      ((TextView) complain.findViewById(R.id.etServiceComplainContent)).setText(text);
      complain.findViewById(R.id.btn_right).performClick();
      await(() -> ShadowToast.getTextOfLatestToast() != null);
      // Empty text gives the request-for-content message. Any other text gives the submitted
      // message.
      assertEquals(text.isEmpty() ? "请输入内容" : "提交成功", ShadowToast.getTextOfLatestToast());
    }
    Activity list = Robolectric.buildActivity(com.aldemex.activity.act.service.ServiceComplainListAct.class).setup().get();
    android.widget.ListView rows = list.findViewById(R.id.lvComplainList);
    // At least two rows, because the seed may already hold complaints of its own.
    await(() -> rows.getAdapter().getCount() >= 2);
    // Newest first: the text sent last, the elevator noise, is at index 0, and the one sent before
    // it is at index 1.
    assertEquals("电梯噪音很大", ((GetServiceComplainListResponse.Result) rows.getAdapter().getItem(0)).getContent());
    assertEquals("楼道灯坏了三天没人修", ((GetServiceComplainListResponse.Result) rows.getAdapter().getItem(1)).getContent());
  }

  @Test
  public void feedbackOnTheOlderScreenNeedsATextAndClosesOnceSent() throws Exception {
    signIn();
    // The feedback screen's send button is the right menu text.
    Activity feedback = Robolectric.buildActivity(com.aldemex.activity.act.mine.MinePublishFeedbackAct.class).setup().get();
    // With nothing typed, the empty-text check runs in the click handler, with no await needed
    // before the toast.
    feedback.findViewById(R.id.right_menu_tv).performClick();
    assertEquals("请填写反馈信息", ShadowToast.getTextOfLatestToast());
    ((com.aldemex.activity.common.widget.view.AreaEditText) feedback.findViewById(R.id.etMineFeedback)).getAreaEt().setText("三栋电梯按钮失灵");
    feedback.findViewById(R.id.right_menu_tv).performClick();
    // The screen finishes itself once the backend has taken the feedback.
    await(feedback::isFinishing);
    assertEquals("提交反馈成功", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void anActivityJoinedShowsOnTheOlderJoinedListAndOpensItsDetail() throws Exception {
    signIn();
    // Before joining, the list is empty and the link to the activities page is shown.
    Activity none = Robolectric.buildActivity(com.aldemex.activity.act.mine.MyJoinActivityAct.class).setup().get();
    await(() -> none.findViewById(R.id.btnGotoXX).getVisibility() == android.view.View.VISIBLE);
    // Joins activity 21 straight through the API client. blockingFirst waits on the test thread,
    // so the join is stored before the next screen asks.
    com.aldemex.libvanke.api.ApiClient.getInstance().create(com.aldemex.activity.common.apiservice.ModuleApiService.class)
        .joinActivity(21, com.aldemex.activity.common.net.HttpUtil.stringToJsonBody("[{\"name\":\"林住户\"}]")).blockingFirst();
    // A fresh list screen, so its request comes after the join.
    Activity mine = Robolectric.buildActivity(com.aldemex.activity.act.mine.MyJoinActivityAct.class).setup().get();
    android.widget.ListView rows = mine.findViewById(R.id.lvMyJoinIn);
    await(() -> rows.getAdapter().getCount() == 1);
    // Each row's text1 holds the activity's title.
    assertEquals("春季亲子植树", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(android.R.id.text1)).getText().toString());
    // performItemClick with a null view still calls the item click listener for row 0.
    rows.performItemClick(null, 0, 0);
    Intent detail = shadowOf(mine).getNextStartedActivity();
    assertEquals(com.aldemex.activity.module.community.ComuActionDetailAct.class.getName(), detail.getComponent().getClassName());
    // The detail screen gets the activity id 21 under the id extra.
    assertEquals(21, detail.getIntExtra("id", 0));
  }

  @Test
  public void oneCardShowsItsBalanceAndMonthsAndAMonthOpensItsTrades() throws Exception {
    signIn();
    // Card balance and months arrive from the backend's fucards seed, whose trades were shifted
    // into last month.
    Activity cards = Robolectric.buildActivity(com.aldemex.activity.act.service.ServiceCardsListAct.class).setup().get();
    android.widget.ListView months = cards.findViewById(R.id.lvUnitCardExpenseRecords);
    // The adapter is set only once the card request has been answered.
    await(() -> months.getAdapter() != null);
    // The card's remaining balance, 86.5, as the seed holds it.
    assertEquals("86.5", ((TextView) cards.findViewById(R.id.tvUnitCardRemaining)).getText().toString());
    // getView with a null convertView builds the row for index 0 from scratch.
    android.view.View month = months.getAdapter().getView(0, null, months);
    // The 2026-12 trades now fall in last month. In a run in March 2025 the row reads 2025年02月.
    assertEquals(month(1, "yyyy年MM月"), ((TextView) month.findViewById(R.id.tvExpenseAddress)).getText().toString());
    // The month's spending with the unit 元 appended.
    assertEquals("12.50元", ((TextView) month.findViewById(R.id.tvOneBillCost)).getText().toString());
    months.performItemClick(null, 0, 0);
    // The month row's click starts the trades screen, which is built from that intent.
    Activity detail = Robolectric.buildActivity(com.aldemex.activity.act.service.ServiceCardDetailAct.class,
        shadowOf(cards).getNextStartedActivity()).setup().get();
    android.widget.ListView trades = detail.findViewById(R.id.lvCardExpenseRecords);
    // The month has two trades, loaded from the backend.
    await(() -> trades.getAdapter().getCount() == 2);
    assertEquals("滨海花园便利店", ((TextView) trades.getAdapter().getView(0, null, trades).findViewById(R.id.tvExpenseAddress)).getText().toString());
    // The total of the month's two trades matches the month row above, 12.50.
    assertEquals("合计:12.50元", ((TextView) detail.findViewById(R.id.tvTheMonthTotal)).getText().toString());
  }

  @Test
  public void olderBillListHandsItsUnpaidMonthsToThePayScreen() throws Exception {
    signIn();
    // Bills arrive from the backend's bills seed, shifted to the last two months.
    Activity bills = Robolectric.buildActivity(com.aldemex.activity.act.service.ServiceBillsListAct.class).setup().get();
    android.widget.ListView rows = bills.findViewById(R.id.lvBillsAll);
    // The list has a footer view, which getCount includes, so it is subtracted to count only bill
    // rows.
    await(() -> rows.getCount() - rows.getFooterViewsCount() == 2);
    // The unpaid total across both months.
    assertEquals("301.50", ((TextView) bills.findViewById(R.id.tvUnPaidFee)).getText().toString());
    android.view.View first = rows.getAdapter().getView(0, null, rows);
    // The first row is last month, the seed's 202612 after the shift.
    assertEquals(month(1, "yyyy年MM月"), ((TextView) first.findViewById(R.id.tvBillMonth)).getText().toString());
    // Status text plus the amount still unpaid in that month.
    assertEquals("未结清 286.50", ((TextView) first.findViewById(R.id.tvBillStatus)).getText().toString());
    bills.findViewById(R.id.btnPayFee).performClick();
    // The pay button opens a confirm dialog. Its ok view goes on to the pay choice screen.
    org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
    Activity pay = Robolectric.buildActivity(com.aldemex.activity.act.service.ServiceBillPayChooseAct.class,
        shadowOf(bills).getNextStartedActivity()).setup().get();
    android.widget.ListView months = pay.findViewById(R.id.lvUnPay);
    // The pay choice list adds a select-all row after the unpaid months.
    assertEquals(2 + 1, months.getAdapter().getCount()); // the two unpaid months and the select-all row
  }

  /** Opens a pay screen for two unpaid months, 2026-12 (140.50) and 2026-11 (120). */
  private static Intent twoUnpaidMonths(Class<?> screen) {
    // Later month first: 2026-12 owes 140.50 and 2026-11 owes 120. These months are not shifted,
    // because the screens take them straight from the intent.
    String json = "[{\"mth\":\"2026-12\",\"totalUnpaid\":\"140.50\",\"costs\":[{\"expenseId\":\"E2\"}]},"
        + "{\"mth\":\"2026-11\",\"totalUnpaid\":\"120\",\"costs\":[{\"expenseId\":\"E1\"}]}]";
    java.util.ArrayList<GetServicePropertyBillResponse.Result.BIS> months = new com.google.gson.Gson().fromJson(json,
        new com.google.gson.reflect.TypeToken<java.util.ArrayList<GetServicePropertyBillResponse.Result.BIS>>() { }.getType());
    // preFee 260.50 is the two months added: 140.50 + 120.
    return new Intent(RuntimeEnvironment.getApplication(), screen)
        .putExtra("preFee", "260.50").putExtra("unPaymentDatas", months);
  }

  @Test
  public void selectAllTappedAgainAfterOneMonthWasClearedChecksEveryMonth() throws Exception {
    // The pay screens need a signed-in user even though their months come from the intent.
    signIn();
    Intent intent = twoUnpaidMonths(com.aldemex.activity.act.service.ServiceBillPayChooseAct.class);
    Activity pay = Robolectric.buildActivity(com.aldemex.activity.act.service.ServiceBillPayChooseAct.class, intent).setup().get();
    // Runs pending main-looper work so the list has laid out its children before getChildAt is
    // used.
    shadowOf(Looper.getMainLooper()).idle();
    android.widget.ListView rows = pay.findViewById(R.id.lvUnPay);
    // Rows 0 and 1 are the two months and row 2 is select-all. The first tap checks all three.
    rows.performItemClick(rows.getChildAt(2), 2, 2); // the select-all row
    // Unchecking month 0 leaves select-all no longer fully true.
    rows.performItemClick(rows.getChildAt(0), 0, 0);
    // Tapping select-all again must check every row again, not toggle select-all off.
    rows.performItemClick(rows.getChildAt(2), 2, 2);
    assertEquals(true, rows.isItemChecked(0));
    assertEquals(true, rows.isItemChecked(1));
    assertEquals(true, rows.isItemChecked(2));
  }

  @Test
  public void prepayOfAChosenSchemeIsConfirmedAndHandedToTheCashier() throws Exception {
    signIn();
    Activity prepay = Robolectric.buildActivity(com.aldemex.activity.act.service.ServiceBillPrepayAct.class).setup().get();
    Intent[] choose = new Intent[1];
    // Taps the scheme row on every round until the intent it starts carries the loaded schemes
    // under "data". A tap before the schemes arrive starts the picker with no data.
    await(() -> {
      prepay.findViewById(R.id.bmiChooseScheme).performClick();
      return (choose[0] = shadowOf(prepay).getNextStartedActivity()).getSerializableExtra("data") != null;
    });
    // The scheme picker is built from the intent it was started with.
    Activity schemes = Robolectric.buildActivity(com.aldemex.activity.act.service.ServiceChooseSchemeAct.class, choose[0]).setup().get();
    android.widget.ListView rows = schemes.findViewById(R.id.list_view);
    // Picking row 0 sets the picker's result and finishes it.
    rows.performItemClick(null, 0, 0);
    // Feeds that result back to the prepay screen as the answer to the same request, which is what
    // the system would do when the picker closes.
    shadowOf(prepay).receiveResult(choose[0], Activity.RESULT_OK, shadowOf(schemes).getResultIntent());
    ((TextView) prepay.findViewById(R.id.etSumOfMoney)).setText("300");
    // With a scheme and an amount of 300, the prepay button opens the confirm screen.
    prepay.findViewById(R.id.tvToPrePayFee).performClick();
    Activity confirm = Robolectric.buildActivity(com.aldemex.activity.act.service.ServiceBillConfirmPrepayAct.class,
        shadowOf(prepay).getNextStartedActivity()).setup().get();
    // The confirm screen shows the chosen scheme's name.
    assertEquals("物业费预交", ((TextView) confirm.findViewById(R.id.tvSchemeName)).getText().toString());
    confirm.findViewById(R.id.tvConfirmPay).performClick();
    Intent pay = shadowOf(confirm).getNextStartedActivity();
    assertEquals(com.aldemex.activity.module.common.pay.PayActivity.class.getName(), pay.getComponent().getClassName());
    // The cashier gets the amount as the string typed, 300.
    assertEquals("300", pay.getStringExtra("amount"));
    // pay_type 2 goes with a prepay. The bill payment below sends 1.
    assertEquals(2, pay.getIntExtra("pay_type", 0));
  }

  @Test
  public void unpaidMonthsFromTheEarliestAreConfirmedAndHandedToTheCashier() throws Exception {
    signIn();
    Intent intent = twoUnpaidMonths(com.aldemex.activity.act.service.ServiceBillPaySecondAct.class);
    // The months come only from the intent built by twoUnpaidMonths.
    Activity pay = Robolectric.buildActivity(com.aldemex.activity.act.service.ServiceBillPaySecondAct.class, intent).setup().get();
    android.widget.ListView rows = pay.findViewById(R.id.lvUnPay);
    // Row 0 is 2026-12, the later month.
    rows.performItemClick(null, 0, 0);
    pay.findViewById(R.id.tvToPayFee).performClick();
    // Paying the later month alone starts nothing, because payment must begin at the earliest
    // unpaid month.
    assertEquals(null, shadowOf(pay).getNextStartedActivity());
    // Adding row 1, 2026-11, makes the choice run from the earliest month.
    rows.performItemClick(null, 1, 1);
    pay.findViewById(R.id.tvToPayFee).performClick();
    Activity confirm = Robolectric.buildActivity(com.aldemex.activity.act.service.ServiceBillConfirmPayAct.class,
        shadowOf(pay).getNextStartedActivity()).setup().get();
    // The total of both months: 140.50 + 120 = 260.5, shown without trailing zeros.
    assertEquals("260.5元", ((TextView) confirm.findViewById(R.id.tvPrepayFee)).getText().toString());
    confirm.findViewById(R.id.tvConfirmPay).performClick();
    Intent cashier = shadowOf(confirm).getNextStartedActivity();
    assertEquals(com.aldemex.activity.module.common.pay.PayActivity.class.getName(), cashier.getComponent().getClassName());
    // pay_type 1 goes with a bill payment.
    assertEquals(1, cashier.getIntExtra("pay_type", 0));
  }

  @Test
  public void payingWithNoMonthChosenAsksForTheEarliestMonth() throws Exception {
    signIn();
    Intent intent = twoUnpaidMonths(com.aldemex.activity.act.service.ServiceBillPaySecondAct.class);
    Activity pay = Robolectric.buildActivity(com.aldemex.activity.act.service.ServiceBillPaySecondAct.class, intent).setup().get();
    // No month is chosen, so the pay button shows a tip dialog instead of starting a screen.
    pay.findViewById(R.id.tvToPayFee).performClick();
    android.app.Dialog tip = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    // The dialog's message view asks to start from the earliest unpaid month.
    assertEquals("请从最早未交缴月份开始缴费", ((TextView) tip.findViewById(R.id.dialog_message)).getText().toString());
    assertEquals(null, shadowOf(pay).getNextStartedActivity());
  }

  @Test
  public void parcelsOfTheUsersNumberListOnTheOlderParcelScreen() throws Exception {
    // Parcels are listed for the signed-in user's number.
    signIn();
    // ExpressActivityTest is the activity class as named in the app, built like any other screen.
    Activity parcels = Robolectric.buildActivity(com.aldemex.activity.act.service.ExpressActivityTest.class).setup().get();
    android.widget.ListView rows = parcels.findViewById(R.id.listView);
    // Two parcels are seeded for the user.
    await(() -> rows.getAdapter().getCount() == 2);
    android.view.View first = rows.getAdapter().getView(0, null, rows);
    // The row title joins the courier name and the tracking number with ": ".
    assertEquals("顺丰速运: SF1234567890", ((TextView) first.findViewById(R.id.tvName)).getText().toString());
    assertEquals("代收确认", ((TextView) first.findViewById(R.id.tvStatus)).getText().toString());
  }

  @Test
  @SuppressWarnings("unchecked")
  public void olderParcelListLoadsTheNextPageAtItsEnd() throws Exception {
    // Reaches the seed's parcels list to lengthen it for this test only.
    java.lang.reflect.Field field = backend.getClass().getDeclaredField("seed");
    field.setAccessible(true);
    java.util.List<Object> parcels = (java.util.List<Object>) ((java.util.Map<String, Object>) field.get(backend)).get("parcels");
    // A copy of the original entries so the list can be put back in finally.
    java.util.List<Object> kept = new java.util.ArrayList<>(parcels);
    // Nineteen copies of the first parcel. If the seed holds the two parcels shown above, the list
    // now has 21 entries: a first page of 20 and a second page of 1.
    parcels.addAll(java.util.Collections.nCopies(19, kept.get(0)));
    try {
      signIn();
      com.aldemex.activity.act.service.ExpressActivityTest screen =
          Robolectric.buildActivity(com.aldemex.activity.act.service.ExpressActivityTest.class).setup().get();
      android.widget.ListView rows = screen.findViewById(R.id.listView);
      // The first page fills the list with 20 rows.
      await(() -> rows.getAdapter().getCount() == 20);
      // Called directly, as the list does when it reaches its end.
      screen.onLoadMore();
      // Footer rows are left out of the count. Any change from 20 means the second page has
      // arrived.
      await(() -> rows.getAdapter().getCount() - rows.getFooterViewsCount() != 20);
      // 20 + 1 = 21 rows once the second page has been appended.
      assertEquals(21, rows.getAdapter().getCount() - rows.getFooterViewsCount());
    } finally {
      // Put back in place, so other tests see the seed's own parcels, whether or not the
      // assertions passed.
      parcels.clear();
      parcels.addAll(kept);
    }
  }

  @Test
  public void mainHouseSetOnTheOlderScreenKeepsTheProjectsDataAndOpensTheHome() throws Exception {
    signIn();
    // The main house screen lists the user's other houses, and none is chosen at first.
    Activity set = Robolectric.buildActivity(com.aldemex.activity.act.mine.MineSetMainHousesAct.class).setup().get();
    // Submitting with nothing chosen is refused at once with a toast.
    set.findViewById(R.id.btn_right).performClick();
    assertEquals("请选择主房屋", ShadowToast.getTextOfLatestToast());
    android.widget.ListView houses = set.findViewById(R.id.lvOtherHouse);
    // Chooses the first listed house.
    houses.performItemClick(null, 0, 0);
    set.findViewById(R.id.btn_right).performClick();
    Intent[] home = new Intent[1];
    // Setting the main house starts the older home.
    await(() -> (home[0] = shadowOf(set).getNextStartedActivity()) != null);
    assertEquals(com.aldemex.activity.act.home.MainActivity.class.getName(), home[0].getComponent().getClassName());
    // this month's score (none given: "0"), which the older score list's header reads
    com.aldemex.activity.http.response.GetServiceScoreResponse score =
        com.aldemex.activity.dao.SharedPreferenceDao.getInstance(RuntimeEnvironment.getApplication()).getServiceScore();
    // Setting the main house also stores this month's service score, with month YearMonth.now(),
    // e.g. 2025-03.
    assertEquals(java.time.YearMonth.now().toString(), score.getResult().getMonth());
  }

  @Test
  public void serviceScoreGivenThisMonthHeadsTheScoreList() throws Exception {
    LoginAct login = loginFromLaunch("lin123456");
    await(() -> shadowOf(login).getNextStartedActivity() != null);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.aldemex.activity.act.service.ServiceGiveScoreAct.class)
        .putExtra("month", "12").putExtra("star", "0");
    Activity give = Robolectric.buildActivity(com.aldemex.activity.act.service.ServiceGiveScoreAct.class, intent).setup().get();
    ((android.widget.RatingBar) give.findViewById(R.id.rbGiveServiceScore)).setRating(2);
    give.findViewById(R.id.btn_right).performClick();
    // With no comment typed, the low score is refused in the click handler.
    assertEquals("服务抱歉请输入内容", ShadowToast.getTextOfLatestToast());
    ((TextView) give.findViewById(R.id.etServiceFeedback)).setText("保安夜里巡逻少");
    give.findViewById(R.id.btn_right).performClick();
    // The screen finishes itself once the backend has taken the score.
    await(give::isFinishing);
    assertEquals("提交服务评分成功", ShadowToast.getTextOfLatestToast());

    Activity list = Robolectric.buildActivity(com.aldemex.activity.act.service.ServiceScoreListAct.class).setup().get();
    android.widget.ListView rows = list.findViewById(R.id.listView);
    // The list has more than one row once the score request has been answered.
    await(() -> rows.getAdapter().getCount() > 1);
    // Index 1 is read, not 0. Its month is this month, in the 年/月 pattern.
    android.view.View first = rows.getAdapter().getView(1, null, rows);
    assertEquals(java.time.YearMonth.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy年MM月")),
        ((TextView) first.findViewById(R.id.tvMonth)).getText().toString());
    // The comment typed above is shown on that month's row.
    assertEquals("保安夜里巡逻少", ((TextView) first.findViewById(R.id.tvMyCommentContent)).getText().toString());
  }

  @Test
  public void serviceScoreIsSentWhenNoEarlierStarCameWithTheScreen() throws Exception {
    signIn();
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.aldemex.activity.act.service.ServiceGiveScoreAct.class)
        .putExtra("month", "12");
    Activity give = Robolectric.buildActivity(com.aldemex.activity.act.service.ServiceGiveScoreAct.class, intent).setup().get();
    ((android.widget.RatingBar) give.findViewById(R.id.rbGiveServiceScore)).setRating(5);
    give.findViewById(R.id.btn_right).performClick();
    // Finishing marks that the backend took the score.
    await(give::isFinishing);
    assertEquals("提交服务评分成功", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void communityNoticeShowsItsTextIssuerAndDay() throws Exception {
    LoginAct login = loginFromLaunch("lin123456");
    await(() -> shadowOf(login).getNextStartedActivity() != null);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.aldemex.activity.act.community.ComuNoticeDetailAct.class)
        .putExtra("announceId", "42");
    Activity notice = Robolectric.buildActivity(com.aldemex.activity.act.community.ComuNoticeDetailAct.class, intent).setup().get();
    TextView content = notice.findViewById(R.id.content);
    // The content filling up marks that the announcement request has been answered.
    await(() -> content.getText().length() > 0);

    assertEquals("因市政管网维修，3月18日9:00-12:00全小区停水，请提前储水。", content.getText().toString());
    // The issuer line joins the label with the project name.
    assertEquals("社区公告来自滨海花园", ((TextView) notice.findViewById(R.id.from)).getText().toString());
  }

  @Test
  public void ownerIdentityNeedsTheNameOnTheHousesOwnerRecord() throws Exception {
    signIn();
    // The screen shows the user's main house, read from what the login stored.
    Activity verify = Robolectric.buildActivity(com.aldemex.activity.act.mine.MineModifyRoleVerifyOwnerAct.class).setup().get();
    assertEquals("1栋1单元1001", ((TextView) verify.findViewById(R.id.tvMineMainHouseName)).getText().toString());
    ((TextView) verify.findViewById(R.id.etMineUserName)).setText("王五");
    ((TextView) verify.findViewById(R.id.etMineUserDocNum)).setText("440301199001011234");
    // 王五 is not the name on the house's owner record, so the backend refuses it.
    verify.findViewById(R.id.btn_right).performClick();
    await(() -> "修改身份失败".equals(ShadowToast.getTextOfLatestToast()));
    // A refused check starts no screen.
    assertEquals(null, shadowOf(verify).getNextStartedActivity());

    ((TextView) verify.findViewById(R.id.etMineUserName)).setText("林住户");
    // 林住户 is the name on the owner record, so the change goes through.
    verify.findViewById(R.id.btn_right).performClick();
    Intent[] home = new Intent[1];
    await(() -> (home[0] = shadowOf(verify).getNextStartedActivity()) != null);
    assertEquals("修改身份成功", ShadowToast.getTextOfLatestToast());
    // A successful change starts the older home.
    assertEquals(com.aldemex.activity.act.home.MainActivity.class.getName(), home[0].getComponent().getClassName());
  }

  @Test
  public void housePickersLeadFromCityToTheOwnersPhoneOnRecord() throws Exception {
    signIn();
    // Cities arrive from the backend.
    Activity cities = Robolectric.buildActivity(com.aldemex.activity.act.register.RegSelectCityAct.class).setup().get();
    android.widget.ListView cityList = cities.findViewById(R.id.list_city);
    await(() -> cityList.getAdapter().getCount() > 0);
    // names reads each row's text. The backend holds two cities, in this order.
    assertEquals(java.util.List.of("广州市", "深圳市"), names(cityList));

    Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.aldemex.activity.act.register.RegSelectProjectsAct.class)
        .putExtra("city_name_select", "深圳市");
    Activity projects = Robolectric.buildActivity(com.aldemex.activity.act.register.RegSelectProjectsAct.class, intent).setup().get();
    // The adapter is set once the project request has been answered.
    await(() -> projects.<android.widget.ListView>findViewById(R.id.lvProjectList).getAdapter() != null);
    assertEquals("滨海花园", names(projects.findViewById(R.id.lvProjectList)).get(0));

    intent = new Intent(RuntimeEnvironment.getApplication(), com.aldemex.activity.act.register.RegSelectHouseAct.class)
        .setAction("RegHouseInforAct").putExtra("building_code_select", "B-01").putExtra("building_name_select", "1栋");
    Activity houses = Robolectric.buildActivity(com.aldemex.activity.act.register.RegSelectHouseAct.class, intent).setup().get();
    android.widget.ListView houseList = houses.findViewById(R.id.lvHouseList);
    await(() -> houseList.getAdapter() != null);
    // Looks the house up by name, so the test does not depend on the row order.
    int row = names(houseList).indexOf("1栋1单元1001");
    houseList.performItemClick(null, row, row);
    // Choosing a house sets the picker's result and finishes it.
    await(houses::isFinishing);
    Intent picked = shadowOf(houses).getResultIntent();
    // The result carries the house code and the owner's phone on record, as one list entry.
    assertEquals("H-0101-1001", picked.getStringExtra("house_code_select"));
    // The phone list holds one number, 1380000, exactly as the backend answers it.
    assertEquals(java.util.List.of("1380000"), picked.getStringArrayListExtra("query_users_mobiles"));
  }

  @Test
  public void anotherCityClearsTheProjectSoTheBuildingPickerWaitsForANewOne() throws Exception {
    signIn();
    Activity house = Robolectric.buildActivity(com.aldemex.activity.act.register.RegHouseInforAct.class).setup().get();
    // the city and project pickers' answers, handed back as the system does
    java.lang.reflect.Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
    result.setAccessible(true);
    // 2000/2001 is the request/result pair for the city picker's answer.
    result.invoke(house, 2000, 2001, new Intent().putExtra("city_name_select", "深圳市"));
    // 2002/2003 is the pair for the project picker, here picking 滨海花园 in 深圳市.
    result.invoke(house, 2002, 2003, new Intent().putExtra("city_name_select", "深圳市")
        .putExtra("project_name_select", "滨海花园").putExtra("project_code_select", "P-01"));
    // A second city answer, now 广州市. It clears the project chosen for the first city.
    result.invoke(house, 2000, 2001, new Intent().putExtra("city_name_select", "广州市"));
    // Tapping the building row needs both a city and a project, so nothing is started.
    house.findViewById(R.id.rlBuildingNum).performClick();
    assertEquals(null, shadowOf(house).getNextStartedActivity());
    // The toast asks for both the city and the project.
    assertEquals(house.getString(R.string.please_select_city_and_priject_all), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void wrongHouseInformationIsReportedWithTheUsersDetails() throws Exception {
    signIn();
    // Reports wrong house information for the signed-in user.
    Activity report = Robolectric.buildActivity(com.aldemex.activity.act.registerNew.FeedBackHouseInforWrongActivity.class).setup().get();
    ((TextView) report.findViewById(R.id.cetUserName)).setText("林住户");
    ((TextView) report.findViewById(R.id.cetMobile)).setText("13800000001");
    // The other-notes field is required. Without it the submit is refused in the click handler.
    report.findViewById(R.id.btn_right).performClick();
    assertEquals("请输入其他说明", ShadowToast.getTextOfLatestToast());
    ((TextView) report.findViewById(R.id.cetOther)).setText("预留的业主手机号已停用");
    report.findViewById(R.id.btn_right).performClick();
    Intent[] next = new Intent[1];
    // After the backend takes the report, the success screen is started.
    await(() -> (next[0] = shadowOf(report).getNextStartedActivity()) != null);
    assertEquals("提交房屋信息成功", ShadowToast.getTextOfLatestToast());
    assertEquals(com.aldemex.activity.module.user.register.FeedBackWrongInforSuccessActivity.class.getName(),
        next[0].getComponent().getClassName());
  }

  @Test
  public void houseCheckedOnTheOlderRegistrationBecomesTheMainHouse() throws Exception {
    signIn();
    // Lists the user's houses for setting the main one.
    Activity set = Robolectric.buildActivity(com.aldemex.activity.act.registerNew.SetYourMainHouseActivity.class).setup().get();
    android.widget.ListView houses = set.findViewById(R.id.lvHouseList);
    // getChildCount counts rows already laid out. Waiting on it makes sure a row view exists to
    // click.
    await(() -> houses.getChildCount() > 0);
    // Clicks the row view itself rather than using performItemClick.
    houses.getChildAt(0).performClick();
    set.findViewById(R.id.btn_right).performClick();
    // The success toast spans two lines, joined by \n.
    await(() -> "设置成功\n以后登录将以此为当前房屋".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals("设置成功\n以后登录将以此为当前房屋", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void registrationFinishLoginLinkLeavesTheScreen() throws Exception {
    signIn();
    // The registration finish screen needs a signed-in user.
    Activity finish = Robolectric.buildActivity(com.aldemex.activity.act.account.RegisterFinishAct.class).setup().get();
    finish.findViewById(R.id.tv_login).performClick();
    // Runs the click's pending work before checking isFinishing.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(true, finish.isFinishing());
  }

  @Test
  public void phoneNumberChangesWithTheCodeSentToTheNewNumber() throws Exception {
    signIn();
    // changePhone returns the number kept in the user info after the change.
    assertEquals("13800000077", changePhone("13800000001", "13800000077"));
    // Changing back restores 13800000001 for the tests that sign in with it.
    assertEquals("13800000001", changePhone("13800000077", "13800000001")); // back, for the other tests
  }

  @Test
  public void phoneChangeCodeGoesToTheNumberThatWasChecked() throws Exception {
    signIn();
    // Clears toasts so the await waits for the code request's answer.
    ShadowToast.reset();
    Activity change = Robolectric.buildActivity(com.aldemex.activity.act.mine.MineModifyPhoneNumAct.class).setup().get();
    TextView number = change.findViewById(R.id.etModifyPhoneNumNewNum);
    number.setText("13800000066");
    // The click sends a code request for the number in the field at that moment.
    change.findViewById(R.id.tvModifyPhoneGetVeriCode).performClick();
    // The field is changed before the request's answer is handled, so the code must still go to
    // 13800000066.
    number.setText("13800000065"); // edited while the check of the first number is under way
    await(() -> "发送验证码成功".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(6, code("13800000066").length());
    // String.valueOf of a missing map entry is the text "null": no code was ever kept for
    // 13800000065.
    assertEquals("null", code("13800000065"));
  }

  @Test
  public void newUserRegistersBindsAHouseAsFamilyAndTheOwnerAgrees() throws Exception {
    loggedOut();
    ShadowToast.reset();
    // The newer-style registration, starting from the phone number.
    Activity reg = Robolectric.buildActivity(com.aldemex.activity.act.register.RegisterActivity.class).setup().get();
    ((TextView) reg.findViewById(R.id.EtPhoneNum)).setText("13800000098");
    reg.findViewById(R.id.tvGetVeriCode).performClick();
    // Waits for the code-sent toast before reading the code.
    await(() -> "获取验证码成功!".equals(ShadowToast.getTextOfLatestToast()));
    ((TextView) reg.findViewById(R.id.EtVeriCode)).setText(code("13800000098"));
    // With a valid code, registration moves on to the details form.
    reg.findViewById(R.id.id_regist_btn_regist).performClick();
    Activity detail = next(reg, com.aldemex.activity.act.register.RegistDetailAct.class);
    // One loop for the four fields. The family name gets 陈, the nickname 小陈 and both password
    // fields chen1234.
    for (int[] f : new int[][] {{R.id.etFamilyName}, {R.id.etNickName}, {R.id.etPwd1}, {R.id.etPwd2}}) {
      ((TextView) detail.findViewById(f[0])).setText(f[0] == R.id.etFamilyName ? "陈" : f[0] == R.id.etNickName ? "小陈" : "chen1234");
    }
    // Picking a sex lets the form go through.
    detail.findViewById(R.id.ivSexButton).performClick();
    detail.findViewById(R.id.btn_right).performClick();
    // With no house yet, the house binding screen opens.
    Activity house = next(detail, com.aldemex.activity.act.register.RegHouseInforAct.class);
    // the house picker's answer (RegSelectHouseAct, tested above), handed back as the system does
    Intent picked = new Intent().putExtra("city_name_select", "深圳市").putExtra("project_name_select", "滨海花园")
        .putExtra("building_name_select", "1栋").putExtra("house_name_select", "1栋1单元1001")
        .putExtra("house_code_select", "H-0101-1001").putStringArrayListExtra("query_users_mobiles", new java.util.ArrayList<>(java.util.List.of("1380000")));
    // Calls the protected onActivityResult with the house picker's pair 2006/2007, as the system
    // would.
    java.lang.reflect.Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
    result.setAccessible(true);
    // The owner's phone on record, 1380000, comes with the picked house.
    result.invoke(house, 2006, 2007, picked);
    // The four single-digit fields for the owner's phone.
    int[] digits = {R.id.etRearPhoneNum, R.id.etRearPhoneNum1, R.id.etRearPhoneNum2, R.id.etRearPhoneNum3};
    for (int i = 0; i < 4; i++) {
      ((TextView) house.findViewById(digits[i])).setText(i < 3 ? "0" : "2"); // not the owner's number
    }
    // With 0, 0, 0, 2 typed the digits do not match, and the check fails.
    house.findViewById(R.id.btn_right).performClick();
    // The failed-check toast comes back from the backend.
    await(() -> "验证失败".equals(ShadowToast.getTextOfLatestToast()));
    ((TextView) house.findViewById(R.id.etRearPhoneNum3)).setText("1");
    // Now 0, 0, 0, 1, the last four digits of 13800000001, the owner's number that signIn uses.
    // The check passes and the role screen opens.
    house.findViewById(R.id.btn_right).performClick();
    Activity role = next(house, com.aldemex.activity.act.register.RegUserRoleAct.class);
    // The new user binds as family.
    role.findViewById(R.id.rbRelatives).performClick();
    role.findViewById(R.id.btn_right).performClick();
    Intent[] home = new Intent[1]; // the home opens; not built here: a home left alive takes later tests' home events
    // Binding starts the home, whose intent is only checked here.
    await(() -> (home[0] = shadowOf(role).getNextStartedActivity()) != null);
    assertEquals(com.aldemex.activity.act.home.MainActivity.class.getName(), home[0].getComponent().getClassName());
    // the home's own requests (the app's Retrofit client) carry the new account's token
    assertEquals(com.aldemex.activity.dao.SharedPreferenceDao.getInstance(RuntimeEnvironment.getApplication()).getString("TOKEN"),
        com.aldemex.activity.six.viewmodel.UserStore.INSTANCE.getUserToken().getAccessToken());

    signIn(); // the owner: the new family member waits for the owner's consent in the house's people
    Activity houses = Robolectric.buildActivity(com.aldemex.activity.act.mine.MineHousesAct.class).setup().get();
    // Tapping the main house opens the list of that house's people.
    houses.findViewById(R.id.llMainHouse).performClick();
    Activity people = next(houses, com.aldemex.activity.act.mine.HousePeoplesAct.class);
    // People are rows inside a LinearLayout, not a ListView, so rowOf walks its children.
    android.widget.LinearLayout rows = people.findViewById(R.id.llMainHouse);
    android.view.View[] row = new android.view.View[1];
    // The row for 小陈 appears once the people request has been answered.
    await(() -> (row[0] = rowOf(rows, "小陈")) != null);
    // The role label joins the role name with the member's phone number.
    assertEquals("家属13800000098", ((TextView) row[0].findViewById(R.id.tvRole)).getText().toString());
    // A visible apply button shows the family member is still waiting for the owner.
    assertEquals(android.view.View.VISIBLE, row[0].findViewById(R.id.btnApply).getVisibility()); // an application
    row[0].findViewById(R.id.btnApply).performClick();
    // The dialog's approve view accepts the application.
    org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ll_approve_apply).performClick();
    // The row is found again on each round, because the list may be rebuilt once the answer
    // arrives.
    await(() -> rowOf(rows, "小陈") != null && rowOf(rows, "小陈").findViewById(R.id.btnApply).getVisibility() != android.view.View.VISIBLE);
    // After approval the button is hidden with GONE.
    assertEquals(android.view.View.GONE, rowOf(rows, "小陈").findViewById(R.id.btnApply).getVisibility());
  }

  /**
   * Returns the first child whose tvName text equals the name exactly, or null if there is none.
   * Children without a tvName are skipped.
   */
  private static android.view.View rowOf(android.widget.LinearLayout rows, String name) {
    for (int i = 0; i < rows.getChildCount(); i++) {
      TextView t = rows.getChildAt(i).findViewById(R.id.tvName);
      if (t != null && name.equals(t.getText().toString())) {
        return rows.getChildAt(i);
      }
    }
    return null;
  }

  /** The screen the given one starts next, built from its intent. */
  private static <T extends Activity> T next(Activity from, Class<T> screen) throws Exception {
    // The array carries the intent out of the lambda, since getNextStartedActivity removes it from
    // the queue.
    Intent[] next = new Intent[1];
    await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
    // Fails at once if a different screen was started, before anything is built.
    assertEquals(screen.getName(), next[0].getComponent().getClassName());
    // Builds the screen from the very intent the first screen started, so its extras arrive as
    // they would on a device.
    return Robolectric.buildActivity(screen, next[0]).setup().get();
  }

  /**
   * Reads the code the backend last sent to a number, from its private codes map.
   */
  @SuppressWarnings("unchecked")
  private static String code(String mobile) throws Exception {
    java.lang.reflect.Field f = backend.getClass().getDeclaredField("codes");
    f.setAccessible(true);
    // String.valueOf turns a missing entry into the text "null" rather than throwing.
    return String.valueOf(((java.util.Map<String, Object>) f.get(backend)).get(mobile));
  }

  @Test
  public void cityPickerListsTheCitiesAndOpensTheProjectPicker() throws Exception {
    signIn();
    // The newer-style city picker, with the same cities as the older one above.
    Activity cities = Robolectric.buildActivity(com.aldemex.activity.act.registerNew.RegNewSelectCityAct.class).setup().get();
    android.widget.ListView list = cities.findViewById(R.id.list_city);
    // The list fills once the cities request has been answered.
    await(() -> list.getAdapter().getCount() > 0);
    assertEquals(java.util.List.of("广州市", "深圳市"), names(list));
    // Row 1 is 深圳市, the second city in the list.
    list.performItemClick(null, 1, 1);
    Intent next = shadowOf(cities).getNextStartedActivity();
    assertEquals(com.aldemex.activity.module.user.mine.ProjectSelectAct.class.getName(), next.getComponent().getClassName());
    // The project picker gets 深圳市's code, 440300, under city_code_select.
    assertEquals("440300", next.getStringExtra("city_code_select"));
  }

  /** The shop page opens for a user whose details carry no sex, as a newly registered user's. */
  @Test
  public void shopPageOpensForAUserWithoutSex() throws Exception {
    signIn();
    // The user info kept after signIn.
    com.aldemex.activity.dao.SharedPreferenceDao dao = com.aldemex.activity.dao.SharedPreferenceDao.getInstance(RuntimeEnvironment.getApplication());
    com.aldemex.activity.http.response.GetMineMeDetailResponse.Result user = dao.getUserInfo();
    // Clears the sex field and saves the user back, so the kept details carry no sex.
    user.setSex(null);
    dao.saveUserInfo(user);
    // The shop page reads the kept user info when it starts.
    Activity shop = Robolectric.buildActivity(com.aldemex.activity.act.community.ComuYouzanH5Act.class).setup().get();
    // The page is still open after setup, so it did not close itself for the missing sex.
    assertEquals(false, shop.isFinishing());
  }

  /** A location fix in a listed city picks that city for the project list. */
  @Test
  public void projectPickerTakesTheLocatedCity() throws Exception {
    // Built with no intent. Its cities come from the backend.
    com.aldemex.activity.module.user.mine.ProjectSelectAct projects =
        Robolectric.buildActivity(com.aldemex.activity.module.user.mine.ProjectSelectAct.class).setup().get();
    // The city list has to be filled before a location fix can be matched against it.
    await(() -> projects.cityList != null && !projects.cityList.isEmpty());
    // A default result, with no values set on it here.
    com.aldemex.activity.common.location.LocationResult fix = new com.aldemex.activity.common.location.DefaultLocationResult();
    // checkLocation is true, so the fix counts as lying in a listed city.
    assertEquals(true, projects.checkLocation(fix));
    projects.onLocationSuccess(fix);
    // The fix picks 深圳市 for the list.
    assertEquals("深圳市", projects.cityTextView.getText().toString());
  }

  /** The older phone change screen, from the code request to the success screen showing the new number; the number now kept. */
  @SuppressWarnings("unchecked")
  private String changePhone(String from, String to) throws Exception {
    // Clears toasts so the await below waits for this change's code request.
    ShadowToast.reset();
    Activity change = Robolectric.buildActivity(com.aldemex.activity.act.mine.MineModifyPhoneNumAct.class).setup().get();
    // The screen shows the number kept now, before the change.
    assertEquals("当前手机号:" + from, ((TextView) change.findViewById(R.id.tvModifyOldPhoneNum)).getText().toString());
    ((TextView) change.findViewById(R.id.etModifyPhoneNumNewNum)).setText(to);
    change.findViewById(R.id.tvModifyPhoneGetVeriCode).performClick();
    // The code must have been sent before it is read from the backend.
    await(() -> "发送验证码成功".equals(ShadowToast.getTextOfLatestToast()));
    java.lang.reflect.Field f = backend.getClass().getDeclaredField("codes");
    f.setAccessible(true);
    // Reads the code directly from the backend's codes map.
    String code = String.valueOf(((java.util.Map<String, Object>) f.get(backend)).get(to));
    assertEquals(6, code.length());
    ((TextView) change.findViewById(R.id.etModifyPhoneVeriCode)).setText("000000".equals(code) ? "111111" : "000000");
    change.findViewById(R.id.btn_right).performClick();
    // A wrong code starts nothing, so there is no event to wait for. There is a fixed wait of 20
    // rounds, about 2 seconds of looper time and 1 second of real sleep.
    for (int i = 0; i < 20; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(50);
    }
    // The wrong code did not start the success screen.
    assertEquals(null, shadowOf(change).getNextStartedActivity()); // a wrong code changes nothing
    ((TextView) change.findViewById(R.id.etModifyPhoneVeriCode)).setText(code);
    // Now with the real code.
    change.findViewById(R.id.btn_right).performClick();
    Intent[] done = new Intent[1];
    // The change goes through and the success screen is started.
    await(() -> (done[0] = shadowOf(change).getNextStartedActivity()) != null);
    assertEquals(com.aldemex.activity.module.user.mine.MineModifyPhoneSuccessAct.class.getName(), done[0].getComponent().getClassName());
    Activity success = Robolectric.buildActivity(com.aldemex.activity.module.user.mine.MineModifyPhoneSuccessAct.class, done[0]).setup().get();
    // The success screen shows the new number from its intent.
    assertEquals("下次登录可使用新手机号:" + to, ((TextView) success.findViewById(R.id.tvMineNewPhone)).getText().toString());
    // The mobile number kept in the user info after the change, which the caller compares.
    return com.aldemex.activity.dao.SharedPreferenceDao.getInstance(RuntimeEnvironment.getApplication()).getUserInfo().getMobile();
  }

  @Test
  public void buildingPickerOpensTheHousePickerOfTheBuilding() throws Exception {
    signIn();
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.aldemex.activity.act.registerNew.RegNewSelectBuildingAct.class)
        .putExtra("project_code_select", "P-001").putExtra("project_name_select", "滨海花园");
    Activity buildings = Robolectric.buildActivity(com.aldemex.activity.act.registerNew.RegNewSelectBuildingAct.class, intent).setup().get();
    android.widget.ListView list = buildings.findViewById(R.id.lvBuildingList);
    // The adapter is set once the buildings request has been answered.
    await(() -> list.getAdapter() != null);
    // Finds the row by name rather than by position.
    int row = names(list).indexOf("1栋");
    list.performItemClick(null, row, row);
    Intent next = shadowOf(buildings).getNextStartedActivity();
    assertEquals(com.aldemex.activity.module.user.account.HouseSelectAct.class.getName(), next.getComponent().getClassName());
    // The house picker gets B-01, the code of building 1栋.
    assertEquals("B-01", next.getStringExtra("building_code"));
  }

  private static java.util.List<String> names(android.widget.ListView list) {
    // Builds every row with getView and a null convertView, so rows off screen are read too.
    java.util.List<String> r = new java.util.ArrayList<>();
    for (int i = 0; i < list.getAdapter().getCount(); i++) {
      // Each row view must be a TextView itself, because the cast is done on the row, not on a
      // child view.
      r.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
    }
    return r;
  }

  private void signIn() throws Exception {
    // Always signs in as 13800000001 with the seeded password.
    LoginAct login = loginFromLaunch("lin123456");
    // Takes the home intent so it is not left for the test to find as its next started screen.
    await(() -> shadowOf(login).getNextStartedActivity() != null);
    // Clears the login toast so later awaits on toasts only see the test's own.
    ShadowToast.reset();
  }

  /** The praise count shown on the team row of the named staff member. */
  private static int count(android.widget.ListView list, String name) {
    // Walks every row, building each with getView.
    for (int i = 0; i < list.getAdapter().getCount(); i++) {
      android.view.View row = list.getAdapter().getView(i, null, list);
      // Matches rows by prefix, so a row name with more text after the name still matches.
      if (((TextView) row.findViewById(R.id.name)).getText().toString().startsWith(name)) {
        // Drops every non-digit and parses what is left. For example, a count text of 赞3 gives 3,
        // and a text with no digits throws NumberFormatException.
        return Integer.parseInt(((TextView) row.findViewById(R.id.praiseCount)).getText().toString().replaceAll("\\D", ""));
      }
    }
    // A name not on any row fails the test with a clear message.
    throw new AssertionError(name + " not on the team");
  }

  /** LaunchActivity, logged out, hands on to the older login; the seeded user types a password there. */
  private LoginAct loginFromLaunch(String password) throws Exception {
    // the older store is one per process (a test's earlier login stays in it): start logged out
    loggedOut();
    // Being logged out, the launch screen goes on to the older login.
    LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
    Intent[] next = new Intent[1];
    // The launch screen may take several looper rounds before it moves on.
    await(() -> (next[0] = shadowOf(launch).getNextStartedActivity()) != null);
    assertEquals(LoginAct.class.getName(), next[0].getComponent().getClassName());
    // Built from the launch screen's own intent, so its extras arrive as on a device.
    LoginAct login = Robolectric.buildActivity(LoginAct.class, next[0]).setup().get();
    ((TextView) login.findViewById(R.id.cetUserName)).setText("13800000001");
    ((TextView) login.findViewById(R.id.cetPwd)).setText(password);
    // Returns right after the tap. Callers await the answer themselves.
    login.findViewById(R.id.btnLoginNew).performClick();
    return login;
  }

  @Test
  public void olderWebPageSendsTheSignInHeaderToThePartnerHostAlone() throws Exception {
    // open signs in and starts the web screen with an address on the app's own host.
    WebViewActivityNew screen = open(WebViewActivityNew.class, "url", "https://m.app.example/pequod/life");
    android.webkit.WebView view = screen.findViewById(R.id.webView);
    // A link on the app host, even with the partner address in its query, is not taken over:
    // shouldOverrideUrlLoading gives false.
    assertEquals(false, screen.webViewClient.shouldOverrideUrlLoading(view,
        "https://m.app.example/pequod/back?from=http://test.partner.example/orders"));
    // A link on the partner host is taken over (true) and loaded by the screen itself.
    assertEquals(true, screen.webViewClient.shouldOverrideUrlLoading(view, "http://test.partner.example/orders"));
    // The WebView shadow records the address the screen loaded.
    assertEquals("http://test.partner.example/orders", shadowOf(view).getLastLoadedUrl());
    // The load carries the screen's header token as the Authorization header.
    assertEquals(screen.getHeaderToken(), shadowOf(view).getLastAdditionalHttpHeaders().get("Authorization"));
  }

  @Test
  public void olderWebPageAskingForTheTokenWithNoHouseSavedGetsAnEmptyEnvironment() throws Exception {
    // Opened and signed in as the other web test is.
    WebViewActivityNew screen = open(WebViewActivityNew.class, "url", "https://m.app.example/pequod/life");
    // clearCache runs after open, so no house is kept when the page asks for the token.
    com.aldemex.activity.dao.SharedPreferenceDao.getInstance(RuntimeEnvironment.getApplication()).clearCache(); // no house
    android.webkit.WebView view = screen.findViewById(R.id.webView);
    // A native_service request whose data is the URL-encoded JSON {"method":"setToken"}.
    screen.webViewClient.shouldInterceptRequest(view,
        "https://m.app.example/native_service?data=" + android.net.Uri.encode("{\"method\":\"setToken\"}"));
    // The answer is handed to the WebView on the main looper, so the looper is idled first.
    shadowOf(Looper.getMainLooper()).idle();
    // With nothing kept, both values in the environment are empty strings.
    assertEquals("javascript:(function(){window.appEnvironment = {\"Html_projectCode\":\"\",\"Html_token\":\"\"}})()",
        shadowOf(view).getLastLoadedUrl());
  }

  @Test
  public void updateDownloadShowsItsProgressAndInstallsFromTheAppsOwnFolder() throws Exception {
    // 3000 zero bytes stand in for the package body.
    byte[] apk = new byte[3000];
    // Port 0 lets the system pick a free port, read back below through getAddress.
    com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(
        new java.net.InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/app.apk", exchange -> {
      // Sends the exact length, so the download knows its total size.
      exchange.sendResponseHeaders(200, apk.length);
      exchange.getResponseBody().write(apk);
      exchange.close();
    });
    server.start();
    try {
      // TITLE_TEXT gives the dialog screen its title.
      Intent intent = new Intent(RuntimeEnvironment.getApplication(), DialogActivity.class).putExtra("TITLE_TEXT", "新版本");
      DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class, intent).setup().get();
      // The thread's fields are set directly, and run() is called on the test thread, so the
      // download finishes before the next line.
      DownloadThread download = new DownloadThread();
      download.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk";
      download.activity = dialog;
      // With the download cancelled, the progress row ends up hidden after run.
      dialog.downloadCancelled = true;
      // Runs with the cancelled flag set.
      download.run();
      // Lets the main-looper updates posted by run take effect.
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(android.view.View.GONE, dialog.findViewById(R.id.llProgress).getVisibility());

      // Clears the flag so the second run downloads in full.
      dialog.downloadCancelled = false;
      download.run();
      shadowOf(Looper.getMainLooper()).idle();
      // 3000 bytes divided by 1024 is 2.9297, shown with two decimals as 2.93K of 2.93K.
      assertEquals("2.93K/2.93K", ((TextView) dialog.findViewById(R.id.tvProgress)).getText().toString());
      // The file lands in the app's own external Downloads folder.
      assertEquals(dialog.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), dialog.apkFile.getParentFile());
      // After the download, the install screen is started with ACTION_INSTALL_PACKAGE.
      assertEquals(Intent.ACTION_INSTALL_PACKAGE, shadowOf(dialog).getNextStartedActivity().getAction());
    } finally {
      // Stops the server at once, whether the assertions passed or not.
      server.stop(0);
    }
  }

  /** Signs in as the seeded user through the older login's request, then opens the screen. */
  private <T extends Activity> T open(Class<T> screen, String key, String id) throws Exception {
    // The password grant for the seeded user. The request id is 999.
    OauthParams params = new OauthParams();
    params.setGrant_type("password");
    params.setUsername("13800000001");
    params.setPassword("lin123456");
    params.setRequestId(999);
    // Sends the login through the older HttpManager. The answer comes back on the main looper
    // through the callback.
    HttpManager.getInstance().requestWithUrl(RuntimeEnvironment.getApplication(), "api/fenvotra/oauth/access_token",
        params, new HttpCallback<>(new HttpCore.ResponseListener() {
          @Override
          public void onHttpFail(int status, int what, String resStr) {
            // A failed login is thrown from the callback with the backend's answer in the message.
            throw new AssertionError("login failed: " + resStr);
          }

          @Override
          public void onHttpSuc(int status, int what, Object response) {
            // Sets the instance field that await below waits on.
            login = (LoginResponse) response;
          }
        }, LoginResponse.class));
    // Waits until the callback has filled the field.
    await(() -> login != null);
    // Saves the token pair in UserStore with user id 1001 and token type bearer. Screens read the
    // token from there.
    UserStore.INSTANCE.saveToken(new TokenData(login.getResult().getAccess_token(),
        login.getResult().getRefresh_token(), 0L, null, "1001", "app", "bearer", null));
    // Puts the single extra that names the item the screen shows.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, id);
    // setup() runs create, start and resume, so the screen's first requests are already sent.
    return Robolectric.buildActivity(screen, intent).setup().get();
  }

  /**
   * Returns as soon as the condition holds, or after 300 rounds, silently. The assertion after
   * each await then fails on its own.
   */
  private static void await(BooleanSupplier done) throws InterruptedException {
    // Each round checks the condition first, so an already true condition returns without idling.
    for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
      // Advances the main looper's clock by 100 ms, running delayed work such as timers and posted
      // answers.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      // The 50 ms of real sleep gives network threads time to answer. With the 100 ms steps, 300
      // rounds allow 30 seconds of looper time and about 15 seconds of real time.
      Thread.sleep(50);
    }
  }

  /** No one signed in; the permissions the older screens' base asks for are granted. */
  private static void loggedOut() {
    // Clears the kept login so screens start as for a new user.
    com.aldemex.activity.dao.SharedPreferenceDao.getInstance(RuntimeEnvironment.getApplication()).clearLoginInfo();
    // Grants the four permissions up front, so no permission prompt stops the screens.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
  }
}

/*
 * Robolectric tests that drive the older butler page, hosted by ButlerHost, against a test backend
 * started once for the whole class. Each test signs in first, going from LaunchActivity to the
 * intent it starts and then through LoginAct with a phone and password. It then builds the host
 * and uses await to poll until the page's views fill from the backend. Checks read the views and
 * the intents the page starts; those intents are built into screens by hand, since Robolectric
 * only records them. The login store, pending requests and the repeat-click guard are shared per
 * process, so signOut resets them after every test.
 */
package com.aldemex.activity.act.butler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.aldemex.activity.HostRadio;
import com.aldemex.activity.R;
import com.aldemex.activity.act.LaunchActivity;
import com.aldemex.activity.act.home.OpenDoorAct;
import com.aldemex.activity.act.home.OpenUnitDoorAct;
import com.aldemex.activity.act.login.LoginAct;
import com.aldemex.activity.module.property.task.TaskDetailAct;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The older butler page shows the user's housekeeper, the project's functions and the newest task from the backend. */
@RunWith(RobolectricTestRunner.class)
public class ButlerFragmentTest {
  /**
   * Kept as Object; it is only ever stopped by reflection, so all it needs is a public no-argument
   * stop method.
   */
  private static Object backend;

  @BeforeClass
  public static void startBackend() throws Exception {
    // Started once, before any test, and every test's sign-in and page loads go to it.
    backend = com.aldemex.activity.TestBackend.start();
  }

  @AfterClass
  public static void stopBackend() throws Exception {
    // If stop throws, invoke wraps the exception in an InvocationTargetException and the class
    // teardown fails.
    backend.getClass().getMethod("stop").invoke(backend);
  }

  /** The older store is one per process: the next test class starts logged out of it. */
  @org.junit.After
  public void signOut() {
    // Clears the stored login, so the next test's sign-in is not skipped by a session left from
    // this one.
    com.aldemex.activity.dao.SharedPreferenceDao.getInstance(RuntimeEnvironment.getApplication()).clearLoginInfo();
    // Cancels requests still in flight, so their callbacks cannot land in the next test's screens.
    com.aldemex.activity.http.HttpManager.getInstance().cancelAll(RuntimeEnvironment.getApplication());
    // so is the repeat-click guard, while the next test's clock starts again
    org.robolectric.util.ReflectionHelpers.setStaticField(com.aldemex.activity.common.utils.RepeatClickUtil.class, "lastClickTime", -500L);
  }

  @Test
  public void butlerPageListsTheKeeperFunctionsAndNewestTaskWhichOpensItsDetail() throws Exception {
    // Signs in before the host is built, because ButlerHost refreshes user info only when someone
    // is logged in.
    signIn();
    // setup runs create, start and resume, and the host commits the fragment with commitNow, so
    // the page's views exist at once.
    org.robolectric.android.controller.ActivityController<ButlerHost> page = Robolectric.buildActivity(ButlerHost.class).setup();
    ButlerHost host = page.get();
    try {
    TextView name = host.findViewById(R.id.tvName);
    ListView services = host.findViewById(R.id.lvService);
    // The page fills from backend replies, so the test polls; await returns quietly when it runs
    // out of rounds, and the assertions below then report the failure.
    await(() -> name.getText().length() > 0 && services.getAdapter() != null);
    assertEquals("王管家", name.getText().toString());
    assertEquals(4, services.getAdapter().getCount());
    assertEquals(View.VISIBLE, host.findViewById(R.id.llTaskForEmpty).getVisibility());

    // a water order from the page's own 送水上门 screen; back on the page, the newest task is that order
    host.findViewById(R.id.llWater).performClick();
    // getNextStartedActivity takes the intent the click queued; Robolectric does not start the
    // screen, so the test builds it from that intent.
    Intent water = shadowOf(host).getNextStartedActivity();
    org.robolectric.android.controller.ActivityController<ButlerDeliverWaterAct> form = Robolectric.buildActivity(ButlerDeliverWaterAct.class, water).setup();
    ButlerDeliverWaterAct order = form.get();
    ((TextView) order.findViewById(R.id.etInputContent)).setText("两桶纯净水");
    // Passing null stands in for the title bar's right button, which submits the typed order.
    order.onRightBtnClick(null);
    // The form finishes itself once the backend accepts the order.
    await(order::isFinishing);
    form.pause().stop().destroy();
    // Delivers RESULT_OK for the water intent, as if the form had returned to the page, and the
    // test then waits for the newest task to show.
    shadowOf(host).receiveResult(water, android.app.Activity.RESULT_OK, new Intent());
    TextView detail = host.findViewById(R.id.tvNewestTaskDetail);
    await(() -> detail.getText().length() > 0);
    // The typed text comes back from the backend with a suffix about empty buckets.
    assertEquals("两桶纯净水(无空桶)", detail.getText().toString());
    assertEquals("待受理", ((TextView) host.findViewById(R.id.tvNewestTaskStatus)).getText().toString());

    host.findViewById(R.id.llNewestTask).performClick();
    Intent next = shadowOf(host).getNextStartedActivity();
    assertEquals(TaskDetailAct.class.getName(), next.getComponent().getClassName());
    // The detail screen receives the newest task's id under the extra "id".
    assertEquals("T20261201", next.getStringExtra("id"));

    // 报事报修 and 生活求助 open the task form as a repair (2) and a help request (6)
    shadowOf(Looper.getMainLooper()).idle();
    host.findViewById(R.id.llRepair).performClick();
    assertEquals(2, shadowOf(host).getNextStartedActivity().getIntExtra("type", 0));
    shadowOf(Looper.getMainLooper()).idle();
    host.findViewById(R.id.llHelp).performClick();
    assertEquals(6, shadowOf(host).getNextStartedActivity().getIntExtra("type", 0));
    } finally {
      shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debounce re-enables on a posted turn
      page.pause().stop().destroy();
    }
  }

  @Test
  public void userOfAProjectWithoutAKeeperAsksForOne() throws Exception {
    // This account's house has no keeper, so the page shows the apply button instead of a keeper.
    signIn("13900000031", "zhou123456");
    org.robolectric.android.controller.ActivityController<ButlerHost> page = Robolectric.buildActivity(ButlerHost.class).setup();
    ButlerHost host = page.get();
    try {
      // the house's project has no keeper (281): the page offers to ask for one
      TextView apply = host.findViewById(R.id.tvNoButlerButton);
      await(() -> host.getString(R.string.auth_warn_no_butler_to_apply).equals(apply.getText().toString()));
      assertEquals(host.getString(R.string.butler_no_butler_affirm_house),
          ((TextView) host.findViewById(R.id.tvNoButlerDetail)).getText().toString());
      apply.performClick();
      // The apply tap ends in a dialog; submitted reads the newest dialog on each poll.
      await(() -> submitted());
      assertEquals(true, submitted());
    } finally {
      shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debounce re-enables on a posted turn
      page.pause().stop().destroy();
    }
  }

  @Test
  @Config(shadows = {HostRadio.Radio.class, HostRadio.Rfcomm.class})
  public void communityDoorOpensOverBluetoothForALetInHouseOnly() throws Exception {
    signIn();
    // At first the door in range answers for a different house, so every attempt fails.
    HostRadio.classicDoorInRange("B-01,01,0001", "H-0202-2002");
    OpenDoorAct door = openFromButlerPage("小区门禁", OpenDoorAct.class);
    try {
      // the radio comes on, the door refuses this house each time the app tries, and the screen gives up
      TextView state = door.findViewById(R.id.tvValidate);
      await(() -> door.getString(R.string.please_walk_closely).equals(state.getText().toString()));
      assertEquals(View.GONE, door.findViewById(R.id.llWholeOpenDoorSuccessTip).getVisibility());
      // Now the door answers for the signed-in house, and a fresh tap on the validate button
      // succeeds.
      HostRadio.classicDoorInRange("B-01,01,0001", "H-0101-1001");
      door.findViewById(R.id.btnValidate).performClick();
      await(() -> door.findViewById(R.id.llWholeOpenDoorSuccessTip).getVisibility() == View.VISIBLE);
      assertEquals(door.getString(R.string.str_open_door_suc), state.getText().toString());
    } finally {
      door.finish();
    }
  }

  @Test
  @Config(shadows = HostRadio.Radio.class)
  public void unitDoorOpensWhenItsBuildingsDoorIsInRange() throws Exception {
    signIn();
    // Only the Radio shadow is set here, so the radio is switched on directly.
    HostRadio.switchOn();
    HostRadio.unitDoorInRange("UNIT-B-02");
    OpenUnitDoorAct door = openFromButlerPage("单元门禁", OpenUnitDoorAct.class);
    try {
      TextView state = door.findViewById(R.id.tvValidate);
      await(() -> door.getString(R.string.open_door_unregister).equals(state.getText().toString()));
      // Moves the in-range unit door to the other building, after which a retap opens it.
      HostRadio.unitDoorInRange("UNIT-B-01");
      door.findViewById(R.id.btnValidate).performClick();
      await(() -> door.getString(R.string.str_open_door_suc).equals(state.getText().toString()));
      assertEquals(View.VISIBLE, door.findViewById(R.id.llWholeOpenDoorSuccessTip).getVisibility());
    } finally {
      door.finish();
    }
  }

  /** Taps the function on the butler page and opens the screen it starts, past its first-use tip. */
  private static <T extends android.app.Activity> T openFromButlerPage(String function, Class<T> screen) throws Exception {
    org.robolectric.android.controller.ActivityController<ButlerHost> page = Robolectric.buildActivity(ButlerHost.class).setup();
    ButlerHost host = page.get();
    ListView services = host.findViewById(R.id.lvService);
    await(() -> services.getAdapter() != null && services.getChildCount() > 0);
    // Finds the function by its shown label under the decor view and fails the test if the helper
    // reports no view was clicked.
    assertTrue(com.aldemex.activity.module.property.bills.PayBillsTest.click(host.getWindow().getDecorView(), function));
    Intent next = shadowOf(host).getNextStartedActivity();
    assertEquals(screen.getName(), next.getComponent().getClassName());
    // Built from the started intent, so the screen gets the extras the butler page put in it.
    T opened = Robolectric.buildActivity(screen, next).setup().get();
    View tip = opened.findViewById(R.id.btn_iKnowIt);
    // isShown is false when the tip or any ancestor is hidden; the tip is tapped only on first
    // use.
    if (tip.isShown()) {
      tip.performClick();
    }
    return opened;
  }

  private static boolean submitted() {
    android.app.Dialog tip = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    // Success means the newest dialog contains the text promising that the keeper will get in
    // touch; find returns null when the text is absent.
    return tip != null && com.aldemex.activity.module.property.bills.PayBillsTest.find(tip.getWindow().getDecorView(), "管家会尽快与你取得联系") != null;
  }

  private void signIn() throws Exception {
    signIn("13800000001", "lin123456");
  }

  private void signIn(String phone, String password) throws Exception {
    // Each sign-in starts from no stored login and the permissions granted, so the launch screen
    // has nothing to ask for.
    com.aldemex.activity.dao.SharedPreferenceDao.getInstance(RuntimeEnvironment.getApplication()).clearLoginInfo();
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
    LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
    // A one-element array lets the lambda keep the intent it pops, because getNextStartedActivity
    // removes it.
    Intent[] next = new Intent[1];
    await(() -> (next[0] = shadowOf(launch).getNextStartedActivity()) != null);
    LoginAct login = Robolectric.buildActivity(LoginAct.class, next[0]).setup().get();
    ((TextView) login.findViewById(R.id.cetUserName)).setText(phone);
    ((TextView) login.findViewById(R.id.cetPwd)).setText(password);
    login.findViewById(R.id.btnLoginNew).performClick();
    // Login is taken as done once LoginAct starts its next screen.
    await(() -> shadowOf(login).getNextStartedActivity() != null);
  }

  private static void await(BooleanSupplier done) throws InterruptedException {
    // At most 300 rounds: each moves the main looper 100 ms on the fake clock and sleeps 50 ms of
    // real time for backend threads, so about 15 s real or 30 s fake in total.
    for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(50);
    }
  }
}

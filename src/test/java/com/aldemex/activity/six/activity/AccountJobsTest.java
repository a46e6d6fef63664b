/*
 * Drives the app's account screens under Robolectric against a backend object started once for the
 * class, and checks both what the screens show and what the backend stored. Each test builds real
 * activities, types into their views, clicks views found by their exact text, then runs the main
 * looper until a condition on the screen, the UserStore singleton or the backend's maps holds. The
 * backend is reached only by reflection: its private maps (users, snsUsers, settings, seed) are
 * read and edited directly to set up cases, and its sentCode method gives the SMS code the app
 * asked for. Before each test the SDK answers and the stored login are cleared, and most tests
 * then log in through one-tap login with a token mapped to a number of their own.
 */
package com.aldemex.activity.six.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;
import com.aldemex.activity.R;
import com.aldemex.activity.module.common.VersionUpdateDialogActivity;
import com.aldemex.activity.module.user.mine.AppAboutAct;
import com.aldemex.activity.module.user.mine.MineFeedbackAct;
import com.aldemex.activity.module.user.mine.MineModifyNickName;
import com.aldemex.activity.module.user.mine.MineModifyPasswordAct;
import com.aldemex.activity.module.user.mine.info.MineInfoActNew;
import com.aldemex.activity.module.user.account.PhoneModifyAct;
import com.aldemex.activity.module.plus.changeAuth.AuthActivity;
import com.aldemex.activity.module.plus.login.RecommendHouseAct;
import com.aldemex.activity.module.plus.setting.PermissionsManage;
import androidx.recyclerview.widget.RecyclerView;
import com.aldemex.activity.module.plus.setting.PersonInfoActivity;
import com.aldemex.activity.module.plus.setting.PerRecommendationAct;
import com.aldemex.activity.module.plus.setting.SettingAct;
import android.widget.CompoundButton;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.aldemex.activity.module.user.mine.NoticeSettingAct;
import com.aldemex.activity.common.widget.CustomSwitch;
import com.aldemex.activity.six.activity.setting.ChangePhoneActivity;
import com.aldemex.activity.six.activity.setting.DeleteAccountActivity;
import com.aldemex.activity.six.activity.setting.DeleteAccountFragment;
import com.aldemex.activity.six.bean.TokenData;
import com.aldemex.activity.six.viewmodel.UserStore;
import com.aldemex.activity.wxapi.WXEntryActivity;
import com.alipay.sdk.app.AuthTask;
import com.aldemex.activity.module.common.qr.QrUtils;
import com.aldemex.activity.module.user.account.KeeperInvitationAct;
import com.aldemex.activity.module.user.mine.PeoplesNewAct;
import com.aldemex.libvanke.data.RxManager;
import com.rich.oauth.core.RichAuth;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Account jobs (J04-J15) through their screens against the stand-in backend (stubs/server). */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
  /**
   * Typed as Object, so every access below goes through reflection. It lives for the whole class,
   * so what one test writes (users, bindings, settings) stays for the next; most tests use a phone
   * number of their own, and the version test restores the value it changes.
   */
  private static Object backend;

  @BeforeClass
  public static void startBackend() throws Exception {
    // Started once before any test; test order never restarts it.
    backend = com.aldemex.activity.TestBackend.start();
  }

  @AfterClass
  public static void stopBackend() throws Exception {
    // The stop method is looked up by name because the field's static type is Object.
    backend.getClass().getMethod("stop").invoke(backend);
  }

  @Before
  public void loggedOut() throws Exception {
    // RichAuth.answerToken and AuthTask.answerOpenId are static answers the login flows read; a
    // value left by a previous test would make this test's login succeed or fail for the wrong
    // reason.
    RichAuth.answerToken = null;
    AuthTask.answerOpenId = null;
    // Dropping the stored user and token makes each test start logged out.
    UserStore.INSTANCE.clearUserData(null, false);
    // Lets the main looper run whatever clearing the user data posted before the test builds
    // screens.
    settle();
  }

  @Test
  public void noticeSettingReplyWithoutDataWhileNoneIsKeptPostsNothing() throws Exception {
    // Passes as long as the reflective call throws nothing: any exception inside onSuccess arrives
    // wrapped in InvocationTargetException and fails the test. setAccessible lets the test build
    // the model and the subscriber (loaded by name, with 1 and false) whatever their constructors'
    // visibility; the reply is a fresh HttpResult with no data set.
    java.lang.reflect.Constructor<com.aldemex.activity.module.AppModel> model = com.aldemex.activity.module.AppModel.class.getDeclaredConstructor();
    model.setAccessible(true);
    Class<?> type = Class.forName("com.aldemex.activity.module.NoticeSettingSubscriber");
    java.lang.reflect.Constructor<?> make = type.getDeclaredConstructor(com.aldemex.activity.module.AppModel.class, int.class, boolean.class);
    make.setAccessible(true);
    java.lang.reflect.Method onSuccess = type.getMethod("onSuccess", com.aldemex.libvanke.net.HttpResult.class);
    onSuccess.setAccessible(true);
    onSuccess.invoke(make.newInstance(model.newInstance(), 1, false), new com.aldemex.libvanke.net.HttpResult<>());
  }

  /** J04: without the operator's token the app's own message shows; with it, the backend logs in. */
  @Test
  public void oneTapLoginUsesTheOperatorsToken() throws Exception {
    // RichAuth.answerToken is still null from loggedOut, so the one-tap flow gets no token: the
    // failure toast must show and no token be stored.
    LoginActivity activity = oneTap();
    await(() -> "登录失败".equals(toast()));
    assertEquals("登录失败", toast());
    assertNull(UserStore.INSTANCE.getUserToken());

    // No carrierToken call is made here, so the expected user 1001 rests on a mapping for this
    // token already in the backend's data.
    RichAuth.answerToken = "carrier-token-13800000001";
    LoginActivity again = oneTap();
    await(() -> UserStore.INSTANCE.getUserToken() != null);
    assertEquals("1001", UserStore.INSTANCE.getUserToken().getUserID());
    // Peeking does not consume the intent, so the assertion below still reads it with
    // getNextStartedActivity.
    await(() -> shadowOf(again).peekNextStartedActivity() != null);
    assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
  }

  /** J05: an unknown WeChat account goes to the phone step; the SMS code binds it and logs in. */
  @Test
  public void unknownWechatAccountBindsThePhoneAndLogsIn() throws Exception {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    // The WeChat answer arrives while the login screen exists, so that screen can move to the
    // phone step.
    wechatAnswers("wx-code-7");
    await(() -> login.findViewById(R.id.btn_next) != null);
    // At the phone step the account is not yet logged in.
    assertNull(UserStore.INSTANCE.getUserToken());

    ((CheckBox) login.findViewById(R.id.check_box)).setChecked(true);
    ((TextView) login.findViewById(R.id.phoneEdit)).setText("13900000045");
    // Sends the SMS code request; countBtn appearing marks the code step.
    login.findViewById(R.id.btn_next).performClick();
    await(() -> login.findViewById(R.id.countBtn) != null);
    ((TextView) login.findViewById(R.id.phoneEdit)).setText(sentCode("13900000045"));
    // The code was typed into the same phoneEdit id, which the code step reuses; no button is
    // clicked, so typing the code alone has to submit it.
    await(() -> UserStore.INSTANCE.getUserToken() != null);
    assertEquals(String.valueOf(user("13900000045").get("id")), UserStore.INSTANCE.getUserToken().getUserID());
    // The binding is kept under the key "wechat:" plus the WeChat code, pointing at the phone
    // number.
    assertEquals("13900000045", ((Map<?, ?>) field("snsUsers")).get("wechat:wx-code-7"));
  }

  /** J05: without the Alipay app the page says so; with it, a cancelled sign-in fails, an authorised one logs in. */
  @Test
  @SuppressWarnings("unchecked")
  public void alipayLoginNeedsTheAppAndItsAnswer() throws Exception {
    // Without the payment app's package installed, the attempt stops at the toast.
    LoginActivity login = alipay();
    await(() -> "检测到未安装支付宝，请选择其他登录方式".equals(toast()));
    assertEquals("检测到未安装支付宝，请选择其他登录方式", toast());
    // Installing a package by that name through the shadow PackageManager makes the installed
    // check pass on the next attempt.
    android.content.pm.PackageInfo app = new android.content.pm.PackageInfo();
    app.packageName = "com.eg.android.AlipayGphone";
    shadowOf(login.getPackageManager()).installPackage(app);
    // AuthTask.answerOpenId is still null, so this attempt is refused and no token is stored.
    alipay();
    await(() -> "授权失败".equals(toast()));
    assertEquals("授权失败", toast());
    assertNull(UserStore.INSTANCE.getUserToken());

    ((Map<String, String>) field("snsUsers")).put("alipayApp:ali-open-5", "13800000001");
    AuthTask.answerOpenId = "ali-open-5";
    alipay();
    await(() -> UserStore.INSTANCE.getUserToken() != null);
    assertEquals("1001", UserStore.INSTANCE.getUserToken().getUserID());
  }

  /** A keeper's invitation QR code opens its page; another number's invitation is refused, one's own binds the house. */
  @Test
  public void keeperInvitationIsAcceptedByTheInvitedNumber() throws Exception {
    logIn("13800000001");
    UserStore.INSTANCE.loadUserInfo(null); // as the drawer does when it opens
    // The loaded user must be in the live data before the scan, so the invitation page has the
    // logged-in number to go by.
    await(() -> UserStore.INSTANCE.getViewModel().getUserLiveData().getValue() != null);
    // This invitation names a different number, which the page shows in phone_tv.
    KeeperInvitationAct other = keeperInvitation("K-30022");
    await(() -> "13900000081".equals(((TextView) other.findViewById(R.id.phone_tv)).getText().toString()));
    tap(other, "接受");
    // Accepting it opens the mismatch dialog instead of binding.
    assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "当前登录手机号和邀请手机号不一致，请重新登录"));
    assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消"));
    // After cancelling, the backend's record for the logged-in number still lacks that
    // invitation's house.
    assertFalse(user("13800000001").get("houses").toString().contains("H-0102-2001"));

    // This invitation is for the logged-in number; accepting it adds its house to the user's
    // houses and then opens PeoplesNewAct.
    KeeperInvitationAct mine = keeperInvitation("K-30021");
    await(() -> ((TextView) mine.findViewById(R.id.content_tv)).getText().toString().contains("王管家"));
    assertEquals("滨海花园1栋1单元1002", ((TextView) mine.findViewById(R.id.house_name_tv)).getText().toString());
    tap(mine, "接受");
    await(() -> user("13800000001").get("houses").toString().contains("H-0101-1002"));
    assertTrue(user("13800000001").get("houses").toString().contains("H-0101-1002"));
    await(() -> shadowOf(mine).peekNextStartedActivity() != null);
    assertEquals(PeoplesNewAct.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
  }

  /** J07: a new number is registered by the SMS code sent to it; a wrong code shows the backend's error. */
  @Test
  public void newNumberRegistersWithItsSmsCode() throws Exception {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    // Opens the sheet of other login methods; its phone entry leads to the phone step.
    login.findViewById(R.id.otherLoginLayout).performClick();
    settle();
    click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "手机号");
    await(() -> login.findViewById(R.id.btn_next) != null);
    ((CheckBox) login.findViewById(R.id.check_box)).setChecked(true);
    ((TextView) login.findViewById(R.id.phoneEdit)).setText("13900000046");
    login.findViewById(R.id.btn_next).performClick();
    await(() -> login.findViewById(R.id.countBtn) != null);
    // Sending the code alone makes no user: only the right code registers the number.
    assertNull(user("13900000046"));

    ((TextView) login.findViewById(R.id.phoneEdit)).setText("000000");
    // A wrong six-digit code gets the backend's error toast and stores no token.
    await(() -> "验证码错误".equals(toast()));
    assertNull(UserStore.INSTANCE.getUserToken());
    ((TextView) login.findViewById(R.id.phoneEdit)).setText(sentCode("13900000046"));
    await(() -> UserStore.INSTANCE.getUserToken() != null);
    // The token's user id must equal the id the backend gave the new record.
    assertEquals(String.valueOf(user("13900000046").get("id")), UserStore.INSTANCE.getUserToken().getUserID());
  }

  /** J07 (older login page, after registering): the houses whose owner on record has the number are offered and bound. */
  @Test
  public void recommendedHouseIsBoundAsMain() throws Exception {
    // After logging in, RecommendHouseAct lists the houses the backend offers for that number.
    logIn("13900000009");
    RecommendHouseAct activity = Robolectric.buildActivity(RecommendHouseAct.class).setup().get();
    // Both parts are needed: the list view may not exist yet, and its adapter fills only after the
    // reply, so the wait ends at exactly one house.
    await(() -> activity.findViewById(R.id.rv_house) != null
        && ((RecyclerView) activity.findViewById(R.id.rv_house)).getAdapter().getItemCount() == 1);
    tap(activity, "确认");
    // The page finishes once the backend has taken the confirmation.
    await(activity::isFinishing);
    // The single offered house is both the only house and the main one.
    assertEquals(List.of("H-0102-2001"), user("13900000009").get("houses"));
    assertEquals("H-0102-2001", user("13900000009").get("mainHouse"));
  }

  /** J08: the new login password must be typed twice alike; the backend then keeps it for logging in. */
  @Test
  public void loginPasswordIsChanged() throws Exception {
    logIn("13900000047");
    // The old password is put into the backend's seed before the screen opens, so the old-password
    // field has something to match.
    passwords().put("13900000047", "old12345");
    MineModifyPasswordAct activity = Robolectric.buildActivity(MineModifyPasswordAct.class).setup().get();
    ((TextView) activity.findViewById(R.id.etModifyOldPwd)).setText("old12345");
    ((TextView) activity.findViewById(R.id.etModifyNewPwd1)).setText("new12345");
    ((TextView) activity.findViewById(R.id.etModifyNewPwd2)).setText("new54321");
    tap(activity, "提交");
    // Read right after the tap (which only settles) with no await: the mismatch is refused by the
    // screen itself.
    assertEquals("两次输入的新密码不一致", toast());

    ((TextView) activity.findViewById(R.id.etModifyNewPwd2)).setText("new12345");
    tap(activity, "提交");
    await(activity::isFinishing);
    // The backend now holds the new password under the number.
    assertEquals("new12345", passwords().get("13900000047"));
  }

  /** J06: WeChat's answer on the bind screen binds the account; unbinding removes it. */
  @Test
  public void wechatIsBoundAndUnboundOnTheBindScreen() throws Exception {
    logIn("13900000041");
    UserBingActivity bind = Robolectric.buildActivity(UserBingActivity.class).setup().get();
    // The WeChat answer arrives while the bind screen is open and the user is logged in; the
    // backend then holds one binding for the number.
    wechatAnswers("wx-code-8");
    await(() -> bindings("13900000041").size() == 1);
    // The provider is the key's part before the colon, as bindings() cuts it.
    assertEquals("wechat", bindings("13900000041").get(0).get("provider"));

    // deletedBind is called directly rather than through a view.
    bind.deletedBind(com.aldemex.activity.six.bean.ProviderEnum.WECHAT);
    await(() -> bindings("13900000041").isEmpty());
    assertTrue(bindings("13900000041").isEmpty());
    settle(); // the app takes the reply and closes the shared loading dialog before the next test
  }

  /** A screen asking for the loading dialog while another screen's is up gets one on its own window. */
  @Test
  public void loadingDialogOfASecondScreenIsBuiltOnThatScreen() {
    // Two screens each ask for the loading dialog; the latest dialog's context wraps the second
    // screen, showing it was built on that screen rather than reused from the first.
    SettingActivity first = Robolectric.buildActivity(SettingActivity.class).setup().get();
    first.showLoading("请求网络中");
    SettingActivity second = Robolectric.buildActivity(SettingActivity.class).setup().get();
    second.showLoading("请求网络中");
    android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    // The dialog's context is a ContextWrapper, so its base context is what names the owning
    // screen.
    assertEquals(second, ((android.content.ContextWrapper) shown.getContext()).getBaseContext());
    second.dismissLoading();
  }

  /** J09: a code to the current number, then the new number and its code: the backend moves the account. */
  @Test
  public void phoneNumberIsChanged() throws Exception {
    // The code to the current number is sent as the screen opens.
    logIn("13900000050");
    UserStore.INSTANCE.loadUserInfo(null); // as the settings screen has it
    await(() -> UserStore.INSTANCE.getViewModel().getUserLiveData().getValue() != null);
    ChangePhoneActivity activity = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
    // the code is typed once the app took the send's reply (it tells where the code went)
    await(() -> shows(activity.getWindow().getDecorView(), sentTo("13900000050")));
    ((TextView) activity.findViewById(R.id.phoneEdit)).setText(sentCode("13900000050"));
    // After the first code, the new-number step with btn_next appears.
    await(() -> activity.findViewById(R.id.btn_next) != null);
    ((TextView) activity.findViewById(R.id.phoneEdit)).setText("13900000051");
    activity.findViewById(R.id.btn_next).performClick();
    // The second code goes to the new number, and the screen says where it went.
    await(() -> shows(activity.getWindow().getDecorView(), sentTo("13900000051")));
    ((TextView) activity.findViewById(R.id.phoneEdit)).setText(sentCode("13900000051"));
    // The backend's record now sits under the new number.
    await(() -> user("13900000051") != null);
    await(activity::isFinishing); // the app took the reply: it loads the user again
    assertEquals("更换成功", toast());
    // Lets the reload of the user finish before the token is read.
    settle();
    // The old number has no record left, and the token's user id matches the moved record's id.
    assertNull(user("13900000050"));
    assertEquals(String.valueOf(user("13900000051").get("id")), UserStore.INSTANCE.getUserToken().getUserID());
  }

  /** J10: deleting the account removes the user, clears the token and opens the login page. */
  @Test
  public void deletingTheAccountLogsOut() throws Exception {
    logIn("13900000042");
    DeleteAccountActivity activity = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
    // Settling first lets the fragments attach before they are looked up.
    settle();
    // DeleteAccountFragment is a child of the activity's first fragment, so it is found among that
    // fragment's child fragments.
    DeleteAccountFragment fragment = find(activity.getSupportFragmentManager().getFragments().get(0)
        .getChildFragmentManager().getFragments(), DeleteAccountFragment.class);
    // deleteAccount is called directly, not through a view.
    fragment.deleteAccount();
    await(() -> UserStore.INSTANCE.getUserToken() == null);

    assertNull(UserStore.INSTANCE.getUserToken());
    assertNull(user("13900000042"));
    // The login page is started through the application, possibly after other screens, so started
    // intents are drained until one names LoginActivity; next stays null if none did.
    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
      next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
    assertNotNull("the login page opens", next);
  }

  /** Account deletion's reason page: the last reason, 其他原因, sends the text typed under it, not its label. */
  @Test
  public void typedDeletionReasonIsSent() throws Exception {
    com.aldemex.activity.module.user.mine.AccountDeleteSubmitActivity page =
        Robolectric.buildActivity(com.aldemex.activity.module.user.mine.AccountDeleteSubmitActivity.class).setup().get();
    settle();
    // The last reason is picked by its index, size - 1 (with five reasons, index 4), with no row
    // view.
    page.onItemSelected(page.adapter, null, page.adapter.getData().size() - 1);
    page.reasonEdit.getAreaEt().setText("换了新手机号");
    // getSelectedReason returns the typed text, not the item's label.
    assertEquals("换了新手机号", page.getSelectedReason());
  }

  /** J11: the identity check before changing the phone takes the account's password: a wrong one is refused. */
  @Test
  public void identityIsCheckedByPassword() throws Exception {
    logIn("13900000049");
    passwords().put("13900000049", "pass1234");
    // The test waits for ZZEContext's user info before opening the check, as the app has it after
    // a real login.
    UserStore.INSTANCE.loadOldData(); // as the main screen does after login
    await(() -> com.aldemex.activity.module.ZZEContext.getInstance().getUserInfo() != null);
    AuthActivity activity = Robolectric.buildActivity(AuthActivity.class).setup().get();
    settle();
    // btn then layout_pwd choose the password way of checking, each followed by a settle for the
    // screen to change.
    activity.findViewById(R.id.btn).performClick();
    settle();
    activity.findViewById(R.id.layout_pwd).performClick();
    settle();
    // The password field is the first EditText found under tips_et.
    TextView password = findView(activity.findViewById(R.id.tips_et), android.widget.EditText.class);
    password.setText("wrong123");
    activity.findViewById(R.id.btn_next).performClick();
    // A wrong password gets the refusal toast and no next screen is asserted.
    await(() -> "密码错误".equals(toast()));
    assertEquals("密码错误", toast());

    password.setText("pass1234");
    activity.findViewById(R.id.btn_next).performClick();
    // Several screens may start in turn, so each started intent is recorded.
    List<String> opened = new java.util.ArrayList<>();
    await(() -> {
      Intent next = shadowOf(activity).getNextStartedActivity();
      // ArrayList.add always returns true, so it only records; the result rests on whether
      // PhoneModifyAct is among the screens seen so far.
      return next != null && opened.add(next.getComponent().getClassName()) && opened.contains(PhoneModifyAct.class.getName());
    });
    assertTrue(opened.contains(PhoneModifyAct.class.getName()));
  }

  /** J12: the picture the photo picker hands back is uploaded and kept as the avatar. */
  @Test
  public void avatarFromThePickedPictureIsKept() throws Exception {
    logIn("13900000048");
    // Both read permissions are granted so the picker path meets no permission request on either
    // the older or the newer media permission.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.READ_MEDIA_IMAGES);
    MineInfoActNew activity = Robolectric.buildActivity(MineInfoActNew.class).setup().get();
    // The avatar row opens a dialog whose picture entry opens the selector.
    activity.findViewById(R.id.avatar_ll).performClick();
    settle();
    assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "选取照片"));
    settle();
    java.util.ArrayList<LocalMedia> picked = new java.util.ArrayList<>();
    // The picked item is built from a picture file in the app's resources, with its sandbox path
    // set to the same path so either path the app uploads points at a readable file.
    picked.add(LocalMedia.generateLocalMedia(activity, new java.io.File("src/main/res/mipmap-xxhdpi/addpic_id.png").getAbsolutePath()));
    picked.get(0).setSandboxPath(picked.get(0).getPath());
    // Hands the list to the selector's result listener, as the picker does once a picture is
    // chosen.
    SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
    await(() -> user("13900000048").get("avatar") != null);
    String url = String.valueOf(user("13900000048").get("avatar"));
    // The backend keeps an address ending in the uploaded file's name.
    assertTrue(url.endsWith("/addpic_id.png"));
    // the address handed out serves the picture back (the avatar's image request)
    try (java.io.InputStream in = new java.net.URL(url).openStream()) {
      // The address must return exactly the resource file's bytes, so the whole upload was kept
      // and served.
      assertArrayEquals(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/main/res/mipmap-xxhdpi/addpic_id.png")),
          in.readAllBytes());
    }
  }

  /** J12: the nickname typed is kept by the backend; an empty one is refused by the screen. */
  @Test
  public void nicknameIsSavedAndEmptyIsRefused() throws Exception {
    logIn("13900000043");
    MineModifyNickName activity = Robolectric.buildActivity(MineModifyNickName.class).setup().get();
    // Submitting with the field empty is refused by the screen.
    tap(activity, "提交");
    await(() -> "请填写昵称".equals(toast()));
    assertEquals("请填写昵称", toast());

    ((TextView) activity.findViewById(R.id.etNickName)).setText("小区老王");
    tap(activity, "提交");
    await(activity::isFinishing);
    // The backend keeps the typed nickname for the number.
    assertEquals("小区老王", user("13900000043").get("nickname"));
  }

  /** J13: the notice groups are listed, and a switch flipped is shown again on reopening. */
  @Test
  public void noticeSwitchIsKept() throws Exception {
    logIn("13900000044");
    NoticeSettingAct first = Robolectric.buildActivity(NoticeSettingAct.class).setup().get();
    // rows returns -1 until the list exists, so the wait ends at three groups.
    await(() -> rows(first) == 3);
    androidx.recyclerview.widget.RecyclerView list = first.findViewById(R.id.recycler_settings);
    // RecyclerView creates its rows only when laid out; measuring with 0 (unspecified) and a 720
    // by 1280 layout makes getChildAt(0) the first row.
    list.measure(0, 0);
    list.layout(0, 0, 720, 1280);
    CustomSwitch row = list.getChildAt(0).findViewById(R.id.setting_switch);
    // The first group starts off for this number.
    assertFalse(row.isChecked());
    row.performClick();
    // Waiting rather than asserting lets the switch turn on after a reply instead of at once.
    await(row::isChecked);
    first.finish();

    // A fresh screen, so a checked first row comes from kept state, not from the first screen's
    // views.
    NoticeSettingAct again = Robolectric.buildActivity(NoticeSettingAct.class).setup().get();
    await(() -> rows(again) == 3);
    androidx.recyclerview.widget.RecyclerView kept = again.findViewById(R.id.recycler_settings);
    kept.measure(0, 0);
    kept.layout(0, 0, 720, 1280);
    assertTrue(((CustomSwitch) kept.getChildAt(0).findViewById(R.id.setting_switch)).isChecked());
  }

  /** J13: the personalised-recommendation switch (a row of SettingAct) starts on and keeps the user's choice. */
  @Test
  public void recommendationSwitchIsKept() throws Exception {
    logIn("13900000058");
    SettingAct settings = Robolectric.buildActivity(SettingAct.class).setup().get();
    // The row exists only once the houses arrive.
    await(() -> settings.findViewById(R.id.item_per_recommendation) != null); // the page shows once the houses come
    settings.findViewById(R.id.item_per_recommendation).performClick();
    // The intent that row starts is reused to build both instances below.
    Intent opened = shadowOf(settings).getNextStartedActivity();
    PerRecommendationAct first = Robolectric.buildActivity(PerRecommendationAct.class, opened).setup().get();
    CompoundButton box = first.findViewById(R.id.selected_recommendation_switch);
    // The switch starts on.
    assertTrue(box.isChecked());
    box.performClick();
    // Lets the turned-off choice be saved before the screen closes.
    settle();
    first.finish();

    PerRecommendationAct again = Robolectric.buildActivity(PerRecommendationAct.class, opened).setup().get();
    // The new instance shows the choice kept from the first.
    assertFalse(((CompoundButton) again.findViewById(R.id.selected_recommendation_switch)).isChecked());
  }

  /** J13: personal information is sent to an e-mail address after an SMS check, once per week. */
  @Test
  public void personalInfoDownloadIsRequestedOnce() throws Exception {
    logIn("13900000057");
    UserStore.INSTANCE.loadOldData(); // as the main screen does after login: the code goes to the user's number
    await(() -> com.aldemex.activity.module.ZZEContext.getInstance().getUserInfo() != null);
    PersonInfoActivity activity = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
    ((TextView) activity.findViewById(R.id.email_input)).setText("lin@example");
    tap(activity, "确认");
    // An address with no dot after the at sign is refused by the screen at once, with no await.
    assertEquals("请输入正确的邮箱地址", toast());
    ((TextView) activity.findViewById(R.id.email_input)).setText("lin@example.com");
    tap(activity, "确认");
    // A valid address brings a confirmation dialog first.
    await(() -> ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认正确"));
    assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认正确"));
    // Confirming opens the code dialog, whose button requests the SMS code.
    await(() -> shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "获取验证码"));
    View codeDialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    assertTrue(click(codeDialog, "获取验证码"));
    // sentCode is null until the backend has sent a code to this number.
    await(() -> sentCode("13900000057") != null);
    TextView countdown = codeDialog.findViewById(R.id.code_text); // counts down once the reply, read as HttpResultNew<Void>, is taken
    // The button text changes only once the send reply has been taken.
    await(() -> !"获取验证码".contentEquals(countdown.getText()));
    assertFalse("获取验证码".contentEquals(countdown.getText()));
    ((TextView) codeDialog.findViewById(R.id.code_edit)).setText(sentCode("13900000057"));
    // Confirming with the right code makes the backend keep the request, with its address, in the
    // user's record.
    assertTrue(click(codeDialog, "确认"));
    await(() -> user("13900000057").get("emailRequest") != null);
    assertEquals("lin@example.com", ((Map<?, ?>) user("13900000057").get("emailRequest")).get("email"));

    // A second request from the same user, even to another address, disables the button and shows
    // a toast starting with the given prefix.
    PersonInfoActivity again = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
    ((TextView) again.findViewById(R.id.email_input)).setText("other@example.com");
    tap(again, "确认");
    await(() -> !again.findViewById(R.id.confirm_btn).isEnabled());
    assertTrue(toast().startsWith("您已提交过申请"));
  }

  /** J13: a permission row opens the system's settings page of this app. */
  @Test
  public void permissionRowOpensTheAppsSettings() throws Exception {
    PermissionsManage activity = Robolectric.buildActivity(PermissionsManage.class).setup().get();
    tap(activity, "相机");
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
    // The data is "package:" plus this app's package name, so the details page opens for this app.
    assertEquals("package:" + activity.getPackageName(), started.getDataString());
  }

  /** J14: an update dialog opens only when the backend's latest version is newer. */
  @Test
  public void aboutOffersAnUpdateOnlyForANewerVersion() throws Exception {
    AppAboutAct same = Robolectric.buildActivity(AppAboutAct.class).setup().get();
    settle();
    // With the backend's default latest version, no update screen starts.
    assertNull(shadowOf(same).getNextStartedActivity());

    // Raising latestVersionCode makes the backend report a newer version; the finally block puts
    // 1L back so later tests on the shared backend see the same value even if an assertion fails.
    settings().put("latestVersionCode", 2L);
    try {
      AppAboutAct older = Robolectric.buildActivity(AppAboutAct.class).setup().get();
      await(() -> shadowOf(older).peekNextStartedActivity() != null);
      assertEquals(VersionUpdateDialogActivity.class.getName(),
          shadowOf(older).getNextStartedActivity().getComponent().getClassName());
    } finally {
      settings().put("latestVersionCode", 1L);
    }
  }

  /** J15: a short text is refused by the screen; a full one is kept by the backend. */
  @Test
  public void feedbackIsSentAndKept() throws Exception {
    logIn("13900000044");
    MineFeedbackAct activity = Robolectric.buildActivity(MineFeedbackAct.class).setup().get();
    // The secret toggle is the first CompoundButton under the secret view.
    findView(activity.findViewById(R.id.secret), android.widget.CompoundButton.class).performClick();
    TextView content = findView(activity.findViewById(R.id.etMineFeedback), android.widget.EditText.class);
    content.setText("电梯坏了");
    tap(activity, "提交");
    // The short text keeps the screen open: the screen refuses it itself.
    assertFalse(activity.isFinishing());

    content.setText("二号楼电梯这两天经常停在三楼不动");
    tap(activity, "提交");
    await(activity::isFinishing);
    @SuppressWarnings("unchecked")
    List<Map<String, Object>> kept = (List<Map<String, Object>>) seed().get("feedback");
    // The backend appends feedback, so the sent text is the list's last entry.
    assertEquals("二号楼电梯这两天经常停在三楼不动", kept.get(kept.size() - 1).get("content"));
  }

  // ---- the user's part and the host's part ----

  /** The camera sees a keeper's invitation QR code: the scan result goes through QrUtils, which opens the page. */
  private static KeeperInvitationAct keeperInvitation(String code) throws Exception {
    // Drains intents earlier screens started on the application, so the peek after the scan sees
    // only the one the scan started.
    while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
      // the screens opened before
    }
    // The scan text's category and code parameters pick the keeper invitation; it is handled with
    // the application context and a new RxManager.
    QrUtils.handleQrScanResult(RuntimeEnvironment.getApplication(), new RxManager(),
        "https://app.example/qr?category=keeper_invite&code=" + code, null);
    await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(KeeperInvitationAct.class.getName(), page.getComponent().getClassName());
    // The page is built from the exact intent the scan started, so it carries the invitation code.
    return Robolectric.buildActivity(KeeperInvitationAct.class, page).setup().get();
  }

  /** The login screen, "其他登录", then "支付宝" in the sheet, and "同意并继续" in the agreement dialog. */
  private static LoginActivity alipay() throws Exception {
    LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    activity.findViewById(R.id.otherLoginLayout).performClick();
    settle();
    // The click's result is not checked; the agreement button's assertion below fails the helper
    // if the sheet did not lead on.
    click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付宝");
    settle();
    assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意并继续"));
    settle();
    return activity;
  }

  /** The login screen, "其他登录", then "本机号码一键登录" in the sheet, the agreement accepted. */
  private static LoginActivity oneTap() throws Exception {
    // Returns right after choosing one-tap; callers wait for the toast or the token themselves.
    LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    activity.findViewById(R.id.otherLoginLayout).performClick();
    settle();
    click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "本机号码一键登录");
    settle();
    return activity;
  }

  /** Logs a phone number in through one-tap login, the operator naming that number. */
  private static void logIn(String phone) throws Exception {
    // Maps "unify:carrier-token-" plus the number to that number in the backend, so the one-tap
    // token logs in as it.
    carrierToken("carrier-token-" + phone, phone);
    RichAuth.answerToken = "carrier-token-" + phone;
    oneTap();
    // Waits up to await's limit; the assertion below fails if no token came.
    await(() -> UserStore.INSTANCE.getUserToken() != null);
    TokenData token = UserStore.INSTANCE.getUserToken();
    assertNotNull(token);
    // Cleared so a later one-tap in the same test does not log in again with this token.
    RichAuth.answerToken = null;
  }

  /** WeChat hands its sign-in answer to the app's WXEntryActivity (the SDK calls onResp). */
  private static void wechatAnswers(String code) throws Exception {
    // Only created, not set up, so onResp runs without the activity's lifecycle; errCode 0 marks
    // success and the code is what the backend binds.
    WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).get();
    SendAuth.Resp resp = new SendAuth.Resp();
    resp.errCode = 0;
    resp.code = code;
    entry.onResp(resp);
    settle();
  }

  private static int rows(Activity activity) {
    androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.recycler_settings);
    // -1 while the list is missing, so waiting callers keep polling instead of failing on null.
    return list == null ? -1 : list.getAdapter().getItemCount();
  }

  private static String sentTo(String phone) {
    // The masked number between fixed parts must match the screen's text exactly, as shows()
    // compares whole texts.
    return "已发送到" + com.aldemex.libvanke.util.StrUtil.maskPhone(phone) + "，6位数字";
  }

  private static String sentCode(String phone) {
    try {
      // Returns the code the backend last sent to that number, or null before any was sent.
      return (String) backend.getClass().getMethod("sentCode", String.class).invoke(backend, phone);
    } catch (ReflectiveOperationException e) {
      // Turned into an AssertionError so callers and lambdas need not declare reflective
      // exceptions.
      throw new AssertionError(e);
    }
  }

  @SuppressWarnings("unchecked")
  private static void carrierToken(String token, String phone) throws Exception {
    ((Map<String, String>) field("snsUsers")).put("unify:" + token, phone);
  }

  @SuppressWarnings("unchecked")
  private static Map<String, Object> user(String phone) {
    // Null for a number with no record, which tests use to check a record is gone or not yet made.
    return ((Map<String, Map<String, Object>>) field("users")).get(phone);
  }

  @SuppressWarnings("unchecked")
  private static List<Map<String, Object>> bindings(String phone) {
    // Turns each snsUsers key pointing at the number into its provider, the part before the first
    // colon: "wechat:wx-code-8" gives "wechat". One-tap "unify:" keys are skipped, so only account
    // bindings count.
    List<Map<String, Object>> r = new java.util.ArrayList<>();
    ((Map<String, String>) field("snsUsers")).forEach((k, v) -> {
      if (v.equals(phone) && !k.startsWith("unify:")) {
        r.add(Map.of("provider", k.substring(0, k.indexOf(':'))));
      }
    });
    return r;
  }

  @SuppressWarnings("unchecked")
  private static Map<String, Object> passwords() throws Exception {
    // The old passwords live in the backend's seed under "oldPasswords", keyed by phone number.
    return (Map<String, Object>) seed().get("oldPasswords");
  }

  @SuppressWarnings("unchecked")
  private static Map<String, Object> settings() throws Exception {
    // The backend's settings map; the version test changes and restores it.
    return (Map<String, Object>) field("settings");
  }

  @SuppressWarnings("unchecked")
  private static Map<String, Object> seed() throws Exception {
    // The seed map, holding old passwords and the feedback list.
    return (Map<String, Object>) field("seed");
  }

  private static Object field(String name) {
    try {
      // getDeclaredField finds only fields declared on the backend's own class, private ones
      // included through setAccessible.
      java.lang.reflect.Field f = backend.getClass().getDeclaredField(name);
      f.setAccessible(true);
      return f.get(backend);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  /**
   * Returns the first item of that type in list order, and fails the test if none is.
   */
  private static <T> T find(List<?> items, Class<T> type) {
    for (Object item : items) {
      if (type.isInstance(item)) {
        return type.cast(item);
      }
    }
    throw new AssertionError("no " + type.getSimpleName());
  }

  /**
   * Depth first, the root included: the first match in child order wins, and null means none.
   */
  private static <T extends View> T findView(View view, Class<T> type) {
    if (type.isInstance(view)) {
      return type.cast(view);
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = findView(((ViewGroup) view).getChildAt(i), type);
      if (found != null) {
        return type.cast(found);
      }
    }
    return null;
  }

  /**
   * Fails with the text when no view showing exactly it was clicked, then settles.
   */
  private static void tap(Activity activity, String text) throws Exception {
    assertTrue("no view shows " + text, click(activity.getWindow().getDecorView(), text));
    settle();
  }

  /** The latest toast's text (the app's toasts draw their text in their own view). */
  private static String toast() {
    // Null when no toast has shown in this test.
    Toast toast = ShadowToast.getLatestToast();
    if (toast == null) {
      return null;
    }
    String text = ShadowToast.getTextOfLatestToast();
    // Falls back to the first TextView in the toast's own view when the shadow holds no text.
    return text != null && !text.isEmpty() ? text : text(toast.getView());
  }

  /**
   * Depth first: the first TextView's text, even an empty one, or null when there is none.
   */
  private static String text(View view) {
    if (view instanceof TextView) {
      return ((TextView) view).getText().toString();
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      String text = text(((ViewGroup) view).getChildAt(i));
      if (text != null) {
        return text;
      }
    }
    return null;
  }

  private static boolean shows(View view, String text) {
    // Only whole-text equality counts; the search stops at the first match.
    boolean found = view instanceof TextView && text.equals(((TextView) view).getText().toString());
    for (int i = 0; !found && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      found = shows(((ViewGroup) view).getChildAt(i), text);
    }
    return found;
  }

  private static boolean click(View view, String text) {
    // On a TextView with exactly this text, it climbs to the nearest clickable ancestor, so a
    // label inside a clickable row clicks the row.
    if (view instanceof TextView && Objects.equals(text, ((TextView) view).getText().toString())) {
      while (!view.isClickable()) {
        view = (View) view.getParent();
      }
      return view.performClick();
    }
    // Children are tried in order and the search stops at the first click made.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      if (click(((ViewGroup) view).getChildAt(i), text)) {
        return true;
      }
    }
    return false;
  }

  private static void settle() throws InterruptedException {
    // Never done, so it always runs at least 15 rounds and at least 1.5 seconds of real time.
    await(() -> false, 15);
  }

  private static void await(BooleanSupplier done) throws InterruptedException {
    // Up to 200 rounds and at least 20 seconds; it returns without failing, so the assertion after
    // it reports a timeout.
    await(done, 200);
  }

  /** Runs the main looper (and gives the network threads time) until done, 100 ms a round. */
  private static void await(BooleanSupplier done, int rounds) throws InterruptedException {
    // a busy machine answers late: the rounds last at least their own length in real time
    long end = System.currentTimeMillis() + rounds * 100L;
    // The loop goes on while either the round count or the real-time limit is unmet and the
    // condition is false: with 200 rounds of 100 ms idled and 20 ms slept, 200 rounds take at
    // least 4 seconds, so the 20-second limit usually ends it.
    for (int i = 0; (i < rounds || System.currentTimeMillis() < end) && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      // The real sleep gives background network threads time to answer before the next round.
      Thread.sleep(20);
    }
  }
}

package com.aldemex.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app under Robolectric the way Android does: the Application named by the manifest is
 * created (its onCreate runs), the manifest's launcher activity is launched, and each activity that
 * a screen starts is followed. For every screen it prints the class, its visible texts and a new
 * toast, and writes a PNG under target/screens. It plays the host's part only.
 *
 * <p>Run: {@code mvn test -Dtest=StartApp} ; one screen: {@code -Dstart.activity=a.b.C
 * -Dstart.extras="key=value;key2=value2"}; {@code -Dstart.wait=5} seconds of looper time a screen;
 * {@code -Dstart.backend=stubs/server/seed.json} starts the stand-in backend first; {@code
 * -Dstart.steps=".."} walks on through the screens as a user would (see perform).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-mdpi", shadows = {HostRadio.DoorGatt.class, HostRadio.Radio.class, HostRadio.Rfcomm.class})
public class StartApp {
  private static final int MAX_SCREENS = 30;

  @Test
  public void start() throws Exception {
    String seed = System.getProperty("start.backend", "");
    if (!seed.isEmpty()) {
      // the stand-in backend (stubs/server), loaded outside Robolectric's sandbox like a server
      backend = Class.forName("server.Backend", true, ClassLoader.getSystemClassLoader())
          .getMethod("start", String.class).invoke(null, seed);
    }
    List<String> steps = new ArrayList<>();
    for (String step : System.getProperty("start.steps", "").split(";")) {
      if (!step.trim().isEmpty()) {
        steps.add(step.trim());
      }
    }
    Application app = RuntimeEnvironment.getApplication();
    // animations run at their own pace, as on a device
    android.animation.ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(null, 1f);
    // the user allows the permissions the app asks for (those its manifest requests)
    String[] asked = app.getPackageManager()
        .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
    if (asked != null) {
      shadowOf(app).grantPermissions(asked);
    }
    System.out.println("== Application: " + app.getClass().getName());
    String name = System.getProperty("start.activity", "");
    Intent intent;
    if (name.isEmpty()) {
      intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
      if (intent == null) {
        throw new AssertionError("the manifest names no launcher activity");
      }
    } else {
      intent = new Intent().setClassName(app, name);
      for (String pair : System.getProperty("start.extras", "").split(";")) {
        int eq = pair.indexOf('=');
        if (eq > 0) {
          intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
        }
      }
    }
    long wait = Long.parseLong(System.getProperty("start.wait", "5"));
    File dir = new File("target/screens");
    dir.mkdirs();
    // the screens below the shown one, as the back stack holds them
    java.util.Deque<org.robolectric.android.controller.ActivityController<? extends Activity>> below =
        new java.util.ArrayDeque<>();
    org.robolectric.android.controller.ActivityController<? extends Activity> shown = null;
    Activity activity = null;
    for (int n = 1; (intent != null || activity != null) && n <= MAX_SCREENS; n++) {
      if (intent != null) {
        android.content.res.Resources.Theme look = app.getResources().newTheme();
        look.applyStyle(app.getPackageManager().getActivityInfo(intent.getComponent(), 0).getThemeResource(), true);
        android.content.res.TypedArray style = look.obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent});
        if (activity != null && !activity.isFinishing()) {
          // covered by the new screen: paused, and stopped unless the new one is see-through (a dialog), as Android does
          below.push(style.getBoolean(0, false) ? shown.pause() : shown.pause().stop());
          windowStopped(activity, !style.getBoolean(0, false));
        } else if (activity != null) {
          shown.pause().stop().destroy();
        }
        style.recycle();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls =
            (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        shown = Robolectric.buildActivity(cls, intent).setup();
        activity = shown.get();
      }
      settle(activity, wait);
      report(n, activity, dir, "");
      Intent next = nextStarted(activity, app);
      // the user's steps on this screen, until one starts another screen or is not found here
      for (int k = 1; next == null && !steps.isEmpty() && perform(activity, steps.get(0)); k++) {
        System.out.println("   step: " + steps.remove(0));
        settle(activity, wait);
        report(n, activity, dir, "-" + k);
        next = nextStarted(activity, app);
        if (next == null && activity.isFinishing() && !below.isEmpty()) {
          shown.pause().stop().destroy();
          Activity closed = activity;
          shown = below.pop();
          windowStopped(shown.get(), false);
          try {
            // the screen below gets the closed one's result, as Android hands it on
            shadowOf(shown.get()).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(),
                shadowOf(closed).getResultIntent());
          } catch (RuntimeException notForResult) {
            // started without asking for a result
          }
          shown.restart().resume();
          activity = shown.get();
          System.out.println("== back to: " + activity.getClass().getName());
          settle(activity, wait);
          report(n, activity, dir, "-" + k + "-back");
          next = nextStarted(activity, app);
        }
      }
      // a link the user opens outside the app (a browser, a message) arrives as the system's VIEW intent
      if (next == null && !steps.isEmpty() && steps.get(0).startsWith("link:")) {
        String link = steps.remove(0).substring(5);
        System.out.println("   step: opens the link " + link);
        next = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link)).setPackage(app.getPackageName());
        next.setComponent(next.resolveActivity(app.getPackageManager()));
      }
      intent = next;
      if (intent != null && intent.getComponent() == null && intent.resolveActivity(app.getPackageManager()) != null
          && app.getPackageName().equals(intent.resolveActivity(app.getPackageManager()).getPackageName())) {
        // an implicit intent that one of the app's own screens takes (its intent filter), as Android resolves it
        intent.setComponent(intent.resolveActivity(app.getPackageManager()));
      }
      if (intent != null && intent.getComponent() != null && !app.getPackageName().equals(intent.getComponent().getPackageName())) {
        System.out.println("   starts (another app): " + intent + " " + intent.getExtras());
        intent = !steps.isEmpty() && steps.get(0).startsWith("wechat:") ? weChatAnswers(app, intent, steps.remove(0)) : null;
        if (intent == null) {
          continue;
        }
      }
      if (intent != null && intent.getComponent() == null) {
        System.out.println("   starts (outside the app): " + intent);
        if (!steps.isEmpty() && steps.get(0).equals("允许") && HostRadio.allowEnable(activity, intent)) {
          // the system's Bluetooth request, allowed; the walk stays on the screen that asked
          System.out.println("   step: 允许 (Bluetooth on)");
          steps.remove(0);
          intent = null;
          continue;
        }
        if (!steps.isEmpty() && steps.get(0).startsWith("pick:")) {
          // the host's picker, camera or crop app answering with that picture file; the walk stays here
          System.out.println("   step: " + steps.get(0));
          HostPicture.answer(activity, intent, new File(steps.remove(0).substring(5)));
          intent = null;
          continue;
        }
        intent = null;
      }
      if (intent == null) {
        // a screen that closed starting none: the walk goes on below it, which gets its result
        Activity closed = activity;
        if (closed.isFinishing()) {
          shown.pause().stop().destroy();
        }
        shown = closed.isFinishing() && !steps.isEmpty() && !below.isEmpty() ? below.pop() : null;
        activity = shown == null ? null : shown.get();
        if (activity != null) {
          System.out.println("   back to " + activity.getClass().getName());
          try {
            shadowOf(activity).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(),
                shadowOf(closed).getResultIntent());
          } catch (RuntimeException notForResult) {
            // started without asking for a result
          }
          shown.restart().start().resume();
        }
      }
    }
    if (!steps.isEmpty()) {
      System.out.println("== steps not done (no such view): " + steps);
      faults.add("steps not done: " + steps);
    }
  }

  static Object backend;
  /** What the walk found that a user could not see or reach: faults on the screens, taps no touch gave, steps not done. */
  static final java.util.Set<String> faults = new java.util.LinkedHashSet<>();
  private static String phone = "";
  private static int lastToastCount;
  private static String lastAnswer;
  private static String lastPage;
  private static final List<String> pageCalls = new ArrayList<>();
  private static final java.util.Set<android.webkit.WebView> loadedPages =
      java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());

  /**
   * wechat:<errCode>: the WeChat app answering the request the app sent it (a share), as WeChat does: through the
   * SDK's channel, from its own package, to the app's WXEntryActivity (-2: the user cancelled).
   */
  private static Intent weChatAnswers(Application app, Intent sent, String step) {
    System.out.println("   step: " + step);
    com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Resp resp = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Resp();
    resp.transaction = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req(sent.getExtras()).transaction;
    resp.errCode = Integer.parseInt(step.substring(7));
    com.tencent.mm.opensdk.channel.MMessageActV2.Args answer = new com.tencent.mm.opensdk.channel.MMessageActV2.Args();
    answer.targetPkgName = app.getPackageName();
    answer.bundle = new android.os.Bundle();
    resp.toBundle(answer.bundle);
    answer.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
    com.tencent.mm.opensdk.channel.MMessageActV2.send(new android.content.ContextWrapper(app) {
      @Override
      public String getPackageName() {
        return "com.tencent.mm";
      }
    }, answer);
    return shadowOf(app).getNextStartedActivity();
  }

  private static Intent nextStarted(Activity activity, Application app) {
    Intent next = shadowOf(activity).getNextStartedActivity();
    return next != null ? next : shadowOf(app).getNextStartedActivity();
  }

  /** A stopped screen's window is not laid out, as on a device (ViewRootImpl.setWindowStopped). */
  static void windowStopped(Activity a, boolean stopped) throws Exception {
    Object root = a.getWindow().getDecorView().getViewRootImpl();
    java.lang.reflect.Method m =
        root.getClass().getDeclaredMethod("setWindowStopped", boolean.class);
    m.setAccessible(true);
    m.invoke(root, stopped);
  }

  /**
   * Runs the main looper for that many seconds, giving network threads real time as well. The screen draws a frame
   * each tick, as a phone does, so that what moves on with each frame (a drawer opening or closing) comes to rest.
   */
  private static void settle(Activity activity, long seconds) throws InterruptedException {
    android.graphics.Canvas frame = new android.graphics.Canvas(
        android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888));
    for (int i = 0; i < seconds * 10; i++) {
      activity.getWindow().getDecorView().draw(frame);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(20);
    }
  }

  /**
   * One step of a walk ({@code -Dstart.steps="Agree;@phone_edit=13800000001;Next;@code_edit=$code"}):
   * {@code @id=text} types into the field with that id, {@code $code} being the last SMS code the
   * stand-in backend sent to the number typed before; {@code link:<uri>} opens that link from
   * outside the app, as the system does; {@code zze://...} opens that link through the app's
   * router; {@code #id} taps the view with that id; any other step taps the view showing that text;
   * {@code js:<handler>=<data>} is the shown H5 page's script calling that JS bridge handler.
   * {@code wx:<code>} is WeChat answering a sign-in with that code (the SDK calling WXEntryActivity);
   * with WeChat installed, a request the app sends it is answered by a next step {@code wechat:<errCode>} (-2: cancelled);
   * {@code pick:<file>} is the photo picker answering with that picture file (PictureSelector, or the host's
   * picker, camera or crop app that the app asked outside itself).
   * {@code push:<title>=<extras>} is the push SDK delivering a notification with those extras ({@code pushtap:},
   * and its tap); {@code share:<file>} is the share sheet sending that file to the app; {@code widget:<class>#id}
   * is the launcher placing that app widget, and a tap on its view with that id; {@code scan:<text>} is the
   * camera seeing a QR code of that text; {@code ble:<device code>=<houses>} is an Easygo door controller in Bluetooth range;
   * {@code btdoor:<door id>=<houses>} the classic Bluetooth door, {@code unitdoor:<name>} a unit door advertising that name;
   * {@code bluetooth:on} is the user switching the phone's Bluetooth on;
   * {@code installed:<package>} is the phone having that app installed.
   * {@code im:<IM id>:<class>=<JSON>} is the IM cloud delivering that user's message (private chat).
   * {@code open:<class>?k=v} starts that screen with those extras; {@code <back>} presses the back key ({@code <backkey>}: as a key event), {@code <scroll>} swipes the lists up,
   * {@code drag:<row>><row>} drags a list row onto another, {@code <link uri>}
   * hands the app a link as the system would (a screen that finishes returns the walk to the one
   * under it). Returns false when the screen (or its dialogs) has no such view.
   */
  private static boolean perform(Activity activity, String step) throws Exception {
    if (step.startsWith("zze://")) {
      // a link from an H5 page or a push, handed to the app's router as the page's bridge does
      com.aldemex.activity.common.route.RouteManager.routeTo(activity, step);
      return true;
    }
    List<View> roots = new ArrayList<>();
    roots.add(activity.getWindow().getDecorView());
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      if (dialog.isShowing()) {
        roots.add(dialog.getWindow().getDecorView());
      }
    }
    if (step.startsWith("ble:")) {
      // a Bluetooth door controller in the radio's range (ble:<device code>=<houses it lets in>), as the host's radio sees it
      String[] door = step.substring(4).split("=");
      HostRadio.doorInRange(door[0], door[1].split(","));
      return true;
    }
    if (step.startsWith("btdoor:")) {
      String[] door = step.substring(7).split("=");
      HostRadio.classicDoorInRange(door[0], door[1].split(","));
      return true;
    }
    if (step.startsWith("unitdoor:")) {
      HostRadio.unitDoorInRange(step.substring(9));
      return true;
    }
    if (step.equals("bluetooth:on")) {
      HostRadio.switchOn();
      return true;
    }
    if (step.startsWith("installed:")) {
      // WeChat is signed with its certificate (the one the served WeChat SDK checks)
      android.content.pm.PackageInfo app = new android.content.pm.PackageInfo();
      app.packageName = step.substring(10);
      if (app.packageName.equals("com.tencent.mm")) {
        java.lang.reflect.Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        cert.setAccessible(true);
        app.signatures = new android.content.pm.Signature[] {new android.content.pm.Signature((String) cert.get(null))};
      }
      shadowOf(activity.getPackageManager()).installPackage(app);
      return true;
    }
    if (step.startsWith("wx:")) {
      com.tencent.mm.opensdk.modelmsg.SendAuth.Resp resp = new com.tencent.mm.opensdk.modelmsg.SendAuth.Resp();
      resp.code = step.substring(3);
      Robolectric.buildActivity(com.aldemex.activity.wxapi.WXEntryActivity.class).get().onResp(resp);
      return true;
    }
    if (step.startsWith("pick:")) {
      // the photo picker (PictureSelector) answering with a picture file: its result listener gets it, it closes
      java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> chosen = new java.util.ArrayList<>();
      chosen.add(com.luck.picture.lib.entity.LocalMedia.generateLocalMedia(activity, new java.io.File(step.substring(5)).getAbsolutePath()));
      chosen.get(0).setSandboxPath(chosen.get(0).getPath());
      com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(chosen);
      activity.finish();
      return true;
    }
    if (step.startsWith("im:")) {
      // the IM cloud handing the SDK a message from another user: im:<sender IM id>:<content class>=<JSON>
      String[] head = step.substring(3, step.indexOf('=')).split(":");
      Object content = Class.forName(head[1]).getConstructor(byte[].class)
          .newInstance((Object) step.substring(step.indexOf('=') + 1).getBytes("UTF-8"));
      io.rong.imkit.RongIM.getInstance().insertMessage(io.rong.imlib.model.Conversation.ConversationType.PRIVATE,
          head[0], head[0], (io.rong.imlib.model.MessageContent) content, null);
      return true;
    }
    if (step.startsWith("js:")) {
      // the H5 page's script calling the JS bridge: js:<handler>=<data>, sent as the page sends it
      int eq = step.indexOf('=');
      android.webkit.WebView web = findWeb(roots.get(0));
      if (web == null) {
        return false;
      }
      org.json.JSONObject message = new org.json.JSONObject();
      message.put("handlerName", step.substring(3, eq < 0 ? step.length() : eq));
      message.put("data", eq < 0 ? null : step.substring(eq + 1));
      message.put("callbackId", "js_" + pageCalls.size());
      pageCalls.add(step);
      if (web.getUrl() != null && loadedPages.add(web)) {
        // the WebView has finished loading the page (Robolectric's loads nothing): the app's client is told
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
      }
      Object page = shadowOf(web).getJavascriptInterface("AldemexBridge");
      java.lang.reflect.Method send = page.getClass().getMethod("send", String.class);
      send.setAccessible(true);
      send.invoke(page, message.toString());
      return true;
    }
    if (step.startsWith("open:")) {
      // open:<class>?k=v&..: a screen whose only opener is out of the build, started by its class with those extras
      android.net.Uri open = android.net.Uri.parse("x:///" + step.substring(5));
      Intent screen = new Intent().setClassName(activity, open.getPath().substring(1));
      for (String key : open.getQueryParameterNames()) {
        screen.putExtra(key, open.getQueryParameter(key));
      }
      if (activity.getPackageManager().resolveActivity(screen, 0) == null) {
        // a test-side host of a part no built screen hosts (act.butler.ButlerHost), known to the package as tests declare it
        android.content.pm.ActivityInfo host = new android.content.pm.ActivityInfo();
        host.packageName = activity.getPackageName();
        host.name = screen.getComponent().getClassName();
        host.theme = activity.getApplicationInfo().theme;
        shadowOf(activity.getPackageManager()).addOrUpdateActivity(host);
      }
      activity.startActivity(screen);
      return true;
    }
    if (step.startsWith("push:") || step.startsWith("pushtap:")) {
      // the push SDK (JPush) delivering a notification with these extras to the app's receiver; pushtap: tapped too
      cn.jpush.android.api.NotificationMessage m = new cn.jpush.android.api.NotificationMessage();
      m.notificationTitle = m.notificationContent = step.substring(step.indexOf(':') + 1, step.indexOf('='));
      m.notificationExtras = step.substring(step.indexOf('=') + 1);
      com.sylanor.jpusher.JPushReceiver receiver = new com.sylanor.jpusher.JPushReceiver();
      receiver.onNotifyMessageArrived(activity.getApplicationContext(), m);
      if (step.startsWith("pushtap:")) {
        receiver.onNotifyMessageOpened(activity.getApplicationContext(), m);
      }
      return true;
    }
    if (step.startsWith("impush:")) {
      // Huawei's push SDK handing the app's receiver an IM message pushed while the IM is offline: impush:<JSON>;
      // <notification> is the user tapping the newest notification (the system sends its content intent)
      new com.aldemex.activity.common.receiver.HwPushReceiver().onPushMsg(activity.getApplicationContext(), step.substring(7).getBytes("UTF-8"), null);
      return true;
    }
    if (step.equals("<notification>")) {
      List<android.app.Notification> shown = shadowOf((android.app.NotificationManager) activity.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getAllNotifications();
      System.out.println("   notification: " + shown.get(shown.size() - 1).extras.getCharSequence(android.app.Notification.EXTRA_TITLE) + " / " + shown.get(shown.size() - 1).extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
      shown.get(shown.size() - 1).contentIntent.send();
      return true;
    }
    if (step.startsWith("share:")) {
      // the share sheet handing a file to the app (ACTION_SEND), to the screen that takes it
      // $appdata/..: a link into the app's own data, as a sharing app could be made to send
      java.io.File file = new java.io.File(step.substring(6).replace("$appdata", activity.getDataDir().getPath())).getAbsoluteFile();
      String type = java.net.URLConnection.guessContentTypeFromName(file.getName());
      Intent send = new Intent(Intent.ACTION_SEND).setType(type == null ? "application/octet-stream" : type)
          .putExtra(Intent.EXTRA_STREAM, android.net.Uri.fromFile(file));
      activity.startActivity(send.setComponent(send.resolveActivity(activity.getPackageManager())));
      return true;
    }
    if (step.startsWith("scan:")) {
      // the camera seeing a QR code of that text: the screen's scanner view reads a picture of the code
      com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter()
          .encode(step.substring(5), com.google.zxing.BarcodeFormat.QR_CODE, 300, 300);
      Bitmap code = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
      for (int i = 0; i < 300 * 300; i++) {
        code.setPixel(i % 300, i / 300, m.get(i % 300, i / 300) ? 0xFF000000 : 0xFFFFFFFF);
      }
      File frame = File.createTempFile("frame", ".png");
      try (FileOutputStream out = new FileOutputStream(frame)) {
        code.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>(roots);
      while (!views.isEmpty() && !(views.peek() instanceof cn.bingoogolapple.qrcode.core.QRCodeView)) {
        View v = views.pop();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
          views.add(((ViewGroup) v).getChildAt(i));
        }
      }
      if (views.isEmpty()) {
        return false;
      }
      ((cn.bingoogolapple.qrcode.core.QRCodeView) views.peek()).decodeQRCode(frame.getPath());
      return true;
    }
    if (step.startsWith("widget:")) {
      // the launcher placing the app's widget <class> (its provider's initial layout); #id: the user taps that view
      String[] w = step.substring(7).split("#");
      android.content.res.XmlResourceParser xml = activity.getResources().getXml(activity.getPackageManager()
          .getReceiverInfo(new android.content.ComponentName(activity, w[0]), android.content.pm.PackageManager.GET_META_DATA)
          .metaData.getInt(android.appwidget.AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
      while (xml.next() != org.xmlpull.v1.XmlPullParser.START_TAG) { }
      org.robolectric.shadows.ShadowAppWidgetManager launcher = shadowOf(android.appwidget.AppWidgetManager.getInstance(activity));
      View widget = launcher.getViewFor(launcher.createWidget(Class.forName(w[0]).asSubclass(android.appwidget.AppWidgetProvider.class),
          xml.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0)));
      widget.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
      widget.layout(0, 0, widget.getMeasuredWidth(), widget.getMeasuredHeight());
      widgetTexts(widget);
      write(widget, new File("target/screens", "widget-" + w[0].substring(w[0].lastIndexOf('.') + 1) + ".png"));
      if (w.length > 1) {
        widget.findViewById(activity.getResources().getIdentifier(w[1], "id", activity.getPackageName())).performClick();
      }
      return true;
    }
    if (step.equals("<back>")) {
      activity.onBackPressed();
      return true;
    }
    if (step.equals("<backkey>")) {
      // the back key as the system sends it (down, up): a screen's own onKeyDown sees it
      activity.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
      activity.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
      return true;
    }
    if (step.startsWith("<link ")) {
      // a link handed to the app by the system (a push, another app): the activity that takes it
      Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(step.substring(6, step.length() - 1)));
      android.content.pm.ResolveInfo taker = activity.getPackageManager().resolveActivity(link, 0);
      if (taker != null) {
        link.setClassName(taker.activityInfo.packageName, taker.activityInfo.name);
      }
      activity.startActivity(link);
      return true;
    }
    if (step.equals("<scroll>")) {
      scroll(activity.getWindow().getDecorView());
      return true;
    }
    if (step.startsWith("drag:")) {
      // a row held and dragged onto another (drag:<row text>><row text>), as the list's touch helper moves it
      String[] ends = step.substring(5).split(">");
      View from = find(activity.getWindow().getDecorView(), ends[0]);
      View to = find(activity.getWindow().getDecorView(), ends[1]);
      while (from != null && !(from.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
        from = (View) from.getParent();
      }
      if (from == null || to == null) {
        return false;
      }
      androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) from.getParent();
      androidx.recyclerview.widget.RecyclerView.ViewHolder held = list.findContainingViewHolder(from);
      androidx.recyclerview.widget.RecyclerView.ViewHolder onto = list.findContainingViewHolder(to);
      androidx.recyclerview.widget.ItemTouchHelper.Callback touch =
          ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getDraggableModule().getItemTouchHelperCallback();
      int a = held.getAbsoluteAdapterPosition();
      int b = onto.getAbsoluteAdapterPosition();
      touch.onSelectedChanged(held, androidx.recyclerview.widget.ItemTouchHelper.ACTION_STATE_DRAG);
      if (touch.onMove(list, held, onto)) {
        touch.onMoved(list, held, a, onto, b, 0, 0);
      }
      touch.clearView(list, held);
      return true;
    }
    for (View root : roots) {
      if (step.startsWith("#")) {
        // a view with no text of its own (a check box, an icon): tapped by its id
        int id = activity.getResources().getIdentifier(step.substring(1), "id", activity.getPackageName());
        View view = id == 0 ? null : shownById(root, id);
        if (view != null) {
          tap(view);
          return true;
        }
      } else if (step.startsWith("@")) {
        int eq = step.indexOf('=');
        int id = activity.getResources().getIdentifier(step.substring(1, eq), "id", activity.getPackageName());
        View field = id == 0 ? null : typable(root, id);
        field = field != null || id == 0 ? field : root.findViewById(id);
        // a form row that holds its own input: the text goes into that input
        while (field instanceof ViewGroup && ((ViewGroup) field).getChildCount() > 0 && !(field instanceof TextView)) {
          View input = null;
          for (int i = 0; input == null && i < ((ViewGroup) field).getChildCount(); i++) {
            View child = ((ViewGroup) field).getChildAt(i);
            input = child instanceof android.widget.EditText || child instanceof ViewGroup ? child : null;
          }
          field = input;
        }
        if (field instanceof TextView && field.isShown()) {
          String text = step.substring(eq + 1);
          if (text.equals("$code") && backend != null) {
            text = (String) backend.getClass().getMethod("sentCode", String.class).invoke(backend, phone);
          } else if (text.matches("\\+?\\d{8,}")) {
            phone = text;
          }
          ((TextView) field).setText(text);
          return true;
        }
      } else {
        onScreen = true; // a view the user sees first (not a pager's page beside the current one)
        View view = find(root, step);
        onScreen = false;
        view = view != null ? view : find(root, step);
        while (view != null && !view.isClickable() && view.getParent() instanceof View) {
          if (view.getParent() instanceof android.widget.AdapterView) {
            // a list row: tapped through its list, as a touch on the row is
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
            return true;
          }
          view = (View) view.getParent();
        }
        if (view != null) {
          // a disabled view takes no tap, as on a device
          if (view.isEnabled()) {
            tap(view);
          } else {
            System.out.println("   (disabled, not tapped)");
          }
          return true;
        }
      }
    }
    return false;
  }

  /** The shown, enabled view with that id (a disabled one of the same id only stands in for it, as a comment bar's placeholder). */
  private static View typable(View view, int id) {
    if (view.getId() == id && view.isShown() && view.isEnabled()) {
      return view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = typable(((ViewGroup) view).getChildAt(i), id);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  private static void widgetTexts(View view) {
    if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
      System.out.println("   widget | " + ((TextView) view).getText());
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      widgetTexts(((ViewGroup) view).getChildAt(i));
    }
  }

  /** the shown view with this id (tabs kept in one pager may each hold a view of the same id) */
  private static View shownById(View view, int id) {
    if (view.getId() == id && view.isShown()) {
      return view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = shownById(((ViewGroup) view).getChildAt(i), id);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  private static android.webkit.WebView findWeb(View view) {
    if (view instanceof android.webkit.WebView && view.isShown()) {
      return (android.webkit.WebView) view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      android.webkit.WebView found = findWeb(((ViewGroup) view).getChildAt(i));
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /** Swipes each list or scroll view on the screen up by half its height. */
  private static void scroll(View view) {
    if (view.isShown() && view.canScrollVertically(1)) {
      view.scrollBy(0, view.getHeight() / 2);
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        scroll(((ViewGroup) view).getChildAt(i));
      }
    }
  }

  private static boolean onScreen;

  private static View find(View view, String text) {
    if (!view.isShown() || (onScreen && !view.getGlobalVisibleRect(new android.graphics.Rect()))) {
      return null;
    }
    if ((view instanceof TextView && text.contentEquals(((TextView) view).getText()))
        || text.contentEquals(String.valueOf(view.getContentDescription()))) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private static void report(int n, Activity activity, File dir, String suffix) throws Exception {
    String base = String.format("%02d-%s%s", n, activity.getClass().getSimpleName(), suffix);
    System.out.println("== Screen " + n + ": " + activity.getClass().getName()
        + (activity.isFinishing() ? " (finishing)" : ""));
    View root = activity.getWindow().getDecorView();
    print(root);
    fit(root, new File(dir, base + ".txt"));
    Toast toast = ShadowToast.getLatestToast();
    if (toast != null && ShadowToast.shownToastCount() != lastToastCount) {
      // a toast shown again (the app's toast helper reuses one with new text) counts too; one with its own view shows its text there
      TextView message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
      System.out.println("   toast: " + (message != null ? message.getText() : ShadowToast.getTextOfLatestToast()));
      lastToastCount = ShadowToast.shownToastCount();
    }
    android.webkit.WebView web = findWeb(root);
    if (web != null && web.getUrl() != null && !web.getUrl().equals(lastPage)) {
      // the page the WebView was asked to load (Robolectric draws none)
      System.out.println("   page: " + (lastPage = web.getUrl()));
    }
    String answer = web == null ? null : shadowOf(web).getLastEvaluatedJavascript();
    if (answer != null && answer.startsWith("WebViewJavascriptBridge._handleMessageFromNative") && !answer.equals(lastAnswer)) {
      // what the app answered the page's script through the JS bridge
      System.out.println("   page gets: " + answer);
      lastAnswer = answer;
    }
    write(root, new File(dir, base + ".png"));
    int d = 0;
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      if (dialog.isShowing() && (dialog.getOwnerActivity() == activity || ownedBy(dialog.getContext(), activity))) {
        System.out.println("   dialog:");
        View view = dialog.getWindow().getDecorView();
        print(view);
        fit(view, new File(dir, base + "-dialog" + (d + 1) + ".txt"));
        write(view, new File(dir, base + "-dialog" + (++d) + ".png"));
      }
    }
  }

  /** A dialog built on the activity (its context wraps the activity) belongs to that screen. */
  private static boolean ownedBy(android.content.Context context, Activity activity) {
    while (context instanceof android.content.ContextWrapper && context != activity) {
      context = ((android.content.ContextWrapper) context).getBaseContext();
    }
    return context == activity;
  }

  /** Each view's size and place go to that file; the controls and texts the user cannot see or reach are printed. */
  private static void fit(View root, File file) throws Exception {
    java.nio.file.Files.write(file.toPath(), ScreenFit.dump(root).getBytes("UTF-8"));
    for (String fault : ScreenFit.faults(root)) {
      System.out.println("   fault: " + fault);
      faults.add(file.getName() + ": " + fault);
    }
  }

  /** A tap as a finger gives it; a view that no touch reaches is named, and clicked all the same so that the walk goes on. */
  private static void tap(View view) {
    String fault = ScreenFit.tap(view);
    if (fault != null) {
      System.out.println("   (not reached by a touch: " + fault + ")");
      faults.add("not reached by a touch: " + view + ": " + fault);
      view.performClick();
    }
  }

  private static void print(View root) {
    List<String> texts = new ArrayList<>();
    collect(root, texts);
    for (String text : texts) {
      System.out.println("   | " + text.replace('\n', ' '));
    }
  }

  private static void collect(View view, List<String> texts) {
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      if (text != null && text.length() > 0) {
        texts.add(text.toString());
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collect(group.getChildAt(i), texts);
      }
    }
  }

  private static void write(View view, File file) throws Exception {
    if (view.getWidth() == 0 || view.getHeight() == 0) {
      System.out.println("   (no size: no picture)");
      return;
    }
    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("   picture: " + file.getPath());
  }
}

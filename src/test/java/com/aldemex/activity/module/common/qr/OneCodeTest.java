/*
 * Checks that the user's one-code screen shows the code the backend issued and that a door read
 * routes the user. The test logs in and waits for the screen's ImageView to receive a bitmap. It
 * decodes that bitmap with zxing and takes the v parameter of the decoded URI as the code. It then
 * posts that code to the backend's scan endpoint and polls until the app starts a screen.
 */
package com.aldemex.activity.module.common.qr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import com.aldemex.activity.R;
import com.aldemex.activity.TestBackend;
import com.aldemex.activity.module.property.bills.PropertyBillsActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** J54: my one-code shows a QR of the code the backend issued the user; a door reading it routes the user on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OneCodeTest {
  /**
   * Shared by the class's tests; set by startBackend and stopped once by stopBackend.
   */
  private static Object backend;

  @BeforeClass
  public static void startBackend() throws Exception {
    // The platform's TLS engine is created before the backend starts, as QrScanTest does, and for
    // the reason given there.
    javax.net.ssl.SSLContext.getDefault().createSSLEngine();
    backend = com.aldemex.activity.TestBackend.start();
  }

  @AfterClass
  public static void stopBackend() throws Exception {
    backend.getClass().getMethod("stop").invoke(backend);
  }

  private static void logIn() throws Exception {
    TestBackend.logIn(backend, "13800000001");
  }

  private static String read(Bitmap bitmap) throws Exception {
    // The int array holds one ARGB pixel per position, width × height of them, which
    // RGBLuminanceSource turns into grey values. decode throws when no code is found, which fails
    // the test.
    int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
    bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
    return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
        new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
  }

  /** What a door reader sends when it reads the code. */
  private static void doorReads(String code) throws Exception {
    // A plain HTTP connection plays the reader. The frontUrl it posts names the screen the app
    // should open.
    HttpURLConnection post = (HttpURLConnection) new URL("https://backend.example/codeease/api/qr/scan").openConnection();
    post.setRequestMethod("POST");
    post.setDoOutput(true);
    post.setRequestProperty("Content-Type", "application/json");
    try (OutputStream out = post.getOutputStream()) {
      // The code is put into the JSON unescaped, so this relies on the issued code holding no
      // quote or backslash.
      out.write(("{\"v\":\"" + code + "\",\"frontUrl\":\"zze://app.example/property/bill/list\"}").getBytes(StandardCharsets.UTF_8));
    }
    assertEquals(200, post.getResponseCode());
  }

  @Test
  public void codeShownIsTheIssuedOneAndAReaderRoutesTheUserOn() throws Exception {
    logIn();
    QrCodeActivity screen = Robolectric.buildActivity(QrCodeActivity.class).setup().get();
    ImageView qr = screen.findViewById(R.id.iv_qr_code);
    // The QR image arrives asynchronously. This waits up to 300 rounds, about 3 s, until the
    // ImageView holds a BitmapDrawable, since the cast below needs one.
    for (int i = 0; i < 300 && !(qr.getDrawable() instanceof BitmapDrawable); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      LockSupport.parkNanos(10_000_000L);
    }
    String content = read(((BitmapDrawable) qr.getDrawable()).getBitmap());
    String code = Uri.parse(content).getQueryParameter("v");
    assertTrue(content, code.startsWith("ONE-1001-"));

    doorReads(code);
    Intent next = null;
    // idleFor advances the looper clock 200 ms per round, which lets delayed posts such as timed
    // polling fire. Sixty rounds give 12 s of looper time, and the park gives the backend thread
    // time to answer.
    for (int i = 0; i < 60 && next == null; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
      LockSupport.parkNanos(30_000_000L);
      next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (next == null) next = shadowOf(screen).getNextStartedActivity();
    }
    assertNotNull(next);
    assertEquals(PropertyBillsActivity.class.getName(), next.getComponent().getClassName());
  }
}

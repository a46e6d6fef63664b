/*
 * Feeds QrParseNewAct a QR picture as if it were picked from the album and checks which screen the
 * decoded text opens. zxing draws the text into a PNG, and the test content provider Album serves
 * that file's path. onActivityResult is then called as the picker would call it. scanFromAlbum
 * polls until a screen starts or a toast appears, and returns the started intent or null.
 * Album.path is static and set per scan, so the scans within a test run one after another.
 */
package com.aldemex.activity.module.common.qr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import com.aldemex.activity.TestBackend;
import com.aldemex.activity.module.property.bills.PropertyBillsActivity;
import com.aldemex.libvanke.util.ToastUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.locks.LockSupport;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** J54: a QR picture picked from the album is decoded with zxing and its target opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrScanTest {
  /**
   * Shared by the class's tests; set by startBackend and stopped once by stopBackend.
   */
  private static Object backend;

  @BeforeClass
  public static void startBackend() throws Exception {
    // the server's TLS classes are set up before the sandbox's providers can stand in for them
    javax.net.ssl.SSLContext.getDefault().createSSLEngine();
    backend = com.aldemex.activity.TestBackend.start();
  }

  @AfterClass
  public static void stopBackend() throws Exception {
    backend.getClass().getMethod("stop").invoke(backend);
  }

  /** The album: the one picture it was given, by its file path. */
  public static class Album extends ContentProvider {
    /**
     * Set before each scan. query ignores every argument and always returns one row whose DATA
     * column holds this path.
     */
    static String path;

    @Override public boolean onCreate() { return true; }
    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
      MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
      cursor.addRow(new Object[] {path});
      return cursor;
    }
    @Override public String getType(Uri uri) { return "image/png"; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
  }

  private static void logIn() throws Exception {
    TestBackend.logIn(backend, "13800000001");
  }

  private static File qrPicture(String text) throws Exception {
    // Encodes the text into a 300 by 300 module matrix, one cell per pixel of the bitmap below.
    BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
    Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
    for (int x = 0; x < 300; x++) {
      for (int y = 0; y < 300; y++) {
        // Set modules become opaque black and the rest opaque white, the contrast zxing needs to
        // read it back.
        bitmap.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
      }
    }
    File file = File.createTempFile("qrcode", ".png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      // PNG is lossless, so the quality value of 100 has no effect on the file.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file;
  }

  /** Picks the picture from the album, as the picker hands it back; returns the screen opened. */
  private static Intent scanFromAlbum(String text) throws Exception {
    Album.path = qrPicture(text).getPath();
    QrParseNewAct scan = Robolectric.buildActivity(QrParseNewAct.class).setup().get();
    // Called directly with a uri under the album.test authority, which routes the query to Album.
    scan.onActivityResult(QrParseNewAct.REQUEST_LOAD_IMAGE, Activity.RESULT_OK,
        new Intent().setData(Uri.parse("content://album.test/images/1")));
    Intent next = null;
    // Polls up to 500 rounds, about 5 s, and stops early once a toast is shown, so a code that
    // opens nothing returns null without waiting out the loop.
    for (int i = 0; i < 500 && next == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (next == null) next = shadowOf(scan).getNextStartedActivity();
      if (next == null && ShadowToast.getLatestToast() != null) break;
      if (next == null) LockSupport.parkNanos(10_000_000L);
    }
    return next;
  }

  @Test
  public void appLinkAndKnownPrintedCodeOpenTheirTargetAnUnknownCodeSaysSo() throws Exception {
    // Registers Album under the authority the picked uri uses; each test does this itself.
    Robolectric.setupContentProvider(Album.class, "album.test");
    // Granted so the scan screen's camera permission check passes.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
    logIn();
    assertEquals(PropertyBillsActivity.class.getName(),
        scanFromAlbum("zze://app.example/property/bill/list").getComponent().getClassName());
    // a printed code: the backend names its target
    assertEquals(PropertyBillsActivity.class.getName(),
        scanFromAlbum("https://backend.example/fd/api/qr_codes?code=BILL-POSTER-9").getComponent().getClassName());
    // a code the backend does not know: its message, nothing opens
    assertEquals(null, scanFromAlbum("https://backend.example/fd/api/qr_codes?code=NOPE"));
    // The toast carries the backend's message for the unknown code.
    assertEquals("二维码不存在", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void aScanAfterAPageScanClosedWithoutResultOpensItsTarget() throws Exception {
    Robolectric.setupContentProvider(Album.class, "album.test");
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
    logIn();
    // an H5 page asks for a scan (simpleScan) and the user backs out of it without scanning
    androidx.fragment.app.FragmentActivity page = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
    androidx.fragment.app.Fragment web = new androidx.fragment.app.Fragment();
    // commitNow attaches the fragment at once, so simpleScan can start the scan from it.
    page.getSupportFragmentManager().beginTransaction().add(web, "web").commitNow();
    QrParseNewAct.simpleScan(web);
    // The scan started for the page is built from the intent it sent and closed with no result.
    Robolectric.buildActivity(QrParseNewAct.class, shadowOf(page).getNextStartedActivity()).setup().get().finish();
    // After that closed page scan, an album scan must still open its target.
    assertEquals(PropertyBillsActivity.class.getName(),
        scanFromAlbum("zze://app.example/property/bill/list").getComponent().getClassName());
  }
}

/*
 * Shares files to the app the way the share sheet does. A readable file must be copied into the
 * app's external documents folder, announced in a toast and opened in WebViewActivity with its
 * path in the URL. A missing file, or one inside the app's data directory, must instead give the
 * read-failure toast. The share helper resolves and runs the receiving screen and waits for it to
 * finish.
 */
package com.aldemex.activity.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import com.aldemex.activity.module.common.WebViewActivity;
import com.aldemex.activity.six.bean.TokenData;
import com.aldemex.activity.six.viewmodel.UserStore;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.locks.LockSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J59: a file shared to the app (ACTION_SEND) is kept in its documents and opened in the web page. */
@RunWith(RobolectricTestRunner.class)
public class SharedFileTest {

  /**
   * First checks that ACTION_SEND with a PDF type resolves to FileIntentActivity. It then runs
   * that screen and polls up to 100 times, idling the main looper and parking 10 ms each time,
   * about a second in all, until the screen finishes. The screen is returned even if it never
   * finished.
   */
  private static FileIntentActivity share(File file) {
    Intent send = new Intent(Intent.ACTION_SEND).setType("application/pdf")
        .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
    // what the share sheet starts: the activity that takes ACTION_SEND
    Application app = RuntimeEnvironment.getApplication();
    assertEquals(FileIntentActivity.class.getName(),
        app.getPackageManager().resolveActivity(send, 0).activityInfo.name);
    FileIntentActivity screen = Robolectric.buildActivity(FileIntentActivity.class, send).setup().get();
    for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      LockSupport.parkNanos(10_000_000L);
    }
    return screen;
  }

  @Test
  public void sharedFileIsKeptAndOpenedAPrivateFileIsRefused() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // A signed-in user is stored and storage permissions are granted before any sharing.
    UserStore.INSTANCE.saveToken(new TokenData("t", "r", 0L, null, "1001", "app", null, null));
    shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    File shared = new File(Files.createTempDirectory("downloads").toFile(), "账单.pdf");
    Files.write(shared.toPath(), "%PDF-1.4 bill".getBytes());

    FileIntentActivity screen = share(shared);
    File kept = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "账单.pdf");
    assertTrue(kept.isFile());
    assertEquals("文件已保存至" + kept, ShadowToast.getTextOfLatestToast());
    // The page may be started from the application or from the sharing screen, so both records are
    // checked.
    Intent page = shadowOf(app).getNextStartedActivity();
    if (page == null) page = shadowOf(screen).getNextStartedActivity();
    assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
    // Uri.encode percent-encodes the whole kept path, including its slashes and non-ASCII name, so
    // the URL must end with that encoded form.
    assertTrue(page.getStringExtra("url"), page.getStringExtra("url").endsWith("?path=" + Uri.encode(kept.toString())));

    // a shared file gone before it is copied: said so, and the screen closes
    assertTrue(share(new File(shared.getParentFile(), "已删除.pdf")).isFinishing());
    assertEquals("读取文件失败", ShadowToast.getTextOfLatestToast());

    // a link into the app's own data is not read
    File secret = new File(app.getDataDir(), "secret.txt");
    Files.write(secret.toPath(), "token".getBytes());
    share(secret);
    assertEquals("读取文件失败", ShadowToast.getTextOfLatestToast());
  }
}

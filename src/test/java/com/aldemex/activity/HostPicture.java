package com.aldemex.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * The host's photo picker, camera or crop app answering the app's request with a picture file, as
 * those apps do: the picker with the picture's Uri, a camera or crop app by writing the picture to
 * the Uri it was handed (EXTRA_OUTPUT). Robolectric's fake media store refuses every {@code _data}
 * path (so does SDK 35's store for a folder outside Pictures/DCIM), where the app's crop step names
 * its output file: the store is taken out, and the resolver hands back a Uri for the insert as it
 * does for any store it does not hold.
 */
public final class HostPicture {
  private HostPicture() {}

  public static void answer(Activity activity, Intent asked, File picture) {
    ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, null);
    Uri out = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    Intent answer = null;
    if (out == null) {
      answer = new Intent().setData(Uri.fromFile(picture));
    } else {
      shadowOf(activity.getContentResolver()).registerInputStreamSupplier(out, () -> {
        try {
          return new FileInputStream(picture);
        } catch (FileNotFoundException e) {
          throw new IllegalStateException(e);
        }
      });
    }
    shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, answer);
  }
}

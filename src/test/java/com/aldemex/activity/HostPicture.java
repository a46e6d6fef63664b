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
 * those apps do: the picker with the media store row of the picture, a camera or crop app by writing the picture to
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
      // a picker answers with the media store's row of the picture, which holds its path (_data)
      Uri row = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("1").build();
      ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new Album(picture));
      shadowOf(activity.getContentResolver()).registerInputStreamSupplier(row, () -> open(picture));
      answer = new Intent().setData(row);
    } else {
      shadowOf(activity.getContentResolver()).registerInputStreamSupplier(out, () -> open(picture));
    }
    shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, answer);
  }

  private static FileInputStream open(File picture) {
    try {
      return new FileInputStream(picture);
    } catch (FileNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The media store as the picker leaves it: the picked picture's row; an insert gets a new row. */
  private static final class Album extends android.content.ContentProvider {
    private final File picture;

    Album(File picture) {
      this.picture = picture;
    }

    @Override
    public boolean onCreate() {
      return true;
    }

    @Override
    public android.database.Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
      android.database.MatrixCursor row = new android.database.MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
      row.addRow(new Object[] {picture.getAbsolutePath()});
      return row;
    }

    @Override
    public Uri insert(Uri uri, android.content.ContentValues values) {
      return android.content.ContentUris.withAppendedId(uri, 2);
    }

    @Override
    public String getType(Uri uri) {
      return "image/png";
    }

    @Override
    public int delete(Uri uri, String where, String[] args) {
      return 0;
    }

    @Override
    public int update(Uri uri, android.content.ContentValues values, String where, String[] args) {
      return 0;
    }
  }
}

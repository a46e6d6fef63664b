/*
 * Drives PreviewActivity.startPreview from a host activity holding two laid-out image views. It
 * then builds the preview from the intent that was started and checks the pager's page count and
 * start page, the path list, and that paging updates currentPosition.
 */
package com.bramerel.imagepreview.image_preview.container;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.alexvasilkov.gestures.animation.ViewPosition;
import com.bramerel.imagepreview.image_preview.IPreview;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J59: the image preview opens on the tapped picture of two and pages to the other. */
@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {

  @Test
  public void previewShowsBothPicturesAndPagesBetweenThem() {
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    LinearLayout row = new LinearLayout(host);
    ImageView first = new ImageView(host);
    ImageView second = new ImageView(host);
    row.addView(first, 100, 100);
    row.addView(second, 100, 100);
    host.setContentView(row);
    // Running the main looper lets layout finish, so ViewPosition.from reads the views' real
    // bounds.
    shadowOf(Looper.getMainLooper()).idle();
    List<String> pictures = Arrays.asList("https://cdn.example/repair/1.jpg", "https://cdn.example/repair/2.jpg");

    // Position 1 opens the preview on the second picture.
    PreviewActivity.startPreview(host, Arrays.asList(ViewPosition.from(first), ViewPosition.from(second)), 1,
        pictures, IPreview.Fit.HORIZONTAL, Gravity.CENTER);
    // Robolectric records the started intent instead of launching it, so the preview activity is
    // built from that intent by hand.
    Intent open = shadowOf(host).getNextStartedActivity();
    PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, open).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(2, preview.viewPager.getAdapter().getCount());
    assertEquals(1, preview.viewPager.getCurrentItem());
    assertEquals(pictures, preview.imagePaths);
    // The looper is run after paging so the page change reaches the activity before
    // currentPosition is read.
    preview.viewPager.setCurrentItem(0);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, preview.currentPosition);
  }
}

/*
 * Creates a BottomPopup from two menu items and a title, shows it at the bottom, and lays out its
 * RecyclerView by hand so the adapter binds rows. It checks the row count, the first row's text
 * from R.string.confirm and the title. It also checks that tapping the first row runs only that
 * item's listener and dismisses the popup.
 */
package com.aldemex.activity.common.widget.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.aldemex.activity.R;
import com.aldemex.libvanke.view.popup.MenuItem;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The bottom menu's adapter (on the BaseRecyclerViewAdapterHelper stand-in) binds its rows; a tap runs the item and closes the menu. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BottomPopupTest {

  @Test
  public void rowsShowTheItemsAndATapRunsTheItemAndCloses() {
    // A plain resumed activity gives the popup a window to show over.
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    List<String> tapped = new ArrayList<>();
    List<MenuItem> items = Arrays.asList(
        new MenuItem.Builder().setTitle(R.string.confirm).setOnClickListener(v -> tapped.add("confirm")).build(),
        new MenuItem.Builder().setTitle(R.string.app_name).build());
    BottomPopup popup = BottomPopup.create(activity, items, "标题");
    popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

    RecyclerView rv = (RecyclerView) popup.findViewById(R.id.rv_complex);
    // Measuring at 480 wide and up to 800 high, then laying out, makes RecyclerView create and
    // bind row views, which getChildCount() then counts.
    rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
    rv.layout(0, 0, 480, 800);
    assertEquals(2, rv.getChildCount());
    assertEquals("确认", ((TextView) rv.getChildAt(0).findViewById(R.id.tv)).getText().toString());
    assertEquals("标题", ((TextView) popup.findViewById(R.id.title_tv)).getText().toString());

    assertTrue(popup.isShowing());
    rv.getChildAt(0).performClick();
    // The tap must run the first item's listener once and nothing else.
    assertEquals(Arrays.asList("confirm"), tapped);
    assertFalse(popup.isShowing());
  }
}

/*
 * Checks the QuickAdapter contract using the app's item_function_layout row. getView inflates a
 * row when no view is passed in. It reuses the passed view and runs convert on it for the new
 * position. addAll and replaceAll change the adapter's own item list and leave the caller's list
 * alone.
 */
package com.aldemex.libvanke.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.aldemex.activity.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuickAdapterTest {

  @Test
  public void bindsEachItemIntoItsRowAndReusesRows() {
    Context context = RuntimeEnvironment.getApplication();
    List<String> names = new ArrayList<>(Arrays.asList("Door", "Bills"));
    QuickAdapter<String> adapter = new QuickAdapter<String>(context, R.layout.item_function_layout, names) {
      @Override
      protected void convert(ViewHolder holder, String item, int position) {
        // Prefixes the position, so the test can see that a reused row was bound again for its new
        // index.
        holder.setText(R.id.name_tv, position + ":" + item);
      }
    };
    ListView parent = new ListView(context);

    View first = adapter.getView(0, null, parent);
    assertEquals("0:Door", ((TextView) first.findViewById(R.id.name_tv)).getText().toString());
    View reused = adapter.getView(1, first, parent);
    // Passing the first row as convertView returns that same object, rebound to item 1.
    assertSame(first, reused);
    assertEquals("1:Bills", ((TextView) reused.findViewById(R.id.name_tv)).getText().toString());

    adapter.addAll(Arrays.asList("Parking"));
    assertEquals(3, adapter.getCount());
    // The adapter counts 3 items while the list it was given still holds 2, so addAll wrote to the
    // adapter's own copy.
    assertEquals(2, names.size());
    adapter.replaceAll(Arrays.asList("Repairs"));
    assertEquals("Repairs", adapter.getItem(0));
    // replaceAll cleared the three items and left only "Repairs".
    assertEquals(1, adapter.getCount());
  }
}

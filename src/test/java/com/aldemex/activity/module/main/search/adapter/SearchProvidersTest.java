package com.aldemex.activity.module.main.search.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.aldemex.activity.R;
import com.aldemex.activity.module.main.search.SearchItemDetail;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The search list's header and service providers bind their rows on the adapter stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SearchProvidersTest {
  private static SearchItemDetail item(String source, boolean arrow, String title, String tag) {
    return new SearchItemDetail(false, arrow, source, null, null, source, title, null, tag, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null, null, "", null, null);
  }

  @Test
  public void headerAndServiceRowsAreBound() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    BaseProviderMultiAdapter<SearchItemDetail> adapter = new BaseProviderMultiAdapter<SearchItemDetail>() {
      {
        addItemProvider(new HeaderComponent());
        addItemProvider(new SvcComponent());
      }

      @Override
      protected int getItemType(List<? extends SearchItemDetail> data, int position) {
        return "SVC".equals(data.get(position).getSource()) ? 1 : 0;
      }
    };
    RecyclerView list = new RecyclerView(activity);
    list.setLayoutManager(new LinearLayoutManager(activity));
    list.setAdapter(adapter);
    activity.setContentView(list);
    adapter.setList(Arrays.asList(item("服务", false, null, null), item("SVC", true, "Repair", "")));
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 800);

    View header = list.getChildAt(0);
    assertEquals("服务", ((TextView) header.findViewById(R.id.text)).getText().toString());
    assertEquals(View.GONE, header.findViewById(R.id.text_more).getVisibility());
    View service = list.getChildAt(1);
    assertEquals("Repair", ((TextView) service.findViewById(R.id.text_name)).getText().toString());
    assertEquals(View.GONE, service.findViewById(R.id.text_miniProgram).getVisibility());
  }
}

/*
 * Shows the topic tags stored in preferences as a JSON array and returns the chosen one to the
 * caller. Only entries whose "type" is "1" are listed, each keeping its "name" as content and its
 * integer "code". Tapping a row finishes with RESULT_OK and the code in the "type" extra. A touch
 * that reaches the activity itself finishes with RESULT_CANCELED.
 */
package com.fenvotra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.aldemex.activity.R;
import com.fenvotra.adapter.MutualHelpCreateTagAdapter;
import com.fenvotra.adapter.item.MutualHelpTagItem;
import com.fenvotra.util.LogUtil;
import com.fenvotra.util.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点击创建栏目 弹出列表选择栏目
 */
public class MutualHelpCreateTagDialog extends BaseActivity {

	private ListView listview;
	private MutualHelpCreateTagAdapter adapter;
	private SharePreferenceUtil spInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_mutual_help_create_tag);
		List<MutualHelpTagItem> items = new ArrayList<MutualHelpTagItem>();
		spInfo = new SharePreferenceUtil(this);
		String tags = spInfo.getTopicTags();
		
		try {
			// On a JSONException the error is logged and the list shows whatever items were parsed
			// before it, possibly none.
			JSONArray array = new JSONArray(tags);
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = (JSONObject) array.get(i);
				if (obj.getString("type").equals("1")) {
					MutualHelpTagItem item = new MutualHelpTagItem();
					item.setContent(obj.getString("name"));
					// The item's type holds the tag's numeric code, and that is what the caller
					// receives.
					item.setType(obj.getInt("code"));
					items.add(item);
				}

			}
		} catch (JSONException e) {
			LogUtil.e(e);
		}
		
		adapter = new MutualHelpCreateTagAdapter(this, items);
		listview = (ListView) findViewById(R.id.lv_list);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				MutualHelpTagItem item = adapter.getItem(position);
				Intent data = new Intent();
				data.putExtra("type", item.getType());
				MutualHelpCreateTagDialog.this.setResult(RESULT_OK, data);
				MutualHelpCreateTagDialog.this.finish();

			}

		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches that no view consumes, such as taps outside the list, end the picker as
		// cancelled.
		setResult(RESULT_CANCELED);
		finish();
		return true;
	}

}

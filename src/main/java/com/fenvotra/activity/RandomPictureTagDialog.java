/*
 * Shows a list of topic tags to pick from and returns the chosen tag's code to the caller as the
 * "type" result. Tags are cached as a JSON string in SharePreferenceUtil. An empty cache starts a
 * TopicTagListSource request whose reply reaches myHandler, and saveTopicTags turns it into JSON,
 * stores it and shows it. initTags parses that string, keeps tags of type "1" or "2" and sets up
 * the list.
 */
package com.fenvotra.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.adapter.MutualHelpCreateTagAdapter;
import com.fenvotra.adapter.item.MutualHelpTagItem;
import com.fenvotra.comm.threads.TopicTagListSource;
import com.fenvotra.model.http.TopicTagListReq;
import com.fenvotra.model.http.TopicTagListRsp;
import com.fenvotra.util.LogUtil;
import com.fenvotra.util.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RandomPictureTagDialog extends BaseActivity {
	private ListView listview;
	private MutualHelpCreateTagAdapter adapter;
	private SharePreferenceUtil spInfo;

	/**
	 * Bound to the looper of the thread that creates the activity; a message with what 0 carries a
	 * TopicTagListRsp.
	 */
	@SuppressLint("HandlerLeak")
	private Handler myHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				TopicTagListRsp mRsp = (TopicTagListRsp) msg.obj;
				saveTopicTags(mRsp);
				break;
			}
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_mutual_help_create_tag);
		spInfo = new SharePreferenceUtil(this);
		String tags = spInfo.getTopicTags();
		// A non-empty cache is used as it is, and this screen never refreshes it from the server.
		if (tags.equals("")) {
			loadingDialog.showDialog();
			FenvotraApp.Instance().dispatch(
					new TopicTagListSource(myHandler, 0, new TopicTagListReq()));
		} else {
			initTags(tags);
		}
	}

	public void saveTopicTags(TopicTagListRsp mRsp) {
		loadingDialog.closeDialog();
		// Tags are saved only when the head code is "000"; any other code shows the failure toast.
		if (mRsp.getHead().getCode().equals("000")) {
			List<TopicTagListRsp.TopicTagItem> tags = mRsp.getData();
			JSONArray array = new JSONArray();
			for (TopicTagListRsp.TopicTagItem tag : tags) {

			    try {
				    JSONObject obj = new JSONObject();
				    obj.put("code", tag.getResCode());
				    obj.put("name", tag.getResName());
				    obj.put("type", tag.getResType());
				    String property = tag.getProperty();
				    try {
				        // property is read as "size,color", for example "16,#ff0000" gives size
				        // "16" and color "#ff0000".
				        String[] propertys = property.split(",");
				        obj.put("size", propertys[0]);
				        obj.put("color", propertys[1]);
				        // A color that is not seven characters long or has no "#" is replaced with
				        // the default color.
				        if(propertys[1].length()!=7||propertys[1].indexOf("#")==-1){
				        	obj.put("color", "#f8b62d");
				        }
				    } catch (Exception e) {
				        LogUtil.e(e);
				        obj.put("size", "14");
				        obj.put("color", "#f8b62d");
				    }
				    array.put(obj);
			    } catch (JSONException e) {
	                LogUtil.e(e);
	            }
			}
			// Stores only a non-empty array; otherwise the cache stays empty, so the next open
			// fetches again.
			if(array.length()>0){
			    LogUtil.e(array.toString());
			    spInfo.setTopicTags(array.toString());
			    initTags(array.toString());
			}else{
				Toast.makeText(getApplicationContext(), "获取标签失败，请稍后再试", Toast.LENGTH_SHORT).show();
			}
		}else{
			Toast.makeText(getApplicationContext(), "获取标签失败，请稍后再试", Toast.LENGTH_SHORT).show();
		}

	}

	private void initTags(String tags) {
		List<MutualHelpTagItem> items = new ArrayList<MutualHelpTagItem>();
		try {
            // A JSON error stops parsing, but the tags read so far are still shown.
            JSONArray array = new JSONArray(tags);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = (JSONObject) array.get(i);
                // Only type "1" or "2" tags are listed, and the numeric code becomes the item
                // type.
                if(obj.getString("type").equals("1")||obj.getString("type").equals("2")){
                	MutualHelpTagItem item = new MutualHelpTagItem();
                	item.setContent(obj.getString("name"));
                	item.setType(obj.getInt("code"));
                	items.add(item);
                }
            }
        } catch (JSONException e) {
            LogUtil.e(e);
        }
		// The adapter is built even when no tags were read, which gives an empty list.
		adapter = new MutualHelpCreateTagAdapter(this, items);
		listview = (ListView) findViewById(R.id.lv_list);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id) {
				// The tapped tag's type is sent back with RESULT_OK under the key "type", and the
				// dialog closes.
				MutualHelpTagItem item = adapter.getItem(position);
				Intent data = new Intent();
				data.putExtra("type", item.getType());
				setResult(RESULT_OK, data);
				finish();

			}
		});
	}
}

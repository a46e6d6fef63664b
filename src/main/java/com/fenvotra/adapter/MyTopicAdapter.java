/*
 * Shows the user's topics as rows sized to the screen. Each row has a colored type tag, content
 * cut to 20 characters, like and comment counts, and a picture. Tag names and colors come from a
 * JSON array kept in shared preferences and are read once into itemTags when the adapter is built.
 * formatContent turns a tag entry into a colored label, and getView rewrites each first image URL
 * to ask for a picture of the row's exact size.
 */
package com.fenvotra.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.aldemex.activity.R;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.model.http.Topic;
import com.fenvotra.util.ImageFile;
import com.fenvotra.util.LogUtil;
import com.fenvotra.util.SharePreferenceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyTopicAdapter extends BaseAdapter {
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private LayoutInflater mInflater;
	/**
	 * Maps each tag code to " name color"; formatContent splits that value on "#".
	 */
	private Map<String, String> itemTags;
	/**
	 * Decoded once and reused as the placeholder for every row.
	 */
	private Bitmap defaultIcon;
	private Context context;

	private List<Topic> data;

	/**
	 * 构造方法
	 */
	public MyTopicAdapter(Context context, List<Topic> data) {
		mInflater = LayoutInflater.from(context);
		this.context = context;
		this.data = data;
		defaultIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_default);
		initTags();
	}

	/**
	 * 
	 * 初始化列表显示图副标题
	 *
	 */
	private void initTags() {
		itemTags = new HashMap<String, String>();
		final SharePreferenceUtil spInfo = new SharePreferenceUtil(this.context);
		final String tags = spInfo.getTopicTags();
		try {
			// If the stored text is not a valid JSON array, the error is logged and any entries
			// already read stay in the map. Types with no entry fall back to the default tag.
			JSONArray array = new JSONArray(tags);
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = (JSONObject) array.get(i);
				// For name "News" and color "#ff0000" the value is " News #ff0000", which
				// formatContent splits into " News " and "ff0000".
				itemTags.put(obj.getString("code"), " " + obj.getString("name") + " " + obj.getString("color"));
			}
		} catch (JSONException e) {
			LogUtil.e(e);
		}
	}

	/*
	 * get item view
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Reuses a recycled row and its holder from the view tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.adapter_mytopic_item, null);
			holder = new ViewHolder();
			holder.tv_tag = (TextView) convertView.findViewById(R.id.tv_tag);
			holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
			holder.tv_up = (TextView) convertView.findViewById(R.id.tv_up);
			holder.tv_comment = (TextView) convertView.findViewById(R.id.tv_comment);
			holder.img = (ImageView) convertView.findViewById(R.id.img);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final Topic topic = data.get(position);
		if (topic.getContent() == null || topic.getContent().length() < 1) {
			// Replaces empty content with the title on the Topic object itself, so the list entry
			// is changed.
			topic.setContent(topic.getTitle());
		}
		formatContent("", topic.getType(), holder.tv_tag);
		holder.tv_up.setText(topic.getLaudCount() + "");
		holder.tv_comment.setText(topic.getCommentCount() + "");
		// Reset on every bind so a recycled row does not show the previous topic's picture while
		// the new one loads.
		holder.img.setImageBitmap(defaultIcon);
		int item_width = SystemConfig.screenWidth;
		// Rows are 16:9; with a width of 1080 the height is 1080*9/16 = 607 after integer
		// division.
		int item_height = item_width * 9 / 16;
		AbsListView.LayoutParams lp = new AbsListView.LayoutParams(item_width, item_height);
		convertView.setLayoutParams(lp);
		holder.tv_content.setText(getContentByMaxlength(topic.getContent(), 20));
		if (topic.getImg() != null && topic.getImg().length > 0) {
			ImageFile img = new ImageFile("http://media.example/pub/" + topic.getImg()[0]);
			img.setIndex(position);
			img.setWidth(item_width);
			img.setHeight(item_height);
			// Takes the text after the last dot as the extension and appends
			// "!m{width}x{height}.{ext}". For example ".../a.jpg" with a 1080x607 row becomes
			// ".../a.jpg!m1080x607.jpg". With no dot, the whole path is used as the extension.
			final String prefix = img.getPath().substring(img.getPath().lastIndexOf(".") + 1);
			img.setPath(new StringBuilder(img.getPath())
							.append("!m").append(img.getWidth()).append("x").append(img.getHeight()).append(".").append(prefix).toString());
			imageLoader.displayImage(img.getPath(), holder.img);
		}
		return convertView;
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.BaseAdapter#getCount()
	 */
	@Override
	public int getCount() {
		return data.size();
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.BaseAdapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		// Returns null rather than throwing for a position past the end.
		return position >= getCount() ? null : data.get(position);
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.BaseAdapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 
	 * 按最大长度截取内容
	 *
	 */
	private String getContentByMaxlength(String content, int maxLength) {
		// Null becomes "", and longer text keeps maxLength characters plus "..."; a 25-character
		// text becomes 20 characters plus "...".
		if (content == null) {
			content = "";
		} else {
			if (content.length() > maxLength) {
				content = content.substring(0, maxLength) + "...";
			}
		}
		return content;
	}

	/**
	 * 格式化显示内容
	 */
	private void formatContent(String content, int type, TextView tv) {
		// Tags are looked up by the topic type written as a decimal string.
		String tags = itemTags.get(type + "");
		if (tags == null || !tags.contains("#")) {
			tags = " " + "社区分享" + " #" + "f8b62d";
		}
		String[] parts = tags.split("#");
		// Colors shorter than six hex digits are replaced with white.
		if (parts[1].length() < 6) {
			parts[1] = "ffffff";
		}
		SpannableStringBuilder style = new SpannableStringBuilder(parts[0] + " " + content); // 设置背景和文字颜色
		// Both color spans cover only the tag label, not the content that follows it.
		style.setSpan(new BackgroundColorSpan(Color.parseColor("#" + parts[1])), 0, parts[0].length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		style.setSpan(new ForegroundColorSpan(Color.WHITE), 0, parts[0].length(),
				Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

		tv.setText(style);
	}

	/** Topic视图 */
	static class ViewHolder {
		ImageView img;
		TextView tv_content, tv_up, tv_comment, tv_tag;
	}
}

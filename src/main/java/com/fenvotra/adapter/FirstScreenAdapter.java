/*
 * Feeds a list in which each row shows up to four topic cards taken from one WaterFall entry, each
 * card sized from the screen width. getView reuses row views through ViewHolder. It hides all four
 * card areas, then shows and fills one area for each topic present, and loads each card's first
 * image through the shared ImageLoader with AnimateFirstDisplayListener. Each card's title gets a
 * colored category label from itemTags, which the constructor builds once through initTags from a
 * JSON array in preferences. Each card's age is worked out by getCountTime against
 * SystemConfig.ServerTime. Tapping a card calls onItemClick, which starts a detail screen chosen
 * by the topic's type.
 */
package com.fenvotra.adapter;

import android.content.Context;
import android.content.Intent;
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
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.rockerhieu.emojicon.EmojiconTextView;
import com.aldemex.activity.R;
import com.fenvotra.activity.ComplainTopicDetailActivity;
import com.fenvotra.activity.FunctionDetailActivity;
import com.fenvotra.activity.TopicDetailActivity;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.model.http.Topic;
import com.fenvotra.util.DateTimeUtil;
import com.fenvotra.util.ImageFile;
import com.fenvotra.util.LogUtil;
import com.fenvotra.util.SharePreferenceUtil;
import com.fenvotra.view.WaterFall;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FirstScreenAdapter extends BaseAdapter{
	private LayoutInflater mInflater;
	// 中间值调节高度
	public static int someHeight = 0;
	private Context context;

	/**
	 * Backing rows, one WaterFall per list row; getCount, getView and onItemClick all read this
	 * list, so after setData or an in-place change the adapter must be notified for the list to
	 * redraw.
	 */
	private List<WaterFall> data;
	
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * One listener instance is shared by every image load from this adapter; its record of shown
	 * URIs is static, so the fade-in happens only the first time any adapter shows a given URI.
	 */
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	/**
	 * Built in the constructor with memory and disk caching, EXIF orientation honored, and corners
	 * rounded with a radius of 6.
	 */
	DisplayImageOptions options;
	/**
	 * Placeholder put into every image view before its load starts; it is decoded once per
	 * adapter.
	 */
	private Bitmap defaultIcon;
	/**
	 * Maps a category code to " name color" text; formatContent splits that text at '#'.
	 */
	private Map<String, String> itemTags;
	
	/**
	 * initTags runs last because it reads preferences through the context set just before.
	 */
	public FirstScreenAdapter(Context context,List<WaterFall> data) {
		mInflater = LayoutInflater.from(context);
		this.context = context;
		this.data = data;
		options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).displayer(new RoundedBitmapDisplayer(6))
				.build();
		defaultIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_default);
		initTags();
	}

	/**
	 * 初始化分类标签
	 */
	private void initTags() {
		itemTags = new HashMap<String, String>();
		SharePreferenceUtil spInfo = new SharePreferenceUtil(context);
		String tags = spInfo.getTopicTags();
		try {
			JSONArray array = new JSONArray(tags);
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = (JSONObject)array.get(i);
				// For a name Foo and a color #ff0000 the stored value is " Foo #ff0000", which
				// formatContent later splits into label and color.
				itemTags.put(obj.getString("code"), " " + obj.getString("name") + " " + obj.getString("color"));
			}
		} catch (JSONException e) {
			LogUtil.e(e);
		}
	}


	public int getCount() {
		return data.size();
	}

	/**
	 * Positions at or past the end give null instead of throwing.
	 */
	public Object getItem(int position) {
		return position >= getCount() ? null : data.get(position);
	}

	/**
	 * The id is just the position, so ids do not follow a WaterFall when the data changes.
	 */
	public long getItemId(int position) {
		return position;
	}

	public List<WaterFall> getData() {
		return data;
	}

	public void setData(List<WaterFall> data) {
		this.data = data;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public LayoutInflater getmInflater() {
		return mInflater;
	}

	public void setmInflater(LayoutInflater mInflater) {
		this.mInflater = mInflater;
	}

	public Bitmap getDefaultIcon() {
		return defaultIcon;
	}

	public void setDefaultIcon(Bitmap defaultIcon) {
		this.defaultIcon = defaultIcon;
	}


	// 每项属性对象
	static class ViewHolder {
		/**
		 * Views for the four card slots, looked up once per inflated row; slot 1 uses the
		 * unsuffixed names, and slots 2 to 4 use the 2, 3 and 4 suffixes.
		 */
		TextView tv_commnet_count;
		TextView tv_commnt_time;
		EmojiconTextView tv_content;
		LinearLayout layout0;
		RelativeLayout data_area;
		TextView tv_commnet_count2;
		TextView tv_commnt_time2;
		EmojiconTextView tv_content2;
		LinearLayout layout1;
		RelativeLayout data_area2;
		TextView tv_commnet_count3;
		TextView tv_commnt_time3;
		EmojiconTextView tv_content3;
		RelativeLayout data_area3;
		TextView tv_commnet_count4;
		TextView tv_commnt_time4;
		EmojiconTextView tv_content4;
		RelativeLayout data_area4;
		ImageView comment_img;
		ImageView comment_img2;
		ImageView comment_img3;
		ImageView comment_img4;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.layout_waterfall_item, null);
			holder = new ViewHolder();
			holder.tv_commnet_count = (TextView) convertView.findViewById(R.id.tv_commnet_count);
			holder.tv_commnt_time = (TextView) convertView.findViewById(R.id.tv_commnt_time);
			holder.tv_content = (EmojiconTextView) convertView.findViewById(R.id.tv_content);
			holder.data_area = (RelativeLayout) convertView.findViewById(R.id.data_area);
			holder.comment_img = (ImageView) convertView.findViewById(R.id.comment_img);
			holder.tv_commnet_count2 = (TextView) convertView.findViewById(R.id.tv_commnet_count2);
			holder.tv_commnt_time2 = (TextView) convertView.findViewById(R.id.tv_commnt_time2);
			holder.tv_content2 = (EmojiconTextView) convertView.findViewById(R.id.tv_content2);
			holder.data_area2 = (RelativeLayout) convertView.findViewById(R.id.data_area2);
			holder.comment_img2 = (ImageView) convertView.findViewById(R.id.comment_img2);

			holder.tv_commnet_count3 = (TextView) convertView.findViewById(R.id.tv_commnet_count3);
			holder.tv_commnt_time3 = (TextView) convertView.findViewById(R.id.tv_commnt_time3);
			holder.tv_content3 = (EmojiconTextView) convertView.findViewById(R.id.tv_content3);
			holder.data_area3 = (RelativeLayout) convertView.findViewById(R.id.data_area3);
			holder.comment_img3 = (ImageView) convertView.findViewById(R.id.comment_img3);

			holder.tv_commnet_count4 = (TextView) convertView.findViewById(R.id.tv_commnet_count4);
			holder.tv_commnt_time4 = (TextView) convertView.findViewById(R.id.tv_commnt_time4);
			holder.tv_content4 = (EmojiconTextView) convertView.findViewById(R.id.tv_content4);
			holder.data_area4 = (RelativeLayout) convertView.findViewById(R.id.data_area4);
			holder.comment_img4 = (ImageView) convertView.findViewById(R.id.comment_img4);
			// The holder travels with the view as its tag, so a recycled convertView skips the
			// lookups above.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The row itself is disabled; opening a topic goes through the click listeners set on each
		// card area below.
		convertView.setEnabled(false);
		// Every image is reset to the placeholder before any load, so a recycled row does not show
		// a picture from its previous position while the new one loads.
		holder.comment_img.setImageBitmap(defaultIcon);
		holder.comment_img2.setImageBitmap(defaultIcon);
		holder.comment_img3.setImageBitmap(defaultIcon);
		holder.comment_img4.setImageBitmap(defaultIcon);
		// Slots 1 to 4 are hidden first and shown again only when the WaterFall has enough topics,
		// so a reused row never shows stale entries.
		holder.data_area.setVisibility(View.GONE);
		holder.data_area2.setVisibility(View.GONE);
		holder.data_area3.setVisibility(View.GONE);
		holder.data_area4.setVisibility(View.GONE);
		
		holder.comment_img2.setVisibility(View.GONE);
		holder.comment_img3.setVisibility(View.GONE);
		holder.comment_img4.setVisibility(View.GONE);
		WaterFall waterFall = data.get(position);
		// Card width is half the screen after 24 pixels are taken off; with a 1080-pixel screen it
		// is (1080 - 24) / 2 = 528.
		int item_width = (SystemConfig.screenWidth - 24) / 2;
		// Slot 1 is filled only when at least one topic exists; with zero topics it stays
		// hidden.
		if(waterFall.getTopics().size() > 0){
			holder.data_area.setVisibility(View.VISIBLE);
			holder.tv_commnet_count.setText(waterFall.getTopics().get(0).getCommentCount() + "");
			holder.tv_commnt_time.setText(getCountTime(SystemConfig.ServerTime, waterFall.getTopics().get(0).getDate()));
			formatContent(waterFall.getTopics().get(0).getTitle(), waterFall.getTopics().get(0).getType(), holder.tv_content);
			// 计算高度
			int item_height = ((item_width - 10) * 202) / 218;
			// Slot 1's height is 202/218 of the width minus 10, using integer division: (518 *
			// 202) / 218 = 479 in the 528 example. someHeight is static and shared by every
			// instance; it adds to the area's height but not to the image's.
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(item_width, item_height + someHeight);
			lp.topMargin = 2;
			holder.data_area.setLayoutParams(lp);// 重新设置宽高
			holder.data_area.setPadding(0, item_height, 0, 0);
			// 载入图片
			if (waterFall.getTopics().get(0).getImg() != null && waterFall.getTopics().get(0).getImg().length > 0) {
				// Only the first image name is used; a topic with a null or empty image list keeps
				// the placeholder.
				ImageFile img = new ImageFile("http://images.example/pub/" + waterFall.getTopics().get(0).getImg()[0]);
				img.setIndex(position);
				img.setWidth(item_width - 10);
				img.setHeight(item_height);
				// The extension is the text after the last '.', for example jpg; a path without
				// any '.' yields the whole path.
				String prefix = img.getPath().substring(img.getPath().lastIndexOf(".") + 1);
				int newW = img.getWidth() / 2;
				int newH = img.getHeight() / 2;
				// Half the display size is appended as a size suffix: for 518 by 479 the path
				// gains "!m259x239.jpg".
				img.setPath(img.getPath() + "!m" + newW + "x" + newH + "." + prefix);
				img.setCorner(true);
				holder.comment_img.setLayoutParams(new RelativeLayout.LayoutParams(item_width, item_height));
				imageLoader.displayImage(img.getPath(), holder.comment_img, options, animateFirstListener);
			}
			// position is final so the listener can capture it; the second argument picks slot 0
			// within this row.
			holder.data_area.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					onItemClick(position,0);
				}
			});
		}
		
		// Slots 2 and 3 use the shorter 164/218 ratio and the full card width for the image
		// request: (518 * 164) / 218 = 389 in the 528 example, so the suffix becomes "!m264x194".
		if(waterFall.getTopics().size() > 1){
			
			holder.data_area2.setVisibility(View.VISIBLE);
			holder.comment_img2.setVisibility(View.VISIBLE);
			holder.tv_commnet_count2.setText(waterFall.getTopics().get(1).getCommentCount() + "");
			holder.tv_commnt_time2.setText(getCountTime(SystemConfig.ServerTime, waterFall.getTopics().get(1).getDate()));
			formatContent(waterFall.getTopics().get(1).getTitle(),waterFall.getTopics().get(1).getType(), holder.tv_content2);
			int item_height = ((item_width - 10) * 164)/218;
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(item_width, item_height + someHeight);
			lp.topMargin = 2;
			holder.data_area2.setLayoutParams(lp);// 重新设置宽高
			holder.data_area2.setPadding(0, item_height, 0, 0);
			if (waterFall.getTopics().get(1).getImg() != null && waterFall.getTopics().get(1).getImg().length > 0) {
				ImageFile img = new ImageFile("http://images.example/pub/" + waterFall.getTopics().get(1).getImg()[0]);
				img.setIndex(position);
				img.setWidth(item_width);
				img.setHeight(item_height);
				String prefix = img.getPath().substring(img.getPath().lastIndexOf(".") + 1);
				int newW = img.getWidth() / 2;
				int newH = img.getHeight() / 2;
				img.setPath(img.getPath() + "!m" + newW + "x" + newH + "." + prefix);
				img.setCorner(true);
				holder.comment_img2.setLayoutParams(new RelativeLayout.LayoutParams(item_width, item_height));
				imageLoader.displayImage(img.getPath(), holder.comment_img2, options, animateFirstListener);
			}
			holder.data_area2.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					onItemClick(position,1);
				}
			});
		}
		if(waterFall.getTopics().size() > 2){
			
			holder.data_area3.setVisibility(View.VISIBLE);
			holder.comment_img3.setVisibility(View.VISIBLE);
			holder.tv_commnet_count3.setText(waterFall.getTopics().get(2).getCommentCount() + "");
			holder.tv_commnt_time3.setText(getCountTime(SystemConfig.ServerTime, waterFall.getTopics().get(2).getDate()));
			formatContent(waterFall.getTopics().get(2).getTitle(),waterFall.getTopics().get(2).getType(), holder.tv_content3);
			int item_height = ((item_width - 10) * 164)/218;
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(item_width, item_height + someHeight);
			lp.topMargin = 2;
			holder.data_area3.setLayoutParams(lp);// 重新设置宽高
			holder.data_area3.setPadding(0, item_height, 0, 0);
			if (waterFall.getTopics().get(2).getImg() != null && waterFall.getTopics().get(2).getImg().length > 0) {
				ImageFile img = new ImageFile("http://images.example/pub/" + waterFall.getTopics().get(2).getImg()[0]);
				img.setIndex(position);
				img.setWidth(item_width);
				img.setHeight(item_height);
				String prefix = img.getPath().substring(img.getPath().lastIndexOf(".") + 1);
				int newW = img.getWidth() / 2;
				int newH = img.getHeight() / 2;
				img.setPath(img.getPath() + "!m" + newW + "x" + newH + "." + prefix);
				img.setCorner(true);
				holder.comment_img3.setLayoutParams(new RelativeLayout.LayoutParams(item_width, item_height));
				imageLoader.displayImage(img.getPath(), holder.comment_img3, options, animateFirstListener);
			}
			holder.data_area3.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					onItemClick(position,2);
				}
			});
		}
		// Slot 4 returns to slot 1's 202/218 ratio but, like slots 2 and 3, sizes its image
		// request from the full card width.
		if(waterFall.getTopics().size() > 3){
			holder.data_area4.setVisibility(View.VISIBLE);
			holder.comment_img4.setVisibility(View.VISIBLE);
			holder.tv_commnet_count4.setText(waterFall.getTopics().get(3).getCommentCount() + "");
			holder.tv_commnt_time4.setText(getCountTime(SystemConfig.ServerTime, waterFall.getTopics().get(3).getDate()));
			formatContent(waterFall.getTopics().get(3).getTitle(),waterFall.getTopics().get(3).getType(), holder.tv_content4);
			// 计算高度
			int item_height = ((item_width - 10) * 202) / 218;
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(item_width, item_height + someHeight);
			lp.topMargin = 2;
			holder.data_area4.setLayoutParams(lp);// 重新设置宽高
			holder.data_area4.setPadding(0, item_height, 0, 0);
			// 载入图片
			if (waterFall.getTopics().get(3).getImg() != null && waterFall.getTopics().get(3).getImg().length > 0) {
				ImageFile img = new ImageFile("http://images.example/pub/" + waterFall.getTopics().get(3).getImg()[0]);
				img.setIndex(position);
				img.setWidth(item_width);
				img.setHeight(item_height);
				String prefix = img.getPath().substring(img.getPath().lastIndexOf(".") + 1);
				int newW = img.getWidth() / 2;
				int newH = img.getHeight() / 2;
				img.setPath(img.getPath() + "!m" + newW + "x" + newH + "." + prefix);
				img.setCorner(true);
				holder.comment_img4.setLayoutParams(new RelativeLayout.LayoutParams(item_width, item_height));
				imageLoader.displayImage(img.getPath(), holder.comment_img4, options, animateFirstListener);
			}
			holder.data_area4.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					onItemClick(position,3);
				}
			});
		}
		return convertView;
	}
	
	/**
	 * Fades an image in over 500 ms the first time its URI finishes loading; later loads of the
	 * same URI, from cache or in another row, appear at once.
	 */
	private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

		/**
		 * The list is static and synchronized, so every adapter instance and every loader callback
		 * shares one record of URIs that have already faded in.
		 */
		static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			// A null bitmap is ignored, so its URI can still fade in on a later successful load.
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}
	
	/**
	 * Opens the topic at slot itemPosition of row position; the card click listeners in getView
	 * call it.
	 */
	public void onItemClick(int position,int itemPosition) {
		

		// Guards against the data having shrunk since the listener was created; a tap on a row or
		// slot that no longer exists does nothing.
		if (position < data.size() && itemPosition < data.get(position).getTopics().size()) {
			Intent intent = new Intent(context, TopicDetailActivity.class);
			// Type 3 opens the complaint detail screen; type 10 opens the function detail screen
			// with a query flag and the topic's report id; any other type keeps
			// TopicDetailActivity.
			if(data.get(position).getTopics().get(itemPosition).getType() == 3){
				intent = new Intent(context,ComplainTopicDetailActivity.class);
			}else if(data.get(position).getTopics().get(itemPosition).getType() == 10){
				intent = new Intent(context,FunctionDetailActivity.class);
				intent.putExtra("needQuery", true);
				intent.putExtra("functionID", data.get(position).getTopics().get(itemPosition).getReportId());
			}
			// Every target screen receives the topic as a Serializable extra under the key
			// "topic".
			intent.putExtra("topic", (Serializable) data.get(position).getTopics().get(itemPosition));
			context.startActivity(intent);
		}
	}

	/**
	 * 格式化话题的分类显示
	 */
	@SuppressWarnings("deprecation")
	private void formatContent(String content, int type, TextView tv) {
		// The lookup uses the type as a string key, matching the codes stored by initTags.
		String tags = itemTags.get(type + "");
		if (tags == null || !tags.contains("#")) {
			tags = " 社区分享 #f8b62d";
		}
		// For " Foo #ff0000" this gives " Foo " as the label and "ff0000" as the color.
		String[] str = tags.split("#");
		// A color shorter than six characters becomes ffffff; anything else goes to
		// Color.parseColor unchanged.
		if (str[1].length() < 6) {
			str[1] = "ffffff";
		}
		// The text is the label, a space, then the title; both spans cover only the label, which
		// is 5 characters for " Foo ".
		SpannableStringBuilder style = new SpannableStringBuilder(str[0] + " " + content);
		style.setSpan(new BackgroundColorSpan(Color.parseColor("#" + str[1])), 0, str[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置指定位置文字的背景颜色
		style.setSpan(new ForegroundColorSpan(Color.WHITE), 0, str[0].length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE); // 设置指定位置文字的颜色
		tv.setText(style);
	}
	
	/**
	 * 将两个时间的差值格式化为“x天前”“x小时前”等相对时间
	 */
	private String getCountTime(String time1, String time2) {
		String countTime = "";
		// The result is read as four units, indexes 0 to 3, with day, hour, minute and second
		// suffixes, and the first positive unit wins: {0, 3, 20, 5} gives "3小时前".
		long[] countTimeVal = DateTimeUtil.countTimeVal(time1, time2);
		// A null result yields an empty string.
		if (countTimeVal == null) {
			countTime = "";
		} else {
			if (countTimeVal[0] > 0) {
				countTime = countTimeVal[0] + "天前";
			} else if (countTimeVal[1] > 0) {
				countTime = countTimeVal[1] + "小时前";
			} else if (countTimeVal[2] > 0) {
				countTime = countTimeVal[2] + "分钟前";
			} else if (countTimeVal[3] > 0) {
				countTime = countTimeVal[3] + "秒前";
			} else {
				// When no unit is positive the text falls back to one minute.
				countTime = "1分钟前";
			}

		}
		return countTime;
	}
}

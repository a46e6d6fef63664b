/*
 * Fills list rows with topics: each row shows a title, a relative age, two counts, body text and
 * zero to three thumbnails. getView inflates a row or reuses one through a ViewHolder, binds the
 * Topic at that position, and passes its image paths to initImgarea. initImgarea picks how many
 * ImageViews to show and calls initImg for each, which sizes the view and starts an asynchronous
 * load through the shared ImageLoader. getCountTime builds the age text by comparing
 * SystemConfig.ServerTime with the topic date. Call setScreenWidth and setScreenHeight before rows
 * are drawn, because both fields start at 0 and drive every image size.
 */
package com.fenvotra.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.aldemex.activity.R;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.model.http.Topic;
import com.fenvotra.util.DateTimeUtil;
import com.fenvotra.util.ImageFile;

import java.util.List;

public class ThirdScreenAdapter extends BaseAdapter{
	private Context context;
	private List<Topic> data;
	private int screenWidth;
	private int screenHeight;
	/**
	 * Universal Image Loader singleton; it must be configured elsewhere before displayImage is
	 * first called.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	
	/**
	 * The list is kept by reference, not copied, so changes to it appear once notifyDataSetChanged
	 * is called.
	 */
	public ThirdScreenAdapter(Context context, List<Topic> data) {
		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	public void setScreenWidth(int screenWidth) {
		this.screenWidth = screenWidth;
	}
	
	public void setScreenHeight(int screenHeight) {
		this.screenHeight = screenHeight;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A null convertView means there is no row to recycle, so the layout is inflated once and
		// its child views are cached in a holder stored as the tag. Recycled rows then skip the
		// findViewById lookups.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.layout_mytopic_item2, null);
			holder = new ViewHolder();
			holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_up = (TextView) convertView.findViewById(R.id.tv_up);
			holder.tv_comment = (TextView) convertView.findViewById(R.id.tv_comment);
			holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
			holder.img01 = (ImageView) convertView.findViewById(R.id.img01);
			holder.img02 = (ImageView) convertView.findViewById(R.id.img02);
			holder.img03 = (ImageView) convertView.findViewById(R.id.img03);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		Topic topic = data.get(position);
		holder.tv_title.setText(topic.getTitle());
		holder.tv_time.setText(getCountTime(SystemConfig.ServerTime, topic.getDate()));
		holder.tv_up.setText(topic.getLaudCount()+"");
		holder.tv_comment.setText(topic.getCommentCount()+"");
		holder.tv_content.setText(topic.getContent());
		
		// Visibility is set on every call in both branches, because a recycled row may still show
		// images from the topic it held before.
		if (topic.getImg() != null && topic.getImg().length > 0) {
			this.initImgarea(topic.getImg(), holder.img01, holder.img02, holder.img03);
		} else {
			holder.img01.setVisibility(View.GONE);
			holder.img02.setVisibility(View.GONE);
			holder.img03.setVisibility(View.GONE);
		}
		
		return convertView;
	}
	
	static class ViewHolder {
		TextView tv_title;
		TextView tv_time;
		TextView tv_up;
		TextView tv_comment;
		TextView tv_content;
		ImageView img01;
		ImageView img02;
		ImageView img03;
	}
	
	/**
	 * Chooses by array length: 1 shows only the first view, 2 shows two, and 3 or more shows all
	 * three with paths 0 to 2 and ignores later entries. The count is passed on so initImg can
	 * size single images differently. Callers must not pass an empty array.
	 */
	private void initImgarea(String[] imgs, ImageView img01, ImageView img02,
			ImageView img03){
		if (imgs.length == 1) {
			img01.setVisibility(View.VISIBLE);
			this.initImg(1, img01, imgs[0]);
			img02.setVisibility(View.GONE);
			img03.setVisibility(View.GONE);
		} else if (imgs.length == 2) {
			img01.setVisibility(View.VISIBLE);
			img02.setVisibility(View.VISIBLE);
			this.initImg(2, img01, imgs[0]);
			this.initImg(2, img02, imgs[1]);
			img03.setVisibility(View.GONE);
		} else {
			img01.setVisibility(View.VISIBLE);
			img02.setVisibility(View.VISIBLE);
			img03.setVisibility(View.VISIBLE);
			this.initImg(3, img01, imgs[0]);
			this.initImg(3, img02, imgs[1]);
			this.initImg(3, img03, imgs[2]);
		}
	}
	
	private void initImg(int imgLength, ImageView imageView, String path){
		// A single image keeps WRAP_CONTENT and is limited only by the max bounds, while several
		// images get a fixed square side.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		
		ImageFile img = new ImageFile("http://images.example/pub/" + path);
		// With screenWidth 1080 and screenHeight 1920, max width is (1080 - 60) * 7 / 20 = 357 and
		// max height is (1920 - 60) / 5 = 372, using integer division.
		img.setMaxWidth((screenWidth - 60) * 7 / 20);
		img.setMaxHeight((screenHeight - 60) / 5);
		
		if (imgLength > 1) {
			// Square side for two or three images: (1080 - 60) / 3 = 340 on a 1080-pixel-wide
			// screen.
			img.setWidth((screenWidth - 60) / 3);
			img.setHeight((screenWidth - 60) / 3);
			img.setSqueeze(true);
			img.setSqueeze(true);
			lp = new LinearLayout.LayoutParams(
					img.getWidth(),
					img.getHeight());
		} 
		// The margins apply in both cases, after lp may have been replaced by the sized params.
		lp.rightMargin = 10;
		lp.bottomMargin = 5;
		imageView.setLayoutParams(lp);;
		
		// Loads in the background using the path that ImageFile returns, not the string built
		// above.
		imageLoader.displayImage(img.getPath(), imageView);
		Log.e("加载图片", "http://images.example/pub/" + path);
	}
	
    /**
     * Turns the result of countTimeVal into its largest non-zero unit: element 0 gets the day
     * suffix, element 1 the hour suffix and element 2 the minute suffix. Null gives an empty
     * string, and when all three are zero the text reads one minute, so a fresh topic never shows
     * zero. Example: {0, 3, 12} returns "3小时前".
     */
    private String getCountTime(String serverTime, String createTime) {
    	long[] data = DateTimeUtil.countTimeVal(serverTime, createTime);
    	if (data == null) {
    		return "";
    	} else if (data[0] > 0) {
    		return data[0] +"天前";
    	} else if  (data[1] > 0) {
    		return data[1] + "小时前";
    	} else if (data[2] > 0 ) {
    		return data[2] +"分钟前";
    	}
    	return "1分钟前";
    }

}

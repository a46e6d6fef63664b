/*
 * Keeps a list of business comments that callers fill with addData and empty with resetData. Each
 * row shows the commenter's name, score, time, text, avatar and two label badges. Rows are reused
 * through the ViewHolder tag, so every field is rewritten on each getView call.
 */
package com.fenvotra.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.aldemex.activity.R;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.model.common.BusinessCommentBean;
import com.fenvotra.model.common.UserLabel;
import com.fenvotra.util.ImageFile;
import com.fenvotra.util.TagUtil;

import java.util.ArrayList;
import java.util.List;

public class BusinessCommentListAdapter extends BaseAdapter{

	/**
	 * Created in the constructor and changed only through addData and resetData, which both notify
	 * the view.
	 */
	private List<BusinessCommentBean> contents ;
	private LayoutInflater inflater;
	
	/**
	 * Decoded once from R.drawable.ic_user and shared by all rows.
	 */
	private Bitmap defaultIcon;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	class ViewHolder{
		ImageView pic;
		ImageView wyPic;
		ImageView levelPic;
		TextView name;
		RatingBar score;
		TextView time;
		TextView content;
	}
	
	public BusinessCommentListAdapter(Context context){
		inflater = LayoutInflater.from(context);
		contents = new ArrayList<BusinessCommentBean>();
		defaultIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_user);
	}
	
	@Override
	public int getCount() {
		return contents.size();
	}

	@Override
	public Object getItem(int position) {
		return contents.get(position-1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * This clears the list and calls notifyDataSetChanged, so the view learns of it at once.
	 */
	public void resetData(){
		contents.clear();
		notifyDataSetChanged();
	}
	
	/**
	 * Appends to the rows already held and skips null entries. The list passed in must itself be
	 * non-null. The view is notified once, after the loop.
	 */
	public void addData(List<BusinessCommentBean> data){
		for(BusinessCommentBean i : data){
			if(i != null){
				contents.add(i);
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		BusinessCommentBean bean = contents.get(position);
		ViewHolder vh;
		// A new row is inflated only when no view is handed in for reuse.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.layout_business_comment_item_ex, null);
			vh = new ViewHolder();
			vh.pic = (ImageView)convertView.findViewById(R.id.iv_head);
			vh.wyPic = (ImageView)convertView.findViewById(R.id.iv_wy);
			vh.levelPic = (ImageView)convertView.findViewById(R.id.iv_user_level);
			vh.name = (TextView)convertView.findViewById(R.id.tv_name);
			vh.score = (RatingBar)convertView.findViewById(R.id.rb_score);
			vh.time = (TextView)convertView.findViewById(R.id.tv_comment_time);
			vh.content = (TextView)convertView.findViewById(R.id.tv_comment);
			convertView.setTag(vh);
		}else{
			vh = (ViewHolder) convertView.getTag();
		}
		vh.name.setText(bean.getFromUserName());
		vh.score.setRating(bean.getScore());
		vh.time.setText(bean.getCreateDate());
		vh.content.setText(bean.getContent());
		// The default avatar is set first, so a reused row never keeps the previous commenter's
		// picture when this comment has no image path. When a path exists, the loader replaces the
		// default.
		vh.pic.setImageBitmap(defaultIcon);
		String strImg = bean.getFromUserImage();
		if(strImg!=null && strImg.length()>0) {
			ImageFile img = new ImageFile("http://img.example/pub/" + strImg);
			// E.g. a 1080 x 1920 screen gives limits of 360 x 480.
			img.setMaxWidth(SystemConfig.screenWidth / 3);
			img.setMaxHeight(SystemConfig.screenHeight / 4);
			imageLoader.displayImage(img.getPath(), vh.pic);
		}
		
		List<UserLabel> lableList = bean.getFromUserLabels();
		// getSmallTagImg chooses a drawable resource from the commenter's labels: kind 1 for wyPic
		// and kind 2 for levelPic. FIT_XY stretches each resource to the view's bounds.
		TagUtil tagUtil = new TagUtil();
		vh.wyPic.setScaleType(ImageView.ScaleType.FIT_XY);
		vh.wyPic.setImageResource(tagUtil.getSmallTagImg(1, lableList));
		vh.levelPic.setScaleType(ImageView.ScaleType.FIT_XY);
		vh.levelPic.setImageResource(tagUtil.getSmallTagImg(2, lableList));
		
		return convertView;
	}

}

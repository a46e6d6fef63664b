/*
 * Renders announcement rows: the title styled by level and read state, a relative publish age, the
 * comment count, the summary and an optional icon. setScreenWidth, setScreenHeight and setReadStr
 * must be called before rows are drawn, because getView reads all three. Rows are reused through
 * the ViewHolder tag, so every branch sets colours and icon visibility again.
 */
package com.fenvotra.adapter;

import android.content.Context;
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
import com.fenvotra.model.http.AnnoListRsp;
import com.fenvotra.util.CountImage;
import com.fenvotra.util.DateTimeUtil;
import com.fenvotra.util.ImageFile;

import java.util.List;

public class AnnoListAdapter extends BaseAdapter{
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private Context context;
	private List<AnnoListRsp.Anno> data;
	/**
	 * Pixel sizes used only by initImgarea to bound the icon.
	 */
	private int screenWidth;
	private int screenHeight;
	/**
	 * Comma-separated ids of announcements already read, consulted by checkRead.
	 */
	private String readStr;
	
	public AnnoListAdapter(Context context, List<AnnoListRsp.Anno> data) {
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
	
	public void setScreenWidth(int screenWidth){
		this.screenWidth = screenWidth;
	}
	
	public void setScreenHeight(int screenHeight){
		this.screenHeight = screenHeight;
	}
	
	public void setReadStr(String str) {
		this.readStr = str;
	}
	
	static class ViewHolder{
		TextView tv_title;
		TextView tv_time;
		TextView tv_comment;
		TextView tv_content;
		ImageView img01;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new row is inflated only when there is nothing to reuse; otherwise the holder stored
		// in the tag is taken back.
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.layout_anno_item, null);
			holder = new ViewHolder();
			holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_comment = (TextView) convertView.findViewById(R.id.tv_comment);
			holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
			holder.img01 = (ImageView) convertView.findViewById(R.id.img01);
			
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		AnnoListRsp.Anno anno = data.get(position);
		// Level 0 is an ordinary notice: title and summary turn light gray once read. Any other
		// level gets the "重要：" prefix and a red title whether read or not, and only its summary
		// dims when read.
		if(anno.getLevel()==0){
			holder.tv_title.setText(anno.getTitle());
			if (checkRead(anno.getAnnoId()))
			{
				holder.tv_title.setTextColor(context.getResources().getColor(R.color.text_light_gray));
				holder.tv_content.setTextColor(context.getResources().getColor(R.color.text_light_gray));
			}
			else
			{
				holder.tv_title.setTextColor(context.getResources().getColor(R.color.dark_gray));
				holder.tv_content.setTextColor(context.getResources().getColor(R.color.anno_content));
			}
		}else{
			holder.tv_title.setText("重要："+anno.getTitle());
			holder.tv_title.setTextColor(context.getResources().getColor(R.color.anno_red));
			if (checkRead(anno.getAnnoId()))
			{
				holder.tv_content.setTextColor(context.getResources().getColor(R.color.text_light_gray));
			}
			else
			{
				holder.tv_content.setTextColor(context.getResources().getColor(R.color.anno_content));
			}
		}
		// Age is measured from SystemConfig.ServerTime rather than the device clock.
		holder.tv_time.setText(getCountTime(SystemConfig.ServerTime,anno.getPublishDate()));
		holder.tv_comment.setText(anno.getCommentCount()+"");
		holder.tv_content.setText(anno.getSummary());
		// Visibility is set in both branches, so a recycled row never keeps an earlier row's icon
		// slot open.
		if(anno.getIconUrl() != null && anno.getIconUrl().length() > 0) {
			initImgarea(anno.getIconUrl(), holder.img01);
		}
		else {
			holder.img01.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	/**
	 * 初始化图片控件
	 */
	private void initImgarea(String path, ImageView iv){

		iv.setVisibility(View.VISIBLE);
		// Wrap-content params stay in effect unless a measured size fits inside both limits.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		ImageFile img = new ImageFile("http://img.example/anno" + path);
		// E.g. a 1080 x 1920 screen gives limits of (1080-60)*7/20 = 357 by (1920-60)/5 = 372.
		img.setMaxWidth((screenWidth-60)*7/20);
		img.setMaxHeight((screenHeight-60)/5);
		int[] imgInfo = CountImage.getImgInfo(path,img.getMaxWidth(),img.getMaxHeight());
		
		// The exact pixel size is used only when getImgInfo returns a size strictly below both
		// limits; otherwise the image wraps its content.
		if(imgInfo != null && imgInfo[0]<img.getMaxWidth() && imgInfo[1]<img.getMaxHeight()){
			img.setWidth(imgInfo[0]);
			img.setHeight(imgInfo[1]);
			lp = new LinearLayout.LayoutParams(img.getWidth(), img.getHeight());
		}
		// LayoutParams margins are in pixels.
		lp.rightMargin=10;
		lp.bottomMargin=5;
		iv.setLayoutParams(lp);
		imageLoader.displayImage(img.getPath(), iv);
		
	}
	/**
	 * 服务器时间跟发布时间作差值
	 */
	private String getCountTime(String time1,String time2){
		// Indices 0, 1 and 2 are read as days, hours and minutes, and the first positive unit
		// wins. E.g. {0,3,25} gives "3小时前". A null result or all zeros gives an empty string.
		long[] result = DateTimeUtil.countTimeVal(time1, time2);
		if(result==null){
			return "";
		}else if(result[0]>0){
			return result[0]+"天前";
		}else if(result[1]>0){
			return result[1]+"小时前";
		}else if(result[2]>0){
			return result[2]+"分钟前";
		}else{
			return "";
		}
	}
	
	/**
	 * 检查是否已读
	 */
	private boolean checkRead(String id){
		String[] strs;
		// Splits readStr on commas and looks for a piece exactly equal to id. E.g. readStr
		// "12,15," with id "15" splits to ["12","15"] and returns true.
		if (readStr.contains(","))
		{
			strs = readStr.split(",");
			for(String str:strs)
			{
				if (str.equals(id))
					return true;
			}
			return false;
		}
		else
			return false;
	}
	
}

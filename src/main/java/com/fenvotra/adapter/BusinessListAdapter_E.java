/*
 * Shows a list of services. setData replaces the list, addData appends further pages and resetData
 * empties it, and each one notifies the view. Rows are reused through the ViewHolder tag. Each row
 * shows the name, type, average rating, comment and info counts, a one-card badge and a picture,
 * all rewritten on every call.
 */
package com.fenvotra.adapter;

import android.content.Context;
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
import com.fenvotra.model.common.BusinessListBean;
import com.fenvotra.util.ImageFile;

import java.util.ArrayList;
import java.util.List;

public class BusinessListAdapter_E extends BaseAdapter{

	/**
	 * Created in the constructor and changed only through setData, addData and resetData.
	 */
	private List<BusinessListBean> contents;
	private LayoutInflater inflater;
	private Context context;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	
	
	class ViewHolder {
		ImageView pic;
		ImageView card;
		TextView title;
		TextView type;
		RatingBar rating;
		TextView comment_num;
		TextView dynamic_num;
		
	}
	
	public BusinessListAdapter_E(Context context){
		inflater = LayoutInflater.from(context);
		contents = new ArrayList<BusinessListBean>();
		this.context = context;
	}

	@Override
	public int getCount() {
		return contents.size();
	}

	@Override
	public BusinessListBean getItem(int position) {
		return contents.get(position-1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Clears first and then copies the non-null entries. The list passed in must be non-null.
	 */
	public void setData(List<BusinessListBean> data){
		contents.clear();
		for(BusinessListBean i : data){
			if(i != null){
				contents.add(i);
			}
		}
		
		notifyDataSetChanged();
	}
	
	/**
	 * Keeps the rows already held and appends the non-null entries after them.
	 */
	public void addData(List<BusinessListBean> data){
		
		for(BusinessListBean i : data){
			if(i != null){
				contents.add(i);
			}
		}
		
		notifyDataSetChanged();
	}
	
	/**
	 * This clears the list and refreshes the list view, e.g. before a reload.
	 */
	public void resetData(){
		contents.clear();
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BusinessListBean item = contents.get(position);
		ViewHolder holder;
		// A new row is inflated only when there is nothing to reuse; otherwise the stored holder
		// is taken back.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.layout_business_item_ex, null);
			holder = new ViewHolder();
			holder.pic = (ImageView)convertView.findViewById(R.id.iv_business);
			holder.title= (TextView)convertView.findViewById(R.id.tv_title);
			holder.card = (ImageView)convertView.findViewById(R.id.iv_card);
			holder.type = (TextView)convertView.findViewById(R.id.tv_type);
			holder.rating = (RatingBar)convertView.findViewById(R.id.rb_rating);
			holder.comment_num = (TextView)convertView.findViewById(R.id.tv_comment_num);
			holder.dynamic_num = (TextView)convertView.findViewById(R.id.tv_dynamic_num);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.title.setText(item.getServiceName());
		holder.type.setText(item.getServiceType());
		holder.rating.setRating(item.getAvgScore());
		holder.comment_num.setText(item.getCommentCount() + "");
		holder.dynamic_num.setText(item.getInfoCount() + "");
		// isOneCard must be non-null, and only "1" shows the badge. GONE in the other case removes
		// the badge's space and clears a badge left by a recycled row.
		if(item.getIsOneCard().equals("1")) {
			holder.card.setVisibility(View.VISIBLE);
		}
		else {
			holder.card.setVisibility(View.GONE);
		}
		
		String strImg = item.getQuaUrl();
		if(strImg!=null && strImg.length()>0) {
			ImageFile img = new ImageFile("http://img.example/pub/" + strImg);
			// E.g. a 1080 x 1920 screen gives limits of 360 x 480.
			img.setMaxWidth(SystemConfig.screenWidth / 3);
			img.setMaxHeight(SystemConfig.screenHeight /4);
			imageLoader.displayImage(img.getPath(), holder.pic);
		}
		else {
			// With no picture, any pending load for this view is cancelled and the drawable
			// cleared. A reused row then neither shows the previous service's image nor receives
			// it late.
			imageLoader.cancelDisplayTask(holder.pic);
			holder.pic.setImageDrawable(null);
		}

		return convertView;
	}
}

/*
 * Backs a list of master entries, each row showing a title, user name, rating bar, comment count,
 * a yen-prefixed current price and one picture. The adapter owns its list: setData replaces the
 * contents, addData appends and resetData empties it. setData and addData copy only non-null
 * entries, and all three call notifyDataSetChanged. getView reuses inflated rows through a
 * ViewHolder stored as the view tag and starts the picture load through the shared ImageLoader.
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
import com.fenvotra.model.common.MasterListBean;
import com.fenvotra.util.ImageFile;
import com.fenvotra.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MasterListAdapter_E extends BaseAdapter {
	private LayoutInflater inflater;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private List<MasterListBean> contents;
	private Context context;

	public MasterListAdapter_E(Context context) {
		inflater = LayoutInflater.from(context);
		contents = new ArrayList<MasterListBean>();
		this.context = context;
	}

	@Override
	public int getCount() {
		return contents.size();
	}

	@Override
	public MasterListBean getItem(int position) {
		// Reads the element one below position, so getItem(n) is the item getView binds at row n -
		// 1, and position 0 is outside the list.
		return contents.get(position - 1);
	}

	public void setData(List<MasterListBean> data) {
		contents.clear();
		// Entries are copied into the adapter's own list, so later changes to the caller's list do
		// not reach it.
		for (MasterListBean i : data)
			if (i != null)
				contents.add(i);
		this.notifyDataSetChanged();
	}

	public void addData(List<MasterListBean> data) {
		for (MasterListBean i : data)
			if (i != null)
				contents.add(i);
		this.notifyDataSetChanged();
	}

	/**
	 * This clears the list and refreshes the list view, e.g. before a reload.
	 */
	public void resetData() {
		contents.clear();
		this.notifyDataSetChanged();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MasterListBean item = contents.get(position);
		ViewHolder holder;

		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(
					R.layout.layout_community_master_item, null);

			holder.pic = (ImageView) convertView.findViewById(R.id.iv_master);
			holder.title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.rating = (RatingBar) convertView
					.findViewById(R.id.rb_rating);
			holder.comment_num = (TextView) convertView
					.findViewById(R.id.tv_comment_num);
			holder.price = (TextView) convertView.findViewById(R.id.tv_price);
			
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.title.setText(item.getItemName());
		holder.name.setText(item.getUserName());
		holder.rating.setRating(item.getAvgScore());
		holder.comment_num.setText(item.getCommentCount() + "");
		holder.price.setText("￥"+item.getCurrentPrice());
		String imgStr = item.getImageUrl();
		// A recycled row may still have a load pending for its previous item. Cancelling it and
		// clearing the drawable keeps the old picture from showing or from arriving late.
		imageLoader.cancelDisplayTask(holder.pic);
		holder.pic.setImageDrawable(null);
		if (!StringUtil.isBlank(imgStr)) {
			// Only the first comma-separated name is used. "a.jpg,b.jpg" loads a.jpg, while
			// ",b.jpg" yields an empty first name and no picture.
			String[] strs = imgStr.split(",");
			String strImg = imgStr;
			if (strs != null && strs.length > 0)
				strImg = strs[0];
			if (strImg!=null&&strImg.length()>0) {
				ImageFile img = new ImageFile("http://host.example/pub/"
						+ strImg);
				// The caps are a third of the screen width and a quarter of its height, set on the
				// ImageFile before its path is read.
				img.setMaxWidth(SystemConfig.screenWidth/3);
				img.setMaxHeight(SystemConfig.screenHeight/4);
				imageLoader.displayImage(img.getPath(), holder.pic);
			}

		}
		return convertView;
	}

	/**
	 * Child views found once per inflated row and kept as that row's tag.
	 */
	class ViewHolder {
		ImageView pic;
		TextView title;
		TextView name;
		RatingBar rating;
		TextView comment_num;
		TextView price;
	}

}

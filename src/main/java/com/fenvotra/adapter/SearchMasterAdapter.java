/*
 * Backs the list of expert search results. setData keeps the non-null entries of a given list and
 * refreshes the view. getView binds each one to a reused row with item title, user name, average
 * score, comment count, price and a remote picture. Child views are cached in a holder stored in
 * the row's tag, and every field is rewritten on each bind.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 达人搜索结果适配器类
 */
public class SearchMasterAdapter extends BaseAdapter {
	/** 数据列表 */
	private List<MasterListBean> contents;
	/** 布局填充类 */
	private LayoutInflater inflater;
	/**
	 * displayImage and cancelDisplayTask below are both keyed on the row's ImageView.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * 构造函数
	 * 
	 * @param context 上下文
	 */
	public SearchMasterAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		contents = new ArrayList<MasterListBean>();
	}

	@Override
	public int getCount() {
		return contents.size();
	}

	@Override
	public MasterListBean getItem(int position) {
		// Positions index the filtered list built by setData, not the list originally passed in.
		return contents.get(position);
	}

	/**
	 * 设置数据，跳过空项
	 * @param data 数据列表
	 */
	public void setData(List<MasterListBean> data) {
		// The incoming list must be non-null. Skipping null entries means getView never receives a
		// null item; for example, [A, null] yields a count of 1.
		contents.clear();
		for (MasterListBean i : data) {
			if (i != null)
				contents.add(i);
		}
		this.notifyDataSetChanged();
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they change whenever setData swaps the contents.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MasterListBean item = contents.get(position);
		ViewHolder holder = new ViewHolder();
		// 布局加载
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.layout_community_master_item, null);
			// 查找子view
			holder.pic = (ImageView) convertView.findViewById(R.id.iv_master);// 图标
			holder.title = (TextView) convertView.findViewById(R.id.tv_title);// 标题
			holder.name = (TextView) convertView.findViewById(R.id.tv_name);// 达人名字
			holder.rating = (RatingBar) convertView.findViewById(R.id.rb_rating);// 评分
			holder.comment_num = (TextView) convertView.findViewById(R.id.tv_comment_num);// 评论数
			holder.price = (TextView) convertView.findViewById(R.id.tv_price);// 价格
			convertView.setTag(holder);
		} else {
			// Reused rows already hold the holder attached on first inflation.
			holder = (ViewHolder) convertView.getTag();
		}
		// 设置数据内容
		holder.title.setText(item.getItemName());
		holder.name.setText(item.getUserName());
		holder.rating.setRating(item.getAvgScore());
		// Converted to a string because setText(int) would look the number up as a resource id.
		holder.comment_num.setText(item.getCommentCount()+"");
		// The price is prefixed with the yuan sign, so 12.5 shows as "￥12.5".
		holder.price.setText("￥"+item.getCurrentPrice());
		//图片的数据填充
		String strImg = item.getImageUrl();
		// An empty URL clears the picture in a reused row and cancels any pending load for the
		// ImageView.
		if (strImg != null && strImg.length() > 0) {
			ImageFile img = new ImageFile("http://media.example/pub/" + strImg);
			// For example, a 1080x1920 screen limits the image to 360 by 480.
			img.setMaxWidth(SystemConfig.screenWidth/3);
			img.setMaxHeight(SystemConfig.screenHeight/4);
			imageLoader.displayImage(img.getPath(), holder.pic);
		} else {
			imageLoader.cancelDisplayTask(holder.pic);
			holder.pic.setImageDrawable(null);
		}
		return convertView;
	}

	private static class ViewHolder {
		ImageView pic;
		TextView title;
		TextView name;
		RatingBar rating;
		TextView comment_num;
		TextView price;
	}
}

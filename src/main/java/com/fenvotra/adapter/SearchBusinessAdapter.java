/*
 * Backs the list of business search results. setData copies the non-null entries of a given list
 * into the adapter's own list and refreshes the view. getView binds each entry to a reused row,
 * filling in the service name, type, average score, comment and info counts, a card badge and a
 * remote picture. Each row keeps its child views in a holder stored in its tag, so every field is
 * set again on each bind and nothing carries over from the row's previous item.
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

/**
 * 业务搜索结果适配器
 */
public class SearchBusinessAdapter extends BaseAdapter {
	/** 原始数据列表 */
	private List<BusinessListBean> contents;
	/** 布局填充类 */
	private LayoutInflater inflater;
	/**
	 * Shared loader instance: displayImage and cancelDisplayTask below are both keyed on the
	 * target ImageView.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * 构造函数
	 * @param context 上下文
	 */
	public SearchBusinessAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		contents = new ArrayList<BusinessListBean>();
	}

	@Override
	public int getCount() {
		return contents.size();
	}

	@Override
	public BusinessListBean getItem(int position) {
		return contents.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they shift whenever setData replaces the list.
		return position;
	}

	/**
	 * 设置数据，跳过空项
	 * @param data 数据列表
	 */
	public void setData(List<BusinessListBean> data) {
		// data must be non-null because it is iterated directly. Null elements are dropped, so
		// positions refer to the filtered list: [A, null, B] gives a count of 2 with B at position
		// 1.
		contents.clear();
		for (BusinessListBean i : data) {
			if (i != null)
				contents.add(i);
		}
		this.notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final BusinessListBean item = contents.get(position);
		ViewHolder holder = new ViewHolder();
		// 声明view
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.layout_business_item_ex, null);// 加载布局
			holder.pic = (ImageView) convertView.findViewById(R.id.iv_business);// 图标
			holder.title = (TextView) convertView.findViewById(R.id.tv_title);// 服务名
			holder.card = (ImageView) convertView.findViewById(R.id.iv_card);// 是否直接刷卡
			holder.type = (TextView) convertView.findViewById(R.id.tv_type);// 服务类型
			holder.rating = (RatingBar) convertView.findViewById(R.id.rb_rating);// 评分
			holder.comment_num = (TextView) convertView
					.findViewById(R.id.tv_comment_num);// 评论数
			holder.dynamic_num = (TextView) convertView
					.findViewById(R.id.tv_dynamic_num);// 动态数
			convertView.setTag(holder);
		} else {
			// A reused row already carries the holder that was attached when it was first
			// inflated.
			holder = (ViewHolder) convertView.getTag();
		}

		holder.title.setText(item.getServiceName());
		holder.type.setText(item.getServiceType());
		holder.rating.setRating(item.getAvgScore());
		// The count is turned into a string because TextView.setText(int) would treat the number
		// as a resource id.
		holder.comment_num.setText(item.getCommentCount() + "");
		holder.dynamic_num.setText(item.getInfoCount() + "");
		// The badge shows only for the exact string "1". Any other value hides it explicitly,
		// since the row may be reused from an item that showed it.
		if (item.getIsOneCard().equals("1")) {
			holder.card.setVisibility(View.VISIBLE);
		} else {
			holder.card.setVisibility(View.GONE);
		}
		// 图片逻辑
		String strImg = item.getQuaUrl();
		// With no image URL any pending load is cancelled and the ImageView is cleared, so a
		// recycled row does not keep the picture it showed before.
		if (strImg != null && strImg.length() > 0) {
			ImageFile img = new ImageFile("http://media.example/pub/"
					+ strImg);
			// The decode bounds scale with the screen: on a 1080x1920 screen the limits are 360
			// wide and 480 high. The path the loader fetches comes from this ImageFile.
			img.setMaxWidth(SystemConfig.screenWidth / 3);
			img.setMaxHeight(SystemConfig.screenHeight / 4);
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
		ImageView card;
		TextView type;
		RatingBar rating;
		TextView comment_num;
		TextView dynamic_num;
	}

}

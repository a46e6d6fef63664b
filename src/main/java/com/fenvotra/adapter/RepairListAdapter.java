/*
 * Shows repair reports in a plain list. Each row has a status image, an optional thumbnail, the
 * object name and a time line. Depending on status, a row also shows a rate button or a locked
 * rating bar. addData appends only reports not already present, setItem replaces one row, and
 * getLastId returns the last report's id, or "0" when the list is empty. A tap on the rate button
 * starts RepairRatingActivity for a result through the owning activity, passing the report and its
 * position.
 */
package com.fenvotra.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.aldemex.activity.R;
import com.fenvotra.activity.RepairListActivity;
import com.fenvotra.activity.RepairRatingActivity;
import com.fenvotra.model.common.ReportBean;
import com.fenvotra.util.ImageFile;
import com.fenvotra.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class RepairListAdapter extends BaseAdapter {
	protected ImageLoader imageLoader;
	private LayoutInflater inflater;
	/**
	 * Height in pixels of the status image, scaled from the screen width. With a width of 1080 it
	 * is 133 × 1080 / 1600 = 89.775, cut to 89 by intValue.
	 */
	private int stateHeight;
	private List<ReportBean> list;
	private RepairListActivity activity;

	public RepairListAdapter(RepairListActivity activity, int screenWidth) {
		imageLoader = ImageLoader.getInstance();
		inflater = LayoutInflater.from(activity);
		list = new ArrayList<ReportBean>();
		this.activity = activity;
		// 状态图片的高度
		Double imageHeight = 133.0 * screenWidth / 1600.0;
		stateHeight = imageHeight.intValue();
	}

	public void clear() {
		list.clear();
		notifyDataSetChanged();
	}

	// 以下为数据变化方法，由于数据从接口取得，因此需要判断是否重复

	public void addData(List<ReportBean> list) {
		// Duplicates are found with contains, that is ReportBean's equals, so a report already
		// present keeps its place. The redraw runs once after the whole batch.
		for (ReportBean item : list) {
			if (!this.list.contains(item)) {
				this.list.add(item);
			}
		}
		notifyDataSetChanged();
	}

	public void setItem(int i, ReportBean item) {
		list.set(i, item);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int i) {
		return list.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	public String getLastId() {
		int count = getCount();
		return count == 0 ? "0" : list.get(count - 1).getReportId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.layout_repair_item, null);
			holder = new ViewHolder();

			// 状态图片的显示
			holder.state = (ImageView) convertView.findViewById(R.id.tv_state);
			// The status image's size is fixed once when a row is created, and recycled rows keep
			// these params.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, stateHeight);
			params.setMargins(0, 10, 0, 0);
			holder.state.setLayoutParams(params);

			holder.image = (ImageView) convertView.findViewById(R.id.iv_image);
			holder.title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.content = (TextView) convertView
					.findViewById(R.id.tv_content);
			holder.button = (TextView) convertView.findViewById(R.id.btn_rate);
			holder.ratingBar = (RatingBar) convertView
					.findViewById(R.id.rb_rate);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// 奇数和偶数背景显示用的不同图片
		if (position % 2 == 1) {
			convertView.setBackgroundResource(R.drawable.mycomment_list_item_bg0);
		} else {
			convertView.setBackgroundResource(R.drawable.mycomment_list_item_bg1);
		}

		final ReportBean item = list.get(position);
		// The position is copied into a final local so the click listener below can capture it
		// along with the report.
		final int p = position;

		// 设置状态
		String state = item.getStatus();

		// The status must be non-null, since paraseType and the later equals checks call methods
		// on it.
		holder.state.setBackgroundResource(paraseType(state));

		// 设置图片
		String[] images = item.getImg();
		if (images == null || images.length == 0) {
			holder.image.setVisibility(View.GONE);
		} else {
			ImageFile img = new ImageFile("http://images.example/pub/" + images[0]
					+ "!m100x100.jpg");
			// 使用缩略图
			imageLoader.displayImage(img.getPath(), holder.image);
			holder.image.setVisibility(View.VISIBLE);
		}

		// 设置物件名
		holder.title.setText(item.getObject());

		// 设置时间
		StringBuffer sb = new StringBuffer();

		// Begin time characters 5 to 15 are kept, so "yyyy-MM-dd HH:mm:ss" becomes "MM-dd HH:mm".
		// A null time leaves only the label, and a text shorter than 16 characters throws.
		if (state.equals("C") || state.equals("D")) {
			String finishTime = item.getAppointBeginTime();
			if (finishTime != null) {
				finishTime = finishTime.substring(5, 16);
				sb.append(finishTime);
			}
			holder.content.setText("完成时间：" + sb);
		} else {
			String beginTime = item.getAppointBeginTime();
			String endTime = item.getAppointEndTime();
			if (beginTime != null) {
				beginTime = beginTime.substring(5, 16);
				sb.append(beginTime);
			}
			if (endTime != null) {
				// Only characters 11 to 15 of the end time are kept, so the range reads like
				// "MM-dd HH:mm-HH:mm".
				endTime = endTime.substring(11, 16);
				sb.append("-" + endTime);
			}
			holder.content.setText("期望时段：" + sb);
		}

		// Status C offers the rate button, D shows the stored score read-only, and other statuses
		// show neither. Each branch sets both views because rows are recycled.
		if (state.equals("C")) {
			holder.button.setVisibility(View.VISIBLE);
			holder.button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(activity,
							RepairRatingActivity.class);
					intent.putExtra("item", item);
					intent.putExtra("position", p);

					// 标明来源为list
					intent.putExtra("source", "list");
					// Started through the owning activity, so that activity's onActivityResult
					// receives request code 200.
					activity.startActivityForResult(intent, 200);
				}
			});
			holder.ratingBar.setVisibility(View.GONE);
		} else if (state.equals("D")) {
			holder.button.setVisibility(View.GONE);
			// If the score is null or not a number, the error is logged and the bar falls back to
			// 4.0.
			float rating = 4.0f;
			try {
				rating = Float.parseFloat(item.getScore());
			} catch (Exception e) {
				LogUtil.e(e);
			}
			holder.ratingBar.setRating(rating);
			holder.ratingBar.setVisibility(View.VISIBLE);
			holder.ratingBar.setEnabled(false);
			holder.ratingBar.setFocusable(false);
			// 投诉已评价 显示锁定

		} else {
			holder.button.setVisibility(View.GONE);
			holder.ratingBar.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * 状态图显示路径
	 * 
	 * @param type
	 * @return 状态图的资源id
	 */
	private int paraseType(String type) {
		// A and B get their own images, C and D share one, and E and any other code fall to the
		// same last image. The starting value is always replaced.
		int i = R.drawable.ic_complain_type_c;
		if (type.equals("A")) {
			i = R.drawable.ic_complain_type_a;
		} else if (type.equals("B")) {
			i = R.drawable.ic_complain_type_b;
		} else if (type.equals("C") || type.equals("D")) {
			i = R.drawable.ic_complain_type_c;
		} else if (type.equals("E")) {
			i = R.drawable.ic_complain_type_d;
		} else {
			i = R.drawable.ic_complain_type_d;
		}
		return i;
	}

	private static class ViewHolder {
		public ImageView state;
		public ImageView image;
		public TextView title;
		public TextView content;
		public TextView button;
		public RatingBar ratingBar;
	}
}

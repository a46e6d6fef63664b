/*
 * Shows a ranked store list using two row layouts. A store whose isAlive is "1" gets a rank badge,
 * counters and a life bar. Any other store gets its death time and the life still needed. setData
 * replaces the whole list and notifies the view. Counters arrive as strings, and lifeCount is
 * parsed as an integer for the progress bar.
 */
package com.fenvotra.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.fenvotra.model.http.StoreListQueryRsp;

import java.util.ArrayList;
import java.util.List;

public class BusinessListAdapter extends BaseAdapter{

	/**
	 * Filled only by setData, which clears it before copying.
	 */
	private List<StoreListQueryRsp.StoreItem> contents;
	private LayoutInflater inflater;
	private Context context;
	
	/** UI填充的ViewHolder*/
	private static class ViewHolder {
		TextView no;		// 排名
		TextView name;		// 名字
		TextView up;		// 点赞
		TextView down;		// 邮票
		TextView cut;		// 扣血
		TextView add;		// 复活/补血
		TextView time;		// 死亡时间
		TextView value;		// 血量/还需多少滴血可以复活（和血量是同一个）
		ProgressBar bar;	// 血量图Bar
	}
	
	public BusinessListAdapter(Context context){
		inflater = LayoutInflater.from(context);
		contents = new ArrayList<StoreListQueryRsp.StoreItem>();
		this.context = context;
	}

	@Override
	public int getCount() {
		return contents.size();
	}

	@Override
	public StoreListQueryRsp.StoreItem getItem(int position) {
		return contents.get(position-1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * 设置Adapter中的数据
	 * @param data	数据
	 */
	public void setData(List<StoreListQueryRsp.StoreItem> data){
		contents.clear();
		// Null entries are dropped, so positions count only non-null items. The list passed in
		// must be non-null.
		for(StoreListQueryRsp.StoreItem i : data){
			if(i != null){
				contents.add(i);
			}
		}
		
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StoreListQueryRsp.StoreItem item = contents.get(position);
		// A new row is inflated on every call. Because the two layouts hold different views, a
		// convertView built from one layout is never filled as the other.
		ViewHolder holder = new ViewHolder();
		// isAlive must be non-null, and only the exact string "1" counts as alive.
		if(item.getIsAlive().equals("1")) {
			convertView = inflater.inflate(R.layout.layout_business_live_item, null);
			holder.no = (TextView)convertView.findViewById(R.id.tv_no);
			holder.name = (TextView)convertView.findViewById(R.id.tv_name);
			holder.cut = (TextView)convertView.findViewById(R.id.tv_cut);
			holder.add = (TextView)convertView.findViewById(R.id.tv_add);
			holder.up = (TextView)convertView.findViewById(R.id.tv_up);
			holder.down = (TextView)convertView.findViewById(R.id.tv_down);
			holder.value = (TextView)convertView.findViewById(R.id.tv_value);
			holder.bar = (ProgressBar)convertView.findViewById(R.id.pb_value);
			
			// The rank is 1-based: position 0 shows "1".
			holder.no.setText(String.valueOf(position+1));
			// The top three rows (positions 0, 1 and 2) get white text on the red badge; the rest
			// get orange text on the white badge.
			if(position<=2) {
				holder.no.setTextColor(Color.WHITE);
				holder.no.setBackgroundResource(R.drawable.ic_bussiness_no_red);
			}
			else {
				holder.no.setTextColor(context.getResources().getColor(R.color.text_normal_orange));
				holder.no.setBackgroundResource(R.drawable.ic_bussiness_no_white);
			}
			// lifeCount must parse as an int, or getView throws NumberFormatException.
			holder.bar.setProgress(Integer.parseInt(item.getLifeCount()));
			holder.name.setText(item.getBusinessName());
			holder.cut.setText(item.getRejectCount());
			holder.add.setText(item.getRecoverCount());
			holder.down.setText(item.getStampCount());
			holder.up.setText(item.getLaudCount());
			holder.value.setText("血量 " + item.getLifeCount() + " 滴");
		}
		else {
			convertView = inflater.inflate(R.layout.layout_business_die_item, null);
			holder.name = (TextView)convertView.findViewById(R.id.tv_name);
			holder.time = (TextView)convertView.findViewById(R.id.tv_time);
			holder.bar = (ProgressBar)convertView.findViewById(R.id.pb_value);
			holder.value = (TextView)convertView.findViewById(R.id.tv_value);
			
			// On a dead row the main progress is zero and the secondary progress shows the life
			// collected so far.
			holder.bar.setProgress(0);
			holder.bar.setSecondaryProgress(Integer.parseInt(item.getLifeCount()));
			holder.name.setText(item.getBusinessName());
			holder.time.setText(item.getDeadDate());
			int count = Integer.parseInt(item.getLifeCount());
			// The remaining amount is 100 minus lifeCount, e.g. "35" gives "还需65滴血即可复活".
			holder.value.setText("还需" + (100-count) + "滴血即可复活");
		}
		
		
		
		return convertView;
	}

}

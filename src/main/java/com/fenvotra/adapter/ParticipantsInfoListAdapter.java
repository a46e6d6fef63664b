/*
 * Lists activity participants with name, count and head image. Each built row View is cached in
 * rowViews by position and returned instead of convertView. The overridden notifyDataSetChanged
 * empties that cache, so the next getView calls rebuild rows from the current list. setData and
 * addData both end by notifying, and addData skips items the list already contains.
 */
package com.fenvotra.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.aldemex.activity.R;
import com.fenvotra.activity.ParticipantInfoListActivity;
import com.fenvotra.model.http.ActivityApplyListRsp;
import com.fenvotra.util.ImageFile;
import com.fenvotra.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParticipantsInfoListAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	/**
	 * The cache is cleared whenever the data changes, so each row is rebuilt from the current data.
	 */
	Map<Integer, View> rowViews = new HashMap<Integer, View>();
	private List<ActivityApplyListRsp.ActivityApplyListItem> list;

	protected ImageLoader imageLoader = ImageLoader.getInstance();

	public ParticipantsInfoListAdapter(ParticipantInfoListActivity activity,
			List<ActivityApplyListRsp.ActivityApplyListItem> data) {
		inflater = LayoutInflater.from(activity);
		// Held by reference, so setData and addData change the caller's list as well.
		this.list = data;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public Map<Integer, View> getRowViews() {
		return rowViews;
	}

	/**
	 * Replaces the cache map; getView and notifyDataSetChanged work on whichever map is set.
	 */
	public void setRowViews(Map<Integer, View> rowViews) {
		this.rowViews = rowViews;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = rowViews.get(position);
		if (rowView == null) {
			rowView = inflater.inflate(R.layout.participants_info_item, null);
			TextView nameTV = (TextView) rowView.findViewById(R.id.tv_user_name);
			nameTV.setText(list.get(position).getUserName());

			TextView numTV = (TextView) rowView.findViewById(R.id.tv_num);
			numTV.setText(list.get(position).getCount());

			// 加载图片
			ImageView userHeadIV = (ImageView) rowView.findViewById(R.id.iv_user);
			String imgUrl = list.get(position).getUserImageUrl();
			if (!StringUtil.isBlank(imgUrl)) {
				ImageFile img = new ImageFile(("http://media.example/pub/" + imgUrl));
				imageLoader.displayImage(img.getPath(), userHeadIV);
			}

			// Cached only after the row is built, so later calls for this position return the same
			// View until the next notify.
			rowViews.put(position, rowView);
		}
		return rowView;
	}

	public void setData(List<ActivityApplyListRsp.ActivityApplyListItem> list) {
		this.list.clear();
		addData(list);
	}

	public void addData(List<ActivityApplyListRsp.ActivityApplyListItem> list) {
		for (ActivityApplyListRsp.ActivityApplyListItem item : list) {
			// contains uses equals, so an item equal to one already present is skipped; each check
			// scans the whole list.
			if (!this.list.contains(item))
				this.list.add(item);
		}
		notifyDataSetChanged();
	}

	@Override
	public void notifyDataSetChanged() {
		// The caller also changes the list it passed in and then notifies, e.g. on refresh.
		rowViews.clear();
		super.notifyDataSetChanged();
	}

}

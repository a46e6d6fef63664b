/*
 * Lists feedback conversations, one row per FeedBackBean, with up to three sections: the user's
 * submitted text, a default reply and a reply, each shown with its date. setData replaces the
 * list, addData puts new items at the top and resetData empties it; each of these calls
 * notifyDataSetChanged so the list redraws. getView reuses convertView through a ViewHolder tag
 * and shows or hides each section depending on whether its text is blank.
 */
package com.fenvotra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.aldemex.activity.R;
import com.fenvotra.model.common.FeedBackBean;
import com.fenvotra.util.DateTimeUtil;
import com.fenvotra.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class FeedBackAdapter extends BaseAdapter {
	
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	
	private LayoutInflater inflater;
	
	private List<FeedBackBean> contents;
	
	public FeedBackAdapter(Context context) {
		// 加载布局
		inflater = LayoutInflater.from(context);
		// The list starts empty, so getCount returns 0 until data is given.
		contents = new ArrayList<FeedBackBean>();
	}
	
	@Override
	public int getCount() {
		return contents.size();
	}
	
	@Override
	public Object getItem(int position) {
		// This returns the item at position, as getView reads it.
		return contents.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	public void setData(List<FeedBackBean> datas) {
		contents.clear();
		
		// Null entries are dropped, so getCount counts only real beans; a null list argument
		// itself throws in the for-each loop.
		for (FeedBackBean i : datas) {
			if(null != i) {
				contents.add(i);
			}
		}
		notifyDataSetChanged();
	}
	
	public void addData(List<FeedBackBean> datas) {
		for (FeedBackBean i : datas) {
			if(null != i) {
				// Each item is inserted at index 0, so the batch ends up reversed above the old
				// items: adding [A, B] to [X] gives [B, A, X].
				contents.add(0, i);
			}
		}
		
		notifyDataSetChanged();
	}
	
	/**
	 * The list view is told about the clear through notifyDataSetChanged.
	 */
	public void resetData() {
		contents.clear();
		notifyDataSetChanged();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		
		// Read before the convertView check because both the new-row path and the reused-row path
		// bind it below.
		FeedBackBean item = contents.get(position);
		
		if (convertView == null) {
			// 进行布局加载
			convertView = inflater.inflate(R.layout.layout_conversation_item, null);
			
			// 获取布局-公共部分
			holder = new ViewHolder();
			// 获取用户提交的意见
			holder.contentLL = (LinearLayout) convertView.findViewById(R.id.ll_content);
			holder.defaultReplyLL = (LinearLayout) convertView.findViewById(R.id.ll_default_reply);
			holder.replyLL = (LinearLayout) convertView.findViewById(R.id.ll_reply);
			holder.content = (TextView) convertView.findViewById(R.id.tv_content);
			holder.defaultReplContent = (TextView) convertView.findViewById(R.id.tv_default_reply);
			holder.replContent = (TextView) convertView.findViewById(R.id.tv_reply);
			
			holder.createDate = (TextView) convertView.findViewById(R.id.tv_create_date);
			holder.defaultReplDate = (TextView) convertView.findViewById(R.id.tv_default_date);
			holder.replDate = (TextView) convertView.findViewById(R.id.tv_reply_date);
			
			/** 缓存用户提交的意见和回复 */
			convertView.setTag(holder);
		}
		else {
			// A recycled row always carries the ViewHolder that was attached when it was inflated.
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Visibility is set in both branches because a recycled row may still show or hide
		// sections from its previous item; when the content is blank its date is not updated, but
		// the whole section is hidden.
		if(StringUtil.isBlank(item.getContent())){//用户提交的反馈内容为空的情况下
			holder.contentLL.setVisibility(View.GONE);
		}		
		else {
			holder.contentLL.setVisibility(View.VISIBLE);
			holder.content.setText(item.getContent());
			holder.createDate.setText(DateTimeUtil.getChineseDateWithOutYearAndSecond(item.getCreateDate()));
		}
		if (StringUtil.isBlank(item.getDefaultReplContent())) {
			holder.defaultReplyLL.setVisibility(View.GONE);
		}else {//默认回复的消息内容不为空的情况下
			holder.defaultReplyLL.setVisibility(View.VISIBLE);
			holder.defaultReplContent.setText(item.getDefaultReplContent());
			holder.defaultReplDate.setText(DateTimeUtil.getChineseDateWithOutYearAndSecond(item.getDefaultReplDate()));
		}
		
		if (StringUtil.isBlank(item.getReplContent())) {
			holder.replyLL.setVisibility(View.GONE);
		}else {
			holder.replyLL.setVisibility(View.VISIBLE);
			holder.replContent.setText(item.getReplContent());
			holder.replDate.setText(DateTimeUtil.getChineseDateWithOutYearAndSecond(item.getReplDate()));
		}
		
		return convertView;
	}
	
	/**
	 * Holds one row's looked-up child views, so rebinding a recycled row needs no findViewById
	 * calls.
	 */
	class ViewHolder {
		LinearLayout contentLL;
		LinearLayout defaultReplyLL;
		LinearLayout replyLL;
		
		TextView content;
		TextView defaultReplContent;
		TextView replContent;
		
		TextView createDate;
		TextView defaultReplDate;
		TextView replDate;
	}
	
}

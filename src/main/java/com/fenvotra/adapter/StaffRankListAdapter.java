/*
 * Feeds a flat list of ranked staff that reuses the child row layout of the grouped staff list.
 * Each row shows name, job, like count, avatar and either a like button or a disabled marker. Taps
 * on the like button or on the whole row are posted as Messages to the Handler given at
 * construction, with the position in arg1 and `what` telling the two actions apart. setData must
 * run before the list view first asks for a count, since getCount reads the stored list directly.
 */
package com.fenvotra.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.aldemex.activity.R;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.model.common.StaffItem;
import com.fenvotra.util.ImageFile;
import com.fenvotra.util.StringUtil;

import java.util.List;

/**
 * 员工排行信息适配器
 * 
 */
public class StaffRankListAdapter extends BaseAdapter{
	/** 数据 */
	private List<StaffItem> data;
	/** 布局填充类 */
	private LayoutInflater inflater;
	/** 图片加载类 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	// 消息处理者
	private Handler mHandler;
	/**默认头像图片*/
	private Bitmap defaultIcon;
	
	public StaffRankListAdapter(Context context, Handler handler) {
		// The inflater creates the row views in getView.
		inflater = LayoutInflater.from(context);// 生成布局填充类
		mHandler = handler;
		// Decoded once and shared by every row as the placeholder avatar.
		defaultIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.user_img_default);
	}
	
	/**
	 * 设置数据
	 * @param data 数据列表
	 */
	public void setData(List<StaffItem> data){
		// The list is kept by reference rather than copied, and refreshing makes the list view
		// re-read the counts and rows.
		this.data = data;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Throws if setData has not yet supplied a list.
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they change whenever the ranking list is replaced.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView == null){
			// The same layout as the grouped staff list's child rows, so the same view ids are
			// looked up.
			convertView = inflater.inflate(R.layout.layout_staff_list_child, null);
			holder = new ViewHolder();
			/*-------------------------显示控件---------------------------*/
			holder.ivHead = (ImageView) convertView.findViewById(R.id.iv_head);// 员工头像
			holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);// 员工姓名
			holder.tvJob = (TextView) convertView.findViewById(R.id.tv_job);// 从事职业
			holder.tvLikeNumber = (TextView) convertView.findViewById(R.id.tv_like_number);// 点赞数
			holder.tvLikeDisable = (TextView) convertView.findViewById(R.id.tv_like_disable);// 不可点赞的提示文字
			/*-------------------------控制控件---------------------------*/
			holder.ibLike = (ImageButton) convertView.findViewById(R.id.ib_like);// 点赞按钮
			holder.ibLikeDisable = (ImageButton) convertView.findViewById(R.id.ib_like_disable);// 不可点赞的标识
			holder.rlItem = (RelativeLayout) convertView.findViewById(R.id.rl_item);// 行拦截
			//添加holder进行数据保存
			convertView.setTag(holder);
		}else{
			// Reused rows already carry the holder attached at inflation.
			holder = (ViewHolder) convertView.getTag();
		}
		StaffItem dataItem = (StaffItem) getItem(position);
		// 设置数据
		if (!StringUtil.isBlank(dataItem.getUserName())) {
			holder.tvName.setText(dataItem.getUserName());
		} else {
			// Cleared explicitly so a reused row does not keep the previous name.
			holder.tvName.setText("");
		}
		if (!StringUtil.isBlank(dataItem.getServiceType())) {
			// A non-blank type is shown in parentheses, so "Cleaner" becomes "(Cleaner)".
			holder.tvJob.setText("(" + dataItem.getServiceType() + ")");
		} else {
			holder.tvJob.setText("");
		}
		holder.tvLikeNumber.setText(String.valueOf(dataItem.getBelaudCount()));
		
		// The placeholder goes in first, so a reused row shows the default avatar while a new
		// image loads or when the URL is empty.
		holder.ivHead.setImageBitmap(defaultIcon);
		//给头像赋值
		if (dataItem.getImageUrl() != null && dataItem.getImageUrl().length() > 0) {
			ImageFile img = new ImageFile("http://media.example/pub/" + dataItem.getImageUrl());
			// On a 1080x1920 screen these bounds are 360 by 480.
			img.setMaxWidth(SystemConfig.screenWidth / 3);
			img.setMaxHeight(SystemConfig.screenHeight / 4);
			holder.ivHead.setScaleType(ImageView.ScaleType.FIT_XY);
			imageLoader.displayImage(img.getPath(), holder.ivHead);
		}
		// 控制按钮显示
		if (dataItem.isCanBelaud()) {
			// Exactly one of the two states is shown, and all three views are set in each branch
			// because rows are reused.
			holder.ibLike.setVisibility(View.VISIBLE);
			holder.tvLikeDisable.setVisibility(View.GONE);
			holder.ibLikeDisable.setVisibility(View.GONE);
		} else {
			holder.ibLike.setVisibility(View.GONE);
			holder.tvLikeDisable.setVisibility(View.VISIBLE);
			holder.ibLikeDisable.setVisibility(View.VISIBLE);
		}
		// 记录位置，供点击回调使用
		final int index = position;
		// 设置点赞事件
		holder.ibLike.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// 点赞--子类消息
				Message msg = new Message();
				// Only arg1 is set here, so arg2 stays 0 and the receiver should read the position
				// from arg1 alone.
				msg.arg1 = index;
				msg.what = 9;// 点赞，发消息
				// The Handler runs the message on its own looper thread, after this click callback
				// returns.
				mHandler.sendMessage(msg);
			}
		});
		// 设置整行点击事件
		holder.rlItem.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Message msg = new Message();
				// Reports the position bound last, because each bind replaces this listener.
				msg.arg1 = index;
				msg.what = 10;// 点击整行，发消息
				mHandler.sendMessage(msg);
			}
		});
		return convertView;
	}

	/**
	 * 装载view的holder类，方便复用的时候处理
	 */
	static class ViewHolder {
		ImageView ivHead;//员工头像
		TextView tvName;//员工姓名
		TextView tvJob;//从事的职业
		TextView tvLikeNumber;//点赞数
		TextView tvLikeDisable;// 不可点赞的提示文字
		ImageButton ibLike;//点赞按钮
		ImageButton ibLikeDisable;//不可点赞的标记
		/**
		 * Holds the row container whose click listener reports taps on the whole row.
		 */
		RelativeLayout rlItem;//每行分别拦截，这样控件可以被屏蔽
	}

}

/*
 * Feeds an expandable list of staff grouped by role. Group rows show the role name, a member count
 * and an expand arrow. Child rows show a staff member's name, job, like count, avatar and either a
 * like button or a disabled marker. Clicks on the like button or on the whole child row are not
 * handled here. They are posted as Messages to the Handler given at construction, with the group
 * index in arg1 and the child index in arg2, and `what` tells the two actions apart. setData must
 * supply the group list before the list view asks for counts, because every count and lookup reads
 * that list directly.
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
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.aldemex.activity.R;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.model.common.StaffGroup;
import com.fenvotra.model.common.StaffItem;
import com.fenvotra.util.ImageFile;
import com.fenvotra.util.StringUtil;

import java.util.List;

/**
 * 员工列表信息适配器
 * 
 */
public class StaffListAdapter extends BaseExpandableListAdapter {
	/** 数据 */
	private List<StaffGroup> data;
	/** 布局填充类 */
	private LayoutInflater inflater;
	/** 图片加载类 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	// 消息处理者
	private Handler mHandler;
	/**默认头像图片*/
	private Bitmap defaultIcon;

	/**
	 * 构造函数
	 * @param context 上下文
	 * @param handler 接收点击消息的处理者
	 */
	public StaffListAdapter(Context context, Handler handler) {
		// Builds the layout inflater used for both the group and the child rows.
		inflater = LayoutInflater.from(context);// 生成布局填充类
		mHandler = handler;
		// Decoded once and shared by every child row as the placeholder avatar.
		defaultIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.user_img_default);
	}

	/**
	 * 设置数据
	 * @param data 数据
	 */
	public void setData(List<StaffGroup> data) {
		// The list is stored by reference rather than copied, and refreshing tells the list view
		// to re-query groups and children.
		this.data = data;
		this.notifyDataSetChanged();
	}

	// child
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Children are looked up through the group's user list, so both indices must be in range
		// for that group.
		return data.get(groupPosition).getUserList().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids are only unique within their group, which matches hasStableIds returning
		// false.
		return childPosition;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ChildItemHolder holder;
		//新建布局
		if (convertView == null) {
			holder = new ChildItemHolder();
			convertView = inflater.inflate(R.layout.layout_staff_list_child, null);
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
		} else {
			holder = (ChildItemHolder) convertView.getTag();
		}
		// Fetched after the holder is ready, so the same lookup serves both new and reused rows.
		StaffItem dataItem = (StaffItem) getChild(groupPosition, childPosition);
		// 设置数据
		if (!StringUtil.isBlank(dataItem.getUserName())) {
			holder.tvName.setText(dataItem.getUserName());
		} else {
			// Blank names are written as empty text, so a reused row does not keep the previous
			// person's name.
			holder.tvName.setText("");
		}
		if (!StringUtil.isBlank(dataItem.getServiceType())) {
			// A non-blank type is wrapped in parentheses, so "Cleaner" becomes "(Cleaner)".
			holder.tvJob.setText("(" + dataItem.getServiceType() + ")");
		} else {
			holder.tvJob.setText("");
		}
		holder.tvLikeNumber.setText(String.valueOf(dataItem.getBelaudCount()));
		
		// The placeholder is set first, so a reused row shows the default avatar while a new load
		// runs or when there is no URL.
		holder.ivHead.setImageBitmap(defaultIcon);
		//给头像赋值
		if (dataItem.getImageUrl() != null && dataItem.getImageUrl().length() > 0) {
			ImageFile img = new ImageFile("http://media.example/pub/" + dataItem.getImageUrl());
			// For example, a 1080x1920 screen bounds the avatar to 360 by 480.
			img.setMaxWidth(SystemConfig.screenWidth / 3);
			img.setMaxHeight(SystemConfig.screenHeight / 4);
			holder.ivHead.setScaleType(ImageView.ScaleType.FIT_XY);
			imageLoader.displayImage(img.getPath(), holder.ivHead);
		}
		// 控制按钮显示
		if (dataItem.isCanBelaud()) {
			// The like button and the disabled text and marker are mutually exclusive, and both
			// branches set all three views because rows are reused.
			holder.ibLike.setVisibility(View.VISIBLE);
			holder.tvLikeDisable.setVisibility(View.GONE);
			holder.ibLikeDisable.setVisibility(View.GONE);
		} else {
			holder.ibLike.setVisibility(View.GONE);
			holder.tvLikeDisable.setVisibility(View.VISIBLE);
			holder.ibLikeDisable.setVisibility(View.VISIBLE);
		}
		// 记录位置，供点击回调使用
		final int indexGroup = groupPosition;
		// Captured when the view is bound, so a click reports the position this row showed at its
		// last bind.
		final int indexChild = childPosition;
		// 设置点赞事件
		holder.ibLike.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// 点赞--子类消息
				Message msg = new Message();
				msg.arg1 = indexGroup;
				msg.arg2 = indexChild;
				msg.what = 9;// 点赞，发消息
				// The message is delivered on the thread of the Handler's looper, not inside this
				// click callback.
				mHandler.sendMessage(msg);
			}
		});
		// 设置整行点击事件
		holder.rlItem.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Message msg = new Message();
				msg.arg1 = indexGroup;
				msg.arg2 = indexChild;
				msg.what = 10;// 点击整行，发消息
				mHandler.sendMessage(msg);
			}
		});
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// The number of children comes from the size of the group's user list.
		return data.get(groupPosition).getUserList().size();
	}

	// group
	@Override
	public Object getGroup(int groupPosition) {
		return data.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		// Throws if setData has not been called yet, since data starts unset.
		return data.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupItemHolder holder;
		if (convertView == null) {
			holder = new GroupItemHolder();
			convertView = inflater.inflate(R.layout.layout_staff_list_group, null);
			// 属性绑定
			holder.tvGroupName = (TextView) convertView.findViewById(R.id.tv_group_name);
			holder.tvNumber = (TextView) convertView.findViewById(R.id.tv_group_number);
			holder.ivArraw = (ImageView) convertView.findViewById(R.id.iv_arraw);
			convertView.setTag(holder);
		} else {
			holder = (GroupItemHolder) convertView.getTag();
		}

		StaffGroup dataItem = (StaffGroup) getGroup(groupPosition);
		// 设置数据
		if (!StringUtil.isBlank(dataItem.getRoleName())) {
			// When the name is blank the text is left as it was.
			holder.tvGroupName.setText(dataItem.getRoleName());
		}
		// The header count comes from the group's count field rather than the size of its user
		// list; a count of 5 shows as "( 5人 )".
		int rolenum=dataItem.getCount();//获取当前组的人数
		holder.tvNumber.setText("( "+rolenum+"人 )");
		// 展开收缩效果
		if (isExpanded) {//展开的
			// The arrow is swapped on each bind because the list view rebinds group rows whenever
			// they expand or collapse.
			holder.ivArraw.setBackgroundResource(R.drawable.business_menu_up);
		} else {//收缩的
			holder.ivArraw.setBackgroundResource(R.drawable.business_menu_down);
		}
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are positions, which are not stable across setData calls.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Returning true lets the list view treat child rows as selectable.
		return true;
	}

	/**
	 * 组布局显示控制类
	 */
	static class GroupItemHolder {
		TextView tvGroupName;// 组名
		TextView tvNumber;// 人数
		ImageView ivArraw;// 指向箭头
	}

	/**
	 * 子布局显示控制类
	 */
	private static class ChildItemHolder {
		// 显示控件
		ImageView ivHead;//头像
		TextView tvName;//员工名
		TextView tvJob;//从事的服务名
		TextView tvLikeNumber;//点赞数
		TextView tvLikeDisable;//不可点赞时的文字说明
		// 控制控件
		ImageButton ibLike;//点赞按钮
		ImageButton ibLikeDisable;//不可点赞的标记按钮
		RelativeLayout rlItem;//每行信息的拦截
	}

}

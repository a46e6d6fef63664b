/*
 * Lists activity items one per row, showing a tagged title, start and end times, the address, the
 * sign-up count and the first image, plus an alert badge shown only on the current user's own
 * items. getView reuses rows through ViewHolder. Before filling a row from the ActivityListItem at
 * its position, it cancels any image load still bound to a reused image view and resets that view
 * to the placeholder. Images load through the shared ImageLoader with its default options.
 */
package com.fenvotra.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rockerhieu.emojicon.EmojiconTextView;
import com.aldemex.activity.R;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.model.http.ActivityListRsp.ActivityListItem;
import com.fenvotra.util.DateTimeUtil;
import com.fenvotra.util.DensityUtil;
import com.fenvotra.util.FunctionUtil;
import com.fenvotra.util.ImageFile;

import java.util.List;

public class FunctionListAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Backing items read by getCount and getView; the adapter must be notified after this list
	 * changes.
	 */
	private List<ActivityListItem> functionDataList;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private Bitmap defaultIcon;
	//当前用户的用户id
	private String userID;
	/**
	 * userID is compared with each item's user id to decide whether that row's alert badge shows.
	 */
	public FunctionListAdapter(Context c, List<ActivityListItem> functionDataList, String userID) {
		this.context = c;
		this.functionDataList = functionDataList;
		this.userID = userID;
		defaultIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_default);
	}

	@Override
	public int getCount() {
		return functionDataList.size();
	}

	@Override
	public Object getItem(int position) {
		return position >= getCount() ? null : functionDataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	/**
	 * 每项属性
	 */
	static class ViewHolder {
	    EmojiconTextView tv_title;
		TextView tv_sign_info;
		TextView tv_time;
		TextView tv_content;
		ImageView function_img;

		LinearLayout tips_area;
		TextView tips_txt;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_function_item, null);
			holder = new ViewHolder();
			convertView.setTag(holder);
			
			holder.tv_title = (EmojiconTextView) convertView.findViewById(R.id.tv_title);
			holder.tv_sign_info = (TextView) convertView.findViewById(R.id.tv_sign_info);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
			holder.function_img = (ImageView) convertView.findViewById(R.id.function_img);
			holder.tips_area = (LinearLayout) convertView.findViewById(R.id.tips_area);
			holder.tips_txt = (TextView) convertView.findViewById(R.id.tips_txt);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Cancelling first keeps a slower load started for a previous position from replacing this
		// row's image.
		imageLoader.cancelDisplayTask(holder.function_img);
		holder.function_img.setImageBitmap(defaultIcon);
		ActivityListItem function = functionDataList.get(position);
		holder.tv_title.setText(FunctionUtil.formatContent(function.getTag(),function.getTitle()));
		// Start and end are each formatted with month, day, hour and minute, then joined with '-'.
		String startTime = DateTimeUtil.getCustomerDate("MM月dd日 HH:mm", function.getBeginDate());
		String endTime = DateTimeUtil.getCustomerDate("MM月dd日 HH:mm", function.getEndDate());
		holder.tv_time.setText(startTime + "-" + endTime);
		holder.tv_content.setText(function.getAddress());
		holder.tv_sign_info.setText("已报名  " + function.getSignCount() + "人");
		
		//加载activity图片
		if(function.getImg() != null && function.getImg().length > 0){
			ImageFile img = new ImageFile("http://images.example/pub/" + function.getImg()[0]);
			// The limits passed are a third of the screen width and a quarter of the screen
			// height; the load itself uses img.getPath().
			img.setMaxWidth(SystemConfig.screenWidth / 3);
			img.setMaxHeight(SystemConfig.screenHeight / 4);
			holder.function_img.setScaleType(ImageView.ScaleType.FIT_XY);
			imageLoader.displayImage(img.getPath(), holder.function_img);
		}
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)holder.tips_area.getLayoutParams();
		// The badge's left margin is set to 100 dp, converted to pixels for this device, on every
		// bind.
		lp.leftMargin = DensityUtil.DipToPixels(context, 100);
		holder.tips_area.setLayoutParams(lp);
		// The badge shows only for a positive alert count on an item whose user id equals the
		// current user's; otherwise it is hidden, which also clears it on reused rows.
		if(function.getAlertCount() > 0 && function.getUserId().equals(userID)){
			holder.tips_area.setVisibility(View.VISIBLE);
			holder.tips_txt.setText(function.getAlertCount()+"");
		}else{
			holder.tips_area.setVisibility(View.GONE);
		}
		return convertView;
	}

}

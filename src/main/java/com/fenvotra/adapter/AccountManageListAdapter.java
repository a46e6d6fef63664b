/*
 * Builds the rows of an account list from HouseUserListItem entries and marks the entry whose
 * userId matches the one given to the constructor as the user's own account. Each getView call
 * inflates and fills a new row. The own row and the other rows differ in header text, relation
 * text and arrow visibility. When the item has an image path, an async avatar load starts through
 * the shared ImageLoader.
 */
package com.fenvotra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.aldemex.activity.R;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.model.http.HouseUserListRsp;
import com.fenvotra.util.ImageFile;
import com.fenvotra.util.StringUtil;

import java.util.List;

public class AccountManageListAdapter extends BaseAdapter{
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Held as passed in, not copied, so the caller's list is what the rows show.
	 */
	private List<HouseUserListRsp.HouseUserListItem> mData;
	/**
	 * Compared against each item's userId to pick the row drawn as the user's own account.
	 */
	private String userId;
	private Context context;

	public AccountManageListAdapter(Context context,List<HouseUserListRsp.HouseUserListItem> data,String userId){
		this.context = context;
		this.mData = data;
		this.userId = userId;
	}
	
	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated on every call, so no field set here carries over from an earlier item.
		convertView = LayoutInflater.from(context).inflate(R.layout.layout_account_manage_list_item, null);
		ViewHolder holder = new ViewHolder();
		holder.tv_account = (TextView) convertView.findViewById(R.id.tv_account);
		holder.iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
		holder.tv_nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
		holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
		holder.tv_mobile = (TextView) convertView.findViewById(R.id.tv_mobile);
		holder.tv_relation = (TextView) convertView.findViewById(R.id.tv_relation);
		holder.iv_arrow = (ImageView) convertView.findViewById(R.id.iv_arrow);
		HouseUserListRsp.HouseUserListItem item = mData.get(position);
		// Every item must have a non-null userId, since equals is called on it. The own row shows
		// the "my account" header and a blank relation. Its arrow is made INVISIBLE, which keeps
		// the arrow's space.
		if(item.getUserId().equals(userId)){
			holder.tv_account.setText(R.string.my_account);
			holder.tv_account.setVisibility(View.VISIBLE);
			holder.tv_nickname.setText(item.getNickName());
			holder.tv_name.setText(item.getUserName());
			holder.tv_mobile.setText(StringUtil.getNumWithStar(item.getMobile(), 4, 4));
			holder.tv_relation.setText("");
			holder.iv_arrow.setVisibility(View.INVISIBLE);
		}else{
			holder.tv_account.setVisibility(View.GONE);
			// The other-accounts header appears only on the row at position 1. That is the first
			// of the other accounts when the own account comes first.
			if(position==1){
				holder.tv_account.setText(R.string.other_account);
				holder.tv_account.setVisibility(View.VISIBLE);
			}
			holder.tv_nickname.setText(item.getNickName());
			holder.tv_name.setText(item.getUserName());
			holder.tv_mobile.setText(StringUtil.getNumWithStar(item.getMobile(), 4, 4));
			holder.tv_relation.setText(item.getRelationName());
		}
		String strImg = item.getImageUrl();
		// With a null or empty path, iv_head keeps whatever the freshly inflated layout shows.
		if(strImg!=null && strImg.length()>0) {
			ImageFile img = new ImageFile("http://img.example/pub/" + strImg);
			// The limits are a third of the screen width and a quarter of its height, e.g. 1080 x
			// 1920 gives 360 x 480.
			img.setMaxWidth(SystemConfig.screenWidth/3);
			img.setMaxHeight(SystemConfig.screenHeight/4);
			imageLoader.displayImage(img.getPath(), holder.iv_head);
		}
		return convertView;
	}
	
	static class ViewHolder{
		TextView tv_account;
		ImageView iv_head;
		TextView tv_nickname;
		TextView tv_name;
		TextView tv_mobile;
		TextView tv_relation;
		ImageView iv_arrow;
	}

}

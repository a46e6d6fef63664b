/*
 * Supplies the tiles of a group-member grid: one avatar-and-name tile per member, then an optional
 * plus tile and, last, an optional minus tile. Taps on a tile's image go to a Callback that may be
 * null, in which case they do nothing. An optional cap limits the total tile count, buttons
 * included, by keeping only the leading members.
 */
package com.aldemex.activity.module.im.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.utils.DefaultImageUtil;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.module.im.db.GroupMember;

import io.rong.imlib.model.Conversation;

import java.util.List;

public class GroupMemberGridAdapter extends BaseAdapter {
	private List<GroupMember> members;
	Context context;
	private Callback callback;
	boolean showRemoveButton;
	boolean showAddButton;

	/**
	 * A maxCount of -1 means no cap; otherwise button tiles count against the cap, so with
	 * maxCount 10 and both buttons at most 8 members show. The shortened list is a subList view of
	 * the caller's list. The cap must cover the buttons shown, or subList gets a negative end and
	 * throws.
	 */
	private void initialize(Context context, List<GroupMember> members, int maxCount, boolean showRemoveButton, boolean showAddButton, Callback callback) {
		this.showAddButton = showAddButton;
		this.showRemoveButton = showRemoveButton;
		this.callback = callback;
		if (maxCount == -1) {
			this.members = members;
		} else {
			int maxMemberCount = maxCount - (showRemoveButton ? 1 : 0) - (showAddButton ? 1 : 0);
			if (members.size() > maxMemberCount) {
				this.members = members.subList(0, maxMemberCount);
			} else {
				this.members = members;
			}
		}
		this.context = context;
	}

	public GroupMemberGridAdapter(Context context, List<GroupMember> members, boolean showRemoveButton, boolean showAddButton, Callback callback) {
		initialize(context, members, -1, showRemoveButton, showAddButton, callback);

	}

	public GroupMemberGridAdapter(Context context, List<GroupMember> members, int maxAllowedCount, boolean showRemoveButton, boolean showAddButton, Callback callback) {
		initialize(context, members, maxAllowedCount, showRemoveButton, showAddButton, callback);

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled views are reused as they are, so each branch below resets name, image and
		// listener to overwrite the previous tile's content.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.group_member_gridview_item, parent, false);
		}
		ImageView imageView = (ImageView) convertView.findViewById(R.id.avatar_iv);
		TextView nameTV = (TextView) convertView.findViewById(R.id.name_tv);

		// Example: 3 members with both buttons give 5 tiles, with members at 0 to 2, plus at 3 and
		// minus at 4; without the remove button the plus sits at 3 and is last.
		if (isRemoveItem(position)) {
			nameTV.setText("");
			imageView.setImageResource(R.mipmap.icon_im_minus);
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (callback != null) {
						callback.onRemoveClicked();
					}
				}
			});
		} else if (isAddItem(position)) {
			nameTV.setText("");
			imageView.setImageResource(R.mipmap.icon_im_plus);
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (callback != null) {
						callback.onAddClicked();
					}
				}
			});
		} else {
			final GroupMember user = this.members.get(position);
			nameTV.setText(user.getName());
			// A member without a portrait URI passes null, which falls back to the default portrait.
			String portrait = user.getPortraitUri() == null ? null : user.getPortraitUri().toString();
			ImageLoaderProxy.getInstance().displayImage(portrait, imageView, DefaultImageUtil.getDefaultPortrait(user.getName(), Conversation.ConversationType.PRIVATE));
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (callback != null) {
						callback.onMemberClicked(user);
					}
				}
			});
		}
		return convertView;
	}

	private boolean isRemoveItem(int position) {
		return position == getCount() - 1 && showRemoveButton;
	}

	private boolean isAddItem(int position) {
		return showAddButton && position == getCount() - 1 - (showRemoveButton ? 1 : 0);
	}

	@Override
	public int getCount() {
		return this.members.size() + (showAddButton ? 1 : 0) + (showRemoveButton ? 1 : 0);
	}

	/**
	 * Only member positions are valid here; button positions lie past the end of the list and make
	 * get throw.
	 */
	@Override
	public Object getItem(int i) {
		return this.members.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	public interface Callback {
		void onRemoveClicked();

		void onMemberClicked(GroupMember member);

		void onAddClicked();
	}
}

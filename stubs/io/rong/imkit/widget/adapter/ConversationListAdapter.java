// Stand-in for RongCloud IM kit's ConversationListAdapter (io.rong.imkit.widget.adapter; RongCloud
// repository only): one two-line row per conversation, its name over its latest message.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import io.rong.imkit.fragment.ConversationUtil;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationListAdapter extends BaseAdapter {
    private final List<UIConversation> items = new ArrayList<>();

    public ConversationListAdapter(Context context) {
    }

    public void setItems(List<UIConversation> conversations) {
        items.clear();
        items.addAll(conversations);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public UIConversation getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : newView(parent.getContext(), position, parent);
        bindView(view, position, getItem(position));
        return view;
    }

    protected View newView(Context context, int position, ViewGroup group) {
        return LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, group, false);
    }

    /**
     * Each row shows only a name and a summary of the latest message. The kit's rows are drawn by
     * type and also show a portrait, a time and an unread count. The name comes from a user
     * lookup, so a group row shows its id.
     */
    protected void bindView(View view, int position, UIConversation uiConversation) {
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(uiConversation.getConversationTargetId());
        ((TextView) view.findViewById(android.R.id.text1))
                .setText(user != null ? user.getName() : uiConversation.getConversationTargetId());
        ((TextView) view.findViewById(android.R.id.text2))
                .setText(ConversationUtil.getSpannableSummaryContent(uiConversation.getMessageContent()));
    }
}

// Stand-in for RongCloud IM kit's ConversationListFragment (io.rong.imkit.fragment; RongCloud
// repository only): lists the conversations the in-memory client holds, newest first.
package io.rong.imkit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment {

    public interface ConversationFilter {
        boolean accept(String targetId, Conversation.ConversationType type);
    }

    private ConversationListAdapter adapter;

    public ConversationListAdapter onResolveAdapter(Context context) {
        return new ConversationListAdapter(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        adapter = onResolveAdapter(inflater.getContext());
        list.setAdapter(adapter);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        return list;
    }

    @Override
    public void onDestroyView() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /** A user's name came (the app refreshed the kit's cache): the rows show it. */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEvent(io.rong.imlib.model.UserInfo userInfo) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every conversation the client returns is listed, whatever its type. The kit instead
        // shows only the conversation types its URI names.
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                List<UIConversation> items = new ArrayList<>();
                for (Conversation conversation : conversations) {
                    items.add(UIConversation.obtain(conversation));
                }
                adapter.setItems(items);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
    }
}

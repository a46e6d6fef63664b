// Stand-in for RongCloud IM kit's ConversationFragment (io.rong.imkit.fragment; RongCloud
// repository only): one conversation, its messages (oldest first, as the in-memory RongIMClient
// keeps them) above an input bar. A message whose type has a provider registered with RongIM is
// drawn and tapped through that provider; others show their text. A message the kit posts (one
// delivered or inserted) shows at once when it belongs to this conversation. The send button sends the typed text as a TextMessage; an empty
// or blank text is not sent. Views carry the ids "rc_edit_text" and "rc_send_toggle" when the app
// declares them.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ConversationFragment extends Fragment {

    /** The app's hook on sent messages and on the names shown. */
    public interface VkListener {
        void onMessageChanged(Message message);

        void onDataChanged(Group group);

        void onDataChanged(UserInfo userInfo);
    }

    private LinearLayout notificationContainer;
    private VkListener listener;
    private Uri uri;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private final List<Message> shown = new ArrayList<>();
    private BaseAdapter adapter;
    private EditText input;

    public LinearLayout getNotificationContainer() {
        if (notificationContainer == null) {
            notificationContainer = new LinearLayout(requireContext());
            notificationContainer.setOrientation(LinearLayout.VERTICAL);
        }
        return notificationContainer;
    }

    public void setListener(VkListener listener) {
        this.listener = listener;
    }

    /** rong://<package>/conversation/<type>?targetId=<id> */
    public void setUri(Uri uri) {
        this.uri = uri;
        conversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        targetId = uri.getQueryParameter("targetId");
    }

    public Uri getUri() {
        return uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(getNotificationContainer());
        ListView list = new ListView(inflater.getContext());
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return shown.size();
            }

            @Override
            public Object getItem(int position) {
                return shown.get(position);
            }

            @Override
            public long getItemId(int position) {
                return shown.get(position).getMessageId();
            }

            @Override
            @SuppressWarnings("unchecked")
            public View getView(int position, View convertView, ViewGroup parent) {
                // A new row view is built on every call and convertView is never reused, unlike
                // the kit's message list adapter, which recycles the rows the ListView hands back.
                Message m = shown.get(position);
                IContainerItemProvider.MessageProvider provider = RongIM.getMessageTemplate(m.getContent().getClass());
                if (provider == null) {
                    TextView text = new TextView(parent.getContext());
                    text.setText(m.getContent() instanceof TextMessage ? ((TextMessage) m.getContent()).getContent() : "[" + m.getContent().getClass().getSimpleName() + "]");
                    return text;
                }
                View item = provider.newView(parent.getContext(), parent);
                provider.bindView(item, position, m.getContent(), UIMessage.obtain(m));
                return item;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Message m = shown.get(position);
            IContainerItemProvider.MessageProvider provider = RongIM.getMessageTemplate(m.getContent().getClass());
            if (provider != null) {
                provider.onItemClick(view, position, m.getContent(), UIMessage.obtain(m));
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(inflater.getContext());
        input = new EditText(inflater.getContext());
        input.setId(appId("rc_edit_text"));
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(inflater.getContext());
        send.setId(appId("rc_send_toggle"));
        send.setText("发送");
        send.setOnClickListener(v -> onSendButtonClick(input.getText().toString()));
        bar.addView(send);
        root.addView(bar);
        return root;
    }

    private int appId(String name) {
        int id = getResources().getIdentifier(name, "id", requireContext().getPackageName());
        return id == 0 ? View.generateViewId() : id;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** This chat's group or user as the kit's cache was refreshed (a screen above it may have renamed it). */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEvent(Group group) {
        if (listener != null && conversationType == Conversation.ConversationType.GROUP && group.getId().equals(targetId)) {
            listener.onDataChanged(group);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEvent(UserInfo user) {
        if (listener != null && conversationType == Conversation.ConversationType.PRIVATE && user.getUserId().equals(targetId)) {
            listener.onDataChanged(user);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEvent(Message message) {
        if (message.getConversationType() == conversationType && message.getTargetId().equals(targetId)) {
            refresh();
        }
    }

    private void onSendButtonClick(String text) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
            Log.d("ConversationFragment", "text content must not be null");
            return;
        }
        input.setText("");
        RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, TextMessage.obtain(text)), null, null,
                new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }

                    @Override
                    public void onSuccess(Message message) {
                        if (listener != null) {
                            listener.onMessageChanged(message);
                        }
                        refresh();
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        refresh();
                    }
                });
    }

    private void refresh() {
        if (adapter == null || targetId == null) {
            return;
        }
        // Only the latest 100 messages are fetched, and the whole list is replaced each time.
        // Older history is never loaded, unlike the kit, which fetches earlier pages as the list
        // is pulled down.
        RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, -1, 100,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        shown.clear();
                        for (int i = messages.size() - 1; i >= 0; i--) {
                            shown.add(messages.get(i));
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
    }

    /** Nothing to stop: no voice plays. */
    public void onUserInvisible() {
    }

    /** No panel is open to close: back is not consumed. */
    public boolean onBackPressed() {
        return false;
    }
}

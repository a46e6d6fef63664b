// Stand-in for RongCloud IM kit's ConversationFragment (io.rong.imkit.fragment; RongCloud
// repository only): one conversation, its messages (oldest first, as the in-memory RongIMClient
// keeps them) above an input bar. The send button sends the typed text as a TextMessage; an empty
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongIM;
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
    private ArrayAdapter<String> adapter;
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
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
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
        RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, -1, 100,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        adapter.clear();
                        for (int i = messages.size() - 1; i >= 0; i--) {
                            Message m = messages.get(i);
                            adapter.add(m.getContent() instanceof TextMessage ? ((TextMessage) m.getContent()).getContent() : "[" + m.getContent().getClass().getSimpleName() + "]");
                        }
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

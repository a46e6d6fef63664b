// Stand-in for the IM kit's message list adapter in the RecyclerView shape this app's kit build has
// (io.rong.imkit.widget.adapter; not on any registry): the conversation's messages (UIMessage, from
// the in-memory RongIMClient), one row each. A message whose type has a provider registered with
// RongIM is drawn and tapped through that provider; others show their text (a TextMessage) or their
// type. A sent message that failed carries a "!" whose tap goes to the fragment's resend handler.
package io.rong.imkit.widget.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.IAdapter;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.SmartRefreshMessageLayout;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class RecyclerMessageAdapter extends SmartRefreshMessageLayout.MessageAdapter<UIMessage> implements IAdapter {

    public interface OnItemHandlerListener {
        void onWarningViewClick(int position, Message data, View view);

        void onReadReceiptStateClick(Message message);
    }

    private OnItemHandlerListener itemHandlerListener;

    public RecyclerMessageAdapter() {
        super(0);
    }

    public void setOnItemHandlerListener(OnItemHandlerListener listener) {
        itemHandlerListener = listener;
    }

    /** Robot conversations show an evaluation bar under answers; there are no robots here. */
    @Override
    public void setEvaluateForRobot(boolean isRobot) {
    }

    @Override
    public int getCount() {
        return getData().size();
    }

    /** The message at this index, or null past either end. */
    @Override
    public UIMessage getItem(int position) {
        return getItemOrNull(position);
    }

    /** The index of the message with this id, or -1. */
    public int findPosition(long messageId) {
        for (int i = getData().size() - 1; i >= 0; i--) {
            if (getData().get(i).getMessageId() == messageId) {
                return i;
            }
        }
        return -1;
    }

    public void clear() {
        getData().clear();
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BaseViewHolder(row);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void convert(@NonNull BaseViewHolder holder, final UIMessage item) {
        LinearLayout row = (LinearLayout) holder.itemView;
        row.removeAllViews();
        row.setGravity(item.getMessageDirection() == Message.MessageDirection.SEND ? Gravity.END : Gravity.START);
        final IContainerItemProvider.MessageProvider provider = RongIM.getMessageTemplate(item.getContent().getClass());
        final View content;
        if (provider == null) {
            TextView text = new TextView(row.getContext());
            text.setText(item.getContent() instanceof TextMessage ? ((TextMessage) item.getContent()).getContent()
                    : "[" + item.getContent().getClass().getSimpleName() + "]");
            content = text;
        } else {
            content = provider.newView(row.getContext(), row);
            provider.bindView(content, holder.getAdapterPosition(), item.getContent(), item);
        }
        if (item.getSentStatus() == Message.SentStatus.FAILED) {
            TextView warning = new TextView(row.getContext());
            warning.setText("!");
            warning.setOnClickListener(v -> {
                if (itemHandlerListener != null) {
                    itemHandlerListener.onWarningViewClick(getData().indexOf(item), item.getMessage(), v);
                }
            });
            row.addView(warning);
        }
        row.addView(content);
        row.setOnClickListener(v -> {
            if (provider != null) {
                provider.onItemClick(content, getData().indexOf(item), item.getContent(), item);
            }
        });
    }
}

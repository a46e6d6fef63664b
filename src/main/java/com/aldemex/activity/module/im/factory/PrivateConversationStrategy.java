/*
 * Configures ordinary private chats, the ones ConversationFactory does not flag as keeper
 * conversations. The input hint and the notice shown in an empty conversation each have two
 * variants. The variant is picked by whether FleaMarketModel holds a context for the real target
 * id and conversation type. The flags turn on new-message tips, read status sync and typing
 * status, and turn mentions off.
 */
package com.aldemex.activity.module.im.factory;

import android.os.Message;

import com.aldemex.activity.R;
import com.aldemex.activity.module.im.message.NoticeActionMsg;
import com.aldemex.activity.module.im.ui.FleaMarketModel;

import io.rong.imkit.fragment.IConversationView;
import io.rong.imkit.model.Event;
import io.rong.imlib.model.MessageContent;

/**
 * 私聊的消息策略实现，采用所有事件都不处理，所有业务都交给框架层实现的方式
 */
public class PrivateConversationStrategy extends ZZEConversationStrategy {
    public PrivateConversationStrategy(IConversationView conversationView) {
        super(conversationView);
    }

    @Override
    public String getInputEditTextHint() {
        // The lookup runs on each call, so a context added or removed after the screen opens
        // changes the hint the next time this is called.
        boolean hasFleaMarketContext = FleaMarketModel.getInstance().hasContext(getRealTargetId(), getConversationType());
        if (hasFleaMarketContext) {
            return getContext().getString(R.string.im_private_input_edit_text_hint_with_flea_market_context);
        }
        return getContext().getString(R.string.im_private_input_edit_text_hint);
    }

    /**
     * Returns a NoticeActionMsg built from the chosen text alone; the other three arguments to
     * obtain are null.
     */
    @Override
    public MessageContent getInitMessageForEmptyMessage() {
        boolean hasFleaMarketContext = FleaMarketModel.getInstance().hasContext(getRealTargetId(), getConversationType());
        String noticeContent;
        if (hasFleaMarketContext) {
            noticeContent = getContext().getString(R.string.im_private_init_message_with_flea_market);
        } else {
            noticeContent = getContext().getString(R.string.im_private_init_message);
        }
        return NoticeActionMsg.obtain(noticeContent, null, null, null);
    }

    @Override
    public boolean enableNewMessageTip() {
        return true;
    }

    @Override
    public boolean enableSyncReadStatus() {
        return true;
    }

    @Override
    public boolean needSendTypingStatus() {
        return true;
    }

    /**
     * Mentions stay off in one-to-one chats, while GroupConversationStrategy turns them on.
     */
    @Override
    public boolean enabledMention() {
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void onEvent(Event.OnReceiveMessageEvent event) {

    }


    @Override
    public void onEvent(Event.FileMessageEvent fileMessageEvent) {

    }

    @Override
    public void onEvent(io.rong.imlib.model.Message message) {

    }


    @Override
    public void init() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onMenuClick(int menuId, int position) {

    }
}

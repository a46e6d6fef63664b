/*
 * Base for per-conversation behaviour behind a conversation view: it reads type, target id and
 * context from the IConversationView it wraps, and offers overridable hooks whose defaults do
 * nothing or return fixed answers. It also sends text messages carrying an app-built extra, any
 * pending mention info and a push summary, and pages local and remote history. Each paging method
 * keeps its own cursor field, set from the last message of the previous non-empty page, so one
 * instance serves one conversation and its page requests follow one another.
 */
package io.rong.imkit.fragment;

import android.content.Context;

import com.aldemex.libvanke.util.Logger;

import io.rong.common.RLog;
import io.rong.imkit.RongIM;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.model.ConversationInfo;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.List;

public abstract class ConversationStrategy {

    private static final String TAG = "ConversationStrategy";

    /**
     * Source of the conversation type, target id and context for every method here; set once by
     * the constructor.
     */
    protected IConversationView mConversationFragment;

    public ConversationStrategy(IConversationView fragment) {
        mConversationFragment = fragment;
    }

    public void init() {

    }

    protected Context getContext() {
        return mConversationFragment.getContext();
    }

    public String getCurrentTargetId() {
        return mConversationFragment.getTargetId();
    }

    void loadConversation(Conversation.ConversationType type, String id, final RongIMClient.ResultCallback<Conversation> callback) {
        // Passes the callback straight to the client; no state of this class changes.
        RongIMClient.getInstance().getConversation(type, id, callback);
    }

    public void sendTextMessage(Conversation.ConversationType type, String id, String content) {
        Logger.log(TAG, String.format("loginUserIMId=%s targetIMId=%s", RongIM.getInstance().getCurrentUserId(), id), new Object[0]);

        // The same extra is put on both the text content and the outer Message; the push content
        // is derived only after the Message is built, because getPushContent reads the summary
        // from its content.
        String extra = RongIM.getAppCallback().getConversationFactory().createMessageExtra(type, id);
        TextMessage textMessage = TextMessage.obtain(content);
        textMessage.setExtra(extra);
        MentionedInfo mentionedInfo = RongMentionManager.getInstance().onSendButtonClick();
        // Mention info is attached only when the mention manager returns one; otherwise the text
        // goes out without it.
        if(mentionedInfo!=null) {
            textMessage.setMentionedInfo(mentionedInfo);
        }
        final Message message = Message.obtain(id, type, textMessage);
        message.setExtra(extra);
        String pushContent = ConversationUtil.getPushContent(message);
        RongIM.getInstance().sendMessage(message, pushContent, null, null);
    }

    void loadTextMessageDraft(Conversation.ConversationType type, String id, final RongIMClient.ResultCallback<String> callback) {
        RongIMClient.getInstance().getTextMessageDraft(type, id, callback);
    }

    public Conversation.ConversationType getConversationType() {
        return mConversationFragment.getConversationType();
    }

    public String getRealTargetId() {
        // Returns the same view target id as getCurrentTargetId.
        return mConversationFragment.getTargetId();
    }

    public boolean sameConversation(Conversation.ConversationType type, String id) {
        // Both arguments must be non-null, since equals is called on them; a match needs both the
        // type and the id to equal the view's.
        return type.equals(mConversationFragment.getConversationType()) && id.equals(mConversationFragment.getTargetId());
    }

    /**
     * Local history cursor: -1 until the first non-empty page, then the id of the last message in
     * the latest page.
     */
    private int mOldestMessageId = -1;

    protected int getOldestMessageId(ConversationInfo info) {
        // The info argument is not read; subclasses can override this to choose the cursor another
        // way.
        return mOldestMessageId;
    }

    public void onCreated() {

    }

    public void onDestroyed() {

    }

    public boolean handleMessage(android.os.Message message) {
        return false;
    }

    public void onUserInvisible() {

    }

    public void onUserVisible() {

    }

    protected void onViewReady() {

    }

    public void onMenuClick(int requestCode, int which) {

    }

    public boolean shouldLoadHistoryMessages() {
        return true;
    }

    public boolean enableSyncReadStatus() {
        return true;
    }

    public boolean needSendTypingStatus() {
        return true;
    }

    public boolean enabledMention() {
        return true;
    }

    public boolean enableNewMessageTip() {
        return false;
    }

    public String getInputEditTextHint() {
        return null;
    }

    public MessageContent getInitMessageForEmptyMessage() {
        return null;
    }

    public boolean shouldLoadRemoteHistoryMessages(){
        return true;
    }

    public boolean onBackPressed() {
        return false;
    }

    public void onEvent(Event.FileMessageEvent event) {

    }

    public void onEvent(Event.OnReceiveMessageEvent event){

    }

    public void onEvent(Message message){

    }

    public void loadHistoryMessage(int maxCount, final IHistoryMessageResultCallback<List<Message>> callback) {
        // Builds a ConversationInfo only to hand to getOldestMessageId, then asks the client for
        // up to maxCount messages from that cursor.
        ConversationInfo info = ConversationInfo.obtain(mConversationFragment.getConversationType(), mConversationFragment.getTargetId());
        RongIMClient.getInstance().getHistoryMessages(
                mConversationFragment.getConversationType(),
                mConversationFragment.getTargetId(),
                getOldestMessageId(info),
                maxCount,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messageList) {
                        // A null or empty page leaves the cursor unchanged, so a repeat call asks
                        // for the same range again.
                        if (messageList != null && !messageList.isEmpty()) {
                            mOldestMessageId = messageList.get(messageList.size() - 1).getMessageId();
                        }
                        if (callback != null) {
                            // hasMore only says this page had messages: a page of 3 when 20 were
                            // asked still reports true.
                            callback.onResult(messageList == null || messageList.isEmpty() ? false : true, messageList);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        RLog.e(TAG, "getHistoryMessages " + e);
                        if (callback != null) {
                            // On error the callback gets hasMore true and null data; its onError
                            // is not called, and the cursor is kept.
                            callback.onResult(true, null);
                        }
                    }
                });
    }

    /**
     * Remote history cursor, separate from the local one: 0 until the first non-empty remote page,
     * then the sent time of that page's last message.
     */
    private long mOldestDateTime = 0;

    public long getOldestDateTime(ConversationInfo info) {
        return mOldestDateTime;
    }

    public void loadRemoteHistoryMessages(int maxCount, final IHistoryMessageResultCallback<List<Message>> callback) {
        // Works like loadHistoryMessage, but pages by sent time through getRemoteHistoryMessages.
        ConversationInfo info = ConversationInfo.obtain(mConversationFragment.getConversationType(), mConversationFragment.getTargetId());
        RongIMClient.getInstance()
                .getRemoteHistoryMessages(
                        mConversationFragment.getConversationType(),
                        mConversationFragment.getTargetId(),
                        getOldestDateTime(info),
                        maxCount,
                        new RongIMClient.ResultCallback<List<Message>>() {
                            @Override
                            public void onSuccess(List<Message> messageList) {
                                if (messageList != null && !messageList.isEmpty()) {
                                    mOldestDateTime = messageList.get(messageList.size() - 1).getSentTime();
                                }
                                if (callback != null) {
                                    callback.onResult(messageList == null || messageList.isEmpty() ? false : true, messageList);
                                }
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode e) {
                                RLog.e(TAG, "getRemoteHistoryMessages " + e);
                                if (callback != null) {
                                    callback.onResult(true, null);
                                }
                            }
                        });
    }

    public UIMessage getUIMessage(Message message) {
        // Default wrapping; subclasses can return a different UIMessage for a message.
        return UIMessage.obtain(message);
    }
}

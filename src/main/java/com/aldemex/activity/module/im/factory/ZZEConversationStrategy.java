/*
 * Shared base for the app's group and private strategies. When a conversation view is ready it
 * shows a silence dialog if needed, and it checks outgoing text for sensitive words before passing
 * it to the kit's send.
 */
package com.aldemex.activity.module.im.factory;

import com.aldemex.activity.widget.view.DialogUtil;
import com.aldemex.activity.model.response.SensitiveWordResponse;
import com.aldemex.activity.module.im.ui.SensitiveWordManager;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;

import io.rong.imkit.fragment.ConversationStrategy;
import io.rong.imkit.fragment.IConversationView;
import io.rong.imlib.model.Conversation;

/**
 * 会话策略基类，提供禁言提示和敏感词过滤
 */
public abstract class ZZEConversationStrategy extends ConversationStrategy {

    public ZZEConversationStrategy(IConversationView conversationView) {
        super(conversationView);
    }

    @Override
    public void onCreated() {
        super.onCreated();
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        // Runs after super.onViewReady. Keeper chats never show the dialog because
        // ConversationFactory.isSilence excludes them.
        if (ConversationFactory.getInstance().isSilence(getConversationType(), getRealTargetId())) {
            DialogUtil.showSilenceDialog(getContext());
        }
    }

    @Override
    public void onDestroyed() {
        super.onDestroyed();
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void sendTextMessage(Conversation.ConversationType conversationType, String sendTargetId, String text) {
        // A word with classification_id 1 cancels the send, with a toast naming it only when it
        // has a name. Any other match sends its resultText in place of the typed text, and no
        // match sends the text unchanged.
        SensitiveWordResponse.SensitiveWord word = SensitiveWordManager.getInstance().checkWord(text);
        if (word != null && word.classification_id == 1) {
            if (!StrUtil.isEmpty(word.name)) {
                ToastUtils.getInstance().showToast(String.format("你发送的内容包含敏感词：%s，请修改后发送", word.name));
            }
            return;
        }
        super.sendTextMessage(conversationType, sendTargetId, word != null ? word.resultText : text);
    }
}

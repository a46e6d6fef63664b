/*
 * Configures group conversations for the kit. The input hint comes from a group string resource,
 * read status syncs and @-mentions are on, and typing status is not sent.
 */
package com.aldemex.activity.module.im.factory;

import android.os.Message;

import com.aldemex.activity.R;

import io.rong.imkit.fragment.IConversationView;
import io.rong.imkit.model.Event;

/**
 * 社区群聊天的消息策略实现，采用所有事件都不处理，所有业务都交给框架层实现的方式
 */
public class GroupConversationStrategy extends ZZEConversationStrategy {


    public GroupConversationStrategy(IConversationView conversationView) {
        super(conversationView);
    }

    @Override
    public String getInputEditTextHint() {
        return getContext().getString(R.string.im_group_input_edit_text_hint);
    }

    @Override
    public boolean enableSyncReadStatus() {
        return true;
    }

    /**
     * Unlike PrivateConversationStrategy, which sends typing status and turns mentions off, groups
     * send no typing status and allow mentions.
     */
    @Override
    public boolean needSendTypingStatus() {
        return false;
    }

    @Override
    public boolean enabledMention() {
        return true;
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

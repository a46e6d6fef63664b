/*
 * Extends the chat input extension with app-specific plugin buttons and emotion tabs. Plugin
 * buttons come from PluginManager for the conversation type and target. The emoticon panel keeps
 * the default tabs and appends one VsEmotionTab for each emotion package EmotionManager holds. A
 * tapped emotion is sent to the conversation of the extension attached at that moment, which is
 * tracked through a weak reference set in onAttachedToExtension and cleared in
 * onDetachedFromExtension.
 */
package com.aldemex.activity.module.im.module;

import android.text.TextUtils;

import com.aldemex.activity.model.oldResponse.EmotionResponse;
import com.aldemex.activity.module.im.factory.ConversationFactory;
import com.aldemex.activity.module.im.message.EmotionManager;
import com.aldemex.activity.module.im.message.EmotionMessage;
import com.aldemex.activity.module.im.message.VsEmotionTab;
import com.aldemex.activity.module.im.ImModel;
import com.aldemex.activity.module.im.ui.PluginManager;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.fragment.ConversationUtil;
import io.rong.imkit.model.ConversationInfo;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class VKExtensionModule extends DefaultExtensionModule {
    /**
     * Weak, so this module does not keep a detached input extension alive; null before attach and
     * after detach.
     */
    private WeakReference<RongExtension> extensionRef;

    @Override
    public void onInit(String s) {
        super.onInit(s);
    }

    @Override
    public void onDisconnect() {
        super.onDisconnect();
    }

    @Override
    public void onConnect(String s) {
        super.onConnect(s);
    }

    @Override
    public void onAttachedToExtension(RongExtension extension) {
        super.onAttachedToExtension(extension);
        extensionRef = new WeakReference<RongExtension>(extension);
    }


    @Override
    public void onDetachedFromExtension() {
        super.onDetachedFromExtension();
        extensionRef = null;
    }

    @Override
    public void onReceivedMessage(Message message) {
        super.onReceivedMessage(message);
    }

    @Override
    public List<IPluginModule> getPluginModules(String targetId, Conversation.ConversationType conversationType) {
        return PluginManager.getPluginModuleList(conversationType, targetId);
    }

    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        // Default tabs go first, so the custom packages always follow the built-in ones; with a
        // null or empty package list, only the defaults are returned.
        List<IEmoticonTab> tabList = new ArrayList<IEmoticonTab>();
        tabList.addAll(super.getEmoticonTabs());
        List<EmotionResponse.EmotionPackage> emotionList = EmotionManager.getInstance().getEmotionPackageList();
        if(emotionList == null || emotionList.isEmpty()){
            return tabList;
        }
        for (EmotionResponse.EmotionPackage pkg:emotionList) {
            VsEmotionTab tab = new VsEmotionTab(pkg);
            // Each tab gets its own listener, but all of them call sendEmotionMessage, which looks
            // up the extension when the tap happens, not when the tab is built.
            tab.setOnItemClickListener(new VsEmotionTab.IEmotionItemClickListener() {
                @Override
                public void onItemClick(String s, EmotionMessage message) {
                    sendEmotionMessage(message);
                }
            });
            tabList.add(tab);
        }
        return tabList;
    }
    private void sendEmotionMessage(EmotionMessage message){
        // Taps that arrive before attach, after detach, or after the extension has been garbage
        // collected are dropped silently.
        if(extensionRef==null){
            return;
        }
        RongExtension extension = extensionRef.get();
        if(extension == null){
            return;
        }
        ConversationInfo conversationInfo = ImModel.getInstance().getConversationInfo(extension.getTargetId(), extension.getConversationType());
        String extra = ConversationFactory.getInstance().createMessageExtra(extension.getConversationType(), extension.getTargetId());
        // The extra is set only when the factory returns text, so an empty result leaves the
        // message's existing extra as it was.
        if (!TextUtils.isEmpty(extra)) {
            message.setExtra(extra);
        }
        Message msg = Message.obtain(conversationInfo.getTargetId(), conversationInfo.getConversationType(), message);
        // Push content is derived from the built message; no send callback is passed, so the send
        // outcome is not observed here.
        RongIM.getInstance().sendMessage(msg, ConversationUtil.getPushContent(msg),null,(IRongCallback.ISendMessageCallback)null);
    }
}

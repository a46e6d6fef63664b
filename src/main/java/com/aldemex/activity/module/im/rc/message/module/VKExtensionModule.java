/*
 * Extends the RongIM default extension module to supply the chat panel's plugins and emoticon
 * tabs, and to send custom emotion messages when a sticker is clicked. It holds a weak reference
 * to the RongExtension from onAttachedToExtension until onDetachedFromExtension. Sticker clicks
 * read the current target id and conversation type from that extension, so a message is sent only
 * while an extension is attached. The emoticon tabs are the library defaults followed by one
 * VsEmotionTab per package from EmotionManager; the other lifecycle overrides just delegate to the
 * superclass.
 */
package com.aldemex.activity.module.im.rc.message.module;

import android.text.TextUtils;

import com.aldemex.activity.common.http.response.EmotionResponse;
import com.aldemex.activity.module.im.ImModel;
import com.aldemex.activity.module.im.PluginManager;
import com.aldemex.activity.module.im.factory.ConversationFactory;
import com.aldemex.activity.module.im.rc.message.EmotionManager;
import com.aldemex.activity.module.im.rc.message.EmotionMessage;
import com.aldemex.activity.module.im.rc.message.VsEmotionTab;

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
     * Weak so the module does not keep the extension from being collected; get() can return null
     * even before detach.
     */
    private WeakReference<RongExtension> mRongExtensionWeakReference;

    @Override
    public void onInit(String appKey) {
        super.onInit(appKey);
    }

    @Override
    public void onDisconnect() {
        super.onDisconnect();
    }

    @Override
    public void onConnect(String token) {
        super.onConnect(token);
    }

    @Override
    public void onAttachedToExtension(RongExtension extension) {
        super.onAttachedToExtension(extension);
        // Replaced on every attach, so sends always target the most recently attached extension.
        mRongExtensionWeakReference = new WeakReference<>(extension);
    }

    @Override
    public void onDetachedFromExtension() {
        super.onDetachedFromExtension();
        mRongExtensionWeakReference = null;
    }

    @Override
    public void onReceivedMessage(Message message) {
        super.onReceivedMessage(message);
    }

    @Override
    public List<IPluginModule> getPluginModules(String targetId, Conversation.ConversationType conversationType) {
        // The plugin list comes entirely from PluginManager for this conversation type and target;
        // the superclass's plugins are not included.
        return PluginManager.buildPlugins(conversationType, targetId);
    }

    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        // Default tabs go in first, so custom sticker tabs always appear after them.
        List<IEmoticonTab> list = new ArrayList<>();
        //add rong default emotions
        list.addAll(super.getEmoticonTabs());
        List<EmotionResponse.EmotionPackage> emotionPackageList = EmotionManager.getInstance().getEmotionPackageList();
        // With a null or empty package list only the default tabs are returned.
        if (null != emotionPackageList && !emotionPackageList.isEmpty()) {
            for (EmotionResponse.EmotionPackage emotionPackage : emotionPackageList) {
                VsEmotionTab vsEmotionTab = new VsEmotionTab(emotionPackage);
                // The click reads the extension at click time, not when the tab was built, so a
                // tab outlives a re-attach.
                vsEmotionTab.setOnItemClickListener(new VsEmotionTab.IEmotionItemClickListener() {
                    @Override
                    public void onItemClick(EmotionMessage emotionMessage) {
                        sendEmotionMessage(emotionMessage);
                    }
                });
                list.add(vsEmotionTab);
            }
        }
        return list;
    }

    private void sendEmotionMessage(EmotionMessage emotionMessage) {
        // The reference is null after detach, so a click arriving after onDetachedFromExtension
        // is ignored here.
        RongExtension rongExtension = null == mRongExtensionWeakReference ? null : mRongExtensionWeakReference.get();
        if (null == rongExtension) {
            return;
        }
        // The message is addressed using the target and type from this lookup, not directly from
        // the extension.
        ConversationInfo conversationInfo = ImModel.getInstance().getConversationInfo(rongExtension.getTargetId(), rongExtension.getConversationType());
        String messageExtra = ConversationFactory.getInstance().createMessageExtra(rongExtension.getConversationType(), rongExtension.getTargetId());
        // When the factory returns an empty extra, any extra already on the emotion message is
        // left unchanged.
        if (!TextUtils.isEmpty(messageExtra)) {
            emotionMessage.setExtra(messageExtra);
        }
        // Sent with push content derived from the message, no push data and no callback, so
        // success or failure is not reported here.
        Message message = Message.obtain(conversationInfo.getTargetId(), conversationInfo.getConversationType(), emotionMessage);
        //发送消息
        RongIM.getInstance().sendMessage(message, ConversationUtil.getPushContent(message), null, (IRongCallback.ISendMessageCallback) null);
    }
}

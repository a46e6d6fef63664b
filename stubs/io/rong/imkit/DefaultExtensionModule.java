// Stand-in for RongCloud IM kit's DefaultExtensionModule (io.rong.imkit; RongCloud repository only),
// in this app's kit shape: an extension module of the input bar (RongExtension). The kit tells it of
// the IM starting, connecting and disconnecting, of messages received and of the bar it is attached
// to; the bar asks it for the plugin buttons of a conversation and for its emoji tabs. The kit's own
// defaults are not in this stand-in: no plugins, no emoji tab.
package io.rong.imkit;

import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class DefaultExtensionModule {
    public void onInit(String appKey) {
    }

    public void onConnect(String token) {
    }

    public void onDisconnect() {
    }

    public void onAttachedToExtension(RongExtension extension) {
    }

    public void onDetachedFromExtension() {
    }

    public void onReceivedMessage(Message message) {
    }

    public List<IPluginModule> getPluginModules(String targetId, Conversation.ConversationType conversationType) {
        return new ArrayList<>();
    }

    public List<IEmoticonTab> getEmoticonTabs() {
        return new ArrayList<>();
    }
}

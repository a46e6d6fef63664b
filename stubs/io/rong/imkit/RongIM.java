// Stand-in for RongCloud IM kit's RongIM (io.rong.imkit; RongCloud repository only), in the shape
// this app's kit build has (an app callback, the extension board height, conversation members).
// Messages go to the in-memory RongIMClient stand-in; there is no IM cloud.
package io.rong.imkit;

import com.aldemex.AppCallback;
import com.aldemex.keyboardutil.keyboard.KeyboardUtil;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static AppCallback appCallback;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static AppCallback getAppCallback() {
        return appCallback;
    }

    public static void setAppCallback(AppCallback callback) {
        appCallback = callback;
    }

    /** The extension board is as tall as the keyboard panel last measured. */
    public int getRongExtensionBoardHeight() {
        return KeyboardUtil.getPanelHeight(RongContext.getInstance());
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.getInstance().connect(token, callback);
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return RongIMClient.getInstance().getCurrentConnectionStatus();
    }

    public String getCurrentUserId() {
        return RongIMClient.getInstance().getCurrentUserId();
    }

    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, callback);
    }

    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMediaMessageCallback callback) {
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, callback);
    }

    public void sendLocationMessage(Message message, String pushContent, String pushData,
                                    IRongCallback.ISendMessageCallback callback) {
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, callback);
    }

    /** Members of a conversation: none are known without the IM cloud. */
    public List<UserInfo> getUserList(String targetId) {
        return new ArrayList<>();
    }
}

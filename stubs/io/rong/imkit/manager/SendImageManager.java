// Stand-in for RongCloud IM kit's SendImageManager (io.rong.imkit.manager; RongCloud repository
// only): sends each picked image as an image message, in order.
package io.rong.imkit.manager;

import android.net.Uri;
import android.text.TextUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import java.util.List;

public class SendImageManager {
    private static final SendImageManager INSTANCE = new SendImageManager();

    public static SendImageManager getInstance() {
        return INSTANCE;
    }

    public void sendImages(Conversation.ConversationType type, String targetId, List<Uri> imageList,
                           boolean isFull, String extra) {
        for (Uri uri : imageList) {
            ImageMessage content = ImageMessage.obtain(uri, uri, isFull);
            if (!TextUtils.isEmpty(extra)) {
                content.setExtra(extra);
            }
            // Each image goes out through plain sendMessage with no callback, not through the
            // kit's sendImageMessage upload path.
            RongIM.getInstance().sendMessage(Message.obtain(targetId, type, content), null, null,
                    (io.rong.imlib.IRongCallback.ISendMessageCallback) null);
        }
    }
}

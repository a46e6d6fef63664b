// Stand-in for RongCloud push's PushNotificationMessage (io.rong.push.notification; RongCloud
// repository only): the fields of an IM message that arrived through a vendor push.
package io.rong.push.notification;

import android.net.Uri;

import io.rong.push.RongPushClient;

import java.io.Serializable;

/**
 * Sender id and name, object name, received time, push id, extra and sender portrait can be set
 * here but have no getters, unlike the SDK's PushNotificationMessage, which has getters for them.
 */
public class PushNotificationMessage implements Serializable {
    private RongPushClient.ConversationType conversationType;
    private String targetId, targetUserName, objectName, senderId, senderName, pushTitle, pushContent,
            pushData, pushFlag, pushId, extra;
    private transient Uri senderPortrait;
    private long receivedTime;

    public void setConversationType(RongPushClient.ConversationType type) { conversationType = type; }
    public void setTargetId(String id) { targetId = id; }
    public void setTargetUserName(String name) { targetUserName = name; }
    public void setReceivedTime(long time) { receivedTime = time; }
    public void setObjectName(String name) { objectName = name; }
    public void setSenderId(String id) { senderId = id; }
    public void setSenderName(String name) { senderName = name; }
    public void setSenderPortrait(Uri portrait) { senderPortrait = portrait; }
    public void setPushTitle(String title) { pushTitle = title; }
    public void setPushContent(String content) { pushContent = content; }
    public void setPushData(String data) { pushData = data; }
    public void setPushFlag(String flag) { pushFlag = flag; }
    public void setPushId(String id) { pushId = id; }
    public void setExtra(String value) { extra = value; }

    public RongPushClient.ConversationType getConversationType() { return conversationType; }
    public String getTargetId() { return targetId; }
    public String getTargetUserName() { return targetUserName; }
    public String getPushTitle() { return pushTitle; }
    public String getPushContent() { return pushContent; }
    public String getPushData() { return pushData; }
    public String getPushFlag() { return pushFlag; }

    @Override
    public String toString() {
        return conversationType + "/" + targetId + " " + senderName + ": " + pushContent;
    }
}

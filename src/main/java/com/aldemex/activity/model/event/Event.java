/*
 * Collects event types as static nested classes of a holder that cannot be instantiated. Each one
 * carries fields set in its constructor, read by getters or as public fields. None extends
 * BaseEvent, so success or failure travels in their own fields, such as a code with a message, an
 * error code, or requestSuccess and changed flags. Some implement the LiveEvent marker of the live
 * event bus library, two extend EventObject bound to a fragment type, and the rest are plain
 * objects.
 */
package com.aldemex.activity.model.event;

import com.jeremyliao.liveeventbus.core.LiveEvent;
import com.aldemex.activity.common.event.LoginEventFragment;
import com.aldemex.activity.common.event.LoginStatusEventFragment;
import com.aldemex.activity.model.oldResponse.GroupInfo;
import com.sylanor.fragmentevent.EventObject;

public class Event {
    /**
     * Private, so the outer class serves only as a namespace for the nested event types.
     */
    private Event() {
    }

    /**
     * Token更新
     */
    public static class OnTokenUpdateEvent extends EventObject<LoginEventFragment> {
        /**
         * Both stay 0 and null when the event is built with the no-argument constructor; the
         * overriding getCode returns this field rather than anything held by EventObject.
         */
        private int mCode;
        private String mMsg;

        public OnTokenUpdateEvent() {
        }

        public OnTokenUpdateEvent(int code, String msg) {
            mCode = code;
            mMsg = msg;
        }

        @Override
        public int getCode() {
            return mCode;
        }

        public String getMsg() {
            return mMsg;
        }
    }

    /**
     * 我的数据刷新
     */
    public static class OnMeDetailUpdateEvent {
        /**
         * Code and message are fixed at construction, and there is no no-argument form, unlike
         * OnTokenUpdateEvent.
         */
        private int mCode;
        private String mMsg;

        public OnMeDetailUpdateEvent(int code, String msg) {
            mCode = code;
            mMsg = msg;
        }

        public int getCode() {
            return mCode;
        }

        public String getMsg() {
            return mMsg;
        }
    }

    /**
     * IM TOKEN更新
     */
    public static class OnImTokenUpdateEvent {
        /**
         * Same code-and-message shape as OnMeDetailUpdateEvent, kept as its own type.
         */
        private int mCode;
        private String mMsg;

        public OnImTokenUpdateEvent(int code, String msg) {
            mCode = code;
            mMsg = msg;
        }

        public int getCode() {
            return mCode;
        }

        public String getMsg() {
            return mMsg;
        }
    }

    /**
     * Carries the keeper's IM id and implements LiveEvent so it can be posted through the live
     * event bus.
     */
    public static class KeeperServerUpdatedEvent implements LiveEvent {
        private String mKeeperImId;

        public KeeperServerUpdatedEvent(String keeperImId) {
            mKeeperImId = keeperImId;
        }

        public String getKeeperImId() {
            return mKeeperImId;
        }
    }

    /**
     * IM
     */
    public static class KeeperCacheUpdatedEvent implements LiveEvent {
        /**
         * Two independent change flags, one for the list and one for its details, come with the
         * error code and message of the same update.
         */
        private boolean mIsIMListChanged;
        private boolean mIsIMListDetailChanged;
        private int mErrorCode;
        private String mErrorMessage;

        public KeeperCacheUpdatedEvent(boolean isIMListChanged,
                                       boolean isIMListDetailChanged,
                                       int errorCode,
                                       String errorMessage) {
            mIsIMListChanged = isIMListChanged;
            mIsIMListDetailChanged = isIMListDetailChanged;
            mErrorCode = errorCode;
            mErrorMessage = errorMessage;
        }

        public int getErrorCode() {
            return mErrorCode;
        }

        public String getErrorMessage() {
            return mErrorMessage;
        }

        public boolean isIMListChanged() {
            return mIsIMListChanged;
        }

        public boolean isIMListDetailChanged() {
            return mIsIMListDetailChanged;
        }
    }



    /**
     * Carries no data; its type alone is the signal.
     */
    public static class UserLevelUpdated {

    }



    /**
     * Identifies one conversation by target id and an int conversation type, plus whether its
     * context changed. ConversationChanged, by contrast, uses the IM library's ConversationType
     * enum instead of an int.
     */
    public static class IMUserContextChanged {
        private String mTargetId;
        private int mConversationType;
        private boolean mChanged;

        public IMUserContextChanged(String targetId, int conversationType, boolean isChanged) {
            mTargetId = targetId;
            mConversationType = conversationType;
            mChanged = isChanged;
        }

        public boolean changed() {
            return mChanged;
        }

        public int getConversationType() {
            return mConversationType;
        }

        public String getTargetId() {
            return mTargetId;
        }
    }

    /** The IM connection changed; the connection's state is read from the IM client. */
    public static class OnIMConnectionStatusChangedEvent {
        /**
         * Final, so every receiver reads the status that was passed at construction.
         */
        private final io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus;

        public OnIMConnectionStatusChangedEvent(io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
            this.connectionStatus = connectionStatus;
        }

        public io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus getConnectionStatus() {
            return connectionStatus;
        }
    }

    /** A conversation's settings (do not disturb, messages) changed. */
    public static class ConversationChanged {
        /**
         * The target id plus the IM library's enum type identify the conversation; both fields are
         * final.
         */
        private final io.rong.imlib.model.Conversation.ConversationType mConversationType;
        private final String mTargetId;

        public ConversationChanged(io.rong.imlib.model.Conversation.ConversationType conversationType, String targetId) {
            mConversationType = conversationType;
            mTargetId = targetId;
        }

        public io.rong.imlib.model.Conversation.ConversationType getConversationType() {
            return mConversationType;
        }

        public String getTargetId() {
            return mTargetId;
        }
    }

    /**
     * Holds only whether the conversation list changed.
     */
    public static class ConversationListChanged {
        private boolean mChanged;

        public ConversationListChanged(boolean changed) {
            mChanged = changed;
        }

        public boolean isChanged() {
            return mChanged;
        }
    }

    /**
     * Type values run from 1 to 4: info updated, dismiss, quit and join. The constructor does not
     * check that type is one of them, so any int is stored as given.
     */
    public static class OnGroupChanged {
        public static final int TYPE_INFO_UPDATED = 0x01;
        public static final int TYPE_DISMISS = 0x02;
        public static final int TYPE_QUIT = 0x03;
        public static final int TYPE_JOIN = 0x04;

        private GroupInfo mGroupInfo;
        private int mType;

        public OnGroupChanged(GroupInfo groupInfo, int type) {
            mGroupInfo = groupInfo;
            mType = type;
        }

        public GroupInfo getGroupInfo() {
            return mGroupInfo;
        }

        public int getType() {
            return mType;
        }
    }

    /**
     * Names the group by its string id only; no member data is carried.
     */
    public static class OnGroupMembersChanged {
        private String mGroupID;

        public OnGroupMembersChanged(String groupID) {
            mGroupID = groupID;
        }

        public String getGroupID() {
            return mGroupID;
        }
    }

    /**
     * Result of a config request for one group; isEqual and requestSuccess are separate flags set
     * independently by the sender.
     */
    public static class ConfigModuleEvent {
        private String mGroup;
        private boolean mIsEqual;
        private boolean mRequestSuccess;

        public ConfigModuleEvent(String group, boolean isEqual, boolean requestSuccess) {
            mGroup = group;
            mIsEqual = isEqual;
            mRequestSuccess = requestSuccess;
        }

        public String getGroup() {
            return mGroup;
        }

        public boolean isEqual() {
            return mIsEqual;
        }

        public boolean isRequestSuccess() {
            return mRequestSuccess;
        }
    }

    /**
     * Shares the same two flags as CommunityConfigChangedEvent but is a distinct type.
     */
    public static class HomeConfigChangedEvent {
        private boolean mRequestSuccess;
        private boolean mChanged;

        public HomeConfigChangedEvent(boolean requestSuccess, boolean changed) {
            this.mRequestSuccess = requestSuccess;
            this.mChanged = changed;
        }

        public boolean isChanged() {
            return mChanged;
        }

        public boolean isRequestSuccess() {
            return mRequestSuccess;
        }
    }

    public static class CommunityConfigChangedEvent {
        private boolean mRequestSuccess;
        private boolean mChanged;

        public CommunityConfigChangedEvent(boolean requestSuccess, boolean changed) {
            this.mRequestSuccess = requestSuccess;
            this.mChanged = changed;
        }

        public boolean isChanged() {
            return mChanged;
        }

        public boolean isRequestSuccess() {
            return mRequestSuccess;
        }
    }

    /**
     * Carries a single flag, stored as given.
     */
    public static class OnVisitCodeCompletedEvent {
        private boolean mVisitCodeCompleted;

        public OnVisitCodeCompletedEvent(boolean visitCodeCompleted) {
            mVisitCodeCompleted = visitCodeCompleted;
        }

        public boolean isVisitCodeCompleted() {
            return mVisitCodeCompleted;
        }
    }

    /**
     * Has no fields; the type is the whole signal.
     */
    public static class WXEntrustEvent {

    }

    /**
     * SHOW (1) and DISMISS (2) are the status values, and success is a separate flag. The fields
     * are public, and the no-argument constructor leaves status at 0, which matches neither
     * constant.
     */
    public static class LoginStatus extends EventObject<LoginStatusEventFragment> {
        public static int SHOW = 1;
        public static int DISMISS = 2;
        public int status;
        public boolean success;

        public LoginStatus() {
        }

        public LoginStatus(int status, boolean success) {
            this.status = status;
            this.success = success;
        }
    }

    public static class OnUserPrefChangedEvent {
        private boolean mChanged;

        public OnUserPrefChangedEvent(boolean changed) {
            mChanged = changed;
        }

        public boolean isChanged() {
            return mChanged;
        }
    }

    /** The house's butler was fetched (ButlerModel): changed or not, with the backend's code and message. */
    public static class OnButlerUpdatedEvent {
        /**
         * All three fields are final and set together in the constructor.
         */
        private final boolean changed;
        private final int errorCode;
        private final String errorMessage;

        public OnButlerUpdatedEvent(boolean changed, int errorCode, String errorMessage) {
            this.changed = changed;
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
        }

        public boolean isChanged() {
            return changed;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    public static class OnUserChangedEvent {
        private boolean mUserChanged;

        public OnUserChangedEvent(boolean userChanged) {
            mUserChanged = userChanged;
        }

        public boolean isUserChanged() {
            return mUserChanged;
        }
    }

    /**
     * Implements LiveEvent, unlike OnUserChangedEvent, which is a plain object.
     */
    public static class OnMainHouseChangedEvent implements LiveEvent {
        private boolean mHouseChanged;

        public OnMainHouseChangedEvent(boolean houseChanged) {
            mHouseChanged = houseChanged;
        }

        public boolean isMainHouseChanged() {
            return mHouseChanged;
        }
    }

    /**
     * Has no fields; the type is the signal.
     */
    public static class OnHouseListUpdateEvent {

    }

    public static class OnUserInfoChangeEvent {
        private boolean mChanged;

        public OnUserInfoChangeEvent(boolean changed) {
            mChanged = changed;
        }

        public boolean isChanged() {
            return mChanged;
        }
    }

    public static class NeighborDataChangedEvent {
        private int mPosition;

        /**
         * A default of -1 lies outside any valid list index, so it can be told apart from a real
         * position such as 0.
         */
        public NeighborDataChangedEvent() {
            this(-1);
        }

        public NeighborDataChangedEvent(int position) {
            mPosition = position;
        }

        public int getPosition() {
            return mPosition;
        }
    }

    /**
     * Type takes one of the four TYPE_ values (0 default, 1 login, 2 share, 3 pay), and status is
     * the outcome flag. Both are public and set in the constructor without checks.
     */
    public static class WXEvent {
        public static final int TYPE_DEFAULT = 0;
        public static final int TYPE_LOGIN = 1;
        public static final int TYPE_SHARE = 2;
        public static final int TYPE_PAY = 3;

        public int type;
        public boolean status;

        public WXEvent(int type, boolean status) {
            this.type = type;
            this.status = status;
        }
    }

    /**
     * The constructor takes four String arguments, so swapping two of them still compiles; keep
     * the order templateId, scene, action, openId, reserved.
     */
    public static class WXMsgEvent {
        public String templateId;
        public int scene;
        public String action;
        public String openId;
        public String reserved;

        public WXMsgEvent(String templateId, int scene, String action, String openId, String reserved) {
            this.templateId = templateId;
            this.scene = scene;
            this.action = action;
            this.openId = openId;
            this.reserved = reserved;
        }
    }

    /**
     * Has no fields.
     */
    public static class TaskFinishEvent {
    }
}

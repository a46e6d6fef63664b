/*
 * Handles push notifications from the push library. On arrival, a flagged message adds one to its
 * conversation's unread count. On click, the code picks an in-app route from the login state,
 * keeper status and the local conversation record, then dispatches it. Arrival never intercepts
 * the notification, while a handled click reports itself consumed.
 */
package com.aldemex.activity.module.im.rc;

import android.content.Context;

import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.route.RouteUtil;
import com.aldemex.activity.common.utils.VKUnreadCountManager;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.im.ImModel;
import com.aldemex.activity.module.keeper.model.KeeperModel;
import com.aldemex.libvanke.util.JsonUtil;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.StrUtil;

import io.rong.push.RongPushClient;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

/**
 * 融云推送消息接收类
 */
public class VkRCPushMessageReceiver extends PushMessageReceiver {

    /**
     * Only the exact, case-sensitive string "true" counts, so a null message or any other flag
     * value gives false.
     */
    private boolean isPushFlagSet(PushNotificationMessage message) {
        return message != null && "true".equals(message.getPushFlag());
    }

    /**
     * 接收广播，收到新的消息时会调用
     *
     * @param context .
     * @param message 推送消息对象
     * @return 是否拦截该消息
     */
    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage message) {
        if (message != null) {
            Logger.log("VkRCPushMessageReceiver", "onNotificationMessageArrived: ", message.toString());
            // Unflagged messages are only logged. Flagged ones add one to their target
            // conversation's unread count, then the unread-count manager recomputes from the
            // context.
            if (isPushFlagSet(message)) {
                ImModel.getInstance().addUnreadCount(message.getTargetId(), message.getConversationType().getValue(), 1);
                VKUnreadCountManager.refreshUnreadCount(context);
            }
        }
        // False means the message is not intercepted, as the method's contract describes, so the
        // library keeps handling the notification.
        return false;
    }

    /**
     * 点击 receiver 中消息
     *
     * @param context .
     * @param message 点击的消息
     * @return 是否拦截该消息
     */
    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage message) {
        if (context != null && message != null) {
            Logger.log("VkRCPushMessageReceiver", "onNotificationMessageClicked:", message.toString());
            String targetId = message.getTargetId();
            RongPushClient.ConversationType conversationType = message.getConversationType();
            String targetUserName = message.getTargetUserName();

            String route;
            // Branches are checked in order and the first match wins: logged out goes to login
            // even when the target is a keeper, then the current keeper, then any keeper, then a
            // known conversation, and anything else goes to the main route.
            if (!ZZEContext.getInstance().isLoggedIn()) {
                route = RouteUtil.buildRoute("/login");
            } else if (KeeperModel.getInstance().isCurrentKeeper(targetId)) {
                route = RouteUtil.buildMainRoute(2, "", true);
            } else if (KeeperModel.isKeeper(targetId)) {
                route = RouteUtil.buildRouteWithParam("/conversation", "target_id", targetId);
            } else if (ImModel.getInstance().hasConversation(targetId, conversationType.getValue())) {
                // For a known conversation, the stored record decides the route. It comes either
                // from the "route" field of the push payload or is built from the target id, type
                // and name. An absent or empty payload route falls back to the fixed message-list
                // route.
                if (ImModel.getInstance().usesPushRoute(targetId, conversationType.getValue())) {
                    route = (String) JsonUtil.getValue(message.getPushData(), "route");
                    if (StrUtil.isEmpty(route)) {
                        route = "zze://app.example/community/message/list";
                    }
                } else {
                    route = RouteUtil.buildConversationRoute(targetId, conversationType.getValue(), targetUserName);
                    // The tracking event is recorded only on the built-conversation path.
                    UmengManager.trackEvent(6, 1);
                }
            } else {
                route = RouteUtil.buildMainRoute(0, "", true);
            }
            Logger.log("VkRCPushMessageReceiver", "route: " + route);
            RouteDispatch.getInstance().dispatch(context, route);

            // True marks the click as handled; a null context or message dispatches nothing and
            // returns false below.
            return true;
        }
        return false;
    }
}

/*
 * Decides how each Rong IM conversation behaves in the app: which strategy object drives a
 * conversation screen, what JSON extra goes with outgoing messages, and whether read receipts,
 * silence, avatar clicks and unread counting apply. Most answers depend on the conversation type
 * plus ImModel.isKeeperConversation, so every method here sorts a private chat into the same
 * keeper or ordinary handling. The message extra draws on ImModel, FleaMarketModel and the current
 * user, and building a flea-market extra also writes the stored flea-market context back.
 * ZZEConversationStrategy reads isSilence from the shared instance when a conversation view
 * becomes ready.
 */
package com.aldemex.activity.module.im.factory;

import com.aldemex.activity.data.db.table.FleaMarketContextDB;
import com.aldemex.activity.model.oldResponse.IMContext;
import com.aldemex.activity.model.oldResponse.UserInfo;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.im.message.IMMsgUtil;
import com.aldemex.activity.module.im.ui.FleaMarketModel;
import com.aldemex.activity.module.im.ImModel;
import com.aldemex.activity.module.keeper.KeeperConversationStrategy;
import com.aldemex.libvanke.util.JsonUtil;
import com.aldemex.libvanke.util.StrUtil;

import io.rong.imkit.RongContext;
import io.rong.imkit.fragment.ConversationStrategy;
import io.rong.imkit.fragment.IConversationFactory;
import io.rong.imkit.fragment.IConversationView;
import io.rong.imkit.model.ConversationKey;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class ConversationFactory implements IConversationFactory {

    private ConversationFactory() {
    }

    /**
     * Returns the one instance held by ConversationManagerFactoryHolder; the JVM initialises that
     * holder class once, on the first call, so every caller shares the same factory.
     */
    public static ConversationFactory getInstance() {
        return ConversationManagerFactoryHolder.instance;
    }

    /**
     * A null type from the view throws NullPointerException at the first equals, before any
     * strategy is chosen.
     */
    @Override
    public ConversationStrategy createConversationStrategy(IConversationView conversationView) {
        Conversation.ConversationType conversationType = conversationView.getConversationType();
        String targetId = conversationView.getTargetId();
        if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {
            if (ImModel.getInstance().isKeeperConversation(targetId, conversationType)) {
                return new KeeperConversationStrategy(conversationView);
            } else {
                return new PrivateConversationStrategy(conversationView);
            }
        }

        if (conversationType.equals(Conversation.ConversationType.GROUP)) {
            return new GroupConversationStrategy(conversationView);
        }
        return new DefaultConversationStrategy(conversationView);
    }

    /**
     * Returns null for every non-private type. For a private chat, keeper conversations get the
     * proxy extra and all others get the flea-market extra. The flea-market extra is still a JSON
     * string when no flea-market context exists.
     */
    @Override
    public String createMessageExtra(Conversation.ConversationType conversationType, String targetId) {
        if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {
            if (ImModel.getInstance().isKeeperConversation(targetId, conversationType)) {
                return buildProxyMessageExtra();
            } else {
                return buildFleaMarketMessageExtra(conversationType, targetId);
            }
        }
        return null;
    }

    /**
     * Read receipts are on only for private chats that are not keeper conversations; groups and
     * all other types return false.
     */
    @Override
    public boolean enableReadReceipt(Conversation.ConversationType conversationType, String targetId) {
        return conversationType.equals(Conversation.ConversationType.PRIVATE) && !ImModel.getInstance().isKeeperConversation(targetId, conversationType);
    }

    /**
     * Example: a silenced user opening a keeper chat gets false, so ZZEConversationStrategy shows
     * no silence dialog there; with no user info the answer is false as well.
     */
    @Override
    public boolean isSilence(Conversation.ConversationType conversationType, String targetId) {
        UserInfo userInfo = ZZEContext.getInstance().getUserInfo();
        return userInfo != null && userInfo.isSilence && !ImModel.getInstance().isKeeperConversation(targetId, conversationType);
    }

    @Override
    public boolean isSilence() {
        UserInfo userInfo = ZZEContext.getInstance().getUserInfo();
        return userInfo != null && userInfo.isSilence;
    }

    @Override
    public boolean isUserAvatarClickable(Conversation.ConversationType conversationType, String targetId) {
        // Empty ids and ids with the prefixes "group", "norronex" or "bot" are not clickable;
        // matching is case-sensitive.
        return !StrUtil.isEmpty(targetId) &&
                !targetId.startsWith("group") &&
                !targetId.startsWith("norronex") &&
                !targetId.startsWith("bot");
    }

    /**
     * Example: 5 unread in a conversation whose cached notify status is DO_NOT_DISTURB, and which
     * ImModel does not force-remind, gives REMIND_ONLY. With force remind, or with no cached
     * status, it gives REMIND_WITH_COUNTING. A count of 0 or less gives NO_REMIND before any
     * lookup.
     */
    @Override
    public UIConversation.UnreadRemindType getUnreadRemindType(Conversation.ConversationType type, String targetId, int unreadCount) {
        if (unreadCount <= 0) {
            return UIConversation.UnreadRemindType.NO_REMIND;
        }

        ConversationKey ck = ConversationKey.obtain(targetId, type);
        Conversation.ConversationNotificationStatus status = RongContext.getInstance().getConversationNotifyStatusFromCache(ck);
        if (status != null && status == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
            if (!ImModel.getInstance().isForceRemind(targetId, type)) {
                return UIConversation.UnreadRemindType.REMIND_ONLY;
            }
        }
        return UIConversation.UnreadRemindType.REMIND_WITH_COUNTING;
    }

    private String buildProxyMessageExtra() {
        String proxyTargetId = ImModel.getInstance().getProxyTargetId();
        String targetId = ImModel.getInstance().getTargetId();
        IMMsgUtil.ProxyMsgExtra extra = new IMMsgUtil.ProxyMsgExtra();
        extra.fromUserId = RongIMClient.getInstance().getCurrentUserId();
        extra.toUserId = proxyTargetId;
        // proxy is true when the current ImModel target differs from the proxy target; for
        // example, target "a" with proxy target "b" yields proxy true and toUserId "b".
        extra.proxy = !targetId.equals(proxyTargetId);
        return JsonUtil.toJson(extra);
    }


    private String buildFleaMarketMessageExtra(Conversation.ConversationType conversationType, String targetId) {
        IMMsgUtil.FleaMarketMsgExtra fleaMarketMsgExtra = new IMMsgUtil.FleaMarketMsgExtra();
        IMContext context = FleaMarketModel.getInstance().getContext(targetId, conversationType.getValue());
        FleaMarketContextDB contextDB = FleaMarketModel.getInstance().getContextDB(targetId, conversationType.getValue());
        // Fields are filled only when both the in-memory context and its DB record exist;
        // otherwise the extra is serialised with none of these fields assigned.
        if (context != null && contextDB != null) {
            int refreshType = contextDB.getRefreshType();
            fleaMarketMsgExtra.fromUserFalconId = ZZEContext.getInstance().getUserInfo().id;
            fleaMarketMsgExtra.goodsId = context.goods_id;
            fleaMarketMsgExtra.goodsRefresh = FleaMarketModel.isSecondHandType(refreshType);

            // Writes the context back using the DB record's own target, type, falcon id and goods
            // id (as a string), plus the mapped refresh type, so this runs on every extra built
            // while both records exist.
            FleaMarketModel.getInstance().updateContextWithGoods(contextDB.getTargetId(),
                    contextDB.getConversationType(),
                    contextDB.getTargetFalconId(),
                    2,
                    String.valueOf(contextDB.getGoodsId()),
                    FleaMarketModel.mapRefreshType(refreshType));
        }
        return JsonUtil.toJson(fleaMarketMsgExtra);
    }

    private static class ConversationManagerFactoryHolder {
        private static ConversationFactory instance = new ConversationFactory();
    }
}

package com.aldemex.activity.module.keeper;

import com.aldemex.activity.module.im.factory.PrivateConversationStrategy;

import io.rong.imkit.fragment.IConversationView;

/**
 * The private conversation with the keeper (the butler): a private chat whose messages carry the
 * proxy extra that ConversationFactory builds for keeper conversations.
 */
public class KeeperConversationStrategy extends PrivateConversationStrategy {
    public KeeperConversationStrategy(IConversationView conversationView) {
        super(conversationView);
    }
}

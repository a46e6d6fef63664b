package com.aldemex.activity.module.im.factory;

import io.rong.imkit.fragment.ConversationStrategy;
import io.rong.imkit.fragment.IConversationView;

/**
 * Conversations other than private and group ones (system, services): the kit's plain behaviour.
 */
public class DefaultConversationStrategy extends ConversationStrategy {
    public DefaultConversationStrategy(IConversationView conversationView) {
        super(conversationView);
    }
}

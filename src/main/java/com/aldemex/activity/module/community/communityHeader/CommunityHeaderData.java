/*
 * Tags each header entry with its kind and holds only the payload that kind needs, so the view can
 * choose its title and tap action from the type alone.
 */
package com.aldemex.activity.module.community.communityHeader;

import com.aldemex.activity.module.community.model.response.Neighbor;

import java.util.List;

import io.rong.imkit.model.UIConversation;

/**
 * One entry of the community header row (NeighborSocialHelper.buildHeaders): a chat, the
 * neighbours, or the entry that opens all chats.
 */
public class CommunityHeaderData {
    public static final int TYPE_CONVERSATION = 0;
    public static final int TYPE_NEIGHBORS = 1;
    public static final int TYPE_ALL = 2;

    /**
     * Only the field matching type is set: conversation for TYPE_CONVERSATION, neighbors for
     * TYPE_NEIGHBORS, and both are null for TYPE_ALL.
     */
    public final int type;
    public final UIConversation conversation;
    public final List<Neighbor> neighbors;

    /**
     * Private so that entries come only from the factories, which keep type and payload
     * consistent.
     */
    private CommunityHeaderData(int type, UIConversation conversation, List<Neighbor> neighbors) {
        this.type = type;
        this.conversation = conversation;
        this.neighbors = neighbors;
    }

    public static CommunityHeaderData ofConversation(UIConversation conversation) {
        return new CommunityHeaderData(TYPE_CONVERSATION, conversation, null);
    }

    public static CommunityHeaderData ofNeighbors(List<Neighbor> neighbors) {
        return new CommunityHeaderData(TYPE_NEIGHBORS, null, neighbors);
    }

    public static CommunityHeaderData ofAll() {
        return new CommunityHeaderData(TYPE_ALL, null, null);
    }
}

package com.aldemex.activity.module.community.CardTest.communityDemo;

import com.aldemex.activity.model.oldResponse.GroupInfo;

import java.util.List;

/**
 * Holds the groups for a group list card.
 */
public class GroupListData {
    public List<GroupInfo> groups;

    /**
     * Returns the field itself, which may be null.
     */
    public List<GroupInfo> getGroups() { return groups; }
}

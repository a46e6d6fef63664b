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

    /** The card's data for these groups (the list itself, not a copy). */
    public static GroupListData of(List<GroupInfo> groups) {
        GroupListData data = new GroupListData();
        data.groups = groups;
        return data;
    }
}

/*
 * Holds one group's details, read by Gson from snake_case keys or built through the full
 * constructor, and kept current in place through update or the individual setters. update copies
 * every field from another instance, so a caller holding this object sees the new values without
 * replacing its reference. The owner id list is shared by reference wherever it is passed in or
 * returned.
 */
package com.aldemex.activity.common.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupInfo {
    @SerializedName("group_name")
    private String groupName;
    /**
     * Package-private unlike the other fields, so code in this package can reach it without the
     * getter.
     */
    @SerializedName("group_im_id")
    String groupId;
    @SerializedName("avatar_url")
    private String avatar;
    @SerializedName("created")
    private long created;
    @SerializedName("total_accounts")
    private int totalAccounts;
    @SerializedName("max_accounts")
    private int maxAccounts;
    @SerializedName("owner_im_ids")
    private List<String> ownerIMIds;
    @SerializedName("is_joined")
    private boolean isJoined;
    @SerializedName("introduce")
    private String introduce;
    @SerializedName("notice")
    private String notice;

    /**
     * With no no-argument constructor, Gson still deserializes this class by allocating it
     * directly; note that the argument order differs from the field order, with groupId first.
     */
    public GroupInfo(String groupId, String groupName, String avatar, long created, int totalAccounts, int maxAccounts, List<String> ownerIMIds, boolean isJoined, String introduce, String notice) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.avatar = avatar;
        this.created = created;
        this.totalAccounts = totalAccounts;
        this.maxAccounts = maxAccounts;
        this.ownerIMIds = ownerIMIds;
        this.isJoined = isJoined;
        this.introduce = introduce;
        this.notice = notice;
    }

    /**
     * Overwrites all ten fields from groupInfo, including groupId, so afterwards this object
     * matches the source in every field; groupInfo must be non-null.
     */
    public void update(GroupInfo groupInfo){
        groupId = groupInfo.groupId;
        groupName = groupInfo.groupName;
        avatar = groupInfo.avatar;
        created = groupInfo.created;
        totalAccounts = groupInfo.totalAccounts;
        maxAccounts = groupInfo.maxAccounts;
        // Copies the list reference, not its elements, so later changes to the source's list show
        // up here too.
        ownerIMIds = groupInfo.ownerIMIds;
        isJoined = groupInfo.isJoined;
        introduce = groupInfo.introduce;
        notice = groupInfo.notice;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public boolean isJoined() {
        return isJoined;
    }

    public void setJoined(boolean joined) {
        isJoined = joined;
    }

    public int getTotalAccounts() {
        return totalAccounts;
    }

    public void setTotalAccounts(int totalAccounts) {
        this.totalAccounts = totalAccounts;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public int getMaxAccounts() {
        return maxAccounts;
    }

    public void setMaxAccounts(int maxAccounts) {
        this.maxAccounts = maxAccounts;
    }

    public List<String> getOwnerIMIds() {
        return ownerIMIds;
    }

    public void setOwnerIMIds(List<String> ownerIMIds) {
        this.ownerIMIds = ownerIMIds;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}

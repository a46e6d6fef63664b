/*
 * Describes one chat group. An instance is either read from JSON by Gson or built by hand through
 * the ten-argument constructor, and each field has a plain getter and setter. update copies every
 * field of another GroupInfo into this one, so any holder of an existing instance sees the new
 * values without the object being replaced.
 */
package com.aldemex.activity.model.oldResponse;

import com.google.gson.annotations.SerializedName;

public class GroupInfo {

    /**
     * Package-private, unlike the other fields, so code in this package can read or write it
     * without the accessors. It maps the "group_im_id" key.
     */
    @SerializedName(value = "group_im_id")
    String groupId;
    @SerializedName(value = "group_name")
    private String groupName;
    @SerializedName(value = "avatar_url")
    private String avatar;
    /**
     * Held as a long exactly as given. Nothing here converts it or checks its unit.
     */
    @SerializedName(value = "created")
    private long created;
    /**
     * totalAccounts and maxAccounts are separate ints. Nothing in this class keeps totalAccounts
     * at or below maxAccounts.
     */
    @SerializedName(value = "total_accounts")
    private int totalAccounts;
    @SerializedName(value = "max_accounts")
    private int maxAccounts;
    /**
     * Holds all owner ids in one string, and this class never splits it.
     */
    @SerializedName(value = "owner_im_ids")
    private String ownerIMIds;
    /**
     * Named isJoined, so its accessors are isJoined() and setJoined(). Gson matches it to the
     * annotation key "is_joined", not to the field name.
     */
    @SerializedName(value = "is_joined")
    private boolean isJoined;
    @SerializedName(value = "introduce")
    private String introduce;
    @SerializedName(value = "notice")
    private String notice;

    /**
     * Takes the values in field order. There is no no-argument constructor, so Gson sets the
     * fields directly rather than through this one.
     */
    public GroupInfo(String groupId, String groupName, String avatar,
                     long created, int totalAccounts, int maxAccounts, String ownerIMIds,
                     boolean isJoined, String introduce, String notice) {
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

    public String getAvatar() {
        return avatar;
    }

    public long getCreated() {
        return created;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getMaxAccounts() {
        return maxAccounts;
    }

    public String getNotice() {
        return notice;
    }

    public String getOwnerIMIds() {
        return ownerIMIds;
    }

    public int getTotalAccounts() {
        return totalAccounts;
    }

    public boolean isJoined() {
        return isJoined;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setJoined(boolean joined) {
        isJoined = joined;
    }

    public void setMaxAccounts(int maxAccounts) {
        this.maxAccounts = maxAccounts;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setOwnerIMIds(String ownerIMIds) {
        this.ownerIMIds = ownerIMIds;
    }

    public void setTotalAccounts(int totalAccounts) {
        this.totalAccounts = totalAccounts;
    }

    /**
     * Overwrites all ten fields from info, including groupId, so after the call this object
     * matches info field by field. A null info throws NullPointerException on the first read.
     */
    public void update(GroupInfo info){
        this.groupId = info.groupId;
        this.groupName = info.groupName;
        this.avatar = info.avatar;
        this.created = info.created;
        this.totalAccounts = info.totalAccounts;
        this.maxAccounts = info.maxAccounts;
        this.ownerIMIds = info.ownerIMIds;
        this.isJoined = info.isJoined;
        this.introduce = info.introduce;
        this.notice = info.notice;

    }
}

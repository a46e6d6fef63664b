/*
 * Holds one row of the GROUP_MEMBER table: a member's ids, names and portrait, plus the pinyin
 * spellings of the member's names and of the group's name. The constructor sets every field except
 * the row id, and the class exposes them only through getters. The id is the one field assigned
 * later, through the package-private setId, which GroupMemberDao calls after reading a row or
 * inserting one.
 */
package com.aldemex.activity.module.im.db;

import android.net.Uri;

/**
 * One member of one group, with the spellings that member search matches, kept in table
 * "GROUP_MEMBER".
 */
public class GroupMember {

    /**
     * Null until the row is inserted or read back; GroupMemberDao then fills it from the _id
     * column.
     */
    private Long id;
    private String groupId;
    private String userId;
    private String name;
    /**
     * Held as a Uri here but stored as text; GroupMemberDao writes its string form and parses it
     * back with Uri.parse when reading.
     */
    private Uri portraitUri;
    private String displayName;
    private String nameSpelling;
    private String displayNameSpelling;
    private String groupName;
    private String groupNameSpelling;
    private String groupPortraitUri;

    public GroupMember(String groupId, String userId, String name, Uri portraitUri, String displayName,
                       String nameSpelling, String displayNameSpelling, String groupName,
                       String groupNameSpelling, String groupPortraitUri) {
        this.groupId = groupId;
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
        this.displayName = displayName;
        this.nameSpelling = nameSpelling;
        this.displayNameSpelling = displayNameSpelling;
        this.groupName = groupName;
        this.groupNameSpelling = groupNameSpelling;
        this.groupPortraitUri = groupPortraitUri;
    }

    public Long getId() {
        return id;
    }

    /**
     * Package-private so that only the DAO in this package assigns the key, after an insert or a
     * read.
     */
    void setId(Long id) {
        this.id = id;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public Uri getPortraitUri() {
        return portraitUri;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getNameSpelling() {
        return nameSpelling;
    }

    public String getDisplayNameSpelling() {
        return displayNameSpelling;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupNameSpelling() {
        return groupNameSpelling;
    }

    public String getGroupPortraitUri() {
        return groupPortraitUri;
    }
}

package com.aldemex.activity.module.im.db;

/**
 * A group known to the IM store, kept in table "GROUPS" by its id.
 */
public class Groups {

    private String groupsId;
    private String name;
    private String portraitUri;

    public Groups(String groupsId) {
        this.groupsId = groupsId;
    }

    public Groups(String groupsId, String name, String portraitUri) {
        this.groupsId = groupsId;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getGroupsId() {
        return groupsId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPortraitUri() {
        return portraitUri;
    }
}

/*
 * Holds one IM user's row (id, name, portrait URI, display name); FriendDao builds it whole from a
 * cursor and reads it back through the getters to bind columns.
 */
package com.aldemex.activity.module.im.db;

import android.net.Uri;
import android.text.TextUtils;

/**
 * A user the IM store knows by IM id, kept in table "FRIEND".
 */
public class Friend {

    private String userId;
    private String name;
    private Uri portraitUri;
    private String displayName;

    public Friend(String userId, String name, Uri portraitUri, String displayName) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
        this.displayName = displayName;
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

    public void setPortraitUri(Uri portraitUri) {
        this.portraitUri = portraitUri;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * True only when displayName is neither null nor empty, so "" counts as absent.
     */
    public boolean isExitsDisplayName() {
        return !TextUtils.isEmpty(displayName);
    }
}

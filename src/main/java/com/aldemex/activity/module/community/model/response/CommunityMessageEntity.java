/*
 * Represents one community message as read from JSON by Gson. The SerializedName annotations map
 * keys such as read_status and created onto the Java fields. The two obtain factories build an
 * entry in code instead. The single-user overload wraps its user in a new one-element list and
 * delegates to the list overload, so both end with the same assignments.
 */
package com.aldemex.activity.module.community.model.response;

import com.google.gson.annotations.SerializedName;
import com.aldemex.activity.model.oldResponse.User;

import java.util.ArrayList;
import java.util.List;

public class CommunityMessageEntity {
    public long id;
    @SerializedName("title_highlight") public String titleHighlight;
    @SerializedName("title_normal") public String titleNormal;
    @SerializedName("users") public List<User> userList;
    public String body;
    @SerializedName("read_status") public boolean readStatus;
    /**
     * The JSON key created lands in time, and obtain stores the passed value as is.
     */
    @SerializedName("created") public long time;
    public String route;

    /**
     * Copies each argument into the new instance without checking it. The list is stored by
     * reference, so the caller's later changes to it show up in the entity.
     */
    public static CommunityMessageEntity obtain(long messageId, List<User> userList,
            String titleHighlight, String titleNormal, String body, long time, boolean readStatus, String route) {
        CommunityMessageEntity communityMessageEntity = new CommunityMessageEntity();
        communityMessageEntity.id = messageId;
        communityMessageEntity.userList = userList;
        communityMessageEntity.titleHighlight = titleHighlight;
        communityMessageEntity.titleNormal = titleNormal;
        communityMessageEntity.body = body;
        communityMessageEntity.time = time;
        communityMessageEntity.readStatus = readStatus;
        communityMessageEntity.route = route;
        return communityMessageEntity;
    }

    public static CommunityMessageEntity obtain(long messageId, User user, String titleHighlight,
            String titleNormal, String body, long time, boolean readStatus, String route) {
        // A null user still gives a one-element list holding null, not an empty list.
        List<User> followers = new ArrayList<>();
        followers.add(user);
        return obtain(messageId, followers, titleHighlight, titleNormal, body, time, readStatus, route);
    }
}

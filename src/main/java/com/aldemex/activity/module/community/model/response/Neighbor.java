/*
 * A neighbour entry that pairs a User with a relation string and a can-reply flag, filled either
 * by Gson or by the create factories. The five-argument create sets canReply to true and delegates
 * to the six-argument one, which builds a new User and sets its id, imId, name and avatar.
 */
package com.aldemex.activity.module.community.model.response;

import com.google.gson.annotations.SerializedName;
import com.aldemex.activity.model.oldResponse.User;

/**
 * No equals override, so list comparisons of Neighbor objects match only the same instances.
 */
public class Neighbor {
    @SerializedName("can_reply") public boolean canReply;
    /**
     * Gson accepts either neighbor_type or relation when reading, and writes neighbor_type.
     */
    @SerializedName(value = "neighbor_type", alternate = {"relation"}) public String relation;
    public User user;

    public static Neighbor create(int id, String imId, String name, String relation,
            String avatarUrl) {
        return create(id, imId, name, relation, avatarUrl, true);
    }

    public static Neighbor create(int id, String imId, String name, String relation,
            String avatarUrl, boolean canReply) {
        Neighbor neighbor = new Neighbor();
        neighbor.canReply = canReply;
        neighbor.relation = relation;
        neighbor.user = new User();
        neighbor.user.id = id;
        neighbor.user.imId = imId;
        neighbor.user.name = name;
        neighbor.user.avatar = avatarUrl;
        return neighbor;
    }
}

/*
 * Data holder for a neighbor entry, deserialized by Gson, which also accepts the key "relation"
 * for the relation field; the create factories build it by hand and nest the identity fields in a
 * new User.
 */
package com.aldemex.activity.module.community.model.response;

import com.google.gson.annotations.SerializedName;
import com.aldemex.activity.model.oldResponse.User;

public class NeighborInfo{
	@SerializedName("can_reply")
	public boolean canReply; // 可否回复
	@SerializedName(value = "neighbor_type", alternate = {"relation"})
	public String relation;
	public User user;

	/**
	 * Shorter form that delegates to the full factory with canReply set to true.
	 */
	public static NeighborInfo create(int id, String imId, String name, String relation, String avatar){
		return create(id, imId, name, relation, avatar, true);
	}
	public static NeighborInfo create(int id, String imId, String name, String relation, String avatar, boolean canReply){
		NeighborInfo info = new NeighborInfo();
		info.canReply = canReply;
		info.relation = relation;
		info.user = new User();
		info.user.id = id;
		info.user.imId = imId;
		info.user.name = name;
		info.user.avatar = avatar;
		return info;
	}
}

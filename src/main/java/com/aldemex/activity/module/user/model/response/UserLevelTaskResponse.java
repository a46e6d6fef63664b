/*
 * One page of experience tasks as Gson reads it: the item list under "items" and paging metadata
 * under "pagination".
 */
package com.aldemex.activity.module.user.model.response;

import com.google.gson.annotations.SerializedName;
import com.aldemex.activity.model.oldResponse.Pagination;

import java.util.List;

/**
 * 用户经验任务分页
 */
public class UserLevelTaskResponse {

    /**
     * The list may come back null if the key is missing from the response, so check it before
     * iterating.
     */
    @SerializedName("items")
    public List<UserLevelTask> items;

    @SerializedName("pagination")
    public Pagination pagination;
}

/*
 * Holds the paging data sent with a list: @SerializedName maps the snake_case keys onto camelCase
 * fields, and getTotalPages works out the page count from them.
 */
package com.aldemex.activity.model.oldResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 分页信息：当前页、每页条数、总条数
 */
public class Pagination implements Serializable {

    @SerializedName("page")
    private int page;

    @SerializedName("per_page")
    private int perPage;

    @SerializedName("total_count")
    private int totalCount;

    public int getPage() {
        return page;
    }

    public int getPerPage() {
        return perPage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /** Pages of perPage items that totalCount fills (at least one). */
    public int getTotalPages() {
        // Rounds up: totalCount 45 and perPage 20 give (45 + 19) / 20 = 3, while a zero or
        // negative value in either gives 1.
        return perPage <= 0 || totalCount <= 0 ? 1 : (totalCount + perPage - 1) / perPage;
    }
}

/*
 * Holds one page of search results, with its paging counts, source and items.
 */
package com.aldemex.activity.module.main.search

import androidx.annotation.Keep

/**
 * Every argument defaults to zero or empty.
 */
@Keep
data class SearchResult(

    val current: Int = 0, // 当前页
    val size: Int = 0, // 当前页面大小
    val source: String? = "", // 数据源
    val sourceName: String? = "", // 数据源名称
    val total: Int = 0, // 总记录数
    val itemList: List<SearchItemDetail>? = listOf()
)

/*
 * Holds the data for one row of a search result list, either a header row or an item row. Every
 * field has a default, so a caller can build an instance by naming only the fields it needs.
 */
package com.aldemex.activity.module.main.search

import androidx.annotation.Keep

@Keep
data class SearchItemDetail(

    val isHeader: Boolean = false,
    val showArrow: Boolean = true,

    val sourceName: String? = "",
    val businessId: String? = "",
    val image: String? = "",
    val source: String? = "",
    val title: String? = "",
    val url: String? = "",
    val tag: String? = "",
    val highlightWords: String? = "",

    val originalPrice: String? = "",
    val presentPrice: String? = "",
    val sales: String? = "",
    val label: List<String>? = listOf(),
    val specialLabel: String? = "",

    val sellingPoint: String? = "",

    val storeType: String? = "",
    val distance: String? = "",
    val category: String? = "",
    val address: String? = "",
    val goodList: List<MallGood>? = listOf(),

    val logoName: String? = "",
    val logoImage: String? = "",

    val subTitle: String? = "",

    val courseType: String = "", // 课程类型
    val coursePlays: String? = "",
    val courseTypeImg: String? = ""
)

/*
 * Generic page of records of type T with current, pages, size and total counters, each nullable.
 */
package com.aldemex.activity.six.bean

data class ListData<T>(
    val current: Int?,
    val pages: Int?,
    val records: List<T>?,
    val size: Int?,
    val total: Int?
)

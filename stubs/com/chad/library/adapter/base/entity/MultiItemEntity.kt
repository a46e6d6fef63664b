// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity (com.chad.library 3.x): a row that
// names its own view type.
package com.chad.library.adapter.base.entity

interface MultiItemEntity {
    val itemType: Int
}

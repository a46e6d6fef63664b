/*
 * Combines the six item providers into one multi-type list with load-more support. getItemType
 * returns 0 for headers; otherwise it maps the item's source to the view type that one of the
 * registered providers declares.
 */
package com.aldemex.activity.module.main.search.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.aldemex.activity.module.main.search.SearchItemDetail

class MixAdapter : BaseProviderMultiAdapter<SearchItemDetail>(), LoadMoreModule {

    init {
        addItemProvider(BenefitComponent())
        addItemProvider(ClassComponent())
        addItemProvider(GoodComponent())
        addItemProvider(SvcComponent())
        addItemProvider(MallComponent())
        addItemProvider(HeaderComponent())
    }

    override fun getItemType(data: List<SearchItemDetail>, position: Int): Int {
        // isHeader takes priority over source. A non-header with source "BP" gets 2 and reaches
        // GoodComponent, while an unknown source falls back to 0, the header layout.
        return if (data[position].isHeader) 0 else sourceToType(data[position].source)
    }

    companion object {
        fun sourceToType(source: String?): Int {
            return when (source) {
                "BM", "BP" -> 2
                "SVC" -> 1
                "MALL" -> 3
                "VIDO" -> 5
                "RIGHT" -> 4
                else -> 0
            }
        }
    }
}

/*
 * Binds the section header row (view type 0). It shows the group's sourceName, or an empty string
 * when that is null, and hides the "more" arrow when showArrow is false.
 */
package com.aldemex.activity.module.main.search.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.module.main.search.SearchItemDetail

class HeaderComponent : BaseItemProvider<SearchItemDetail>() {


    override fun getLayoutId(): Int {
        return R.layout.search_item_header_more
    }

    override fun getItemViewType(): Int {
        return 0
    }

    override fun convert(helper: BaseViewHolder, item: SearchItemDetail) {
        helper.setText(R.id.text, item.sourceName ?: "")
        helper.setGone(R.id.text_more, !item.showArrow)
    }
}

/*
 * Binds a service search result of view type 1, chosen for source "SVC". When highlightWords is
 * present, the name shows that markup parsed as HTML, with HighLightTagHandler as the handler for
 * tags Html does not recognise; otherwise it shows the plain title. Any exception while parsing or
 * setting the text falls back to the plain title.
 */
package com.aldemex.activity.module.main.search.adapter

import android.text.Html
import android.text.SpannableString
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.module.main.search.HighLightTagHandler
import com.aldemex.activity.module.main.search.SearchItemDetail

class SvcComponent : BaseItemProvider<SearchItemDetail>() {

    override fun getLayoutId(): Int {
        return R.layout.search_item_svc_detail
    }

    override fun getItemViewType(): Int {
        return 1
    }

    override fun convert(helper: BaseViewHolder, item: SearchItemDetail) {
        try {
            helper.setText(R.id.text_name,
                item.highlightWords.isNullOrEmpty()
                    .let {
                        if (it) SpannableString(item.title)
                        else Html.fromHtml(
                            "<html>${item.highlightWords}</html>",
                            Html.FROM_HTML_MODE_COMPACT,
                            null,
                            HighLightTagHandler()
                        )
                    }
            )
        } catch (e: Exception) {
            helper.setText(R.id.text_name, item.title)
        }
        // The mini-program label is gone whenever tag is null or empty.
        helper.setGone(R.id.text_miniProgram, item.tag.isNullOrEmpty())
    }
}

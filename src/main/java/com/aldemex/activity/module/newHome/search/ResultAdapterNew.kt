/*
 * Adapts a mixed list of search results into rows of three view types, each type number paired
 * with its own layout. For each row, convert checks the item that follows to decide whether to
 * draw the divider, then fills the title. highlightMatches colours every character of the title
 * that appears in keys. Spacer rows get no binding beyond their layout.
 */
package com.aldemex.activity.module.newHome.search

import android.content.Context
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.model.response.ServiceModel
import com.aldemex.activity.module.plus.config.ServiceSearchData
import com.aldemex.activity.module.plus.config.ServiceSearchDataGraySpace
import com.aldemex.baseui.widget.ThemeUtils
import java.util.regex.Pattern

/**
 * The same keys set colours the title of every row. Each item's type must equal one of the three
 * numbers below to get a layout.
 */
class ResultAdapterNew(val keys: Set<Char>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {
    private var serviceItemType = 0
    private val newServiceItemType = 1
    private val spaceItemType = 2

    init {
        addItemType(serviceItemType, R.layout.item_service_search)
        addItemType(newServiceItemType, R.layout.item_service_search_new)
        addItemType(spaceItemType, R.layout.common_space_gray)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        // The row's own position is found in the data, so that the item after it can be looked at.
        val pos = getItemPosition(item)
        // the divider is shown only when a non-spacer item follows
        var showLine = false
        // The last row has no next item, so its divider stays hidden. For [service, spacer,
        // service], both service rows hide the divider.
        if (pos + 1 < itemCount) {
            showLine = getItem(pos + 1) !is ServiceSearchDataGraySpace
        }
        when (holder.itemViewType) {
            serviceItemType -> {
                val text = holder.getView<TextView>(R.id.result_text)
                text.text =
                    if (item is ServiceModel) highlightMatches(context, item.title, keys) else null
                holder.setVisible(R.id.line, showLine)
            }
            newServiceItemType -> {
                val text = holder.getView<TextView>(R.id.result_text)
                var highlighted: SpannableString? = null
                if (item is ServiceSearchData) {
                    highlighted = highlightMatches(context, item.title, keys)
                    // The mini_program_text view is shown only when action_type is 2.
                    holder.setVisible(R.id.mini_program_text, item.action_type == 2)
                }
                // Stays null for any item that is not ServiceSearchData, which clears the text.
                text.text = highlighted
                holder.setVisible(R.id.line, showLine)
            }
        }
    }

    // colours every occurrence of each key character with the theme colour
    private fun highlightMatches(context: Context, text: String, target: Set<Char>,safeCountBefore:Int=0,safeCountAfter:Int=0): SpannableString {
        // Each match of each key adds its own colour span. For text "abca" with keys {'a'}, the
        // spans cover [0,1) and [3,4).
        val sb = SpannableString(text)
        try {
            target.forEach { it ->
                val pattern = Pattern.compile(Pattern.quote(it.toString()))
                val matcher = pattern.matcher(text)
                while (matcher.find()) {
                    sb.setSpan(
                        ForegroundColorSpan(ThemeUtils.getAttrColor(context, R.attr.theme_color)),
                        matcher.start()-safeCountBefore,
                        matcher.end()+safeCountAfter,
                        SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }catch (e:Exception){}
        return sb
    }


}

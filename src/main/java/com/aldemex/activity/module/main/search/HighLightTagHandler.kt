/*
 * Colors vk-tagged text while Html parses markup: Html.fromHtml hands tags it does not know to
 * handleTag, which records the opening offset and colors that range on the closing tag.
 */
package com.aldemex.activity.module.main.search

import android.graphics.Color
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import org.xml.sax.XMLReader
import java.util.Locale

class HighLightTagHandler : Html.TagHandler {
    override fun handleTag(opening: Boolean, tag: String?, output: Editable, xmlReader: XMLReader?) {
        if (tag?.lowercase(Locale.getDefault()).equals("vk")) {
            if (opening) {
                //解析标签开头
                spanStart = output.length
            } else {
                //解析标签结尾
                spanEnd = output.length
                // For a<vk>bc</vk>, spanStart is 1 and spanEnd is 3, so only bc is colored.
                output.setSpan(
                    ForegroundColorSpan(Color.parseColor("#3E93B2")),
                    spanStart,
                    spanEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * Kept between the opening and closing calls for the same tag.
     */
    var spanStart = 0
    var spanEnd = 0
}

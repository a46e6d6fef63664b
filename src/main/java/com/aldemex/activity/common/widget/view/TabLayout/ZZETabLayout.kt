/*
 * Turns a Material TabLayout into a scrollable tab strip without the stock indicator line, and
 * restyles each tab's custom view when the selection changes. The listener registered in init is
 * the only caller of updateTabView, so a tab's look changes only on select and unselect events.
 * Each custom view must contain text_title and image_indicate.
 */
package com.aldemex.activity.common.widget.view.TabLayout

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.aldemex.activity.common.extension.ternary
import com.aldemex.activity.R
import com.aldemex.activity.common.extension.setVisible

class ZZETabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    TabLayout(context, attrs) {
    init {
        tabMode = MODE_SCROLLABLE
        // A null drawable removes the built-in underline; each tab's own image_indicate view shows
        // the selection instead.
        setSelectedTabIndicator(null)
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab?) {
                updateTabView(tab, true)
            }

            override fun onTabUnselected(tab: Tab?) {
                updateTabView(tab, false)
            }

            // Reselecting keeps the tab in its selected style, so there is nothing to redo.
            override fun onTabReselected(tab: Tab?) {
            }
        })
    }

    /**
     * Tabs without a custom view are skipped. The title is copied from tab.text on each call, so a
     * changed tab.text only shows after the next select or unselect.
     */
    private fun updateTabView(tab: Tab?, selected: Boolean) {
        if (tab == null) {
            return
        }
        val customView = tab.customView ?: return
        // selected 为 true 取前一个值，否则取后一个
        customView.findViewById<TextView>(R.id.text_title).apply {
            text = tab.text
            // Example: a selected tab gets 17sp bold text in text_white, and an unselected one
            // gets 14sp regular text in text_white_second.
            textSize = selected.ternary(17F, 14F)
            typeface = selected.ternary(Typeface.DEFAULT_BOLD, Typeface.DEFAULT)
            setTextColor(
                ContextCompat.getColor(
                    context,
                    selected.ternary(
                        R.color.text_white,
                        R.color.text_white_second
                    )
                )
            )
        }
        customView.findViewById<ImageView>(R.id.image_indicate).setVisible(selected)
    }
}

/*
 * Styles TabLayout tabs whose custom view is a TextView so that the selected tab stands out from
 * the rest. Selecting and unselecting both go through updateTabStyle, while reselecting changes
 * nothing.
 */
package com.aldemex.activity.six.activity.home.card

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.kenny.separatededittext.ifElse
import com.aldemex.activity.R

class CommonTabSelectedListener : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        updateTabStyle(tab, true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        updateTabStyle(tab, false)
    }

    /**
     * 更新Tab样式
     * @param tab 当前的Tab
     * @param selected 是否选中
     */
    private fun updateTabStyle(tab: TabLayout.Tab?, selected: Boolean) {
        // A null tab is ignored.
        if (tab == null) {
            return
        }

        // Tabs without a custom view keep their default look.
        val view = tab.customView ?: return
        // The cast throws if the custom view is not a TextView.
        view as TextView
        // The custom view's text is reset from tab.text on every style change.
        view.text = tab.text
        // Each ifElse pair picks between a larger bold primary-colored style and a smaller regular
        // secondary-colored one, based on selected.
        view.textSize = selected.ifElse(22f, 16f)
        view.typeface = selected.ifElse(Typeface.DEFAULT_BOLD,  Typeface.DEFAULT)
        view.setTextColor(ContextCompat.getColor(view.context, selected.ifElse(R.color.six_text_primary, R.color.six_text_second)))
    }
}

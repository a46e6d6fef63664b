/*
 * Shows a card of recommended help posts, with a header link and a bottom button, all filled from
 * one server response. refresh requests the posts through the view model with loading and error UI
 * turned off. On success, bindData pushes the post list into the list adapter and sets the texts
 * and click targets. Each tap, whether on a row, the header link or the button, passes through
 * UserStore.checkStreetThen before it routes and logs an analytics event. The row adapter reads
 * colors and formatTime back from this card.
 */
package com.aldemex.activity.six.activity.home.card

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.google.android.material.card.MaterialCardView
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.ext.setCardStyle
import com.aldemex.activity.common.ext.setUnderline
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.six.bean.LogEvent
import com.aldemex.activity.six.bean.PostRecommendData
import com.aldemex.activity.six.ext.request
import com.aldemex.activity.six.net.ApiResponse
import com.aldemex.activity.six.net.apiService
import com.aldemex.activity.six.viewmodel.UserStore
import java.util.Calendar

class HelpCard : BaseCardView {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null): super(context, attrs) {
        val view = LayoutInflater.from(context).inflate(R.layout.card_help, this, false) as MaterialCardView
        val content_layout = view.findViewById<MaterialCardView>(R.id.content_layout)
        content_layout.setCardStyle()

        addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))

        val list_view = findViewById<ListView>(R.id.list_view)
        list_view.setAdapter(itemAdapter)
        list_view.setOnItemClickListener { _, _, position, _ ->
            UserStore.checkStreetThen {
                val item = itemAdapter.getItem(position)
                RouteManager.routeTo(context, item.linkUrl)
                UmengManager.logLogEventWithParams(context, LogEvent.New5_328, mapOf("id" to item.id.toString()))
            }
        }
    }

    private val itemAdapter by lazy { HelpCardItemAdapter(context, this) }

    /**
     * Row background tints, picked by position modulo the list size. Each has 33 as its alpha
     * byte, so the tints are faint.
     */
    val colors = arrayListOf(
        Color.parseColor("#33FFEB69"),
        Color.parseColor("#33FFD7EF"),
        Color.parseColor("#33A0E1E1"),
        Color.parseColor("#33FFC091")
    )

    override fun refresh() {
        super.refresh()
        loadHelpPosts()
    }

    /**
     * Only a success handler is passed here. Unlike GroupCard, this card never changes its own
     * visibility.
     */
    private fun loadHelpPosts() {
        viewModel.request({
            requestHelpPosts()
        }, {
            bindData(it)
        }, showLoading = false, showError = false)
    }

    private suspend fun requestHelpPosts(): ApiResponse<PostRecommendData> {
        return apiService.getHelpPost()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    // Turns a "yyyy-MM-dd HH:mm" timestamp into a relative label; older than a week shows the date
    fun formatTime(created: String?): String {
        if (created.isNullOrEmpty()) {
            return ""
        }
        // A string that does not match the pattern gives null, and the label is empty.
        val date = TimeUtils.string2Date(created, "yyyy-MM-dd HH:mm")
        if (null == date) {
            return ""
        }
        val current = System.currentTimeMillis()
        val delta_time = current - date.time
        // Each branch floors the delta with integer division. For example, 7,500,000 ms is under a
        // day and gives 7,500,000 / 3,600,000 = 2 hours. A timestamp in the future gives a
        // negative delta and takes the first branch.
        return when {
            delta_time < 1 * 1000 * 60L -> {
                "刚刚"
            }
            delta_time < 1 * 1000 * 60 * 60L -> {
                "${delta_time / (1 * 1000 * 60L)}分钟前"
            }
            delta_time < 1 * 1000 * 60 * 60 * 24L -> {
                "${delta_time / (1 * 1000 * 60 * 60L)}小时前"
            }
            delta_time < 1 * 1000 * 60 * 60 * 24 * 7L -> {
                "${delta_time / (1 * 1000 * 60 * 60 * 24L)}天前"
            }
            else -> {
                // The current year has to be read before setTime reuses the same calendar for the
                // post date. A post from the current year shows only month and day.
                val calendar = Calendar.getInstance()
                val currentYear = calendar.get(Calendar.YEAR)

                calendar.setTime(date)
                val targetYear = calendar.get(Calendar.YEAR)
                if (currentYear == targetYear) TimeUtils.date2String(date, "MM-dd") else TimeUtils.date2String(date, "yyyy-MM-dd")
            }
        }
    }

    /**
     * This runs again on every successful refresh. Setting the listeners anew replaces the earlier
     * ones, so clicks always use the latest data.
     */
    fun bindData(data: PostRecommendData) {
        itemAdapter.setData(data.data)
        findViewById<TextView>(R.id.title_tv).text = data.title
        findViewById<TextView>(R.id.more_tv).text = data.linkText
        findViewById<TextView>(R.id.more_tv).setUnderline()
        findViewById<TextView>(R.id.more_tv).setOnClickListener {
            UserStore.checkStreetThen { openLink(data) }
        }

        findViewById<Button>(R.id.btn).text = data.bottomLinkText
        findViewById<Button>(R.id.btn).setOnClickListener {
            UserStore.checkStreetThen { openBottomLink(data) }
        }
    }

    /**
     * Both link helpers route first and then log their own event: New5_329 for the bottom button
     * and New5_327 for the header link.
     */
    private fun openBottomLink(data: PostRecommendData) {
        RouteManager.routeTo(context, data.bottomLink)
        UmengManager.logLogEvent(context, LogEvent.New5_329)
    }

    private fun openLink(data: PostRecommendData) {
        RouteManager.routeTo(context, data.link)
        UmengManager.logLogEvent(context, LogEvent.New5_327)
    }
}

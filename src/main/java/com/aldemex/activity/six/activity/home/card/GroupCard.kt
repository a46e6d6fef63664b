/*
 * Shows a horizontally scrolling card of recommended group chats and hides itself when there is
 * nothing to show. The constructor inflates the layout, sets a fixed title, hides the more link
 * and wires up the adapter. refresh fetches the groups through the view model and hands them to
 * the adapter. A tap first passes through UserStore.checkStreetThen. It then builds a chat URL
 * from the current environment host, the item's group type, the access token and the current
 * street code, routes to it and logs the group id.
 */
package com.aldemex.activity.six.activity.home.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.model.host.IHost
import com.aldemex.activity.module.common.EnviManager
import com.aldemex.activity.six.bean.GroupListData
import com.aldemex.activity.six.bean.LogEvent
import com.aldemex.activity.six.ext.request
import com.aldemex.activity.six.net.ApiResponse
import com.aldemex.activity.six.net.apiService
import com.aldemex.activity.six.viewmodel.UserStore

class GroupCard : BaseCardView {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null): super(context, attrs) {
        val view = LayoutInflater.from(context).inflate(R.layout.card_recyclerview, this, false)
        // The card is full width and as tall as its content. The view was inflated without attaching, so these params are the ones
        // applied.
        addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        val recycler_view = findViewById<RecyclerView>(R.id.recycler_view)
        val title = findViewById<TextView>(R.id.title_tv)
        title.text = "邻居群聊"
        val more = findViewById<TextView>(R.id.more_tv)
        more.visibility = View.GONE
        recycler_view.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recycler_view.adapter = itemAdapter
        recycler_view.addItemDecoration(createItemDecoration(12f))
        // The item is looked up by position only when the gated callback runs, so the adapter's
        // list at that moment decides which group opens.
        itemAdapter.setOnItemClickListener{ _, _, position ->
            UserStore.checkStreetThen {
                val item = itemAdapter.getItem(position)
                val envi = EnviManager.getCurrentEnvi()
                val host = EnviManager.getHost<IHost>()
                // If the token or the street code is null, the string template writes the text
                // null into that query parameter.
                val url = "${host.getEnviValue(envi.name)}pequod/chatLand?type=${item.groupType}&token=${UserStore.getTokenData()?.accessToken}&streetCode=${UserStore.viewModel.streetLiveData.value?.streetCode}"
                RouteManager.routeTo(context, url)
                UmengManager.logLogEventWithParams(context, LogEvent.New5_367, mapOf("id" to item.groupId))
            }
        }
    }

    /**
     * The constructor body is the first place that reads this. Kotlin runs property initializers
     * before a secondary constructor's body, so the lazy delegate already exists there.
     */
    private val itemAdapter by lazy { GroupCardItemAdapter() }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun refresh() {
        super.refresh()
        loadGroups()
    }

    private fun loadGroups() {
        viewModel.request({
            requestRecommendGroups()
        }, {
            // A null or empty list and a failed request both collapse the card. A later refresh
            // that returns groups makes it visible again.
            if (it.groups.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
            itemAdapter.setList(it.groups)
        }, {
            visibility = View.GONE
        }, false, false)
    }

    private suspend fun requestRecommendGroups(): ApiResponse<GroupListData> {
        return apiService.getRecommendGroup()
    }
}

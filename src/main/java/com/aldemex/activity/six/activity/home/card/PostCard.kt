/*
 * Shows recommended help posts as a horizontally scrolling list inside a card, with a skeleton
 * placeholder while they load. The init block builds the RecyclerView, attaches the skeleton and
 * adapter, and installs the click routing. Each refresh calls loadData, which shows the skeleton,
 * fetches posts through the card's viewModel, and then hides the skeleton and hands the trimmed
 * list to the adapter. Items whose id is 0 serve as a trailing "more" entry: the adapter draws
 * them differently and the click handler sends them to the assistance page instead of the post's
 * own link.
 */
package com.aldemex.activity.six.activity.home.card

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.ext.setGradientColors
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.model.host.BaseHost
import com.aldemex.activity.model.host.IHost
import com.aldemex.activity.module.common.EnviManager
import com.aldemex.activity.module.newHome.die.skeleton.RecyclerViewSkeleton
import com.aldemex.activity.six.bean.LogEvent
import com.aldemex.activity.six.bean.PostData
import com.aldemex.activity.six.ext.requestData
import com.aldemex.activity.six.net.ApiResponse
import com.aldemex.activity.six.net.apiService
import com.aldemex.libvanke.util.DisplayUtil
import kotlin.reflect.full.createInstance

/**
 * Description: 相关帖子
 */
class PostCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseCardView(context, attrs) {

    /**
     * Created lazily but first touched in init, so it exists from construction on; the skeleton
     * and the RecyclerView share this one instance.
     */
    private val postAdapter by lazy { PostCardAdapter() }
    lateinit var skeleton: RecyclerViewSkeleton

    override fun isLazyLoad(): Boolean = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    init {
        // 设置背景渐变
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The white to light grey gradient is applied only on Android 7.0 (API 24) and above,
            // so older devices keep the default background.
            val linearGradient = intArrayOf(Color.parseColor("#FFFFFF"), Color.parseColor("#ECEEEA"))
            setGradientColors(linearGradient)
        }
        val listView = RecyclerView(context)
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Leaves 12dp above and below the list inside the card.
        params.setMargins(0, DisplayUtil.dp2px(12f), 0, DisplayUtil.dp2px(12f))
        addView(listView, params)
        // Three placeholder rows built from item_post_card_skeleton stand in for the list until
        // loadData hides them.
        skeleton = RecyclerViewSkeleton()
            .setRecyclerView(listView)
            .setAdapter(postAdapter)
            .setReplaceItemId(R.layout.item_post_card_skeleton)
            .setCount(3)
        listView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        listView.adapter = postAdapter
        listView.addItemDecoration(createItemDecoration(12f))
        postAdapter.setOnItemClickListener { adapter, view, position ->
            val data = postAdapter.getItem(position)
            val envi = EnviManager.getCurrentEnvi()
            // The host is cached in EnviManager.hostCache under IHost's class name; it is built by
            // reflection only on the first miss and reused after that.
            val host: BaseHost = EnviManager.hostCache.getOrPut(IHost::class.java.name) { IHost::class.createInstance() }
            // The assistance link is the current environment's base value for this host plus a
            // fixed path.
            val assistanceUrl = host.getEnviValue(envi.name) + "tardis/post/assistance"
            // id 为 0 的条目是末尾的更多
            val url = if (data.id == 0) {
                assistanceUrl
            } else {
                data.linkUrl
            }
            RouteManager.routeTo(context, url)
            // Real posts log New5_354 with their id, and the "more" entry logs New5_355 with no
            // parameters.
            if (data.id != 0) {
                UmengManager.logLogEventWithParams(context, LogEvent.New5_354, mapOf("id" to data.id.toString()))
            } else {
                UmengManager.logLogEvent(context, LogEvent.New5_355)
            }
        }
    }

    private suspend fun requestRecommendHelp(): ApiResponse<List<PostData>> {
        return apiService.getRecommendHelp()
    }

    private fun loadData() {
        skeleton.show()
        // The result is capped at 10 posts. When the cap is reached, an empty PostData is appended
        // as the "more" entry. For example, 15 posts become 10 plus one extra, 11 rows in all;
        // exactly 10 also gives 11; 7 stay at 7 with no extra row.
        viewModel.requestData(
            request = {
                requestRecommendHelp()
            },
            hasData = {
                skeleton.hide()
                val tmpList = if (it.size >= 10) it.subList(0, 10) else it
                val list = tmpList.toMutableList()
                if (list.size >= 10) {
                    list.add(PostData())
                }
                postAdapter.setList(list)
            }
        )
    }

    override fun refresh() {
        super.refresh()
        // Each refresh shows the skeleton again and reloads the list from scratch.
        loadData()
    }
}

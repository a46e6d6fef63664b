/*
 * Home card that inflates card_second with 12dp side margins. On each refresh it fetches
 * getRecommendSecondary and fills a grid of posts, a title, a "more" link and a bottom button from
 * the response. Every click runs its routing and analytics logging inside
 * UserStore.instance.checkStreetThen. The route target comes from the clicked item or from the
 * response. Loading and error UI stay hidden for this request.
 */
package com.aldemex.activity.six.activity.home.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.TextView
import android.view.View
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.ext.setGradientBackground
import com.aldemex.activity.common.ext.setUnderline
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.six.bean.LogEvent
import com.aldemex.activity.six.bean.PostData
import com.aldemex.activity.six.bean.PostRecommendData
import com.aldemex.activity.six.ext.request
import com.aldemex.activity.six.net.ApiResponse
import com.aldemex.activity.six.net.apiService
import com.aldemex.activity.six.viewmodel.UserStore
import com.aldemex.libvanke.adapter.CommonAdapter
import com.aldemex.libvanke.adapter.ViewHolder
import com.aldemex.libvanke.util.DisplayUtil

class SecondCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCardView(context, attrs) {

    /**
     * Built lazily on first read, which is the gridView.adapter assignment in init; convert binds
     * one PostData to each grid cell.
     */
    private val itemAdapter: CommonAdapter<PostData> by lazy {
        object : CommonAdapter<PostData>(context, R.layout.item_second_layout) {
            override fun convert(holder: ViewHolder, item: PostData, position: Int) {
                // The !! means the item layout must contain cover_view, or binding throws.
                holder.getView<View>(R.id.cover_view)!!.setGradientBackground()
                ImageLoaderProxy.getInstance().display(item.coverUrl, holder.getView(R.id.image))
                holder.setText(R.id.name_tv, item.content)
                holder.setText(R.id.project_name_tv, item.projectName)
            }
        }
    }

    init {
        // Both flags let children draw outside this card's bounds and padding.
        clipChildren = false
        clipToPadding = false
        // The view is not attached during inflation, so addView uses the explicit params below
        // with their 12dp side margins.
        val view = LayoutInflater.from(context).inflate(R.layout.card_second, this, false)
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val margin = DisplayUtil.dp2px(12f)
        params.setMargins(margin, 0, margin, 0)
        addView(view, params)

        val gridView = findViewById<GridView>(R.id.grid_view)
        gridView.adapter = itemAdapter
        gridView.setOnItemClickListener { _, _, position, _ ->
            UserStore.instance.checkStreetThen {
                // The item is read at click time, so it reflects the data set by the latest
                // successful load.
                val item = itemAdapter.getItem(position) as PostData
                RouteManager.routeTo(context, item.linkUrl)
                UmengManager.logLogEventWithParams(context, LogEvent.New5_326, mapOf("id" to item.id.toString()))
            }
        }
    }

    /**
     * Each success replaces the listeners, so clicks use the newest response's links. The bottom
     * button logs New5_326, the same event as a grid item click.
     */
    private fun loadData() {
        viewModel.request(
            block = {
                requestRecommend()
            },
            success = { data ->
                itemAdapter.setData(data.data)
                findViewById<TextView>(R.id.title_tv).text = data.title
                findViewById<TextView>(R.id.more_tv).text = data.linkText
                findViewById<TextView>(R.id.more_tv).setUnderline()
                findViewById<TextView>(R.id.more_tv).setOnClickListener {
                    UserStore.instance.checkStreetThen {
                        RouteManager.routeTo(context, data.link)
                        UmengManager.logLogEvent(context, LogEvent.New5_324)
                    }
                }
                findViewById<Button>(R.id.btn).text = data.bottomLinkText
                findViewById<Button>(R.id.btn).setOnClickListener {
                    UserStore.instance.checkStreetThen {
                        RouteManager.routeTo(context, data.bottomLink)
                        UmengManager.logLogEvent(context, LogEvent.New5_326)
                    }
                }
            },
            showLoading = false,
            showError = false,
        )
    }

    /**
     * Passed as the request block in loadData.
     */
    private suspend fun requestRecommend(): ApiResponse<PostRecommendData> = apiService.getRecommendSecondary()

    /**
     * Data loads only here, after the base refresh, and not on attach.
     */
    override fun refresh() {
        super.refresh()
        loadData()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }
}

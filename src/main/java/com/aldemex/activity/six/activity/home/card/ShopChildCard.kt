/*
 * Shows a white card with a title, a button, an ad view and a ListView of recommended shops, all
 * inflated from one layout and added to the card itself. Each refresh() calls loadData, which asks
 * the API for three shops in the current street, passes the returned records to the adapter and
 * reloads the ad at the same time. The button, each list row and each row's Go icon all wrap their
 * navigation in UserStore.checkStreetThen. The target URL is the current environment's BaratieHost
 * value with an "aurora/..." path appended directly after it. One adapter instance feeds the
 * ListView and is also read by position when a row is clicked.
 */
package com.aldemex.activity.six.activity.home.card

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.card.MaterialCardView
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.ext.setCardStyle
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.model.host.BaratieHost
import com.aldemex.activity.module.common.EnviManager
import com.aldemex.activity.six.bean.ListData
import com.aldemex.activity.six.bean.LogEvent
import com.aldemex.activity.six.bean.ShopData
import com.aldemex.activity.six.ext.request
import com.aldemex.activity.six.net.ApiResponse
import com.aldemex.activity.six.net.getApiService
import com.aldemex.activity.six.viewmodel.UserStore
import com.aldemex.libvanke.adapter.CommonAdapter
import com.aldemex.libvanke.adapter.ViewHolder
import com.aldemex.libvanke.util.DisplayUtil

class ShopChildCard @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null)
    : BaseCardView(context, attributeSet) {

    /**
     * Created lazily on first use, which is the assignment to the ListView in init. bindData and
     * openStoreDetail use this same instance, so a clicked position points at the row that was
     * shown.
     */
    private val itemAdapter by lazy {
        createItemAdapter(context, this)
    }

    init {
        setBackgroundColor(Color.WHITE)
        // attachToRoot is false, so the root is added further down with explicit MATCH_PARENT
        // width and WRAP_CONTENT height.
        val rootView = LayoutInflater.from(context).inflate(R.layout.card_listview_shop, this, false)

        val contentLayout = rootView.findViewById<MaterialCardView>(R.id.content_layout).apply {
            setCardStyle()
        }
        // 让Ad的宽度正常
        rootView.findViewById<ShopCardAdView>(R.id.shop_card_ad).apply {
            // The cast requires the ad view's parent to supply MarginLayoutParams. Each side
            // margin is the card padding minus its content padding, so paddingLeft 24 and
            // contentPaddingLeft 16 give leftMargin 8.
            val lp = layoutParams as ViewGroup.MarginLayoutParams
            lp.leftMargin = contentLayout.paddingLeft - contentLayout.contentPaddingLeft
            lp.rightMargin = contentLayout.paddingRight - contentLayout.contentPaddingRight
            // Assigning the params back makes the view request a layout with the new margins.
            layoutParams = lp
        }
        // 添加到自己的容器中
        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(rootView, lp)

        findViewById<ListView>(R.id.list_view).apply {
            val pl = DisplayUtil.dp2px(16F)
            setPadding(pl, 0, pl, 0)

            adapter = itemAdapter

        }
        // 设置标题
        findViewById<TextView>(R.id.title_tv).text = "街角好店"
        // The "more" link is hidden, and the button below is the only way into the ranking page.
        rootView.findViewById<TextView>(R.id.more_tv).visibility = View.GONE
        rootView.findViewById<TextView>(R.id.btn).apply {
            text = "找更多人气好店"
            setOnClickListener { v ->
                onRankingButtonClick(context, v)
            }
        }
        // 热门店铺
        findViewById<ListView>(R.id.list_view).apply {
            // listView子条目点击
            setOnItemClickListener { parent, view, position, id ->
                onItemClick(context, parent, view, position, id)
            }
        }
    }

    private fun onRankingButtonClick(context: Context, v: View?) {
        UserStore.checkStreetThen {
            openRanking(context)
        }
    }

    /**
     * The ListView position is used directly as the adapter index. No header views are added here,
     * so the two match.
     */
    private fun onItemClick(context: Context, parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        UserStore.checkStreetThen {
            openStoreDetail(position, context)
        }
    }

    override fun refresh() {
        super.refresh()

        // The request and the ad load both run on every refresh, after the base class's refresh.
        loadData()
    }

    // 附加到窗口
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

    }

    /**
     * ListView 适配器
     */
    private fun createItemAdapter(context: Context, card: ShopChildCard): CommonAdapter<ShopData> {
        return object : CommonAdapter<ShopData>(context, R.layout.item_shop_child_layout) {
            override fun convert(viewHolder: ViewHolder, data: ShopData, position: Int) {

                ImageLoaderProxy.getInstance().loadImageWithPlaceholder(
                    data.avatarUrl,
                    viewHolder.getView(R.id.image) as ImageView,
                    R.drawable.ic_default_shop
                )

                // The index label is 1-based: position 0 shows "1".
                viewHolder.setText(R.id.indexTv, (position + 1).toString())
                viewHolder.setText(R.id.titleText, data.storeName)
                viewHolder.setText(R.id.infoText, data.groupName)
                // A null rating shows the placeholder text instead.
                viewHolder.setText(R.id.rateText, data.rating ?: "暂无评分")

                // 头像
                card.addAvatars(
                    data.userAvatarUrls ?: listOf(),
                    (viewHolder.getView(R.id.head_layout) as LinearLayout)
                )

                // A commentNum of 5 shows "5个评论". Zero or a negative count shows the no-comment
                // text.
                viewHolder.setText(R.id.countText, "${if (data.commentNum > 0) "${data.commentNum}个评论" else "暂无评论"}")

                // Go
                (viewHolder.getView(R.id.goText) as ImageView).setOnClickListener { v ->
                    onGoClick(context, data, v)
                }
            }

            private fun onGoClick(context: Context, data: ShopData, v: View) {
                UserStore.checkStreetThen {
                    openStoreDetailPage(context, data)
                }
            }

            private fun openStoreDetailPage(context: Context, data: ShopData) {
                // The poiCode is appended unencoded after the host value and the storeDetail path.
                RouteManager.routeTo(
                    context,
                    "${
                        EnviManager.getHost<BaratieHost>().getEnviValue(
                            EnviManager.getCurrentEnvi().name
                        )
                    }aurora/storeDetail?id=${data.poiCode}"
                )
            }
        }
    }

    /**
     * 打开强势榜单
     */
    private fun openRanking(context: Context) {
        // 埋点
        UmengManager.logLogEvent(context, LogEvent.New5_323)

        // The analytics event is logged before routing to the ranking page.
        RouteManager.routeTo(
            context,
            "${
                EnviManager.getHost<BaratieHost>().getEnviValue(
                    EnviManager.getCurrentEnvi().name
                )
            }aurora/shopRanking"
        )
    }

    /**
     * 打开门店详情
     */
    private fun openStoreDetail(position: Int, context: Context) {
        // The item is read from the data last passed to setData by bindData.
        val shopData = itemAdapter.getItem(position)

        // The route opens first, and the store-list event with this poiCode is logged after it.
        RouteManager.routeTo(
            context,
            "${
                EnviManager.getHost<BaratieHost>().getEnviValue(
                    EnviManager.getCurrentEnvi().name
                )
            }aurora/storeDetail?id=${shopData.poiCode}"
        )

        // 埋点 门店列表
        UmengManager.logLogEventWithParams(context, LogEvent.New5_322, mapOf("poiCode" to shopData.poiCode))
    }

    /**
     * 加载数据
     * 刷新Ad数据
     */
    private fun loadData() {
        // Loading and error UI are turned off and only a success handler is given. On failure the
        // list keeps whatever it last showed.
        viewModel.request(
            block = {
                requestRecommendShops()
            },
            success = {
                bindData(it)
            },
            showLoading = false,
            showError = false
        )

        // The ad load starts at once and does not wait for the shop request.
        findViewById<ShopCardAdView>(R.id.shop_card_ad).loadAd()
    }

    /**
     * 绑定数据
     */
    private fun bindData(listData: ListData<ShopData>) {
        // The adapter's data is replaced with the page's records.
        itemAdapter.setData(listData.records)
    }

    /**
     * 请求热门门店数据
     */
    private suspend fun requestRecommendShops(): ApiResponse<ListData<ShopData>> {
        // If no street value is set yet, streetCode is sent as null. pageSize caps the list at
        // three rows.
        val streetData = UserStore.viewModel.streetLiveData.value
        val map = mapOf(
            "streetCode" to streetData?.streetCode,
            "pageSize" to 3,
            "isHomePage" to true
        )
        return getApiService().getRecommendShop(map)
    }

    private fun addAvatars(userAvatarUrls: List<String>, headLayout: LinearLayout) {
        // The layout is cleared first, so rebinding a recycled row does not stack extra avatars.
        headLayout.removeAllViews()
        userAvatarUrls.forEachIndexed { index, url ->
            val imageView = QMUIRadiusImageView2(context).apply {
                ImageLoaderProxy.getInstance().loadImage(url, this)
                this.setCircle(true)
            }
            // Each avatar is 16dp square, and every one after the first shifts 8dp left to overlap
            // half of the previous one. Three avatars therefore span 16+8+8 = 32dp.
            val lp = LinearLayout.LayoutParams(DisplayUtil.dp2px(16F), DisplayUtil.dp2px(16F)).apply {
                if (index > 0) {
                    leftMargin = -DisplayUtil.dp2px(8F)
                }
            }
            headLayout.addView(imageView, lp)
        }
    }


}

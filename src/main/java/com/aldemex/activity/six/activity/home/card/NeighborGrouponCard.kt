/*
 * Builds a home card for a neighbor group-buy topic and fills it from a config request. Init
 * inflates the card layout and adds it here. Refresh asks the API for the config and passes the
 * result to bindConfig. bindConfig parses the JSON text into topic data and hides the card unless
 * there is JSON, parsed data and a first main product; otherwise it fills the title, main product,
 * review and sub product rows. Prices go through NeighborGrouponPriceResolver, whose mode picks
 * the price layout, and each click routes inside UserStore.checkStreetThen and then logs an event.
 */
package com.aldemex.activity.six.activity.home.card

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.google.android.material.card.MaterialCardView
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.ext.setCardStyle
import com.aldemex.activity.common.ext.setUnderline
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.six.bean.GrouponConfigData
import com.aldemex.activity.six.bean.GrouponProduct
import com.aldemex.activity.six.bean.GrouponTopicData
import com.aldemex.activity.six.bean.LogEvent
import com.aldemex.activity.six.ext.request
import com.aldemex.activity.six.net.getApiService
import com.aldemex.activity.six.viewmodel.UserStore

class NeighborGrouponCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCardView(context, attrs) {

    init {

        // Inflated without attaching so explicit params can be given: full width, height wrapping
        // the content. The cast assumes the layout's root is a MaterialCardView; any other root
        // throws a ClassCastException here.
        LayoutInflater.from(context).inflate(R.layout.card_neighbor_groupon, this, false).apply {
            val cardView = this as MaterialCardView
            // The inner content card gets the shared card style only if the layout has a view with
            // this id.
            cardView.findViewById<MaterialCardView>(R.id.content_layout)?.let {
                it.setCardStyle()
            }
            this@NeighborGrouponCard.addView(cardView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ))
        }
    }

    override fun refresh() {
        super.refresh()

        // The config response is handed to bindConfig with no loading indicator and no error
        // toast.
        viewModel.request({
            getApiService().getGrouponConfig(mapOf("pageType" to 2, "type" to 1))
        }, ::bindConfig, showLoading = false, showError = false)
    }

    private fun bindConfig(data: GrouponConfigData?) {
        // Every branch below sets the visibility of the first child, not of this view.
        val view = getChildAt(0)

        val jsonString = data?.json
        // A null response, or one without JSON text, hides the card and binds nothing.
        if (jsonString == null) {
            view.visibility = View.GONE
            return
        }


        val grouponData = GsonUtils.fromJson(jsonString, GrouponTopicData::class.java)
        if (grouponData == null) {
            view.visibility = View.GONE
            return
        }


        // Only the first main product is shown; a null or empty list hides the card just like the
        // cases above.
        val mainProduct = grouponData.mainProducts?.firstOrNull()
        if (mainProduct == null) {
            view.visibility = View.GONE
            return
        }

        // Shown again here because an earlier bind may have hidden it.
        view.visibility = View.VISIBLE


        findViewById<TextView>(R.id.title_tv).text = grouponData.title ?: "邻居一起来"
        findViewById<TextView>(R.id.more_tv).setUnderline()
        // Listeners are set on each bind and replace earlier ones, so clicks use the latest topic
        // and product.
        findViewById<TextView>(R.id.more_tv).setOnClickListener { onTopicMoreClick(grouponData, it) }


        ImageLoaderProxy.getInstance().displayImage(mainProduct.imageUrl, findViewById(R.id.main_product_image))
        // A missing count shows as zero, so null gives "0位".
        val historyMemberCount = mainProduct.historicalBuyers ?: 0
        findViewById<TextView>(R.id.buyers_count_tv).text = "${historyMemberCount}位"
        findViewById<TextView>(R.id.product_title_tv).text = mainProduct.title
        findViewById<TextView>(R.id.product_desc_tv).text = mainProduct.description
        updatePriceMode(mainProduct)

        findViewById<View>(R.id.btn_look).setOnClickListener { onLookClick(mainProduct, it) }
        findViewById<View>(R.id.main_product_layout).setOnClickListener {
            onMainProductClick(
                mainProduct,
                it
            )
        }


        val userReview = grouponData.userReview
        val reviewLayout = findViewById<View>(R.id.review_layout)
        // An avatar alone is not enough: the review row needs a non-empty comment.
        if (userReview != null && !userReview.comment.isNullOrEmpty()) {
            reviewLayout.visibility = View.VISIBLE
            ImageLoaderProxy.getInstance().displayImage(userReview.avatar, findViewById(R.id.review_avatar))
            findViewById<TextView>(R.id.review_comment_tv).text = userReview.comment
        } else {
            reviewLayout.visibility = View.GONE
        }


        val subContainer = findViewById<LinearLayout>(R.id.sub_products_container)
        // Rows from the previous bind are cleared first, so repeated refreshes don't stack
        // duplicates.
        subContainer.removeAllViews()
        grouponData.subProducts?.forEach { sub ->
            val subView =
                LayoutInflater.from(context).inflate(R.layout.item_groupon_sub_product, subContainer, false)
            ImageLoaderProxy.getInstance().displayImage(sub.imageUrl, subView.findViewById(R.id.sub_product_image))
            subView.findViewById<TextView>(R.id.sub_product_title).text = sub.title
            subView.findViewById<TextView>(R.id.sub_product_desc).text = sub.description
            subView.setOnClickListener { onSubProductClick(sub, it) }
            subContainer.addView(subView)
        }
        // Set on every bind, so a container hidden once shows again on later binds that do have
        // sub products.
        subContainer.visibility =
            if (grouponData.subProducts.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    private fun updatePriceMode(product: GrouponProduct) {
        val container = findViewById<View>(R.id.price_container)
        val legacyLayout = findViewById<View>(R.id.legacy_price_layout)
        val memberLayout = findViewById<View>(R.id.member_price_layout)
        val state = NeighborGrouponPriceResolver.resolvePrices(product.currentPrice, product.memberPrice)

        // HIDDEN collapses the whole container; otherwise exactly one of the legacy and member
        // layouts shows.
        container.visibility = if (state.mode == NeighborGrouponPriceMode.HIDDEN) View.GONE else View.VISIBLE
        legacyLayout.visibility = if (state.mode == NeighborGrouponPriceMode.LEGACY) View.VISIBLE else View.GONE
        memberLayout.visibility = if (state.mode == NeighborGrouponPriceMode.MEMBER) View.VISIBLE else View.GONE

        when (state.mode) {
            NeighborGrouponPriceMode.MEMBER -> bindMemberPrice(state)
            // In LEGACY mode the resolver always sets currentPrice, so orEmpty only satisfies the
            // type; originalPrice is passed raw, without normalization.
            NeighborGrouponPriceMode.LEGACY -> bindLegacyPrice(state.currentPrice.orEmpty(), product.originalPrice)
            NeighborGrouponPriceMode.HIDDEN -> Unit
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindLegacyPrice(price: String, originalPrice: String?) {
        val priceStr = price
        // Splits at the first dot and keeps the dot with the decimals, so "12.5" gives "12" and
        // ".5"; a price without a dot, such as "12", gets ".00" in the second view.
        val dotIndex = priceStr.indexOf('.')
        if (dotIndex >= 0) {
            val intPart = priceStr.substring(0, dotIndex)
            val decPart = priceStr.substring(dotIndex)
            findViewById<TextView>(R.id.price_int_tv).text = intPart
            findViewById<TextView>(R.id.price_dec_tv).text = decPart
        } else {
            findViewById<TextView>(R.id.price_int_tv).text = priceStr
            findViewById<TextView>(R.id.price_dec_tv).text = ".00"
        }

        // A null original price is hidden; otherwise it is hidden only when it equals the current
        // price string exactly, so "12" and "12.00" both show.
        val originalText = "¥${originalPrice}"
        val tvOriginal = findViewById<TextView>(R.id.original_price_tv)
        tvOriginal.visibility =
            if (originalPrice == null || priceStr == originalPrice) View.GONE else View.VISIBLE
        tvOriginal.text = originalText
        // The flag is set on the text's paint, so it stays across binds, even while the view is
        // hidden.
        tvOriginal.paint.isStrikeThruText = true
    }

    @SuppressLint("SetTextI18n")
    private fun bindMemberPrice(state: NeighborGrouponPriceState) {
        // Member mode may have no valid current price. For example, current "0" with member "9.9"
        // hides this group, and only "9.9" shows.
        findViewById<View>(R.id.member_current_price_group).visibility =
            if (state.currentPrice == null) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.member_current_price_tv).text = state.currentPrice.orEmpty()
        findViewById<TextView>(R.id.member_price_tv).text = state.memberPrice.orEmpty()
    }

    // ========== 点击事件 ==========

    private fun onSubProductClick(product: GrouponProduct, view: View) {
        // Routing runs only inside the checkStreetThen block, while the log call follows
        // checkStreetThen directly, whether or not the block ran.
        UserStore.checkStreetThen {
            RouteManager.routeTo(context, product.linkUrl)
        }
        UmengManager.logLogEvent(context, LogEvent.New5_385)
    }

    private fun onTopicMoreClick(topic: GrouponTopicData, view: View) {
        UserStore.checkStreetThen {
            RouteManager.routeTo(context, topic.moreLinkUrl)
        }
        UmengManager.logLogEvent(context, LogEvent.New5_383)
    }

    private fun onLookClick(product: GrouponProduct, view: View) {
        UserStore.checkStreetThen {
            RouteManager.routeTo(context, product.linkUrl)
        }
        UmengManager.logLogEvent(context, LogEvent.New5_384)
    }

    private fun onMainProductClick(product: GrouponProduct, view: View) {
        UserStore.checkStreetThen {
            RouteManager.routeTo(context, product.linkUrl)
        }
        // This is the same event as the look button, so the two clicks log identically.
        UmengManager.logLogEvent(context, LogEvent.New5_384)
    }
}

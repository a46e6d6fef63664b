/*
 * Binds a store search result of view type 3, chosen for source "MALL". The row shows an image, a
 * title, category, address and distance, plus a nested list of the store's goods. convert builds a
 * fresh QuickAdapter through createAdapter on every bind, attaches it with a new
 * LinearLayoutManager, then hands it a copy of goodList. Tapping a nested good opens the enclosing
 * search item's url through routeToDetail, and applyTitleSpans puts a logo before titles of store
 * type "2".
 */
package com.aldemex.activity.module.main.search.adapter

import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.extension.runIfTrue
import com.aldemex.activity.common.extension.visibleOrGone
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.common.widget.view.CenterAlignImageSpan
import com.aldemex.activity.module.main.search.MallGood
import com.aldemex.activity.module.main.search.SearchItemDetail
import com.aldemex.activity.module.newHome.component.SaveQMUIRadiusImageView2
import com.aldemex.libvanke.util.DisplayUtil

class MallComponent : BaseItemProvider<SearchItemDetail>() {



    override fun getLayoutId(): Int {
        return R.layout.search_item_mall_detail
    }

    override fun getItemViewType(): Int {
        return 3
    }

    override fun convert(helper: BaseViewHolder, item: SearchItemDetail) {
        val imageView = helper.getView<SaveQMUIRadiusImageView2>(R.id.image)
        val titleTextView = helper.getView<TextView>(R.id.text_main)
        val categoryTextView = helper.getView<TextView>(R.id.text_category)
        val addressTextView = helper.getView<TextView>(R.id.text_location)
        val distanceTextView = helper.getView<TextView>(R.id.text_distance)
        val recyclerView = helper.getView<RecyclerView>(R.id.recycler_group)

        ImageLoaderProxy.getInstance().displayImage(item.image, imageView)
        val hasTitle = !item.title.isNullOrEmpty()
        titleTextView.visibleOrGone(hasTitle)
        // Spans are built only for a non-empty title, so applyTitleSpans is never handed an empty
        // or null title from here.
        hasTitle.runIfTrue { applyTitleSpans(item, titleTextView) }
        item.category.let {
            categoryTextView.visibleOrGone(!it.isNullOrEmpty())
        }
        categoryTextView.text = item.category
        item.address.let {
            addressTextView.visibleOrGone(!it.isNullOrEmpty())
        }
        addressTextView.text = item.address
        item.distance.let {
            distanceTextView.visibleOrGone(!it.isNullOrEmpty())
        }
        distanceTextView.text = item.distance
        createAdapter(item).let {
            recyclerView.run {
                // Nested scrolling is off, so the inner list does not take part in the outer
                // search list's scrolling.
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(context)
                adapter = it
            }
            // The adapter gets a mutable copy of goodList, or an empty list when it is null, so a
            // recycled row never keeps the previous store's goods.
            it.setNewInstance(item.goodList?.toMutableList() ?: mutableListOf())
        }
    }

    /**
     * data is captured by the click listener, so every row of this adapter routes to the same
     * parent item, whichever position was tapped.
     */
    fun createAdapter(data: SearchItemDetail?): QuickAdapter<MallGood> {
        return object : QuickAdapter<MallGood>(R.layout.search_item_mall_good_detail){
            override fun convert(holder: BaseViewHolder, item: MallGood?) {
                holder ?: return
                item ?: return
                holder.setText(R.id.text_name, item.title)
                holder.setText(R.id.btn_discount, item.discount.toString())
                // The price gets a 元 suffix, so "12" displays as "12元".
                holder.setText(R.id.text_price, "${item.price}元")
                // The discount and price views are gone when their values are null or empty,
                // regardless of the text set just above.
                item.discount.let { holder.setGone(R.id.btn_discount, it.isNullOrEmpty()) }
                item.price.let { holder.setGone(R.id.text_price, it.isNullOrEmpty()) }
            }
        }.apply {
            setOnItemClickListener { adapter, view, position ->
                routeToDetail(this@MallComponent, data, adapter, view, position)
            }
        }
    }

    companion object {
        // For store type "2" the title is prefixed with the mall logo followed by a small transparent gap
        fun applyTitleSpans(data : SearchItemDetail, textView: TextView) {
            var spannableString =  SpannableString(data.title.toString())
            if(data.storeType == "2") {
                // Two leading spaces reserve the characters the spans replace: index 0 becomes the
                // logo and index 1 a transparent gap, so "Shop" renders as logo, gap, "Shop".
                spannableString = SpannableString("  ${data.title}")
                val drawable =
                    ContextCompat.getDrawable(textView.context, R.drawable.ic_mall_logo)

                // If the logo drawable cannot be loaded, the title keeps its two leading spaces
                // with no image.
                if (drawable != null) {
                    // An ImageSpan draws its drawable within the drawable's bounds, so the bounds
                    // are set to the logo's minimum size.
                    drawable.setBounds(0 , 0, drawable.minimumWidth, drawable.minimumHeight)
                    val imageSpan = CenterAlignImageSpan(drawable)
                    val drawable2 =
                        ColorDrawable(ContextCompat.getColor(textView.context, R.color.transparent))
                    // The gap is 4dp wide and as tall as the logo, so the spacer lines up with it.
                    drawable2.setBounds(0, 0, DisplayUtil.dp2px(4.0f), drawable.minimumHeight)
                    val imageSpan2 = CenterAlignImageSpan(drawable2)
                    spannableString.setSpan(imageSpan, 0, 1, 1)
                    spannableString.setSpan(imageSpan2, 1, 2, 1)
                }
            }
            textView.text = spannableString
        }

        fun routeToDetail(component: MallComponent, data: SearchItemDetail?, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // Opens the parent search item's url with this provider's context.
            RouteManager.route(component.context, data?.url)
        }
    }
}

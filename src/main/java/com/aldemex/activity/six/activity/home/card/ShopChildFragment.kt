/*
 * Shows a list of ShopData in a rounded, padded RecyclerView with a divider between rows and a
 * fixed footer button. A lazily created QuickAdapter binds each item into item_shop_child_layout,
 * the same row layout ShopChildCard uses, but it fills the image, title, info and rating views
 * from different fields. initView sets everything up and then calls onSetupComplete.
 */
package com.aldemex.activity.six.activity.home.card

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.ext.setRoundedBackground
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.databinding.FragmentContentRecyclerViewBinding
import com.aldemex.activity.six.activity.BaseFragment
import com.aldemex.activity.six.bean.ShopData
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil
import com.aldemex.libvanke.six.base.BaseViewModel

/**
 * 热门门店子列表
 */
class ShopChildFragment : BaseFragment<BaseViewModel, FragmentContentRecyclerViewBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            // The background has a 16 corner radius, and ConvertUtils turns 16dp into pixels for
            // padding on all four sides.
            recyclerView.setRoundedBackground(16F)
            val pad = ConvertUtils.dp2px(16F)
            recyclerView.setPadding(pad, pad, pad, pad)

            val v = Button(context).apply {
                setTextColor(Color.parseColor("#0E0F0C"))
                text = "找更多人气店"

                setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                // The footer button height is 48dp converted to pixels. Its text colour and
                // background colours are fixed values.
                setHeight(ConvertUtils.dp2px(48F))
                setRoundedBackground(
                    12F,
                    Color.WHITE,
                    0F,
                    Color.parseColor("#9FE872")
                )


            }
            // The adapter is held by the fragment and can outlive its view. The check stops a
            // second footer from being added if initView runs again.
            if (!quickAdapter.hasFooterLayout()) {
                quickAdapter.addFooterView(v)
            }

            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                // Adds a 20F translucent divider between rows.
                addItemDecoration(
                    ItemDecorationUtil.createDivider(
                        this.context,
                        R.color.translucent,
                        20F, false
                    )
                )
                adapter = quickAdapter
            }
        }


        onSetupComplete()
    }

    /**
     * 初始化完成
     */
    private fun onSetupComplete() {

    }

    /**
     * Created on first access in initView and kept for as long as the fragment instance lives.
     */
    private val quickAdapter by lazy {
        createQuickAdapter()
    }

    private fun createQuickAdapter() =
        object : QuickAdapter<ShopData>(
            R.layout.item_shop_child_layout
        ) {
            // item is nullable. Null fields go straight to loadImage and setText without a
            // fallback.
            override fun convert(holder: BaseViewHolder, item: ShopData?) {

                ImageLoaderProxy.getInstance()
                    .loadImage(item?.imageUrl, holder.getView(R.id.image))

                // The titleText view shows groupName, and the infoText view shows the address.
                holder.setText(R.id.titleText, item?.groupName)
                holder.setText(R.id.infoText, item?.address)
                holder.setText(R.id.rateText, item?.rating)
            }
        }

}

/*
 * Shows a list of two payment types, each as an icon, title and subtitle row, and opens the
 * matching screen when a row is tapped. initViewsAndEvents sets the collapsing toolbar, content
 * and status bar to the common background colour and removes the toolbar menu. It then fills
 * MyAdapter from getBusinessTypes and attaches it to the RecyclerView with a vertical
 * LinearLayoutManager.
 */
package com.aldemex.activity.module.user.mine

import android.os.Bundle
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity
import com.aldemex.libvanke.util.statusbar.StatusBarFontHelper

/**
 * 选择缴费类型
 */
class CarBusinessTypeAct : BaseCoordinatorLayoutActivity() {
    override fun containRefreshLayout(): Boolean {
        return false
    }

    override fun getChildContentViewLayoutId(): Int {
        return R.layout.activity_car_business_type

    }

    override fun getTopTitle(): CharSequence {
        return ""
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        mContentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.common_background_color))
        mCollapsingToolbarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.common_background_color))
        mCollapsingToolbarLayout.setContentScrimColor(ContextCompat.getColor(this, R.color.common_background_color))
        StatusBarFontHelper.setStatusBarColor(this@CarBusinessTypeAct, ContextCompat.getColor(this, R.color.common_background_color), 0)
        // 移除标题栏菜单
        val menuButton: RelativeLayout? = mToolbar.findViewById(R.id.base_toolbar_menu)
        if (menuButton != null) {
            mToolbar.removeView(menuButton)
        }
        mCollapsingToolbarLayout.title = "选择要添加的缴费类型"

        val adapter = MyAdapter()
        adapter.setList(getBusinessTypes())
        // The position follows the order of getBusinessTypes: position 0 opens CarportAddActivity
        // and position 1 opens CarportProjectSelectActivity. Any other position does nothing.
        adapter.setOnItemClickListener { adapter1, view, i ->
            when (i) {
                0 -> {
                    //添加车位缴费
                    readyGo(CarportAddActivity::class.java)
                }

                1 -> {
                    // 停车相关缴费
                    CarportProjectSelectActivity.start(this, 2)
                }
            }
        }
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_type)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this)
    }

    /**
     * Binds each Triple as icon resource (first), title (second) and subtitle (third) into
     * item_car_business_type.
     */
    class MyAdapter : QuickAdapter<Triple<Int, String, String>>(R.layout.item_car_business_type) {
        override fun convert(holder: BaseViewHolder, item: Triple<Int, String, String>) {
            holder.setImageResource(R.id.image_icon, item.first)
            holder.setText(R.id.title, item.second)
            holder.setText(R.id.sub_title, item.third)
        }
    }


    /**
     * The click handler relies on this order. Inserting or reordering a row changes which screen
     * each position opens.
     */
    fun getBusinessTypes(): List<Triple<Int, String, String>> {
        val result = arrayListOf<Triple<Int, String, String>>()
        result.add(Triple(R.mipmap.icon_type_carport, "车位账单缴费", "缴纳产权车位的管理服务费"))
        result.add(Triple(R.mipmap.icon_type_car, "停车相关缴费", "续费车辆的停车月租、储值费用"))

        return result
    }


}

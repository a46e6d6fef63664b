/*
 * Shows a skeleton placeholder, then, after a simulated 3 s delay, fills a list adapter with three
 * identical items built from image1. refresh triggers loadData, which runs fetchTestData through
 * requestData and hides the skeleton when the list arrives. skeleton and image1 must be assigned
 * before refresh is called.
 */
package com.aldemex.activity.six.activity.home.card

import android.content.Context
import com.aldemex.activity.module.newHome.die.skeleton.RecyclerViewSkeleton
import com.aldemex.activity.six.bean.AdData
import com.aldemex.activity.six.ext.requestData
import com.aldemex.activity.six.net.ApiResponse
import kotlinx.coroutines.delay

class BannerCard(context: Context) : BaseCardView(context) {
    private val postAdapter: BannerPostAdapter by lazy { BannerPostAdapter() }
    lateinit var skeleton: RecyclerViewSkeleton
    lateinit var image1: String
    lateinit var immage2: String
    private fun loadData() {
        skeleton.show()
        viewModel.requestData(this::fetchTestData) { list ->
            skeleton.hide()
            postAdapter.setList(list)
        }
    }
    /**
     * Always returns code 200 with three copies of one AdData.
     */
    private suspend fun fetchTestData(): ApiResponse<List<AdData>> {
        // 模拟延迟
        delay(3000)
        // 创建原始的数据列表
        val data = AdData(image1,"",1)
        val innerList = listOf(
            data,
            data,
            data
        )
        return ApiResponse(200, "", innerList)
    }

    override fun refresh() {
        super.refresh()
        loadData()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }
}

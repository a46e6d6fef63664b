/*
 * Shows one source's search results as a paged list inside SuperSearchActivity. lazyLoad reads
 * keyword and source from the arguments, subscribes to the view model's result and error events
 * and starts the first search. Each load-more request asks for the stored page, and onSearchResult
 * either replaces the list or appends to it, then sets the next page from the reply. Item clicks
 * open the item's url and log an event, while onResume and onPause time the visit for another
 * event. The activity's back button is shown from setup until onDestroy, and system back navigates
 * up.
 */
package com.aldemex.activity.module.main.search

import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.ui.BaseNewLazyFragment
import com.aldemex.activity.common.widget.view.BaseLoadMoreView
import com.aldemex.activity.module.main.search.adapter.MixAdapter
import com.aldemex.libvanke.util.DisplayUtil
import kotlinx.android.synthetic.main.fragment_search_special.recycler_special

class SpecialFragment : BaseNewLazyFragment() {

    private val viewModel by viewModels<SearchViewModel>()
    private val adapter = MixAdapter()

    /**
     * Filled from the fragment arguments in lazyLoad and reused for every later page request and
     * analytics event.
     */
    private var keyword: String? = null
    private var source: String? = null
    /**
     * The next page to request. It stays 1 until the first reply arrives, which also makes that
     * reply the one that replaces the list.
     */
    private var page = 1

    /**
     * Set in onResume so onPause can report how long the fragment was visible.
     */
    private var resumeTimeMillis = 0L

    override fun getContentViewLayoutID(): Int = R.layout.fragment_search_special

    override fun getLoadingTargetView(): View? = null

    override fun initViewsAndEvents() {
        Log.i("asd", "initViewsAndEvents: SpecialFragment")
        setSearchBarVisible(true)
        adapter.loadMoreModule.apply {
            isEnableLoadMore = true
            loadMoreView = BaseLoadMoreView()
            // Fires when the list scrolls to its end. The result or error comes back through the
            // observers registered in lazyLoad.
            setOnLoadMoreListener { loadNextPage() }
        }

        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }

        recycler_special.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@SpecialFragment.adapter
            addItemDecoration(createItemDecoration())
        }
    }

    /**
     * The divider is drawn in onDrawOver, so it paints on top of the children. It sits
     * dividerHeight above each child's top, starts 20dp in from the left padding and runs to the
     * right padding.
     */
    private fun createItemDecoration() = object : RecyclerView.ItemDecoration() {
        private val dividerDrawable =
            ColorDrawable(ContextCompat.getColor(requireContext(), R.color.separator_solid))
        private val dividerHeight = DisplayUtil.dp2px(0.5F)

        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDrawOver(c, parent, state)
            val adapter = parent.adapter as? MixAdapter ?: return
            val leftPadding = parent.paddingLeft
            val rightPadding = parent.width - parent.paddingRight

            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val position = parent.getChildAdapterPosition(child)
                val viewType = adapter.getItemViewType(position)
                // No divider above view type 0 or above the load-more view
                if (viewType != 0 && viewType != 268436002) {
                    val lineTop = child.top - dividerHeight

                    dividerDrawable.setBounds(
                        leftPadding + DisplayUtil.dp2px(20.0F),
                        lineTop,
                        rightPadding,
                        lineTop + dividerHeight
                    )
                    dividerDrawable.draw(c)
                }
            }
        }
    }

    override fun lazyLoad() {
        keyword = arguments?.getString("keyword")
        source = arguments?.getString("source")

        // The observers are registered with the fragment as owner, before the first search is
        // sent, so its reply is not missed.
        viewModel.searchResultEvent.observe(this, ::onSearchResult)
        viewModel.searchErrorEvent.observe(this, ::onLoadFailed)
        viewModel.search(keyword, source = source)
    }

    private fun onSearchResult(result: List<SearchResult>?) {
        // Only the first result in the list is used. An empty list leaves the adapter and page
        // unchanged.
        result!!.firstOrNull()?.let { searchResult ->
            val size = searchResult.size
            val total = searchResult.total
            val data = searchResult.itemList?.toList() ?: listOf()
            // The first page replaces all items and puts a header item built from sourceName ahead
            // of the data. Later pages are appended.
            if (page == 1) {
                val data2 = listOf<SearchItemDetail>(
                    SearchItemDetail(
                        true,
                        false,
                        searchResult.sourceName,
                        source = source
                    )
                ) + data
                adapter.setNewInstance(data2.toMutableList())
            } else {
                adapter.addData(data)
            }

            // For example, current 3, size 10 and total 25 give 30 >= 25, so loading stops. With
            // total 40 loading continues, and page becomes 4.
            if (searchResult.current * size >= total) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.loadMoreModule.loadMoreComplete()
            }

            page = searchResult.current + 1
        }

    }

    private fun onLoadFailed(failed: Boolean?) {
        // Only a true value marks the load as failed. Null or false is ignored.
        if (failed == true) {
            adapter.loadMoreModule.loadMoreFail()
        }
    }

    private fun loadNextPage() {
        viewModel.search(keyword, page, source)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (adapter.getItem(position) as SearchItemDetail?)?.let {
            // Header items are not clickable targets, so they neither navigate nor log.
            if (!it.isHeader) {
                RouteManager.open(requireContext(), it.url)
                UmengManager.onEvent(
                    context, "150",
                    mapOf(Pair("qry", keyword ?: ""), Pair("bi", it.businessId), Pair("src", it.source))
                )
            }
        }

    }


    private fun onBackPressed(callback: OnBackPressedCallback) {
        findNavController().navigateUp()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle, so it stops intercepting back presses
        // once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this
        ) { onBackPressed(this) }
    }

    private fun setSearchBarVisible(visible: Boolean) {
        (requireActivity() as? SuperSearchActivity)?.setBackButtonVisible(visible)
    }

    override fun onDestroy() {
        super.onDestroy()
        setSearchBarVisible(false)
        Log.i("asd", "onDestroy: SpecialFragment")
    }

    override fun onPause() {
        super.onPause()
        // dur is the time in milliseconds since the last onResume. A missing keyword or source is
        // sent as an empty string.
        UmengManager.onEvent(context, "149",
            mapOf(
                Pair("qry", keyword ?: ""),
                Pair("dur", (System.currentTimeMillis() - resumeTimeMillis).toString()),
                Pair("src", source ?: ""),
            )
        )
    }

    override fun onResume() {
        super.onResume()
        resumeTimeMillis = System.currentTimeMillis()
    }

}

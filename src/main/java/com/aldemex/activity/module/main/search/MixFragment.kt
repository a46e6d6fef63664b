/*
 * Shows the mixed search results: the activity-scoped SearchViewModel supplies the keyword, this
 * fragment's own SearchViewModel runs the search, and its results become one header row per source
 * followed by that source's items. Tapping an item routes to its url; tapping a header that shows
 * an arrow sets the activity's page state to 4 and navigates to the per-source page with the
 * source and the last keyword.
 */
package com.aldemex.activity.module.main.search

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.aldemex.activity.R
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.ui.BaseNewLazyFragment
import com.aldemex.activity.module.main.search.adapter.MixAdapter
import kotlinx.android.synthetic.main.fragment_search_special.recycler_special

/**
 * The mixed result page (action_2_mix): the searched keyword's results of every source, each after
 * a header row whose "more" opens that source's own page (action_2_special).
 */
class MixFragment : BaseNewLazyFragment() {

    private val viewModel by viewModels<SearchViewModel>()
    private val activityViewModel by activityViewModels<SearchViewModel>()
    private val adapter = MixAdapter()
    /**
     * Last keyword searched; it filters repeated emissions and is what the per-source page
     * receives.
     */
    private var keyword: String? = null

    override fun getContentViewLayoutID(): Int = R.layout.fragment_search_special

    override fun getLoadingTargetView(): View? = null

    override fun initViewsAndEvents() {
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            if (!item.isHeader) {
                RouteManager.open(requireContext(), item.url)
            } else if (item.showArrow) {
                (requireActivity() as? SuperSearchActivity)?.setPageState(4)
                findNavController().navigate(R.id.action_2_special,
                    bundleOf("source" to item.source, "keyword" to keyword))
            }
        }
        recycler_special.layoutManager = LinearLayoutManager(requireContext())
        recycler_special.adapter = adapter
    }

    override fun lazyLoad() {
        viewModel.searchResultEvent.observe(this) { results ->
            adapter.setNewInstance(results.orEmpty().flatMap { result ->
                val items = result.itemList.orEmpty()
                // The header's second flag is set when the source reports more results than it
                // returned, e.g. total 12 with 3 items sets it, total 3 with 3 items does not; a
                // null item list counts as empty.
                listOf(SearchItemDetail(true, result.total > items.size, result.sourceName, source = result.source)) + items
            }.toMutableList())
        }
        // the keyword arrives from the search field, the search key sets it before or after this page opens
        activityViewModel.keywordLiveData.observe(this) {
            if (it.isNotEmpty() && it != keyword) {
                keyword = it
                viewModel.search(it)
            }
        }
    }
}

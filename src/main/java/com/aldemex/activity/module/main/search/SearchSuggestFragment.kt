/*
 * Shows live search suggestions for the keyword typed on the hosting search screen. A non-empty
 * keyword from the activity-scoped model triggers a request on the fragment-scoped model, and each
 * list it publishes replaces the adapter's rows. Each row renders the highlighted text through a
 * custom tag handler and picks a source tag from the item's source and tag fields. Tapping a row
 * hands the item to the hosting SuperSearchActivity, and back press finishes the whole activity.
 */
package com.aldemex.activity.module.main.search

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.ui.BaseNewLazyFragment
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil

class SearchSuggestFragment : BaseNewLazyFragment() {

    private val activityViewModel by activityViewModels<SearchViewModel>()
    val viewModel by viewModels<SearchViewModel>()

    /**
     * Built on first access, which is in initViewsAndEvents; the companion builder captures this
     * fragment so that rows can call back into bindTagView.
     */
    val adapter: QuickAdapter<RecommendResult> by lazy {
        createAdapter(this)
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_search_suggest
    }

    override fun getLoadingTargetView(): View? {
        return null
    }

    override fun initViewsAndEvents() {
        Log.i("asd", "initViewsAndEvents: SearchSuggestFragment")
        // All three setup steps look up the same RecyclerView by id, so the layout must contain
        // recycler_view or each lookup fails.
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(ItemDecorationUtil.createItemDecoration(context, 20))
        // The lambda's adapter parameter is the one passed to onItemClick, where its item is cast
        // to RecommendResult.
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(this, adapter, view, position)
        }
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
    }

    override fun lazyLoad() {
        // Suggestions come from the fragment-scoped model, the typed keyword from the activity-scoped one
        viewModel.recommendLiveData.observe(this) { submitSuggestions(this, it) }

        // Both observers use the fragment itself as lifecycle owner, so updates stop when the
        // fragment is destroyed.
        activityViewModel.keywordLiveData.observe(this) { onQueryChanged(this, it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is registered with this fragment as its owner, so it intercepts back only
        // while the fragment is at least started, and it then finishes the activity instead of
        // popping a back stack.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            onBackPressed(this@SearchSuggestFragment, this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i("asd", "onDestroy: SearchSuggestFragment")
    }

    /**
     * Empty content hides the view entirely; otherwise the text is shown with drawableId as the
     * start-side icon and no other compound drawables.
     */
    fun bindTagView(holder: BaseViewHolder, viewId: Int, drawableId: Int, content: String) {
        if (content.isEmpty()) {
            holder.setGone(viewId, true)
        } else {
            holder.setGone(viewId, false)
            holder.setText(viewId, content)
            holder.getView<TextView>(viewId).setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0)
        }
    }

    companion object {
        private fun bindTag(fragment: SearchSuggestFragment, holder: BaseViewHolder, viewId: Int, drawableId: Int, content: String) {
            fragment.bindTagView(holder, viewId, drawableId, content)
        }

        private fun createAdapter(fragment: SearchSuggestFragment): QuickAdapter<RecommendResult> {
            return object : QuickAdapter<RecommendResult>(R.layout.search_suggest_item) {
                override fun convert(holder: BaseViewHolder, item: RecommendResult) {
                    holder.setText(R.id.search_content_tv,
                        Html.fromHtml("<html>${item.highlightWords}</html>",
                            Html.FROM_HTML_MODE_COMPACT,
                            null,
                            HighLightTagHandler()
                        )
                    )

                    // Branches are checked in order, and the first match wins; for example, source
                    // "SVC" with a tag other than "APPLET" matches none of them and falls to the
                    // final branch, so no tag is shown.
                    if (TextUtils.equals("SVC", item.source) && TextUtils.equals("APPLET", item.tag)) {
                        bindTag(fragment, holder, R.id.search_tag_tv, R.drawable.icon_tag_miniprogram, "微信小程序")
                    } else if (TextUtils.equals("BP", item.source) || TextUtils.equals("BM", item.source)) {
                        bindTag(fragment, holder, R.id.search_tag_tv, R.drawable.icon_tag_mall, "商城热卖")
                    } else if (TextUtils.equals("MALL", item.source)) {
                        bindTag(fragment, holder, R.id.search_tag_tv, R.drawable.icon_tag_workshop, "更多店铺")
                    } else if (TextUtils.equals("RIGHT", item.source)) {
                        bindTag(fragment, holder, R.id.search_tag_tv, R.drawable.icon_tag_discount, "优惠权益")
                    } else {
                        // The empty label makes bindTagView hide the tag view, so this drawable is
                        // never displayed.
                        bindTag(fragment, holder, R.id.search_tag_tv, R.drawable.icon_tag_mall, "")
                    }
                }
            }
        }

        private fun submitSuggestions(fragment: SearchSuggestFragment, list: List<RecommendResult>) {
            // Replaces the whole data set with a mutable copy of the list rather than appending to
            // it.
            fragment.adapter.setNewInstance(list.toMutableList())
        }

        private fun onQueryChanged(fragment: SearchSuggestFragment, query: String) {
            // An empty keyword sends no request, so the previous suggestions remain on screen.
            if (query.isNotEmpty()) {
                fragment.viewModel.recommend(query)
            }
        }

        private fun onItemClick(fragment: SearchSuggestFragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val result = adapter.getItem(position) as RecommendResult
            val activity = fragment.requireActivity()
            // Any other host activity ignores the click.
            if (activity is SuperSearchActivity) {
                activity.onRecommendClick(result)
            }
        }

        private fun onBackPressed(fragment: SearchSuggestFragment, callback: OnBackPressedCallback) {
            fragment.requireActivity().finish()
        }
    }
}

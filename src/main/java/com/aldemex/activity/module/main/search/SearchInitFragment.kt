/*
 * Shows the search history as tappable tags and hands chosen words to the hosting activity. The
 * fragment observes the activity-scoped view model's history, sorts a copy and passes it to
 * TagAdapter. TagAdapter shows at most nine words plus an empty entry, which it draws as an expand
 * image until that image is tapped. Tapping a word calls setSearchKeyword on the activity if it is
 * a SuperSearchActivity. The clear icon asks for confirmation before clearing the view model's
 * history, and back finishes the activity.
 */
package com.aldemex.activity.module.main.search

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import com.aldemex.activity.R
import com.aldemex.activity.common.extension.setVisible
import com.aldemex.activity.common.ui.BaseNewLazyFragment
import com.aldemex.baseui.helper.VkDialogHelper
import com.aldemex.libvanke.util.DisplayUtil
import kotlinx.android.synthetic.main.fragment_search_init.*

class SearchInitFragment : BaseNewLazyFragment() {
    private val viewModel: SearchViewModel by activityViewModels()
    // Lazy, so context!! is read on first use; it throws if the fragment is not attached by then.
    private val tagAdapter: SearchInitFragment.TagAdapter by lazy {
        SearchInitFragment.TagAdapter(context!!)
    }

    override fun getLoadingTargetView(): View? {
        return null
    }


    override fun initViewsAndEvents() {
        Log.i("asd", "initViewsAndEvents: SearchInitFragment")
        search_history_tv.setOnClickListener {
            viewModel.search("测试搜索${(0..1000).random()}")
        }
        search_clear_image.setOnClickListener {
            VkDialogHelper.showMessageDialogWithAccent(
                requireContext(),
                null,
                "确认删除搜索记录",
                this.getString(R.string.confirm),
                this.getString(R.string.cancel),
                { dialog, which ->
                    dialog.dismiss()
                    viewModel.clearHistory()
                },
                { dialog, which -> dialog.dismiss() }
            )
        }
        search_history_tag
            .setHorizontalSpacing(DisplayUtil.dp2px(8f))
        search_history_tag
            .setVerticalSpacing(DisplayUtil.dp2px(16f))
        // A TextView tag holds a history word, and any other view is the expand image for the
        // empty entry, which makes the adapter list the full history.
        search_history_tag
            .setOnTagClickListener { parent, view, position ->
                if (view is TextView) {
                    submitSearch(tagAdapter.getItem(position))
                } else {
                    tagAdapter.clearHistory()
                }

            }
        search_history_tag.adapter = tagAdapter
    }


    override fun lazyLoad() {
        viewModel.history.observe(this) {
            search_history_layout
                .setVisible(!it.isNullOrEmpty())
            // The words go into a new list so that sorting does not reorder the view model's own
            // list; for example, [b, a] is shown as [a, b].
            val list: MutableList<String> = mutableListOf()
            list.addAll(it!!)
            list.sort()
            list.forEach {
                Log.i("asd", "initData: init is $it")
            }
            tagAdapter.setHistory(list)
        }
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_search_init
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so the callback is removed when it is destroyed, and
        // while it is active back closes the whole activity.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            requireActivity().finish()
        }
    }


    class TagAdapter(
        private val context: Context
    ): BaseAdapter() {
        private val displayList = mutableListOf<String>()
        private var historyList: List<String> = mutableListOf()
        /**
         * Once set to true it never goes back to false, so later setHistory calls list every
         * entry.
         */
        private var showAll: Boolean = false

        // With 10 or more entries only 9 are shown; the trailing empty entry is the expand button
        @SuppressLint("NotifyDataSetChanged")
        fun setHistory(list: List<String>) {
            historyList = list
            displayList.clear()
            // For example, 12 entries give nine words plus "", a count of 10, while exactly 9
            // entries are shown as they are with no marker.
            if (historyList.size >= 10 && !showAll) {
                displayList.addAll(historyList.take(9))
                displayList.add("")
            } else {
                displayList.addAll(historyList)
            }
            this.notifyDataSetChanged()
        }

        /**
         * On an empty display list nothing happens; otherwise showAll is set, and only if the last
         * entry is the empty marker is the display list swapped for the whole history.
         */
        @SuppressLint("NotifyDataSetChanged")
        fun clearHistory() {
            if (displayList.isNotEmpty()) {
                showAll = true
                if (displayList.last().isEmpty()) {
                    displayList.clear()
                    displayList.addAll(historyList)
                    this.notifyDataSetChanged()
                }
            }

        }

        override fun getCount(): Int {
            return displayList.size
        }

        override fun getItem(position: Int): String {
            return displayList[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * A new view is inflated on each call; the text layout's root must be a TextView, or the
         * cast throws.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            return if (getItem(position).isEmpty()) {
                LayoutInflater.from(context)
                    .inflate(R.layout.search_history_item_img, parent, false)!!
            } else {
                val tv =  LayoutInflater.from(context)
                    .inflate(R.layout.search_history_item_text, parent, false)
                (tv as TextView).text = getItem(position)
                tv
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i("asd", "onDestroy: SearchInitFragment")
    }

    // The safe cast turns this into a no-op when the host is a different activity.
    private fun submitSearch(keyword: String) {
        (requireActivity() as? SuperSearchActivity)?.setSearchKeyword(keyword)
    }
}

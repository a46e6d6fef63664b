/*
 * Switches a search box's host container between an initial page, recommendations, mixed results
 * and a special results page, based on the keyword text and whether the box has focus. Typed text
 * is debounced into the view model's keyword LiveData, whose observer calls updatePage; keyboard
 * submits, setSearchKeyword and the focus listener call updatePage directly, while recommendation
 * clicks open either a URL or the special page. pageState holds the current page so updatePage
 * navigates only when it changes. History is saved and time on screen is logged in onPause,
 * measured from onResume.
 */
package com.aldemex.activity.module.main.search

import android.os.Bundle
import android.transition.TransitionManager
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.ext.getTrimmedText
import com.aldemex.activity.common.extension.visibleOrGone
import com.aldemex.activity.common.extension.textChanges
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.utils.AppUtils
import com.aldemex.activity.common.widget.commonview.ClearableEditText
import com.aldemex.libvanke.base.BaseActivity
import com.aldemex.libvanke.util.Logger
import kotlinx.android.synthetic.main.activity_super_search.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SuperSearchActivity : BaseActivity() {

    private val viewModel: SearchViewModel by viewModels()

    private val navController: NavController by lazy {
        Navigation.findNavController(this, R.id.container)
    }

    /**
     * Page codes kept in pageState and sent as the "page" value when cancel is tapped.
     */
    private val stateInit = 1
    private val stateRecommend = 2
    private val stateMix = 3
    private val stateSpecial = 4

    /**
     * Set in onResume; onPause subtracts it to log the time spent on screen.
     */
    private var resumeTimeMillis: Long = 0

    /**
     * Runs the debounced text collection and is cancelled in onDestroy.
     */
    private val mainScope = MainScope()

    private var pageState: Int = stateInit
    /**
     * Set by a recommendation click so the next unfocused non-empty keyword in updatePage picks
     * stateSpecial; it is cleared there.
     */
    private var fromRecommend: Boolean = false

    /**
     * Randomly picked config whose keyword is shown as the hint and searched when the box is
     * submitted empty.
     */
    internal var hotKeyConfig: KeyConfig? = null

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_super_search
    }

    /**
     * Lets pages report their state, which updatePage's no-change check then compares against.
     */
    fun setPageState(pageState: Int) {
        this.pageState = pageState
    }

    fun setBackButtonVisible(visible: Boolean) {
        image_back.visibleOrGone(visible)
        TransitionManager.beginDelayedTransition(layout_root)
    }

    /**
     * Focus is cleared before updatePage, so a non-empty keyword leads to the mixed page, or the
     * special page if fromRecommend is set.
     */
    fun setSearchKeyword(str: String) {
        et_search.setText(str)
        et_search.setSelection(str.length)
        viewModel.addToHistory(str)
        AppUtils.hideSoftInput(this)
        et_search.clearFocus()

        // The setText above also reaches the debounced flow about 300 ms later, but by then
        // pageState already matches, so nothing navigates.
        updatePage(str)

        UmengManager.logEventNameWithParams(
            this,
            "143",
            mapOf("qry" to str)
        )
    }

    internal fun onRecommendClick(item: RecommendResult) {
        UmengManager.logEventNameWithParams(
            this,
            "144",
            mapOf(
                "qry" to et_search.getTrimmedText(),
                "kw" to item.keyword,
                "src" to item.source,
            )
        )
        // Recommendations with a URL are routed to; otherwise the keyword becomes the query and
        // the special page opens.
        val url = item.url
        if (!url.isNullOrEmpty()) {
            RouteManager.routeTo(this, item.url)
        } else {
            item.keyword?.let { viewModel.addToHistory(it) }

            // Trace: the setText below reaches updatePage through the debounce with focus cleared,
            // so fromRecommend yields stateSpecial, which equals pageState, so there is no extra
            // navigation and the flag resets.
            fromRecommend = true
            pageState = stateSpecial
            et_search.setText(item.keyword ?: "")
            et_search.setSelection((item.keyword ?: "").length)

            AppUtils.hideSoftInput(this)
            et_search.clearFocus()

            val args = bundleOf("source" to item.source, "keyword" to item.keyword)
            navController.navigate(R.id.action_2_special, args)
        }
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        image_back.setOnClickListener {
            navController.navigateUp()
        }

        text_cancel.setOnClickListener {
            finish()
            UmengManager.logEventNameWithParams(
                this,
                "142",
                mapOf("page" to pageState.toString())
            )
        }

        // Regaining focus shows recommendations for existing text, or the initial page if the box
        // is empty.
        et_search.setOnFocusChangeListener { _, hasFocus ->
            Logger.logMessage("asd", "setOnFocusChangeListener $hasFocus")
            if (hasFocus) {
                updatePage(et_search.getTrimmedText())
            }
        }

        et_search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // An empty box falls back to the hint keyword; if that is empty too, nothing is
                // searched but the action is still consumed.
                val keyword = if (et_search.getTrimmedText().isEmpty()) {
                    hotKeyConfig?.keyword ?: ""
                } else {
                    et_search.getTrimmedText()
                }
                if (keyword.isNotEmpty()) {
                    //点击了软件盘的搜索键
                    viewModel.addToHistory(keyword)
                    AppUtils.hideSoftInput(this)
                    et_search.clearFocus()

                    et_search.setText(keyword)
                    updatePage(keyword)

                    UmengManager.logEventNameWithParams(
                        this,
                        "145",
                        mapOf("qry" to keyword)
                    )
                }
                return@setOnEditorActionListener true
            }
            false
        }

        // Each change waits 300 ms without further typing before updating keywordLiveData, so fast
        // typing produces one update.
        et_search.textChanges()
            .debounce(300)
            .flowOn(Dispatchers.Default)
            .onEach {
                viewModel.keywordLiveData.value = it.toString()
            }
            .launchIn(mainScope)

        viewModel.keywordLiveData.observe(this) {
            updatePage(it)
        }

        viewModel.keyConfigLiveData.observe(this) {
            // An empty config list leaves the hint unchanged.
            val config = it.randomOrNull() ?: return@observe
            hotKeyConfig = config

            et_search.hint = hotKeyConfig?.keyword ?: ""
        }

        viewModel.loadKeyConfig()
        // Opening the keyboard with focus means the first typed keyword leads to the
        // recommendation page.
        AppUtils.toggleSoftInput(this)
        et_search.apply {
            requestFocus()
            requestFocusFromTouch()
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.saveHistory()
        UmengManager.logEventNameWithParams(
            this,
            "141",
            mapOf("dur" to (System.currentTimeMillis() - resumeTimeMillis).toString())
        )
    }

    override fun onResume() {
        super.onResume()
        resumeTimeMillis = System.currentTimeMillis()
    }

    override fun onDestroy() {
        mainScope.cancel()
        super.onDestroy()
    }

    // Picks the page for the keyword and the focus state, navigating only when it changes
    fun updatePage(key: String?) {
        // Focus separates still typing (recommendations) from submitted (results).
        val isEditHasFocus = et_search.hasFocus()

        // Example: "tea" with focus gives stateRecommend, "tea" after the search key clears focus
        // gives stateMix, and "" gives stateInit whatever the focus.
        val currentState = if (key.isNullOrEmpty()) {
            stateInit
        } else if (isEditHasFocus) {
            stateRecommend
        } else if (fromRecommend.not()) {
            stateMix
        } else {
            // Clearing the flag makes the special page a one-time choice; the next unfocused
            // keyword goes to mixed.
            fromRecommend = false
            stateSpecial
        }

        if (pageState == currentState) {
            return
        }

        pageState = currentState
        // stateSpecial has no branch because onRecommendClick navigates to that page itself.
        if (currentState == stateInit) {
            navController.navigate(R.id.action_2_init)
        } else if (currentState == stateRecommend) {
            navController.navigate(R.id.action_2_recommend)
        } else if (currentState == stateMix) {
            navController.navigate(R.id.action_2_mix)
        }
    }
}

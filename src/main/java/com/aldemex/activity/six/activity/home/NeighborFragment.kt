/*
 * Builds the neighbor tab as a stack of five cards and refreshes them after street changes, but
 * only while the fragment is resumed. A street update stores the data and sets streetDataPending.
 * scheduleRefresh then refreshes all cards at most once per 300 ms and posts a delayed retry when
 * called too soon. Updates that arrive while paused wait for onResume. The talent card is also
 * marked and refreshed on its own when the user's house or the token changes.
 */
package com.aldemex.activity.six.activity.home

import android.os.Bundle
import android.widget.LinearLayout
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.aldemex.activity.common.widget.view.LoadingSmartRefreshHead
import com.aldemex.activity.databinding.FragmentSixNeighborBinding
import com.aldemex.activity.module.plus.config.UserContext
import com.aldemex.activity.six.activity.BaseFragment
import com.aldemex.activity.six.activity.home.card.AdCard
import com.aldemex.activity.six.activity.home.card.BaseCardView
import com.aldemex.activity.six.activity.home.card.HelpCard
import com.aldemex.activity.six.activity.home.card.NeighborGrouponCard
import com.aldemex.activity.six.activity.home.card.NeighborTalentCard
import com.aldemex.activity.six.activity.home.card.SecondCard
import com.aldemex.activity.six.bean.AdType
import com.aldemex.activity.six.bean.StreetData
import com.aldemex.activity.six.viewmodel.UserStore

class NeighborFragment : BaseFragment<com.aldemex.activity.six.viewmodel.HomeViewModel, FragmentSixNeighborBinding>() {
    private val cards = mutableListOf<BaseCardView>()
    /**
     * True between onResume and onPause; gates every street and talent refresh.
     */
    private var visible = false
    private val refreshIntervalMs = 300L

    private var streetData: StreetData? = null
    /**
     * Set on each street update and cleared only in refreshIfPending after all cards refresh, so
     * several updates collapse into one refresh.
     */
    private var streetDataPending: Boolean = false
    /**
     * Time in ms of the last street refresh; it starts at 0, so the first scheduleRefresh runs at
     * once.
     */
    private var lastRefreshTime: Long = 0

    /**
     * Set in initView. The observers and onResume all use it, so it must be assigned before any of
     * them run.
     */
    private lateinit var talentCard: NeighborTalentCard

    override fun createObserver() {
        super.createObserver()

        val appViewModel = UserStore.viewModel

        appViewModel.streetLiveData.observe(this) {
            // The card is marked on every street change, before the visibility check, even when no
            // refresh follows now.
            talentCard.markDirty()
            LogUtils.d("AppViewModel", "viewModel.streetLiveData observe: ${GsonUtils.toJson(it)}")
            streetData = it
            streetDataPending = true
            if (visible && isResumed) {
                scheduleRefresh()
            }
        }

        UserContext.userHouseLiveData.observe(this) {
            refreshTalentCard()
        }

        appViewModel.tokenLiveData.observe(this) {
            refreshTalentCard()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupRefresh()

        addCard(NeighborGrouponCard(requireContext()))

        talentCard = NeighborTalentCard(requireContext())
        // A -12 dp top margin pulls the card up so that it overlaps the one above.
        addCardWithTopMargin(talentCard, -12)

        addCardWithTopMargin(HelpCard(requireContext()), -12)
        addCard(AdCard(AdType.TAB2_FLOW, requireContext()))
        addCard(SecondCard(requireContext()))
    }

    private fun setupRefresh() {
        binding.refreshLayout.setRefreshHeader(LoadingSmartRefreshHead(context))
        binding.refreshLayout.setOnRefreshListener(this::onRefreshAction)
    }

    private fun onRefreshAction(it: RefreshLayout) {
        binding.refreshLayout.finishRefresh(2000)
        refreshCards()
    }

    private fun refreshCards() {
        cards.forEach { it.refresh() }
    }

    private fun <T : BaseCardView> addCard(card: T, topMarginDp: Int = 0) {
        addCardWithTopMargin(card, topMarginDp)
    }

    private fun <T : BaseCardView> addCardWithTopMargin(card: T, topMarginDp: Int) {
        val bottomMargin = 0
        val leftMargin = 0
        val rightMargin = 0
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // dp2px converts to pixels, so -12 dp becomes -36 px at density 3; side and bottom
            // margins stay 0.
            setMargins(
                leftMargin,
                ConvertUtils.dp2px(topMarginDp.toFloat()),
                rightMargin,
                bottomMargin
            )
        }
        binding.contentLayout.addView(card, params)
        cards += card
    }

    override fun onPause() {
        super.onPause()
        visible = false
    }

    override fun onResume() {
        super.onResume()
        visible = true
        // A street change held while paused refreshes all cards now or after the throttle;
        // otherwise only the talent card refreshes.
        if (streetDataPending) {
            scheduleRefresh()
        } else {
            talentCard.refresh()
        }
    }

    /**
     * Target of the delayed retry. If the fragment is no longer visible, it does nothing and
     * leaves the pending flag for onResume.
     */
    private fun refreshIfDue() {
        if (!visible) return
        if (streetDataPending) {
            refreshIfPending()
            lastRefreshTime = System.currentTimeMillis()
        }
    }

    private fun refreshTalentCard() {
        talentCard.markDirty()
        if (visible && isResumed) {
            talentCard.refresh()
        }
    }

    private fun refreshIfPending() {
        if (streetDataPending) {
            refreshCards()
            streetDataPending = false
        }
    }

    // Refreshes at most once per interval; otherwise retries after the remaining time
    private fun scheduleRefresh() {
        val now = System.currentTimeMillis()
        val elapsed = now - lastRefreshTime
        if (elapsed >= refreshIntervalMs) {
            refreshIfPending()
            lastRefreshTime = now
        } else {
            // Example: last refresh at 1000 ms and a call at 1100 ms give elapsed 100, so the
            // retry is posted 200 ms later.
            val delayMs = refreshIntervalMs - elapsed
            // Each early call posts its own retry, and the first one to run clears the pending
            // flag, so later retries do nothing.
            binding.root.postDelayed({ refreshIfDue() }, delayMs)
        }
    }
}

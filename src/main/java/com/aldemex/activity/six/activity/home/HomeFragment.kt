/*
 * Builds the first home tab as a vertical stack of card views and keeps it in step with the shared
 * UserStore view model. initView wires the header buttons and pull-to-refresh, then adds ten cards
 * to contentLayout and to the cards list in on-screen order. createObserver watches street, user
 * and token LiveData. Each street change waits 300 ms on a main-thread handler, and a newer change
 * cancels the wait; then the street name is shown and every card refreshes, or the street picker
 * opens when no street is set. Pull-to-refresh refreshes all cards, while onResume refreshes only
 * StreetNewCard.
 */
package com.aldemex.activity.six.activity.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.ext.safeRun
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.utils.ActUtil
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.common.widget.view.LoadingSmartRefreshHead
import com.aldemex.activity.databinding.FragmentSixHomeBinding
import com.aldemex.activity.model.host.IHost
import com.aldemex.activity.module.common.EnviManager
import com.aldemex.activity.module.common.qr.QrParseNewAct
import com.aldemex.activity.six.activity.BaseFragment
import com.aldemex.activity.six.activity.MainActivity
import com.aldemex.activity.six.activity.home.card.ActivityCard
import com.aldemex.activity.six.activity.home.card.AdBannerCard
import com.aldemex.activity.six.activity.home.card.AdCard
import com.aldemex.activity.six.activity.home.card.BaseCardView
import com.aldemex.activity.six.activity.home.card.DecorationCard
import com.aldemex.activity.six.activity.home.card.FunctionCard
import com.aldemex.activity.six.activity.home.card.HouseCard
import com.aldemex.activity.six.activity.home.card.PostCard
import com.aldemex.activity.six.activity.home.card.RentCard
import com.aldemex.activity.six.activity.home.card.ShopChildCard
import com.aldemex.activity.six.activity.home.card.StreetNewCard
import com.aldemex.activity.six.bean.AdType
import com.aldemex.activity.six.bean.LogEvent
import com.aldemex.activity.six.bean.StreetData
import com.aldemex.activity.six.viewmodel.UserStore
import kotlin.reflect.full.createInstance

class HomeFragment : BaseFragment<com.aldemex.activity.six.viewmodel.HomeViewModel, FragmentSixHomeBinding>() {

    /**
     * Cards in insertion order; refreshCards and onResume walk this list, so a view added to
     * contentLayout without addCard is never refreshed.
     */
    private val cards = mutableListOf<BaseCardView>()

    /**
     * Main-looper handler, so the delayed street runnable touches views on the UI thread;
     * onDestroy clears it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Street updates less than 300 ms apart collapse into one showStreetData call that uses the
     * last value.
     */
    private val refreshDelayMs = 300L

    override fun createObserver() {
        super.createObserver()

        val appViewModel = UserStore.viewModel

        appViewModel.streetLiveData.observe(this) { streetData ->

            LogUtils.d("AppViewModel", "viewModel.streetLiveData observe: ${GsonUtils.toJson(streetData)}")

            // Debounce street changes so only the latest one is shown
            refreshTask?.let {
                // Cancelling the pending runnable keeps an older street from landing after a newer
                // one: updates at 0 ms and 100 ms leave only the second, which runs at 400 ms.
                handler.removeCallbacks(it)
            }

            // Each update gets a new Runnable that captures its own streetData; the field keeps it
            // so the next update or onDestroy can cancel it.
            refreshTask = Runnable {

                showStreetData(streetData)
            }

            handler.postDelayed(refreshTask!!, refreshDelayMs)
        }

        appViewModel.userLiveData.observe(this) { data ->
            LogUtils.d("AppViewModel", "viewModel.userData observe: ${GsonUtils.toJson(data)}")
            // A null user leaves the current avatar in place; only non-null data loads a new image
            // into headImage.
            data?.let {
                ImageLoaderProxy.getInstance().loadImage(it.avatar, binding.headImage)
            }
        }

        // A null token shows the login tips bar; any token hides it.
        appViewModel.tokenLiveData.observe(this) { data ->
            binding.loginTipsLayout.visibility = (if (data != null) View.GONE else View.VISIBLE)
        }
    }

    /**
     * Last scheduled street refresh, or null before the first street update; createObserver and
     * onDestroy both read it.
     */
    private var refreshTask: Runnable? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.headImage.setOnClickListener(this::onAvatarClick)
        binding.scanImage.setOnClickListener(this::onScanClick)
        binding.streetBtn.setOnClickListener(this::onStreetClick)
        // The login button in the tips bar starts login through onLocationClick.
        binding.loginBtn.setOnClickListener(this::onLocationClick)

        setupRefresh()

        // Cards are added in display order; only the flow ad card passes hasMargin, which gives it
        // a 16 dp gap above.
        addCard(AdBannerCard(AdType.TAB1_BANNER, requireContext()))
        addCard(PostCard(requireContext()))
        addCard(StreetNewCard(requireContext()))
        addCard(ActivityCard(requireContext()))
        addCard(FunctionCard(requireContext()))
        addCard(AdCard(AdType.TAB1_FLOW, requireContext()), true)
        addCard(ShopChildCard(requireContext()))
        addCard(RentCard(requireContext()))
        addCard(HouseCard(requireContext()))
        addCard(DecorationCard(requireContext()))
    }

    private fun setupRefresh() {
        binding.refreshLayout.setRefreshHeader(
            LoadingSmartRefreshHead(context)
        )

        binding.refreshLayout.setOnRefreshListener(
            this::onRefreshAction
        )
    }

    private fun onRefreshAction(it: RefreshLayout) {
        // The header closes on a fixed 2000 ms delay rather than waiting for the cards.
        binding.refreshLayout.finishRefresh(2000)
        refreshCards()
    }

    /**
     * A stored token opens MainActivity's drawer; without one, login starts. The event is logged
     * in both cases. The cast assumes that the host is MainActivity.
     */
    private fun onAvatarClick(view: View) {
        if (UserStore.getTokenData() != null) {
            (activity as MainActivity).toggleDrawer()
        } else {
            ActUtil.startLogin(context)
        }

        UmengManager.logLogEvent(context, LogEvent.New5_352)
    }

    private fun onScanClick(view: View) {
        QrParseNewAct.startIntent(activity, 1)

        UmengManager.logLogEvent(context, LogEvent.New5_353)
    }

    private fun onStreetClick(view: View) {
        UmengManager.logLogEvent(context, LogEvent.New5_321)
        openStreetPicker()
    }

    private fun onLocationClick(view: View) {
        ActUtil.startLogin(context)
    }

    /**
     * Adds the card at full width with wrap-content height; hasMargin sets a 16 dp top margin
     * converted to pixels for the screen density, for example 48 px at density 3.
     */
    private fun <T : BaseCardView> addCard(
        card: T,
        hasMargin: Boolean = false
    ) {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = if (hasMargin) ConvertUtils.dp2px(16.0f) else 0
        }
        binding.contentLayout.addView(card, params)
        cards += card
    }

    /**
     * Public so that HomeFragmentLocateListener can call it. It sets hasSelectStreet only when
     * hosted by MainActivity, then routes to a picker URL built from the current environment.
     */
    fun openStreetPicker() {
        if (activity is MainActivity) {
            val activity = activity as MainActivity
            activity.hasSelectStreet = true
        }
        val context = context
        val render = EnviManager.getCurrentEnvi()
        // Reuses the IHost stored in the host map, or creates and stores one on first use.
        val host =
            EnviManager.hostCache.getOrPut(IHost::class.java.name) {
                IHost::class.createInstance()
            }
        // The path is appended with no separator, so the base value for render.name must supply
        // any trailing slash.
        val url = host.getEnviValue(render.name) + "pequod/streetPicker"
        RouteManager.routeTo(context, url)
    }

    /**
     * A null street means none is chosen yet, so the picker opens instead of the label being
     * updated.
     */
    private fun showStreetData(streetData: StreetData?) {
        if (streetData != null) {
            binding.streetBtn.text = streetData.streetName
            refreshCards()
        } else {
            openStreetPicker()
        }
    }

    private fun refreshCards() {
        cards.forEach { it.refresh() }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        try {
            // A failed restore is caught and printed, and the fragment keeps whatever state was
            // already applied.
            super.onViewStateRestored(savedInstanceState)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        refreshTask?.let {
            handler.removeCallbacks(it)
        }

        // Drops every remaining post on this handler, not only refreshTask.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // On resume only StreetNewCard is refreshed, through safeRun(false) rather than directly.
        cards.forEach {
            if (it is StreetNewCard) {
                safeRun(false) {
                    it.refresh()
                }
            }
        }
    }
}

/*
 * Shows the selected street's header, a join button and a fixed column of content cards, and
 * follows the shared street LiveData. New street data is stored and marked pending, then applied
 * at most once per 300 ms, and only while the fragment is resumed. Applying it rebinds the header,
 * refreshes every card and, for a street other than the default, fetches the join status.
 * Pull-to-refresh refreshes only the cards, and every resume reloads the status.
 */
package com.aldemex.activity.six.activity.home

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.widget.view.LoadingSmartRefreshHead
import com.aldemex.activity.databinding.FragmentSixStreetBinding
import com.aldemex.activity.model.host.IHost
import com.aldemex.activity.module.common.EnviManager
import com.aldemex.activity.six.activity.BaseFragment
import com.aldemex.activity.six.activity.MainActivity
import com.aldemex.activity.six.activity.home.card.ActivityCard
import com.aldemex.activity.six.activity.home.card.AdCard
import com.aldemex.activity.six.activity.home.card.BaseCardView
import com.aldemex.activity.six.activity.home.card.DecorationCard
import com.aldemex.activity.six.activity.home.card.GroupCard
import com.aldemex.activity.six.activity.home.card.HouseCard
import com.aldemex.activity.six.activity.home.card.RentCard
import com.aldemex.activity.six.activity.home.card.ShopChildCard
import com.aldemex.activity.six.activity.home.card.StreetUpdateListener
import com.aldemex.activity.six.bean.AdType
import com.aldemex.activity.six.bean.LogEvent
import com.aldemex.activity.six.bean.StreetData
import com.aldemex.activity.six.bean.StreetInfoData
import com.aldemex.activity.six.ext.request
import com.aldemex.activity.six.ext.requestNoData
import com.aldemex.activity.six.net.apiService
import com.aldemex.activity.six.viewmodel.HomeViewModel
import com.aldemex.activity.six.viewmodel.UserStore
import kotlin.math.abs
import kotlin.reflect.full.createInstance

class StreetFragment : BaseFragment<HomeViewModel, FragmentSixStreetBinding>() {

    /**
     * Holds the latest LiveData value until it can be applied; if several values arrive while
     * paused, only the newest is kept.
     */
    private var streetData: StreetData? = null
    private var resumed = false
    /**
     * True when streetData has arrived but is not yet bound; applyPendingData clears it.
     */
    private var dataPending = false
    /**
     * Wall-clock time of the last apply; it starts at 0, so the first apply is never delayed.
     */
    private var lastRefreshTime = 0L
    private val refreshIntervalMs = 300L
    private val cards = mutableListOf<BaseCardView>()

    override fun createObserver() {
        super.createObserver()
        UserStore.viewModel.streetLiveData.observe(this) { newData ->
            LogUtils.d("AppViewModel", "viewModel.streetLiveData observe: ${GsonUtils.toJson(newData)}")
            this@StreetFragment.streetData = newData
            dataPending = true
            // The own flag is set in onResume and cleared in onPause, so data that arrives while
            // paused stays pending until the next onResume.
            if (resumed && isResumed) {
                refreshDataThrottled()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.streetNameTv.setOnClickListener {
            UmengManager.logLogEvent(context, LogEvent.New5_321)
            openStreetPicker()
        }
        // The street card reports info changes here, and the button label and star icon follow the
        // same mapping that loadStreetStatus uses.
        binding.streetCard.setStreetUpdateListener(object : StreetUpdateListener {
            override fun onStreetInfoChanged(streetInfo: StreetInfoData?) {
                streetInfo?.let {
                    binding.streetBtn.text = if (it.join) "加入街道" else "已加入"
                    val icon = if (it.join) R.drawable.icon_start_empty else R.drawable.icon_start_full
                    binding.streetBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        icon,
                        0,
                        0,
                        0
                    )
                }
            }
        })
        binding.streetBtn.setOnClickListener {
            joinStreet()
        }
        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val ratio = abs(verticalOffset) * 1.0 / (binding.actionBar.measuredHeight)

            binding.streetBtn.alpha = when {
                ratio < 0 -> 0F
                ratio > 1 -> 1F
                else -> ratio.toFloat()
            }
        }
        initRefreshLayout()

        // The order of these calls sets both the display order and the order in which refreshCards
        // walks the cards.
        addCard(ActivityCard(requireContext()))
        addCard(GroupCard(requireContext()))
        addCard(AdCard(type = AdType.TAB1_FLOW, context = requireContext()))
        addCard(ShopChildCard(requireContext()))
        addCard(RentCard(requireContext()))
        addCard(HouseCard(requireContext()))
        addCard(DecorationCard(requireContext()))
    }

    private fun addCard(card: BaseCardView, space: Boolean = false) {
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Every call here uses the default value, so no card gets a top margin.
        layoutParams.topMargin = if (space) ConvertUtils.dp2px(16f) else 0
        binding.contentLayout.addView(card, layoutParams)
        cards.add(card)
    }

    /**
     * Marks hasSelectStreet on the host activity, then routes to the street picker path under the
     * host value for the current environment.
     */
    internal fun openStreetPicker() {
        (activity as? MainActivity)?.hasSelectStreet = true
        val envi = EnviManager.getCurrentEnvi()
        // Host instances are cached by class name and created on first use
        val hosts = EnviManager.hostCache
        val hostKey = IHost::class.java.name
        var host = hosts[hostKey]
        if (host == null) {
            // createInstance needs a constructor with no required parameters and throws otherwise;
            // the new instance is stored in the shared cache and reused after that.
            host = IHost::class.createInstance()
            hosts[hostKey] = host
        }
        RouteManager.routeTo(context, host.getEnviValue(envi.name) + "pequod/streetPicker")
    }

    private fun initRefreshLayout() {
        binding.refreshLayout.setRefreshHeader(LoadingSmartRefreshHead(context))
        binding.refreshLayout.setOnRefreshListener {
            // SmartRefreshLayout ends the spinner after 2000 ms, whenever the card refreshes
            // finish.
            binding.refreshLayout.finishRefresh(2000)
            refreshCards()
        }
    }

    private fun applyPendingData() {
        if (dataPending) {
            bindStreetData(streetData)
            dataPending = false
        }
    }

    private fun bindStreetData(streetData: StreetData?) {
        streetData?.let { data ->
            binding.streetNameTv.text = data.streetName
            binding.streetCard.bindStreetData(data)

            val isDefaultStreet =
                data == UserStore.defaultStreet
            // The default street hides the join button and skips the status request below.
            binding.streetBtn.visibility = if (isDefaultStreet) View.GONE else View.VISIBLE

            refreshCards()

            if (!isDefaultStreet) {
                loadStreetStatus()
            }
        }
    }

    // Applies pending street data at most once per refresh interval
    private fun refreshDataThrottled() {
        val now = System.currentTimeMillis()
        val delta = now - lastRefreshTime
        if (delta >= refreshIntervalMs) {
            applyPendingData()
            lastRefreshTime = now
        } else {
            // If the last apply was 100 ms ago, delta is 100 and the retry runs after 200 ms. The
            // runnable checks resumed and dataPending again, so it does nothing if the fragment
            // has paused or an earlier call has already applied the data.
            binding.root.postDelayed({
                if (resumed && dataPending) {
                    applyPendingData()
                    lastRefreshTime = System.currentTimeMillis()
                }
            }, refreshIntervalMs - delta)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        try {
            // Exceptions from restoring view state are printed and swallowed, so the fragment goes
            // on with its freshly created views.
            super.onViewStateRestored(savedInstanceState)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        if (dataPending) {
            refreshDataThrottled()
        }
        // The status reloads on every resume, even for the default street, whose button
        // bindStreetData keeps hidden.
        loadStreetStatus()
    }

    private fun refreshCards() {
        cards.forEach { it.refresh() }
    }

    fun joinStreet() {
        // The check reads the displayed label, so a tap does nothing while the label shows
        // anything other than 加入街道.
        if (binding.streetBtn.text == "加入街道") {
            // If the LiveData has no value, the streetCode entry in the map is null.
            val params = mapOf("streetCode" to UserStore.viewModel.streetLiveData.value?.streetCode)
            mViewModel.requestNoData({ apiService.joinStreet(params) }, {
                // On success the status is fetched again to update the button; no failure handler
                // is passed.
                loadStreetStatus()
            }, null, false)
        }
    }

    fun loadStreetStatus() {
        mViewModel.request({
            apiService.getStreetInfo()
        }, {
            binding.streetCard.bindStreetInfo(it)
            // When join is true the button shows 加入街道 with the empty star; when it is false it
            // shows 已加入 with the full star.
            binding.streetBtn.text = if (it.join)"加入街道" else "已加入"
            val icon = if (it.join) R.drawable.icon_start_empty else R.drawable.icon_start_full
            binding.streetBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(
                icon,
                0,
                0,
                0
            )
        }, {
            // On error the card receives null info, and the button keeps its previous label and
            // icon.
            binding.streetCard.bindStreetInfo(null)
        }, false, false)
    }

}

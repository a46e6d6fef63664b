/*
 * Shows a street card with project, shop and people counts, and lets a logged-in user join the
 * street. Tapping the status button calls joinStreet when a token exists and opens login
 * otherwise. A successful join triggers loadData, which fetches street info, binds it and passes
 * it to the listener. bindStreetData only switches which views are visible, depending on whether
 * the street is the default one. The street code comes from the shared UserStore view model's
 * street LiveData.
 */
package com.aldemex.activity.six.activity.home.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.utils.ActUtil
import com.aldemex.activity.six.bean.LogEvent
import com.aldemex.activity.six.bean.StreetData
import com.aldemex.activity.six.bean.StreetInfoData
import com.aldemex.activity.six.ext.request
import com.aldemex.activity.six.ext.requestNoData
import com.aldemex.activity.six.net.ApiResponse
import com.aldemex.activity.six.net.getApiService
import com.aldemex.activity.six.viewmodel.UserStore
import com.aldemex.libvanke.util.DisplayUtil

class StreetNewCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        BaseCardView(context, attrs) {

    /**
     * These lookups are lazy, so they must not run before init adds the inflated layout, or
     * findViewById would find nothing.
     */
    private val streetLayout by lazy { findViewById<View>(R.id.street_layout) }
    private val streetInfoTv by lazy { findViewById<View>(R.id.street_info_tv) }
    private val projectCountTv by lazy { findViewById<TextView>(R.id.project_count_tv) }
    private val shopCountTv by lazy { findViewById<TextView>(R.id.shop_count_tv) }
    private val peopleCountTv by lazy { findViewById<TextView>(R.id.people_count_tv) }
    private val statusBtn by lazy { findViewById<TextView>(R.id.streetStatusBtn) }

    /**
     * Gets the street info after each successful load; it can be set directly or through
     * setStreetUpdateListener.
     */
    var listener: StreetUpdateListener? = null

    init {
        // The layout is inflated without attaching it, so it can be added below with match-parent
        // width and wrap-content height.
        val view = LayoutInflater.from(context)
                .inflate(R.layout.card_street_new, this, false)
        val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
        )
        val pandding = DisplayUtil.valueSpToPx(12f)
        addView(view, layoutParams)
        // The analytics event is logged whether the user joins or is sent to login.
        statusBtn.setOnClickListener {
            if (UserStore.instance.getTokenData() != null) {
                val street = UserStore.instance.viewModel.streetLiveData.value

                joinStreet()

            } else {
                ActUtil.startLogin(context)
            }
            UmengManager.logLogEvent(context, LogEvent.New5_320)
        } //加入街道
    }



    private suspend fun requestStreetInfo(): ApiResponse<StreetInfoData> {
        return getApiService().getStreetInfo()
    }

    private fun joinStreet() {
        // If streetLiveData holds no value, streetCode is sent as null in the request map.
        val street = UserStore.instance.viewModel.streetLiveData.value
        val parm = mapOf("streetCode" to street?.streetCode)
        // On success the street info is reloaded, so the counts and the button show the new
        // membership.
        viewModel.requestNoData({
            getApiService().joinStreet(parm)
        }, {
            loadData()
        })
    }

    override fun refresh() {
        super.refresh()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    private fun loadData() {
        viewModel.request(
                { requestStreetInfo() },
                {
                    // Success binds the data and then notifies the listener. Failure binds null,
                    // so the counts show "--" and the listener is not called.
                    bindStreetInfo(it)
                    listener?.onStreetInfoChanged(it)
                },
                {
                    bindStreetInfo(null)
                },
                false,
                false
        )
    }

    fun bindStreetData(data: StreetData) {
        // For the default street the info text is shown, the street layout is hidden but keeps its
        // space (INVISIBLE), and the button is removed (GONE).
        val isDefault = data == UserStore.instance.defaultStreet
        streetInfoTv.visibility = if (isDefault) View.VISIBLE else View.INVISIBLE
        streetLayout.visibility = if (!isDefault) View.VISIBLE else View.INVISIBLE
        statusBtn.visibility = if (isDefault) View.GONE else View.VISIBLE
    }

    fun bindStreetInfo(info: StreetInfoData?) {
        // With no token nothing is bound, so a logged-out user keeps whatever text was set last.
        if (UserStore.instance.getTokenData() != null) {
            projectCountTv.text = info?.projectCount?.toString() ?: "--"
            peopleCountTv.text = info?.userCount?.toString() ?: "--"
            shopCountTv.text = info?.storeCount?.toString() ?: "--"
            // The button is enabled only when info.join is true. Null info or a false join
            // disables it and uses the full icon; for example, null info gives "--" for all three
            // counts and a disabled button.
            statusBtn.text = if (info?.join == true) "加入街道" else "已加入"
            statusBtn.isEnabled = info?.join == true
            val resIc = if (info?.join == true) R.drawable.icon_start_empty else R.drawable.icon_start_full
            statusBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(resIc, 0, 0, 0)
        }
    }

    /**
     * This card never collapses.
     */
    override fun isCardCollapsible(): Boolean = false

    fun setStreetUpdateListener(listener: StreetUpdateListener) {
        this.listener = listener
    }
}

/*
 * Holds the order, channel and chosen way as live data shared across the activity. Each is created
 * lazily on first access and then reused, so all observers share one instance.
 */
package com.aldemex.activity.module.common.newpay

import androidx.lifecycle.ViewModel
import com.aldemex.activity.common.livedata.StrictLiveData

class NewPayChannelViewModel : ViewModel() {
    val orderLiveData by lazy(::createOrderLiveData)
    val channelLiveData by lazy(::createChannelLiveData)
    val wayLiveData by lazy(::createWayLiveData)

    private fun createOrderLiveData() = StrictLiveData<PayOrderData>()
    private fun createChannelLiveData() = StrictLiveData<PayChannelData>()
    private fun createWayLiveData() = StrictLiveData<PayChannelWay>()

}

/*
 * Holds the LiveData that the pay flow shares at activity scope: the chosen channel, the channel
 * list and the polled order.
 */
package com.aldemex.activity.module.common.fxpay

import androidx.lifecycle.ViewModel

import com.aldemex.activity.common.livedata.StrictLiveData

class FxPayViewModel : ViewModel() {

    /**
     * Each holder is built on its first get call, and the same instance is then returned for the
     * life of the ViewModel.
     */
    private val channelLiveData = lazy { createChannelLiveData() }

    private companion object {
        private fun createChannelLiveData() = StrictLiveData<FxPayChannelData>()

        private fun createOrderLiveData() = StrictLiveData<FxOrderData>()

        fun createChannelListLiveData() = StrictLiveData<List<FxPayChannelData>>()
    }

    fun getChannelData(): StrictLiveData<FxPayChannelData> {
        return channelLiveData.value
    }

    private val orderLiveData = lazy { createOrderLiveData() }

    fun getOrderData(): StrictLiveData<FxOrderData> {
        return orderLiveData.value
    }

    private val channelListLiveData = lazy { createChannelListLiveData() }

    fun getChannelListData(): StrictLiveData<List<FxPayChannelData>> {
        return channelListLiveData.value
    }
}

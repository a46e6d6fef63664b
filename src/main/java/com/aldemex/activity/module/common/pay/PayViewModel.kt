/*
 * Holds the order and the chosen pay channel for one payment flow as two StrictLiveData objects
 * that an activity and its fragments share.
 */
package com.aldemex.activity.module.common.pay

import androidx.lifecycle.ViewModel

import com.aldemex.activity.common.livedata.StrictLiveData
import com.aldemex.activity.module.common.model.response.PayChannelData
import com.aldemex.activity.module.common.model.response.PayOrderData

class PayViewModel : ViewModel() {
    /**
     * Each LiveData is built on first access, and the same instance is returned every time after
     * that.
     */
    private val orderLiveDataLazy = lazy { createOrderLiveData() }

    val orderLiveData: StrictLiveData<PayOrderData>
        get() = orderLiveDataLazy.value

    private val channelLiveDataLazy = lazy { createChannelLiveData() }

    val channelLiveData: StrictLiveData<PayChannelData.PayChannelItem>
        get() = channelLiveDataLazy.value

    companion object {

        /**
         * Public, unlike the order factory, so other code can build a channel LiveData of the same
         * type.
         */
        fun createChannelLiveData(): StrictLiveData<PayChannelData.PayChannelItem> {
            return StrictLiveData<PayChannelData.PayChannelItem>()
        }

        private fun createOrderLiveData(): StrictLiveData<PayOrderData> {
            return StrictLiveData<PayOrderData>()
        }
    }
}

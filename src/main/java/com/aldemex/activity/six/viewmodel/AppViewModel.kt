/*
 * Holds app-wide LiveData for token, user, street and config, and combines street and config into
 * one stream. mergedLiveData emits a pair only once both halves are flagged ready, then clears the
 * flags so the next pair needs fresh arrivals. A config whose aiBot.limitStreet is false counts
 * the street as ready, so the pair can carry a null street.
 */
package com.aldemex.activity.six.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.aldemex.activity.common.livedata.EqualLiveData
import com.aldemex.activity.six.bean.ConfigData
import com.aldemex.activity.six.bean.StreetData
import com.aldemex.activity.six.bean.TokenData
import com.aldemex.activity.six.bean.UserData
import com.aldemex.libvanke.six.base.BaseViewModel

class AppViewModel : BaseViewModel() {

    private var streetReady = false
    private var configReady = false
    private var streetData: StreetData? = null
    private var configData: ConfigData? = null

    val tokenLiveData: EqualLiveData<TokenData> by lazy { EqualLiveData<TokenData>() }
    val userLiveData: EqualLiveData<UserData> by lazy { EqualLiveData<UserData>() }
    val streetLiveData: EqualLiveData<StreetData> by lazy { EqualLiveData<StreetData>() }
    val configLiveData: EqualLiveData<ConfigData> by lazy { EqualLiveData<ConfigData>() }

    // Emits street and config together once both have arrived
    val mergedLiveData: LiveData<Pair<StreetData?, ConfigData>> by lazy {
        val data = MediatorLiveData<Pair<StreetData?, ConfigData>>()
        data.addSource(streetLiveData) {
            // A street equal to UserStore.defaultStreet is ignored and does not count as ready.
            if (it != null && it != UserStore.defaultStreet) {
                streetData = it
                streetReady = true
                dispatchIfReady(data)
            }
        }
        data.addSource(configLiveData) {
            if (it != null) {
                configData = it
                configReady = true
                // If the config arrives first with limitStreet false, the pair is emitted with
                // streetData still null.
                if (it.aiBot?.limitStreet == false) {
                    streetReady = true
                }
                dispatchIfReady(data)
            }
        }
        return@lazy data
    }

    fun dispatchIfReady(liveData: MediatorLiveData<Pair<StreetData?, ConfigData>>) {
        if (streetReady && configReady) {
            // configData cannot be null here, because configReady is only set right after
            // configData is assigned.
            liveData.value = streetData to configData!!
            // Example: config then street gives one emission, and a later config alone waits for
            // another street.
            streetReady = false
            configReady = false
        }
    }

    companion object
}

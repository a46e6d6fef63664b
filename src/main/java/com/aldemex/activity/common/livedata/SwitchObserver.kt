/*
 * Observer that maps each upstream value to a LiveData and makes result mirror only that source,
 * detaching the previous one.
 */
package com.aldemex.activity.common.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

private class SwitchObserver<X, Y>(
    var result: MediatorLiveData<Y>,
    var mapper: (X) -> LiveData<Y>
) : Observer<X> {

    private var source: LiveData<Y>? = null

    override fun onChanged(value: X) {
        val newLiveData: LiveData<Y> = mapper(value)
        // Same LiveData as before: keep the current subscription untouched.
        if (source == newLiveData) {
            return
        }
        if (source != null) {
            result.removeSource(source!!)
        }
        source = newLiveData
        if (source != null) {
            result.addSource(source!!) { y: Y -> result.value = y }
        }
    }
}

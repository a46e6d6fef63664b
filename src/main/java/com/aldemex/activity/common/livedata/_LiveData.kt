/*
 * Wires LiveData sources into a MediatorLiveData: the given sources share one LimitAction, so a
 * burst of changes recomputes map() once after updateLimit ms; mapSource applies func to each
 * value.
 */
package com.aldemex.activity.common.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

fun <T> MediatorLiveData<T>.addMultipleSourceCustom(sources: List<LiveData<*>>, updateLimit: Long, map: () -> T){
    val action = LimitAction(updateLimit){
        this.value = map()
    }
    sources.forEach {
        // Emitted values are ignored; map() must read current state itself.
        this.addSource(it){
            action.schedule()
        }
    }
}

fun <T> MediatorLiveData<T>.addMultipleSource(vararg sources: LiveData<*>, updateLimit: Long = 100L, map: () -> T){
    this.addMultipleSourceCustom(sources.asList(), updateLimit, map)
}


fun <X, Y> LiveData<X>.mapSource(func:(X?)->Y):LiveData<Y>{
    return StrictMediatorLiveData<Y>().apply {
        addSource(this@mapSource){
            this.value = func(it)
        }
    }
}

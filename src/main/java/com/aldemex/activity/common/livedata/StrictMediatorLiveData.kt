package com.aldemex.activity.common.livedata

import androidx.lifecycle.MediatorLiveData

/**
 * A MediatorLiveData that dispatches every value it is given, with the setData/postData setters
 * of StrictLiveData.
 */
open class StrictMediatorLiveData<T> : MediatorLiveData<T>() {

    open fun setData(value: T?) {
        this.value = value
    }

    open fun postData(value: T?) {
        postValue(value)
    }
}

package com.aldemex.activity.common.livedata

import androidx.lifecycle.MutableLiveData

/**
 * A MutableLiveData that dispatches every value it is given, equal or not; setData/postData are
 * its Kotlin-side setters.
 */
open class StrictLiveData<T> : MutableLiveData<T> {

    constructor() : super()

    constructor(value: T) : super(value)

    open fun setData(value: T?) {
        this.value = value
    }

    open fun postData(value: T?) {
        postValue(value)
    }

    /**
     * Clears (or replaces) the held value, e.g. with null once the house is gone.
     */
    open fun resetData(value: T?) {
        this.value = value
    }
}

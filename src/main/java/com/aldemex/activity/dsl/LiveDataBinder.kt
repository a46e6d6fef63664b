package com.aldemex.activity.dsl

import androidx.lifecycle.LiveData

/**
 * Defines data and behavior for creating a LiveData onChange
 * observable.
 *
 */
class LiveDataBinder(
    /**
     * Determines which LiveData to observe
     */
    var liveData: LiveData<*>? = null,
    /**
     * The customized onChange event. Will only be invoked when onChange occurs.
     */
    var action: ((Any?) -> Unit)? = null) {
}

package com.aldemex.activity.common.livedata

import android.os.Looper

/**
 * Dispatches a value only when it differs from the current one: equal by equals(), or matched by
 * the current value when that is an EqualDelegate.
 */
open class EqualLiveData<T> : StrictLiveData<T> {

    constructor() : super()

    constructor(value: T) : super(value)

    override fun setValue(value: T?) {
        val current = this.value
        val same = if (current is EqualDelegate) current.matches(value) else current == value
        // The first value is always dispatched, even a null one.
        if (same && isInitialized) return
        super.setValue(value)
    }

    /**
     * Posts value unless delegate matches key (e.g. the raw text value was parsed from), so an
     * unchanged source is not dispatched again.
     */
    fun postIfChanged(value: T?, delegate: EqualDelegate, key: Any?) {
        if (!delegate.matches(key)) {
            postValue(value)
        }
    }

    /**
     * Sets the value right away on the main thread; from any other thread it is posted.
     */
    fun setValueSafely(value: T?) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value)
        } else {
            postValue(value)
        }
    }
}

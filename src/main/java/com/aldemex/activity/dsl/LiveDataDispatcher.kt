package com.aldemex.activity.dsl

/**
 * Delegates the onChange event to the customized onChange
 * event on the binder.
 *
 */
class LiveDataDispatcher(
    /**
     * The strategy to use when dispatching onChange events
     */
    var binder: LiveDataBinder? = null
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        dispatch(value)
    }

    fun dispatch(liveData: Any?) {
        // Does nothing when binder or its action is null, and the value is passed on untyped.
        binder?.action?.invoke(liveData)
    }
}

/*
 * Lets a Kotlin lambda serve as an RxJava Function, and both type parameters stay non-null.
 */
package com.aldemex.activity.module.property.access.plus

import io.reactivex.functions.Function

internal class ReactiveFunctionAdapter<T : Any, R : Any>(
    private val function: (T) -> R
) : Function<T, R> {
    override fun apply(t: T): R = function(t)
}

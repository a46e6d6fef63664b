/*
 * Wraps a Kotlin lambda as an RxJava Function, so apply returns whatever the lambda returns for
 * the non-null input.
 */
package com.aldemex.rxbluetooth

import io.reactivex.functions.Function

class NewBlueToothFunction<T : Any, R>(
        private val function: (T) -> R
) : Function<T, R> {
    override fun apply(t: T): R {
        return function.invoke(t)
    }
}

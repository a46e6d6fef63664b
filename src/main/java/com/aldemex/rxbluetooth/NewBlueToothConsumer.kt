/*
 * Adapts a Kotlin lambda into an RxJava Consumer so each accepted item is handed to it.
 */
package com.aldemex.rxbluetooth

import io.reactivex.functions.Consumer

class NewBlueToothConsumer<T>(
        private val function: (T) -> Unit
) : Consumer<T> {
    override fun accept(t: T) {
        function(t)
    }
}

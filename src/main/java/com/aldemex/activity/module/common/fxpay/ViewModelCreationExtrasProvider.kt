/*
 * Supplies ViewModel creation extras, using the optional producer's result first and falling back
 * to the activity's defaults.
 */
package com.aldemex.activity.module.common.fxpay

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        // The defaults are used both when no producer is given and when the producer returns null.
        if (extras != null) {
            return extras
        }
        return activity.defaultViewModelCreationExtras
    }

}

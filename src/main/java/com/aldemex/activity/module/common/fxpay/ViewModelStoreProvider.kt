/*
 * Wraps a ComponentActivity as a no-argument function that returns its ViewModelStore, read from
 * the activity on each call.
 */
package com.aldemex.activity.module.common.fxpay

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}

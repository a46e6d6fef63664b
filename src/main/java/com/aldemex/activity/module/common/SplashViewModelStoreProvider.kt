/*
 * Returns the activity's ViewModelStore on each call, so view models are scoped to that activity.
 */
package com.aldemex.activity.module.common

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SplashViewModelStoreProvider(private val activity:ComponentActivity):()->ViewModelStore{
    override fun invoke():ViewModelStore=activity.viewModelStore
}

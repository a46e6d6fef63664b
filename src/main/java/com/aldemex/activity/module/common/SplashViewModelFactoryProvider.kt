/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked, as a
 * function-typed object.
 */
package com.aldemex.activity.module.common

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SplashViewModelFactoryProvider(private val activity:ComponentActivity):()->ViewModelProvider.Factory{
    override fun invoke():ViewModelProvider.Factory=activity.defaultViewModelProviderFactory
}

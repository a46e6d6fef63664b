/*
 * Returns the extras from extrasProducer when it is set and yields non-null; otherwise returns the
 * activity's default view-model creation extras.
 */
package com.aldemex.activity.module.common

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class SplashViewModelExtrasProvider(private val extrasProducer:(()->CreationExtras?)?,private val activity:ComponentActivity):()->CreationExtras{
    override fun invoke():CreationExtras=extrasProducer?.invoke()?:activity.defaultViewModelCreationExtras
}

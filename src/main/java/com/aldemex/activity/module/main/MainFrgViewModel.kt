/*
 * Gives the view model lazy access to ConfigModule's navigateDataLiveData, looked up on first
 * read.
 */
package com.aldemex.activity.module.main

import androidx.lifecycle.ViewModel
import com.aldemex.activity.module.plus.config.ConfigModule

class MainFrgViewModel : ViewModel() {
    val configLiveData by lazy {
        ConfigModule.navigateDataLiveData
    }

}

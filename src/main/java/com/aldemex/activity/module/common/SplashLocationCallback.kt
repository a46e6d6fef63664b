/*
 * Stores a successful location result on the App instance, where other code can read it; failures
 * are dropped and nothing else happens.
 */
package com.aldemex.activity.module.common

import com.aldemex.activity.App
import com.aldemex.activity.common.itfc.VsCallback
import com.aldemex.activity.common.location.LocationResult

class SplashLocationCallback:VsCallback<LocationResult> {
    override fun onFail(e:Exception) {}
    override fun onSuccess(result:LocationResult) {
        App.getInstance().locationResult=result
    }
}

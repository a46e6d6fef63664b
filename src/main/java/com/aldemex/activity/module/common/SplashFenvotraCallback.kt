/*
 * A BaseCallback whose onStart and onSuccess do nothing when called.
 */
package com.aldemex.activity.module.common

import com.aldemex.activity.common.itfc.BaseCallback

class SplashFenvotraCallback:BaseCallback{
    override fun onStart() {
    }

    override fun onSuccess() {

    }

}

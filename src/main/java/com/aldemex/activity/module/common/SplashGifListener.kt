/*
 * When the GIF player reports a visibility change, copies it onto the view and then calls
 * onSkipRequested, whether the view was hidden or shown.
 */
package com.aldemex.activity.module.common

import com.aldemex.activity.common.extension.setVisible
import com.aldemex.activity.common.widget.view.gif.GifImageView
import com.aldemex.activity.common.widget.view.gif.OnPlayListenerWrapper

class SplashGifListener(private val view:GifImageView,private val act:SplashNewAct):OnPlayListenerWrapper() {
    override fun onVisibilityChanged(hide:Boolean) {
        super.onVisibilityChanged(hide)
        view.setVisible(!hide)
        act.onSkipRequested()
    }
}

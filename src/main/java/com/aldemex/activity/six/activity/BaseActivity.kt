/*
 * Base screen for activities that use a view model and view binding. It locks the screen to
 * portrait, optionally sets the window title, and styles the status bar. Subclasses opt into a
 * title by overriding containsTitleBar and provideTitle, and loading calls go to the activity
 * loading extensions.
 */
package com.aldemex.activity.six.activity

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle

import androidx.viewbinding.ViewBinding

import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import com.aldemex.activity.six.ext.dismissActivityLoading
import com.aldemex.activity.six.ext.showActivityLoading
import com.aldemex.libvanke.six.base.BaseViewModel
import com.aldemex.libvanke.six.base.BaseVmVbActivity
import com.aldemex.libvanke.util.statusbar.StatusBarFontHelper

abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding> : BaseVmVbActivity<VM, VB>(),
    AndroidExtensions by AndroidExtensionsImpl() {

    abstract override fun initView(savedInstanceState: Bundle?)
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the orientation request is in place before the base class
        // runs.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        if (containsTitleBar()) title = provideTitle()
        initStatusBar()
    }

    /** True for a screen that shows a title; its text comes from provideTitle. */
    open fun containsTitleBar(): Boolean = false

    open fun provideTitle(): CharSequence = ""

    /**
     *  初始化状态栏：白色背景，深色字体
     */
    open fun initStatusBar() {
        // Deferred until the main queue is idle, so it runs after the first layout work. Returning
        // false removes the handler, so the status bar is styled once per call.
        mainLooper.queue.addIdleHandler {
            StatusBarFontHelper.setStatusBarDarkFont(this, true) //状态栏字体为深色
            StatusBarFontHelper.setStatusBarColor(this, Color.parseColor("#FFFFFF"), 0)
            false
        }
    }

    override fun createObserver() {
    }

    override fun showLoading(message: String) {
        showActivityLoading(message)
    }

    override fun dismissLoading() {
        dismissActivityLoading()
    }

}

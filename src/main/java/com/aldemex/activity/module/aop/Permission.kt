/*
 * A task that also carries the activity and dialog callback it runs against. Both are lateinit and
 * must be set before they are read.
 */
package com.aldemex.activity.module.aop

import android.app.Activity
import com.aldemex.activity.common.widget.view.DialogUtil

abstract class Permission<T> : Runnable<T>() {
  override var obj: T? = null
  lateinit var context: Activity
  lateinit var callback: DialogUtil.Callback

  override fun toString(): String {
    return "Permission(obj=$obj, context=$context, callback=$callback)"
  }
}

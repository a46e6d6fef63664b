/*
 * Base for a task that holds an optional argument, which execute receives as non-null.
 */
package com.aldemex.activity.module.aop

abstract class Runnable<T>(
  open var obj: T? = null
) {
  abstract fun execute(obj: T)

  override fun toString(): String {
    return "Runnable(obj=$obj)"
  }
}

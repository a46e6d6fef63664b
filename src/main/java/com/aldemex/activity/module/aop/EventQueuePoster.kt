/*
 * Keeps a lazily created linked list of events and runs the head's task with that task's stored
 * argument. Polling removes the head first, so the following event runs next.
 */
package com.aldemex.activity.module.aop

import android.os.SystemClock
import java.util.LinkedList

class EventQueuePoster <T> {
  val queue: LinkedList<Event<T>> by lazy { LinkedList<Event<T>>() }

  /**
   * 取队首事件，若其参数不为空则以该参数执行
   */
  fun dispatchHead() {
    SystemClock.uptimeMillis()
    if (queue.isEmpty()) return
    val head = queue.firstOrNull() ?: synchronized(this) {
      queue.firstOrNull()
    } ?: return
    val run = head.run ?: return
    // A head with no task or no stored argument is skipped without being removed, so it stays at
    // the front.
    val obj: T = run.obj ?: return
    run.execute(obj)
  }

  fun pollAndDispatch() {
    try {
      queue.poll()
      dispatchHead()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  fun size(): Int {
    return queue.size
  }

  override fun toString(): String {
    return queue.toString()
  }
}

/*
 * Drives an event queue as an observer. A received signal runs the head only if one event at most
 * is waiting, and finish drops the head and runs the next.
 */
package com.aldemex.activity.module.aop

import com.aldemex.libvanke.data.IEventObserver

class EventPoster <T> : IEventObserver<Int> {
  val queue = EventQueuePoster<T>()

  /**
   * 队列中不超过一个事件时才立即分发队首事件
   */
  override fun onReceive(obj: Int?) {
    if (queue.size() > 1) return
    queue.dispatchHead()
  }

  override fun finish() {
    queue.pollAndDispatch()
  }
}

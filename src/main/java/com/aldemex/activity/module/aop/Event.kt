/*
 * Links events into a chain, where each node holds an optional task and the next node. Equality
 * and hashing use both fields, so comparing two events walks the whole chain behind them.
 */
package com.aldemex.activity.module.aop

class Event<T>(var run: Runnable<T>? = null, var next: Event<T>? = null) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Event<*>) return false

    if (this.run != other.run) return false
    if (this.next != other.next) return false

    return true
  }

  override fun hashCode(): Int {
    var result = run?.hashCode() ?: 0
    result = 31 * result + (next?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "Event(run=$run, next=$next)"
  }
}

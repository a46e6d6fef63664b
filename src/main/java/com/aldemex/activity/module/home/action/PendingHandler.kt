/*
 * Routes actions and broadcasts Int events to observers. An action with a parent is passed upward
 * by asking that parent to dispatch with this handler. An action without a parent makes the
 * consumer finish, and the action list is cleared.
 */
package com.aldemex.activity.module.home.action

import com.aldemex.libvanke.data.IEventSubject
import com.aldemex.libvanke.data.IObserver

class PendingHandler : IEventSubject<Int>{
    var consumer: PendingConsumer? = null
    var actions = mutableListOf<PendingAction>()
    fun handleAction(action: PendingAction) {
        // 子节点动作
        if (action.parent != null) {
            action.parent?.dispatch(this)
            return
        }
        if (actions.size >= 0) {
            consumer?.finish()
        }
        actions.clear()

    }

    private val observers = mutableListOf<IObserver<Int>>()

    override fun registerObserver(observer: IObserver<Int>) {
        observers.add(observer)
    }

    override fun unregisterObserver(observer: IObserver<Int>) {
        observers.remove(observer)
    }

    /**
     * Iterates over a copy, so an observer may unregister itself inside onReceive without
     * disturbing the loop.
     */
    override fun notifyObserver(data: Int) = observers.toList().forEach { it.onReceive(data) }

    companion object
}

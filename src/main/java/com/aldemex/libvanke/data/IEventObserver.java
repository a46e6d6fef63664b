/*
 * Observer of pushed events that adds a finish callback to onReceive.
 */
package com.aldemex.libvanke.data;

/**
 * Description 事件推送的观察者
 */

public interface IEventObserver<T> extends IObserver<T> {

    void finish();
}

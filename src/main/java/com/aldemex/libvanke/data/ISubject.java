package com.aldemex.libvanke.data;

/**
 * Description 被观察者，继承这个用来统一管理
 */
public interface ISubject<T> {

    /**
     * 订阅管理者
     *
     * @param observer 观察者
     */
    void registerObserver(IObserver<T> observer);

    /**
     * 移除订阅
     *
     * @param observer 观察者
     */
    void unregisterObserver(IObserver<T> observer);

    /**
     * 通知观察者
     *
     * @param data 交给观察者的数据
     */
    void notifyObserver(T data);

}

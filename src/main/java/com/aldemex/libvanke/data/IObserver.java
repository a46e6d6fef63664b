package com.aldemex.libvanke.data;

/**
 * Description 一个观察者
 */
public interface IObserver<T> {
    /**
     * 这里面开始执行
     *
     * @param data 订阅后对应的数据
     */
    void onReceive(T data);
}

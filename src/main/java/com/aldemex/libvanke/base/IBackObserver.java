package com.aldemex.libvanke.base;

/**
 * Description 一个观察者
 */
public interface IBackObserver {
}

package com.aldemex.libvanke.base;

/**
 * Description 被观察者，继承这个用来统一管理
 */
public interface IBackSubject {

}

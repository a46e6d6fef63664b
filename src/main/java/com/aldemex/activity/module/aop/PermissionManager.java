/*
 * Package-private subject for Integer values. Its register, unregister and notify methods have
 * empty bodies, and a public raw observer field starts as null.
 */
package com.aldemex.activity.module.aop;

import com.aldemex.libvanke.data.IObserver;
import com.aldemex.libvanke.data.ISubject;

class PermissionManager implements ISubject<Integer>{

    @Override
    public void registerObserver(IObserver<Integer> observer) {

    }

    @Override
    public void unregisterObserver(IObserver<Integer> observer) {

    }

    public void notifyObserver(Integer data) {

    }

    /**
     * 观察者
     */
    public IObserver observer = null;
}

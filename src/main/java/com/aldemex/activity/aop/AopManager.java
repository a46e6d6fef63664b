/*
 * Holds one process-wide registry mapping integer keys to IAop handlers; putAop replaces any
 * handler already stored under the same key.
 */
package com.aldemex.activity.aop;

import android.util.SparseArray;

public class AopManager {

    public static volatile AopManager instance;

    public SparseArray<IAop> aops = new SparseArray<>();

    public static AopManager getInstance(){
        // Double-checked locking: the volatile field lets other threads see a fully built instance
        // without taking the lock.
        if (instance == null) {
            synchronized (AopManager.class) {
                if (instance == null) {
                    instance = new AopManager();
                }
            }
        }
        return  instance;
    }

    public void putAop(int key,IAop aop){
        aops.put(key,aop);
    }

}

/*
 * Contract for a step that runs and then reports success or failure through a callback.
 */
package com.aldemex.activity.aop;

public interface IAop {

    void tryInvoke(CallBack callBack);

    interface CallBack{
        void success();
        void fail();
    }
}

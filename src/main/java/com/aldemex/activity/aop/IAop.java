package com.aldemex.activity.aop;

public interface IAop {

    /**
     * Result hook with separate success and fail paths.
     */
    interface CallBack{
        void success();
        void fail();
    }
}

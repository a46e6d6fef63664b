/*
 * Process-wide map from dialog id to DialogParams, created lazily on the first getInstance. It has
 * no removal method, so an entry stays until put replaces it under the same id.
 */
package com.aldemex.activity.common.widget.view.dialog;

import java.util.concurrent.ConcurrentHashMap;

/**
 *@description: 参数对象池
 */

public class DialogParamsPool {
    public volatile static DialogParamsPool INSTANCE;
    public DialogParamsPool() {
        paramsById = new ConcurrentHashMap<>();
    }

    public static DialogParamsPool getInstance() {
        if (INSTANCE == null) {
            synchronized (DialogParamsPool.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DialogParamsPool();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * ConcurrentHashMap rejects null keys and values, so get or put with a null id throws
     * NullPointerException.
     */
    public ConcurrentHashMap<String, DialogParams> paramsById;//ID对应对象

    public DialogParams get(String dialogId) {
        return paramsById.get(dialogId);
    }

    public void put(String dialogId, DialogParams params) {
        paramsById.put(dialogId, params);
    }
}

/*
 * Process-wide singleton map from dialog id to DialogParams. It hands params to
 * CommonDialogActivity, which receives only the id through its intent.
 */
package com.aldemex.activity.widget.view.dialog;

import java.util.concurrent.ConcurrentHashMap;

public class DialogParamsPool {
    private ConcurrentHashMap<String, DialogParams> params;
    private static volatile DialogParamsPool instance;

    public static DialogParamsPool getInstance() {
        if (instance == null){
            synchronized (DialogParamsPool.class){
                if (instance == null)
                    instance = new DialogParamsPool();
            }
        }
        return instance;
    }

    private DialogParamsPool(){
        params = new ConcurrentHashMap<>();
    }

    /**
     * Entries are never removed here; a null id or params throws, because ConcurrentHashMap
     * forbids nulls.
     */
    public void put(String id, DialogParams dialogParams){
        params.put(id, dialogParams);
    }

    public DialogParams get(String id){
        return params.get(id);
    }
}

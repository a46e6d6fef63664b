/*
 * Opens CommonDialogActivity screens and closes them through observers kept in a map keyed by
 * dialog id. Each activity registers itself under its id when it builds its view. notifyDismiss
 * sends 0 to the observer with the matching id, which finishes that screen. The shared instance
 * comes from getInstance and is created lazily.
 */
package com.aldemex.activity.common.widget.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.aldemex.libvanke.data.IObserver;

import java.util.HashMap;
import java.util.Map;

/**
 *@description: 弹窗控制器
 */

public class DialogController implements IDialogSubject<Integer> {
    public static DialogController instance;
    public HashMap<String, IObserver> observers = new HashMap<>();

    public static DialogController getInstance() {
        if (instance == null) {
            synchronized (DialogParamsPool.class) {
                if (instance == null) {
                    instance = new DialogController();
                }
            }
        }
        return instance;
    }

    /**
     * Passes only the id and flags. The DialogParams must already be put into DialogParamsPool
     * under the same id, because the activity loads them from there. From a context that is not an
     * Activity, the flags need FLAG_ACTIVITY_NEW_TASK.
     */
    public DialogController show(Context context, String dialogId, DialogParams params) {
        Intent intent = new Intent(context, CommonDialogActivity.class);
        intent.putExtra("id", dialogId);
        intent.setFlags(params.getFlags());
        context.startActivity(intent);
        return this;
    }

    /**
     * 分发事件
     */
    public void notifyDismiss(String dialogId) {
        // Keys are unique, so at most one observer matches; TextUtils.equals also matches a null
        // id.
        for (Map.Entry<String, IObserver> stringIObserverEntry : observers.entrySet()) {
            if (TextUtils.equals(dialogId, stringIObserverEntry.getKey())) {
                notifyObserver(stringIObserverEntry.getValue(), 0);
            }
        }
    }

    public void notifyObserver(IObserver integerIObserver, Integer integer) {
        integerIObserver.onReceive(integer);
    }

    /**
     * Sends the value to every registered observer.
     */
    @Override
    public void notifyObserver(Integer integer) {
        for (IObserver observer : observers.values()) {
            notifyObserver(observer, integer);
        }
    }

    /**
     * A second registration under the same id replaces the first observer.
     */
    public void registerObserver(String userId, IObserver integerIObserver) {
        observers.put(userId, integerIObserver);
    }

    public void unregisterObserver(String userId) {
        observers.remove(userId);
    }

    /**
     * Observers added without an id share the key "0", so each one replaces the last.
     */
    @Override
    public void registerObserver(IObserver<Integer> observer) {
        registerObserver("0", observer);
    }

    @Override
    public void unregisterObserver(IObserver<Integer> observer) {
        // Removes whatever is stored under "0", whichever observer is passed.
        unregisterObserver("0");
    }
}

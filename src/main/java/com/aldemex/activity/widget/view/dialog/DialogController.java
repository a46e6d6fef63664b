/*
 * Singleton that starts CommonDialogActivity instances and signals them through a map of observers
 * keyed by string token. Each dialog activity registers under its own id. A value can then go to
 * every observer, or only to those whose token matches a class name.
 */
package com.aldemex.activity.widget.view.dialog;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.aldemex.libvanke.data.IObserver;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DialogController implements IDialogSubject<Integer> {

    private ConcurrentHashMap<String, IObserver> observers = new ConcurrentHashMap<>();

    public static DialogController getInstance() {
        if (instance == null){
            synchronized (DialogParamsPool.class){
                if (instance == null)
                    instance = new DialogController();
            }
        }
        return instance;
    }

    private DialogController(){

    }

    public void putObserver(String token, IObserver observer){
        observers.put(token, observer);
    }

    @Override
    public void registerObserver(IObserver observer) {
        // Every observer added this way shares the token "0", so a later one replaces an earlier
        // one, and unregisterObserver removes that entry whatever observer is passed.
        putObserver("0", observer);
    }

    public void removeObserver(String token){
        observers.remove(token);
    }

    @Override
    public void unregisterObserver(IObserver observer) {
        removeObserver("0");
    }

    private static DialogController instance;

    /**
     * The params must already be in DialogParamsPool under id, because the activity looks them up
     * there; only their flags are used here.
     */
    public DialogController show(Context context, String id, DialogParams params){
        Intent intent = new Intent(context, CommonDialogActivity.class);
        intent.putExtra("id", id);
        intent.setFlags(params.getFlags());
        context.startActivity(intent);
        return this;
    }

    public void notifyObserver(IObserver observer, Integer value) {
        observer.onReceive(value);
    }

    @Override
    public void notifyObserver(Integer value) {
        for (IObserver observer : observers.values()) notifyObserver(observer, value);
    }

    public void notifyClosed(Context context){
        // Sends 0 only to tokens equal to the context's class name. For example, a dialog shown
        // with id MainActivity.class.getName() is finished by notifyClosed(mainActivity).
        String clsName = context instanceof Activity ? ((Activity)context).getClass().getName() : ((Application)context).getClass().getName();
        for (Map.Entry<String, IObserver> entry : observers.entrySet()){
            if (TextUtils.equals(clsName, entry.getKey()))
                notifyObserver(entry.getValue(), 0);
        }
    }
}
